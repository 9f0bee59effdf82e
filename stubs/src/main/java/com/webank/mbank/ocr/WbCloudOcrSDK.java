// Stand-in for the WeBank cloud OCR SDK's WbCloudOcrSDK. init answers login success; a scan opens the SDK's screen
// (OcrScanActivity), which takes the card's photo through the system picker as the picker stand-ins do. There is no
// recogniser: a scan with a photo finishes (code "0") with the photo as the card's image and every text field empty;
// one without a photo finishes cancelled (code "-1").
package com.webank.mbank.ocr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.ocr.net.ResultOfDriverLicense;
import com.webank.mbank.ocr.net.VehicleLicenseResultOriginal;
import com.webank.mbank.ocr.net.VehicleLicenseResultTranscript;

import java.io.Serializable;
import java.lang.reflect.Field;

public class WbCloudOcrSDK {
    public static final String NOT_RECOGNISED = "-1";

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WBOCRTYPEMODE modeType = WBOCRTYPEMODE.WBOCRSDKTypeNormal;
    private final EXIDCardResult resultReturn = new EXIDCardResult();
    private final EXBankCardResult bankCardResult = new EXBankCardResult();
    private final ResultOfDriverLicense driverLicenseResult = new ResultOfDriverLicense();
    private final VehicleLicenseResultOriginal vehicleLicenseResultOriginal = new VehicleLicenseResultOriginal();
    private final VehicleLicenseResultTranscript vehicleLicenseResultTranscript = new VehicleLicenseResultTranscript();
    private IDCardScanResultListener scanListener;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        // The context and Bundle are ignored and onLoginFailed is never called, so bad sign-in
        // data is not caught here, unlike the real SDK, which checks it with its server.
        handler.post(listener::onLoginSuccess);
    }

    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE type) {
        modeType = type;
        scanListener = listener;
        context.startActivity(new Intent(context, OcrScanActivity.class));
    }

    /** The scan screen's answer: the photo (null when none was taken) becomes the scanned side's image, no text read. */
    void finishScan(String photo) {
        if (photo == null) {
            scanListener.onFinish(NOT_RECOGNISED, "未拍摄证件");
            return;
        }
        Object result;
        // Bank-card and whole-vehicle-licence scans fall to the default, so their photo lands in
        // the identity-card result and bankCardResult is never filled, unlike the real SDK, which
        // reads the card number into it.
        switch (modeType) {
            case WBOCRSDKTypeDriverLicenseSide:
                result = driverLicenseResult;
                break;
            case WBOCRSDKTypeVehicleLicenseFrontSide:
                result = vehicleLicenseResultOriginal;
                break;
            case WBOCRSDKTypeVehicleLicenseBackSide:
                result = vehicleLicenseResultTranscript;
                break;
            default:
                result = resultReturn;
        }
        try {
            // Every public String field is emptied, images included: after a front scan and then a
            // back scan of an identity card, frontFullImageSrc is "" and only backFullImageSrc
            // holds a photo, while int and boolean fields keep their values.
            for (Field field : result.getClass().getFields()) {
                if (field.getType() == String.class) {
                    field.set(result, "");
                }
            }
            result.getClass().getField(result == resultReturn ? (modeType == WBOCRTYPEMODE.WBOCRSDKTypeBackSide
                    ? "backFullImageSrc" : "frontFullImageSrc") : "imageSrc").set(result, photo);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        resultReturn.type = modeType == WBOCRTYPEMODE.WBOCRSDKTypeBackSide ? 2 : 1;
        scanListener.onFinish("0", "识别完成");
    }

    public WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public EXBankCardResult getBankCardResult() {
        return bankCardResult;
    }

    public ResultOfDriverLicense getDriverLicenseResult() {
        return driverLicenseResult;
    }

    public VehicleLicenseResultOriginal getVehicleLicenseResultOriginal() {
        return vehicleLicenseResultOriginal;
    }

    public VehicleLicenseResultTranscript getVehicleLicenseResultTranscript() {
        return vehicleLicenseResultTranscript;
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide, WBOCRSDKTypeBankSide,
        WBOCRSDKTypeDriverLicenseSide, WBOCRSDKTypeVehicleLicenseNormal,
        WBOCRSDKTypeVehicleLicenseFrontSide, WBOCRSDKTypeVehicleLicenseBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    /** The sign-in data of a scan. */
    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final String ip;
        public final String gps;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, String ip, String gps) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.ip = ip;
            this.gps = gps;
        }
    }

    /** The fields read from an identity card. */
    public static class EXIDCardResult {
        public int type;
        public String frontFullImageSrc;
        public String backFullImageSrc;
        public String name;
        public String cardNum;
        public String sex;
        public String nation;
        public String birth;
        public String address;
        public String office;
        public String validDate;
    }

    /** The fields read from a bank card. */
    public static class EXBankCardResult {
        public String bankcardNo;

        @Override
        public String toString() {
            return "EXBankCardResult{bankcardNo='" + bankcardNo + "'}";
        }
    }
}
