/*
 * Wallet screen: builds its Dagger graph and binds its views, then asks the presenter for the
 * wallet and the first page of records, and the presenter answers through showWallet and
 * showRecords. The page field is shared between the load calls and showRecords, which treats page
 * 1 as a replacement of the list. Pull-to-refresh resets page to 1 and reloads both; load-more
 * increments page and fetches records only.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cynemex.utils.TypeUtils;
import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.wallet.dagger.DaggerWalletComponent;
import com.syrelio.driver.module.main.mine.wallet.dagger.WalletModule;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;
import com.syrelio.driver.util.Navigate;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的钱包: balance and withdrawal rule of the logged-in driver, a row to the bills, and the
 * withdrawal records (pull to refresh, more pages at the end of the list).
 */
public class WalletActivity extends BaseActivity implements WalletContract.View, RefreshViewListener {

    /**
     * Set by the inject call in onCreate and null until then.
     */
    @Inject
    WalletPresenter presenter;

    TextView tv_balance;
    TextView tv_poundage;
    ExRefreshView ex_refresh_view;
    WithdrawalRecordAdapter adapter;
    /**
     * Last page requested. It starts at 1, and showRecords reads it to decide whether to clear the
     * list.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Injection has to come before the presenter calls at the end of onCreate. WalletModule
        // hands this activity to the presenter as its view.
        DaggerWalletComponent.builder().appComponent(Application.getAppComponent())
                .walletModule(new WalletModule(this))
                .build().inject(this);

        tv_balance = findViewById(R.id.tv_balance);
        tv_poundage = findViewById(R.id.tv_poundage);
        findViewById(R.id.rl_bill).setOnClickListener(v -> Navigate.openStatistics(this));
        ex_refresh_view = findViewById(R.id.ex_refresh_view);
        ex_refresh_view.setRefreshListener(this);
        ex_refresh_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalRecordAdapter(this);
        ex_refresh_view.setAdapter(adapter);

        presenter.loadWallet();
        presenter.loadRecords(page);
    }

    @Override
    protected void onDestroy() {
        // The presenter's teardown runs before the activity's own onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWallet(MyWalletVO wallet) {
        tv_balance.setText(TypeUtils.formatMoney(wallet.balance));
        // No title means no commission on withdrawals.
        tv_poundage.setText(wallet.poundageTitle);
        tv_poundage.setVisibility(TextUtils.isEmpty(wallet.poundageTitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * Page 1 replaces the list; an empty page means no more records.
     */
    @Override
    public void showRecords(List<WithdrawaleRecordVO> records) {
        // Stops the refresh indicator for both refresh and load-more replies.
        ex_refresh_view.setRefreshing(false);
        // Relies on page still matching the request that produced these records: after a refresh
        // sets page to 1, that reply clears the old rows before adding.
        if (page == 1) {
            adapter.clear();
        }
        // An empty page ends load-more. For example, an empty page 3 leaves page at 3 and adds no
        // rows.
        if (records.isEmpty()) {
            ex_refresh_view.setNoMoreData(true);
        } else {
            adapter.addAll(records);
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the requests, so the reply to this refresh clears the list.
        page = 1;
        presenter.loadWallet();
        presenter.loadRecords(page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request: after page 1, the first load-more asks for page 2.
        page++;
        presenter.loadRecords(page);
    }
}
