/*
 * Gates phone calls from MineEvaluationDetailsActivity behind the CALL_PHONE runtime permission.
 * callWithCheck runs target.call() at once if the permission is held. Otherwise it either shows
 * the activity's rationale through showCallPhone or asks the system directly. The answer comes
 * back through onRequestPermissionsResult, which calls target.call() on a grant. The request code
 * and permission array are shared by all three paths.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineEvaluationDetailsActivityPermissionsDispatcher {
  /**
   * Request code that onRequestPermissionsResult matches; a result with any other code falls to
   * the default branch and is dropped.
   */
  private static final int REQUEST_CALL = 21;

  private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};

  private MineEvaluationDetailsActivityPermissionsDispatcher() {
  }

  static void callWithCheck(MineEvaluationDetailsActivity target) {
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

  static void onRequestPermissionsResult(MineEvaluationDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
        // For targets below API 23 the grant array is not a reliable answer, so the real
        // permission state is checked again and nothing happens if it is still missing.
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
    private final WeakReference<MineEvaluationDetailsActivity> weakTarget;

    private CallPermissionRequest(MineEvaluationDetailsActivity target) {
      this.weakTarget = new WeakReference<MineEvaluationDetailsActivity>(target);
    }

    @Override
    public void proceed() {
      MineEvaluationDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
