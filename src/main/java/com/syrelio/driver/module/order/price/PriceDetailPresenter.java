/*
 * Loads fare data for one order and pushes it to PriceDetailContract.View. setOrderUuid must be
 * called before any load, because the realtime-fare, order-fare and fare-items loads each send
 * that uuid to OrderRepository. Each request runs through RxUtil.applySchedulers and joins the
 * compositeSubscription from BasePresenter. On success the OrderCostEntity goes to view.showCost;
 * on failure the error goes to showErrorWithLogout with the network-error message and the user
 * repository. Pricing rules are read directly from ConfigRepository.
 */
package com.syrelio.driver.module.order.price;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {
    private PriceDetailContract.View view;

    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private ConfigRepository configRepository;

    /**
     * Null until setOrderUuid runs, so a load started earlier passes null to the repository.
     */
    private String orderUuid;

    @Inject
    public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository,
                                ConfigRepository configRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    private void showCost(OrderCostEntity costEntity) {
        view.showCost(costEntity);
    }

    /**
     * All three error handlers make this same call and differ only in what they log afterwards.
     */
    private void handleNetworkError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }

    private void showOrderFare(OrderCostEntity costEntity) {
        view.showCost(costEntity);
        KLog.d("order", "" + getOrderUuid());
    }

    private void handleOrderError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
        KLog.d("order", "" + throwable.getLocalizedMessage());
    }

    private void showRealtimeFare(OrderCostEntity costEntity) {
        KLog.d("RealtimeFare", orderUuid);
        view.showCost(costEntity);
    }

    private void handleRealtimeError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
        KLog.d("RealtimeFare",
                throwable.getLocalizedMessage() + "," + orderUuid);
    }

    @Override public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override public String getOrderUuid() {
        return orderUuid;
    }

    @Override public void loadRealtimeFare() {
        // Subscribing starts the request at once. Keeping the subscription in
        // compositeSubscription ties it to that shared container, so unsubscribing the container
        // stops this request together with the others.
        compositeSubscription.add(
                orderRepository.getRealtimeFare(orderUuid)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::showRealtimeFare, this::handleRealtimeError));
    }

    /**
     * Same flow as the realtime load, but it calls orderFare and logs the uuid on success rather
     * than before showing.
     */
    @Override public void loadOrderFare() {
        compositeSubscription.add(
                orderRepository.orderFare(getOrderUuid())
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::showOrderFare, this::handleOrderError));
    }

    /**
     * Used on the non-special path. Results go straight to the view with no extra logging.
     */
    @Override public void loadFareItems() {
        compositeSubscription.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showCost, this::handleNetworkError));
    }

    /**
     * Returns whatever the config repository holds when called. The activity treats an empty value
     * as missing rules.
     */
    @Override public String getPriceRules() {
        return configRepository.getPriceRules();
    }
}
