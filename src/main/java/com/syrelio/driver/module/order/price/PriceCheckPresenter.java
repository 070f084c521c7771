/*
 * Loads and confirms the fare for one order and passes the results to the view. The order id set
 * by setOrderUuid is used by both requests; each request runs through RxUtil.applySchedulers and
 * is added to compositeSubscription. A fare goes to view.showCost, a confirmation to
 * view.showConfirmSuccess, and a failure to showErrorWithLogout with the network_error message.
 */
package com.syrelio.driver.module.order.price;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 计价预览控制类
 */
public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {

    private PriceCheckContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private ConfigRepository configRepository;

    /**
     * Stays null until setOrderUuid is called, and the requests use whatever value it holds when
     * they start.
     */
    private String orderUuid;

    @Inject
    public PriceCheckPresenter(PriceCheckContract.View view,
                               OrderRepository orderRepository,
                               UserRepository userRepository,
                               ConfigRepository configRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;

    }

    private void showCost(OrderCostEntity cost) {
        view.showCost(cost);
    }

    private void showConfirmSuccess(String result) {
        view.showConfirmSuccess();
    }

    private void handleNetworkError(Throwable throwable) {
        // Both error paths pass the same message resource and userRepository to
        // showErrorWithLogout.
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    private void handleConfirmError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 默认加载
        loadFare();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void loadFare() {
        // Each call adds a new subscription; a fare that arrives later simply replaces the view's
        // data again.
        compositeSubscription.add(orderRepository.orderFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showCost, this::handleNetworkError));
    }

    @Override
    public void confirmFare() {
        compositeSubscription.add(orderRepository.confirmFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showConfirmSuccess, this::handleConfirmError));
    }

    @Override
    public String getPriceRules() {
        return configRepository.getPriceRules();
    }

}
