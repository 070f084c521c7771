/*
 * Runs an order popup: onStart loads the order detail, shows it (with the driver's location for
 * some time types) and speaks it once, while countdownRunnable ticks every second through three
 * phases. Phase, countdown and grabSent are shared by the runnable, the grab callbacks and the
 * cancel-event handler. Sending a grab keeps the popup open past the grab window. A matching grab
 * error or a cancel event switches to the failure phase, which closes the popup after three ticks.
 * setOrderId must run before onStart, and the EventBus registration made in onStart is undone in
 * onDestroy.
 */
package com.syrelio.driver.module.order.popup;

import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.PositionType;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.util.SpeechUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPopupPresenter extends BasePresenter
    implements OrderPopupContract.Presenter
{

    /**
     * Read by countdownRunnable when countdown reaches zero to choose the next step; only the
     * runnable and showGrabFailure change it.
     */
    private int phase = PHASE_INITIAL;

    /** Initial phase: 3s, before grab enabled */
    private static final int PHASE_INITIAL = 0;
    /** Second phase: 15s, grab enabled, auto-close on expire unless a grab is pending */
    private static final int PHASE_GRABBING = 1;
    /** Failure phase: 3s before auto-close after the order was lost */
    private static final int PHASE_FAILED = 2;
    /** Initial countdown duration (3 seconds) */
    private static final int INITIAL_COUNTDOWN = 3;
    /** Total countdown duration after grab enabled (15 seconds) */
    private static final int SECOND_COUNTDOWN = 15;

    private OrderPopupContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;

    private String orderId = "";
    private boolean grabSent;
    private boolean reassign;
    /**
     * Lets only the first cancel event after each onStart trigger the failure display.
     */
    private boolean cancelEventPending = true;
    /**
     * Never reset, so the announcement plays at most once per presenter instance.
     */
    private boolean speechPlayed;
    /**
     * Seconds left in the current phase; the runnable decrements it before displaying it.
     */
    private int countdown = INITIAL_COUNTDOWN;

    private Handler handler = new Handler();
    private Runnable countdownRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The running copy is already dequeued, so this drops any other queued copy (for
            // example from a second resumeCountdown) and keeps a single tick chain.
            handler.removeCallbacks(countdownRunnable);
            // Starting at 3, the ticks show 2 and 1; the third tick reaches 0, switches to
            // grabbing and shows 15 with grab enabled.
            countdown--;

            if (countdown <= 0) {
                switch (phase) {
                    case PHASE_INITIAL:
                        // Initial 3s done -> switch to grabbing mode
                        countdown = SECOND_COUNTDOWN;
                        phase = PHASE_GRABBING;
                        break;
                    case PHASE_GRABBING:
                        // 15s grab timeout -> close popup unless a grab request is pending
                        countdown = 0;
                        if (!grabSent) {
                            view.showGrabCountdown(0, false);
                            view.close();
                            return;
                        }
                        // With a grab pending, each later tick drops to -1, is reset to 0 and
                        // re-checks grabSent, so the popup waits at 0 until phase changes or
                        // grabSent is cleared.
                        break;
                    default:
                        // Failure countdown done -> close
                        countdown = 0;
                        view.showGrabCountdown(0, false);
                        view.close();
                        return;
                }
            }

            // Grab is enabled only in the grab phase; the initial and failure countdowns show it
            // disabled.
            boolean canGrab = (phase == PHASE_GRABBING);
            view.showGrabCountdown(countdown, canGrab);
            handler.postDelayed(countdownRunnable, 1000);
        }
    };

    @Inject
    public OrderPopupPresenter(
        OrderPopupContract.View view,
        OrderRepository orderRepository,
        UserRepository userRepository)
    {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
        // Reset on each start so a new cancel event and a new grab are accepted.
        cancelEventPending = true;
        grabSent = false;

        // orderId comes from setOrderId, which must run before onStart.
        compositeSubscription.add(orderRepository.reqOrderDetail(orderId, true)
                                               .map(entity ->
                                                      OrderVO.createFrom(entity)).compose(RxUtil.<OrderVO>applySchedulers())
                                               .subscribe(this::showOrder, this::handleOrderDetailError));
    }

    @Override
    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    private void showOrder(OrderVO orderVO)
    {
        LatLng latLng = null;
        // Only these three time types get the driver's location; for the others the view receives
        // null.
        if (orderVO.typeTime == TimeType.REALTIME || orderVO.typeTime == TimeType.DAILY_RENT
                || orderVO.typeTime == TimeType.HALF_DAY_RENT) {
            latLng = userRepository.getLatLng();
        }

        view.showOrder(orderVO, latLng);
        // A null or empty report falls back to the generic new-order speech resource.
        playOrderSpeech(orderVO.report);
    }

    private void handleOrderDetailError(Throwable throwable)
    {
        // Passes the error to the BasePresenter helper, with network_error as the fallback
        // message.
        showErrorWithLogout(throwable, R.string.network_error, view,
                            userRepository);
    }

    private void playOrderSpeech(String report)
    {
        if (!speechPlayed) {
            speechPlayed = true;
            if (TextUtils.isEmpty(report)) {
                SpeechUtil.speak(view.getContext(), R.string.speech_order_new);
            } else {
                SpeechUtil.speak(view.getContext(), report);
            }
        }
    }

    @Override
    public void showGrabFailure(String title, String message)
    {
        // Stopping the tick chain first keeps a pending tick from acting on the old phase.
        // Restarting at 3 shows 2, then 1, and the next tick closes the popup.
        handler.removeCallbacks(countdownRunnable);
        SpeechUtil.speak(view.getContext(), message);
        countdown = INITIAL_COUNTDOWN;
        phase = PHASE_FAILED;
        view.showFailureWithTitle(countdown, title, message);
        handler.postDelayed(countdownRunnable, 1000);
    }

    @Override
    public void setReassign(boolean reassign)
    {
        this.reassign = reassign;
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getOrderId()
    {
        return orderId;
    }

    @Override
    public void grabOrder()
    {
        // Stays true until the next onStart or a failure outside the failure countdown, so repeat
        // taps send nothing.
        if (grabSent) {
            return;
        }
        // Set before the request is built, so a tap during the request returns early.
        grabSent = true;

        // throttleFirst passes only the first emission in each 500 ms window.
        compositeSubscription.add(orderRepository.reqGrab(orderId)
                                               .map(entity ->
                                                      OrderVO.createFrom(entity))
                                               .throttleFirst(500, TimeUnit.MILLISECONDS)
                                               .compose(RxUtil.<OrderVO>applySchedulers()).subscribe(
            this::handleGrabSuccess, this::handleGrabError));
    }

    @Override
    public boolean isDispatched()
    {
        return reassign;
    }

    @Override
    public int getDriverType()
    {
        return userRepository.getDriverType();
    }

    private void handleGrabSuccess(OrderVO orderVO)
    {
        SpeechUtil.speak(view.getContext(), R.string.speech_order_grab_success);
        // Navigates with the stored orderId, not the id in the returned order.
        view.navigateTo(orderId);
        EventBus.getDefault().post(
            new SocketEvent(108, 2,
                            PositionType.DDPD, orderId));
    }

    private void handleGrabError(Throwable throwable)
    {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            String errMsg = TypeUtils.getValue(error.getMessage());
            int errCode = error.getErrCode();
            // Matching errors go to the failure countdown and leave grabSent true. Other errors
            // clear grabSent, so the driver can retry; if the grab window has already run out, the
            // next tick closes the popup.
            if (errMsg.contains("抢单失败")
                || errCode == 1001 || errCode == 1002
                || errCode == 1003 || errCode == 1100) {
                String title = error.getMessage();
                // The server message is used as the title when present; otherwise the fallback
                // depends on whether the order was dispatched.
                if (TextUtils.isEmpty(error.getMessage())) {
                    if (reassign) {
                        title = "乘客已取消该订单";
                    } else {
                        title = "抢单失败";
                    }
                }
                // For a dispatched order the header is always the fixed string, and the message
                // carries the server text or fallback.
                showGrabFailure(reassign ? "派单失败" : title, title);
                return;
            }
        }
        grabSent = false;
        showErrorWithLogout(throwable, R.string.network_error, view,
                            userRepository);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event)
    {
        // Only type 2002 is handled, and only when the event carries data.
        switch (event.type) {
            case 2002:
                if (event.data != null && cancelEventPending) {
                    cancelEventPending = false;
                    showGrabFailure(reassign ? "派单失败" : "抢单失败",
                                 "乘客已取消该订单");
                }
                break;
        }
    }

    public void resumeCountdown()
    {
        // Grab shows as disabled until the next tick redraws it by phase. No callbacks are removed
        // here, but the runnable's first step drops duplicates.
        view.showGrabCountdown(countdown, false);
        handler.postDelayed(countdownRunnable, 1000);
    }

    public void pauseCountdown()
    {
        // Phase and countdown are kept, so resumeCountdown continues from the same value.
        handler.removeCallbacks(countdownRunnable);
    }
}
