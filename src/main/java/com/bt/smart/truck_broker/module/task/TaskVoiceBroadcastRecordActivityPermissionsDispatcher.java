/*
 * Guards a call that needs the CALL_PHONE permission. callWithCheck runs it at once if the
 * permission is held, and otherwise asks for it under request code 8; onRequestPermissionsResult
 * runs it when the answer comes back granted. When the system advises showing a rationale, the
 * activity receives a request object instead and decides whether to proceed.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TaskVoiceBroadcastRecordActivityPermissionsDispatcher {
  private static final int REQUEST_CALL = 8;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private TaskVoiceBroadcastRecordActivityPermissionsDispatcher() {
  }

  static void callWithCheck(TaskVoiceBroadcastRecordActivity target) {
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

  /**
   * requestPermissions delivers its answer to the activity, so the activity's result callback has
   * to pass request code and results on to here.
   */
  static void onRequestPermissionsResult(TaskVoiceBroadcastRecordActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      // Below target SDK 23 the grant results are not relied on: the live permission state is
      // checked, and a missing permission ends here without calling.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL))) {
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
     * Weak, so a pending rationale request does not keep the activity alive; proceed does nothing
     * once it is gone.
     */
    private final WeakReference<TaskVoiceBroadcastRecordActivity> weakTarget;

    private CallPermissionRequest(TaskVoiceBroadcastRecordActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      TaskVoiceBroadcastRecordActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
