/*
 * Gates GoodsSourceDetailActivity's calls() behind the CALL_PHONE runtime permission. It follows
 * the same check, rationale, request and result steps as the fragment dispatcher, but works on the
 * activity directly through ActivityCompat and uses request code 2. The activity must pass its
 * permission results to onRequestPermissionsResult for calls() to run after a grant.
 */
package com.bt.smart.truck_broker.moudle.findgood;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsSourceDetailActivityPermissionsDispatcher {
    private static final int REQUEST_CALLS = 2;

    private static final String[] PERMISSION_CALLS =  {"android.permission.CALL_PHONE"};



    private GoodsSourceDetailActivityPermissionsDispatcher() {
    }

    /**
     * Three outcomes: permission already held runs calls(); a needed rationale hands showCallPhone
     * a request object; otherwise the system dialog is requested with REQUEST_CALLS.
     */
    static void callsWithCheck(GoodsSourceDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLS)) {
            target.calls();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLS)) {
            target.showCallPhone(new GoodsSourceDetailActivityPermissionsDispatcher.CallsPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLS, REQUEST_CALLS);
        }
    }

    static void onRequestPermissionsResult(GoodsSourceDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLS:
                // When the target SDK is below 23 and the permission is still missing, the
                // callback returns without calling calls().
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLS)) {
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

    /**
     * Weak reference to the activity so that a pending rationale does not keep a finished activity
     * alive; proceed becomes a no-op once the activity is collected.
     */
    private static final class CallsPermissionRequest implements PermissionRequest {
        private final WeakReference<GoodsSourceDetailActivity> weakTarget;

        private CallsPermissionRequest(GoodsSourceDetailActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            GoodsSourceDetailActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            // Uses the same code 2 as the direct request, so both paths arrive at the
            // REQUEST_CALLS case.
            ActivityCompat.requestPermissions(target, PERMISSION_CALLS, REQUEST_CALLS);
        }

        @Override
        public void cancel() {
        }
    }
}
