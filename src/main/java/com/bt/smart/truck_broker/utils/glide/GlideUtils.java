/*
 * Thin wrappers that load an image into an ImageView with Glide: a plain load, one with
 * placeholder and error images, and a circle-cropped load.
 */
package com.bt.smart.truck_broker.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片：网络地址、本地路径或Uri都可以
 */
public class GlideUtils {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * 带占位图和失败图；地址为空时显示失败图
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error).fallback(error);
        // An empty or null url is passed as null, so Glide shows the fallback image, which here is
        // the error image.
        Glide.with(context).load(url == null || url.isEmpty() ? null : url).apply(options).into(imageView);
    }

    /**
     * 圆形图片（头像）
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
