// Stand-in for AdvancedLuban: compresses an image file to a smaller JPEG off the main thread (BitmapFactory with a
// sample size, then Bitmap.compress); the higher the gear, the smaller the picture. The listener hears on the main
// thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Only the gear shapes the output here: it picks the longest-side cap (1280, 1920 or 2560 px,
 * reached by halving the sample size) and the JPEG quality (60 from gear 3 up, else 80), and no
 * EXIF turn is applied.
 */
public final class Luban {

    private final File mCacheDir;
    private final File mFile;
    private int mGear = 3;

    private Luban(Context context, File file) {
        mCacheDir = new File(context.getCacheDir(), "luban_disk_cache");
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** 1 keeps the most detail, 3 makes the smallest file. */
    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "advanced-luban").start();
    }

    private File compress() throws IOException {
        int maxSide = mGear >= 3 ? 1280 : mGear == 2 ? 1920 : 2560;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + mFile);
        }
        mCacheDir.mkdirs();
        File target = new File(mCacheDir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, mGear >= 3 ? 60 : 80, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
