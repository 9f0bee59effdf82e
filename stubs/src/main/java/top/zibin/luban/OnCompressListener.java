// Stand-in for Luban's OnCompressListener: told when compression starts, and the file it made or why it failed.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
