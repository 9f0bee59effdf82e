/*
 * Guards the bank-card screen's picture picker with camera and external-storage permissions.
 * takePhotoWithCheck either calls takePhoto at once or requests both under code 6, and the
 * activity forwards the reply here.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineAddBankCardActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 6;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineAddBankCardActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineAddBankCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineAddBankCardActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // Below target SDK 23, a reply that still lacks the permissions returns at once. Otherwise
        // takePhoto runs only if every grant result is granted. Other request codes are ignored.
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
