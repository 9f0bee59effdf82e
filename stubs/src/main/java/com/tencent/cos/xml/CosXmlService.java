// Stand-in for the Tencent COS SDK's CosXmlService. An upload is stored where the server stand-in serves
// files: the file is sent by HTTP PUT, on a background thread, to
// System.getProperty("truck.server", "http://127.0.0.1:18080/") + "files/" + key, and the listener is
// answered on the main thread with that same address as the object's access URL.
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class CosXmlService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Config and credentials are ignored; the real SDK uses them to pick the region endpoint and
     * sign each request.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
    }

    /** The address the object with this key is (or will be) served at. */
    public String getObjectUrl(String bucket, String region, String key) {
        // Bucket and region are ignored, so every key maps to the same server; the real SDK builds
        // the host from bucket and region.
        String base = System.getProperty("truck.server", "http://127.0.0.1:18080/");
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        StringBuilder path = new StringBuilder();
        for (String segment : key.replaceFirst("^/+", "").split("/")) {
            if (path.length() > 0) {
                path.append('/');
            }
            try {
                path.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return base + "files/" + path;
    }

    public void putObjectAsync(final PutObjectRequest request, final CosXmlResultListener listener) {
        new Thread(() -> {
            try {
                PutObjectResult result = new PutObjectResult();
                upload(request, result);
                mainHandler.post(() -> listener.onSuccess(request, result));
            } catch (CosXmlClientException e) {
                mainHandler.post(() -> listener.onFail(request, e, null));
            } catch (CosXmlServiceException e) {
                mainHandler.post(() -> listener.onFail(request, null, e));
            }
        }, "cos-upload").start();
    }

    /** Sends the request's file and fills in result; used by putObjectAsync and the transfer tasks. */
    public void upload(PutObjectRequest request, CosXmlResult result)
            throws CosXmlClientException, CosXmlServiceException {
        File file = new File(request.getSrcPath());
        String url = getObjectUrl(request.getBucket(), null, request.getCosPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(file.length());
            CosXmlProgressListener progress = request.getProgressListener();
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) {
                        progress.onProgress(sent, file.length());
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new CosXmlServiceException(code, "upload refused: " + code + " " + connection.getResponseMessage());
            }
            result.httpCode = code;
            result.httpMessage = connection.getResponseMessage();
            result.accessUrl = url;
        } catch (IOException e) {
            throw new CosXmlClientException(-1, "upload failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
