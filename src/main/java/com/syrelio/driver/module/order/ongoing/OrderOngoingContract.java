/*
 * Defines the two sides of the ongoing order screen. The View renders order state, route figures,
 * prices, dialogs and emulator controls. The Presenter receives location updates, slide
 * confirmations and step actions, and reports results back through the View.
 */
package com.syrelio.driver.module.order.ongoing;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketPushContent;

public interface OrderOngoingContract {

    interface View extends IBaseView<Presenter> {
        void showPrice(double price);

        void showAddress(AddressVO addressVO);

        void showOrder(OrderVO orderVO);

        void showPushDialog(SocketPushContent content);

        /**
         * Either argument may be null; the fragment then shows a calculating string for that side
         * only.
         */
        void showRouteInfo(Integer distance, Integer duration);

        void resetSlide();

        void showFinalPrice(double finalPrice);

        void onOrderCompleted(String orderUuid);

        void exit();

        void showDistance(double distance);

        void showErrorAndReset(String msg);

        void showPriceUpdate(double price);

        void navigate();

        void showEmulator();

        void hideEmulator();

        void toggleEmulatorText();

        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        void arrive(int typeTime);

        void onLocationChanged(AMapLocation aMapLocation);

        void calculateLostMileage(LatLng end, LatLng start);

        void onNaviLocation(AMapNaviLocation location);

        void onNaviLatLng(NaviLatLng deviceLocation);

        void init(String orderUuid);

        void loadOrderDetail(boolean forceUpdate);

        void refreshRealtimeFare(String uuid);

        void setOnBoard(boolean onBoard);

        /**
         * The fragment passes this UUID to order detail, price detail and fare refresh, and calls
         * init with its argument UUID in onCreateView before any of these.
         */
        String getOrderUuid();

        AddressVO getAddress();

        String getPassengerPhone();

        void onSlideConfirm();

        void depart();

        void geton();

        /**
         * May return null; the fragment's navigate checks for this before starting route
         * calculation.
         */
        LatLng getCurrentLatLng();

        int getRole();
    }
}
