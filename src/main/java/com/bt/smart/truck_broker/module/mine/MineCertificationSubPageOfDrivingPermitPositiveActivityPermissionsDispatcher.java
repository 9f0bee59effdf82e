/*
 * Guards the photo flow behind camera and external-storage write permissions. takePhotoWithCheck
 * calls takePhoto when both are held, otherwise it requests them with code 30. The activity
 * forwards the answer to onRequestPermissionsResult, which calls takePhoto only when every
 * permission was granted; a denial does nothing here.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 行驶证正面照片
 * @ClassName:MineCertificationSubPageOfDrivingPermitPositiveActivityPermissionsDispatcher
 * @Description: 授权
 */

final class MineCertificationSubPageOfDrivingPermitPositiveActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO =30 ;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationSubPageOfDrivingPermitPositiveActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationSubPageOfDrivingPermitPositiveActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationSubPageOfDrivingPermitPositiveActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // With a target SDK below 23, the current permission state is checked instead of the grant
        // array, and it returns if the permissions are still missing.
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
