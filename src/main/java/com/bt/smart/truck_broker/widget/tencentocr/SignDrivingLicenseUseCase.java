/*
 * Hands the recognition mode to the driving license screen by posting it to that screen's handler,
 * which starts recognition on the main thread.
 */
package com.bt.smart.truck_broker.widget.tencentocr;

import android.os.Handler;

/**
 * 驾驶证、行驶证识别的鉴权：签名已由服务器给出（页面取签名时存下了nonce和userId），这里把识别模式交给页面开始识别
 */
public class SignDrivingLicenseUseCase {
    private final Handler handler;

    public SignDrivingLicenseUseCase(AppHandlerDrivingLicenseOcr handler) {
        this.handler = handler;
    }

    public void execute(String mode, String appId, String userId, String nonce) {
        // Can be called from any thread, because the handler is bound to the main looper. The mode
        // travels as the message object.
        handler.obtainMessage(AppHandlerDrivingLicenseOcr.DATA_MODE_SIGN_SUCCESS, mode).sendToTarget();
    }
}
