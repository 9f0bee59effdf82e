package com.bt.smart.truck_broker.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain OkHttp requests for the screens that build their own URLs (Constant, NetConfig). Replies
 * come back on the main thread through HttpCallBack with the HTTP status and the body text.
 */
public class HttpOkhUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile HttpOkhUtils instance;

    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public interface HttpCallBack {
        void onError(Request request, IOException e);

        void onSuccess(int code, String result);
    }

    private HttpOkhUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static HttpOkhUtils getInstance() {
        if (instance == null) {
            synchronized (HttpOkhUtils.class) {
                if (instance == null) {
                    instance = new HttpOkhUtils();
                }
            }
        }
        return instance;
    }

    public void doGetWithHeadParams(String url, RequestParamsFM headers, RequestParamsFM params, HttpCallBack callBack) {
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), text(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        enqueue(addHeaders(builder, headers).build(), callBack);
    }

    public void doGetWithOnlyHeader(String url, RequestParamsFM headers, HttpCallBack callBack) {
        doGetWithHeadParams(url, headers, null, callBack);
    }

    public void doPost(String url, RequestParamsFM params, HttpCallBack callBack) {
        doPostWithHeader(url, null, params, callBack);
    }

    public void doPostWithHeader(String url, RequestParamsFM headers, RequestParamsFM params, HttpCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url).post(body(params));
        enqueue(addHeaders(builder, headers).build(), callBack);
    }

    /**
     * The parameters always go as a JSON body.
     */
    public void doPostBean(String url, RequestParamsFM params, HttpCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(JSON, gson.toJson(params == null ? new RequestParamsFM() : params)));
        enqueue(builder.build(), callBack);
    }

    /**
     * The parameters go as JSON text in the one form field named key.
     */
    public void doPostByUrl(String url, RequestParamsFM headers, String key, RequestParamsFM params, HttpCallBack callBack) {
        FormBody form = new FormBody.Builder()
                .add(key, gson.toJson(params == null ? new RequestParamsFM() : params))
                .build();
        Request.Builder builder = new Request.Builder().url(url).post(form);
        enqueue(addHeaders(builder, headers).build(), callBack);
    }

    /**
     * Hands the raw reply to callback on OkHttp's thread, for the caller to save.
     */
    public void download(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }

    public void upDateFile(String url, RequestParamsFM headers, RequestParamsFM params, String fileKey, File file, HttpCallBack callBack) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), text(entry.getValue()));
            }
        }
        multipart.addFormDataPart(fileKey, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request.Builder builder = new Request.Builder().url(url).post(multipart.build());
        enqueue(addHeaders(builder, headers).build(), callBack);
    }

    private RequestBody body(RequestParamsFM params) {
        if (params != null && params.isUseJsonStreamer()) {
            return RequestBody.create(JSON, gson.toJson(params));
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), text(entry.getValue()));
            }
        }
        return form.build();
    }

    private Request.Builder addHeaders(Request.Builder builder, RequestParamsFM headers) {
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    builder.header(entry.getKey(), text(entry.getValue()));
                }
            }
        }
        return builder;
    }

    /**
     * Strings go as they are, anything else (numbers, lists, beans) as its JSON text.
     */
    private String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return gson.toJson(value);
    }

    private void enqueue(final Request request, final HttpCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> callBack.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                handler.post(() -> callBack.onSuccess(code, body));
            }
        });
    }
}
