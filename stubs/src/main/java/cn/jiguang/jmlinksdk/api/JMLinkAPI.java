// Stand-in for the JMLink SDK's JMLinkAPI: routerV2 reads the query parameters of the link the app was
// opened with, keeps them for getParam and reports them to the registered response.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();
    private final Map<String, String> params = new HashMap<>();
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    public void routerV2(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return;
        }
        params.clear();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        if (response != null) {
            JMLinkResponseObj obj = new JMLinkResponseObj();
            obj.paramMap = new HashMap<>(params);
            obj.uri = uri;
            obj.source = "";
            obj.type = "";
            response.response(obj);
        }
    }

    /** The parameter from the last routed link, or "" (the Kotlin callers take it as not null). */
    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }
}
