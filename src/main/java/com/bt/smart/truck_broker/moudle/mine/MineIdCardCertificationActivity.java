/*
 * Runs the driver's identity card verification screen. It fetches a nonce and sign from the
 * server, lets the user scan each side of the card with WbCloudOcrSDK, uploads a compressed copy
 * of each scanned image, and then submits the recognized fields through the presenter. initView
 * runs first: it builds the services and starts the sign request, and only a successful sign
 * response attaches the tap handlers on the two card images. A tap records the side in type and
 * goes through getSign to the sign use case, while startOcrDemo logs into the SDK and opens the
 * scanner for that side. Scan results fill shared fields, and each upload callback sets that
 * side's key and flag, which the submit button checks before sending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.mine.bean.GetSignBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.AuthFaceDIYPresenter;
import com.bt.smart.truck_broker.moudle.mine.presenter.AuthFaceDIYView;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;
import com.bt.smart.truck_broker.widget.tencentocr.AppHandlerAuthenticationOcr;
import com.bt.smart.truck_broker.widget.tencentocr.SignUseCase;
import com.google.gson.Gson;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.SecureRandom;

import butterknife.BindView;
import okhttp3.Request;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 司机实名认证
 */
public class MineIdCardCertificationActivity extends BaseActivitys<AuthFaceDIYPresenter> implements AuthFaceDIYView {

    /**
     * Tag for the WLogger calls made inside the SDK login and scan callbacks.
     */
    private static final String TAG = "AuthenticationActivity";

    /**
     * 身份证正面、反面
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseNormal;

    /**
     * Built by initProgress. It is shown when a card image is tapped and dismissed when the SDK
     * login succeeds or fails, or by hideLoading.
     */
    private ProgressDialog progressDlg;
    /**
     * Editor for the private "config" preferences; initView writes envUrl through it.
     */
    private SharedPreferences.Editor editor;
    private UserLoginBiz mUserLoginBiz;

    private CosService cosService;
    public static final String hostUrls = "https://ida.webank.com/";
    /**
     * Public and static, so every instance of this activity shares one value; a successful sign
     * response overwrites it.
     */
    public static String sign = "YOUR_SIGN";
    public static final String appIds = NetConfig.appIds;
    /**
     * Copied from appIds in initView; it is passed both to the sign use case and to the SDK input.
     */
    private String appId;
    /**
     * WbCloudOcrSDK.InputData()参数
     */
    private String orderNo;
    /**
     * Set from the sign response and passed unchanged to the use case and to the SDK input.
     */
    private String nonce;
    /**
     * The registered driver's id, set only by a successful sign response.
     */
    private String userId;
    private String openApiAppVersion;
    private String envUrl;

    /**
     * Built in initView around an AppHandlerAuthenticationOcr that holds this activity; getSign
     * drives it.
     */
    private SignUseCase signUseCase;
    /**
     * Passed to the scanner bundle as the title bar text.
     */
    String title = "身份证识别";
    //证件照上传后的存储路径
    private String idCardPoistiveUrl = "111";
    /**
     * Each key holds an uploaded object key once the matching flag is 2; submission sends both,
     * and a successful submit writes them into the cached login data.
     */
    private String idCardReverseUrl = "222";

    /**
     * A front scan fills name through idNumber, and a back scan fills issue and idCardValid.
     * Submission and the cached login update read these fields, not the two edit boxes, so edits
     * typed into the boxes are not sent.
     */
    String name;
    String sex;
    String nation;
    String birthDate;
    String idCardAddr;
    String idNumber;
    //发证机关
    String issue;
    //有效期限
    String idCardValid;

    //证件照是否上传
    private int idCardPoistive = 1;
    /**
     * 1 means that side has not been uploaded yet, and a successful upload of its image sets it
     * to 2.
     * Submission is refused while either flag is 1.
     */
    private int idCardReverse = 1;

