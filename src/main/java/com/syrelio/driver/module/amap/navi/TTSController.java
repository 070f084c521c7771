/*
 * Speaks navigation texts aloud through SpeechUtil, gated on the stored system volume. The
 * constructor keeps the application context and injects the user repository from the app
 * component, so it must run after that component exists.
 */
package com.syrelio.driver.module.amap.navi;

import android.content.Context;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.util.SpeechUtil;

import javax.inject.Inject;

/**
 * Speaks the navigation's texts through SpeechUtil, unless the driver keeps the volume at zero.
 */
public class TTSController {

    @Inject
    UserRepository userRepository;

    private final Context context;

    public TTSController(Context context) {
        this.context = context.getApplicationContext();
        Application.getAppComponent().inject(this);
    }

    public void onGetNavigationText(String text) {
        // The volume is read again for each text, so a change takes effect at the next one. Zero
        // or below skips speech.
        if (userRepository.getSystemVolumeSize() > 0) {
            SpeechUtil.speak(context, text);
        }
    }

    public void stopSpeaking() {
        SpeechUtil.stop(context);
    }
}
