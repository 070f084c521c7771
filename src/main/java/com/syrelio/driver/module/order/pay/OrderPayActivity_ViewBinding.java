/*
 * Binds OrderPayActivity's head view and price text to the layout. It puts one shared debouncing
 * listener on the cash, WeChat, balance and Alipay views, and each click passes the clicked view
 * to target.onClick. unbind() reverses this once: it nulls the two fields, detaches the listener
 * from all four views and drops the target.
 */
package com.syrelio.driver.module.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;

/**
 * Binds the activity's views and routes clicks on the four ways to pay to target.onClick.
 */
public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  private View viewTvPayCash;

  private View viewTvPayWechat;

  private View viewTvPayBalance;

  private View viewTvPayAlipay;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // One listener serves all four views, so onClick has to tell them apart by the clicked view's
    // id.
    DebouncingOnClickListener listener =
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        };
    // These four views are required but have no field on the activity; the binding keeps them only
    // so it can detach the listener later.
    viewTvPayCash = Utils.findRequiredView(source, R.id.tv_pay_cash, "method 'onClick'");
    viewTvPayCash.setOnClickListener(listener);
    viewTvPayWechat = Utils.findRequiredView(source, R.id.tv_pay_wechat, "method 'onClick'");
    viewTvPayWechat.setOnClickListener(listener);
    viewTvPayBalance = Utils.findRequiredView(source, R.id.tv_pay_balance, "method 'onClick'");
    viewTvPayBalance.setOnClickListener(listener);
    viewTvPayAlipay = Utils.findRequiredView(source, R.id.tv_pay_alipay, "method 'onClick'");
    viewTvPayAlipay.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is null after the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mHeadView = null;
    target.mTvPrice = null;

    viewTvPayCash.setOnClickListener(null);
    viewTvPayCash = null;
    viewTvPayWechat.setOnClickListener(null);
    viewTvPayWechat = null;
    viewTvPayBalance.setOnClickListener(null);
    viewTvPayBalance = null;
    viewTvPayAlipay.setOnClickListener(null);
    viewTvPayAlipay = null;

    this.target = null;
  }
}
