package com.bt.smart.truck_broker.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Image loading through Glide with a placeholder and an error picture. A placeholder or error
 * value that is not a resource id (0, 1 ...) means none. Nothing is loaded into a screen that is
 * already destroyed.
 */
public class GlideLoaderUtil {

    /**
     * Head pictures and other small images: no cross-fade, since round views draw the first frame.
     */
    public static void showImgWithIcon(Context context, String url, int placeholder, int error, ImageView imageView) {
        load(context, url, placeholder, error, imageView, new RequestOptions().dontAnimate());
    }

    public static void showImgWithIconUrl(Context context, String url, int placeholder, int error, ImageView imageView) {
        load(context, url, placeholder, error, imageView, new RequestOptions().dontAnimate());
    }

    public static void showImgWithIconBankCard(Context context, String url, int placeholder, int error, ImageView imageView) {
        load(context, url, placeholder, error, imageView, new RequestOptions().centerCrop());
    }

    public static void showImgWithIconAdv(Context context, String url, int placeholder, int error, ImageView imageView) {
        load(context, url, placeholder, error, imageView, new RequestOptions().centerCrop());
    }

    /**
     * Any model Glide takes: a url or path, a resource id, a Uri, a File.
     */
    public static void showImageView(Context context, Object model, ImageView imageView) {
        if (!usable(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(model).into(imageView);
    }

    private static void load(Context context, String url, int placeholder, int error, ImageView imageView,
                             RequestOptions options) {
        if (!usable(context) || imageView == null) {
            return;
        }
        if (isResource(placeholder)) {
            options = options.placeholder(placeholder);
        }
        if (isResource(error)) {
            options = options.error(error).fallback(error);
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).apply(options);
        builder.into(imageView);
    }

    private static boolean isResource(int id) {
        return (id >>> 24) != 0;
    }

    private static boolean usable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
