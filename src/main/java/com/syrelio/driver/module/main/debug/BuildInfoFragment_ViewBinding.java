/*
 * Connects BuildInfoFragment's tv field and btn click to the fragment using ButterKnife. The
 * constructor looks up both views in the source view. unbind clears the field, the listener and
 * the target so the binding no longer references the fragment.
 */
package com.syrelio.driver.module.main.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class BuildInfoFragment_ViewBinding<T extends BuildInfoFragment> implements Unbinder {
  protected T target;

  private View clickListenerView;

  @UiThread
  public BuildInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing, and the description string names the
    // field in the error message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    clickListenerView = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call to the fragment's
    // onClick.
    clickListenerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    clickListenerView.setOnClickListener(null);
    clickListenerView = null;

    this.target = null;
  }
}
