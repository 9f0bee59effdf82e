/*
 * Lets a driver capture the driving licence and both pages of the vehicle licence through the OCR
 * SDK, then submits the recognised fields and uploaded image ids. initView requests a nonce and
 * sign over HTTP and wires the three image taps and the submit button. Each tap records which
 * document to scan, shows the spinner and calls getSign; startOcrDemo logs into the SDK with a
 * sign and launches the scanner. On a successful scan the fields are copied into this activity's
 * state, the image is compressed with Luban and uploaded, and its object id is kept. Submit
 * forwards all of that state to the presenter, whose success callback opens SignPlatformActivity.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.app.ProgressDialog;
import android.content.Intent;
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

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.SignPlatformActivity;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.bean.GetSignBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.AuthFaceDIYPresenter;
import com.bt.smart.truck_broker.moudle.mine.presenter.AuthFaceDIYView;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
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

import butterknife.BindView;
import okhttp3.Request;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the AuthFaceDIYView for its presenter. Only the driving-licence audit callbacks and the
 * loading callbacks do anything here; the face and ID-card callbacks are left empty.
 */
public class MineDrivingLicenseAuditActivity extends BaseActivitys<AuthFaceDIYPresenter> implements AuthFaceDIYView {
    private static final String TAG = "AuthenticationActivity";
    public static final String appIds = NetConfig.appIds;
    /**
     * Static, so a value stored by one instance's sign response is seen by every instance.
     * startOcrDemo uses its own sign parameter, not this field.
     */
    public static String sign = "YOUR_OCR_SIGN";

    /**
     * Set from appIds in initView. It is passed both to the sign use case and to the SDK login
     * input.
     */
    private String appId;
    /**
     * Set in initView and also written to the "config" preferences under the key "envUrl".
     */
    private String envUrl;
    public static final String hostUrls = "https://ida.webank.com/";

    private String openApiAppVersion;
    /**
     * Built once per screen in initView and reused as the order number for every scan started from
     * this screen.
     */
    private String orderNo;
    /**
     * Filled only when the sign request succeeds. Until then it is null, and getSign passes that
     * null through.
     */
    private String nonce;
    /**
     * Holds the registered driver's id, copied in the same success branch as nonce.
     */
    private String userId;
    String title = "证件识别";

    private SharedPreferences.Editor editor;
    private CosService cosService;
    private SignDrivingLicenseUseCase signUseCase;

    private ProgressDialog progressDlg;

    //图片上传后的文件ID
    private String jsCardPoistiveUrl; //驾驶证正面
    /**
     * Holds the object id of the uploaded image, not a downloadable address. It is assigned only
     * after compression succeeds.
     */
    private String xsCardPoistiveUrl; //行驶证正面
    private String xsCardReverseUrl;  //行驶证反面

    /**
     * Progress flags for the three documents: 1 means not yet scanned, and the matching scan
     * result sets 2. Submit refuses to continue while any of them is still 1.
     */
    private int jsCardPoistive = 1;
    private int xsCardPoistive = 1;
    private int xsCardReverses = 1;

    /**
     * The block from name to licenseNo holds the driving-licence fields copied from the OCR
     * result. They stay null until that side has been scanned.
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

    //行驶证正面
    private String plateNo;
    private String vehicleType;
    private String owner;
    private String xsaddress;
    private String useCharacter;
    private String model;
    private String vin;
    private String engineNo;
    private String registeDate;
    private String issueDate;
    private String xslicenseStamp;
    /**
     * Set to "1" or "0" from the result's hasWarning only when the OCR id is non-empty; otherwise
     * it keeps its previous value, which starts as null. transcriptHaswarning follows the same
     * rule for the back page.
     */
    private String originalHaswarning;
    //行驶证副页
    private String authorizedCarryCapacity;
    private String authorizedLoadQuality;
    private String fileNumber;
    private String total;
    private String inspectionRecord;
    private String externalDimensions;
    private String totalQuasiTractionMass;
    private String curbWeright;
    private String licensePlateNum;
    private String transcriptHaswarning;
    @BindView(R.id.iv_drivingLicenseAudit_js)
    ImageView ivDrivingLicenseAuditJs;
    @BindView(R.id.iv_drivingLicenseAudit_xsPositive)
    ImageView ivDrivingLicenseAuditXsPositive;
    @BindView(R.id.iv_drivingLicenseAudit_xsReverse)
    ImageView ivDrivingLicenseAuditXsReverse;

    @BindView(R.id.tv_drivingLicenseAudit_submit)
    TextView tvDrivingLicenseAuditSubmit;



