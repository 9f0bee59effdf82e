/*
 * Checks camera and external-storage write permission before
 * MineCertificationRoadTransportAgentReverseActivity.takePhoto runs. takePhotoWithCheck calls
 * takePhoto at once when both are held, and otherwise requests them with code 29. The activity
 * forwards the answer to onRequestPermissionsResult, which calls takePhoto only if every
 * permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationRoadTransportAgentReverseActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 29;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationRoadTransportAgentReverseActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationRoadTransportAgentReverseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationRoadTransportAgentReverseActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // For apps targeting below Android 6, both permissions are checked directly and the call
      // ends if either is missing.
      if((PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO))){
        return;
        }
      if(PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        }
        break;
      default:
        break;
    }
  }
}
