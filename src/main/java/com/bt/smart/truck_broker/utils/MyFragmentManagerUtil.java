/*
 * Null-checked helpers for leaving a fragment: one pops the top back-stack entry at once, and the
 * other finishes the activity that hosts the fragment.
 */
package com.bt.smart.truck_broker.utils;

import android.support.v4.app.Fragment;

public class MyFragmentManagerUtil {
    /*关闭最上层的fragment*/
    public static void closeTopFragment(Fragment topFragment) {
        if (topFragment != null) {
            topFragment.getFragmentManager().popBackStackImmediate(null, 0);
        }
    }

    /*关闭当前fragment的activity*/
    public static void closeFragmentOnAct(Fragment pFragment) {
        if (pFragment != null) {
            pFragment.getActivity().finish();
        }
    }
}
