/*
 * Lets the activity's takePhoto run only while the camera and external-storage write permissions
 * are both held. takePhotoWithCheck calls takePhoto at once when they are held; otherwise it asks
 * for them with request code 16. The activity passes the answer on to onRequestPermissionsResult,
 * which calls takePhoto only if every permission was granted. A denial does nothing here.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationGcXszFyPositiveActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 16;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationGcXszFyPositiveActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationGcXszFyPositiveActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationGcXszFyPositiveActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // For apps targeting below API 23, the permissions actually held decide, and the grant array
      // is ignored when they are missing.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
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
