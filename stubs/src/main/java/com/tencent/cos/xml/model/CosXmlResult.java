// Stand-in for the Tencent COS SDK's CosXmlResult: the HTTP answer and the object's access URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
