/*
 * Bridges a WebView's file requests to native capture: a WebChromeClient passes each request in,
 * the pending callback is kept in one of two fields by API level, and the camera or a picker is
 * started with startActivityForResult. The hosting Activity must forward onActivityResult to
 * receiveH5FaceVerifyResult so deliver can answer and clear the callback. One shared instance
 * holds this state.
 */
package com.bt.smart.truck_broker.util.checkFaceFile;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5刷脸：网页要录视频（accept为video）时打开前置摄像头录像，录好的视频交还给网页；网页选其他文件时打开文件选择
 */
public class WBH5FaceVerifySDK {
    /**
     * 录像、选文件的请求码，结果在receiveH5FaceVerifyResult里交给网页
     */
    private static final int VIDEO_REQUEST = 0x11;
    /**
     * PERMISSION_REQUEST only tags the camera permission prompt; its answer goes to the activity's
     * onRequestPermissionsResult, not to receiveH5FaceVerifyResult.
     */
    private static final int FILE_CHOOSER_REQUEST = 0x12;
    private static final int PERMISSION_REQUEST = 0x13;

    private static WBH5FaceVerifySDK instance;

    /**
     * At most one of each is pending at a time; deliver answers and clears whichever is set.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 刷脸网页需要的设置：JS、本地存储、不用点击就能播放媒体
     */
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setTextZoom(100);
    }

    /**
     * 网页选文件（5.0以下）：要录视频就去录，返回是否已处理
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        // Returns false so the caller can fall back to its own handling for anything but video; a
        // null accept type also counts as not video.
        if (acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        mUploadMessage = uploadMsg;
        recordVideo(activity);
        return true;
    }

    /**
     * 网页选文件（5.0及以上）：要视频就录像，其他打开文件选择，选完交给uploadMsg
     */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> uploadMsg, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        if (mUploadCallbackAboveL != null) {
            // 上一次的请求没有结果，先告诉网页取消了
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Stored before branching so deliver can answer it from any path, including a failed
        // launch below.
        mUploadCallbackAboveL = uploadMsg;
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                if (type != null && type.contains("video")) {
                    recordVideo(activity);
                    return true;
                }
            }
        }
        try {
            // createIntent builds the picker the page asked for; without params a picker for any
            // content type is used.
            Intent intent = fileChooserParams != null ? fileChooserParams.createIntent()
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST);
        } catch (ActivityNotFoundException e) {
            // No app can handle the intent, so the page is answered with null at once instead of
            // keeping the callback pending.
            deliver(null);
        }
        return true;
    }

    /**
     * 打开前置摄像头录像；没有相机权限先申请（权限给了页面会再调一次）；没有网页在等时不做什么
     */
    public void recordVideo(Activity activity) {
        if (mUploadMessage == null && mUploadCallbackAboveL == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Caps recording at 10 seconds; this extra is given in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (ActivityNotFoundException e) {
            deliver(null);
        }
    }

    /**
     * 把录像、选文件的结果交给网页，返回这个结果是不是本类发起的
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST && requestCode != FILE_CHOOSER_REQUEST) {
            return false;
        }
        // A cancelled capture or an empty result becomes null, which tells the page nothing was
        // chosen.
        Uri result = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        deliver(result);
        return true;
    }

    /**
     * Answers and clears each pending callback, so a second delivery does nothing; the newer
     * callback takes an array, so a single Uri is wrapped and null stays null.
     */
    private void deliver(Uri result) {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }
}
