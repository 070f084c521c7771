/*
 * Presenter for the complaint screen: onStart first asks whether the order has a complaint, then
 * asks for the reason texts, and complain sends a complaint and then queries the result again.
 * Each request is kept in compositeSubscription from BasePresenter, runs through
 * RxUtil.applySchedulers and passes failures to onError.
 */
package com.syrelio.driver.module.order.complain;

import android.text.TextUtils;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * Loads the complaint reasons and whether the order was complained about, and sends a complaint.
 */
public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    OrderComplainContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    /**
     * Null until setOrderUuid is called; it is passed to the repository as it is.
     */
    String orderUuid;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view, OrderRepository orderRepository,
                                  UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadComplainResult();
        loadComplainReasons();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void loadComplainReasons() {
        // toList gathers the value of each reason entity into one List<String>, emitted once the
        // source completes; an empty response gives an empty list.
        compositeSubscription.add(userRepository.reqComplainMsg()
                .flatMapIterable(list -> list)
                .map(entity -> entity.value)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showComplainReasons, this::onError));
    }

    @Override
    public void loadComplainResult() {
        compositeSubscription.add(orderRepository.isComplain(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showComplainResult, this::onError));
    }

    @Override
    public void complain(String reason, String content) {
        // TextUtils.isEmpty also covers null; content is not checked and may be empty.
        if (TextUtils.isEmpty(reason)) {
            showToast(R.string.order_complain_reason);
            return;
        }
        compositeSubscription.add(orderRepository.reqComplainOrder(orderUuid, reason, content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> onComplained(), this::onError));
    }

    private void onComplained() {
        // The view is told first, then isComplain is queried again for the same order.
        view.onComplainSuccess();
        loadComplainResult();
    }

    private void onError(Throwable throwable) {
        showErrorWithLogout(throwable, R.string.network_error, view, userRepository);
    }
}
