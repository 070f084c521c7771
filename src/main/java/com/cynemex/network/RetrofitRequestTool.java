package com.cynemex.network;

import com.cynemex.utils.SP;

/**
 * The stored login token, which every request carries (see Interceptor.RequestInterceptor).
 */
public final class RetrofitRequestTool {

    static final String TOKEN = "token";

    private RetrofitRequestTool() {
    }

    /** The stored token, or null. */
    public static String getToken(SP sp) {
        return sp.getString(TOKEN, null);
    }

    public static void saveToken(SP sp, String token) {
        sp.putString(TOKEN, token);
    }

    public static void clearToken(SP sp) {
        sp.putString(TOKEN, null);
    }
}
