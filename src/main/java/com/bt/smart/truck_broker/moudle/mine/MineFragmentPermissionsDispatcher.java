/*
 * Gates MineFragment.call behind CALL_PHONE. callWithCheck calls at once when the permission is
 * granted. When a rationale should be shown, it hands showCallPhone a CallPermissionRequest;
 * otherwise it requests the permission directly under REQUEST_CALL. onRequestPermissionsResult
 * calls call only on a grant, and a denial does nothing.
 */
package com.bt.smart.truck_broker.moudle.mine;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {

  private static final int REQUEST_CALL = 8;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private MineFragmentPermissionsDispatcher() {
  }

  static void callWithCheck(MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
      target.call();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALL)) {
        target.showCallPhone(new CallPermissionRequest(target));
      } else {
        // Requesting through the fragment sends the result to the fragment's own
        // onRequestPermissionsResult.
        target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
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
     * Held weakly so a pending rationale does not keep a closed fragment alive. proceed does
     * nothing once the fragment is collected.
     */
    private final WeakReference<MineFragment> weakTarget;

    private CallPermissionRequest(MineFragment target) {
      this.weakTarget = new WeakReference<MineFragment>(target);
    }

    @Override
    public void proceed() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
    }

    /**
     * Declining the rationale makes no request, so call is never reached.
     */
    @Override
    public void cancel() {
    }
  }
}
