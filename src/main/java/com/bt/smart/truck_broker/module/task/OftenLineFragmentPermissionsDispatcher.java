/*
 * Gates OftenLineFragment.call() behind the CALL_PHONE runtime permission. callWithCheck calls
 * call() at once if the permission is held. Otherwise it shows the fragment's rationale through
 * showCallPhone when the system asks for one, or else requests the permission. The fragment must
 * forward its permission results to onRequestPermissionsResult, which calls call() only when
 * request code 10 returns granted.
 */
package com.bt.smart.truck_broker.module.task;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OftenLineFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};
    private static final int REQUEST_CALL = 10;

    private OftenLineFragmentPermissionsDispatcher() {
    }

    static void callWithCheck(OftenLineFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
            target.call();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALL)) {
            target.showCallPhone(new CallPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
        }

    }

    static void onRequestPermissionsResult(OftenLineFragment target, int requestCode, int[] grantResults) {
        // When the target SDK is below 23, the live permission state must also be held before the
        // grant results are checked.
        if (requestCode == REQUEST_CALL && (PermissionUtils.getTargetSdkVersion(target.getActivity()) >= 23 || PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL))) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.call();
            }

        }
    }

    /**
     * Handed to the fragment's rationale UI. proceed re-issues the request, and cancel drops it.
     */
    private static final class CallPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a destroyed fragment alive. proceed
         * does nothing once the fragment has been collected.
         */
        private final WeakReference<OftenLineFragment> weakTarget;

        private CallPermissionRequest(OftenLineFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OftenLineFragment target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(OftenLineFragmentPermissionsDispatcher.PERMISSION_CALL, OftenLineFragmentPermissionsDispatcher.REQUEST_CALL);
            }
        }

        /**
         * Declining the rationale does nothing, so call() is not run.
         */
        @Override
        public void cancel() {
        }
    }
}
