/*
 * Connects LoginFragment's view fields to views found by id in the inflated layout and sends
 * clicks from six views to the fragment's single onClick method. The constructor does all lookups
 * and listener setup. unbind reverses both steps and may run only once.
 */
package com.syrelio.driver.module.login;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * These fields keep every clickable view so unbind can detach its listener, including
   * img_head_left and tv_login_forget, which have no field on the fragment.
   */
  private View viewSwitch;

  private View viewLogin;

  private View viewRegister;

  private View viewAgree;

  private View viewHeadLeft;

  private View viewForget;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout or has another type, so the
    // layout must contain every id bound here.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    // One lookup serves both the fragment field and the click listener, and castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewSwitch = view;
    // DebouncingOnClickListener filters rapid repeated clicks, and all six listeners call the same
    // target.onClick, which must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agress, "field 'll_agress' and method 'onClick'");
    target.ll_agress = Utils.castView(view, R.id.ll_agress, "field 'll_agress'", LinearLayout.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    // The back arrow is bound only for clicks, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
    viewForget = view;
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
    // target is null only after a previous unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtLoginPhone = null;
    target.mEtLoginPwd = null;
    target.mIvSwitch = null;
    target.mBtnLogin = null;
    target.tv_register = null;
    target.ll_agress = null;
    target.mKeyboardView = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view fields have just
    // been cleared to null.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewForget.setOnClickListener(null);
    viewForget = null;

    // Clearing target marks the binding as released for the check at the top of this method.
    this.target = null;
  }
}
