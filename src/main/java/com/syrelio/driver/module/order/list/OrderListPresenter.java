/*
 * Loads paged order summaries and single order details and passes the results to the view.
 * Starting the presenter loads page 1, and loadNextPage asks for the stored page plus one. Each
 * request's subscription goes into the shared compositeSubscription. page changes only on success,
 * so a failed load-more retries the same next page.
 */
package com.syrelio.driver.module.order.list;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {
    /**
     * 当前页
     */
    int page = 1;

    OrderListContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        super();
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    /**
     * Page 1 or lower replaces the list, and higher pages append. For example, with page at 2,
     * loadNextPage requests 3, and on success the orders are appended and 3 is stored.
     */
    private void handleOrderList(int page, List orders) {
        this.page = page;
        if (this.page <= 1) {
            view.showOrders(orders);
        } else {
            view.showMoreOrders(orders);
        }
    }

    /**
     * Called after success or error alike. It ends the refresh indicator for page 1 or below and
     * the load-more indicator otherwise.
     */
    private void updateLoadState(int page) {
        if (page <= 1) {
            view.finishRefresh();
        } else {
            view.finishLoadMore();
        }
    }

    private void handleListError(Throwable e) {
        showErrorWithLogout(e, R.string.network_error, view, userRepository);
    }

    /**
     * Ongoing orders open the ongoing detail view and all others open the completed one, both
     * keyed by uuid.
     */
    private void handleOrderDetail(OrderEntity order) {
        if (order.isOrderOngoing()) {
            view.showOngoingOrderDetail(order.uuid);
        } else {
            view.showCompletedOrderDetail(order.uuid);
        }
    }

    private void handleNetworkError(Throwable e) {
        showErrorWithLogout(e, R.string.network_error, view, userRepository);
        view.showOrderDetailError();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadFirstPage();
    }

    @Override
    public void loadOrderList(int page) {
        // Null entries are dropped before mapping, so the view may receive fewer items than the
        // repository returned.
        compositeSubscription.add(orderRepository.reqOrderList(page)
                .flatMapIterable(list -> list)
                .filter(order -> order != null)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> updateLoadState(page))
                .subscribe(res -> handleOrderList(page, res), this::handleListError));


    }

    @Override
    public void loadOrderDetail(String orderUuid) {
        // Progress shows on subscribe and hides after terminate, covering both success and
        // failure.
        compositeSubscription.add(orderRepository.reqOrderDetail(orderUuid, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .doAfterTerminate(this::hideProgress)
                .subscribe(this::handleOrderDetail, this::handleNetworkError));
    }

    @Override
    public int getDriverType() {
        return userRepository.getDriverType();
    }

    public void loadFirstPage() {
        loadOrderList(1);
    }

    public void loadNextPage() {
        loadOrderList(page + 1);
    }

    final void showProgress() {
        this.view.showLoadingView(true);
    }

    final void hideProgress() {
        this.view.hideLoadingView();
    }
}
