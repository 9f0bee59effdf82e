/*
 * Gates the activity's takePhoto behind the camera permission. takePhotoWithCheck calls it at once
 * when the permission is already held and otherwise requests it. The activity must forward its
 * permission result to onRequestPermissionsResult, which then takes the photo or reports a plain
 * denial or a never-ask-again refusal.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineAdditionalInformationCarInfoActivityPermissionsDispatcher {

  /**
   * Ties the request to its result; any other code falls through to default and calls nothing.
   */
  private static final int REQUEST_TAKEPHOTO = 30;

  /**
   * Only the camera is asked for, as the activity's @NeedsPermission names.
   */
  private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA"};

  private MineAdditionalInformationCarInfoActivityPermissionsDispatcher() { }

  static void takePhotoWithCheck(MineAdditionalInformationCarInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineAdditionalInformationCarInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // Below API 23 there are no runtime grants, so the live permission state decides.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          target.multiDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
          target.multiNeverAsk();
        } else {
          target.multiDenied();
        }
        break;
      default:
        break;
    }
  }
}
