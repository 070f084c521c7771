/*
 * Drives the duty screen. Taps on the on-duty and off-duty buttons go to an injected presenter,
 * which calls back into this fragment to swap the buttons, spin or stop the background and open
 * the order popup. The presenter is built in onAttach from a component given this fragment as its
 * view, so it exists before onCreateView registers it on the event bus. Event-bus registration
 * follows the view's life, while the presenter's start and stop calls follow resume and pause.
 * dutyOn mirrors the last show call so the presenter can query it.
 */
package com.syrelio.driver.module.main.duty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.module.main.duty.dagger.DaggerDutyComponent;
import com.syrelio.driver.module.main.duty.dagger.DutyModule;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.RotateImageView;

import javax.inject.Inject;

/**
 * The going on and off duty button below the main screen's pages, with the settings button. While
 * on duty the background turns and the off-duty button shows; off duty, the on-duty button shows.
 */
public class DutyFragment extends BaseFragment implements DutyContract.View {

    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_off_duty)
    TextView mTvOffDuty;
    @BindView(R.id.iv_bg)
    RotateImageView mIvBg;
    @BindView(R.id.tv_on_duty)
    TextView mTvOnDuty;

    @Inject
    DutyPresenter presenter;

    /**
     * Set only by showOnDutyView and showOffDutyView; it is false until the first of them runs.
     */
    private boolean dutyOn;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateView, because that method uses the
        // presenter right away.
        DaggerDutyComponent.builder().appComponent(getAppComponent())
                .dutyModule(new DutyModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_duty, container, false);
        ButterKnife.bind(this, rootView);
        // Stays registered while the screen is paused: pushes still reach an on-duty driver.
        presenter.registerEventBus();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView; a fragment whose view is recreated goes
        // through both again.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's onDestroy runs on every pause and onStart on every resume, so the pair
        // can run many times over the fragment's life.
        presenter.onDestroy();
    }

    @OnClick({R.id.tv_setting, R.id.tv_off_duty, R.id.tv_on_duty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_on_duty:
                presenter.goOnDuty();
                break;
            case R.id.tv_off_duty:
                presenter.goOffDuty();
                break;
            case R.id.tv_setting:
                Navigate.openSetting(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void showPushContent(SocketPushContent content) {
    }

    /**
     * Opens the order popup; isNew marks an order given to this driver (dispatched or reassigned).
     */
    @Override
    public void showOrderPopup(String orderUuid, boolean isNew) {
        Intent intent = new Intent(getContext(), OrderPopupActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        intent.putExtra(IConstants.IS_RESSIGN, isNew);
        startActivity(intent);
    }

    @Override
    public void showOnDutyView() {
        dutyOn = true;
        mTvOnDuty.setVisibility(View.GONE);
        mTvOffDuty.setVisibility(View.VISIBLE);
        mIvBg.startRotate();
    }

    @Override
    public void setDutyEnabled(boolean enabled) {
        // Both buttons are set, whichever one is visible, so the hidden one is already in the same
        // state when the views swap.
        mTvOnDuty.setEnabled(enabled);
        mTvOffDuty.setEnabled(enabled);
    }

    @Override
    public void showOffDutyView() {
        dutyOn = false;
        mTvOffDuty.setVisibility(View.GONE);
        mTvOnDuty.setVisibility(View.VISIBLE);
        mIvBg.stopRotate();
    }

    @Override
    public boolean isDutyOn() {
        return dutyOn;
    }
}
