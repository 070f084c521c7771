package com.cynemex.network.Interceptor;

import android.text.TextUtils;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the header "token" with the stored token to every request, when a token is stored.
 */
public class RequestInterceptor implements Interceptor {

    private final SP sp;

    public RequestInterceptor(SP sp) {
        this.sp = sp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = RetrofitRequestTool.getToken(sp);
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
