/*
 * Adds nothing to AppCompatEditText: its three constructors only pass their arguments on to the
 * parent, so it behaves like a plain AppCompat edit text wherever the layouts use it.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText of the app's forms.
 */
public class EditTextPlus extends AppCompatEditText {
    public EditTextPlus(Context context) {
        super(context);
    }

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
