// Stand-in for the AMap search SDK's AMapException: an error with its message; CODE_AMAP_SUCCESS is the
// result code of a search that worked. (Unchecked here, so callers may catch it or not.)
package com.amap.api.services.core;

public class AMapException extends RuntimeException {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
