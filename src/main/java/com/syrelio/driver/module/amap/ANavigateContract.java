package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * The ongoing order's navigation map: the route from the driver to the target, followed on the
 * GPS fixes, with what it measures posted back to the ongoing screen.
 */
public interface ANavigateContract {

    interface View extends IBaseView<Presenter> {

        /** Centres the map on the point. */
        void moveTo(LatLng latLng);
    }

    interface Presenter extends IBasePresenter {

        /** Calculates the route from → to and navigates along it. */
        void calculateRoute(LatLng from, LatLng to);

        /** A new target: the route is calculated again from the driver's position, if it differs. */
        void setTarget(LatLng target);

        /** Stops the navigation; nothing is targeted any more. */
        void stopRoute();

        /** The driver's latest known position. */
        LatLng getCurrentLatLng();
    }
}
