package com.syrelio.driver.common;

import android.content.Context;

import com.syrelio.driver.BuildConfig;
import com.syrelio.driver.R;

/**
 * The app's settings: the server addresses and the keys of the outside services, read from the
 * string resources by {@link #init(Context)}, and the product variant of this build.
 */
public final class AppConfig {
    public static String host;
    public static String wsUrl;
    public static String wechatId;
    public static String buglyId;
    public static String amapId;

    private AppConfig() {
    }

    public static void init(Context context) {
        host = context.getString(R.string.host);
        wsUrl = context.getString(R.string.ws_url);
        wechatId = context.getString(R.string.wechat_id);
        buglyId = context.getString(R.string.bugly_id);
        amapId = context.getString(R.string.amap_id);
    }

    public static boolean isTaxi() {
        return "taxi".equals(BuildConfig.FLAVOR);
    }

    public static boolean isSpecial() {
        return "special".equals(BuildConfig.FLAVOR);
    }

    public static boolean isCarpool() {
        return "carpool".equals(BuildConfig.FLAVOR);
    }
}
