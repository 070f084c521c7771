/*
 * Binds the views of the profile layout to MineFragment's fields and routes clicks on six rows to
 * its onClick, undoing all of this in unbind. ButterKnife.bind in the fragment reaches this class,
 * passing the fragment and its inflated root. The constructor looks up each id in the root, casts
 * it and stores it on the target. The six clickable rows are also kept here so that unbind can
 * detach their listeners. After unbind, the target and those references are null, and a second
 * unbind throws.
 */
package com.syrelio.driver.module.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept separately from the target's field because unbind nulls the target's fields first and
   * still needs this view to clear its listener.
   */
  private View mRlMyWalletView;

  private View mRlPassengersEvaluationView;

  private View mRlAssessStatisticalView;

  private View mRlMessageCenterView;

  private View mRlHelperCenterView;

  private View mRlSettingView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type. The
    // exception message names the field.
    target.mIvDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'mIvDriverAvatar'", CircleImageView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'mTvLicencePlate'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    // Clickable rows are looked up once, cast for the field and reused as the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'mRlMyWallet' and method 'onClick'");
    target.mRlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'mRlMyWallet'", RelativeLayout.class);
    mRlMyWalletView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's onClick with
    // the clicked view, whose id selects the destination.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation' and method 'onClick'");
    target.mRlPassengersEvaluation = Utils.castView(view, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation'", RelativeLayout.class);
    mRlPassengersEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'mRlAssessStatistical' and method 'onClick'");
    target.mRlAssessStatistical = Utils.castView(view, R.id.rl_assess_statistical, "field 'mRlAssessStatistical'", RelativeLayout.class);
    mRlAssessStatisticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'mRlMessageCenter' and method 'onClick'");
    target.mRlMessageCenter = Utils.castView(view, R.id.rl_message_center, "field 'mRlMessageCenter'", RelativeLayout.class);
    mRlMessageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'mRlHelperCenter' and method 'onClick'");
    target.mRlHelperCenter = Utils.castView(view, R.id.rl_helper_center, "field 'mRlHelperCenter'", RelativeLayout.class);
    mRlHelperCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    mRlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four fields have no click handling, so only their references are stored.
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mRlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvShareSlogan = Utils.findRequiredViewAsType(source, R.id.tv_share_slogan, "field 'mTvShareSlogan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is reported as an error instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvDriverAvatar = null;
    target.mTvDriverName = null;
    target.mTvLicencePlate = null;
    target.mTvCarType = null;
    target.mRlMyWallet = null;
    target.mRlPassengersEvaluation = null;
    target.mRlAssessStatistical = null;
    target.mRlMessageCenter = null;
    target.mRlHelperCenter = null;
    target.mRlSetting = null;
    target.mTvEvaluation = null;
    target.mRlShare = null;
    target.mTvShare = null;
    target.mTvShareSlogan = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listeners.
    mRlMyWalletView.setOnClickListener(null);
    mRlMyWalletView = null;
    mRlPassengersEvaluationView.setOnClickListener(null);
    mRlPassengersEvaluationView = null;
    mRlAssessStatisticalView.setOnClickListener(null);
    mRlAssessStatisticalView = null;
    mRlMessageCenterView.setOnClickListener(null);
    mRlMessageCenterView = null;
    mRlHelperCenterView.setOnClickListener(null);
    mRlHelperCenterView = null;
    mRlSettingView.setOnClickListener(null);
    mRlSettingView = null;

    // Clearing the target last marks this binding as used up.
    this.target = null;
  }
}
