/*
 * Drives the driver home screen: it fetches work info, order status, the upcoming appointment and
 * paged messages from the two repositories, and hands each result or failure to the view. A
 * Handler-posted runnable reloads home info and the appointment when the presenter starts, then
 * every minute until onDestroy removes it. Each Rx chain is added to the inherited
 * compositeSubscription and runs through RxUtil.applySchedulers before it reaches the view. Event
 * bus registration is separate from the start and destroy hooks: registerEventBus also loads
 * message page 1, and network events toggle a notice.
 */
package com.syrelio.driver.module.main.home;

import android.os.Handler;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.AppointmentOrderEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.module.vo.HomePageVO;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {
    /**
     * Delay between timer refreshes in milliseconds; 60000 ms is one minute.
     */
    private static final int refreshIntervalMs = 60000; //1分钟

    private HomeContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;

    /**
     * A Handler built with no Looper argument binds to the constructing thread's looper, so
     * refreshRunnable runs on that thread.
     */
    private Handler handler = new Handler();

    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Dropping any queued copy first keeps at most one pending run, even if onStart posts
            // the runnable again while a delayed run is waiting.
            handler.removeCallbacks(this);
            reload();
            loadAppointment();
            // The runnable reschedules itself, so one post keeps it repeating until onDestroy
            // removes it.
            handler.postDelayed(this, refreshIntervalMs);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Only home info and the appointment repeat on the timer; order status loads once per
        // onStart.
        handler.post(refreshRunnable);
        loadOrderStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the self-rescheduling runnable would keep calling reload and
        // loadAppointment after destroy.
        handler.removeCallbacks(refreshRunnable);
    }

    final void showLoading() {
        view.showLoadingView(true);
    }


    private void onOrderDetailError(Throwable e) {
        showErrorWithLogout(e, R.string.network_error, view, userRepository);
        // A failed order-detail fetch also asks the view to reload the appointment area.
        view.reloadAppointment();
    }

    private void onDeleteMsgError(Throwable e) {
        showErrorWithLogout(e, R.string.network_error, view, userRepository);
        // For a RequestError, its code and message also go to the view after the shared error
        // handling.
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            view.showError(requestError.getErrCode(), requestError.getMessage());
        }
    }

    final void onOrderDetailFinished() {
        view.hideLoadingView();
    }

    private void onMsgDeleted(String data) {
        // The returned string is ignored; a successful delete only triggers a reload of the
        // message list.
        view.reloadMessages();
    }

    final void onDeleteMsgFinished() {
        view.hideLoadingView();
    }

    final void onAppointmentLoadDone() {
        view.hideRefreshing();
    }

    private void handleNetworkError(Throwable throwable) {
        // Any appointment failure hides the appointment section instead of showing an error.
        view.hideAppointment();
    }

    private void showHomePage(HomePageVO homePage) {
        view.showHomeInfo(homePage);
    }

    private void showHomeStatus(OrderHomeStatusEntity homeStatus) {
        view.showOrderStatus(homeStatus);
    }

    private void showOrder(OrderEntity order) {
        // Ongoing orders go to openOrderOngoing and anything else to openOrder, both keyed by uuid.
        if (order.isOrderOngoing()) {
            view.openOrderOngoing(order.uuid);
        } else {
            view.openOrder(order.uuid);
        }
    }

    private void showAppointment(AppointmentOrderEntity appointmentOrder) {
        view.showAppointment(appointmentOrder);
    }

    @Override
    public void loadMessages(int page) {
        // doAfterTerminate hides the refresh indicator after either success or error.
        compositeSubscription.add(userRepository.homePageMessage(page)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(view::hideRefreshing)
                .subscribe(view::showMessages, e -> showErrorWithLogout(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public void deleteMessage(String id) {
        // The loading view shows on subscribe and hides after termination, whether the delete
        // succeeds or fails.
        compositeSubscription.add(userRepository.deleteMsg(id)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::onDeleteMsgFinished)
                .subscribe(this::onMsgDeleted, this::onDeleteMsgError));
    }

    final void onHomeStatusError(Throwable e) {
        showErrorWithLogout(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadHomeInfo() {
        reload();
    }

    @Override
    public void reload() {
        // Errors here are only logged through KLog; the view gets no error or loading change.
        compositeSubscription.add(userRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showHomePage, KLog::e));
    }

    final void onHomeStatusFinished() {
        view.hideRefreshing();
    }

    @Override
    public void loadOrderStatus() {
        compositeSubscription.add(orderRepository.reqHomeStatus()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::onHomeStatusFinished)
                .subscribe(this::showHomeStatus, this::onHomeStatusError)
        );
    }

    @Override
    public void openOrder(String orderUuid) {
        // The loading view covers the detail fetch, and showOrder picks the screen to open from
        // the fetched order.
        compositeSubscription.add(orderRepository.reqOrderDetail(orderUuid, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::onOrderDetailFinished)
                .subscribe(this::showOrder, this::onOrderDetailError));
    }

    @Override
    public void loadAppointment() {
        // Pull-to-refresh ends after the appointment load ends, whether or not it fails.
        compositeSubscription.add(orderRepository.getAppointmentToBeStart()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::onAppointmentLoadDone)
                .subscribe(this::showAppointment, this::handleNetworkError));
    }

    @Override
    public int getDriverType() {
        return userRepository.getDriverType();
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
        // Registering also loads page 1 of the messages.
        loadMessages(1);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // ThreadMode.MAIN delivers this on the main thread. Type 1 hides the notice and type 2
        // shows it; any other type leaves it unchanged.
        switch (event.type) {
            case 1:
                view.setNoticeVisible(false);
                break;
            case 2:
                view.setNoticeVisible(true);
                break;
        }
    }

}
