/*
 * Puts the `call()` action of `GoodsSourceListActivity` behind the CALL_PHONE runtime permission.
 * `callWithCheck` runs `call()` at once if the permission is held. If not, it either passes a
 * `CallPermissionRequest` to `showCallPhone` so the activity can explain and later proceed, or
 * asks the system directly. The activity must forward its permission result to
 * `onRequestPermissionsResult`, which acts only on `REQUEST_CALL` and runs `call()` only when the
 * grant results pass `verifyPermissions`.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsSourceListActivityPermissionsDispatcher {
    /**
     * The same request code is used by both request paths and matched in
     * `onRequestPermissionsResult`, so a result is only acted on if it came from one of these
     * requests.
     */
    private static final int REQUEST_CALL = 4;
    private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

    private GoodsSourceListActivityPermissionsDispatcher() {
    }

    static void callWithCheck(GoodsSourceListActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
            target.call();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
            target.showCallPhone(new GoodsSourceListActivityPermissionsDispatcher.CallPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }
    }

    static void onRequestPermissionsResult(GoodsSourceListActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_CALL:
            // When the app targets an SDK below 23 and the permission is still not held, the
            // method returns without calling, whatever `grantResults` says.
            if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL))) {
                return;
            }

            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.call();
            }
        default:
        }
    }

    private static final class CallPermissionRequest implements PermissionRequest {
        private final WeakReference<GoodsSourceListActivity> weakTarget;

        private CallPermissionRequest(GoodsSourceListActivity target) {
            // A weak reference keeps a pending rationale from holding the activity; if it has been
            // collected, `proceed` does nothing.
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            GoodsSourceListActivity target = (GoodsSourceListActivity)this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }

        public void cancel() {
        }
    }
}
