/*
 * Base subscriber that turns a request's lifecycle into three calls: startLoading when subscribed,
 * onSuccess for each item and onFail with a readable message on error. onComplete does nothing, so
 * any end-of-loading handling has to happen in onSuccess or onFail.
 */
package com.bt.smart.truck_broker.utils.networkutil;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber that presenters extend: startLoading when the request starts, onSuccess with the
 * unwrapped data, onFail with a message to show.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    protected void onStart() {
        // super.onStart() requests items from upstream; without it nothing is delivered.
        super.onStart();
        startLoading();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(messageOf(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * Order matters: ConnectException and SocketTimeoutException are IOExceptions, so they are
     * tested before the general IOException. An ApiException keeps the server's msg, and HTTP
     * errors add the status code, e.g. 404 gives 网络错误404.
     */
    static String messageOf(Throwable e) {
        if (e instanceof ApiException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            return "网络错误" + ((HttpException) e).code();
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            return "网络连接错误";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络错误";
        }
        return e == null || e.getMessage() == null ? "未知错误" : e.getMessage();
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(String error);

    protected abstract void startLoading();
}
