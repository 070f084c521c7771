/*
 * Connects PriceInputActivity to its layout. Each required view is found by id, cast to its field
 * type and stored on the activity. Clicks on the phone icon and the check button go to onClick
 * through debouncing listeners, and text changes in the price field go to onText through a
 * TextWatcher. The phone button, check button, price field and watcher are kept in fields so
 * unbind can detach exactly these listeners before clearing every view field.
 */
package com.syrelio.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.ImageViewPlus;

public class PriceInputActivity_ViewBinding<T extends PriceInputActivity> implements Unbinder {
    protected T target;

    private View phoneButton;
    private View checkButton;
    private View priceInput;
    /**
     * Kept so unbind can remove this exact watcher, since removeTextChangedListener matches by
     * instance and the field may hold other watchers.
     */
    private TextWatcher priceTextWatcher;

    @UiThread public PriceInputActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mHeadView =Utils.findRequiredViewAsType(source, R.id.head_view,
                "field 'mHeadView'", HeadView.class);
        target.mIvAvatar =Utils.findRequiredViewAsType(source, R.id.iv_avatar,
                "field 'mIvAvatar'", ImageView.class);
        target.mTvInfo =Utils.findRequiredViewAsType(source, R.id.tv_info,
                "field 'mTvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
        target.mIvPhone =Utils.castView(view, R.id.iv_phone,
                "field 'mIvPhone'", ImageViewPlus.class);
        phoneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The quoted text names both the field and the handler method, so an error about a missing
        // et_price view points at both.
        view = Utils.findRequiredView(source, R.id.et_price, "field 'mEtPrice' and method 'onText'");
        target.mEtPrice =Utils.castView(view, R.id.et_price,
                "field 'mEtPrice'", EditText.class);
        priceInput = view;
        // Only onTextChanged forwards. Its first argument is the whole current text, not the
        // changed range, so onText always sees the full field contents.
        priceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onText(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(priceTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
        target.mTvCheck =Utils.castView(view, R.id.tv_check,
                "field 'mTvCheck'", TextView.class);
        checkButton = view;
        // Debouncing here also keeps a fast double tap from sending two confirmPrice requests.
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

        target.mHeadView = null;
        target.mIvAvatar = null;
        target.mTvInfo = null;
        target.mIvPhone = null;
        target.mEtPrice = null;
        target.mTvCheck = null;

        // Each listener is removed through its stored view before that reference is cleared, since
        // the view is the only way to reach it.
        phoneButton.setOnClickListener(null);
        phoneButton = null;
        ((TextView) priceInput).removeTextChangedListener(priceTextWatcher);
        priceTextWatcher = null;
        priceInput = null;
        checkButton.setOnClickListener(null);
        checkButton = null;

        this.target = null;
    }
}
