/*
 * Guards MineCommonContactActivity.call() behind the CALL_PHONE runtime permission. callWithCheck
 * calls straight through when the permission is held. When the system says a rationale is due, it
 * shows the activity's popup; otherwise it requests the permission with code 18. The activity
 * forwards the result to onRequestPermissionsResult, which calls call() only when every requested
 * permission was granted.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineCommonContactActivityPermissionsDispatcher {
    private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};

    private static final int REQUEST_CALL = 18;

    private MineCommonContactActivityPermissionsDispatcher() {
    }

    static void callWithCheck(MineCommonContactActivity target) {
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

    static void onRequestPermissionsResult(MineCommonContactActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                // For apps targeting below API 23 the real permission state is checked instead of
                // grantResults, and the method returns without calling if the permission is still
                // missing.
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
         * Held weakly so that a pending rationale popup does not keep a closed activity alive.
         * proceed does nothing if the activity has been collected.
         */
        private final WeakReference<MineCommonContactActivity> weakTarget;

        private CallPermissionRequest(MineCommonContactActivity target) {
            this.weakTarget = new WeakReference<MineCommonContactActivity>(target);
        }

        @Override
        public void proceed() {
            MineCommonContactActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }

        /**
         * Cancelling takes no action, so no request is made and no call is placed.
         */
        @Override
        public void cancel() {
        }
    }
}
