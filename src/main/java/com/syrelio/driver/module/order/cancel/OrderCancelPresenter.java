/*
 * Drives the order-cancellation screen for the order whose id is stored by setOrderId. When the
 * screen starts and the presenter is active, it requests the list of cancel reasons and the
 * order's cancel description, then pushes each result to the view. cancelOrder sends the chosen
 * reason with the stored id and reports success back to the view with that same id. Every request
 * is added to the inherited compositeSubscription. Failures of the reasons load or the cancel
 * request go through showErrorWithLogout, while a failed description load is silently dropped.
 */
package com.syrelio.driver.module.order.cancel;

import android.text.TextUtils;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.CancelDesVO;

import java.util.List;

import javax.inject.Inject;

public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {

    UserRepository userRepository;
    OrderCancelContract.View view;
    OrderRepository orderRepository;
    String orderId;


    @Inject
    public OrderCancelPresenter(UserRepository userRepository, OrderCancelContract.View view, OrderRepository orderRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.orderRepository = orderRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The active flag is read after super.onStart(). setOrderId must already have been called
        // by then, because loadCancelDescription reads orderId at this point.
        if(active){
            loadCancelMessages();
            loadCancelDescription();
        }
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;

    }

    @Override
    public void cancelOrder(String reason) {

        // A null or empty reason shows a toast and returns without sending a request.
        if(TextUtils.isEmpty(reason)){
            showToast("请选择取消原因");
            return;
        }
        // The loading view is shown on subscribe and hidden after the stream terminates, so it
        // closes on both success and error.
        compositeSubscription.add(orderRepository.reqCancelOrder(orderId,reason)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showCancelOrderLoading)
                .doAfterTerminate(this::hideCancelOrderLoading)
                .subscribe(this::showCancelSuccess, this::onCancelOrderError));

    }

    private void showCancelSuccess(String s) {
        // The response string is not used; the view receives the stored orderId instead.
        view.onCancelSuccess(orderId);
    }

    private void onCancelOrderError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    final void showCancelOrderLoading() {
        view.showLoadingView(true);
    }

    final void hideCancelOrderLoading() {
        view.hideLoadingView();
    }

    @Override
    public String getOrderId() {
        return this.orderId;
    }

    @Override
    public void loadCancelDescription() {

        // The response is unwrapped with getData() before the schedulers are applied, so the view
        // gets a CancelDesVO.
        compositeSubscription.add(orderRepository.cancelDescription(orderId)
                .map(t -> t.getData())
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showCancelDescription, OrderCancelPresenter::ignoreError));
    }

    /**
     * Used as the error handler for the description load, so a failure leaves the view unchanged
     * and shows no error.
     */
    @SuppressWarnings("unused")
    static void ignoreError(Throwable throwable) {
    }

    private void showCancelDescription(CancelDesVO description) {
        view.showCancelDescription(description);
    }

    @Override
    public void loadCancelMessages() {

        // The reasons response is flattened into single items, each item is mapped to getValue(),
        // and toList() collects them again. As a result the view gets one list of values, and an
        // empty response gives an empty list.
        compositeSubscription.add(userRepository.reqCancelMsg()
                .flatMapIterable(list -> list)
                .map(t -> t.getValue())
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showCancelMsgLoading)
                .doAfterTerminate(this::hideCancelMsgLoading)
                .subscribe(this::showCancelMessages, this::onCancelMsgError));

    }

    private void onCancelMsgError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    private void showCancelMessages(List values) {
        view.showCancelReasons(values);
    }

    /**
     * These call the same view methods as the cancel-request loading hooks, so both requests drive
     * a single loading view.
     */
    final void showCancelMsgLoading() {
        view.showLoadingView(true);
    }

    final void hideCancelMsgLoading() {
        view.hideLoadingView();
    }














}
