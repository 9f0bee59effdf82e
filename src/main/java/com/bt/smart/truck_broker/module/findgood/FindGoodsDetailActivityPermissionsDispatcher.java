/*
 * Applies the same CALL_PHONE gate as the fragment dispatcher, but to FindGoodsDetailActivity's
 * calls(), with request code 6. The activity itself is the context for the checks and is passed
 * straight to ActivityCompat.requestPermissions, so its onRequestPermissionsResult must forward
 * here.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FindGoodsDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALLS = 6;

  private static final String[] PERMISSION_CALLS = new String[] {"android.permission.CALL_PHONE"};

  private FindGoodsDetailActivityPermissionsDispatcher() {
  }

  static void callsWithCheck(FindGoodsDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLS)) {
      target.calls();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLS)) {
        // showCallPhone gets a request whose proceed() re-requests the permission and whose
        // cancel() does nothing.
        target.showCallPhone(new CallsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLS, REQUEST_CALLS);
      }
    }
  }

  static void onRequestPermissionsResult(FindGoodsDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLS:
      // For a target SDK below Marshmallow the grant array is not relied on. If the permission is
      // not really held, the result is dropped.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLS)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.calls();
      }
      break;
      default:
      break;
    }
  }

  private static final class CallsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a rationale left open doesn't pin a finished activity. proceed() returns
     * quietly once the activity is collected.
     */
    private final WeakReference<FindGoodsDetailActivity> weakTarget;

    private CallsPermissionRequest(FindGoodsDetailActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      FindGoodsDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLS, REQUEST_CALLS);
    }

    @Override
    public void cancel() {
    }
  }
}
