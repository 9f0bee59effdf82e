/*
 * Guards the photo popup behind the CAMERA and WRITE_EXTERNAL_STORAGE permissions.
 * takePhotoWithCheck calls takePhoto at once when both are held, and otherwise requests them with
 * code 22. The activity forwards the system's answer to onRequestPermissionsResult, which opens
 * the popup only when every requested permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineCertificationGcRoadTransportPermitActivityPermissionsDispatcher {
  /**
   * A permission request code, separate from the activity-result codes 9, 20 and 23 that the
   * activity handles.
   */
  private static final int REQUEST_TAKEPHOTO = 22;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineCertificationGcRoadTransportPermitActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineCertificationGcRoadTransportPermitActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineCertificationGcRoadTransportPermitActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // Below target SDK 23, grant results are not meaningful, so the permissions actually held
      // are checked and the method returns silently if they are still missing.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
      // True only if every entry in grantResults is granted. On any denial, nothing further
      // happens here.
      if(PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        }
      break;
      // Other request codes are ignored, so the activity's other permission requests pass through
      // untouched.
      default:
      break;
    }
  }
}
