/*
 * Wraps one Tencent COS client for a fixed bucket and region. getUrl turns an object key into its
 * address. The upload methods send a local file to a key through the TransferManager and report
 * back in two ways. cosUpload gives the key to a listener on the main thread once the upload
 * succeeds, and shows a toast if it fails. upload maps the result onto HttpOkhUtils.HttpCallBack:
 * code 200 with the access URL on success, or an IOException on failure. getInstance keeps one
 * shared instance, but the constructor is public, so each direct call builds another client.
 */
package com.bt.smart.truck_broker.config.ali.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.IOException;

/**
 * 腾讯云COS：把本地图片/文件上传到key（对象路径），key换成可访问的地址
 */
public class CosService {
    private static final String TAG = "CosService";
    private static final String BUCKET = "truck-broker";
    private static final String REGION = "ap-beijing";

    private static CosService instance;

    private final CosXmlService cosXmlService;
    private final TransferManager transferManager;

    public CosService(Context context) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(REGION)
                .isHttps(true)
                .builder();
        // Only the application context is handed to the client. Credentials come from the
        // short-time provider with a 600-second duration.
        cosXmlService = new CosXmlService(context.getApplicationContext(), config,
                new ShortTimeCredentialProvider("", "", 600));
        transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
    }

    /**
     * Synchronized so two first calls cannot build two clients; only the context of the first call
     * is ever used.
     */
    public static synchronized CosService getInstance(Context context) {
        if (instance == null) {
            instance = new CosService(context);
        }
        return instance;
    }

    /**
     * key（对象路径）对应的访问地址；已经是完整地址的原样返回
     */
    public String getUrl(String key) {
        // A null or empty key gives an empty string, not a URL.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return cosXmlService.getObjectUrl(BUCKET, REGION, key);
    }

    public String getPicUrl(String key) {
        return getUrl(key);
    }

    /**
     * 临时密钥：这里用的是固定密钥，不用再取
     */
    public void getSTS() {
    }

    /**
     * 上传localPath到key；上传成功后才把key交给onUploaded（调用方再把key交给服务器），失败时提示重试
     */
    public void cosUpload(String key, String localPath, OnUploaded onUploaded) {
        uploadNotCallBack(key, localPath, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtil.e(TAG, "上传成功 " + result.accessUrl);
                // The key is posted to the main looper so the caller can touch views in
                // onUploaded.
                new Handler(Looper.getMainLooper()).post(() -> onUploaded.onUploaded(key));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                LogUtil.e(TAG, "上传失败 " + request.getCosPath());
                // onUploaded is not called on failure, so this toast is the only signal the
                // caller's user gets.
                ToastUtils.showToast("图片上传失败，请重试");
            }
        });
    }

    /**
     * 收到已上传完成的key
     */
    public interface OnUploaded {
        void onUploaded(String key);
    }

    /**
     * 上传localPath到key，结果交给listener；返回的任务可再设进度监听
     */
    public COSXMLUploadTask uploadNotCallBack(String key, String localPath, CosXmlResultListener listener) {
        // A null upload id starts a new upload instead of resuming one.
        COSXMLUploadTask task = transferManager.upload(BUCKET, key, localPath, null);
        task.setCosXmlResultListener(listener);
        return task;
    }

    /**
     * 上传localPath到key，成功时callBack.onSuccess收到上传后文件的地址
     */
    public void upload(String key, String localPath, String orderId, String type, HttpOkhUtils.HttpCallBack callBack) {
        uploadNotCallBack(key, localPath, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if (callBack != null) {
                    // 200 marks success here, and the body is the access URL rather than the key.
                    callBack.onSuccess(200, result.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                if (callBack != null) {
                    // Uses the client-side exception first, then the service one. With neither,
                    // the message is 上传失败 and the cause is null.
                    Exception cause = clientException != null ? clientException : serviceException;
                    callBack.onError(null, new IOException(cause == null ? "上传失败" : cause.getMessage(), cause));
                }
            }
        });
    }

    /**
     * 上传驾驶证、行驶证照片（type：0驾驶证，1行驶证正页，2行驶证副页）
     */
    public void uploadDriverCard(String key, String localPath, String type, HttpOkhUtils.HttpCallBack callBack) {
        upload(key, localPath, "", type, callBack);
    }
}
