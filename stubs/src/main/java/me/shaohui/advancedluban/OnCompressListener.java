// Stand-in for AdvancedLuban's OnCompressListener: told when compression starts, and the file it made or why it failed.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
