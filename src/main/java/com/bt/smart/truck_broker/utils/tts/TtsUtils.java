/*
 * Speaks a text through a SpeechSynthesizer held by one shared instance and reports start and end
 * to a single registered listener. startAutoNew creates the synthesizer on first use, stops any
 * current speech, sets engine, voice and audio-focus parameters, and starts speaking. The per-call
 * SynthesizerListener forwards onSpeakBegin as SPEAK_BEGIN and onCompleted as SPEAK_COMPLETED
 * through notifyProcess. stopTtsInstance stops and destroys the synthesizer and clears the field,
 * so the next startAutoNew builds a new one.
 */
package com.bt.smart.truck_broker.utils.tts;

import android.content.Context;
import android.os.Bundle;

import com.bt.smart.truck_broker.utils.LogUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音播报（讯飞在线合成）：播报一段文字，播报进度交给监听
 */
public class TtsUtils {
    /**
     * 开始播报
     */
    public static final int SPEAK_BEGIN = 1;
    /**
     * 播报完成（或出错结束）
     */
    public static final int SPEAK_COMPLETED = 2;

    private static final String TAG = "TtsUtils";
    private static TtsUtils instance;

    private SpeechSynthesizer mTts;
    private OnTtsSpeakProcessListening onTtsSpeakProcessListening;

    private TtsUtils() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized TtsUtils getInstance() {
        if (instance == null) {
            instance = new TtsUtils();
        }
        return instance;
    }

    public interface OnTtsSpeakProcessListening {
        /**
         * @param speakBegin SPEAK_BEGIN 开始播报，SPEAK_COMPLETED 播报结束
         */
        void OnTtsSpeakProcessListening(int speakBegin);
    }

    /**
     * Only one listener is held; setting a new one replaces the old one, and null stops
     * notifications.
     */
    public void setOnTtsSpeakProcessListening(OnTtsSpeakProcessListening listening) {
        onTtsSpeakProcessListening = listening;
    }

    /**
     * 播报text，正在播报的先停掉
     */
    public void startAutoNew(Context context, String text) {
        if (mTts == null) {
            // The application context is passed so the long-lived synthesizer does not keep the
            // caller's Context; the init result code is only logged.
            mTts = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), new InitListener() {
                @Override
                public void onInit(int code) {
                    LogUtil.e(TAG, "InitListener init() code = " + code);
                }
            });
        }
        // Stopping first makes a new call cut off whatever text is still playing.
        mTts.stopSpeaking();
        // Parameters are reapplied on every call, so they also hold for a synthesizer recreated
        // after stopTtsInstance.
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("request_audio_focus", "false");
        // Only begin and completion are forwarded; the other callbacks are left empty.
        mTts.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                notifyProcess(SPEAK_BEGIN);
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onCompleted(SpeechError error) {
                // Completion arrives for both success and error; the error is only logged, and the
                // listener gets SPEAK_COMPLETED either way.
                if (error != null) {
                    LogUtil.e(TAG, error.getPlainDescription(true));
                }
                notifyProcess(SPEAK_COMPLETED);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    /**
     * 停止播报并释放合成器
     */
    public void stopTtsInstance() {
        if (mTts != null) {
            mTts.stopSpeaking();
            // Nulling the field after destroy makes the next startAutoNew create a fresh
            // synthesizer instead of reusing the destroyed one.
            mTts.destroy();
            mTts = null;
        }
    }

    /**
     * The null check is needed because a listener is optional.
     */
    private void notifyProcess(int process) {
        if (onTtsSpeakProcessListening != null) {
            onTtsSpeakProcessListening.OnTtsSpeakProcessListening(process);
        }
    }
}
