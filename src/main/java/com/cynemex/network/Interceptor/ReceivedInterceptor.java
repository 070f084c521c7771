package com.cynemex.network.Interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.network.RequestError;
import com.cynemex.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reads each response. A reply with an HTTP error status becomes a RequestError: with the code and
 * message of its envelope when it has one, else with the HTTP status and message. Replies with a
 * success status go on to the converter, which reads their envelope.
 */
public class ReceivedInterceptor implements Interceptor {

    /** The stored values are not needed to read a response. */
    public ReceivedInterceptor(SP sp) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            return response;
        }
        String body = response.body() == null ? "" : response.body().string();
        JSONObject envelope = null;
        try {
            envelope = JSON.parseObject(body);
        } catch (RuntimeException e) {
            // not an envelope
        }
        if (envelope != null && envelope.getInteger("code") != null) {
            throw new RequestError(envelope.getIntValue("code"), envelope.getString("msg"));
        }
        throw new RequestError(response.code(), response.message());
    }
}
