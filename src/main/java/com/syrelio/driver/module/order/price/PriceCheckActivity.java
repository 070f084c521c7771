/*
 * Shows a finished order's fare breakdown and passenger details, and lets the driver confirm the
 * fare with a slide gesture. onCreate injects a PriceCheckPresenter with this activity as its view
 * and gives it the order id from the intent. Each onResume registers with EventBus and calls
 * presenter.onStart, which loads the fare, and the result comes back through showCost. A completed
 * slide calls confirmFare; success speaks a prompt, posts two SocketEvents and finishes. The back
 * key is ignored, and finish is called only after a successful confirmation.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.config.PositionType;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import com.syrelio.driver.module.order.price.dagger.PriceCheckModule;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.module.web.WebActivity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;
import com.syrelio.driver.widget.slide.SlideView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePalApplication;

public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {

    /**
     * The order id is always put in the intent, but the passenger only when it is non-null;
     * without it, onCreate reads null and showPassenger shows nothing.
     */
    public static void start(Context context, String orderUuid, PassengerVO passenger) {
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        if (passenger != null) {
            intent.putExtra(IConstants.PARAMS, passenger);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.iv_phone)
    ImageViewPlus mIvPhone;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule)
    TextViewPlus mTvRule;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.slide_view)
    SlideView mSlideView;

    @Inject
    PriceCheckPresenter presenter;
    /**
     * Created in onCreate; showCost relies on it, so the fare must not arrive before onCreate has
     * run.
     */
    PriceDetailAdapter adapter;
    PassengerVO passenger;
    /**
     * Overwritten in onCreate by getStringExtra, which gives null when the intent carries no order
     * id.
     */
    private String orderUuid = "";

    /**
     * Called from the slide listener; the presenter sends the confirmation and reports back
     * through showConfirmSuccess.
     */
    final void confirmFare() {
        presenter.confirmFare();
    }

    @Override
    public void showCost(OrderCostEntity cost) {
        // The formatted total is followed by the currency unit 元, and the cost items replace the
        // adapter's list.
        mTvPrice.setText(TypeUtils.formatMoney(cost.totalFare) + "元");
        adapter.setData(cost.costItems);
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        // A null passenger leaves the avatar and info text at their layout defaults.
        if (passenger != null) {
            if (!TextUtils.isEmpty(passenger.face)) {
                Glide.with(this)
                        .load(passenger.face)
                        .into(mIvAvatar);
            }
            String contact = passenger.getPassengerPhoneEnd();
            // The label is the prefix 尾号 followed by the phone ending, or empty when there is no
            // ending, so no bare prefix is shown.
            mTvInfo.setText(TextUtils.isEmpty(contact) ? "" : ("尾号" + contact));
        }
    }

    @Override
    public void showConfirmSuccess() {
        SpeechUtil.speak(this, "确认费用，您可继续接单了");
        // Both events are posted before finish, so subscribers learn of the confirmation even
        // though this screen closes right after.
        EventBus.getDefault().post(new SocketEvent(106, 3));
        EventBus.getDefault().post(new SocketEvent(108, 3, PositionType.SJQR, orderUuid));
        finish();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        ButterKnife.bind(this);
        // Injection has to happen before presenter is used a few lines below; the module receives
        // this activity as the contract view.
        DaggerPriceCheckComponent.builder()
                .setAppComponent(getAppComponent())
                .setPriceCheckModule(new PriceCheckModule(this))
                .build().inject(this);

        mHeadView.setLeftVisibility(false);
        orderUuid = getIntent().getStringExtra(IConstants.ORDER_UUID);
        // The presenter reads this id in loadFare, so it must be set here before onResume triggers
        // the first load.
        presenter.setOrderUuid(orderUuid);
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Opening the slider is the only path in this class to confirmFare.
        mSlideView.setOnSlideListener(new SlideView.SlideListener() {
            @Override
            public void onOpened() {
                confirmFare();
            }
        });

        passenger = (PassengerVO) getIntent().getSerializableExtra(IConstants.PARAMS);
        showPassenger(passenger);

        // For taxi builds the pricing-rule link is hidden.
        if (AppConfig.isTaxi()) {
            mTvRule.setVisibility(View.GONE);
            mTvRule.setEnabled(true);
        }
    }

    /**
     * One handler serves all three clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_error, R.id.iv_phone, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // The confirm button dismisses the dialog and then dials the contact_phone string
                // resource through the application context.
                new TwoSelectorDialog(this, "若您或乘客对费用有异议,可协商后联系客服进行修改。", null, "取消", "联系客服")
                        .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(ExSweetAlertDialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                PhoneUtils.callPhoneRes(LitePalApplication.getContext(), R.string.contact_phone);
                            }
                        }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).show();
                break;
            case R.id.iv_phone:
                // With no passenger an empty number is passed to callPhone.
                PhoneUtils.callPhone(LitePalApplication.getContext(),
                        passenger == null ? "" : TypeUtils.getValue(passenger.mobile));
                break;
            case R.id.tv_rule:
                String priceRules = presenter.getPriceRules();
                // The rule path from config is appended to the host string resource together with
                // the order id; for example host "h", rules "r?a=1" and id "u" give
                // "hr?a=1&orderUuid=u".
                String url = getResources().getString(R.string.host) + priceRules + "&orderUuid=" + orderUuid;
                // An empty rule path shows a toast and returns before WebActivity opens.
                if (TextUtils.isEmpty(priceRules)) {
                    toast("未获取到计价规则");
                    return;
                }
                WebActivity.start(this, url, "计价规则");
                break;
        }
    }

    /**
     * Delivered on the main thread and only while registered, that is, between onResume and
     * onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            // Type 3007 triggers a fresh fare query, which refreshes the price and item list
            // through showCost; other types are ignored.
            case 3007:{
                // 查询一次费用
                presenter.loadFare();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregister in onPause. presenter.onStart reloads the
        // fare each time the screen resumes.
        EventBus.getDefault().register(PriceCheckActivity.this);
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here keeps events from reaching a paused screen; presenter.onDestroy runs
        // on every pause, and onStart runs again on the next resume.
        EventBus.getDefault().unregister(PriceCheckActivity.this);
        presenter.onDestroy();
    }

    /**
     * super is not called, so pressing back does nothing.
     */
    @Override
    public void onBackPressed() {
        // disable back key
    }
}
