/*
 * Puts the CALL_PHONE runtime check in front of MineEvaluationDetailsFbdActivity.call().
 * callWithCheck dials at once if the permission is already held. Otherwise it hands a
 * CallPermissionRequest to the activity's rationale popup, or asks the system straight away. The
 * system's answer returns through onRequestPermissionsResult, which dials only after a grant.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineEvaluationDetailsFbdActivityPermissionsDispatcher {
  /**
   * Must stay equal in all three places that use it, since onRequestPermissionsResult ignores any
   * other code.
   */
  private static final int REQUEST_CALL = 24;

  private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};

  private MineEvaluationDetailsFbdActivityPermissionsDispatcher() {
  }

  static void callWithCheck(MineEvaluationDetailsFbdActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.call();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
        target.showCallPhone(new CallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(MineEvaluationDetailsFbdActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
        // Below target API 23 the grant array cannot be relied on, so the actual permission is
        // checked again before going on.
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

  /**
   * Holds the activity weakly so a pending popup does not keep a destroyed activity alive; proceed
   * then does nothing.
   */
  private static final class CallPermissionRequest implements PermissionRequest {
    private final WeakReference<MineEvaluationDetailsFbdActivity> weakTarget;

    private CallPermissionRequest(MineEvaluationDetailsFbdActivity target) {
      this.weakTarget = new WeakReference<MineEvaluationDetailsFbdActivity>(target);
    }

    @Override
    public void proceed() {
      MineEvaluationDetailsFbdActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
