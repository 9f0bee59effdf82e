// Stand-in for the WeBank OCR SDK's VehicleLicenseResultTranscript: the fields read from a vehicle licence's back.
package com.webank.mbank.ocr.net;

public class VehicleLicenseResultTranscript {
    public String imageSrc;
    public String authorizedCarryCapacity;
    public String authorizedLoadQuality;
    public String fileNumber;
    public String total;
    public String inspectionRecord;
    public String externalDimensions;
    public String totalQuasiTractionMass;
    public String curbWeright;
    public String licensePlateNum;
    public String ocrId;
    public boolean hasWarning;
}
