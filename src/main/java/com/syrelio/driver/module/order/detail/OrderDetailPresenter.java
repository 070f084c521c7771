/*
 * Drives the order detail screen: it loads one order by its uuid through OrderRepository, keeps
 * the latest result in order, and pushes it to the view. Loads start in onStart and then repeat on
 * a Handler timer until onDestroy. Pick-up and rush requests run through the same Rx chain shape.
 * EventBus pushes, received only between register and unregister, trigger reloads, dialogs or
 * speech for the matching order. isActive gates the reloads on event types 3007 and 1, and
 * shouldSpeak lets speech play once until onDestroy resets it.
 */
package com.syrelio.driver.module.order.detail;

import android.os.Handler;
import android.text.TextUtils;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.OrderStatus;
import com.syrelio.driver.config.PositionType;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.PayEvent;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter
{
    private final OrderDetailContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private String orderUuid = "";


    private boolean isActive;
    private boolean shouldSpeak = true;
    private OrderVO order;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so refreshTask runs
     * on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Removes any queued copy of itself before reposting, so at most one refresh stays pending
     * however often startRefresh runs; the chain keeps going until onDestroy removes it.
     */
    private Runnable refreshTask = new Runnable()
    {
        @Override
        public void run()
        {
            handler.removeCallbacks(refreshTask);
            loadOrderDetail(true);
            handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
        }
    };

    //每 6 秒自动刷新一次详情
    private static final int REFRESH_INTERVAL_MS = 12 * 500;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view, OrderRepository orderRepository,
            UserRepository userRepository)
    {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    /**
     * Caches the order for the getters, then posts SocketEvent 106 with argument 1 and the uuid
     * when subStatus lies in the active range, or 3 without a uuid otherwise.
     */
    private void onOrderLoaded(OrderVO order)
    {
        this.order = order;
        if (isActiveSubStatus(order.subStatus))
        {
            EventBus.getDefault().post(new SocketEvent(106, 1, orderUuid));
        }
        else
        {
            EventBus.getDefault().post(new SocketEvent(106, 3));
        }

        view.showOrder(order);
    }

    private void handleNetworkError(Throwable e)
    {
        showErrorWithLogout(e, R.string.network_error, view, userRepository);
    }

    /**
     * The pushed message is not shown; a fixed string resource is toasted instead.
     */
    private void showRushedMessage(String msg)
    {
        view.toast(R.string.order_rush);
    }

    private void handlePickUpError(Throwable throwable)
    {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Both bounds are inclusive, so an order exactly at WAIT_ARRIVE_ORIGIN or ARRIVE_DEST counts.
     */
    private boolean isActiveSubStatus(int subStatus)
    {
        return OrderStatus.WAIT_ARRIVE_ORIGIN <= subStatus && subStatus <= OrderStatus.ARRIVE_DEST;
    }

    /**
     * Navigates with the field orderUuid, not the value the request emitted.
     */
    private void onPickUpSuccess(String orderUuid)
    {
        view.navigateAndFinish(this.orderUuid);
    }

    /**
     * Non-RequestError failures and every other error code fall back to the shared
     * error-with-logout handling.
     */
    private void handleOrderError(Throwable e)
    {
        if (e instanceof RequestError)
        {
            // 错误码 20001 时直接显示服务端返回的信息
            if (((RequestError) e).getErrCode() == 20001)
            {
                view.showFinishDialog(e.getMessage());
            }
            else
            {
                showErrorWithLogout(e, R.string.network_error, view, userRepository);
            }

        }
        else
        {
            showErrorWithLogout(e, R.string.network_error, view, userRepository);
        }

    }

    /**
     * Runs in doOnNext before onPickUpSuccess, so the 108 event with PositionType.SJCF is posted
     * before navigation.
     */
    final void sendSetOutEvent(String orderUuid)
    {
        EventBus.getDefault().post(new SocketEvent(108, 1, PositionType.SJCF, this.orderUuid));
    }

    final void showRushLoading()
    {
        view.showLoadingView(true);
    }

    final void showPickUpLoading()
    {
        view.showLoadingView(true);
    }

    @Override public void onStart()
    {
        super.onStart();
        isActive = true;
        // Forces a server fetch unless active is set. reloadOnNextStart clears it after a fare
        // update, so the next start refetches.
        loadOrderDetail(!active);
        // 每 6 秒自动刷新一次详情, until onDestroy
        startRefresh();
    }

    @Override public void setOrderUuid(String orderUuid)
    {
        this.orderUuid = orderUuid;
    }

    /**
     * Each call adds a new subscription to compositeSubscription; forceUpdate is passed through to
     * reqOrderDetail unchanged.
     */
    @Override public void loadOrderDetail(boolean forceUpdate)
    {
        this.compositeSubscription.add(
                orderRepository.reqOrderDetail(orderUuid, forceUpdate)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::onOrderLoaded, this::handleOrderError));
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        // Clearing isActive stops event types 3007 and 1 from reloading, and resetting shouldSpeak
        // lets the next pushed report be spoken again.
        isActive = false;
        shouldSpeak = true;
        if (refreshTask != null)
        {
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override public String getOrderUuid()
    {
        return orderUuid;
    }

    @Override public void reloadOnNextStart()
    {
        active = false;
    }

    /**
     * doOnSubscribe shows the loader before the request, and doAfterTerminate hides it after
     * either success or error.
     */
    @Override public void pickUpPassenger()
    {
        compositeSubscription.add(orderRepository.reqPickUpPas(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPickUpLoading)
                .doAfterTerminate(view::hideLoadingView)
                .doOnNext(this::sendSetOutEvent)
                .subscribe(this::onPickUpSuccess, this::handlePickUpError));
    }

    /**
     * Returns "" with no order loaded, otherwise actualPasMob when it is non-empty, else the
     * passenger phone.
     */
    @Override public String getPassengerPhone()
    {
        return order == null ? "" : !TextUtils.isEmpty(order.actualPasMob) ?
                order.getActualPasMob() : order.getPassengerPhone();
    }

    @Override public PassengerVO getPassenger()
    {

        if (order == null)
        {
            return null;
        }

        // Overwrites the cached passenger's mobile in place, so later reads of order.passenger
        // also see actualPasMob.
        if (!TextUtils.isEmpty(order.actualPasMob))
        {
            order.passenger.mobile = order.actualPasMob;
        }
        return order.passenger;
    }

    @Override public void rushOrder()
    {
        compositeSubscription.add(orderRepository.rushFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showRushLoading)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::showRushedMessage, this::handleNetworkError)
        );
    }

    /**
     * Without a loaded order an empty entity is returned; otherwise totalFare is read, which a
     * fare push may have updated locally.
     */
    @Override public OrderCostEntity getOrderCost()
    {
        if (order == null)
        {
            return new OrderCostEntity();
        }
        return new OrderCostEntity(order.orderCostItemBean,
                order.totalFare);
    }

    @Override public int getDriverType()
    {
        return userRepository.getDriverType();
    }

    @Override public void startRefresh()
    {
        // onStart has just loaded the detail, so the first refresh runs one REFRESH_INTERVAL_MS
        // (12 * 500 = 6000 ms) later, then one every REFRESH_INTERVAL_MS.
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    public void register()
    {
        EventBus.getDefault().register(this);
    }

    public void unregister()
    {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view calls below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onOrderEvent(OrderEvent event)
    {
        switch (event.type)
        {
            case 1:
                // For type 1, data holds the order uuid and extra the fare; pushes for other
                // orders are ignored, and a match also makes the next onStart force a fetch.
                if (event.data != null && event.extra != null)
                {
                    String fareOrderUuid = (String) event.data;
                    double factFare = (double) event.extra;
                    if (fareOrderUuid.equals(orderUuid))
                    {
                        view.showPrice(factFare);
                        if (order != null)
                        {
                            order.totalFare = factFare;
                        }
                        reloadOnNextStart();
                    }
                }
                break;
            case 2002:
            {
                if (event.data != null)
                {
                    SocketPushContent tip = (SocketPushContent) event.data;
                    if (tip.data.orderUuid.equals(orderUuid))
                    {
                        loadOrderDetail(true);
                        // Speaks only the first report until onDestroy resets shouldSpeak.
                        if (shouldSpeak)
                        {
                            SpeechUtil.speak(view.getContext(), tip.report);
                            shouldSpeak = false;
                        }
                    }
                }
            }
            break;
            case 2003:
                if (event.data != null)
                {
                    SocketPushContent tip = (SocketPushContent) event.data;
                    if (tip.data.orderUuid.equals(orderUuid))
                    {
                        loadOrderDetail(true);
                        view.dismissCashDialog();
                    }
                }
                break;
            case 2004:
                if (event.data != null)
                {
                    SocketPushContent tip = (SocketPushContent) event.data;
                    // Unlike types 2002 and 2003, this reads tip.orderUuid rather than
                    // tip.data.orderUuid and switches the presenter to that order; the report is
                    // spoken even when the uuid is empty.
                    if (!TextUtils.isEmpty(tip.orderUuid))
                    {
                        setOrderUuid(tip.orderUuid);
                        view.showExitDialog(tip);
                    }

                    if (shouldSpeak)
                    {
                        SpeechUtil.speak(view.getContext(), tip.report);
                        shouldSpeak = false;
                    }
                }
                break;
            case 3004:
                if (event.data != null)
                {
                    SocketPushContent tip = (SocketPushContent) event.data;
                    if (!TextUtils.isEmpty(tip.orderUuid))
                    {
                        setOrderUuid(tip.orderUuid);
                        view.showContentDialog(tip);
                    }

                    if (shouldSpeak)
                    {
                        SpeechUtil.speak(view.getContext(), tip.report);
                        shouldSpeak = false;
                    }
                }
                break;
            // Reloads only while the screen is between onStart and onDestroy.
            case 3007:
                if (isActive)
                {
                    loadOrderDetail(true);
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event)
    {
        switch (event.type)
        {
            case 1:
                if (isActive)
                {
                    loadOrderDetail(true);
                }
                break;
        }
    }
}
