/*
 * Runtime-permission gate in front of the photo chooser. takePhotoWithCheck calls takePhoto at
 * once when both camera and external-storage write permissions are held, and otherwise asks for
 * them with request code 35. The activity forwards the system's answer to
 * onRequestPermissionsResult, which calls takePhoto only when every permission was granted. When
 * the target SDK is below 23 and the permissions are still missing, it returns without calling
 * takePhoto.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

//道路运输(待理)证
final class MineCertificationRoadTransportAgentActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 35;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationRoadTransportAgentActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationRoadTransportAgentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationRoadTransportAgentActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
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
