/*
 * Runs a standalone navigation screen between two points passed as intent extras. onCreate reads
 * the points, registers as the listener of the navigation singleton and requests a driving route.
 * The success callback starts GPS navigation, while a failure shows a toast and closes the screen.
 * Navigation texts go to a TTSController, and onDestroy stops navigation, removes the listener and
 * stops speech.
 */
package com.syrelio.driver.module.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.module.amap.assist.MapUtils;

import java.util.Collections;

/**
 * Full-screen navigation: calculates the driving route from → to, then navigates along it on the
 * GPS fixes, speaking the navigation texts.
 */
public class SingleRouteCalculateActivity extends BaseActivity implements AMapNaviListener {

    private AMapNaviView naviView;
    private AMapNavi aMapNavi;
    private TTSController ttsController;

    /**
     * LatLng is Parcelable, so both points travel as extras under ORIGIN and DEST, and onCreate
     * reads them back.
     */
    public static void start(Context context, LatLng from, LatLng to) {
        Intent intent = new Intent(context, SingleRouteCalculateActivity.class);
        intent.putExtra(IConstants.ORIGIN, from);
        intent.putExtra(IConstants.DEST, to);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_route_calculate);
        naviView = findViewById(R.id.navi_view);
        // The map view gets onCreate before getMap is read from it.
        naviView.onCreate(savedInstanceState);
        MapUtils.configureNaviView(this, naviView.getMap(), naviView, getAppComponent().getUserRepository());

        ttsController = new TTSController(this);
        LatLng from = getIntent().getParcelableExtra(IConstants.ORIGIN);
        LatLng to = getIntent().getParcelableExtra(IConstants.DEST);
        // AMapNavi.getInstance returns a shared instance, the same one the ongoing screen's
        // presenter drives. That is why onDestroy stops it and removes this listener.
        aMapNavi = AMapNavi.getInstance(this);
        aMapNavi.addAMapNaviListener(this);
        // Both extras must be present, since they are passed to toNaviLatLng without a null check.
        aMapNavi.calculateDriveRoute(Collections.singletonList(MapUtils.toNaviLatLng(from)),
                Collections.singletonList(MapUtils.toNaviLatLng(to)), null, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the shared navigation idle. The ongoing screen's presenter recalculates its own
        // route on resume.
        aMapNavi.stopNavi();
        aMapNavi.removeAMapNaviListener(this);
        ttsController.stopSpeaking();
        naviView.onDestroy();
    }

    @Override
    public void onCalculateRouteSuccess() {
        aMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // With no route there is nothing to navigate, so the screen closes after the toast.
        toast("路线规划失败");
        finish();
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onGetNavigationText(String text) {
        ttsController.onGetNavigationText(text);
    }

    @Override
    public void onArriveDestination() {
    }
}
