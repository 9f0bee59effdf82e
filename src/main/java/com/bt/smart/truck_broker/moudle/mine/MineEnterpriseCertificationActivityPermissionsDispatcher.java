/*
 * Checks the camera and external-storage permissions before the enterprise-certification activity
 * takes a photo. If both are held, the photo is taken at once. Otherwise a pending request
 * remembering the photo id is stored in a static field and the system dialog is shown. The
 * activity must forward its permission results to onRequestPermissionsResult, which replays the
 * pending call only if every permission was granted and then drops it.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MineEnterpriseCertificationActivityPermissionsDispatcher {

  /**
   * Tags the system request so that only results carrying this code are handled below; other codes
   * fall to default and are ignored.
   */
  private static final int REQUEST_TAKEPHOTO = 9;

  /**
   * Both permissions must be granted together: the check and the grant test cover the whole array.
   */
  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one request can wait at a time. A second call made before a result arrives replaces the
   * first, so the earlier id is lost.
   */
  private static GrantableRequest PENDING_TAKEPHOTO;

  private MineEnterpriseCertificationActivityPermissionsDispatcher() {
  }

  /**
   * The id is passed through unchanged to takePhoto, either right away or later through the stored
   * request, so the activity learns which image the photo is for.
   */
  static void takePhotoWithCheck(MineEnterpriseCertificationActivity target, int id) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto(id);
    }
    else {
      PENDING_TAKEPHOTO = new TakePhotoPermissionRequest(target, id);
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineEnterpriseCertificationActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // On apps targeting below Android M with the permissions still missing, the method returns
        // early and leaves PENDING_TAKEPHOTO set.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
        // verifyPermissions checks every grant result. A single denial skips grant, so takePhoto
        // is never called.
        if ((PermissionUtils.verifyPermissions(grantResults))) {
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
     * A weak reference keeps the stored request from holding a destroyed activity in memory
     * through the static field.
     */
    private final WeakReference<MineEnterpriseCertificationActivity> weakTarget;

    private final int requestWhich;

    private TakePhotoPermissionRequest(MineEnterpriseCertificationActivity target, int requestWhich) {
      this.weakTarget = new WeakReference<>(target);
      this.requestWhich = requestWhich;
    }

    @Override
    public void proceed() {
      MineEnterpriseCertificationActivity target = weakTarget.get();
      // If the activity has already been collected, proceed does nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }

    @Override
    public void grant() {
      MineEnterpriseCertificationActivity target = weakTarget.get();
      if (target != null) {
        // Replays the original call with the saved id.
        target.takePhoto(requestWhich);
      }
    }

    @Override
    public void cancel() {
    }
  }
}
