/*
 * Fragment that lists the driver's orders in an ExRefreshView. onAttach builds the Dagger
 * component with this fragment as the view, onCreateView sets up the adapter, and the presenter
 * does the loading. Refresh, load-more and tap callbacks are forwarded to the presenter, which
 * reports back through this class's View methods.
 */
package com.syrelio.driver.module.order.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.adapter.OnClickListener;
import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.order.list.dagger.DaggerOrdreListComponent;
import com.syrelio.driver.module.order.list.dagger.OrderListModule;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.util.Navigate;

import java.util.List;

import javax.inject.Inject;

/**
 * 订单列表: the driver's orders, page by page, with pull to refresh; a tap opens the order.
 */
public class OrderListFragment extends BaseFragment implements OrderListContract.View,
    RefreshViewListener, OnClickListener {

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.refresh)
    ExRefreshView mRefresh;

    @Inject
    OrderListPresenter mPresenter;

    OrderListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onCreateView reads mPresenter; the module is given
        // this fragment.
        DaggerOrdreListComponent.builder().appComponent(getAppComponent())
            .module(new OrderListModule(this)).build().injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new OrderListAdapter(getContext(), R.layout.item_order_list);
        // The driver type is read once each time the view is created; a later change reaches the
        // adapter only when the view is rebuilt.
        adapter.setDriverType(mPresenter.getDriverType());
        adapter.setOnClickListener(this);
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh.setAdapter(adapter);
        mRefresh.setRefreshListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started on every resume and stopped on every pause, not once per
        // fragment lifetime.
        mPresenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onDestroy();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadNextPage();
    }

    @Override
    public void onClick(int position, View view, Object item) {
        // The item is cast to OrderSummaryVO, so the adapter must hold only those; the presenter
        // gets just its uuid.
        mPresenter.loadOrderDetail(((OrderSummaryVO) item).uuid);
    }

    @Override
    public void showOrders(List<OrderSummaryVO> orders) {
        // Replaces the list and re-enables load more, since a fresh first page may have more pages
        // behind it; an empty list shows the empty label.
        adapter.clear();
        adapter.addAll(orders);
        mRefresh.setNoMoreData(false);
        mTvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMoreOrders(List<OrderSummaryVO> orders) {
        adapter.addAll(orders);
        // An empty page is taken as the end: load more stays off until the next showOrders, while
        // a non-empty page leaves it on.
        if (orders.isEmpty()) {
            mRefresh.setNoMoreData(true);
        }
    }

    /**
     * Called after every load of the first page, so it ends the refresh spinner.
     */
    @Override
    public void finishRefresh() {
        mRefresh.setRefreshing(false);
    }

    /**
     * Called after every load of a later page, so it ends the load more.
     */
    @Override
    public void finishLoadMore() {
        // Uses the same setRefreshing(false) call as finishRefresh.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showCompletedOrderDetail(String orderUuid) {
        // Completed and ongoing orders open different screens through Navigate, both using
        // getContext().
        Navigate.toOrderDetail(getContext(), orderUuid);
    }

    @Override
    public void showOngoingOrderDetail(String orderUuid) {
        Navigate.openOrderOngoing(getContext(), orderUuid);
    }

    /**
     * The presenter has shown the error already.
     */
    @Override
    public void showOrderDetailError() {
    }
}
