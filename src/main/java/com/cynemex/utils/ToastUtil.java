/*
 * One shared instance shows short toasts. init must run before any showToast, since context stays
 * null until then; keeping getApplicationContext means the singleton holds no activity.
 */
package com.cynemex.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toasts on the application context, which {@link #init(Context)} sets (Application.onCreate).
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private Context context;

    private ToastUtil() {
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int textRes) {
        // Resolves the string on the stored application context.
        showToast(context.getString(textRes));
    }
}
