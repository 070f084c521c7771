/*
 * Holds a wheel's adapter and its cyclic flag for code that reads them back. The view adds no
 * drawing of its own and sets neither value at construction.
 */
package com.cynemex.view.wheel.hh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that WheelRecycle serves: its adapter and whether it turns round.
 */
public class WheelView extends View {

    private WheelAdapter viewAdapter;
    /**
     * False until setCyclic(true) is called.
     */
    private boolean cyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }
}
