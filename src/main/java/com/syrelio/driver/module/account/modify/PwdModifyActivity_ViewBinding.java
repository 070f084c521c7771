/*
 * Binds PwdModifyActivity's views. The constructor looks up each view by id under source and
 * stores it in the matching target field, failing if a view is missing or has the wrong type. It
 * routes confirm-button clicks to target.onClick. unbind reverses this by clearing every bound
 * field and the click listener. A second unbind throws IllegalStateException because target is
 * then null.
 */
package com.syrelio.driver.module.account.modify;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class PwdModifyActivity_ViewBinding<T extends PwdModifyActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept so unbind can remove its click listener.
   */
  private View confirmChangeView;

  @UiThread
  public PwdModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_old_pw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'et_old_pw'", EditText.class);
    target.et_new_pw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'et_new_pw'", EditText.class);
    target.et_comfig_pw = Utils.findRequiredViewAsType(source, R.id.et_comfig_pw, "field 'et_comfig_pw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btn_confirm_change' and method 'onClick'");
    target.btn_confirm_change = Utils.castView(view, R.id.btn_confirm_change, "field 'btn_confirm_change'", Button.class);
    confirmChangeView = view;
    // The debouncing listener ignores a second click until the first one has been handled, so a
    // quick double tap does not call onClick twice and send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mKeyboardView1 = Utils.findRequiredViewAsType(source, R.id.keyboard_view1, "field 'mKeyboardView1'", KeyboardView.class);
    target.mKeyboardView2 = Utils.findRequiredViewAsType(source, R.id.keyboard_view2, "field 'mKeyboardView2'", KeyboardView.class);
    target.mKeyboardView3 = Utils.findRequiredViewAsType(source, R.id.keyboard_view3, "field 'mKeyboardView3'", KeyboardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_old_pw = null;
    target.et_new_pw = null;
    target.et_comfig_pw = null;
    target.btn_confirm_change = null;
    target.mKeyboardView1 = null;
    target.mKeyboardView2 = null;
    target.mKeyboardView3 = null;

    confirmChangeView.setOnClickListener(null);
    confirmChangeView = null;

    this.target = null;
  }
}
