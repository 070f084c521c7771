/*
 * Connects MessageActivity to its layout. The constructor looks up ex_refresh_view and the
 * tx_head_right header view in source, failing if either is missing, and sends header clicks to
 * target.onClick(View) through a debouncing listener that drops rapid repeat clicks. unbind
 * reverses this by nulling the field, removing the click listener and dropping the target, and a
 * second unbind throws IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.refreshview.ExRefreshView;
import com.syrelio.driver.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View viewTxHeadRight;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ex_refresh_view = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'ex_refresh_view'", ExRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tx_head_right, "method 'onClick'");
    viewTxHeadRight = view;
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.ex_refresh_view = null;

    viewTxHeadRight.setOnClickListener(null);
    viewTxHeadRight = null;

    this.target = null;
  }
}
