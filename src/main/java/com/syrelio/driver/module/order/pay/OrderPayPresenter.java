/*
 * Carries out the payment requests of the pay screen. The activity first sets the order uuid, then
 * registers the presenter on the default EventBus. Each pay method sends one repository request
 * with that uuid and shows loading while it runs. It then reports one of four things to the view:
 * success, a pending Alipay payment, a WeChat request to start, or an error. WeChat's final answer
 * arrives separately through onPayEvent, and only while the presenter is registered.
 */
package com.syrelio.driver.module.order.pay;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.PayEvent;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes the fare of one order: cash (the order is finished), the passenger's balance, WeChat
 * (answered through WXPayEntryActivity's PayEvent) or Alipay.
 */
public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {

    OrderPayContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    /**
     * Null until setOrderUuid is called; every pay method sends whatever value is stored here.
     */
    String orderUuid;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void payByCash() {
        // Each request is added to compositeSubscription. Loading is shown on subscribe and hidden
        // after the stream ends, whether it succeeded or failed.
        compositeSubscription.add(orderRepository.reqFinish(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPayLoading)
                .doAfterTerminate(this::hidePayLoading)
                .subscribe(s -> view.onPaySuccess(), this::onPayError));
    }

    @Override
    public void payByWechat() {
        // Success here means only that WeChat's pay parameters arrived; onPayEvent confirms the
        // payment itself later.
        compositeSubscription.add(orderRepository.payByWechat(orderUuid, getIp())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPayLoading)
                .doAfterTerminate(this::hidePayLoading)
                .subscribe(this::showWechatPay, this::onPayError));
    }

    @Override
    public void payByBalance() {
        compositeSubscription.add(orderRepository.payByBalance(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPayLoading)
                .doAfterTerminate(this::hidePayLoading)
                .subscribe(s -> view.onPaySuccess(), this::onPayError));
    }

    @Override
    public void payByAlipay() {
        // Alipay is reported as pending, not paid, so the view shows a waiting message and stays
        // open.
        compositeSubscription.add(orderRepository.payByAlipay(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPayLoading)
                .doAfterTerminate(this::hidePayLoading)
                .subscribe(s -> view.onPayPending(), this::onPayError));
    }

    /**
     * WeChat's answer, posted by WXPayEntryActivity: 1 paid, 2 not paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Any type other than 1 or 2 matches neither case and is ignored.
        switch (event.type) {
            case 1:
                view.onPaySuccess();
                break;
            case 2:
                view.onPayFailure();
                break;
        }
    }

    private void showWechatPay(WxpayInfo info) {
        view.startWechatPay(info);
    }

    private void onPayError(Throwable throwable) {
        // All four pay methods route their errors here, passing R.string.network_error along with
        // the view and the user repository.
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    final void showPayLoading() {
        view.showLoadingView(true);
    }

    final void hidePayLoading() {
        view.hideLoadingView();
    }

    /**
     * The device's IPv4 address for WeChat's spbillCreateIp; empty when there is none.
     */
    static String getIp() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // A 4-byte raw address is IPv4, while IPv6 addresses have 16 bytes, so IPv6
                    // and loopback addresses are skipped. The first match in enumeration order
                    // wins; a device with only a loopback and an IPv6 address gets "".
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }
}
