// Stand-in for the Tencent COS SDK's TransferConfig (multipart thresholds: nothing to set here).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
