/*
 * Gates MineFeedBackActivity.takePhoto behind storage and camera permissions. takePhotoWithCheck
 * opens the picker at once when both are held; otherwise it asks for them under REQUEST_TAKEPHOTO.
 * onRequestPermissionsResult then opens the picker on a grant, or calls multiNeverAsk when
 * permission is denied and no rationale may be shown.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineFeedBackActivityPermissionsDispatcher {

  private static final int REQUEST_TAKEPHOTO = 5;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private MineFeedBackActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineFeedBackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineFeedBackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // Below target SDK 23, grant results may not reflect the real state. The code rechecks and
        // quietly stops if the permissions are still missing.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else {
          // A denial for which a rationale can still be shown does nothing, so the user can be
          // asked again later.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
            target.multiNeverAsk();
          }
        }
        break;
      default:
        break;
    }
  }
}
