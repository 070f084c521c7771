package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.DriveRouteResult;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * The order map of the popup and the detail: markers and the driving route between two points.
 */
public interface AMapContract {

    interface View extends IBaseView<Presenter> {

        void showRoute(DriveRouteResult result);
    }

    interface Presenter extends IBasePresenter {

        void routeSearch(LatLng from, LatLng to);
    }
}
