// Stand-in for the Tencent COS SDK's COSXMLUploadTask: one upload started by TransferManager.upload; its
// listeners are set before the upload is sent (the upload starts on the next main-thread turn).
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class COSXMLUploadTask {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CosXmlService service;
    private final PutObjectRequest request;
    private CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
        mainHandler.post(() -> new Thread(this::run, "cos-upload-task").start());
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        request.setProgressListener(listener);
    }

    private void run() {
        try {
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            service.upload(request, result);
            // The result listener is called on the main thread here, unlike the COS SDK, which
            // calls it from its own worker threads.
            mainHandler.post(() -> {
                if (resultListener != null) {
                    resultListener.onSuccess(request, result);
                }
            });
        } catch (CosXmlClientException e) {
            mainHandler.post(() -> {
                if (resultListener != null) {
                    resultListener.onFail(request, e, null);
                }
            });
        } catch (CosXmlServiceException e) {
            mainHandler.post(() -> {
                if (resultListener != null) {
                    resultListener.onFail(request, null, e);
                }
            });
        }
    }

    /** The result of an upload task (accessUrl is where the file is served). */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
