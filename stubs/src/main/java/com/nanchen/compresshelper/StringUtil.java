// Stand-in for CompressHelper's StringUtil: the one text check the app borrows from it.
package com.nanchen.compresshelper;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}
