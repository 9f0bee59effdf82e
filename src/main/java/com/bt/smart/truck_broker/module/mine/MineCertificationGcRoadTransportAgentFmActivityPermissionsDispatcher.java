/*
 * Gates the activity's takePhoto behind the CAMERA and WRITE_EXTERNAL_STORAGE permissions.
 * takePhotoWithCheck calls takePhoto at once when both are held, and otherwise requests them under
 * code 26. The activity forwards onRequestPermissionsResult here, and this class calls takePhoto
 * once the grant is confirmed. A denial returns silently; nothing here calls multiDenied or
 * multiNeverAsk.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationGcRoadTransportAgentFmActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 26;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationGcRoadTransportAgentFmActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationGcRoadTransportAgentFmActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationGcRoadTransportAgentFmActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // Apps targeting below API 23 get no runtime grants, so the real permission state is
      // re-checked and the method stops if anything is missing.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
        return;
      }
      // takePhoto runs only when the result array reports every permission as granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
      break;
      default:
      break;
    }
  }
}
