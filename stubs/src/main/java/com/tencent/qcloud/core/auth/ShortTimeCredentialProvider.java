// Stand-in for the Tencent Cloud SDK's ShortTimeCredentialProvider: fixed keys (the server stand-in
// needs none, so they are kept only).
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDurationSeconds) {
    }
}
