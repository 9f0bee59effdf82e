// Stand-in for the Kongzue DialogV3 library's OnMenuItemClickListener: told which entry of a BottomMenu was tapped.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
