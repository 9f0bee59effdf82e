/*
 * Gates takePhoto behind the CAMERA and WRITE_EXTERNAL_STORAGE permissions. takePhotoWithCheck
 * opens the sheet at once when both are held and otherwise asks the system. The activity hands the
 * answer back through onRequestPermissionsResult.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationRoadTransportQualificationCertificateActivityPermissionsDispatcher {

  private static final String[] PERMISSION_TAKEPHOTO =
      new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Request code matched in onRequestPermissionsResult; any other code is ignored.
   */
  private static final int REQUEST_TAKEPHOTO = 13;

  private MineCertificationRoadTransportQualificationCertificateActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationRoadTransportQualificationCertificateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationRoadTransportQualificationCertificateActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // When the target SDK is below 23 and the permissions are still missing, nothing happens.
        // Otherwise the sheet opens only if every requested permission was granted.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)
          ) {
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
