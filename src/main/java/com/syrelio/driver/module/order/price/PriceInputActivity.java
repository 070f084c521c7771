/*
 * Lets the driver enter a fare amount for an order and submit it. The screen shows the passenger's
 * avatar and phone ending from a PassengerVO in the Intent and offers a call button. The confirm
 * button is enabled only while the price field has text. Confirming hands the trimmed text to
 * PriceInputPresenter, which validates and uploads it, then calls finishWithPrice to post an
 * OrderEvent on the default EventBus and close the screen. Back press is ignored and the header's
 * left button is hidden, so the screen closes only through a successful submit.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceInputComponent;
import com.syrelio.driver.module.order.price.dagger.PriceInputModule;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.util.PointFilter;
import com.syrelio.driver.widget.ImageViewPlus;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {
    @BindView(R.id.head_view) HeadView mHeadView;
    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_info) TextView mTvInfo;
    @BindView(R.id.iv_phone) ImageViewPlus mIvPhone;
    @BindView(R.id.et_price) EditText mEtPrice;
    @BindView(R.id.tv_check) TextView mTvCheck;

    @Inject PriceInputPresenter presenter;

    PassengerVO passenger;

    /**
     * passenger may be null. In that case no PARAMS extra is added and the screen shows no
     * passenger details.
     */
    public static void start(Context context, String orderUuid, PassengerVO passenger) {
        Intent intent = new Intent(context, PriceInputActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        if (passenger != null) {
            intent.putExtra(IConstants.PARAMS, passenger);
        }
        context.startActivity(intent);
    }

    /**
     * The avatar is loaded only for a non-empty face URL. The info line reads 'ending' plus the
     * phone tail, or stays empty when there is no tail.
     */
    @Override public void showPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            String face=passengerVO.face;
            if(!TextUtils.isEmpty(face)){
                Glide.with(this)
                        .load(face)
                        .into(mIvAvatar);
            }
            String tailPhone = passengerVO.getPassengerPhoneEnd();
            mTvInfo.setText(TextUtils.isEmpty(tailPhone) ? "" : "尾号" + tailPhone);
        }
    }

    @Override public void finishWithPrice(String orderUuid, double price) {
        // The event is posted before finish, so subscribers get the uuid and confirmed amount even
        // though this screen closes right after.
        EventBus.getDefault().post(new OrderEvent(1, orderUuid, price));

        finish();
    }

    @Override public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override public boolean shouldSkipLoading() {
        return false;
    }

    @OnClick({R.id.iv_phone, R.id.tv_check}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // With no passenger an empty number is dialed; otherwise
                // TypeUtils.getValue(passenger.mobile) supplies it. The call goes through the
                // LitePal application context rather than this activity.
                PhoneUtils.callPhone(LitePalApplication.getContext(),
                        ((passenger == null) ? ""
                            : TypeUtils.getValue(passenger.mobile)));
                break;
            case R.id.tv_check:
                // Trimming turns input of only spaces into an empty string, which gets the
                // empty-price notice.
                presenter.confirmPrice(mEtPrice.getEditableText().toString().trim());
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_input);
        ButterKnife.bind(this);
        DaggerPriceInputComponent.builder()
                .appComponent(getAppComponent())
                .priceInputModule(new PriceInputModule(this))
                .build()
                .inject(this);

        mHeadView.setLeftVisibility(false);
        // setFilters replaces any input filters the EditText already had with this single one.
        mEtPrice.setFilters(new InputFilter[] { new PointFilter() });

        // The uuid must reach the presenter before any confirm, because confirmPrice sends it with
        // the fare update.
        presenter.setOrderUuid(getIntent().getStringExtra(IConstants.ORDER_UUID));
        passenger = (PassengerVO) getIntent().getSerializableExtra(IConstants.PARAMS);
        showPassenger(passenger);
    }

    @OnTextChanged(R.id.et_price)
    public void onText(CharSequence text){
            mTvCheck.setEnabled(text.length()>0);
    }
}
