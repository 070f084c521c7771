/*
 * Binds NewPwdActivity's views and clicks when constructed and releases them in unbind. The
 * constructor looks up each view by id in source and casts it to its field's type; a missing view
 * or one of the wrong type makes the lookup fail. The switch icon and the submit button both send
 * clicks to target.onClick through a debouncing listener. Their views are kept so that unbind can
 * detach those listeners. unbind nulls all six fields, drops both listeners and then the target.
 */
package com.syrelio.driver.module.account.newpwd;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.EditTextPlus;
import com.syrelio.driver.widget.ImageViewPlus;

public class NewPwdActivity_ViewBinding<T extends NewPwdActivity> implements Unbinder {
  protected T target;

  private View viewSwitch;

  private View viewSubmit;

  @UiThread
  public NewPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditTextPlus.class);
    // Fetched first as a plain View because it needs both the typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageViewPlus.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    viewSubmit = view;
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
    // target becomes null only at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mEtNewPwd = null;
    target.mIvSwitch = null;
    target.mKeyboardView = null;
    target.mBtnSubmit = null;

    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
