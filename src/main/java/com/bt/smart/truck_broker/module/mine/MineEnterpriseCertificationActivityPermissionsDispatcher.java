/*
 * Runs MineEnterpriseCertificationActivity.takePhoto(type) only once camera and external-storage
 * permissions are held. takePhotoWithCheck calls it at once when both are granted. Otherwise it
 * stores the type in a pending request and asks the system. The activity must forward its
 * permission result to onRequestPermissionsResult, which runs the pending action only if every
 * requested permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MineEnterpriseCertificationActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 27;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one request can be pending: a second takePhotoWithCheck before the result replaces the
   * first, so only the latest type gets photographed.
   */
  private static GrantableRequest PENDING_TAKEPHOTO;

  private MineEnterpriseCertificationActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineEnterpriseCertificationActivity target, int type) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto(type);
    } else {
      PENDING_TAKEPHOTO = new TakePhotoPermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineEnterpriseCertificationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // Below target SDK 23 permissions are granted at install time; if they are still missing,
        // this returns before the pending request is cleared.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_TAKEPHOTO != null) {
            PENDING_TAKEPHOTO.grant();
          }
        }

        // Cleared whether access was granted or denied, so a later result cannot replay an old
        // request.
        PENDING_TAKEPHOTO = null;
        break;
      default:
        break;
    }
  }

  private static final class TakePhotoPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive; grant and proceed
     * do nothing once it has been collected.
     */
    private final WeakReference<MineEnterpriseCertificationActivity> weakTarget;

    private final int type;

    private TakePhotoPermissionRequest(MineEnterpriseCertificationActivity target, int type) {
      this.weakTarget = new WeakReference<MineEnterpriseCertificationActivity>(target);
      this.type = type;
    }

    @Override
    public void proceed() {
      MineEnterpriseCertificationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }

    @Override
    public void grant() {
      MineEnterpriseCertificationActivity target = weakTarget.get();
      if (target == null) return;
      target.takePhoto(type);
    }

    @Override
    public void cancel() {
    }
  }
}
