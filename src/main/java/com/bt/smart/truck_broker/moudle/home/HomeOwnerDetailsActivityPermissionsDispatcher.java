/*
 * Gates dialing in HomeOwnerDetailsActivity behind the CALL_PHONE runtime permission.
 * callWithCheck dials at once when the permission is held. Otherwise it shows the activity's
 * rationale popup, or requests the permission directly under REQUEST_CALL.
 * onRequestPermissionsResult dials only for that request code when the grant results pass.
 * CallPermissionRequest holds the activity weakly, so a pending rationale popup does not keep it
 * reachable.
 */
package com.bt.smart.truck_broker.moudle.home;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeOwnerDetailsActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's permission result back to the call flow.
   */
  private static final int REQUEST_CALL = 1;

  private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};

  private HomeOwnerDetailsActivityPermissionsDispatcher() {
  }

  static void callWithCheck(HomeOwnerDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.call();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
        // The rationale path asks nothing yet; the request is sent only if the popup's confirm
        // action calls proceed().
        target.showCallPhone(new HomeOwnerDetailsActivityPermissionsDispatcher.CallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(HomeOwnerDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      // Below target SDK 23 without the permission held, the result is ignored and no call is
      // made.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
          break;
        } 
        // Dials only when verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.call();
        }
        break;
      default:
        break;
    }
  }

  private static final class CallPermissionRequest implements PermissionRequest {
    private final WeakReference<HomeOwnerDetailsActivity> weakTarget;

    private CallPermissionRequest(HomeOwnerDetailsActivity target) {
      this.weakTarget = new WeakReference<HomeOwnerDetailsActivity>(target);
    }

    @Override
    public void proceed() {
      HomeOwnerDetailsActivity target = weakTarget.get();
      // If the activity has already been collected, nothing is requested.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
