/*
 * Draws an order on a map as MapEvent codes from the EventBus ask. It places start, end or driver
 * markers and keeps the camera fitted to the two current points, padded above the detail panel. It
 * also asks AMapPresenter for the driving route, which comes back through showRoute as a polyline.
 * The map exists only between onCreateView and onDestroyView, so events and route results outside
 * that span are dropped by the aMap null checks. from, to and bottomPadding are shared by all the
 * events and feed zoomToFit.
 */
package com.syrelio.driver.module.amap;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.assist.MapUtils;
import com.syrelio.driver.module.amap.dagger.AMapModule;
import com.syrelio.driver.module.amap.dagger.DaggerAMapComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The order map of the popup and the detail: start and end markers, the driving route between
 * them, the driver's position, and the camera fitted to both ends, as the MapEvents posted to it
 * ask.
 */
public class AMapFragment extends BaseFragment implements AMapContract.View {

    /**
     * Injected in onAttach, before the view or any event exists, so showOrder can always start a
     * route search.
     */
    @Inject
    AMapPresenter presenter;

    private TextureMapView mapView;
    /**
     * Null before onCreateView and after onDestroyView; onMapEvent and showRoute return early
     * while it is null.
     */
    private AMap aMap;
    /**
     * The route currently drawn. showRoute removes it before adding the next one, and showOrder
     * forgets it because aMap.clear() has already taken it off the map.
     */
    private Polyline routeLine;
    /** The two points the camera fits, null until an order is shown. */
    private LatLng from;
    private LatLng to;
    /** Pixels the detail panel covers at the bottom of the map. */
    private int bottomPadding;

    public static AMapFragment newInstance() {
        return new AMapFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerAMapComponent.builder().appComponent(getAppComponent()).aMapModule(new AMapModule(this)).build().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration lasts from onCreate to onDestroy, longer than the view does, which
        // is why onMapEvent checks aMap first.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_amap, container, false);
        mapView = rootView.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        if (aMap == null) {
            return;
        }
        switch (event.type) {
            // 重新显示两点
            case 1:
                // Only refits the camera; markers and route stay. If either point is missing, the
                // previous pair and camera are kept.
                if (event.obj1 != null && event.obj2 != null) {
                    from = (LatLng) event.obj1;
                    to = (LatLng) event.obj2;
                    zoomToFit();
                }
                break;
            // 订单路线: typeTime 2 runs from the origin, the others from the driver's position
            case 3:
                // A null obj3 is handled like any non-appointment type, so the route starts at the
                // driver: obj1 gets the driver marker and obj2 the start marker.
                showOrder((LatLng) event.obj1, (LatLng) event.obj2,
                        event.obj3 == null || (Integer) event.obj3 != TimeType.APPOINTMENT);
                break;
            // 详情面板高度
            case 5:
                // obj2 is the panel height in pixels, and it stays in effect for later fits. For
                // example, with a map_bounds_padding of 40 px and a 300 px panel, the fit pads 40,
                // 40, 40 and 340 px.
                bottomPadding = (Integer) event.obj2;
                zoomToFit();
                break;
            // 只显示起点
            case 6:
                // clear() removes every marker and line. Nulling from and to makes type 5 events
                // do nothing until a type 1, 3 or 9 event sets a new pair.
                aMap.clear();
                from = null;
                to = null;
                if (event.obj1 != null) {
                    MapUtils.addStartMarker(getContext(), (LatLng) event.obj1, aMap);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom((LatLng) event.obj1, 15), 500, null);
                }
                break;
            // 起终点路线，带面板高度
            case 9:
                // Here the height comes in obj3 and is set before showOrder, so the first fit
                // already leaves room for the panel.
                bottomPadding = (Integer) event.obj3;
                showOrder((LatLng) event.obj1, (LatLng) event.obj2, false);
                break;
            // 司机位置
            case 205:
                if (event.obj1 != null) {
                    AMapLocation location = (AMapLocation) event.obj1;
                    showDriver(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                break;
        }
    }

    private void showOrder(LatLng start, LatLng end, boolean fromDriver) {
        // Each order starts on an empty map. from and to are assigned even when null, so a missing
        // point leaves the map cleared and stops zoomToFit until a full pair arrives.
        aMap.clear();
        routeLine = null;
        from = start;
        to = end;
        if (start == null || end == null) {
            return;
        }
        if (fromDriver) {
            showDriver(start);
            MapUtils.addStartMarker(getContext(), end, aMap);
        } else {
            MapUtils.addStartMarker(getContext(), start, aMap);
            MapUtils.addEndMarker(getContext(), end, aMap);
        }
        // The camera is fitted first. The route search answers later through showRoute, which
        // draws the line without moving the camera.
        zoomToFit();
        presenter.routeSearch(start, end);
    }

    private void showDriver(LatLng latLng) {
        // Keeps a single driver marker: the one MapUtils holds is removed before a new one is
        // placed.
        Marker old = MapUtils.getMyLocationMarker();
        if (old != null) {
            old.remove();
        }
        MapUtils.showMyLocation(getContext(), latLng, aMap);
    }

    private void zoomToFit() {
        if (from == null || to == null) {
            return;
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.map_bounds_padding);
        MapUtils.zoomToBounds(aMap, from, to, padding, padding, padding, padding + bottomPadding);
    }

    @Override
    public void showRoute(DriveRouteResult result) {
        if (aMap == null) {
            return;
        }
        // Only the first path is drawn, with its steps' polylines joined in order into one line.
        DrivePath path = result.getPaths().get(0);
        List<LatLng> points = new ArrayList<>();
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(MapUtils.toLatLng(point));
            }
        }
        if (routeLine != null) {
            routeLine.remove();
        }
        routeLine = aMap.addPolyline(new PolylineOptions().addAll(points)
                .width(getResources().getDimension(R.dimen.map_route_width))
                .color(ContextCompat.getColor(getContext(), R.color.map_route)));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told before the map view is destroyed; nulling aMap makes later events
        // and route results return early.
        presenter.onDestroy();
        mapView.onDestroy();
        aMap = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
