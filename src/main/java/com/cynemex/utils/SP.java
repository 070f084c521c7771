package com.cynemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * The app's SharedPreferences. Objects are kept as fastjson text under their key.
 */
public class SP {

    private static final String NAME = "cynemex_sp";

    private final SharedPreferences preferences;

    public SP(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** False when the key was never written. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Keeps an object as JSON. */
    public void putObject(String key, Object value) {
        putString(key, JSON.toJSONString(value));
    }

    /** Gives back the object kept under the key, or null. */
    public <T> T getObject(String key, Class<T> cls) {
        String json = getString(key, null);
        return json == null ? null : JSON.parseObject(json, cls);
    }
}
