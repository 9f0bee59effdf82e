// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (the speech stand-in): for startSpeaking it
// reports on the main thread the begin, full progress and completion of the text
// to the listener; no sound is made.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;
    private static String lastText;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    /** Makes the synthesizer and reports it ready (code 0) to the listener. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** Engine, voice, speed and the like change nothing in what is reported. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns 0 (started); the listener hears begin, progress 100 and completion. */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        speaking = true;
        lastText = text;
        handler.post(() -> {
            if (!speaking) {
                return;
            }
            int length = text == null ? 0 : text.length();
            if (listener != null) {
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, length, null);
                listener.onSpeakProgress(100, 0, length);
            }
            speaking = false;
            if (listener != null) {
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    /** The text last given to startSpeaking: what would have been heard (no sound is made). */
    public static String lastText() {
        return lastText;
    }

    public void stopSpeaking() {
        speaking = false;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            synthesizer = null;
        }
        return true;
    }
}
