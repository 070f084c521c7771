/*
 * Connects BillActivity's view fields to the views in a layout and routes tv_switch clicks to its
 * onClick. The constructor looks up each id in source and assigns the matching field. unbind
 * reverses this by nulling the fields and the click listener, and it may run only once.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.SwitchTable;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.XScrollView;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
    protected T target;

    private View view;

    @UiThread
    public BillActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, using the quoted description, if the id is missing or the
        // view has another type, so the layout must hold all six views.
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // tv_switch is kept in the view field so the same reference can carry the click listener
        // and have it removed in unbind.
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onClick'");
        target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextViewPlus.class);
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then
        // passes the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.switch_table = Utils.findRequiredViewAsType(source, R.id.switch_table, "field 'switch_table'", SwitchTable.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipe_refresh_layout = null;
        target.scroll_view = null;
        target.tab = null;
        target.tv_switch = null;
        target.switch_table = null;
        target.recycler_view = null;

        view.setOnClickListener(null);
        view = null;
        this.target = null;
    }
}
