/*
 * Shows the fare of one order and lets the driver pick how the passenger pays. start() puts the
 * order uuid and price in the intent. onCreate binds the views, injects the presenter with this
 * activity as its view, gives it the uuid and registers it for pay events; onDestroy undoes the
 * registration. Clicks go to the presenter, and its answers come back through the four view
 * callbacks, which show a message and close the screen on success.
 */
package com.syrelio.driver.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import com.syrelio.driver.module.order.pay.dagger.OrderPayModule;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import javax.inject.Inject;

/**
 * 收款: the fare of one order, taken in cash, from the passenger's balance, by WeChat or by Alipay.
 */
public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    /**
     * The uuid and price travel as intent extras under IConstants keys, and onCreate reads them
     * back with the same keys.
     */
    public static void start(Context context, String orderUuid, double price) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        intent.putExtra(IConstants.PRICE, price);
        context.startActivity(intent);
    }

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @Inject
    OrderPayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // Injection must come before the presenter calls below; OrderPayModule receives this
        // activity as the presenter's view.
        DaggerOrderPayComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new OrderPayModule(this))
                .build().inject(this);

        presenter.setOrderUuid(getIntent().getStringExtra(IConstants.ORDER_UUID));
        // A missing price extra falls back to 0, which is still formatted and shown.
        mTvPrice.setText(TypeUtils.formatMoney(getIntent().getDoubleExtra(IConstants.PRICE, 0)) + "元");
        presenter.register();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops pay events from reaching a presenter whose view is being
        // destroyed.
        presenter.unregister();
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tv_pay_cash, R.id.tv_pay_wechat, R.id.tv_pay_balance, R.id.tv_pay_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_cash:
                presenter.payByCash();
                break;
            case R.id.tv_pay_wechat:
                presenter.payByWechat();
                break;
            case R.id.tv_pay_balance:
                presenter.payByBalance();
                break;
            case R.id.tv_pay_alipay:
                presenter.payByAlipay();
                break;
        }
    }

    @Override
    public void startWechatPay(WxpayInfo info) {
        // The request's fields are copied one for one from the WxpayInfo the presenter obtained.
        // The outcome arrives later as a PayEvent handled by the presenter, not as a return value.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.wechatId);
        api.registerApp(AppConfig.wechatId);
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.packageValue = info.packageValue;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        req.sign = info.sign;
        api.sendReq(req);
    }

    @Override
    public void onPaySuccess() {
        toast(R.string.order_pay_success);
        finish();
    }

    @Override
    public void onPayFailure() {
        toast(R.string.order_pay_unpaid);
    }

    @Override
    public void onPayPending() {
        toast(R.string.order_pay_waiting);
    }
}
