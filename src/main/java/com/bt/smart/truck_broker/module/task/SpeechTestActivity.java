/*
 * Test screen that speaks a fixed Chinese sentence through Android's TextToSpeech when the start
 * text is tapped. initTTS creates the engine and, once its asynchronous init succeeds, sets pitch
 * and rate to 1.0 and logs whether US English and simplified Chinese are unavailable. startAuto
 * then switches to Chinese, raises pitch and rate, and speaks. onStop stops and shuts down the
 * engine, and onRestart builds a new one.
 */
package com.bt.smart.truck_broker.module.task;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import java.util.Locale;

/**
 * 语音播报测试界面
 */

public class SpeechTestActivity extends BaseActivitys {


    @BindView(R.id.tv_speech_test_start)
    TextView tvSpeechTestStart;

    @BindView(R.id.tv_speech_test_stop)
    TextView tvSpeechTestStop;

    /**
     * Replaced on every initTTS call. After onStop shuts it down, speaking only works again once
     * onRestart has rebuilt it.
     */
    private TextToSpeech textToSpeech = null;

    @Override
    protected int getResViewId() {
        return R.layout.act_speech_test;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("语音播报");

        initTTS();

        tvSpeechTestStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String text = "尊敬的用户，有货主发布《江苏/南京》到《上海/宝山》的最新货源，请登陆速达物流立即查看…";
                startAuto(text);
            }
        });

        tvSpeechTestStop.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

            }
        });
    }

    private void initTTS() {
        // onInit is called later by the engine, so textToSpeech is already assigned when the
        // listener uses it.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //初始化成功
                    // 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setPitch(1.0f);
                    //设置语速
                    textToSpeech.setSpeechRate(1.0f);
                    // 设置语言
                    int result = textToSpeech
                            .setLanguage(Locale.US);
                    // The second setLanguage call takes effect, leaving simplified Chinese
                    // selected. Both results are only logged.
                    int result2 = textToSpeech
                            .setLanguage(Locale.SIMPLIFIED_CHINESE);

                    // Despite the name, isSupport is true when the language data is missing or the
                    // language is not supported.
                    boolean isSupport = (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED);
                    boolean isSupport2 = (result2 == TextToSpeech.LANG_MISSING_DATA
                            || result2 == TextToSpeech.LANG_NOT_SUPPORTED);

                    Log.i("demo_tts", "US支持否？--》" + isSupport + "\nzh-CN支持否》--》" + isSupport2);
                } else {
                    Toast.makeText(SpeechTestActivity.this, "数据丢失或不支持", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the two TextView fields from the layout through SpeechTestActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    private void startAuto(String text) {
        // 设置发音语言
        textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
        // 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
        textToSpeech.setPitch(4.0f);
        //设置语速
        textToSpeech.setSpeechRate(3.0f);
        // QUEUE_FLUSH drops anything queued or still being spoken, so a repeated tap restarts the
        // sentence from the beginning.
        textToSpeech.speak(
                text, TextToSpeech.QUEUE_FLUSH, null
        );
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop shut the previous engine down, so a fresh one is created when the activity comes
        // back.
        initTTS();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 不管是否正在朗读TTS都被打断
        textToSpeech.stop();
        // 关闭，释放资源
        textToSpeech.shutdown();
    }
}
