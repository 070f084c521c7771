package com.syrelio.driver.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Spoken announcements on the platform's TextToSpeech, one engine for the whole app. A text given
 * before the engine is ready is spoken once it is; a new text replaces the one being spoken.
 */
public class SpeechUtil {
    private static TextToSpeech tts;
    private static boolean ready;
    private static String pending;

    /**
     * Creates the engine if there is none yet. appId is the iFlytek id the app carries; the
     * platform engine needs none.
     */
    public static void init(Context context, String appId) {
        if (tts != null || context == null) {
            return;
        }
        ready = false;
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status != TextToSpeech.SUCCESS) {
                return;
            }
            ready = true;
            tts.setLanguage(Locale.CHINA);
            if (pending != null) {
                String text = pending;
                pending = null;
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
            }
        });
    }

    public static void speak(Context context, @StringRes int textRes) {
        if (context != null) {
            speak(context, context.getString(textRes));
        }
    }

    public static void speak(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        init(context, null);
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        } else {
            pending = text;
        }
    }

    public static void stop(Context context) {
        pending = null;
        if (tts != null) {
            tts.stop();
        }
    }
}
