// Stand-in for Matisse's MimeType: the kinds of media a picker may offer.
package com.zhihu.matisse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        Set<MimeType> set = EnumSet.of(type, rest);
        // Unlike Matisse, which returns the EnumSet itself, this set is read-only, so add throws.
        return Collections.unmodifiableSet(set);
    }

    public static Set<MimeType> allOf() {
        return Collections.unmodifiableSet(EnumSet.allOf(MimeType.class));
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
