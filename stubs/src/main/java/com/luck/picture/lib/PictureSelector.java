// Stand-in for PictureSelector: picks images through the system picker (ACTION_GET_CONTENT) for the caller's request
// code and reads them back as LocalMedia (copied to the picker's cache, compressed to JPEG when asked); previews a
// chosen image in a dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Set by the last forResult: the application context and whether the answer is to be compressed. */
    private static Context sContext;
    private static boolean sCompress;
    private static int sMinimumCompressSizeKb;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * The answer is read back from these static fields, not from the intent as in the real
     * library, so a result that arrives after the process was restarted yields an empty list.
     */
    void startForResult(Intent intent, int requestCode, boolean compress, int minimumCompressSizeKb) {
        sContext = mActivity.getApplicationContext();
        sCompress = compress;
        sMinimumCompressSizeKb = minimumCompressSizeKb;
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** Shows the image at position full size; a tap closes it. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // Only the chosen image is shown, in a dialog; the real library opens a preview screen
        // that pages through all of medias.
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(BitmapFactory.decodeFile(medias.get(position).getPath()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /** The files the user chose, from the intent handed to onActivityResult. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || sContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = PictureFileUtils.getCacheDir(sContext);
        for (Uri uri : uris) {
            File copy = copy(uri, new File(dir, "pick_" + System.nanoTime()));
            if (copy == null) {
                continue;
            }
            String path = copy.getAbsolutePath();
            String compressPath = path;
            if (sCompress && copy.length() > sMinimumCompressSizeKb * 1024L) {
                // Compressed here, on the thread that calls obtainMultipleResult; the real library
                // has already compressed the files before it hands the result back.
                File compressed = compress(copy, new File(dir, "compress_" + System.nanoTime() + ".jpg"));
                if (compressed != null) {
                    compressPath = compressed.getAbsolutePath();
                }
            }
            result.add(new LocalMedia(path, compressPath));
        }
        return result;
    }

    private static File copy(Uri uri, File target) {
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (Exception e) {
            return null;
        }
    }

    /** A JPEG copy at most 1280 px on its longer side. */
    private static File compress(File source, File target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            return target;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
