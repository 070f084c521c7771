/*
 * Runs a driving-route search through AMapManager and hands the result to the view. The LatLng
 * ends are converted to LatLonPoint, the work is scheduled by RxUtil.applySchedulers, and the
 * subscription goes into the inherited compositeSubscription. A success calls view.showRoute; an
 * error shows its message through view.showMessage.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.module.amap.assist.MapUtils;

/**
 * Searches the driving route between two points and hands it to the map.
 */
public class AMapPresenter extends BasePresenter implements AMapContract.Presenter {

    private final AMapContract.View view;
    private final AMapManager aMapManager;

    public AMapPresenter(AMapContract.View view, AMapManager aMapManager) {
        this.view = view;
        this.aMapManager = aMapManager;
    }

    @Override
    public void routeSearch(LatLng from, LatLng to) {
        compositeSubscription.add(aMapManager.routeSearch(MapUtils.toLatLonPoint(from), MapUtils.toLatLonPoint(to))
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showRoute, e -> view.showMessage(e.getMessage())));
    }
}
