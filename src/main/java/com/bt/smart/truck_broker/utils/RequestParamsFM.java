package com.bt.smart.truck_broker.utils;

import java.util.LinkedHashMap;

/**
 * Request headers or parameters for HttpOkhUtils, in the order they were put. With
 * setUseJsonStreamer(true) the parameters go as a JSON body, otherwise as a form.
 */
public class RequestParamsFM extends LinkedHashMap<String, Object> {

    private boolean useJsonStreamer;

    public void setUseJsonStreamer(boolean useJsonStreamer) {
        this.useJsonStreamer = useJsonStreamer;
    }

    public boolean isUseJsonStreamer() {
        return useJsonStreamer;
    }
}
