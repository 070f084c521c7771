/*
 * Looks up the empty-text view and the refresh view in the fragment's layout and assigns them to
 * the fragment on construction. unbind clears both fields and the stored target, so a second
 * unbind throws.
 */
package com.syrelio.driver.module.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.refreshview.ExRefreshView;
import com.syrelio.driver.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is absent or its view has a different type.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEmpty = null;
    target.mRefresh = null;

    this.target = null;
  }
}
