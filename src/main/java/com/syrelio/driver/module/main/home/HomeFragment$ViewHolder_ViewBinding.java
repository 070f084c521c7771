/*
 * Fills the header views of a HomeFragment.ViewHolder using ButterKnife. The constructor looks up
 * each id in the given source view and stores the result in the matching holder field, and
 * unbind() clears those same fields. After an unbind the target reference is dropped, so a binding
 * can be unbound only once.
 */
package com.syrelio.driver.module.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.TextViewPlus;

public class HomeFragment$ViewHolder_ViewBinding<T extends HomeFragment.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, so the header layout must contain
    // every id below. The AsType variants also check the view's class, and the string names the
    // field in the error message.
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mTvTopInfo = Utils.findRequiredViewAsType(source, R.id.tvTopInfo, "field 'mTvTopInfo'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'mTvLeftTag'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'mTvRightTag'", TextView.class);
    target.ll_appointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'll_appointment'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextViewPlus.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextViewPlus.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextViewPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, because the first call cleared it at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mTvTopInfo = null;
    target.mTvLeft = null;
    target.mTvLeftTag = null;
    target.mTvRight = null;
    target.mTvRightTag = null;
    target.ll_appointment = null;
    target.tv_time = null;
    target.tv_start = null;
    target.tv_end = null;

    this.target = null;
  }
}
