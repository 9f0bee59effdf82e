/*
 * Runs TaskLooksGoodsActivity.call() only once the CALL_PHONE permission is held. callWithCheck
 * calls at once if the permission is granted. If a rationale is due, it passes the activity's
 * showCallPhone a request object whose proceed asks again. Otherwise it asks the system directly.
 * The activity must forward its permission results to onRequestPermissionsResult, which calls when
 * code 9 comes back granted.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TaskLooksGoodsActivityPermissionsDispatcher {

    private static final int REQUEST_CALL = 9;

    private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};

    private TaskLooksGoodsActivityPermissionsDispatcher() {
    }

    static void callWithCheck(TaskLooksGoodsActivity taskLooksGoodsActivity) {
        if (PermissionUtils.hasSelfPermissions(taskLooksGoodsActivity, PERMISSION_CALL)) {
            taskLooksGoodsActivity.call();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(taskLooksGoodsActivity, PERMISSION_CALL)) {
            taskLooksGoodsActivity.showCallPhone(new CallPermissionRequest(taskLooksGoodsActivity));
        } else {
            ActivityCompat.requestPermissions(taskLooksGoodsActivity, PERMISSION_CALL, REQUEST_CALL);
        }
    }

    static void onRequestPermissionsResult(TaskLooksGoodsActivity taskLooksGoodsActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                // Below target SDK 23, a missing permission ends the handling here with no call,
                // whatever grantResults hold.
                if (PermissionUtils.getTargetSdkVersion(taskLooksGoodsActivity) < 23 && !PermissionUtils.hasSelfPermissions(taskLooksGoodsActivity, PERMISSION_CALL)) {
                    break;
                }
                // call() runs only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    taskLooksGoodsActivity.call();
                }
                break;
        }
    }

    private static final class CallPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the activity alive; proceed does
         * nothing once the activity has been collected.
         */
        private final WeakReference<TaskLooksGoodsActivity> weakTarget;

        private CallPermissionRequest(TaskLooksGoodsActivity taskLooksGoodsActivity) {
            this.weakTarget = new WeakReference<>(taskLooksGoodsActivity);
        }

        @Override
        public void proceed() {
            TaskLooksGoodsActivity taskLooksGoodsActivity = this.weakTarget.get();
            if (taskLooksGoodsActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(taskLooksGoodsActivity, PERMISSION_CALL, REQUEST_CALL);
        }

        @Override
        public void cancel() {

        }
    }
}
