package com.syrelio.driver.module.order.ongoing;

import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.OrderStatus;
import com.syrelio.driver.config.PositionType;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.entity.LatLngPoint;
import com.syrelio.driver.data.entity.Mileage;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.UploadOrderEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * des : 进行中订单
 */
public class OrderOngoingPresenter extends BasePresenter implements OrderOngoingContract.Presenter {

    /**
     * Delay in milliseconds between trace corrections; attach schedules the first run this far
     * ahead and each run reschedules itself with it, so mileage is refreshed about every 5 seconds
     * while attached.
     */
    private static final int REFRESH_INTERVAL_MS = 5000;
    private final UserRepository userRepository;
    private final AMapManager mapManager;
    private final OrderRepository orderRepository;
    private final OrderOngoingContract.View view;
    // 本次启动后轨迹纠偏得到的行驶里程
    private double currentMileage;
    /**
     * Latest order detail; null until the first loadOrderDetail succeeds, which is why the slide,
     * address and phone paths check it first. The depart and get-on success handlers change its
     * subStatus in place without reloading.
     */
    private OrderVO order;
    /**
     * Order being shown; set by init, and replaced by push events 2004 and 3004, after which every
     * request and uuid comparison uses the new value.
     */
    private String orderUuid;
    /**
     * Driver position from socket event 109; the rental arrival path uses it as the point to
     * reverse-geocode.
     */
    private LatLng driverPoint;
    /**
     * Position stored with this order's cached mileage at the last correction; paired with
     * startPoint to estimate the distance covered while the app was not running.
     */
    private LatLng savedPoint;
    /**
     * Most recent trip-point report, rebuilt from each accepted fix while subStatus is DEPART;
     * corrections and the final slide overwrite its mileage before it is posted with socket events
     * 102 and 104. Stays null until a trip fix arrives.
     */
    private UploadOrderEntity uploadEntity;
    private boolean onBoard;
    /**
     * Trip fixes since this presenter was built, fed by both location callbacks while subStatus is
     * DEPART.
     */
    private List<TraceLocation> traceLocations = new ArrayList<>();
    /**
     * Fixes collected while heading to or waiting at the pickup point, corrected separately into
     * pickupMileage.
     */
    private List<TraceLocation> pickupTraceLocations = new ArrayList<>();
    private LBSTraceClient traceClient;
    // App退出前已行驶里程
    private double mileageBeforeExit;
    // App退出期间丢失的里程
    private double mileageLostDuringExit;
    /**
     * Corrected distance in kilometres of the pickup trace; sent with the get-on request, and
     * stays 0 if no pickup correction finished before boarding.
     */
    private double pickupMileage;
    /**
     * Handler bound to the looper of the thread that builds the presenter; it runs
     * periodicTraceTask.
     */
    private Handler handler = new Handler();
    /**
     * Seconds waited at pickup; onWaitTick increments it each second and each wait-fare reply
     * replaces it with the server's count, so the 60-second fetch rhythm follows the server's
     * count.
     */
    private int waitTime = 0;
    /**
     * Cleared after the first spoken push report and not set again here, so of events 2002, 2004
     * and 3004 only the first report reaching this instance is read aloud.
     */
    private boolean shouldSpeak = true;
    // 定时轨迹纠偏
    private Runnable periodicTraceTask = new Runnable() {
        @Override
        public void run() {
            // Dropping any other queued run first keeps only one pending run in the chain.
            handler.removeCallbacks(periodicTraceTask);
            recordMileage();
            handler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };
    /**
     * Subscription for the one-second wait counter; startWaitTimer replaces it, and stopWaitTimer,
     * get-on success and onDestroy end it.
     */
    private Subscription timerSubscription;
    /**
     * Last trip fix accepted by onLocationChanged; the next GPS fix must lie at least 10 m from
     * it. It is set only in the DEPART branch.
     */
    private LatLng lastUploadPoint;
    /**
     * First nonzero coordinate seen since the presenter was built; once set it is not reset, so
     * the exit gap is measured just once per launch.
     */
    private LatLng startPoint;
    /**
     * True from onStart until onDestroy; a push update for this order reloads the detail only
     * while this is set.
     */
    private boolean resumed;

    /**
     * Collaborators are supplied by injection; no listeners are registered and no timers start
     * here, which is left to attach and onStart.
     */
    @Inject
    public OrderOngoingPresenter(OrderOngoingContract.View view, AMapManager mapManager, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.mapManager = mapManager;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    /**
     * 设置订单UUID
     */
    @Override
    public void init(String orderUuid) {
        // Must run before loadOrderDetail and attach, which read the uuid; push events 2004 and
        // 3004 call it again to switch orders.
        this.orderUuid = orderUuid;
    }

    /**
     * Fetches the order and maps it to an OrderVO, lets handleOrderStatus post the socket state
     * and start the wait timer as side effects, then stores and shows it. forceUpdate is handed to
     * the repository; onStart passes true when the inherited active flag is false. Failures go to
     * onOrderDetailError.
     */
    @Override
    public void loadOrderDetail(boolean forceUpdate) {
        compositeSubscription.add(
                orderRepository.reqOrderDetail(orderUuid, forceUpdate)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnNext(this::handleOrderStatus)
                        .subscribe(this::updateOrder, this::onOrderDetailError));
    }

    /**
     * The wait timer subscription is not added to compositeSubscription, so it is ended separately
     * here; clearing resumed stops later push events from reloading the detail.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
        // The next start reloads the order from the server.
        active = false;
        stopWaitTimer();
    }

    /***
     * 刷新实时运价
     * @param uuid
     */
    @Override
    public void refreshRealtimeFare(String uuid) {
        // Fetches the fare for the stored orderUuid and shows its totalFare as a price update;
        // failures show the network error.
        compositeSubscription.add(
                orderRepository.getRealtimeFare(orderUuid)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::showTotalFare, this::onRealtimeFareError));
    }

    @Override
    public void setOnBoard(boolean onBoard) {
        this.onBoard = onBoard;
    }

    /**
     * 获取订单UUId
     */
    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public String getPassengerPhone() {
        // An empty string, not null, is returned before the order has loaded.
        if (order == null) {
            return "";
        }
        // A non-empty actualPasMob is preferred; otherwise the passenger phone is returned.
        if (!TextUtils.isEmpty(order.actualPasMob)) {
            return order.getActualPasMob();
        } else {
            return order.getPassengerPhone();
        }
    }

    @Override
    public void onSlideConfirm() {
        if (order == null || order.subStatus == null) {
            view.toast("订单状态异常");
            return;
        }
        switch (order.subStatus) {
            // Confirming while heading to pickup calls depart, whose success handlers announce
            // arrival at the pickup point and move the order to waiting for the passenger.
            case OrderStatus.WAIT_ARRIVE_ORIGIN:
                // 到达
                depart();
                break;
            // Confirming while waiting sends the pickup mileage and, on success, moves the order
            // to DEPART.
            case OrderStatus.WATI_PASSENGER_GET_ON:
                // 接到乘客
                geton();
                break;
            case OrderStatus.DEPART:
                //结束时计算一次当前的总里程
                double totalMileage = mileageBeforeExit + mileageLostDuringExit + currentMileage;
                if (uploadEntity != null) {
                    uploadEntity.mileage = totalMileage;
                }
                //结束
                EventBus.getDefault().post(new SocketEvent(104, uploadEntity));
                // The order's time type chooses the arrival path.
                arrive(order.typeTime);
                break;
            default:
                // Any other subStatus only returns the slider to its start.
                view.resetSlide();
                break;
        }
    }

    @Override
    public void depart() {
        // A loading view shows while the request runs and is hidden on success or failure.
        // onArrivedAtPickup speaks, posts position type SJDD and starts the wait timer before
        // onWaitingForPassenger updates the order; a failure resets the slider and shows the
        // error.
        compositeSubscription.add(
                orderRepository.reqDepart(orderUuid)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showDepartLoading)
                        .doAfterTerminate(view::hideLoadingView)
                        .doOnNext(this::onArrivedAtPickup)
                        .subscribe(this::onWaitingForPassenger, this::onDepartError));
    }

