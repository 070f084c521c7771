/*
 * Drives the driver's on/off duty switch and the popup for pushed orders. loadDutyStatus, goOnDuty
 * and goOffDuty start repository requests whose results update the view and post SocketEvents on
 * the EventBus, and every subscription joins compositeSubscription. goOnDuty and goOffDuty need a
 * location, so without one they record pendingAction and the first type-109 SocketEvent replays
 * it. A pushed order arrives as an OrderEvent and must pass isActive, a fresh duty-status query,
 * an order-detail load and shouldRemind before a popup shows. The EventBus handlers run only
 * between registerEventBus and unregisterEventBus.
 */
package com.syrelio.driver.module.main.duty;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.PositionType;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * 司机接单 Presenter
 */

public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {

    /**
     * TYPE_ON_DUTY is queued by goOnDuty (which sends reqOnDuty) and TYPE_OFF_DUTY by goOffDuty
     * (which sends reqOffDuty).
     */
    private static final int TYPE_ON_DUTY = 0;
    private static final int TYPE_OFF_DUTY = 1;

    private DutyContract.View view;
    private DutyRepository dutyRepository;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    /**
     * Set in onStart and cleared in onDestroy; while it is true, isActive lets pushed orders
     * through whatever the view reports.
     */
    private boolean started;
    /**
     * Written only by OrderEvent type 6; while it is true and the presenter is not started,
     * isActive is false and pushed orders are dropped.
     */
    private boolean busyWithOrder;

    /**
     * -1 means no action has been asked for; each goOnDuty or goOffDuty call overwrites it, so the
     * later call is the one that gets replayed.
     */
    private int pendingAction = -1;
    /**
     * Starts true and is cleared by the first location event whether or not an action was pending,
     * so a replay happens at most once.
     */
    private boolean awaitingLocation = true;
    /**
     * Null until a type-109 SocketEvent supplies it; both duty requests send its longitude first,
     * then its latitude.
     */
    private LatLng location;

    @Inject
    public DutyPresenter(DutyContract.View view,
                         DutyRepository dutyRepository,
                         OrderRepository orderRepository,
                         UserRepository userRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // active comes from BasePresenter and is also the flag passed to reqDutyStatus in
        // loadDutyStatus.
        if (active) {
            loadDutyStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        started = false;
    }

    /**
     * Status "2" counts as on duty; any other value, null included, shows the off-duty view.
     * Either branch posts SocketEvent 105 with the matching flag.
     */
    final void onDutyStatus(String status) {
        if ("2".equals(status)) {
            view.showOnDutyView();
            EventBus.getDefault().post(new SocketEvent(105, true));
        } else {
            view.showOffDutyView();
            EventBus.getDefault().post(new SocketEvent(105, false));
        }
    }

    /**
     * Status loading is shown and hidden only while active, unlike the on/off duty loading, which
     * always touches the view.
     */
    final void hideStatusLoading() {
        if (active) {
            view.hideLoadingView();
        }
    }

    final void showStatusLoading() {
        if (active) {
            view.showLoadingView(false);
        }
    }

    private void onDutyStatusError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }


    /**
     * A failed off-duty request shows its message and leaves the duty state as it was.
     */
    private void handleNetworkError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * The response body is ignored; success only switches the view and posts SocketEvent 108 with
     * PositionType.SJSB.
     */
    private void onOnDutySuccess(String data) {
        view.showOnDutyView();
        EventBus.getDefault().post(new SocketEvent(108, 3, PositionType.SJSB));
    }

    private void onOnDutyError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    final void hideOnDutyLoading() {
        view.hideLoadingView();
    }

    final void showOnDutyLoading() {
        view.showLoadingView(true);
    }

    /**
     * Mirrors onOnDutySuccess but posts SocketEvent 108 with PositionType.SJXB; the response body
     * is ignored here too.
     */
    private void onOffDutySuccess(String data) {
        view.showOffDutyView();
        EventBus.getDefault().post(new SocketEvent(108, 4, PositionType.SJXB));
    }

    /**
     * isNew reaches the popup unchanged: false for OrderEvent 2000, true for 2001 and 2005.
     */
    private void notifyOrder(boolean isNew, OrderEntity orderEntity) {
        if (shouldRemind(orderEntity)) {
            view.showOrderPopup(orderEntity.uuid, isNew);
        }
    }

    /**
     * Reads the local driver's listener setting on every call. Remind type 2 passes only REALTIME
     * orders; type 3 passes only APPOINTMENT orders inside the time range; any other type passes
     * everything except APPOINTMENT orders outside it. Example: type 3 with a REALTIME order gives
     * false, while type 1 with the same order gives true.
     */
    private boolean shouldRemind(OrderEntity orderEntity) {
        if (orderEntity == null || !isActive()) {
            return false;
        }

        boolean remind = true;
        OrderListenerEntity listenerEntity = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
        int type = listenerEntity.getRemindType();

        if (type == 2) {
            if (orderEntity.typeTime == TimeType.REALTIME) {
                remind = true;
            } else {
                remind = false;
            }
        } else if(type == 3) {
            if (orderEntity.typeTime == TimeType.APPOINTMENT && isInTimeRange(listenerEntity, orderEntity.deparTime)) {
                remind = true;
            } else {
                remind = false;
            }
        } else {
            if (orderEntity.typeTime == TimeType.APPOINTMENT && !isInTimeRange(listenerEntity, orderEntity.deparTime)) {
                remind = false;
            }
        }
        return remind;
    }

    /**
     * 判断当前时间或出发时间是否在时间区间
     */
    private boolean isInTimeRange(OrderListenerEntity entity, Long departTime) {

        // A missing departure time fails the range test, so every remind type rejects an
        // APPOINTMENT order that has none.
        if (departTime == null) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // A null bound is open. True when the current time or the departure time lies between the
        // bounds. Example: start 1000, end 2000, depart 2500, now 1500 gives true; the same with
        // now 2100 or now 500 gives false.
        return (entity.getStartTime() == null || currentTime >= entity.getStartTime())
                && (entity.getEndTime() == null || currentTime <= entity.getEndTime())
                || (entity.getStartTime() == null || departTime >= entity.getStartTime())
                && (entity.getEndTime() == null || departTime <= entity.getEndTime());
    }

    /**
     * Only status "2" loads the order detail; any other status completes empty, so notifyOrder is
     * never called and no popup appears.
     */
    private Observable loadOrderDetail(String orderUuid, String state) {
        if ("2".equals(state)) {
            return orderRepository.reqOrderDetail(orderUuid, true).compose(RxUtil.applySchedulers());
        }
        return Observable.empty();
    }

    private boolean isActive() {
        // True while started, or while the view reports duty on and no OrderEvent 6 has set
        // busyWithOrder.
        return started || (view.isDutyOn() && !busyWithOrder);
    }

    @Override
    public void checkPushedOrder(String orderUuid, boolean isNew) {
        if (!isActive()) {
            return;
        }

        // reqDutyStatus(false) is used here whatever active is. A failure shows its message.
        Subscription subscription = dutyRepository.reqDutyStatus(false).compose(RxUtil.applySchedulers())
                .flatMap(o -> loadOrderDetail(orderUuid, o))
                .subscribe(o -> notifyOrder(isNew, (OrderEntity) o),
                        error -> showErrorWithLogout((Throwable) error, R.string.network_error, view, userRepository));

        compositeSubscription.add(subscription);
    }

    @Override
    public void loadDutyStatus() {
        // Loading shows on subscribe and hides after either success or error, because
        // doAfterTerminate runs on both paths.
        Subscription subscription = dutyRepository.reqDutyStatus(active).compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showStatusLoading())
                .doAfterTerminate(() -> hideStatusLoading())
                .subscribe(o -> onDutyStatus(o), error -> onDutyStatusError(error));

        compositeSubscription.add(subscription);
    }

    @Override
    public void goOnDuty() {
        pendingAction = TYPE_ON_DUTY;
        // Nothing is sent without a location. The loading view stays up until onSocketEvent stores
        // one and, if it is the first location event, calls this method again.
        if (location == null) {
            view.showLoadingView(true);
            return;
        }

        Subscription subscription = dutyRepository.reqOnDuty(location.longitude, location.latitude)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showOnDutyLoading())
                .doAfterTerminate(() -> hideOnDutyLoading())
                .subscribe(o -> onOnDutySuccess(o), error -> onOnDutyError(error));

        compositeSubscription.add(subscription);
    }

    @Override
    public void goOffDuty() {
        pendingAction = TYPE_OFF_DUTY;
        // Same wait as goOnDuty: the first type-109 location event replays this call with the
        // stored location.
        if (location == null) {
            view.showLoadingView(true);
            return;
        }

        Subscription subscription = dutyRepository.reqOffDuty(location.longitude, location.latitude)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showOffDutyLoading())
                .doAfterTerminate(() -> hideOffDutyLoading())
                .subscribe(o -> onOffDutySuccess(o), error -> handleNetworkError(error));

        compositeSubscription.add(subscription);
    }

    final void hideOffDutyLoading() {
        view.hideLoadingView();
    }

    final void showOffDutyLoading() {
        view.showLoadingView(true);
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            case 1:
                view.setDutyEnabled(true);
                break;
            case 2:
                view.setDutyEnabled(false);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            case 109:
                // The location is stored on every type-109 event, so later duty requests use the
                // newest one; the cast expects data to be a LatLng.
                this.location = (LatLng) event.data;
                if (awaitingLocation) {
                    if (pendingAction == TYPE_ON_DUTY) {
                        goOnDuty();
                    } else if (pendingAction == TYPE_OFF_DUTY) {
                        goOffDuty();
                    }
                    awaitingLocation = false;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 6:
                if (event.data != null) {
                    // The cast unboxes a Boolean; true blocks pushed orders whenever the presenter
                    // is not started.
                    busyWithOrder = (boolean) event.data;
                }
                break;
            case 2000:
                if (event.data != null) {
                    checkPushedOrder(((SocketPushContent) event.data).orderUuid, false);
                }
                break;
            case 2001:
            case 2005:
                if (event.data != null) {
                    SocketPushContent orderContent = (SocketPushContent) event.data;
                    checkPushedOrder(orderContent.orderUuid, true);
                    // Both SocketEvent 108 messages are posted at once, without waiting for the
                    // order check above to finish.
                    EventBus.getDefault().post(new SocketEvent(108, 2,
                            PositionType.DDPD, orderContent.orderUuid));
                    EventBus.getDefault().post(new SocketEvent(108, 1,
                            PositionType.SJCF, orderContent.orderUuid));
                }
                break;
            default:
                break;
        }
    }
}