    /**
     * Assigned by the generated binding class from the layout returned by getResViewId.
     */
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_ic_card_positive)
    ImageView ivIcCardPositive;
    @BindView(R.id.iv_ic_card_reverse)
    ImageView ivIcCardReverse;
    @BindView(R.id.et_id_card_name)
    EditText etIdCardName;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.tv_id_card_submit)
    TextView tvIdCardSubmit;

    @Override
    protected AuthFaceDIYPresenter getPresenter() {
        // The presenter gets this activity as its view, so the submit result comes back through
        // getIdCardInformationCommitSuccess or getIdCardInformationCommitFail.
        return new AuthFaceDIYPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle("司机实名认证");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        cosService = new CosService(this);
        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        appId = appIds;
        envUrl = hostUrls;
        AppHandlerAuthenticationOcr authenticationOcr = new AppHandlerAuthenticationOcr(this);
        signUseCase = new SignUseCase(authenticationOcr);
        openApiAppVersion = "1.0.0";
        // The dialog must exist before any tap handler runs, because both image handlers call
        // progressDlg.show().
        initProgress();
        // The front side is checked first, so if neither side is uploaded the user sees the
        // front-side message.
        tvIdCardSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (idCardPoistive == 1) {
                    showToast("请上传身份证人像面");
                } else if (idCardReverse == 1) {
                    showToast("请上传身份证反面");
                } else {
                    initIdCardSubmitInterFace();
                }
            }
        });

        // commit writes synchronously, so the value is on disk before the method goes on.
        editor.putString("envUrl", envUrl);
        editor.commit();
        // One order number per screen opening, e.g. ocr_orderNo1000 at millisecond 1000. Every
        // scan started from this screen reuses it.
        orderNo = "ocr_orderNo" + System.currentTimeMillis();
        // Started last, after the fields the response handler touches are set up.
        initGetSignInterFace();
    }

    /**
     * 获取sign
     */
    private void initGetSignInterFace() {
        RequestParamsFM headerParams = new RequestParamsFM();
        // The token is read from the cached login data and sent as a header, and the driver id
        // goes in the body.
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("userType", "0");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.getSign, headerParams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                // A non-200 status shows the code. A 200 whose body is not ok does nothing at all,
                // so the images get no tap handlers and tapping them has no effect.
                if (200 == code) {
                    Gson gson = new Gson();
                    GetSignBean getSignBean = gson.fromJson(result, GetSignBean.class);
                    if (getSignBean.isOk()) {
                        userId = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId();
                        nonce = getSignBean.getData().getNonceStr();
                        sign = getSignBean.getData().getSign();
                        // The handlers are attached only here, so userId and nonce are always set
                        // before any scan can start.
                        ivIcCardPositive.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View view) {
                                //身份证正面
                                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
                                // Dismissed later by the SDK login callbacks in startOcrDemo.
                                progressDlg.show();
                                getSign();
                            }
                        });
                        ivIcCardReverse.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View view) {
                                //身份证反面
                                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
                                progressDlg.show();
                                getSign();
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }

    /**
     * 身份证信息提交
     */
    private void initIdCardSubmitInterFace() {
        // Note the argument order below: the reverse key goes before the front key.
        String reverse = idCardReverseUrl;
        String postive = idCardPoistiveUrl;
        // Appending "" turns a null token or id into the text null instead of passing null.
        mPresenter.getIdCardInformationCommitDate(mUserLoginBiz.readUserInfo().getToken() + "", mUserLoginBiz.readUserInfo().getRegisterDriver().getId() + "", "0", name, idNumber, nation, sex, issue, idCardValid, birthDate, reverse, postive, idCardAddr);
    }

    /**
     * Dismisses any earlier dialog before building a new one, so repeated calls leave one spinner.
     * The last setCancelable(false) wins, so neither back nor an outside touch closes it.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches build the same dialog. Versions below 14 also force the inverse
        // background.
        if (Build.VERSION.SDK_INT >= 14) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * 随机生成字符串
     *
     * @param length 生成字符串的长度
     * @return String
     */
    private static String randomAlphabetic(int length) {
        String value = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuilder v = new StringBuilder();
            for (int i = 0; i < length; i++) {
                // nextInt() % 52 lies in -51..51, so abs gives 0..51. Values 0-25 map to A-Z and
                // 26-51 to a-z, e.g. t = 3 gives D and t = 30 gives e.
                int t = Math.abs(random.nextInt() % 52);
                if (t >= 26) {
                    v.append((char) (t - 26 + 'a'));
                } else {
                    v.append((char) (t + 'A'));
                }
            }
            value = v.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The mode string, app id, driver id and nonce go to the use case. Only the tap handlers call
     * this, and they exist only after the sign response has set userId and nonce.
     */
    private void getSign() {
        //通过useCase获取sign
        signUseCase.execute("data_mode_mid", appId, userId, nonce);
    }

    /**
     * Packs the order number, app id, version, nonce, user id and inputValue into the SDK input,
     * then logs in. Only a successful login opens the scanner, and it scans the side held in type.
     */
    public void startOcrDemo(String inputValue) {
        Bundle bundle = new Bundle();
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(
                orderNo,
                appId,
                openApiAppVersion,
                nonce,
                userId,
                inputValue,
                "ip=xxx.xxx.xxx.xxx",
                "lgt=xxx,xxx;lat=xxx.xxx"
        );
        bundle.putSerializable("inputData", inputData);
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", title);
        //水印文字
        bundle.putString("water_mask_text", "仅供本次业务使用");
        // Scan time in milliseconds: 20 * 1000 = 20000.
        bundle.putLong("scan_time", 20 * 1000l);
        //设置OCR风格
        bundle.putString("ocr_flag","1");
        WbCloudOcrSDK.getInstance().init(this, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                WLogger.d(TAG, "onLoginSuccess()");
                // Dismissed before the scanner opens, so the spinner does not stay over the scan
                // screen.
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                //登录成功才能调用OCR sdk
                WbCloudOcrSDK.getInstance().startActivityForOcr(MineIdCardCertificationActivity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String resultcode, String resultMsg) {
                        WLogger.d(TAG, "onFinish()" + resultcode + " msg:" + resultMsg);
                        // Result code "0" means recognition succeeded; any other code is only
                        // logged, and no field or flag changes.
                        if ("0".equals(resultcode)) {
                            WbCloudOcrSDK.getInstance().getModeType();
                            //识别成功
                            WLogger.d(TAG, "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                            WLogger.d(TAG, "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                            LogUtil.e("111：：", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                            LogUtil.e("11122：：", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                            // The result's type picks which side's preview, fields and upload are
                            // touched: 1 is the front, 2 is the back, and 3 has no effect.
                            if (WbCloudOcrSDK.getInstance().getResultReturn().type == 1) {
                                //正面识别回调结果
                                LogUtil.e("1111111frontFullImageSrc：", WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc + "1");
                                Bitmap bm = null;
                                try {
                                    // If the file is missing, the preview keeps its old image.
                                    bm = BitmapFactory.decodeStream(new FileInputStream(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc));
                                    ivIcCardPositive.setImageBitmap(bm);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                //姓名
                                etIdCardName.setText(WbCloudOcrSDK.getInstance().getResultReturn().name);
                                //身份证号
                                etIdCardNumber.setText(WbCloudOcrSDK.getInstance().getResultReturn().cardNum);
                                //姓名
                                name = WbCloudOcrSDK.getInstance().getResultReturn().name;
                                //性别
                                sex = WbCloudOcrSDK.getInstance().getResultReturn().sex;
                                //民族
                                nation = WbCloudOcrSDK.getInstance().getResultReturn().nation;
                                //出生日期
                                birthDate = WbCloudOcrSDK.getInstance().getResultReturn().birth;
                                //地址
                                idCardAddr = WbCloudOcrSDK.getInstance().getResultReturn().address;
                                //身份证号
                                idNumber = WbCloudOcrSDK.getInstance().getResultReturn().cardNum;
                                //压缩
                                Luban.with(MineIdCardCertificationActivity.this)
                                        .load(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc)
                                        .ignoreBy(100)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Only paths that are non-empty and not ending in
                                                // .gif are compressed. ignoreBy(100) sets a 100 KB
                                                // size limit below which Luban does not compress.
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                                // 压缩开始前调用
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                // 压缩成功后调用，返回压缩后的图片文件
                                                String filePath = file.getAbsolutePath();

                                                // Stores the object key and sets the flag only once
                                                // the upload has succeeded.
                                                initUploadImg(filePath, upImg -> {
                                                    //身份证正面地址
                                                    idCardPoistiveUrl = upImg;
                                                    idCardPoistive = 2;
                                                    LogUtil.e("1111111::", upImg);
                                                });
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // The flag and key keep their earlier values, so to
                                                // redo this side the user has to tap the image and
                                                // scan again.
                                                showToast("图片压缩失败，请重试");
                                                // 当压缩过程出现问题时调用
                                            }
                                        }).launch();
                            } else if (WbCloudOcrSDK.getInstance().getResultReturn().type == 2) {
                                //反面识别回调结果

                                Bitmap bm = null;
                                try {
                                    // Same rule as the front: a missing file leaves the old
                                    // preview.
                                    bm = BitmapFactory.decodeStream(new FileInputStream(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc));
                                    ivIcCardReverse.setImageBitmap(bm);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                //发证机关
                                issue = WbCloudOcrSDK.getInstance().getResultReturn().office;
                                //有效期限
                                idCardValid = WbCloudOcrSDK.getInstance().getResultReturn().validDate;
                                //压缩
                                Luban.with(MineIdCardCertificationActivity.this)
                                        .load(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc)
                                        .ignoreBy(100)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Same filter as the front side.
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                                // 压缩开始前调用
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                // 压缩成功后调用，返回压缩后的图片文件
                                                String filePath = file.getAbsolutePath();

                                                // Same as the front side: the key and flag are set
                                                // only once the upload has succeeded.
                                                initUploadImg(filePath, upImg -> {
                                                    //身份证反面地址
                                                    idCardReverseUrl = upImg;
                                                    idCardReverse = 2;
                                                    LogUtil.e("1111111222222::", upImg);
                                                });
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // As on the front, the flag and key keep their
                                                // earlier values.
                                                showToast("图片压缩失败，请重试");
                                                // 当压缩过程出现问题时调用
                                            }
                                        }).launch();
                            } else if (WbCloudOcrSDK.getInstance().getResultReturn().type == 3) {
                            }

                        } else {
                            //识别失败
                            WLogger.d(TAG, "识别失败");
                        }

                    }
                }, type);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                //登录失败
                WLogger.d(TAG, "onLoginFailed()");
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                // Code -20000 gets a parameter error message; any other code shows both the code
                // and the message.
                if (errorCode.equals("-20000")) {
                    Toast.makeText(MineIdCardCertificationActivity.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MineIdCardCertificationActivity.this, "登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 图片上传
     */
    private void initUploadImg(String imgUrl, CosService.OnUploaded onUploaded) {
        // For driver id 42 at millisecond 1000 the key is Auth/42_1000. The millisecond suffix
        // keeps the front and back keys apart unless both uploads start in the same millisecond.
        String name = "Auth/";
        name += "" + mUserLoginBiz.readUserInfo().getRegisterDriver().getId();
        long time = System.currentTimeMillis();
        String path = name + "_" + time;
        // Asynchronous. The key reaches onUploaded only after the upload has succeeded; a failure
        // shows 图片上传失败，请重试 and leaves the caller's flag and key unchanged.
        cosService.cosUpload(path, imgUrl, onUploaded);
    }

    /**
     * Closes only this activity's spinner. The presenter's loading goes through showLoading and
     * stopLoading, which use the base class dialog instead.
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_id_card_certification;
    }

    @Override
    public void showLoading(String msg) {
        // Uses the base class progress dialog, not progressDlg.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getIdCardInformationCommitSuccess(String msg) {
        showToast("上传成功");
        // The cached login data gets the submitted name, number and both keys before moving on, so
        // later readUserInfo calls see them.
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.getRegisterDriver().setFname(name);
        loginBean.getRegisterDriver().setIdno(idNumber);
        loginBean.getRegisterDriver().setIdcard1(idCardPoistiveUrl);
        loginBean.getRegisterDriver().setIdcard2(idCardReverseUrl);
        mUserLoginBiz.updataSuccess(loginBean);
        // finish removes this screen, so going back from face verification does not return here.
        startActivity(new Intent(MineIdCardCertificationActivity.this, FaceVerifyDemoActivity.class));
        finish();
    }

    @Override
    public void getIdCardInformationCommitFail(String msg) {
        // Shows the server's message. The flags and keys stay set, so the user can submit again
        // without rescanning.
        showToast(msg);
    }

    /**
     * The view interface also covers driving-license and face steps; this screen does nothing with
     * those results.
     */
    @Override
    public void getDrivingLicenseAuditSuccess(String msg) {

    }

    @Override
    public void getDrivingLicenseAuditFail(String msg) {

    }

    @Override
    public void getFaceCertificationNewSuccess(String msg) {

    }

    @Override
    public void getFaceCertificationNewFail(String msg) {

    }
}