    @Override
    public void geton() {
        // pickupMileage is whatever the last pickup correction produced. On success
        // onPassengerBoarded announces the passenger's phone tail and destination, posts position
        // type CKSC and stops the wait timer; onTripStarted then moves the order to DEPART so new
        // fixes feed the trip trace.
        compositeSubscription.add(
                orderRepository.reqGeton(orderUuid, pickupMileage)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showGetonLoading)
                        .doAfterTerminate(view::hideLoadingView)
                        .doOnNext(this::onPassengerBoarded)
                        .subscribe(this::onTripStarted, this::onGetonError));
    }

    /**
     * 根据订单状态获取起点或终点地址
     */
    @Override
    public AddressVO getAddress() {
        // Returns null with no order; the switch also leaves it null for any subStatus other than
        // the three handled.
        if (order == null || order.subStatus == null) {
            return null;
        }
        AddressVO address = null;
        switch (order.subStatus) {
            // Both pre-boarding states navigate to the origin.
            case OrderStatus.WAIT_ARRIVE_ORIGIN:
            case OrderStatus.WATI_PASSENGER_GET_ON:
                address = new AddressVO();
                address.setAddress(order.originAddress);
                address.setAddressDetail(order.originDetailAddress);
                address.setLat(order.originLat);
                address.setLng(order.originLng);
                break;
            // During the trip the target is the destination.
            case OrderStatus.DEPART:
                address = new AddressVO();
                address.setAddress(order.destAddress);
                address.setAddressDetail(order.destDetailAddress);
                address.setLat(order.destLat);
                address.setLng(order.destLng);
                break;
        }
        return address;
    }

    /**
     * 获取当前经纬度信息
     */
    @Override
    public LatLng getCurrentLatLng() {
        // Reads the repository's stored position, not driverPoint.
        return userRepository.getLatLng();
    }

    @Override
    public int getRole() {
        return userRepository.getDriverType();
    }

    /**
     * Must be paired with detach. Registers for the event handlers below, takes the trace client,
     * schedules the first correction one interval later, and restores mileageBeforeExit from this
     * order's cache so the total continues from the last run.
     */
    public void attach() {
        EventBus.getDefault().register(this);
        traceClient = LBSTraceClient.getInstance(view.getContext());
        handler.postDelayed(periodicTraceTask, REFRESH_INTERVAL_MS);
        EventBus.getDefault().post(new OrderEvent(6, true));
        Mileage mileage = getMileage(getOrderUuid());
        // Without a cache entry mileageBeforeExit keeps its previous value, 0 on a fresh
        // presenter.
        if (mileage != null) {
            mileageBeforeExit = mileage
                    .getMileage();
        }
    }

    public void detach() {
        // Stops the correction chain before unregistering, so no new correction is scheduled;
        // socket event 103 and OrderEvent 6 with false are posted on the way out, mirroring the
        // true event posted by attach.
        handler.removeCallbacks(periodicTraceTask);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new SocketEvent(103));
        EventBus.getDefault().post(new OrderEvent(6, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Dispatches map events by type; each case that carries a payload ignores a null obj1.
        switch (event.type) {
            //清空导航信息
            case 201:
                view.showRouteInfo(null, null);
                break;
            //导航数据
            case 202:
                // Shows the remaining distance and time of the navigation path.
                if (event.obj1 != null) {
                    NaviInfo naviInfo = (NaviInfo) event.obj1;
                    view.showRouteInfo(naviInfo.getPathRetainDistance(), naviInfo
                            .getPathRetainTime());
                }

                break;
            //导航位置变化
            case 203:
                if (event.obj1 != null) {
                    onNaviLocation((AMapNaviLocation) event.obj1);
                }
                break;
            //地址信息
            case 204:
                if (event.obj1 != null) {
                    view.showAddress((AddressVO) event.obj1);
                }
                break;
            //定位变化
            case 205:
                if (event.obj1 != null) {
                    onLocationChanged((AMapLocation) event.obj1);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Only types 5, 2, 2002, 2004 and 3004 are handled; others are ignored.
        switch (event.type) {
            //订单总价
            case 5:
                // The final price is shown only when the event's data equals this order's uuid and
                // extra is present; extra is unboxed as a double.
                if (event.data != null && event.extra != null && ((String) event
                        .data).equals(orderUuid)) {
                    double price = (double) event.extra;
                    view.showFinalPrice(price);
                }
                break;
            case 2:
                // Type 2 closes the screen regardless of which order it concerns.
                view.exit();
                break;
            case 2002:
                if (event.data != null) {
                    SocketPushContent pushContent = (SocketPushContent) event
                            .data;
                    // Matches on the nested data's orderUuid, not on the push's own orderUuid
                    // field that 2004 and 3004 read.
                    if (pushContent.data.orderUuid.equals(getOrderUuid())) {
                        //如果界面可见，需要刷新界面
                        if (resumed) {
                            loadOrderDetail(true);
                        }
                        if (shouldSpeak) {
                            SpeechUtil.speak(view.getContext(), pushContent
                                    .report);
                            shouldSpeak = false;
                        }
                    }
                }
                break;
            case 2004:
                if (event.data != null) {
                    SocketPushContent pushContent = (SocketPushContent) event
                            .data;
                    if (!TextUtils.isEmpty(pushContent.orderUuid)) {
                        // Switches the presenter to the pushed order and shows its dialog; unlike
                        // 3004, the held order detail is not reloaded here.
                        init(pushContent.orderUuid);
                        view.showPushDialog(pushContent);
                    }
                    if (shouldSpeak) {
                        SpeechUtil.speak(view.getContext(), pushContent
                                .report);
                        shouldSpeak = false;
                    }
                }
                break;
            case 3004:
                if (event.data != null) {
                    SocketPushContent pushContent = (SocketPushContent) event
                            .data;
                    if (!TextUtils.isEmpty(pushContent.orderUuid)) {
                        // Switches to the pushed order and force-reloads its detail from the
                        // server.
                        init(pushContent.orderUuid);
                        loadOrderDetail(true);
                    }
                    if (shouldSpeak) {
                        SpeechUtil.speak(view.getContext(), pushContent
                                .report);
                        shouldSpeak = false;
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            //司机当前坐标
            case 109:
                // Type 109 replaces driverPoint with its payload; this is the only place it is
                // set.
                driverPoint = (LatLng) event.data;
                break;
        }
    }

    //上报到达目的地
    private void submitSpecialArrive(double mileage, String destAddress,
                                     String detailAddr,
                                     String destCity, double lng,
                                     double lat) {
        // Non-taxi arrival. The chain shows loading; on success onPassengerAlighted posts socket
        // event 103 and position type CKXC, then onOrderFinished drops the cached mileage and
        // reports completion. A failure resets the slider.
        compositeSubscription.add(
                orderRepository.reqSpecialArrive(
                        orderUuid,
                        mileage,
                        destAddress,
                        detailAddr,
                        destCity,
                        lng,
                        lat)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showSpecialArriveLoading)
                        .doAfterTerminate(view::hideLoadingView)
                        .doOnNext(this::onPassengerAlighted)
                        .subscribe(this::onOrderFinished, this::handleNetworkError));
    }

    //实时运价里程：上一次退出APP已行驶的里程+APP退出后丢失的里程+本次启动APP后行驶的里程
    private void submitArriveWithAddress(RegeocodeAddress address) {
        // The first POI's title becomes the destination name, or the formatted address when the
        // result has no POI. Coordinates come from the user repository, not from driverPoint.
        submitSpecialArrive(mileageBeforeExit + mileageLostDuringExit +
                        currentMileage,
                address.getPois().isEmpty() ? address.getFormatAddress() : address.getPois().get(0)
                        .getTitle(),
                address.getFormatAddress(), address.getCity(),
                userRepository.getLatLng().longitude,
                userRepository.getLatLng().latitude);
    }

    private void showWaitFare(WaitFare fare) {
        // Shows the wait fare and adopts the server's waitTime, re-aligning the local counter.
        double price = fare.getWaitFare();
        view.showPriceUpdate(price);
        waitTime = fare.getWaitTime();
    }

    /**
     * Each request error handler resets the slider so the driver can slide again, then shows the
     * network error through the logout-aware helper.
     */
    private void onArriveError(Throwable throwable) {
        view.resetSlide();
        showErrorWithLogout(throwable, R.string.network_error, view,
                userRepository);
    }

    private void onDepartError(Throwable throwable) {
        view.resetSlide();
        showErrorWithLogout(throwable, R.string.network_error, view,
                userRepository);
    }

    private void onGetonError(Throwable throwable) {
        view.resetSlide();
        showErrorWithLogout(throwable, R.string.network_error, view,
                userRepository);
    }

    /**
     * Wait-fare failures leave the slider and timer alone; since waitTime keeps counting, the next
     * multiple of 60 fetches again.
     */
    private void onWaitFareError(Throwable error) {
        showErrorOnView(error, R.string.network_error, view);
    }

    final void onTripStarted(String orderUuid) {
        // Runs after onPassengerBoarded; switching to DEPART makes new fixes go to the trip trace
        // and getAddress return the destination.
        order.subStatus = OrderStatus.DEPART;
        view.showOrder(order);
    }

    final void onPassengerBoarded(String orderUuid) {
        SpeechUtil.speak(view.getContext(), "接到" +
                order.getPhoneTail() + "的乘客，前往" + order.destAddress);
        EventBus.getDefault().post(new SocketEvent(108,
                3, PositionType.CKSC, this.orderUuid));
        // The passenger is aboard, so counting wait time stops.
        stopWaitTimer();
    }

    final void onWaitingForPassenger(String orderUuid) {
        order.subStatus = OrderStatus.WATI_PASSENGER_GET_ON;
        view.showOrder(order);
    }

    final void onArrivedAtPickup(String orderUuid) {
        SpeechUtil.speak(view.getContext(), "到达乘客上车地点，请耐心等待乘客上车");
        EventBus.getDefault().post(new SocketEvent(108,
                3, PositionType.SJDD, this.orderUuid));
        // Starts counting wait time; the first tick fetches the fare at once.
        startWaitTimer();
    }

    private void onOrderFinished(String uuid) {
        // Both completion paths drop the cached mileage keyed by the orderUuid field, not by the
        // callback's uuid.
        cleanMileage(orderUuid);
        view.onOrderCompleted(orderUuid);
    }

    private void onArriveSuccess(String uuid) {
        cleanMileage(orderUuid);
        view.onOrderCompleted(orderUuid);
    }

    private void startWaitTimer() {
        stopWaitTimer();
        // interval(0, 1 s) emits 0 immediately, then 1, 2 and so on each second; errors are only
        // logged.
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onWaitTick, throwable -> KLog.e(throwable));
    }

    private void onWaitTick(Long tick) {
        // A fetch happens on the first tick and whenever waitTime is a multiple of 60. Example: if
        // the first reply sets waitTime to 125, ticks count it up to 180, where the next fetch is
        // made, then 240, and so on.
        if (tick == 0 || waitTime % 60 == 0L) {
            orderRepository.waitFare(orderUuid)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::showWaitFare, this::onWaitFareError);
        }
        // Incremented after the check, so the value tested is the count before this second.
        waitTime++;
    }

    private void stopWaitTimer() {
        // Does nothing when no timer has started or it has already ended.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    private boolean isOngoingStatus(int subStatus) {
        // Inclusive range test that depends on the numeric order of the OrderStatus constants from
        // WAIT_ARRIVE_ORIGIN to FARE_CONFIRM.
        return OrderStatus.WAIT_ARRIVE_ORIGIN <= subStatus && subStatus <= OrderStatus.FARE_CONFIRM;
    }

    private void showTotalFare(OrderCostEntity orderCostEntity) {
        view.showPriceUpdate(orderCostEntity.totalFare);
    }

    private void handleOrderStatus(OrderVO orderVO) {
        // Socket event 106 gets state 1 with the uuid for an ongoing order, otherwise state 3
        // without it.
        if (isOngoingStatus(orderVO.subStatus)) {
            EventBus.getDefault().post(new SocketEvent(106, 1,
                    orderUuid));
        } else {
            EventBus.getDefault().post(new SocketEvent(106, 3));
        }
        // A load that finds the driver waiting, for example after reopening the screen, restarts
        // the wait timer; startWaitTimer cancels any running one first, so repeated loads do not
        // stack timers.
        if (orderVO.subStatus == OrderStatus.WATI_PASSENGER_GET_ON) {
            startWaitTimer();
        }
    }

    private void updateOrder(OrderVO order) {
        // Replaces the held order, so subStatus changes made locally give way to the server's
        // value.
        this.order = order;
        view.showOrder(order);
    }

    private void onError(Throwable throwable) {
        showErrorOnView(throwable, R.string.error, view);
    }

    private void onPassengerAlighted(String orderUuid) {
        // Posts 103, as detach and clearCurrentOrder do, then the CKXC position type for this
        // order.
        EventBus.getDefault().post(new SocketEvent(103));
        EventBus.getDefault().post(new SocketEvent(108,
                3, PositionType.CKXC, getOrderUuid()));
    }

    /**
     * Static so it can serve as a method reference in submitArrival's chain; it posts socket event
     * 103 only.
     */
    static void clearCurrentOrder(String orderUuid) {
        EventBus.getDefault().post(new SocketEvent(103));
    }

    private void onOrderDetailError(Throwable error) {
        showErrorWithLogout(error, R.string.network_error, view,
                userRepository);
    }

    @Override
    public void onNaviLatLng(NaviLatLng coord) {
        // A zero latitude or longitude counts as no fix.
        if (coord != null && coord.getLatitude() != 0 && coord
                .getLongitude
                        () != 0) {
            // Only the first valid coordinate since construction triggers the exit-gap estimate.
            if (startPoint == null) {
                startPoint = new LatLng(coord.getLatitude(), coord
                        .getLongitude());
                //读取上次缓存的里程位置，计算退出期间的行驶距离
                Mileage mileage = getMileage(getOrderUuid());
                if (mileage != null) {
                    savedPoint = new LatLng(mileage
                            .getLatLngPoint().getLat(), mileage
                            .getLatLngPoint().getLng());
                }
                // With no cached entry savedPoint stays null and calculateLostMileage leaves the
                // lost mileage unchanged, 0 on a fresh presenter.
                calculateLostMileage(savedPoint, startPoint);
            }
        }
    }

    @Override
    public void calculateLostMileage(LatLng savedPoint, LatLng startPoint) {
        //距离计算
        if (savedPoint != null && startPoint != null) {
            // Straight-line distance in metres, so road detours during the exit are not counted.
            // Example: 1,250 m becomes 1.25 km.
            float distance = AMapUtils
                    .calculateLineDistance(savedPoint, startPoint);
            mileageLostDuringExit = distance / 1000.0;
        }
    }

    /**
     * 地图-定位变化
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Runs before the filters, so even a non-GPS fix can set startPoint.
        onNaviLatLng(new NaviLatLng(location.getLatitude(), location.getLongitude()));
        if (location.getLatitude() == 0 || location.getLongitude() == 0) {
            return;
        }
        // GPS定位点
        if (location.getLocationType() != AMapLocation.LOCATION_TYPE_GPS) {
            return;
        }
        // 相邻两个点间距大于等于10米
        if (lastUploadPoint != null && (int) AMapUtils.calculateLineDistance(new com.amap.api.maps
                .model.LatLng(location.getLatitude(), location
                .getLongitude()), lastUploadPoint) < 10) {
            // Reached when the fix is under 10 m from the last accepted trip fix; the int cast
            // truncates, so 9.9 m counts as 9 and is rejected. The first fix, with no
            // lastUploadPoint, always passes.
            return;
        }
        // During the trip the fix is timestamped with the device clock, turned into a report
        // carrying the current total mileage, and appended to the trip trace.
        if (order != null && order.subStatus == OrderStatus.DEPART) {
            lastUploadPoint = new com.amap.api.maps.model.LatLng(location
                    .getLatitude(), location
                    .getLongitude());
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(location.getLatitude());
            traceLocation.setLongitude(location.getLongitude());
            traceLocation.setBearing(location.getBearing());
            traceLocation.setSpeed(location.getSpeed());
            traceLocation.setTime(System.currentTimeMillis());
            UploadOrderEntity entity = new UploadOrderEntity();
            entity.timeStamp = traceLocation.getTime();
            entity.currentPoint = new LatLng(traceLocation
                    .getLatitude(), traceLocation.getLongitude());
            entity.angle = traceLocation.getBearing();
            entity.orderUuid = orderUuid;
            entity.passengerUuid = order.getPassengerUuid();
            // The mileage is the total as of the last correction; this fix is not counted until
            // the next correction.
            entity.mileage = mileageBeforeExit +
                    mileageLostDuringExit + currentMileage;
            entity.uploadTime = traceLocation.getTime();
            entity.orderStatus = order.subStatus;
            entity.accuracy = location.getAccuracy();
            uploadEntity = entity;
            traceLocations.add(traceLocation);
        }
        // Before boarding the same fix feeds only the pickup trace.
        if (order != null && (order.subStatus == OrderStatus.WAIT_ARRIVE_ORIGIN
                || order.subStatus == OrderStatus.WATI_PASSENGER_GET_ON)) {
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(location.getLatitude());
            traceLocation.setLongitude(location.getLongitude());
            traceLocation.setBearing(location.getBearing());
            traceLocation.setSpeed(location.getSpeed());
            traceLocation.setTime(System.currentTimeMillis());
            pickupTraceLocations.add(traceLocation);
        }
    }

    /**
     * 导航实时位置
     */
    @Override
    public void onNaviLocation(AMapNaviLocation location) {
        //启动时初始化原始位置
        onNaviLatLng(location.getCoord());
        // Returns only after onNaviLatLng, which does its own null check, has seen the coordinate.
        if (location.getCoord() == null || location
                .getCoord().getLatitude() == 0 || location
                .getCoord().getLongitude() == 0) {
            return;
        }
        // Navigation fixes with speed below 5 are dropped; unlike onLocationChanged there is no 10
        // m spacing filter here and lastUploadPoint is not updated.
        if (location.getSpeed() < 5f) {
            return;
        }
        if (order != null && order.subStatus == OrderStatus.DEPART) {
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(location
                    .getCoord().getLatitude());
            traceLocation.setLongitude(location
                    .getCoord().getLongitude());
            traceLocation.setBearing(location
                    .getBearing());
            // Scales the reported speed by 1000/3600, so 36 becomes 10; the pickup branch below
            // stores it unscaled.
            traceLocation.setSpeed(location
                    .getSpeed() * 1000 / 3600);
            // Trip points use the navigation fix's own time, while pickup points use the device
            // clock.
            traceLocation.setTime(location
                    .getTime());
            UploadOrderEntity entity = new UploadOrderEntity();
            entity.timeStamp = traceLocation.getTime();
            entity.currentPoint = new LatLng(traceLocation
                    .getLatitude(), traceLocation.getLongitude());
            entity.angle = traceLocation.getBearing();
            entity.orderUuid = orderUuid;
            entity.passengerUuid = order.getPassengerUuid();
            entity.mileage = mileageBeforeExit +
                    mileageLostDuringExit + currentMileage;
            entity.uploadTime = traceLocation.getTime();
            entity.orderStatus = order.subStatus;
            entity.accuracy = location.getAccuracy();
            uploadEntity = entity;
            traceLocations.add(traceLocation);
        }
        if (order != null && (order.subStatus == OrderStatus.WAIT_ARRIVE_ORIGIN
                || order.subStatus == OrderStatus.WATI_PASSENGER_GET_ON)) {
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(location
                    .getCoord().getLatitude());
            traceLocation.setLongitude(location
                    .getCoord().getLongitude());
            traceLocation.setBearing(location
                    .getBearing());
            traceLocation.setSpeed(location
                    .getSpeed());
            traceLocation.setTime(System
                    .currentTimeMillis());
            pickupTraceLocations.add(traceLocation);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // 定时轨迹纠偏，记录修正的里程
    ////////////////////////////////////////////////////////////////////////

    private void recordMileage() {
        // Each correction resends the whole trip trace, because traceLocations is never cleared
        // here, so the returned distance is the total since this launch. That is why
        // currentMileage is overwritten rather than added to. At least three points are needed
        // before a query is made. Before the passenger boards (210, 220) the pickup trace is
        // measured instead, for the pickup mileage.
        final boolean pickup = order != null && (order.subStatus == OrderStatus.WAIT_ARRIVE_ORIGIN
                || order.subStatus == OrderStatus.WATI_PASSENGER_GET_ON);
        // Pickup states measure the pickup trace; any other subStatus, or no order yet, measures
        // the trip trace.
        List<TraceLocation> locations = pickup ? pickupTraceLocations : traceLocations;
        // Needs the trace client from attach and at least three points; otherwise this round does
        // nothing and the next round tries again.
        if (traceClient != null && locations.size() > 2) {
            // Stops any trace in progress before sending the new query.
            traceClient.stopTrace();
            traceClient.queryProcessedTrace(0, locations, 1, new
                    TraceListener() {
                        @Override
                        public void onFinished(int lineId, List<LatLng> points, int distance,
                                               int waitingTime) {
                            // 未接驾行驶里程
                            if (pickup) {
                                // Pickup distance is converted from metres to km and stored; it is
                                // neither cached nor uploaded.
                                pickupMileage = distance / 1000.0;
                                return;
                            }
                            // 轨迹纠偏里程
                            currentMileage = distance / 1000.0;
                            //得到当前实时运价里程
                            double realtuimMileage = mileageBeforeExit +
                                    mileageLostDuringExit + currentMileage;
                            // 缓存里程
                            Mileage mileage = new Mileage();
                            // The cached entry holds the running total plus the repository
                            // position; a later launch reads the total as mileageBeforeExit and
                            // the position as savedPoint. Example: 7.8 km cached now becomes
                            // mileageBeforeExit 7.8 next launch, while currentMileage restarts
                            // from a fresh trace.
                            mileage.setOrderUuid(
                                    getOrderUuid());
                            mileage.setMileage(realtuimMileage);
                            mileage.setLatLngPoint(
                                    new LatLngPoint(
                                            userRepository
                                                    .getLatLng().latitude,
                                            userRepository
                                                    .getLatLng()
                                                    .longitude));
                            // Persisted through the user repository under this order's uuid until
                            // completion cleans it.
                            saveMileage(mileage);
                            //把司机当前具体实时行驶的里程存入
                            if (uploadEntity != null) {
                                // Keeps the pending report in step with the corrected total before
                                // it is posted as socket event 102; that event is posted even when
                                // no report exists yet.
                                uploadEntity.mileage = realtuimMileage;
                                uploadEntity.orderUuid = getOrderUuid();
                            }
                            // 上传当前里程
                            EventBus.getDefault().post(new SocketEvent(
                                    102,
                                    uploadEntity));
                            KLog.d(
                                    "已行驶总里程：" + realtuimMileage +
                                            "\n上一次退出APP时的已行驶里程：" +
                                            mileageBeforeExit +
                                            "\nAPP退出后中间丢失的里程：" +
                                            mileageLostDuringExit +
                                            "\n当前行驶的里程：" + currentMileage);
                        }

                        // Failure and progress callbacks do nothing, so the mileages keep their
                        // previous values until a later round finishes.
                        @Override
                        public void onRequestFailed(int lineId, String message) {

                        }

                        @Override
                        public void onTraceProcessing(int lineId, int index, List<LatLng> points) {

                        }
                    });
        }
    }

    /**
     * Error path for the non-taxi arrival; resets the slider before showing the error.
     */
    private void handleNetworkError(Throwable error) {
        view.resetSlide();
        showErrorWithLogout(error, R.string.network_error,
                view, userRepository);
    }

    private void cleanMileage(String orderUuid) {
        // Called when an order completes, so its cached mileage and position are dropped.
        userRepository.cleanMileage(orderUuid);
    }

    private void saveMileage(Mileage mileage) {
        userRepository.saveMileage(mileage);
    }

    private void onRealtimeFareError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error,
                view, userRepository);
    }

    private Mileage getMileage(String orderUuid) {
        // Callers treat a null result as no cached entry for the uuid.
        return userRepository.getMileage(orderUuid);
    }

    /**
     * Each show*Loading hook shows the same loading view; they differ only in which request chain
     * subscribes them.
     */
    final void showSpecialArriveLoading() {
        view.showLoadingView(true);
    }

    final void showArriveLoading() {
        view.showLoadingView(true);
    }

    final void showGetonLoading() {
        view.showLoadingView(true);
    }

    final void showDepartLoading() {
        view.showLoadingView(true);
    }

    //司机点击到达目的地按钮，调用到达接口
    private void submitArrival() {
        // Taxi arrival sends the same three-part total and the repository's position, with null
        // address fields.
        double totalMileage = mileageBeforeExit +
                mileageLostDuringExit + this.currentMileage;
        double lng = userRepository.getLatLng().longitude;
        double lat = userRepository.getLatLng().latitude;
        // On success clearCurrentOrder posts socket event 103, then the cached mileage is cleared
        // and completion is reported; errors reset the slider.
        compositeSubscription.add(
                orderRepository
                        .reqArrive(
                                orderUuid,
                                totalMileage, null,
                                null, null, lng,
                                lat)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showArriveLoading)
                        .doAfterTerminate(view::hideLoadingView)
                        .doOnNext(OrderOngoingPresenter::clearCurrentOrder)
                        .subscribe(this::onArriveSuccess, this::onArriveError));
    }

    private void arriveWithType(int typeTime) {
        // 类型3、4需要逆地理编码获取终点信息
        if (typeTime == TimeType.DAILY_RENT || typeTime == TimeType.HALF_DAY_RENT) {
            // The geocode result supplies the destination name, address and city for
            // submitArriveWithAddress; a failure goes to onError, which shows an error without
            // touching the slider.
            mapManager.geocodeSearch(driverPoint).compose
                    (RxUtil.applySchedulers())
                    .subscribe(this::submitArriveWithAddress, this::onError);
        } else {
            // Other time types report arrival with no address fields.
            submitSpecialArrive(
                    mileageBeforeExit + mileageLostDuringExit +
                            currentMileage, null,
                    null, null,
                    userRepository.getLatLng().longitude,
                    userRepository.getLatLng().latitude);
        }
    }

    @Override
    public void arrive(int typeTime) {

        // driverPoint arrives only through socket event 109. Until it does, arrival is refused and
        // the slider is reset.
        if (driverPoint == null) {
            view.showErrorAndReset("正在定位中...");
            return;
        }
        // Taxi builds arrive through reqArrive; other builds choose the path by time type.
        if (AppConfig.isTaxi()) {
            submitArrival();
        } else {
            arriveWithType(typeTime);
        }

    }

    /**
     * Marks the screen visible and loads the order, forcing a server fetch when the inherited
     * active flag is false, as it is after onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        resumed = true;
        loadOrderDetail(!active);
    }
}
