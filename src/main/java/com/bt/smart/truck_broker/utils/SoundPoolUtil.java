package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.media.AudioManager;

import com.bt.smart.truck_broker.base.BaseApplication;

/**
 * Short feedback sounds of the home tiles. Sound 0 is the system's key click.
 */
public class SoundPoolUtil {

    public static void play(int sound) {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && sound == 0) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
