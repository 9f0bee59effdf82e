/*
 * Shows a confirm dialog with the number and, on the positive button, opens the dialler with a
 * tel: URI. An empty number only gives a toast.
 */
package com.bt.smart.truck_broker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks before calling a number, then opens the dialler with it.
 */
public class ShowCallUtil {

    public static void showCallDialog(final Context context, final String phone) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast("暂无联系电话");
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("确定拨打电话：" + phone + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // The new-task flag lets the intent start even when the given context is not
                    // an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
