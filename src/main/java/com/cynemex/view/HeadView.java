/*
 * Inflates its own bar layout into itself and applies the title, the right text and the back
 * button's visibility from the layout's attributes. The back button finishes whatever activity
 * wraps the view's context. setTitle, setLeftVisibility and getRightTextView let code change the
 * bar after inflation.
 */
package com.cynemex.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * The title bar: a back button on the left (it finishes the activity), the title, and a text on
 * the right. Layout attributes: hv_title, hv_right_text (the right text shows only when set) and
 * hv_show_left (default true).
 */
public class HeadView extends RelativeLayout {

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightTextView;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cynemex_head_view, this, true);
        leftView = findViewById(R.id.img_head_left);
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tx_head_right);

        // With the one-argument constructor attrs is null, so every attribute takes its default:
        // no title, the right text hidden and the back button shown.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        titleView.setText(array.getString(R.styleable.HeadView_hv_title));
        String rightText = array.getString(R.styleable.HeadView_hv_right_text);
        rightTextView.setText(rightText);
        rightTextView.setVisibility(rightText == null ? GONE : VISIBLE);
        setLeftVisibility(array.getBoolean(R.styleable.HeadView_hv_show_left, true));
        // Recycled only after every read, because a TypedArray may not be read once it is
        // recycled.
        array.recycle();

        leftView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * Walks the base contexts until it meets an Activity; for example, a theme wrapper around an
     * activity gives that activity. The application context gives null, and a back tap then does
     * nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftVisibility(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
