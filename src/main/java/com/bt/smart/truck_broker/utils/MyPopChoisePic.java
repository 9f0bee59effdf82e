/*
 * Shows a bottom popup offering album, camera and cancel, and launches the chosen image source for
 * the hosting Activity. While the popup is up, the Activity window is dimmed to half alpha, and
 * the dismiss listener restores it. Gallery picks go out with request code IMAGE and system-camera
 * shots with SHOT_CODE, so the Activity's onActivityResult has to match them. A nonzero type
 * routes the camera option to IDCardCamera instead. If a permission is missing, a button only
 * requests it and leaves the popup open, so the user must tap again after granting.
 */
package com.bt.smart.truck_broker.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;

public class MyPopChoisePic {
    private PopupWindow popupWindow;
    /**
     * Request codes the hosting Activity compares against to tell result sources apart.
     */
    public static int SHOT_CODE = 1069;
    public static int IMAGE = 1068;
    /**
     * Request code shared by the permission requests from both buttons.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 1001;

    private Activity mActivity;

    public MyPopChoisePic(Activity activity) {
        this.mActivity = activity;

    }


    public void showChoose(View parent, final String path, final int type) {
        // Returning early keeps a second call from stacking popups and replacing the reference the
        // click handlers dismiss.
        if (null != popupWindow && popupWindow.isShowing()) {
            return;
        }
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.view_camera_pic_popup, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed so outside touches and the back key can dismiss the
        // popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        setOnPopupViewClick(view, path, type);
        // Dimming happens after showing. Every dismissal, outside touches included, goes through
        // the listener and resets alpha to 1.
        setBackgroundAlpha(0.5f);
    }
    /**
     * Same as the three-argument form with type 0, so the camera option here always uses the
     * system camera and writes to path.
     */
    public void showChoose(View parent, final String path) {
        if (null != popupWindow && popupWindow.isShowing()) {
            return;
        }
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.view_camera_pic_popup, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        setOnPopupViewClick(view, path, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha applies to the whole Activity window.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * path is used only by the system-camera branch, which type 0 selects; any other type is
     * forwarded to IDCardCamera.
     */
    public void setOnPopupViewClick(View view, final String path, final int type) {
        TextView tv_album = view.findViewById(R.id.tv_xc);
        TextView tv_photo = view.findViewById(R.id.tv_pz);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery checks only the storage permission. When it is missing, the request
                // is made and nothing is launched.
                if (ContextCompat.checkSelfPermission(mActivity,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    mActivity.startActivityForResult(intent, IMAGE);
                    popupWindow.dismiss();
                }

            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CAMERA is checked, but storage and camera are requested together.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    if (type == 0) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = new File(path);
                        // Creates the target directory so the camera app can write the file at
                        // path.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }

                        Uri imageUri;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            imageUri = Uri.fromFile(file);
                        } else {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                            imageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        }
                        // EXTRA_OUTPUT makes the camera write the full image to that Uri instead
                        // of returning a thumbnail in the result.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        mActivity.startActivityForResult(intent, SHOT_CODE);
                        popupWindow.dismiss();
                    }else{
                        // type is passed unchanged to the library, so it must be a value
                        // openCamera accepts.
                        IDCardCamera.create(mActivity).openCamera(type);
                        popupWindow.dismiss();
                    }


                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }
}
