/*
 * Uploads a list of files to COS one after another from a chosen index, and reports each item's
 * progress, success URL or failure by its index in the list. Callers set the context, data, order
 * ids and listener on the shared instance and then call start(). Each finished upload, success or
 * failure alike, advances the position and starts the next, so one failure does not stop the rest.
 * When the position reaches the end of the list the listener gets onFinish(STATE_FINISH). Progress
 * reports are posted to the main thread; success and failure reports are made directly from the
 * COS result callback.
 */
package com.bt.smart.truck_broker.utils.diy_util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.config.ali.oss.UpLoadDataInfo;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单图片、资料依次上传到COS：每一个的进度、成功（上传后的地址）、失败都回调它在列表里的位置，全部传完回调onFinish(1)
 */
public class UpLoadDiyUtil {
    /**
     * 全部传完
     */
    public static final int STATE_FINISH = 1;

    private static UpLoadDiyUtil instance;

    /**
     * Bound to the main looper so progress reports reach the listener on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * Starts empty, so start() before setUpLoadData goes straight to onFinish.
     */
    private List<UpLoadDataInfo> dataList = new ArrayList<>();
    /**
     * Index of the next item to upload; moved forward only in the COS result callbacks.
     */
    private int position;
    private String orderId;
    private String orderNo;
    private OnUpLoadListener listener;

    public static synchronized UpLoadDiyUtil getInstance() {
        if (instance == null) {
            instance = new UpLoadDiyUtil();
        }
        return instance;
    }

    public interface OnUpLoadListener {
        void onProgress(int position, long currentSize, long totalSize, int progress);

        void onError(int position);

        void onSuccess(int position, String urlPath);

        void onFinish(int state);
    }

    public UpLoadDiyUtil setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 要上传的列表，从startPosition开始传
     */
    public UpLoadDiyUtil setUpLoadData(List<UpLoadDataInfo> dataList, int startPosition) {
        // The list is used by reference and read item by item as uploads proceed; a startPosition
        // at or past its end makes start() finish at once.
        this.dataList = dataList;
        this.position = startPosition;
        return this;
    }

    /**
     * 文件存放在order/订单id/订单号（或地址id）/下
     */
    public UpLoadDiyUtil setOrderID(String orderId, String orderNo) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        return this;
    }

    public UpLoadDiyUtil setResultListener(OnUpLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        uploadNext();
    }

    private void uploadNext() {
        // An empty list or the last item done gives one onFinish and no further upload.
        if (position >= dataList.size()) {
            if (listener != null) {
                listener.onFinish(STATE_FINISH);
            }
            return;
        }
        // Copied into a final local so each callback reports the index it was started for, even
        // after position has moved on.
        final int current = position;
        UpLoadDataInfo info = dataList.get(current);
        // The stored file name is used when set and non-empty, otherwise the last part of the
        // local path.
        String name = info.getFileName() != null && !info.getFileName().isEmpty()
                ? new File(info.getFileName()).getName() : new File(info.getLocalPath()).getName();
        // E.g. order id "12", order no "34" and name "a.jpg" give order/12/34/<millis>_a.jpg; the
        // millisecond prefix keeps repeated file names under different keys.
        String key = "order/" + orderId + "/" + orderNo + "/" + System.currentTimeMillis() + "_" + name;
        CosService.getInstance(context).uploadNotCallBack(key, info.getLocalPath(), new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if (listener != null) {
                    listener.onSuccess(current, result.accessUrl);
                }
                // Setting current + 1 and then recursing chains the uploads: the next one starts
                // only after this one's result arrives.
                position = current + 1;
                uploadNext();
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                if (listener != null) {
                    listener.onError(current);
                }
                // A failure also moves on, so onFinish comes after every item has had either
                // onSuccess or onError.
                position = current + 1;
                uploadNext();
            }
        }).setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Percent done, multiplied before dividing to keep integer precision;
                            // e.g. 300 of 1200 bytes gives 25, and a zero or unknown total reports
                            // 0 instead of dividing by zero.
                            int progress = target > 0 ? (int) (complete * 100 / target) : 0;
                            listener.onProgress(current, complete, target, progress);
                        }
                    }
                });
            }
        });
    }
}
