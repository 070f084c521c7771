/*
 * Works like the cancel screen: onCreate injects a presenter with this activity as the view and
 * gives it the order id, onResume starts the presenter and onPause tears it down. The presenter
 * answers through three callbacks, which fill the reason list, show an existing complaint and
 * confirm a new one. The submit click sends the checked reason, or null, together with the free
 * text.
 */
package com.syrelio.driver.module.order.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import com.syrelio.driver.module.order.complain.dagger.OrderComplainModule;

import java.util.List;

import javax.inject.Inject;

/**
 * 投诉: whether the order was complained about, the reasons, and the complaint sent.
 */
public class OrderComplainActivity extends BaseActivity implements OrderComplainContract.View {

    /**
     * The order id goes under IConstants.ORDER_UUID and reaches the presenter through setOrderUuid
     * in onCreate.
     */
    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderComplainActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.list_reason)
    ListView mListReason;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Inject
    OrderComplainPresenter presenter;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        ButterKnife.bind(this);
        DaggerOrderComplainComponent.builder()
                .setAppComponent(getAppComponent())
                .setOrderComplainModule(new OrderComplainModule(this))
                .build().inject(this);

        // Called after inject, which is what assigns presenter; any earlier call would find it
        // null.
        presenter.setOrderUuid(getIntent().getStringExtra(IConstants.ORDER_UUID));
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
        // Paired with onStart in onResume, so each pause and resume stops and starts the presenter
        // again.
        presenter.onDestroy();
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        int position = mListReason.getCheckedItemPosition();
        // The free text is sent untrimmed and may be empty; with no reason checked, null is sent
        // for the reason.
        presenter.complain(position == ListView.INVALID_POSITION ? null : adapter.getItem(position),
                mEtContent.getText().toString());
    }

    @Override
    public void showComplainReasons(List<String> reasons) {
        // Clearing choices first stops an old checked index from pointing at a different reason
        // after the list is refilled.
        mListReason.clearChoices();
        adapter.clear();
        adapter.addAll(reasons);
    }

    /**
     * An order already complained about shows the complaint and takes no other.
     */
    @Override
    public void showComplainResult(ComplainResultEntity result) {
        // Only isComplain equal to 1 counts as complained; a null result or any other value hides
        // the result text and leaves submit enabled.
        boolean complained = result != null && result.isComplain == 1;
        mTvResult.setVisibility(complained ? View.VISIBLE : View.GONE);
        if (complained) {
            // The complaint's contents are formatted into the order_complain_done string.
            mTvResult.setText(getString(R.string.order_complain_done, result.contents));
        }
        mTvSubmit.setEnabled(!complained);
    }

    @Override
    public void onComplainSuccess() {
        // The screen stays open after success, whereas the cancel screen finishes.
        toast(R.string.order_complain_success);
    }
}
