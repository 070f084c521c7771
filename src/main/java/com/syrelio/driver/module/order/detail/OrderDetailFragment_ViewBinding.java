/*
 * ButterKnife binding for the order detail fragment: the constructor finds each required view in
 * the inflated source and assigns twenty fields on the target. It also attaches a debouncing
 * listener to nine clickable views, and all nine call the same target.onClick, which must tell
 * them apart by the view it receives. unbind undoes both halves and may run only once.
 */
package com.syrelio.driver.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.TextViewPlus;

/**
 * Binds the order detail layout to the fragment's fields and routes clicks on the four action
 * tags, continue, begin, price, phone and price detail to onClick.
 */
public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder {
    /**
     * Nulled at the end of unbind; a null here marks the binding as cleared.
     */
    protected T target;
    /**
     * Each clickable view is also kept here because unbind nulls the target fields before it
     * detaches the listeners; phone and price detail have no target field at all.
     */
    private View tag1View;
    private View tag2View;
    private View tag3View;
    private View tag4View;
    private View continueView;
    private View beginView;
    private View priceView;
    private View phoneView;
    private View priceDetailView;

    @UiThread
    public OrderDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable lookup, because each one needs the raw View for the listener
        // and the cast copy for the field.
        View view;
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        // A missing tvTag1 throws an IllegalStateException whose message quotes both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.tvTag1, "field 'mTvTag1' and method 'onClick'");
        target.mTvTag1 = Utils.castView(view, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
        this.tag1View = view;
        // The debounce flag is shared by all ButterKnife debouncing listeners, so after one tap,
        // any further tap on these views is ignored until the flag is reset on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view through unchanged; the same handler serves all nine
                // bindings.
                target.onClick(clicked);
            }
        });
        // Dividers are bound as plain View, so any view type at those ids passes the cast.
        target.mDivider1 = Utils.findRequiredViewAsType(source, R.id.divider1, "field 'mDivider1'", View.class);
        view = Utils.findRequiredView(source, R.id.tvTag2, "field 'mTvTag2' and method 'onClick'");
        target.mTvTag2 = Utils.castView(view, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
        this.tag2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mDivider2 = Utils.findRequiredViewAsType(source, R.id.divider2, "field 'mDivider2'", View.class);
        view = Utils.findRequiredView(source, R.id.tvTag3, "field 'mTvTag3' and method 'onClick'");
        target.mTvTag3 = Utils.castView(view, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
        this.tag3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mDivider3 = Utils.findRequiredViewAsType(source, R.id.divider3, "field 'mDivider3'", View.class);
        view = Utils.findRequiredView(source, R.id.tvTag4, "field 'mTvTag4' and method 'onClick'");
        target.mTvTag4 = Utils.castView(view, R.id.tvTag4, "field 'mTvTag4'", TextView.class);
        this.tag4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // Time, start and end are TextViewPlus; a plain TextView at these ids would fail the cast.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextViewPlus.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextViewPlus.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextViewPlus.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
        target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
        this.continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_begin, "field 'mTvBegin' and method 'onClick'");
        target.mTvBegin = Utils.castView(view, R.id.tv_begin, "field 'mTvBegin'", TextView.class);
        this.beginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        this.priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The price row container, the type label and the detail layout are bound without
        // listeners and take no clicks here.
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);
        // Bound only for its click, so the message names just the method and the target gets no
        // field for it.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        this.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same as the phone icon: only a listener, no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_price_detail, "method 'onClick'");
        this.priceDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fields are nulled first; the views stay reachable through the binding's own
        // references until their listeners are detached below.
        target.mIvAvatar = null;
        target.mTvTag1 = null;
        target.mDivider1 = null;
        target.mTvTag2 = null;
        target.mDivider2 = null;
        target.mTvTag3 = null;
        target.mDivider3 = null;
        target.mTvTag4 = null;
        target.mTvOrderNo = null;
        target.mTvStatus = null;
        target.mTvTime = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mTvInfo = null;
        target.mTvContinue = null;
        target.mTvBegin = null;
        target.mTvPrice = null;
        target.mLlPrice = null;
        target.mTvType = null;
        target.mLayoutDetail = null;

        // Detaching each listener drops the anonymous class's captured reference to target, so the
        // views no longer hold the fragment.
        this.tag1View.setOnClickListener(null);
        this.tag1View = null;
        this.tag2View.setOnClickListener(null);
        this.tag2View = null;
        this.tag3View.setOnClickListener(null);
        this.tag3View = null;
        this.tag4View.setOnClickListener(null);
        this.tag4View = null;
        this.continueView.setOnClickListener(null);
        this.continueView = null;
        this.beginView.setOnClickListener(null);
        this.beginView = null;
        this.priceView.setOnClickListener(null);
        this.priceView = null;
        this.phoneView.setOnClickListener(null);
        this.phoneView = null;
        this.priceDetailView.setOnClickListener(null);
        this.priceDetailView = null;
        this.target = null;
    }
}
