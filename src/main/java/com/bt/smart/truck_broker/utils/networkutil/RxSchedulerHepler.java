package com.bt.smart.truck_broker.utils.networkutil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the reply envelope and moves the work to the io thread, the result to the main thread.
 */
public class RxSchedulerHepler {

    /**
     * A success reply gives its data; any other code ends in an ApiException carrying the
     * server's msg. A success reply without data (null) gives an empty string cast to T, so
     * Flowable never sees a null item.
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleMyResult() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (response == null) {
                        return Flowable.<T>error(new ApiException("", "服务器无响应"));
                    }
                    if (response.isSuccess()) {
                        return createData(response.getData());
                    }
                    String msg = response.getMsg() == null ? "请求失败" : response.getMsg();
                    return Flowable.<T>error(new ApiException(response.getCode(), msg));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private static <T> Flowable<T> createData(T data) {
        return Flowable.create(emitter -> {
            emitter.onNext(data != null ? data : (T) "");
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }
}
