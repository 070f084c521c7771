/*
 * ButterKnife binding for the complaint screen: the constructor finds five views in the inflated
 * source, stores them on the activity and sends submit clicks to onClick. unbind clears the fields
 * and the listener, and it can run only once.
 */
package com.syrelio.driver.module.order.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;

/**
 * Binds the activity's views and routes clicks on the submit text to target.onClick.
 */
public class OrderComplainActivity_ViewBinding<T extends OrderComplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mTvSubmit because unbind nulls that field before it detaches the
   * listener.
   */
  private View viewTvSubmit;

  @UiThread
  public OrderComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mListReason = Utils.findRequiredViewAsType(source, R.id.list_reason, "field 'mListReason'", ListView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Found once as a plain View and then cast, because the same view feeds both the field and the
    // listener; a missing id throws.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap submits once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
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

    target.mHeadView = null;
    target.mTvResult = null;
    target.mListReason = null;
    target.mEtContent = null;
    target.mTvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    this.target = null;
  }
}
