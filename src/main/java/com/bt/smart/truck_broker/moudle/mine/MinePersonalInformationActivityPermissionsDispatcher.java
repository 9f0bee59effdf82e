/*
 * Places a camera-plus-storage permission check in front of
 * MinePersonalInformationActivity.takePhoto. takePhotoWithCheck runs the picker at once when both
 * permissions are held; otherwise it requests them with code 7. The activity forwards the answer
 * to onRequestPermissionsResult, which runs takePhoto only when every permission was granted.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MinePersonalInformationActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 7;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds static helpers only, so it cannot be instantiated.
   */
  private MinePersonalInformationActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MinePersonalInformationActivity target) {
    if(PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    }  else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MinePersonalInformationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // When the target SDK is below 23, the method rechecks the permissions actually held and
      // returns without taking a photo if they are still missing.
      if(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
        return;
      }
      // Requires every grant result to be granted. A denial leaves takePhoto uncalled, and nothing
      // else happens here.
      if(PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        }
      break;
      default:
      break;
    }
  }
}
