/*
 * Gates takePhoto behind the camera and external-storage write permissions. takePhotoWithCheck
 * calls it at once when both are held, otherwise requests them under code 32, and
 * onRequestPermissionsResult calls takePhoto only when that code returns with all permissions
 * granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationGcRoadTransportAgentZmActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 32;
  private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationGcRoadTransportAgentZmActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationGcRoadTransportAgentZmActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationGcRoadTransportAgentZmActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // For apps targeting below API 23 it checks the held permissions directly and returns
        // without a photo when they are still missing, instead of relying on grantResults.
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
