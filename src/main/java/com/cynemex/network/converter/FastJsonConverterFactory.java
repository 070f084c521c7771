package com.cynemex.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.network.RequestError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the server's reply envelope {"code":200,"msg":"...","data":<payload>}. Code 200 gives the
 * payload as the declared type (a String payload as its text, any other JSON as its JSON text);
 * any other code becomes a RequestError with the code and msg.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    static final int CODE_SUCCESS = 200;

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> convert(body, type);
    }

    private static Object convert(ResponseBody body, Type type) throws IOException {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(body.string());
        } finally {
            body.close();
        }
        Integer code = envelope == null ? null : envelope.getInteger("code");
        if (code == null || code != CODE_SUCCESS) {
            throw new RequestError(code == null ? -1 : code, envelope == null ? null : envelope.getString("msg"));
        }
        if (type == String.class) {
            return envelope.getString("data");
        }
        return JSON.parseObject(envelope.getString("data"), type);
    }
}
