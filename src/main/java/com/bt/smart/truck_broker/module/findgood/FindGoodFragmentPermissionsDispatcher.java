/*
 * Gates the fragment's call() behind the CALL_PHONE runtime permission. callWithCheck calls at
 * once when the permission is granted, and otherwise shows a rationale or requests it.
 * onRequestPermissionsResult finishes the flow when the fragment forwards the result with request
 * code 7.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.os.Build;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FindGoodFragmentPermissionsDispatcher {
  private static final int REQUEST_CALL = 7;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private FindGoodFragmentPermissionsDispatcher() {
  }

  static void callWithCheck(FindGoodFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CALL)) {
      target.call();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_CALL)) {
        // The rationale UI receives a request object. Its proceed() re-issues the permission
        // request, and its cancel() does nothing.
        target.showCallPhone(new CallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(FindGoodFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      // For a target SDK below Marshmallow the grant array is not relied on. If the permission is
      // not actually held, the result is dropped without calling call().
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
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
     * Held weakly so that an open rationale dialog doesn't pin a destroyed fragment. Once the
     * fragment is collected, proceed() does nothing.
     */
    private final WeakReference<FindGoodFragment> weakTarget;

    private CallPermissionRequest(FindGoodFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      FindGoodFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
