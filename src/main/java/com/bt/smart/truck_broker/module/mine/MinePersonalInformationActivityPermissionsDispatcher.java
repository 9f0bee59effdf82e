/*
 * Guards takePhoto on the activity behind the camera and external-storage permissions.
 * takePhotoWithCheck calls it at once when both are held and otherwise requests them under code
 * 20. onRequestPermissionsResult then calls takePhoto only if every result was granted. For apps
 * targeting an SDK below 23, it re-checks the real permissions and returns without a photo if they
 * are still missing.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 通过拍照修改头像
 */
final class MinePersonalInformationActivityPermissionsDispatcher {
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_TAKEPHOTO = 20;

    private MinePersonalInformationActivityPermissionsDispatcher(){
    }

    static void takePhotoWithCheck(MinePersonalInformationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(MinePersonalInformationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                if ((PermissionUtils.getTargetSdkVersion(target)<23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO))) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                }
                break;
            default:
                break;
        }
    }
}
