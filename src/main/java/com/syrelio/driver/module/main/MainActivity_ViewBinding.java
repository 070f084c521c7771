/*
 * Looks up the pager and tab views by id under a source view and stores them in the activity's
 * fields. unbind clears those fields and drops the activity, so a second unbind throws.
 */
package com.syrelio.driver.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the pager and its tabs to MainActivity's fields by id; unbind nulls them.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target) {
        // With no source given, lookups start from the window's decor view, so the activity's
        // content must already hold both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not a ViewPager, naming the field in the
        // message.
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
        target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVpMain = null;
        target.mTabMain = null;

        this.target = null;
    }
}
