/*
 * Shows a paged list of bill records with a period total, filtered by a type tab and by a single
 * date or date range picked on SwitchTable. Tab, date, refresh and scroll-to-end events each build
 * a request from the shared fields page, dateMode, startDate, endDate and billType and call
 * presenter.loadBills, and the presenter answers through showBills. loadMoreFlag decides whether
 * that answer replaces or extends the adapter's rows, so the tab and date paths clear the adapter
 * themselves and set page back to 1.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.dagger.BillModule;
import com.syrelio.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import com.syrelio.driver.module.vo.BillVO;
import com.syrelio.driver.widget.SwitchTable;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.XScrollView;

import javax.inject.Inject;

public class BillActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BillContract.View, SwitchTable.DateListener, XScrollView.XScrollViewListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_switch)
    TextViewPlus tv_switch;
    @BindView(R.id.switch_table)
    SwitchTable switch_table;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    LinearLayoutManager layoutManager;
    String startDate;
    String endDate;
    @Inject
    BillPresenter presenter;
    BillRecordAdapter adapter;
    /**
     * modeWeek and modeMonth are the dateMode values sent to loadBills; the three type strings are
     * the billType values for tab positions 0, 1 and 2.
     */
    final int modeWeek = 0;
    final int modeMonth = 1;
    final String  typeAll ="0";
    final String  typeIncome ="1";
    final String  typeSpending ="2";
    /**
     * page starts at 1 and each reset sets it back to 1, while loadMore increments it before
     * requesting, so the second scroll-to-end after a reset asks for page 3.
     */
    int page = 1;
    int dateMode = modeWeek;
    String billType = typeAll;

    /**
     * Must run after ButterKnife.bind because it dereferences the bound views, and it creates the
     * adapter that the tab and date callbacks later clear.
     */
    private void initView() {
        scroll_view.setXScrollViewListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.all)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.income)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.spending)));
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order of the addTab calls above; any other position leaves
                // billType unchanged but still reloads.
                switch (tab.getPosition()) {
                    case 0:
                        billType = typeAll;
                        break;
                    case 1:
                        billType = typeIncome;
                        break;
                    case 2:
                        billType = typeSpending;
                        break;
                }
                // The list is cleared here, not in showBills, because loadMoreFlag may still be
                // modeLoadMore from an earlier loadMore. Without this, rows of the new type would be
                // appended to the old ones.
                adapter.clear();
                page = 1;
                showLoadingView(false);
                presenter.loadBills(page, dateMode, startDate, endDate, billType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        switch_table.setDateListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new BillRecordAdapter(this);
        recycler_view.setAdapter(adapter);
        // The list sits inside scroll_view, whose listener (set above) triggers loadMore.
        recycler_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDateSelected(TextView targetView, String date) {
        adapter.clear();
        page = 1;
        dateMode = modeWeek;
        startDate = date;
        endDate = startDate;
        showLoadingView(false);
        presenter.loadBills(page, dateMode, startDate, endDate, billType);
    }

    @Override
    public void onDateRangeSelected(TextView targetView, String startDate, String endDate) {
        adapter.clear();
        page = 1;
        dateMode = modeMonth;
        this.startDate = startDate;
        this.endDate = endDate;
        showLoadingView(false);
        presenter.loadBills(page, dateMode, startDate, endDate, billType);
    }

    @Override
    public void showBills(BillVO bill) {
        hideLoadingView();
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.stopLoadMore();
        // TextUtils.isEmpty treats null and "" alike, so a missing total is shown as 0.0.
        if (!TextUtils.isEmpty(bill.total)) {
            switch_table.getTitleView().setText(bill.total);
        } else {
            switch_table.getTitleView().setText("0.0");
        }
        if (bill.bills != null && bill.bills.size() > 0) {
            // The list is replaced only while loadMoreFlag is modeRefresh, and only onRefresh sets
            // it back. Other reloads must clear the adapter themselves.
            if (loadMoreFlag == modeRefresh)
                adapter.clear();
            adapter.addAll(bill.bills);

        } else {
            // An empty answer while loading more keeps the rows already shown and only tells
            // scroll_view there is no more data; while refreshing it empties the list.
            if (loadMoreFlag == modeRefresh)
                adapter.clear();
            scroll_view.noMoreData();
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Only loadMore sets modeLoadMore and only onRefresh sets modeRefresh; showBills reads the
     * flag but never changes it.
     */
    final int modeRefresh = 0;
    final int modeLoadMore = 1;
    int loadMoreFlag = modeRefresh;

    @Override
    public void loadMore() {
        // page moves before the request, so from page 1 this call asks for page 2.
        loadMoreFlag = modeLoadMore;
        page++;
        presenter.loadBills(page, dateMode, startDate, endDate, billType);
    }


    @OnClick(R.id.tv_switch)
    public void onClick(View v) {
        // Toggling changes only the label and the SwitchTable mode and sends no request; dateMode
        // is overwritten again by whichever date callback fires next.
        switch (v.getId()) {
            case R.id.tv_switch:
                if (dateMode == modeWeek) {
                    dateMode = modeMonth;
                    tv_switch.setText(getResources().getString(R.string.switch_month));
                    switch_table.setMode(SwitchTable.MODE_MONTH);
                } else {
                    dateMode = modeWeek;
                    tv_switch.setText(getResources().getString(R.string.switch_week));
                    switch_table.setMode(SwitchTable.MODE_WEEK);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        initView();
        // Injection comes after initView but before the first loadBills; presenter stays null
        // until this line, so nothing may trigger a load earlier.
        DaggerBillComponent.builder().appComponent(Application.getAppComponent()).billModule(new BillModule(this)).build().inject(this);
        // The first request uses the SwitchTable's current month as both bounds while dateMode is
        // still modeWeek.
        startDate = switch_table.getMonth();
        endDate = startDate;
        showLoadingView(false);
        presenter.loadBills(page, dateMode, startDate, endDate, billType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's teardown runs after the activity's own.
        presenter.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Unlike the tab and date paths, refresh does not clear the adapter or show the loading
        // view; the old rows stay visible under the swipe spinner until showBills replaces them
        // because of modeRefresh.
        loadMoreFlag = modeRefresh;
        page = 1;
        presenter.loadBills(page, dateMode, startDate, endDate, billType);
    }
}
