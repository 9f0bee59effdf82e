// Stand-in for the JMLink SDK's JMLinkResponseObj: the result of routing a deep link.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public class JMLinkResponseObj {
    public Map<String, String> paramMap;
    public Uri uri;
    public String source;
    public String type;
}
