/*
 * Looks up the settings screen's views under a root view, stores them in the target activity's
 * fields, and sends clicks on five rows through one debouncing listener to the activity's onClick.
 * The constructor needs a root view that already holds every listed id. unbind undoes each step
 * and may run only once per binding.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the settings rows, the screen-on switch and tv_debug, and routes the five rows' clicks to
 * onClick.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * The clickable rows are kept here as well as in the target's fields, so unbind can still detach
   * their listeners after it has cleared those fields.
   */
  private View viewRlModifyTitle;

  private View viewRlLogout;

  private View viewRlVolume;

  private View viewRlAbout;

  private View viewRlUpdate;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all five rows, so onClick has to tell them apart by the view it
    // is handed.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // findRequiredView throws if the id is absent under source; the message names the field and
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_modify_title, "field 'rl_modify_title' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and fails with the field name if it
    // is not.
    target.rl_modify_title = Utils.castView(view, R.id.rl_modify_title, "field 'rl_modify_title'", RelativeLayout.class);
    viewRlModifyTitle = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'onClick'");
    target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    viewRlLogout = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_volume, "field 'rl_volume' and method 'onClick'");
    target.rl_volume = Utils.castView(view, R.id.rl_volume, "field 'rl_volume'", RelativeLayout.class);
    viewRlVolume = view;
    view.setOnClickListener(listener);
    // switch_light and tv_debug get no click listener here, so no extra reference to them is kept
    // for unbind.
    target.switch_light = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switch_light'", SwitchCompat.class);
    target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'mTvDebug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rl_about' and method 'onClick'");
    target.rl_about = Utils.castView(view, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    viewRlAbout = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update' and method 'onClick'");
    target.rl_update = Utils.castView(view, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    viewRlUpdate = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulled target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every bound view.
    target.rl_modify_title = null;
    target.rl_logout = null;
    target.rl_volume = null;
    target.switch_light = null;
    target.mTvDebug = null;
    target.rl_about = null;
    target.rl_update = null;

    // Listeners are detached before the saved rows are dropped, because the shared listener
    // captures the activity through target.
    viewRlModifyTitle.setOnClickListener(null);
    viewRlModifyTitle = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;
    viewRlVolume.setOnClickListener(null);
    viewRlVolume = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
