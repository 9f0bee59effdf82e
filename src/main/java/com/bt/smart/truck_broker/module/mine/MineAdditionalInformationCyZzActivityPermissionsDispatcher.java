/*
 * Controls access to MineAdditionalInformationCyZzActivity's takePhoto(), which needs both camera
 * and external storage write permission. If both are held it runs at once; otherwise the system
 * dialog is opened with code 33, with no rationale step. The activity forwards the result here,
 * and takePhoto() runs only if every permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineAdditionalInformationCyZzActivityPermissionsDispatcher {

  /**
   * Links the request to its result; any other code is ignored in onRequestPermissionsResult.
   */
  private static final int REQUEST_TAKEPHOTO = 33;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineAdditionalInformationCyZzActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineAdditionalInformationCyZzActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineAdditionalInformationCyZzActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // When targetSdk is below 23, the actual permission state is checked instead of trusting the
      // grant array.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
        return;
      }
      // Both permissions must be granted; if either is denied, nothing runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      } 
        break;
      default:
        break;
    }
  }
}
