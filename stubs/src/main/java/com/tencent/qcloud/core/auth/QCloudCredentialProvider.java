// Stand-in for the Tencent Cloud SDK's QCloudCredentialProvider: where COS gets its keys from.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
