package com.cynemex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;

/**
 * Opens the dialer with a number; the user places the call, so no call permission is needed.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Callers may pass the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhoneRes(Context context, @StringRes int phoneRes) {
        callPhone(context, context.getString(phoneRes));
    }
}
