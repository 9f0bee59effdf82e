// Stand-in for the Tencent COS SDK's CosXmlServiceConfig: region and scheme, which change nothing here
// (uploads go to the server stand-in, see CosXmlService).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private CosXmlServiceConfig() {
    }

    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
