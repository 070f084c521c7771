/*
 * ButterKnife binding for DutyFragment. The constructor finds four views by id in source, stores
 * them in the fragment's fields, and routes clicks on the three text views to target.onClick.
 * unbind reverses this by nulling the fields, detaching listeners and dropping the target, so it
 * may run only once per binding.
 */
package com.syrelio.driver.module.main.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.RotateImageView;

public class DutyFragment_ViewBinding<T extends DutyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener after the fragment's own field is
   * cleared.
   */
  private View settingView;

  private View offDutyView;

  private View onDutyView;

  @UiThread
  public DutyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    settingView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick; all three buttons
    // share the fragment's single onClick, which must tell them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_duty, "field 'mTvOffDuty' and method 'onClick'");
    target.mTvOffDuty = Utils.castView(view, R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
    offDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The background image gets no listener, so no view reference is kept for it.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", RotateImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_on_duty, "field 'mTvOnDuty' and method 'onClick'");
    target.mTvOnDuty = Utils.castView(view, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
    onDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSetting = null;
    target.mTvOffDuty = null;
    target.mIvBg = null;
    target.mTvOnDuty = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment after unbinding.
    settingView.setOnClickListener(null);
    settingView = null;
    offDutyView.setOnClickListener(null);
    offDutyView = null;
    onDutyView.setOnClickListener(null);
    onDutyView = null;

    this.target = null;
  }
}
