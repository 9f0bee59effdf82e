/*
 * Saves a Bitmap into the system image store on a background thread and shows the outcome as a
 * Toast. doInBackground returns the message text, and onPostExecute shows it on the main thread
 * and turns off the view's drawing cache.
 */
package com.bt.smart.truck_broker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 长按大图保存：后台把图片存进系统相册，完成后提示结果
 */
public class SaveImageTask extends AsyncTask<Bitmap, Void, String> {
    private final Context mContext;
    private final View mView;

    public SaveImageTask(Context context, View view) {
        mContext = context;
        mView = view;
    }

    @Override
    protected String doInBackground(Bitmap... params) {
        // A missing or null bitmap fails without touching the image store.
        if (params == null || params.length == 0 || params[0] == null) {
            return "保存失败";
        }
        try {
            // A millisecond timestamp serves as both the title and the description.
            String title = "IMG_" + System.currentTimeMillis();
            String uri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), params[0], title, title);
            // insertImage returns null when the insert fails, and that case is reported the same
            // way as an exception.
            return uri == null ? "保存失败" : "图片已保存到相册";
        } catch (Exception e) {
            return "保存失败";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread, where showing a Toast is allowed.
        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
        // 用完关掉绘制缓存，下次长按取到的是当时的画面
        mView.setDrawingCacheEnabled(false);
    }
}
