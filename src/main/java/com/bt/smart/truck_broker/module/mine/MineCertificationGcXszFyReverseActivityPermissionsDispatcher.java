/*
 * Gates the activity's takePhoto behind the camera and external-storage write permissions, using
 * request code 31. takePhotoWithCheck either calls takePhoto at once or asks for the permissions.
 * onRequestPermissionsResult then calls takePhoto only when the request was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationGcXszFyReverseActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 31;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationGcXszFyReverseActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(@NonNull MineCertificationGcXszFyReverseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(@NonNull MineCertificationGcXszFyReverseActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // Apps targeting below SDK 23 are checked against the permissions actually held rather than
      // against the result array.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                return;
          }
      // takePhoto runs only if every entry in grantResults is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
        break;
      default:
        break;
    }
  }
}
