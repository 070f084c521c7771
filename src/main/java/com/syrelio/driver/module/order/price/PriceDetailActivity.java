/*
 * Shows the fare breakdown for one order: a total, a list of cost items and a link to a
 * pricing-rules web page. The screen opens with either a ready OrderCostEntity or only a price and
 * a realtime flag. onCreate first shows what the Intent carries, then asks the injected
 * PriceDetailPresenter for fresh data, which comes back through showCost. AppConfig.isSpecial()
 * and the realtime flag decide which load runs. The order uuid read in onCreate is shared with the
 * presenter and appended to the rules URL.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import com.syrelio.driver.module.order.price.dagger.PriceDetailModule;
import com.syrelio.driver.module.web.WebActivity;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

import java.io.Serializable;

import javax.inject.Inject;

public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule) TextViewPlus mTvRule;
    @BindView(R.id.iv_close) ImageViewPlus mIvClose;

    @Inject PriceDetailPresenter presenter;

    PriceDetailAdapter adapter;

    private String orderUuid = "";

    /**
     * Sends the full cost entity as a Serializable extra, and onCreate shows it as-is on first
     * render. costEntity must not be null, because its totalFare is read for the log line before
     * the activity starts.
     */
    public static void startWithEntity(Context context, String orderUuid,
                                       OrderCostEntity costEntity) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        intent.putExtra(IConstants.PARAMS, costEntity);
        Log.i("order--", "orderUuid:" + orderUuid + ",totalFare:" + costEntity.totalFare);
        context.startActivity(intent);
    }

    /**
     * Sends only a total and the realtime flag. With no PARAMS extra, onCreate builds a new
     * OrderCostEntity and sets only its totalFare from PRICE. The flag, stored under CONFIG, picks
     * the realtime or order-fare load on the special path.
     */
    public static void startWithPrice(Context context, String orderUuid,
                                      boolean realtimeFare,double price) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        intent.putExtra(IConstants.CONFIG, realtimeFare);
        intent.putExtra(IConstants.PRICE, price);
        context.startActivity(intent);
    }

    @Override
    public void showCost(OrderCostEntity cost) {
        if (cost != null) {
            mTvPrice.setText(TypeUtils.formatMoney(cost.totalFare) + "元");
            adapter.setData(cost.costItems);
        }
    }

    @Override
    public boolean shouldSkipLoading() {
        return false;
    }

    @OnClick({R.id.iv_close, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_rule:
                String priceRules = presenter.getPriceRules();
                // The URL is the host string resource, then the rules value from config, then the
                // order uuid joined with '&' as one more query parameter.
                String uri = getResources().getString(R.string.host)+priceRules + "&orderUuid=" + orderUuid;
                Log.i("url--", "" + uri);
                // An empty or null rules value shows a 'pricing rules not obtained' toast and
                // opens no page.
                if (TextUtils.isEmpty(priceRules)) {
                    toast("未获取到计价规则");
                    break;
                }
                WebActivity.start(this, uri, "计价规则");
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        // The view fields and presenter are filled here, and both must be ready before the
        // presenter and views are used below.
        ButterKnife.bind(this);
        DaggerPriceDetailComponent.builder()
            .appComponent(getAppComponent())
            .priceDetailModule(new PriceDetailModule(this))
            .build()
            .inject(this);

        // If the extra is missing this becomes null, replacing the empty-string default, and that
        // null reaches the presenter and the rules URL.
        orderUuid = getIntent().getStringExtra(IConstants.ORDER_UUID);
        presenter.setOrderUuid(orderUuid);
        // The adapter must exist before showCost runs below, because showCost calls
        // adapter.setData.
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // When PARAMS holds an entity it is shown directly. Otherwise a fresh entity carries only
        // the PRICE extra, which defaults to 0.
        Serializable data = getIntent().getSerializableExtra(IConstants.PARAMS);
        OrderCostEntity costEntity = new OrderCostEntity();
        if (data != null) {
            costEntity = (OrderCostEntity) data;
        } else {
            costEntity.totalFare = getIntent().getDoubleExtra(IConstants.PRICE, 0);
        }
        showCost(costEntity);
        boolean realtimeFare = getIntent().getBooleanExtra(IConstants.CONFIG, false);
        // Special mode picks the realtime or order-fare load from the flag and keeps the rules
        // link. Every other mode loads fare items and hides and disables the rules link, so a
        // click cannot reach the tv_rule branch there.
        if (AppConfig.isSpecial()) {
            if (realtimeFare) {
                presenter.loadRealtimeFare();
            } else {
                presenter.loadOrderFare();
            }
        } else {
            presenter.loadFareItems();
            mTvRule.setVisibility(View.GONE);
            mTvRule.setEnabled(false);
        }
    }

    /**
     * presenter.onStart runs on every resume, and the matching presenter.onDestroy call is in
     * onStop.
     */
    @Override protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
        presenter.onDestroy();
    }
}
