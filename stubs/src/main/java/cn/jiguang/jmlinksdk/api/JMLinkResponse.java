// Stand-in for the JMLink SDK's JMLinkResponse: receives the result of routing a deep link.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj responseObj);
}
