/*
 * Binds and releases the four views of MessageDetailsFragment by id: the constructor looks each
 * one up under source and writes it into the target's field, and unbind nulls them again.
 */
package com.syrelio.driver.module.main.mine.message.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;

public class MessageDetailsFragment_ViewBinding<T extends MessageDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target below makes a second unbind fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_view = null;
    target.sv = null;
    target.tv_content = null;
    target.web_view = null;

    this.target = null;
  }
}
