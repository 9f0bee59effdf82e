/*
 * Gates takePhoto behind the camera and external-storage permissions. takePhotoWithCheck calls it
 * at once when both are held, and otherwise requests them with code 28. onRequestPermissionsResult
 * then calls it only if every returned result for that code is granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineAdditionalInformationJszXxActivityPermissionsDispatcher {

  private static final int REQUEST_TAKEPHOTO = 28;

  private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineAdditionalInformationJszXxActivityPermissionsDispatcher() { }

  static void takePhotoWithCheck(MineAdditionalInformationJszXxActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineAdditionalInformationJszXxActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // For target SDKs below Android 6, the held permissions are rechecked directly, and the
        // method returns without opening anything if they are missing.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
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
