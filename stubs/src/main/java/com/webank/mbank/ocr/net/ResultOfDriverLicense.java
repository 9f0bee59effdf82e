// Stand-in for the WeBank OCR SDK's ResultOfDriverLicense: the fields read from a driving licence.
package com.webank.mbank.ocr.net;

public class ResultOfDriverLicense {
    public String imageSrc;
    public String name;
    public String sex;
    public String nationality;
    public String birth;
    public String address;
    public String fetchDate;
    public String driveClass;
    public String validDateFrom;
    public String validDateTo;
    public String licenseStamp;
    public String licenseNo;
}
