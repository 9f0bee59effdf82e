// Stand-in for the Kongzue DialogV3 library's BottomMenu: a list of choices at the bottom of the screen and a
// cancel entry; the tapped choice goes to the OnMenuItemClickListener.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Builds a vertical list: a hidden grey title row that setTitle reveals, one row per text, then a
 * cancel row. Tapping a row closes the dialog before the listener gets its text and index. After
 * show, the window is pinned to the bottom at full width.
 */
public class BottomMenu extends BaseDialog {

    private TextView titleView;

    private BottomMenu() {
    }

    public static BottomMenu show(Context context, String[] menuTexts, final OnMenuItemClickListener listener) {
        final BottomMenu bottomMenu = new BottomMenu();
        int pad = dp(context, 14);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        bottomMenu.titleView = entry(context, pad, null);
        bottomMenu.titleView.setTextColor(Color.GRAY);
        bottomMenu.titleView.setVisibility(View.GONE);
        box.addView(bottomMenu.titleView);
        for (int i = 0; i < menuTexts.length; i++) {
            final String text = menuTexts[i];
            final int index = i;
            box.addView(entry(context, pad, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomMenu.doDismiss();
                    if (listener != null) {
                        listener.onClick(text, index);
                    }
                }
            }));
            ((TextView) box.getChildAt(box.getChildCount() - 1)).setText(text);
        }
        TextView cancel = entry(context, pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomMenu.doDismiss();
            }
        });
        cancel.setText("取消");
        box.addView(cancel);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        bottomMenu.dialog = dialog;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return bottomMenu;
    }

    private static TextView entry(Context context, int pad, View.OnClickListener onClick) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(16);
        textView.setOnClickListener(onClick);
        return textView;
    }

    public BottomMenu setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }
}
