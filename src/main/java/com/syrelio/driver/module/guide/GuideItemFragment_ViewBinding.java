/*
 * Connects a GuideItemFragment to its inflated layout. The constructor looks up the background
 * image and the start text, keeps the start view and routes its clicks to the target's onClick.
 * unbind reverses each step and nulls the target, which lets a repeated unbind be detected.
 */
package com.syrelio.driver.module.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds iv_bg, tv_start and the tv_start click to the target; unbind may be called only once.
 */
public class GuideItemFragment_ViewBinding<T extends GuideItemFragment> implements Unbinder {
  protected T target;

  private View viewStart;

  @UiThread
  public GuideItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from source, naming the field in the
    // message.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    viewStart = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBg = null;
    target.mTvStart = null;

    // The listener holds the target, so clearing it lets the fragment be released.
    viewStart.setOnClickListener(null);
    viewStart = null;

    this.target = null;
  }
}
