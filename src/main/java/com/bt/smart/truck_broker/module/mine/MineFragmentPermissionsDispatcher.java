/*
 * Guards MineFragment's call action behind the CALL_PHONE permission. When the permission is held,
 * the call goes ahead at once. When a rationale is due, the fragment gets a request object it can
 * proceed with. Otherwise the permission is requested under code 25. The answer leads to call only
 * on a grant.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
    private static final int REQUEST_CALL = 25;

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
                target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
            }
        }
    }

    static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
                    // A denial, or a missing permission on a target SDK below M, ends quietly with
                    // no callback to the fragment.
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
         * Held weakly so a pending rationale prompt does not keep a closed fragment alive; proceed
         * does nothing once the fragment has been collected.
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

        @Override
        public void cancel() {
        }
    }
}
