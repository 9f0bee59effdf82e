/*
 * Delivers the sign-success message to the driving license screen on the main thread. It holds the
 * screen only weakly, so a pending message does not keep a closed screen alive.
 */
package com.bt.smart.truck_broker.widget.tencentocr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bt.smart.truck_broker.module.mine.MineDrivingLicenseAuditActivity;

import java.lang.ref.WeakReference;

/**
 * 驾驶证、行驶证识别：鉴权完成后在主线程通知页面开始识别（页面已关闭就不做什么）
 */
public class AppHandlerDrivingLicenseOcr extends Handler {
    public static final int DATA_MODE_SIGN_SUCCESS = 1;

    private final WeakReference<MineDrivingLicenseAuditActivity> activity;

    public AppHandlerDrivingLicenseOcr(MineDrivingLicenseAuditActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is null once the screen has been collected. A finishing screen is skipped
        // too, so recognition never starts on a page that is closing.
        MineDrivingLicenseAuditActivity target = activity.get();
        if (target == null || target.isFinishing()) {
            return;
        }
        if (msg.what == DATA_MODE_SIGN_SUCCESS) {
            // msg.obj carries the mode string posted by SignDrivingLicenseUseCase.
            target.startOcrDemo((String) msg.obj);
        }
    }
}
