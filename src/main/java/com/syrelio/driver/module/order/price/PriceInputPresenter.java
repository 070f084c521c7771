/*
 * Validates a typed fare and sends it as the new fare for the current order. confirmPrice rejects
 * empty text, and any amount that parses to zero or less, with a toast. Otherwise it calls
 * OrderRepository.reqUpdateFare, shows the loading view while the request runs, and on success
 * tells the view to finish with the uuid and amount. Failures go to showErrorWithLogout with the
 * network-error message.
 */
package com.syrelio.driver.module.order.price;

import android.text.TextUtils;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {
    private PriceInputContract.View view;

    private OrderRepository orderRepository;
    private UserRepository userRepository;

    private String orderUuid;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    private void showPriceUpdated(double price, String result) {
        view.finishWithPrice(this.orderUuid, price);
    }

    private void handleNetworkError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    /**
     * Any parse failure, such as '1.2.3' or '12a', gives 0, which confirmPrice then rejects as not
     * above zero. '0.5' parses to 0.5 and passes.
     */
    private double parsePrice(String price) {
        double money = 0;
        try {
            money = Double.valueOf(price);
        } catch (Exception e) {
            // Unparsable input is treated as 0
        }
        return money;
    }

    @Override public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * Three outcomes. Empty text shows the price_input_notice resource, a value of 0 or below
     * (including unparsable text) shows the 'amount must be greater than 0' toast, and anything
     * else starts the update request.
     */
    @Override public void confirmPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            view.toast(R.string.price_input_notice);
        } else {
            double money = parsePrice(price);
            if (money <= 0) {
                view.toast("金额必需大于0");
            } else {
                // Loading is shown on subscribe and hidden after either success or error, so it is
                // cleared whichever way the request ends.
                compositeSubscription.add(orderRepository.reqUpdateFare(orderUuid, money)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(result -> showPriceUpdated(money, result),
                                this::handleNetworkError));
            }
        }
    }

    @Override public String getOrderUuid() {
        return orderUuid;
    }
}
