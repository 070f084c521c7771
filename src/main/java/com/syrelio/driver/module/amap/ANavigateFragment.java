/*
 * Shows the ongoing order's navigation map and turns the ongoing screen's MapEvents into marker,
 * camera and route changes. The Dagger injection in onAttach supplies a presenter that owns the
 * navigation and calls back moveTo on each location fix, while the fragment owns the map, the
 * target marker and the car marker. The map exists only between onCreateView and onDestroyView.
 * Bus registration in onCreate and unregistration in onDestroy span the whole fragment life, so
 * events can arrive before or after the map exists, and those are dropped.
 */
package com.syrelio.driver.module.amap;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNaviView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.assist.MapUtils;
import com.syrelio.driver.module.amap.dagger.ANavigateModule;
import com.syrelio.driver.module.amap.dagger.DaggerANavigateComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * The ongoing order's navigation view, driven by the ongoing screen's MapEvents: 7/8 the pickup or
 * destination marker, 101 traffic, 103 back to the car, 105 the target, 106 the route, 108 no
 * route.
 */
public class ANavigateFragment extends BaseFragment implements ANavigateContract.View {

    /**
     * Set by the injector in onAttach, so it is in place before onCreateView asks it for the
     * current position.
     */
    @Inject
    ANavigatePresenter presenter;
    @Inject
    UserRepository userRepository;

    /**
     * Created in onCreateView. onResume, onPause and onDestroyView forward their lifecycle step to
     * it, so those steps need onCreateView to have run.
     */
    private AMapNaviView naviView;
    private AMap aMap;
    /** The pickup (7) or destination (8) marker; one at a time. */
    private Marker targetMarker;
    /**
     * Removed and replaced on each moveTo, so at most one car marker is on the map.
     */
    private Marker carMarker;

    public static ANavigateFragment newInstance() {
        return new ANavigateFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module is built around this fragment, so the injected presenter gets this fragment
        // as its view and calls moveTo on it.
        DaggerANavigateComponent.builder().appComponent(getAppComponent()).aNavigateModule(new ANavigateModule(this)).build().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anavigate, container, false);
        naviView = rootView.findViewById(R.id.navi_view);
        // The map view gets onCreate, with the same saved state, before getMap is read from it.
        naviView.onCreate(savedInstanceState);
        aMap = naviView.getMap();
        MapUtils.configureNaviView(getContext(), aMap, naviView, userRepository);
        // Before the first navigation fix this is the repository's stored position. It may be
        // null, and then the camera is left unmoved.
        LatLng current = presenter.getCurrentLatLng();
        if (current != null) {
            moveTo(current);
        }
        return rootView;
    }

    /**
     * Delivered on the main thread, because every branch touches map objects or the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Events that arrive before onCreateView, or after onDestroyView nulls the map, are
        // ignored.
        if (aMap == null) {
            return;
        }
        switch (event.type) {
            // 接乘客点
            case 7:
                // A null point in obj1 only clears the old target marker. Otherwise the new pickup
                // marker replaces it.
                showTarget(event.obj1 == null ? null : MapUtils.addStartMarker(getContext(), (LatLng) event.obj1, aMap));
                break;
            // 目的地
            case 8:
                showTarget(event.obj1 == null ? null : MapUtils.addEndMarker(getContext(), (LatLng) event.obj1, aMap));
                break;
            // 路况
            case 101:
                // obj1 must carry a non-null Boolean, because it is unboxed here.
                aMap.setTrafficEnabled((Boolean) event.obj1);
                break;
            // 回到车辆位置
            case 103:
                LatLng current = presenter.getCurrentLatLng();
                if (current != null) {
                    moveTo(current);
                }
                break;
            // 导航目的地
            case 105:
                // This only retargets a route that is already active; the presenter's setTarget
                // ignores it otherwise.
                presenter.setTarget((LatLng) event.obj1);
                break;
            // 算路并导航
            case 106:
                // obj1 is the start and obj2 the end, and the presenter keeps obj2 as its target.
                presenter.calculateRoute((LatLng) event.obj1, (LatLng) event.obj2);
                break;
            // 无目的地，跟随当前位置
            case 108:
                // Navigation is stopped first. The camera then follows obj1 if the event carries a
                // point.
                presenter.stopRoute();
                if (event.obj1 != null) {
                    moveTo((LatLng) event.obj1);
                }
                break;
        }
    }

    /**
     * Keeps one target marker: the old one is removed before the new one, which may be null, is
     * remembered.
     */
    private void showTarget(Marker marker) {
        if (targetMarker != null) {
            targetMarker.remove();
        }
        targetMarker = marker;
    }

    @Override
    public void moveTo(LatLng latLng) {
        if (aMap == null) {
            return;
        }
        // The car marker is redrawn at the new point on each call instead of being moved.
        if (carMarker != null) {
            carMarker.remove();
        }
        MapUtils.showMyLocation(getContext(), latLng, aMap);
        // Reads back the marker that showMyLocation just drew, so the next moveTo can remove it.
        carMarker = MapUtils.getMyLocationMarker();
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onResume() {
        super.onResume();
        naviView.onResume();
        // Each resume re-adds the navigation listener and recalculates the route to any target the
        // presenter still holds.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter stops navigation and drops its listener before the map view is torn down.
        presenter.onDestroy();
        naviView.onDestroy();
        // Nulling the map makes later bus events and presenter moveTo calls return early.
        aMap = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
