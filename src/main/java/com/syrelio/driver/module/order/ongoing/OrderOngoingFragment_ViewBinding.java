/*
 * Wires one ongoing-order fragment to its inflated layout. The constructor looks up every required
 * id under source and assigns the matching fragment fields. For seven ids it also installs a
 * debouncing listener that passes the clicked view to target.onClick. The binding keeps those
 * seven views so that unbind() can detach their listeners; after unbind() the target's fields are
 * null.
 */
package com.syrelio.driver.module.order.ongoing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.slide.SlideView;

/**
 * Binds the ongoing-order layout to the fragment's fields and routes clicks on price, location,
 * traffic, emulator, top address, navigate and phone to onClick.
 */
public class OrderOngoingFragment_ViewBinding<T extends OrderOngoingFragment> implements Unbinder {
    /**
     * Cleared by unbind(); a null value here marks the binding as already released.
     */
    protected T target;
    /**
     * These views hold click listeners and are kept only so unbind() can remove them. Location and
     * traffic have no matching fragment field.
     */
    private View emulatorView;
    private View priceView;
    private View navigateView;
    private View phoneView;
    private View topStartView;
    private View locationView;
    private View trafficView;

    @UiThread
    public OrderOngoingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is looked up untyped first, so the same
        // reference can be cast into the field and also given a listener.
        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source
        // or has the wrong type. A layout missing any of these ids therefore cannot be bound.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'topLayout'", LinearLayout.class);
        target.mDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'mDivider'", View.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
        view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
        target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
        this.emulatorView = view;
        // The listener forwards the view that was clicked rather than a fixed id, so
        // target.onClick has to tell the seven views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mLayoutSub gets no listener; only ids whose description mentions method 'onClick' get
        // one.
        target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'mLayoutSub'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        this.priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_navigate, "field 'mTvNavigate' and method 'onClick'");
        // Navigate, phone and top start are cast to TextViewPlus, so the layout must declare those
        // three ids with that type or a subclass of it.
        target.mTvNavigate = Utils.castView(view, R.id.tv_navigate, "field 'mTvNavigate'", TextViewPlus.class);
        this.navigateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextViewPlus.class);
        this.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_start, "field 'mTvTopStart' and method 'onClick'");
        target.mTvTopStart = Utils.castView(view, R.id.tv_top_start, "field 'mTvTopStart'", TextViewPlus.class);
        this.topStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'mTvTopMore'", TextView.class);
        target.distanceText = Utils.findRequiredViewAsType(source, R.id.tv, "field 'distanceText'", TextView.class);
        // Location and traffic are never stored on the fragment; the click listener is their only
        // binding.
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        this.locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
        this.trafficView = view;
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
        // A second unbind() throws here instead of clearing again, because the first call set
        // target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fragment's fields lets the fragment outlive its view hierarchy without
        // holding on to those views.
        target.topLayout = null;
        target.mDivider = null;
        target.mHeadView = null;
        target.mSlideView = null;
        target.mTvEmulator = null;
        target.mLayoutSub = null;
        target.mTvPrice = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mTvNavigate = null;
        target.mTvPhone = null;
        target.mTvTopStart = null;
        target.mTvTopMore = null;
        target.distanceText = null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // calling into a fragment whose fields are now null.
        this.emulatorView.setOnClickListener(null);
        this.emulatorView = null;
        this.priceView.setOnClickListener(null);
        this.priceView = null;
        this.navigateView.setOnClickListener(null);
        this.navigateView = null;
        this.phoneView.setOnClickListener(null);
        this.phoneView = null;
        this.topStartView.setOnClickListener(null);
        this.topStartView = null;
        this.locationView.setOnClickListener(null);
        this.locationView = null;
        this.trafficView.setOnClickListener(null);
        this.trafficView = null;
        // Cleared last, so the guard at the top trips only after every field and listener above
        // has been released.
        this.target = null;
    }
}
