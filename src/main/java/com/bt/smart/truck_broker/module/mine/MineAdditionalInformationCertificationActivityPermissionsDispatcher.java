/*
 * Decides how MineAdditionalInformationCertificationActivity reaches call(). If CALL_PHONE is
 * held, call() runs at once; if a rationale is due, the activity's showCallPhone gets a request
 * object; otherwise the system dialog is opened with request code 37. The activity forwards the
 * system result to onRequestPermissionsResult, which calls call() only when the permission was
 * granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineAdditionalInformationCertificationActivityPermissionsDispatcher {

  /**
   * This code links the request to its result; onRequestPermissionsResult ignores any other code.
   */
  private static final int REQUEST_CALL = 37;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private MineAdditionalInformationCertificationActivityPermissionsDispatcher() {
  }

  static void callWithCheck(MineAdditionalInformationCertificationActivity target) {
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

  static void onRequestPermissionsResult(MineAdditionalInformationCertificationActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      // When targetSdk is below 23, the grant array is not relied on; if the permission is not
      // actually held, the method returns without calling.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
        return;
      }
      // A denial does nothing, because no denied or never-ask handler is wired here.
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
     * Held weakly so that a pending rationale popup does not keep a finished activity alive;
     * proceed() does nothing once the activity is gone.
     */
    private final WeakReference<MineAdditionalInformationCertificationActivity> weakTarget;

    private CallPermissionRequest(MineAdditionalInformationCertificationActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MineAdditionalInformationCertificationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    /**
     * Cancelling the rationale does nothing, so the call is simply dropped.
     */
    @Override
    public void cancel() {
    }
  }
}
