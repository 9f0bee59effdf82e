/*
 * Lets a driver scan a driver's licence and both pages of a vehicle licence with the
 * WbCloudOcrSDK, uploads each photo, and submits the recognised fields for driver verification.
 * Tapping an image stores the wanted scan mode in type and asks the server for a nonce and sign.
 * getSign passes these to SignDrivingLicenseUseCase, whose handler is built around this activity.
 * startOcrDemo logs in to the SDK with a data string and opens the scanner for the current type.
 * Each successful scan fills its fields, marks its flag as 2, shows a preview, then compresses the
 * photo with Luban and uploads it through CosService. The submit button sends everything through
 * AuthFaceDIYPresenter once all three flags have left their starting value of 1.
 */
package com.bt.smart.truck_broker.module.mine;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.mine.bean.GetSignBean;
import com.bt.smart.truck_broker.module.mine.presenter.AuthFaceDIYPresenter;
import com.bt.smart.truck_broker.module.mine.presenter.AuthFaceDIYView;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.tencentocr.AppHandlerDrivingLicenseOcr;
import com.bt.smart.truck_broker.widget.tencentocr.SignDrivingLicenseUseCase;
import com.google.gson.Gson;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.ResultOfDriverLicense;
import com.webank.mbank.ocr.net.VehicleLicenseResultOriginal;
import com.webank.mbank.ocr.net.VehicleLicenseResultTranscript;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 司机实名认证页面
 */
public class MineDrivingLicenseAuditActivity extends BaseActivitys<AuthFaceDIYPresenter> implements AuthFaceDIYView {

    /**
     * These three image views act both as buttons and as previews: tapping one starts a scan for
     * that document, and a successful scan shows its photo in the same view.
     */
    ImageView ivDrivingLicenseAuditJs;
    ImageView ivDrivingLicenseAuditXsPositive;
    ImageView ivDrivingLicenseAuditXsReverse;
    /**
     * Submit button; its listener checks the three scan flags before anything is sent.
     */
    TextView tvDrivingLicenseAuditSubmit;

    private static final String TAG = "AuthenticationActivity";

    /**
     * Used only in initView, to store envUrl under the key "envUrl" in the private "config"
     * preferences.
     */
    private SharedPreferences.Editor editor;

    /**
     * Copied into envUrl in initView, which is the value written to preferences.
     */
    public static final String hostUrls = "https://ida.webank.com/"; // OCR 服务域名
    /**
     * Static and public, so one value is shared by every instance; each successful sign response
     * overwrites it.
     */
    public static String sign = "SIGN_PLACEHOLDER"; // 签名，由接口返回值覆盖
    /**
     * Copied into appId in initView, which goes to the sign use case and into the SDK InputData.
     */
    public static final String appIds = ApiService.APPIDS;     // 微众 OCR appId
    private String appId;
    /**
     * Set from each successful sign response and passed both to the sign use case and to the SDK
     * InputData, so a scan uses the nonce from the latest request.
     */
    private String nonce;
    private String envUrl;
    /**
     * Each document has a key and a flag: the key is filled by the upload callback, and the flag
     * starts at 1 and becomes 2 when recognition succeeds. Submit stops while any flag is still 1.
     */
    private String jsCardPoistiveUrl; //驾驶证
    private int jsCardPoistive = 1;
    private String xsCardPoistiveUrl;
    private int xsCardPoistive = 1;
    private String xsCardReverseUrl;
    private int xsCardReverses = 1;
    /**
     * Stamp and address read from the front page of the vehicle licence, kept apart from the
     * driver's licence licenseStamp and address below.
     */
    private String xslicenseStamp;
    private String xsaddress;

    /**
     * Fields copied from the driver's licence result in the WBOCRSDKTypeDriverLicenseSide case;
     * all stay null until that scan succeeds.
     */
    private String name;
    private String sex;
    private String ationality;
    private String birth;
    private String address;
    private String fetchDate;
    private String driveClass;
    private String validDateFrom;
    private String validDateTo;
    private String licenseStamp;
    private String licenseNo;
    private String licensePlateNum;

    /**
     * authorizedLoadQuality through curbWeright come from the back page of the vehicle licence.
     * engineNo through issueDate come from the front page. Each stays null until its own scan
     * succeeds.
     */
    private String authorizedLoadQuality;
    private String externalDimensions;
    private String totalQuasiTractionMass;
    private String inspectionRecord;
    private String authorizedCarryCapacity;
    private String fileNumber;
    private String total;
    private String curbWeright;
    private String engineNo;
    private String model;
    private String registeDate;
    private String plateNo;
    private String vehicleType;//车辆类型
    private String owner;
    private String useCharacter;
    private String vin;
    private String issueDate;

