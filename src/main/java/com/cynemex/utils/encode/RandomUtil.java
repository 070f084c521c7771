package com.cynemex.utils.encode;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes credentials before they are sent: Base64 (no line breaks) of the UTF-8 bytes, which the
 * server decodes.
 */
public final class RandomUtil {

    private RandomUtil() {
    }

    /** null stays null. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
