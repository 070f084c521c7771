/*
 * Connects PriceDetailActivity to its layout. Each required view is found by id, cast to its field
 * type and stored on the activity. Clicks on the rule text and the close icon go to the activity's
 * onClick. Those two clickable views are kept in fields so unbind can detach their listeners, and
 * after unbind the binding cannot be used again.
 */
package com.syrelio.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

public class PriceDetailActivity_ViewBinding<T extends PriceDetailActivity> implements Unbinder {
    protected T target;

    private View ruleView;
    private View closeView;

    @UiThread public PriceDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted text names the field in that error.
        target.mTvPrice =Utils.findRequiredViewAsType(source, R.id.tv_price,
                "field 'mTvPrice'", TextView.class);
        target.mRecyclerView =Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
        target.mTvRule =Utils.castView(view, R.id.tv_rule,
                "field 'mTvRule'", TextViewPlus.class);
        ruleView = view;
        // DebouncingOnClickListener drops clicks that follow each other too closely, so a quick
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose =Utils.castView(view, R.id.iv_close,
                "field 'mIvClose'", ImageViewPlus.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPrice = null;
        target.mRecyclerView = null;
        target.mTvRule = null;
        target.mIvClose = null;

        // The listeners are detached through the stored views before those references are cleared,
        // since afterwards they could not be reached.
        ruleView.setOnClickListener(null);
        ruleView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
