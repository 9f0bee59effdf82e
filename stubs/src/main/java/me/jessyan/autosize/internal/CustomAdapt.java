// Stand-in for AndroidAutoSize's CustomAdapt: a screen that names its own design size (by width or by height, in dp).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
