/*
 * Runs the activity's call() only when CALL_PHONE has been granted. callWithCheck calls it
 * straight away if the permission is already held; otherwise it either passes a
 * CallPermissionRequest to showCallPhone so a rationale can be shown first, or asks the system
 * directly. The activity has to forward its permission result to onRequestPermissionsResult, which
 * calls call() once the grant arrives.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineNetworkFreightCertificationActivityPermissionsDispatcher {
  /**
   * Request code shared by both request paths, so the result can be matched in
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_CALL = 36;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private MineNetworkFreightCertificationActivityPermissionsDispatcher() {
  }

  static void callWithCheck(MineNetworkFreightCertificationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.call();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
      target.showCallPhone(new CallPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }
  }

  static void onRequestPermissionsResult(MineNetworkFreightCertificationActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      // With a target SDK below 23 and the permission still not held, the result is ignored and
      // call() is not run.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.call();
      }
      break;
      default:
      break;
    }
  }

  private static final class CallPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished activity in memory; proceed
     * does nothing once it has been collected.
     */
    private final WeakReference<MineNetworkFreightCertificationActivity> weakTarget;

    private CallPermissionRequest(MineNetworkFreightCertificationActivity target) {
      this.weakTarget = new WeakReference<MineNetworkFreightCertificationActivity>(target);
    }

    @Override
    public void proceed() {
      MineNetworkFreightCertificationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