    /**
     * Set to "1" or "0" from hasWarning, but only when the result has a non-empty ocrId; otherwise
     * they keep their earlier value, which is null at first.
     */
    private String originalHaswarning;
    private String transcriptHaswarning;

    /**
     * Scan mode read by the sign callback and passed to startActivityForOcr. The starting value
     * matches none of the three modes the sign callback checks, so the request made at the end of
     * initView fetches a nonce and sign without opening the scanner.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseNormal;
    /**
     * Title-bar text for the SDK scanning screen.
     */
    String title = "证件识别";
    /**
     * Built once in initView as "ocr_orderNo" followed by the current time in milliseconds, then
     * reused for every scan made on this page.
     */
    private String orderNo;
    private String openApiAppVersion;

    /**
     * Shown just before signing and dismissed when the SDK login succeeds or fails, or when
     * hideLoading is called.
     */
    private ProgressDialog progressDlg;
    /**
     * Read from the logged-in user each time a sign response succeeds.
     */
    private String userId;

    private CosService cosService;
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected AuthFaceDIYPresenter getPresenter() {
        return new AuthFaceDIYPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_driving_license_audit;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("司机实名认证");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        editor = getSharedPreferences("config", MODE_PRIVATE).edit();
        appId = appIds;
        envUrl = hostUrls;
        // The handler is given this activity and used to build the sign use case that getSign
        // runs.
        AppHandlerDrivingLicenseOcr handler = new AppHandlerDrivingLicenseOcr(this);
        signUseCase = new SignDrivingLicenseUseCase(handler);

        openApiAppVersion = "1.0.0";
        initProgress();
        // Each tap sets type first and then requests a new sign. The sign callback reads type
        // later, on its own schedule, to decide whether to open the scanner.
        ivDrivingLicenseAuditJs.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeDriverLicenseSide;
                initGetSignInterFace();
            }
        });

        ivDrivingLicenseAuditXsPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseFrontSide;
                initGetSignInterFace();
            }
        });

        ivDrivingLicenseAuditXsReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseBackSide;
                initGetSignInterFace();
            }
        });

        // Checks run in a fixed order and the first missing document stops the submit. For
        // example, if only the driver's licence has been scanned, xsCardPoistive is still 1 and
        // the toast asks for the front page.
        tvDrivingLicenseAuditSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (jsCardPoistive == 1) { //正面
                    showToast("请上传您的驾驶证");
                    return;
                }
                if (xsCardPoistive == 1) { //正面
                    showToast("请上传您的行驶证正页");
                    return;
                }
                if (xsCardReverses == 1) { //反面
                    showToast("请上传您的行驶证副页");
                    return;
                }
                initDrivingLicenseAuditInterFace();
            }
        });
        editor.putString("envUrl", envUrl);
        // commit writes synchronously, so envUrl is stored before the sign request below starts.
        editor.commit();
        orderNo = "ocr_orderNo" + System.currentTimeMillis();
        // With type still at its starting mode, this request only refreshes nonce, sign and
        // userId; no scanner opens.
        initGetSignInterFace();
    }

    /**
     * 司机实名认证
     */
    private void initDrivingLicenseAuditInterFace() {
        // Arguments are positional and must match the presenter method's parameter order; three
        // slots are filled with empty strings. The user id is read again from the stored login at
        // submit time.
        mPresenter.getDrivingLicenseAuditDate(
                mUserLoginBiz.readUserInfo().getUserId(),
                jsCardPoistiveUrl,
                driveClass,
                validDateFrom,
                validDateTo,
                fetchDate,
                address,
                ationality,
                xsCardPoistiveUrl,
                xsCardReverseUrl,
                plateNo,
                "",
                vehicleType,
                owner,
                xsaddress,
                useCharacter,
                model,
                vin,
                engineNo,
                registeDate,
                issueDate,
                fileNumber,
                authorizedCarryCapacity,
                total,
                curbWeright,
                authorizedLoadQuality,
                externalDimensions,
                totalQuasiTractionMass,
                "",
                inspectionRecord,
                "",
                name,
                licenseNo,
                sex,
                birth,
                xslicenseStamp,
                licensePlateNum

        );
    }

    private void initGetSignInterFace() {
        // fm becomes the request headers (a Bearer token from the stored access token) and params
        // the body: the user id as a string and userType "1".
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        RequestParamsFM params = new RequestParamsFM();
        params.put("userId", UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId() + "");
        params.put("userType", "1");
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.getSign, fm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                // A non-200 status shows the code. For example, a 500 gives the toast "网络错误500".
                if (200 != code) { //请求错误
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                // The body is parsed as GetSignBean. Only code "1" counts as success; any other
                // code shows the server message and leaves nonce and sign unchanged.
                GetSignBean getSignBean = gson.fromJson(response, GetSignBean.class);
                String getSignCode = getSignBean.getCode();
                if (!"1".equals(getSignCode)) {
                    showToast(getSignBean.getMsg());
                } else {
                    userId = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId();
                    nonce = getSignBean.getData().getNonceStr();
                    sign = getSignBean.getData().getSign();
                    // Each of the three scan modes shows the progress dialog and starts signing;
                    // any other mode stores the new values and stops there.
                    if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeDriverLicenseSide) {
                        progressDlg.show();
                        getSign();
                    }
                    if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseFrontSide) {
                        progressDlg.show();
                        getSign();
                    }

                    if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseBackSide) {
                        progressDlg.show();
                        getSign();
                    }
                }
            }
        });
    }

    /**
     * Any existing dialog is dismissed before being replaced, so calling this again does not leave
     * an older dialog on screen.
     */
    private void initProgress() {
        if (null != progressDlg) {
            progressDlg.dismiss();
        }
        // Both branches create the dialog; below Ice Cream Sandwich the inverse background is also
        // forced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        // The later setCancelable(false) overrides this one, so the dialog cannot be dismissed
        // with the back key; touching outside it is also ignored.
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * Created in initView and used only by getSign.
     */
    private SignDrivingLicenseUseCase signUseCase;

    private void getSign() {
        // Passes the mode string "data_mode_mid" with appId, userId and nonce; appId, userId and
        // nonce come from initView and the latest sign response.
        signUseCase.execute("data_mode_mid", appId, userId, nonce);
    }

    /**
     * Logs in to the OCR SDK with a data string and, on success, opens the scanner for the current
     * type. The scan result is handled in the nested callbacks below.
     */
    public void startOcrDemo(String data) {
        //第一步：设置登陆需要的SDK的参数
        Bundle bundle = new Bundle();
        // InputData combines orderNo, appId, openApiAppVersion, nonce, userId and the given data
        // with two fixed strings for ip and location.
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion, nonce, userId, data, "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx");
        bundle.putSerializable("inputData", inputData);
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", title); // 进行扫描
        bundle.putString("water_mask_text", "仅供本次业务使用");//水印文字
        // Scan time is 20 × 1000 = 20000 milliseconds.
        bundle.putLong("scan_time", 20 *1000);
        bundle.putString("ocr_flag", "1");
        //第二步 初始化登陆SDK以及SDK参数
        WbCloudOcrSDK.getInstance().init(MineDrivingLicenseAuditActivity.this, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                WLogger.d("AuthenticationActivity", "onLoginSuccess()");
                // 拉起SDK
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                // The scanner opens with the type field as it stands now. The result callback asks
                // the SDK for its mode instead of reading type again.
                WbCloudOcrSDK.getInstance().startActivityForOcr(MineDrivingLicenseAuditActivity.this,
                        new WbCloudOcrSDK.IDCardScanResultListener() {
                            @Override
                            public void onFinish(String code, String msg) {
                                WLogger.d("AuthenticationActivity", "onFinish()" + code + " msg:" + msg);
                                // Only code "0" is handled as a recognised document; any other
                                // code falls to the else branch.
                                if ("0".equals(code)) { //结果正确
                                    WbCloudOcrSDK.WBOCRTYPEMODE modeType = WbCloudOcrSDK.getInstance().getModeType();
                                    switch (modeType) {
                                        case WBOCRSDKTypeDriverLicenseSide:
                                            // This flag only records that recognition succeeded.
                                            // jsCardPoistiveUrl is filled later, once the
                                            // upload has succeeded, and stays unchanged if
                                            // compression or upload fails.
                                            jsCardPoistive = 2;
                                            ResultOfDriverLicense resultOfDriverLicense = WbCloudOcrSDK.getInstance().getDriverLicenseResult();


                                            // Declared in the first case; the switch cases share
                                            // one scope, so the other two cases reuse this
                                            // variable.
                                            FileInputStream fis;
                                            Bitmap bitmap = null;
                                            try {
                                                // The preview reads the SDK's image file directly.
                                                // If the file is missing, the exception is only
                                                // printed, and the fields and upload below still run
                                                // with the same imageSrc.
                                                fis = new FileInputStream(resultOfDriverLicense.imageSrc);
                                                bitmap = BitmapFactory.decodeStream(fis);
                                                if (bitmap != null) {
                                                    ivDrivingLicenseAuditJs.setImageBitmap(bitmap);
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            name = resultOfDriverLicense.name;
                                            sex = resultOfDriverLicense.sex;
                                            ationality = resultOfDriverLicense.nationality;
                                            birth = resultOfDriverLicense.birth;
                                            address = resultOfDriverLicense.address;
                                            fetchDate = resultOfDriverLicense.fetchDate;
                                            driveClass = resultOfDriverLicense.driveClass;
                                            validDateFrom = resultOfDriverLicense.validDateFrom;
                                            validDateTo = resultOfDriverLicense.validDateTo;
                                            licenseStamp = resultOfDriverLicense.licenseStamp;
                                            licenseNo = resultOfDriverLicense.licenseNo;
                                            // Luban 压缩图片
                                            Luban.with(MineDrivingLicenseAuditActivity.this)
                                                    .load(resultOfDriverLicense.imageSrc)                                   // 传人要压缩的图片
                                                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                                                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                                    .setCompressListener(new OnCompressListener() { //设置回调
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            String path = file.getAbsolutePath();
                                                            initUploadImg(path, key -> {
                                                                // Holds the storage object key built by
                                                                // initUploadImg once its upload has succeeded, not
                                                                // a full URL. This key is what is submitted for the
                                                                // driver licence image.
                                                                jsCardPoistiveUrl = key;
                                                                LogUtil.e("1111111::", key);
                                                            });
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            // Compression failure only shows a toast;
                                                            // jsCardPoistive has already been set to 2, so
                                                            // submit can go ahead without a key.
                                                            showToast("图片压缩失败，请重试");

                                                        }
                                                    }).launch();
                                            break;
                                        case WBOCRSDKTypeVehicleLicenseFrontSide:
                                            // Marked as recognised before the fields are read, in
                                            // the same way as the driver's licence case.
                                            xsCardPoistive = 2;
                                            // Front-page result; its fields go into the vehicle
                                            // fields and into xsaddress and xslicenseStamp.
                                            VehicleLicenseResultOriginal resultOriginal = WbCloudOcrSDK.getInstance().getVehicleLicenseResultOriginal();


                                            Bitmap bitmapVehicleLicenseFrontSide = null;
                                            try {
                                                fis = new FileInputStream(resultOriginal.imageSrc);
                                                bitmapVehicleLicenseFrontSide = BitmapFactory.decodeStream(fis);
                                                if (bitmapVehicleLicenseFrontSide != null) {
                                                    ivDrivingLicenseAuditXsPositive.setImageBitmap(bitmapVehicleLicenseFrontSide);
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            // 行驶证正页
                                            plateNo = resultOriginal.plateNo;
                                            vehicleType = resultOriginal.vehicleType;
                                            owner = resultOriginal.owner;
                                            xsaddress = resultOriginal.address;
                                            useCharacter = resultOriginal.useCharacter;
                                            model = resultOriginal.model;
                                            vin = resultOriginal.vin;
                                            engineNo = resultOriginal.engineNo;
                                            registeDate = resultOriginal.registeDate;
                                            issueDate = resultOriginal.issueDate;
                                            xslicenseStamp = resultOriginal.licenseStamp;
                                            // The warning flag is set only for results that carry
                                            // an ocrId; a result with an empty ocrId leaves
                                            // originalHaswarning as it was.
                                            if (!TextUtils.isEmpty(resultOriginal.ocrId)) {

                                                if (resultOriginal.hasWarning) {
                                                    originalHaswarning = "1";
                                                } else {
                                                    originalHaswarning = "0";
                                                }
                                            }
                                            // Luban 压缩图片
                                            Luban.with(MineDrivingLicenseAuditActivity.this)
                                                    .load(resultOriginal.imageSrc)                                   // 传人要压缩的图片
                                                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                                                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                                    .setCompressListener(new OnCompressListener() { //设置回调
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            String path = file.getAbsolutePath();
                                                            // The key given by CosService after a successful
                                                            // upload becomes the front-page image key sent on
                                                            // submit.
                                                            initUploadImg(path, key -> {
                                                                xsCardPoistiveUrl = key;
                                                                LogUtil.e("1111111::", key);
                                                            });
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            showToast("图片压缩失败，请重试");
                                                        }
                                                    }).launch();
                                            break;
                                        case WBOCRSDKTypeVehicleLicenseBackSide:

                                            // Back-page result; it fills the load, mass, size and
                                            // inspection fields and licensePlateNum.
                                            VehicleLicenseResultTranscript resultTranscript = WbCloudOcrSDK.getInstance().getVehicleLicenseResultTranscript();


                                            Bitmap bitmapVehicleLicenseBackSide = null;
                                            try {
                                                fis = new FileInputStream(resultTranscript.imageSrc);
                                                bitmapVehicleLicenseBackSide = BitmapFactory.decodeStream(fis);
                                                if (bitmapVehicleLicenseBackSide != null) {
                                                    ivDrivingLicenseAuditXsReverse.setImageBitmap(bitmapVehicleLicenseBackSide);
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            // 行驶证副页
                                            xsCardReverses = 2;
                                            authorizedCarryCapacity = resultTranscript.authorizedCarryCapacity;
                                            authorizedLoadQuality = resultTranscript.authorizedLoadQuality;
                                            fileNumber = resultTranscript.fileNumber;
                                            total = resultTranscript.total;
                                            inspectionRecord = resultTranscript.inspectionRecord;
                                            externalDimensions = resultTranscript.externalDimensions;
                                            totalQuasiTractionMass = resultTranscript.totalQuasiTractionMass;
                                            curbWeright = resultTranscript.curbWeright;
                                            licensePlateNum = resultTranscript.licensePlateNum;
                                            // The same ocrId rule as the front page, writing to
                                            // transcriptHaswarning.
                                            if (!TextUtils.isEmpty(resultTranscript.ocrId)) {
                                                if (resultTranscript.hasWarning) {
                                                    transcriptHaswarning = "1";
                                                } else {
                                                    transcriptHaswarning = "0";
                                                }
                                            }
                                            // Luban 压缩图片
                                            Luban.with(MineDrivingLicenseAuditActivity.this)
                                                    .load(resultTranscript.imageSrc)                                   // 传人要压缩的图片
                                                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                                                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                                    .setCompressListener(new OnCompressListener() { //设置回调
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            String path = file.getAbsolutePath();
                                                            initUploadImg(path, key -> {
                                                                // The back-page key used on submit; it keeps its
                                                                // earlier value if compression or upload fails.
                                                                xsCardReverseUrl = key;
                                                                LogUtil.e("1111111::", key);
                                                            });
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            showToast("图片压缩失败，请重试");
                                                        }
                                                    }).launch();
                                            break;
                                        default:
                                            break;
                                    }

                                } else {
                                    // A failed scan is only logged; its flag stays unchanged, so
                                    // submit still asks for that document.
                                    WLogger.d("AuthenticationActivity", "识别失败");
                                }
                            }
                        }, type);

            }

            //第三步：登录失败回调
            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                WLogger.d("AuthenticationActivity", "onLoginFailed()");
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                if (errorCode.equals("-20000")) {
                    Toast.makeText(MineDrivingLicenseAuditActivity.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MineDrivingLicenseAuditActivity.this, "登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * 把图片上传到腾讯云
     *
     * @param path 本地图片路径
     */
    private void initUploadImg(String path, CosService.OnUploaded onUploaded) {
        String cosPath = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        cosService.cosUpload(cosPath, path, onUploaded);
    }

    /**
     * Closes the page's own progress dialog, which is separate from the base-class dialog used by
     * showLoading and stopLoading.
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }

    @Override
    public void showLoading(String content) {
        startProgressDialog(content);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getDrivingLicenseAuditSuccess(String data) {
        //司机实名认证
        EventBus.getDefault().post(new LoginEventBean((byte) 7));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getDrivingLicenseAuditFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getIdCardInformationCommitSuccess(String data) {
    }

    @Override
    public void getIdCardInformationCommitFail(String msg) {
    }

    @Override
    public void getFaceCertificationNewSuccess(String data) {
    }

    @Override
    public void getFaceCertificationNewFail(String msg) {
    }
}
