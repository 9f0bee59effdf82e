/*
 * Runs the runtime-permission flow for calling the shipper. callWithCheck dials through
 * target.call() when CALL_PHONE is already held, or shows the activity's rationale popup when one
 * is due. Otherwise it requests the permission under code 5. The activity forwards the answer to
 * onRequestPermissionsResult, which dials only when that code's permissions were granted.
 * CallPermissionRequest lets the rationale popup resume the request later.
 */
package com.bt.smart.truck_broker.module.home;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeOwnerDetailsActivityPermissionsDispatcher {
  /**
   * Ties the system's permission answer back to this call flow; onRequestPermissionsResult ignores
   * any other code.
   */
  private static final int REQUEST_CALL = 5;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private HomeOwnerDetailsActivityPermissionsDispatcher() {
  }

  static void callWithCheck(HomeOwnerDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.call();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
      target.showCallPhone(new CallPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }
  }

  static void onRequestPermissionsResult(HomeOwnerDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      // Below target SDK 23, permissions are fixed at install, so one that is not held cannot be
      // granted now; the method returns without dialling.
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
     * Held weakly so that a popup still pending after the activity is gone does not keep the
     * activity alive; proceed then does nothing.
     */
    private final WeakReference<HomeOwnerDetailsActivity> weakTarget;

    private CallPermissionRequest(HomeOwnerDetailsActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      HomeOwnerDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    /**
     * Declining needs no action: the call is simply not made.
     */
    @Override
    public void cancel() {
    }
  }
}
