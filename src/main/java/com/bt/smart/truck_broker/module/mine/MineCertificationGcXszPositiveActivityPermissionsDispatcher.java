/*
 * Runs the activity's photo picker only once CAMERA and WRITE_EXTERNAL_STORAGE are both held.
 * takePhotoWithCheck calls takePhoto at once when they are held, otherwise it requests them with
 * code 19. The activity forwards permission results here, and takePhoto runs only when every
 * requested permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationGcXszPositiveActivityPermissionsDispatcher {

  private MineCertificationGcXszPositiveActivityPermissionsDispatcher() {
  }

  private static final int REQUEST_TAKEPHOTO = 19;

  private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};


  static void takePhotoWithCheck(MineCertificationGcXszPositiveActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationGcXszPositiveActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // When the target SDK is below M, the current permission state is checked instead of
        // grantResults, and nothing happens if it is missing.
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
