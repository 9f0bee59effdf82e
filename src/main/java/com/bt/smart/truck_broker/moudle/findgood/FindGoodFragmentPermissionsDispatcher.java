/*
 * Gates FindGoodFragment's call action behind the CALL_PHONE runtime permission. callWithCheck
 * calls target.call() at once if the permission is held. Otherwise it either shows the fragment's
 * rationale with a request object or asks the fragment to request the permission. The fragment
 * must forward its permission results to onRequestPermissionsResult, which runs call() only when
 * the grant succeeded.
 */
package com.bt.smart.truck_broker.moudle.findgood;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FindGoodFragmentPermissionsDispatcher {
    /**
     * Request code 3 ties the fragment's permission request to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL = 3;

    private static final String[] PERMISSION_CALL = {"android.permission.CALL_PHONE"};


    private FindGoodFragmentPermissionsDispatcher() {
    }

    static void callWithCheck(FindGoodFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
            target.call();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALL)) {
            target.showCallPhone(new CallPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
        }
    }

    static void onRequestPermissionsResult(FindGoodFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                // On a target SDK below 23, if the permission is still not held, the result is
                // ignored and call() is not run.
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

    /**
     * Holds the fragment weakly so that a rationale left pending cannot keep a destroyed fragment
     * alive; proceed does nothing once the fragment is collected.
     */
    private static final class CallPermissionRequest implements PermissionRequest {
        private final WeakReference<FindGoodFragment> weakTarget;

        private CallPermissionRequest(FindGoodFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FindGoodFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
        }

        /**
         * Declining the rationale requests nothing and never calls call().
         */
        @Override
        public void cancel() {
        }
    }
}