    /**
     * Chooses which document the next scan reads. Each image tap overwrites it before calling
     * getSign, so the starting value is used only if a scan starts without a tap.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseNormal;
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected AuthFaceDIYPresenter getPresenter() {
        return new AuthFaceDIYPresenter(this);
    }

    //内部接口
    private void initDrivingLicenseAuditInterFace(){
        // Reads the token and driver id from the stored login, then hands all current document
        // fields and the three image ids to the presenter in one call. Any field never filled is
        // sent as null. The presenter answers through getDrivingLicenseAuditSuccess or
        // getDrivingLicenseAuditFail.
        mPresenter.getDrivingLicenseAuditDate(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),
                this.name, this.sex,this.ationality,this.birth,this.address,this.fetchDate,this.driveClass,this.validDateFrom,this.validDateTo,this.licenseStamp,
                this.licenseNo,this.jsCardPoistiveUrl,this.plateNo,this.vehicleType,this.owner,this.xsaddress,this.useCharacter,this.model,this.vin,this.engineNo,
                this.registeDate,this.issueDate,this.xslicenseStamp,this.originalHaswarning,this.xsCardPoistiveUrl,this.authorizedCarryCapacity,this.authorizedLoadQuality
                ,this.fileNumber,this.total,this.inspectionRecord,this.externalDimensions,this.totalQuasiTractionMass, this.curbWeright,
                this.licensePlateNum,this.transcriptHaswarning,this.xsCardReverseUrl);
    }
    //获取参数
    private void initGetSignInterFace(){
        // Posts userId and userType "0" with the login token in the X-AUTH-TOKEN header. The
        // response is asynchronous, so nonce and sign are only available some time after initView
        // returns.
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("userType", "0");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.getSign, fm, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }
            @Override
            public void onSuccess(int code, String result) {
                // A non-200 status shows the code in a toast and leaves nonce and sign untouched,
                // for example "网络错误500".
                if (200 != code) {
                    ToastUtils.showToast("网络错误"+code);
                    return;
                }
                Gson gson = new Gson();
                GetSignBean signBean = gson.fromJson(result, GetSignBean.class);
                // When isOk is false nothing is stored and no message is shown.
                if (signBean.isOk()) {
                    userId = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId();
                    nonce = signBean.getData().getNonceStr();
                    sign = signBean.getData().getSign();
                }
            }
        });
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters in this method. The dialog is created before the listeners that show it,
        // and orderNo and the sign request are set up at the end, before any tap can start a scan.
        setTitle("司机实名认证");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        cosService = new CosService(this);
        SharedPreferences sp = getSharedPreferences("config", 0);
        editor = sp.edit();
        appId = appIds;
        envUrl = hostUrls;
        // The handler is given this activity and wrapped by the sign use case that getSign drives.
        AppHandlerDrivingLicenseOcr appHandler = new AppHandlerDrivingLicenseOcr(this);
        signUseCase = new SignDrivingLicenseUseCase(appHandler);
        //版本号
        openApiAppVersion = "1.0.0";

        // Must run before any tap, because every image listener calls progressDlg.show() without
        // checking for null.
        initProgress();
        ivDrivingLicenseAuditJs.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //驾驶证正面
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeDriverLicenseSide;
                progressDlg.show();
                getSign();
            }
        });
        ivDrivingLicenseAuditXsPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //行驶证正面
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseFrontSide;
                progressDlg.show();
                getSign();
            }
        });
        ivDrivingLicenseAuditXsReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //行驶证反面
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseBackSide;
                progressDlg.show();
                getSign();
            }
        });

        tvDrivingLicenseAuditSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //提交
                if (jsCardPoistive==1){
                    showToast("请上传您的驾驶证");
                    return;
                }else if (xsCardPoistive==1){
                    showToast("请上传您的行驶证正页");
                    return;
                }else if (xsCardReverses==1){
                    showToast("请上传您的行驶证副页");
                    return;
                }else {
                    //提交内部接口
                    initDrivingLicenseAuditInterFace();
                }
            }
        });
        // commit writes synchronously and returns whether the write was stored.
        this.editor.putString("envUrl", this.envUrl);
        this.editor.commit();
        // For example, a currentTimeMillis of 12345 gives "ocr_orderNo12345".
        this.orderNo = "ocr_orderNo" + System.currentTimeMillis();
        initGetSignInterFace();
    }

    private void initProgress() {
        // Dismisses any earlier dialog before building a new one, so calling this again does not
        // leave a dialog on screen.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches create the same dialog; only older platforms also force the inverse
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(MineDrivingLicenseAuditActivity.this);
        } else {
            progressDlg = new ProgressDialog(MineDrivingLicenseAuditActivity.this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        // The later setCancelable(false) overrides this, so the back key cannot close the spinner.
        // It is closed only by dismiss.
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    private void getSign() {
        // Passes the data mode, appId and the userId and nonce from the sign response. If those
        // have not arrived yet, both are null.
        signUseCase.execute("data_mode_mid", appId, userId, nonce);
    }


    /**
     * 开启OCR
     */
    public void startOcrDemo(String sign) {
        //初始化SDK
        Bundle userInfoBundle = new Bundle();
        // Bundles the fixed order number, app id, version, nonce, user id and the given sign for
        // the SDK. The two placeholder strings fill the optional IP and location slots.
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion,
                nonce, userId
                , sign/*获取的sign*/, "ip=xxx.xxx.xxx.xxx"/*用户的IP，非必填*/, "lgt=xxx,xxx;lat=xxx.xxx"/*地理位置，非必填*/);
        userInfoBundle.putSerializable("inputData", inputData);
        userInfoBundle.putString("title_bar_color", "#ffffff");
        userInfoBundle.putString("title_bar_content", title);
        userInfoBundle.putString("water_mask_text", "仅供本次业务使用");
        // Scan timeout in milliseconds: 20 * 1000 = 20000, that is 20 seconds.
        userInfoBundle.putLong("scan_time", 20 * 1000);
        userInfoBundle.putString("ocr_flag", "1");
        // Logs into the SDK first; the scanner can only be started from inside onLoginSuccess.
        // Both login outcomes dismiss the spinner shown by the image tap.
        WbCloudOcrSDK.getInstance().init(MineDrivingLicenseAuditActivity.this, userInfoBundle,
                new WbCloudOcrSDK.OcrLoginListener() {
                    /**
                     * 登录成功
                     */
                    @Override
                    public void onLoginSuccess() {
                        WLogger.d(TAG, "onLoginSuccess()");
                        if (progressDlg != null) {
                            progressDlg.dismiss();
                        }
                        // 参数：传入activity，传入sdk回调接口（时刻等待扫描完成），传入Type类型（具体类型需要和上面登录保持一致）
                        WbCloudOcrSDK.getInstance().startActivityForOcr(MineDrivingLicenseAuditActivity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                            @Override
                            public void onFinish(String resultCode, String resultMsg) {
                                WLogger.d(TAG, "onFinish()" + resultCode + " msg:" + resultMsg);
                                // Only result code "0" is handled. Any other code is just logged,
                                // so the flags, fields and preview stay as they were.
                                if ("0".equals(resultCode)) {
                                    // The local type shadows the field and is read back from the
                                    // SDK. The branch therefore follows the mode the SDK actually
                                    // scanned.
                                    WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.getInstance().getModeType();
                                    switch (type) {
                                        case WBOCRSDKTypeDriverLicenseSide:
                                            // Set before the image is decoded, so the flag is
                                            // marked as done even if the preview fails to load or
                                            // the upload fails.
                                            jsCardPoistive = 2;
                                            // 驾驶证正面
                                            ResultOfDriverLicense driverLicenseResult = WbCloudOcrSDK.getInstance().getDriverLicenseResult();
                                            try {
                                                // Decodes the scanned image file straight into the
                                                // preview. A missing file is only printed, and a
                                                // null bitmap leaves the old preview in place.
                                                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(driverLicenseResult.imageSrc));
                                                if (bitmap!=null){
                                                    ivDrivingLicenseAuditJs.setImageBitmap(bitmap);
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            //编辑发送表的表，以及内部接口需要的数据
                                            name = driverLicenseResult.name;
                                            sex = driverLicenseResult.sex;
                                            ationality = driverLicenseResult.nationality;
                                            birth = driverLicenseResult.birth;
                                            address = driverLicenseResult.address;
                                            fetchDate = driverLicenseResult.fetchDate;
                                            driveClass = driverLicenseResult.driveClass;
                                            validDateFrom = driverLicenseResult.validDateFrom;
                                            validDateTo = driverLicenseResult.validDateTo;
                                            licenseStamp = driverLicenseResult.licenseStamp;
                                            licenseNo = driverLicenseResult.licenseNo;
                                            // The same Luban pipeline runs for all three
                                            // documents. ignoreBy(100) sets the size threshold
                                            // below which Luban keeps the file as is, and the
                                            // filter skips empty paths and GIFs; for example,
                                            // "a.GIF" is lowercased to "a.gif" and excluded.
                                            Luban.with(MineDrivingLicenseAuditActivity.this)
                                                    .load(driverLicenseResult.imageSrc) // 传入要压缩的图片
                                                    .ignoreBy(100) // 忽略不压缩图片的大小
                                                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))) // 设置压缩规则
                                                    .setCompressListener(
                                                            new OnCompressListener() {  // 设置回调
                                                                @Override
                                                                public void onStart() {
                                                                    // 压缩开始前调用
                                                                }

                                                                @Override
                                                                public void onSuccess(File file) {
                                                                    // 压缩成功后调用，返回压缩后的图片文件
                                                                    String imgPath = file.getAbsolutePath();
                                                                    // initUploadImg returns the id at once while the
                                                                    // upload continues in the background. The id is
                                                                    // therefore stored whether or not the upload later
                                                                    // succeeds.
                                                                    String imgUrl = initUploadImg(imgPath);
                                                                    jsCardPoistiveUrl=imgUrl;
                                                                    LogUtil.e("1111111::",imgUrl);

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    // On a compression failure only a toast appears;
                                                                    // jsCardPoistiveUrl keeps its old value while the
                                                                    // flag stays 2.
                                                                    showToast("图片压缩失败，请重试");
                                                                }
                                                            }).launch();//启动压缩
                                            break;

                                        case WBOCRSDKTypeVehicleLicenseFrontSide:
                                            // 车辆证件正面照
                                            xsCardPoistive = 2;
                                            VehicleLicenseResultOriginal vehicleResult = WbCloudOcrSDK.getInstance().getVehicleLicenseResultOriginal();
                                            try {
                                                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(vehicleResult.imageSrc));
                                                // Unlike the driving-licence branch, the bitmap is
                                                // set without a null check, so a file that cannot be
                                                // decoded clears the preview.
                                                ivDrivingLicenseAuditXsPositive.setImageBitmap(bitmap);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            plateNo=vehicleResult.plateNo;
                                            vehicleType=vehicleResult.vehicleType;
                                            owner=vehicleResult.owner;
                                            xsaddress=vehicleResult.address;
                                            useCharacter=vehicleResult.useCharacter;
                                            model=vehicleResult.model;
                                            vin=vehicleResult.vin;
                                            engineNo=vehicleResult.engineNo;
                                            registeDate=vehicleResult.registeDate;
                                            issueDate=vehicleResult.issueDate;
                                            xslicenseStamp=vehicleResult.licenseStamp;
                                            // The warning flag is written only when the SDK
                                            // returned an OCR id.
                                            if(TextUtils.isEmpty(vehicleResult.ocrId)){
                                             }else {
                                                    if (vehicleResult.hasWarning) {
                                                        //订单有告警
                                                        originalHaswarning = "1";
                                                    } else {
                                                        //订单无告警
                                                        originalHaswarning = "0";
                                                    }
                                                }
                                            Luban.with(MineDrivingLicenseAuditActivity.this)
                                                    .load(vehicleResult.imageSrc) // 传入要压缩的图片
                                                    .ignoreBy(100) // 忽略不压缩图片的大小
                                                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))) // 设置压缩规则
                                                    .setCompressListener(
                                                            new OnCompressListener() {  // 设置回调
                                                                @Override
                                                                public void onStart() {
                                                                    // 压缩开始前调用
                                                                }

                                                                @Override
                                                                public void onSuccess(File file) {
                                                                    // 压缩成功后调用，返回压缩后的图片文件
                                                                    String imgPath = file.getAbsolutePath();
                                                                    String imgUrl = initUploadImg(imgPath);
                                                                    // Stores the upload id for the vehicle licence front
                                                                    // page; it is sent later as the image for plateNo
                                                                    // and the other front-page fields.
                                                                    xsCardPoistiveUrl=imgUrl;
                                                                    LogUtil.e("1111111::",imgUrl);

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    showToast("图片压缩失败，请重试");
                                                                }
                                                            }).launch();//启动压缩
                                            break;
                                        case WBOCRSDKTypeVehicleLicenseBackSide:
                                            // 车辆证件背面照
                                            VehicleLicenseResultTranscript vehicleLicenseResultTranscript =  WbCloudOcrSDK.getInstance().getVehicleLicenseResultTranscript();
                                            try {
                                                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(vehicleLicenseResultTranscript.imageSrc));
                                                ivDrivingLicenseAuditXsReverse.setImageBitmap(bitmap);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            // Here the flag is set after the preview is decoded,
                                            // but still before compression and upload.
                                            xsCardReverses = 2;
                                            authorizedCarryCapacity=vehicleLicenseResultTranscript.authorizedCarryCapacity;
                                            authorizedLoadQuality=vehicleLicenseResultTranscript.authorizedLoadQuality;
                                            fileNumber=vehicleLicenseResultTranscript.fileNumber;
                                            total=vehicleLicenseResultTranscript.total;
                                            inspectionRecord=vehicleLicenseResultTranscript.inspectionRecord;
                                            externalDimensions=vehicleLicenseResultTranscript.externalDimensions;
                                            totalQuasiTractionMass=vehicleLicenseResultTranscript.totalQuasiTractionMass;
                                            curbWeright=vehicleLicenseResultTranscript.curbWeright;
                                            licensePlateNum=vehicleLicenseResultTranscript.licensePlateNum;
                                            // Same rule as the front page: no OCR id means
                                            // transcriptHaswarning is not updated.
                                            if (TextUtils.isEmpty(vehicleLicenseResultTranscript.ocrId)) {
                                             } else {
                                                if (vehicleLicenseResultTranscript.hasWarning) {
                                                    //订单有告警

                                                    transcriptHaswarning = "1";
                                                } else {
                                                    //订单无告警
                                                    transcriptHaswarning = "0";
                                                }
                                            }

                                            Luban.with(MineDrivingLicenseAuditActivity.this)
                                                    .load(vehicleLicenseResultTranscript.imageSrc) // 传入要压缩的图片
                                                    .ignoreBy(100) // 忽略不压缩图片的大小
                                                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))) // 设置压缩规则
                                                    .setCompressListener(
                                                            new OnCompressListener() {  // 设置回调
                                                                @Override
                                                                public void onStart() {
                                                                    // 压缩开始前调用
                                                                }

                                                                @Override
                                                                public void onSuccess(File file) {
                                                                    // 压缩成功后调用，返回压缩后的图片文件
                                                                    String imgPath = file.getAbsolutePath();
                                                                    String imgUrl = initUploadImg(imgPath);
                                                                    // Stores the upload id for the back page; the submit
                                                                    // call sends it as its last argument.
                                                                    xsCardReverseUrl=imgUrl;
                                                                    LogUtil.e("1111111::",imgUrl);

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    showToast("图片压缩失败，请重试");
                                                                }
                                                            }).launch();//启动压缩
                                            break;
                                    }
                                } else {
                                    WLogger.d(TAG, "识别失败");
                                }
                            }
                            // 指定SDK的类型（具体Type需要和上面登录保持一致）
                        }, type);
                    }

                    /**
                     * 登录失败
                     */
                    @Override
                    public void onLoginFailed(String errorCode, String errorMsg) {
                        WLogger.d(TAG, "onLoginFailed()");
                        if (progressDlg != null) {
                            progressDlg.dismiss();
                        }
                        // Error code "-20000" gets the "parameters are wrong" message; any other
                        // code shows both the code and the message.
                        if (errorCode.equals("-20000")) {
                            Toast.makeText(MineDrivingLicenseAuditActivity.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MineDrivingLicenseAuditActivity.this, "登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    //上传图片函数
    private String initUploadImg(String imgPaths) {
        //imgPaths是本地图片文件路径
        String imgId = "Auth/" + mUserLoginBiz.readUserInfo().getRegisterDriver().getId() + "_" + System.currentTimeMillis();
        //第一个参数是上传后的图片id
        cosService.upload(imgId, imgPaths, "", "0", new HttpOkhUtils.HttpCallBack() {
            // The upload callbacks ignore both outcomes, so a failed upload produces no message
            // and no retry.
            @Override
            public void onError(Request request, IOException e) {
            }

            @Override
            public void onSuccess(int code, String result) {
            }
        });
        // The id is built before the upload starts, as "Auth/" + driver id + "_" + current millis.
        // For example, driver id 42 at millis 1000 gives "Auth/42_1000". It is returned without
        // waiting for the upload to finish.
        return imgId;
    }

    /**
     * Dismisses the OCR spinner created by initProgress. This is separate from the presenter's
     * loading, which showLoading and stopLoading route to the base class dialog.
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_driving_license_audit;
    }

    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getDrivingLicenseAuditSuccess(String content) {
        // After a successful audit, opens the platform signing screen and finishes this one, so
        // the back key does not return here.
        Intent intent = new Intent(MineDrivingLicenseAuditActivity.this,SignPlatformActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void getDrivingLicenseAuditFail(String content) {
        // Shows the presenter's failure text as it is; all captured fields stay in place, so
        // submit can be pressed again.
        showToast(content);
    }

    //    ------------------------
    @Override
    public void getFaceCertificationNewSuccess(String success) {

    }

    @Override
    public void getFaceCertificationNewFail(String fail) {

    }

    @Override
    public void getIdCardInformationCommitFail(String fail) {

    }

    @Override
    public void getIdCardInformationCommitSuccess(String success) {

    }

}
