/*
 * Drives the map SDK's navigation singleton for the ongoing order and reports through the view and
 * the event bus. A route request stores the target, registers this listener and asks for a driving
 * route. On success, GPS navigation starts only if a target is still set, so a stopRoute that
 * lands before the calculation ends keeps navigation off. Each location fix updates the current
 * position, moves the view's camera and is posted as event 203. The fragment calls onStart on
 * resume and onDestroy when its view goes.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.assist.MapUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Runs the ongoing order's navigation and posts what it measures: MapEvent 201 when the
 * navigation info is cleared, 202 with each NaviInfo, 203 with each navigation location.
 */
public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter, AMapNaviListener {

    private final ANavigateContract.View view;
    private final UserRepository userRepository;
    /**
     * Fetched lazily through navi(), because it needs the view's context.
     */
    private AMapNavi aMapNavi;
    /** The point navigated to, null when there is none. */
    private LatLng target;
    /** The latest navigation location, null before the first. */
    private LatLng current;

    public ANavigatePresenter(ANavigateContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * Called when the screen shows again: another screen may have used the navigation meanwhile,
     * so the route to the target is calculated again.
     */
    @Override
    public void onStart() {
        // The listener is added again on every resume; onDestroy removes it.
        navi().addAMapNaviListener(this);
        if (target != null) {
            // A target kept from before is recalculated from the latest known position.
            calculateRoute(getCurrentLatLng(), target);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The navigation object is null when navigation was never used, and then there is nothing
        // to stop.
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
            aMapNavi.removeAMapNaviListener(this);
        }
    }

    private AMapNavi navi() {
        if (aMapNavi == null) {
            aMapNavi = AMapNavi.getInstance(view.getContext());
        }
        return aMapNavi;
    }

    @Override
    public void calculateRoute(LatLng from, LatLng to) {
        // Stored before the request, so onCalculateRouteSuccess can tell whether to start
        // navigating.
        target = to;
        navi().addAMapNaviListener(this);
        // One start point, one end point and no waypoints (null), with the strategy argument
        // passed as 0.
        navi().calculateDriveRoute(
                from == null ? null : Collections.singletonList(MapUtils.toNaviLatLng(from)),
                to == null ? null : Collections.singletonList(MapUtils.toNaviLatLng(to)),
                null, 0);
    }

    @Override
    public void setTarget(LatLng target) {
        // Nothing happens when the new target is null, equals the current one, or no route is
        // active. For example, a target sent while navigation is stopped is ignored until a 106
        // route request arrives.
        if (target != null && this.target != null && !target.equals(this.target)) {
            calculateRoute(getCurrentLatLng(), target);
        }
    }

    @Override
    public void stopRoute() {
        // Clearing the target also stops a pending calculation from starting navigation in
        // onCalculateRouteSuccess.
        target = null;
        navi().stopNavi();
        EventBus.getDefault().post(new MapEvent(201));
    }

    @Override
    public LatLng getCurrentLatLng() {
        // Falls back to the repository's stored position before the first fix. It can be null when
        // neither exists.
        return current != null ? current : userRepository.getLatLng();
    }

    @Override
    public void onCalculateRouteSuccess() {
        if (target != null) {
            navi().startNavi(NaviType.GPS);
        }
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // A failure is reported like a stop, with 201, but the target stays set, so the next
        // onStart tries again.
        EventBus.getDefault().post(new MapEvent(201));
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        current = MapUtils.toLatLng(location.getCoord());
        // After the fragment's onDestroyView this returns early, because the fragment's map is
        // null.
        view.moveTo(current);
        EventBus.getDefault().post(new MapEvent(203, location));
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        EventBus.getDefault().post(new MapEvent(202, naviInfo));
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onArriveDestination() {
    }
}
