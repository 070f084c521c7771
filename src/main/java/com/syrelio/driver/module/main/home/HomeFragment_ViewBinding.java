/*
 * Binds the home fragment's refresh list, notice text and notice layout by id from a source view
 * into the fragment's fields. unbind() sets them back to null and can be called only once.
 */
package com.syrelio.driver.module.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.refreshview.ExRefreshView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.TextViewPlus;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the
    // fragment_home layout must contain all three ids.
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextViewPlus.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNotice = null;
    target.mRefresh = null;
    target.mLayoutNotice = null;

    this.target = null;
  }
}
