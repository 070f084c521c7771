/*
 * The screen builds its Dagger component in onCreate, passing itself as the view, then gives the
 * presenter the order id from the intent. The presenter is started in onResume and torn down in
 * onPause, so it runs only while the screen is in the foreground. It answers through the View
 * callbacks, which fill the description and the single-choice reason list. Submitting sends the
 * checked reason's text, or null when nothing is checked.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import com.syrelio.driver.module.order.cancel.dagger.OrderCancelModule;
import com.syrelio.driver.module.vo.CancelDesVO;

import java.util.List;

import javax.inject.Inject;

/**
 * 取消订单: the cancel description, the reasons to choose from, and the cancel itself.
 */
public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {

    /**
     * The order id travels under IConstants.ORDER_UUID and onCreate hands it to the presenter, so
     * a start without it gives the presenter null.
     */
    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.list_reason)
    ListView mListReason;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Inject
    OrderCancelPresenter presenter;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        ButterKnife.bind(this);
        // Injection must come before the presenter calls below, since presenter stays null until
        // inject runs.
        DaggerOrderCancelComponent.builder()
                .setAppComponent(getAppComponent())
                .setOrderCancelModule(new OrderCancelModule(this))
                .build().inject(this);

        presenter.setOrderId(getIntent().getStringExtra(IConstants.ORDER_UUID));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice);
        mListReason.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListReason.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onDestroy();
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        int position = mListReason.getCheckedItemPosition();
        // With no row checked, null is passed instead of a reason, leaving the presenter to decide
        // what a cancel without a reason means.
        presenter.cancelOrder(position == ListView.INVALID_POSITION ? null : adapter.getItem(position));
    }

    @Override
    public void onCancelSuccess(String orderId) {
        toast(R.string.order_cancel_success);
        finish();
    }

    @Override
    public void showCancelDescription(CancelDesVO description) {
        if (description != null) {
            mTvDescription.setText(description.content);
        }
    }

    @Override
    public void showCancelReasons(List<String> reasons) {
        // clearChoices runs first so an old checked position does not carry over to a new,
        // possibly shorter, reason list.
        mListReason.clearChoices();
        adapter.clear();
        adapter.addAll(reasons);
    }
}
