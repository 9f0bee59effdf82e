// Stand-in for the WeBank OCR SDK's VehicleLicenseResultOriginal: the fields read from a vehicle licence's front.
package com.webank.mbank.ocr.net;

public class VehicleLicenseResultOriginal {
    public String imageSrc;
    public String plateNo;
    public String vehicleType;
    public String owner;
    public String address;
    public String useCharacter;
    public String model;
    public String vin;
    public String engineNo;
    public String registeDate;
    public String issueDate;
    public String licenseStamp;
    public String ocrId;
    public boolean hasWarning;
}
