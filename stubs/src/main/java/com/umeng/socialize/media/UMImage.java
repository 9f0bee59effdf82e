// Stand-in for the Umeng share SDK's UMImage: a picture to share, with its thumbnail (nothing is sent).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
