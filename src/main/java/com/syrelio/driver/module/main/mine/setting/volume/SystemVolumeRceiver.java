/*
 * Broadcast receiver that reads the system stream's volume on every intent it receives and saves
 * it to UserRepository as a whole percentage.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * Keeps the system volume, as a percentage, in UserRepository whenever it changes.
 */
public class SystemVolumeRceiver extends BroadcastReceiver {

    @Inject
    UserRepository userRepository;

    public SystemVolumeRceiver() {
        // Injection runs in the constructor, so the app component must already exist when Android
        // creates this receiver.
        Application.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        // Integer math, with the multiply done first: a current volume of 5 out of a maximum of 7
        // gives 500 / 7 = 71, whereas 5 / 7 * 100 would give 0.
        userRepository.setSystemVolumeSize(currentVolume * 100 / maxVolume);
    }
}
