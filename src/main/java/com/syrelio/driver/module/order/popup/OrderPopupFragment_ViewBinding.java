/*
 * Binds the popup fragment's view fields and click handlers to a view tree, and undoes the
 * binding. The constructor looks up each required id under source and casts it to the field's
 * type, throwing if an id is absent or of another type. The grab, close and location views all
 * route clicks to the fragment's single onClick. unbind nulls every field, detaches the three
 * listeners, then clears target so that a second call throws.
 */
package com.syrelio.driver.module.order.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

public class OrderPopupFragment_ViewBinding<T extends OrderPopupFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    protected T target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View grabView;
    private View closeView;
    private View locationView;

    @UiThread
    public OrderPopupFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mSliding'", SlidingUpPanelLayout.class);
        target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImgBackground'", ImageView.class);
        // The grab view is both a field and a click target, so it is looked up once, cast for the
        // field, and kept as a plain view for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
        target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
        this.grabView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a rapid double tap on grab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mImgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mImgTriangle'", ImageView.class);
        target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextViewPlus.class);
        target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextViewPlus.class);
        target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
        target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
        target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'", ImageViewPlus.class);
        target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'", TextView.class);
        target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
        target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
        target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
        // The close and location views have no field in the fragment; only their listeners are
        // set, and onClick tells them apart by id.
        View view1 = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        this.closeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        this.locationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSliding = null;
        target.mImgBackground = null;
        target.mTvGrab = null;
        target.mImgTriangle = null;
        target.mLayoutMap = null;
        target.mTvTitle = null;
        target.mTvStart = null;
        target.mTvStartDetail = null;
        target.mTvEnd = null;
        target.mTvEndDetail = null;
        target.mTvTagOthers = null;
        target.mTvTagPrice = null;
        target.mLayoutMore = null;
        target.mTvMessage = null;
        target.mImgPanel = null;
        target.mTvPanel = null;
        target.mTvFail = null;
        target.mLayoutFail = null;
        target.mTvFailTitle = null;
        // Removing the listeners stops the views from calling into the fragment after its fields
        // have been cleared.
        this.grabView.setOnClickListener(null);
        this.grabView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.locationView.setOnClickListener(null);
        this.locationView = null;
        // target is cleared last, which marks the binding as spent.
        this.target = null;
    }
}
