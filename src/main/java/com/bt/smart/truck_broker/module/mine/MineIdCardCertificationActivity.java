/*
 * Lets a driver certify identity by scanning both sides of an ID card with WbCloudOcrSDK,
 * uploading each side's image, and submitting the recognised data. A tap on either card image sets
 * the side in type and POSTs for a nonce and sign. A successful reply shows the spinner and passes
 * appId, userId and nonce to signUseCase. startOcrDemo logs into the SDK and runs its scan
 * activity; each successful scan fills fields, compresses the image with Luban and uploads it
 * through cosService, after which that side's flag becomes 2. The title-bar button checks both
 * flags and both text fields, then submits through the presenter, whose success callback updates
 * the stored login and opens face verification.
 */
package com.bt.smart.truck_broker.module.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.bean.GetSignBean;
import com.bt.smart.truck_broker.module.mine.presenter.AuthFaceDIYPresenter;
import com.bt.smart.truck_broker.module.mine.presenter.AuthFaceDIYView;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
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
import java.net.HttpURLConnection;
import java.security.SecureRandom;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 身份证实名认证页面
 */
public class MineIdCardCertificationActivity extends BaseActivitys<AuthFaceDIYPresenter> implements AuthFaceDIYView {

    /**
     * Package-private so the binding class in the same package can assign them. They are null
     * before binding and again after unbind, so they must not be touched outside that window.
     */
    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;
    ImageView ivIcCardPositive;
    ImageView ivIcCardReverse;
    EditText etIdCardName;
    EditText etIdCardNumber;
    TextView tvTitlebarRight;
    private static final String TAG = "AuthenticationActivity";
    /**
     * Created in initView and used only by initUploadImg, so initView must run before any scan
     * result can be uploaded.
     */
    private CosService cosService;
    /**
     * Only ever writes the envUrl entry, in initView.
     */
    private SharedPreferences.Editor editor;
    public static final String hostUrls = "https://ida.webank.com/";
    public static final String appIds = ApiService.APPIDS;
    /**
     * Static, so a sign written by one instance of this activity is seen by every other. Each
     * successful sign reply overwrites it.
     */
    public static String sign = "YOUR_SIGN";

    /**
     * Starts as the vehicle-licence mode, which matches neither branch in the sign callback. The
     * request made at the end of initView therefore fetches nonce and sign without starting a
     * scan. Only the two image taps set front or back, and startOcrDemo hands the current value to
     * the scan.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseNormal;
    String title = "身份证识别";
    //----------------------------------------------------
    private String appId;
    /**
     * Set once in initView, so both sides scanned during one visit share one order number, e.g.
     * "ocr_orderNo12345".
     */
    private String orderNo;
    private String openApiAppVersion;
    /**
     * Taken from the latest sign reply and passed both to signUseCase and to the SDK InputData.
     */
    private String nonce;
    /**
     * Read from the stored login inside the sign callback; it stays null until the first reply
     * with code "1".
     */
    private String userId;
    private String envUrl;
    private SignUseCase signUseCase;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Shown just before each getSign call and dismissed by the SDK login callbacks or by
     * onDestroy.
     */
    private ProgressDialog progressDlg;
    /**
     * 1 means this side has not been recognised yet. It becomes 2 once that side's image is
     * uploaded and its key stored, and the upload button only checks for 1.
     */
    private int idCardPoistive = 1;
    private int idCardReverse = 1;
    /**
     * Replaced by the upload object key only once the upload of that side has succeeded. The
     * submit check looks at the side flags, not at these fields.
     */
    private String idCardPoistiveUrl = "111";
    private String idCardReverseUrl = "222";
    /**
     * A front-side scan fills name, sex, nation, birthDate, idCardAddr and idNumber; a back-side
     * scan fills issue and idCardValid. The submit check requires both side flags, and those are
     * set only after a scan of that side, so these values come from OCR before submission.
     */
    String name;
    String sex;
    String nation;
    String birthDate;
    String idCardAddr;
    String idNumber;
    String issue;
    String idCardValid;

    @Override
    protected AuthFaceDIYPresenter getPresenter() {
        // The presenter reports back through the AuthFaceDIYView callbacks implemented below.
        return new AuthFaceDIYPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_id_card_certification;
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("司机实名认证");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("确认上传");
        tvTitlebarRight.setTextSize(14);
        tvTitlebarRight.setTextColor(Color.parseColor("#18C349"));
        // Checks run in order and stop at the first failure: front flag, back flag, name, number.
        // Only the edit texts are checked, so a user can correct OCR text before submitting.
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (idCardPoistive == 1) {
                    showToast("请上传身份证人像面");
                } else if (idCardReverse == 1) {
                    showToast("请上传身份证国徽面");
                } else if (StringUtils.isEmpty(etIdCardName.getText().toString())) {
                    showToast("姓名不能为空,请正确填写身份证姓名或重新上传身份证照片");
                } else if (StringUtils.isEmpty(etIdCardNumber.getText().toString())) {
                    showToast("身份证号不能为空,请正确填写身份证号或重新上传身份证照片");
                } else {
                    initIdCardSubmitInterFace();
                }
            }
        });
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        cosService = new CosService(this);
        // The OCR host is saved under key envUrl in the private "config" preferences. commit
        // writes synchronously before initView goes on.
        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        appId = appIds;
        envUrl = hostUrls;
        // signUseCase wraps a handler built over this activity; getSign is its only caller in this
        // class.
        AppHandlerAuthenticationOcr sDKHandler = new AppHandlerAuthenticationOcr(this);
        signUseCase = new SignUseCase(sDKHandler); //初始化鉴权类
        openApiAppVersion = "1.0.0";
        initProgress();
        editor.putString("envUrl", envUrl);
        editor.commit();
        orderNo = "ocr_orderNo" + System.currentTimeMillis();
        // Each tap records the side to scan and then requests a fresh nonce and sign, so every
        // scan begins with its own signing round.
        ivIcCardPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
                initGetSignInterFace();
            }
        });
        ivIcCardReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
                initGetSignInterFace();
            }
        });
        // Runs while type is still the vehicle-licence default, so the reply only stores userId,
        // nonce and sign.
        initGetSignInterFace();
    }

    private void initGetSignInterFace() {
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        // The access token goes in the Authorization header; the body carries the userId and
        // userType "1".
        requestParamsFM.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        RequestParamsFM requestParamsFMBody = new RequestParamsFM();
        requestParamsFMBody.put("userId", UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId() + "");
        requestParamsFMBody.put("userType", "1");
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.getSign, requestParamsFM, requestParamsFMBody, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");

            }

            @Override
            public void onSuccess(int code, String json) {

                // Any status other than 200 shows the code, e.g. "网络错误500", and leaves nonce and
                // sign as they were.
                if (HttpURLConnection.HTTP_OK != code) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                GetSignBean getSignBean = new Gson().fromJson(json, GetSignBean.class);
                // Only code "1" counts as success. Any other code shows the server message and
                // changes nothing.
                if ("1".equals(getSignBean.getCode())) {
                    userId = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId();
                    nonce = getSignBean.getData().getNonceStr();
                    sign = getSignBean.getData().getSign();
                    // Front and back each show the spinner and call getSign. Any other type, such
                    // as the initial default, only stores the values.
                    if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) {
                        progressDlg.show();
                        getSign();
                    }
                    if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide) {
                        progressDlg.show();
                        getSign();
                    }
                } else {
                    showToast(getSignBean.getMsg());
                }

            }
        });
    }

    private void initIdCardSubmitInterFace() {
        // The back-side key is passed before the front-side key; keep this order in step with the
        // presenter method. Name and number come from the edited fields, the other values straight
        // from OCR.
        mPresenter.getIdCardInformationCommitDate(mUserLoginBiz.readUserInfo().getUserId(),
                "1", "" + etIdCardName.getText().toString(), "" + etIdCardNumber.getText().toString(), nation, sex, issue, idCardValid, birthDate, idCardReverseUrl, idCardPoistiveUrl, idCardAddr);
    }

    private void initProgress() {
        // A dialog from an earlier call is dismissed before it is replaced.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches create the same dialog; below ICE_CREAM_SANDWICH the inverse background is
        // also forced.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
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

        // This later call overrides setCancelable(true) above, so the back key cannot close the
        // spinner; only code dismisses it.
        progressDlg.setCancelable(false);
    }

    /**
     * 生成长度为：strlength的随机字符串，包含26个大小字母
     */
    private static String randomAlphabetic(int strLength) {
        try {
            SecureRandom rand = SecureRandom.getInstance("SHA1PRNG");
            StringBuilder whatsYourName = new StringBuilder();
            // 1-26 英文字母表
            for (int i = 0; i < strLength; i++) {
                // The remainder lies in -51..51, so abs gives 0..51: 0..25 become 'A'..'Z', 26..51
                // become 'a'..'z'. Example: 30 gives 30-26+'a' = 'e', and 3 gives 'D'.
                int n = Math.abs(rand.nextInt() % 52);
                if (n >= 26) {
                    n = n - 26 + 'a';
                    whatsYourName.append((char) n);
                } else {
                    n = n + 'A';
                    whatsYourName.append((char) n);
                }
            }
            return whatsYourName.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the SHA1PRNG instance cannot be created or another exception is
        // thrown; the result is then an empty string.
        return "";
    }

    private void getSign() {
        // Passes the mode string with appId, userId and nonce; userId and nonce come from the
        // latest sign reply, so a sign request must succeed first.
        signUseCase.execute("data_mode_mid", appId, userId, nonce);
    }

    public void startOcrDemo(String userData) {
        // userData goes into InputData along with orderNo, appId, openApiAppVersion, nonce and
        // userId.
        Bundle sdkBundle = new Bundle();
        sdkBundle.putSerializable("inputData",
                new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion,
                        nonce, userId, userData, "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx"));
        sdkBundle.putString("title_bar_color", "#ffffff");
        sdkBundle.putString("title_bar_content", title);
        sdkBundle.putString("water_mask_text", "仅供本次业务使用");
        sdkBundle.putLong("scan_time", 20000);
        sdkBundle.putString("ocr_flag", "1");
        // SDK login must succeed before the scan activity can start. Both login callbacks dismiss
        // the spinner shown before getSign.
        WbCloudOcrSDK.getInstance().init(this, sdkBundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                WLogger.d(TAG, "onLoginSuccess()");
                if (null != progressDlg) {
                    progressDlg.dismiss();
                }
                WbCloudOcrSDK.getInstance().startActivityForOcr(MineIdCardCertificationActivity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String resultCode, String msg) {
                        WLogger.d(TAG, "onFinish()" + resultCode + " msg:" + msg);
                        // Only result code "0" is handled; any other code is just logged and
                        // leaves fields, flags and images unchanged.
                        if ("0".equals(resultCode)) {
                            WbCloudOcrSDK.getInstance().getModeType();
                            WLogger.d(TAG, "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                            WLogger.d(TAG, "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                            LogUtil.e("111：：", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                            LogUtil.e("11122：：", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                            // Type 1 is the portrait side and type 2 the emblem side. The flag is
                            // set once the upload of that side has succeeded.
                            if (WbCloudOcrSDK.getInstance().getResultReturn().type == 1) {
                                LogUtil.e("1111111frontFullImageSrc：", WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc + 1 + "");
                                try {
                                    // A missing image file is caught and logged. The fields are
                                    // still filled and the compression still runs; a null bitmap
                                    // leaves the earlier image in place.
                                    FileInputStream in = new FileInputStream(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                                    try {
                                        in.close();
                                    } catch (IOException ignored) {
                                    }
                                    if (null != bitmap) {
                                        ivIcCardPositive.setImageBitmap(bitmap);
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // These fill the editable fields. The name and idNumber fields
                                // below keep the OCR values.
                                etIdCardName.setText(WbCloudOcrSDK.getInstance().getResultReturn().name);
                                etIdCardNumber.setText(WbCloudOcrSDK.getInstance().getResultReturn().cardNum);
                                name = WbCloudOcrSDK.getInstance().getResultReturn().name;
                                sex = WbCloudOcrSDK.getInstance().getResultReturn().sex;
                                nation = WbCloudOcrSDK.getInstance().getResultReturn().nation;
                                birthDate = WbCloudOcrSDK.getInstance().getResultReturn().birth;
                                idCardAddr = WbCloudOcrSDK.getInstance().getResultReturn().address;
                                idNumber = WbCloudOcrSDK.getInstance().getResultReturn().cardNum;
                                // Luban leaves files under 100 KB uncompressed. Compression runs
                                // asynchronously, so the side flag changes after this callback has
                                // returned.
                                Luban.with(MineIdCardCertificationActivity.this)
                                        .load(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc)
                                        .ignoreBy(100)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Empty paths and GIF images are skipped; the path
                                                // is lowercased first, so "scan.GIF" is skipped too.
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                String path = file.getAbsolutePath();
                                                // Stores the object key built by initUploadImg once
                                                // its upload has succeeded, not the local path.
                                                initUploadImg(path, key -> {
                                                    idCardPoistiveUrl = key;
                                                    idCardPoistive = 2;
                                                    LogUtil.e("1111111::", key);
                                                });
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // On failure the URL field and the side flag keep
                                                // their earlier values.
                                                showToast("图片压缩失败，请重试");
                                            }
                                        }).launch();
                            } else if (WbCloudOcrSDK.getInstance().getResultReturn().type == 2) {
                                // As for the front side, a missing file is caught and the data and
                                // upload steps still run.
                                try {
                                    FileInputStream in = new FileInputStream(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                                    try {
                                        in.close();
                                    } catch (IOException ignored) {
                                    }
                                    if (null != bitmap) {
                                        ivIcCardReverse.setImageBitmap(bitmap);
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The back side supplies only the issuing office and validity
                                // period.
                                issue = WbCloudOcrSDK.getInstance().getResultReturn().office;
                                idCardValid = WbCloudOcrSDK.getInstance().getResultReturn().validDate;
                                Luban.with(MineIdCardCertificationActivity.this)
                                        .load(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc)
                                        .ignoreBy(100)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                String path = file.getAbsolutePath();
                                                // The same upload path as the front side, but the
                                                // key and flag go to the back-side fields.
                                                initUploadImg(path, key -> {
                                                    idCardReverseUrl = key;
                                                    idCardReverse = 2;
                                                    LogUtil.e("1111111222222::", key);
                                                });
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                showToast("图片压缩失败，请重试");
                                            }
                                        }).launch();
                            } else {
                                int resultType1 = WbCloudOcrSDK.getInstance().getResultReturn().type;
                            }
                        } else {
                            WLogger.d(TAG, "识别失败");
                        }
                    }
                }, type);
            }

            @Override
            public void onLoginFailed(final String resultCode, String msg) {
                WLogger.d(TAG, "onLoginFailed()");
                if (null != progressDlg) {
                    progressDlg.dismiss();
                }
                // Both result codes show the same retry prompt. The spinner is already dismissed,
                // so the user can tap an image again.
                if (resultCode.equals("-20000")) {
                    Toast.makeText(MineIdCardCertificationActivity.this, "请再次点击或退出重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MineIdCardCertificationActivity.this, "请再次点击或退出重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initUploadImg(String filePath, CosService.OnUploaded onUploaded) {
        // Builds a unique object key from user id and time, e.g. user 42 at 12345 ms gives
        // "Auth/42_12345.jpg".
        String path = "Auth/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        // Uploads the compressed file at filePath under that key; onUploaded receives the key.
        cosService.cosUpload(path, filePath, onUploaded);
    }

    /**
     * Dismisses only this activity's OCR spinner; showLoading and stopLoading use the base class's
     * dialog instead.
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }

    @Override
    public void showLoading(String content) {
        // Presenter requests show the base class's progress dialog, not progressDlg.
        startProgressDialog(content);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getFaceCertificationNewSuccess(String s) {

    }

    @Override
    public void getFaceCertificationNewFail(String s) {

    }

    @Override
    public void getDrivingLicenseAuditSuccess(String s) {

    }

    @Override
    public void getIdCardInformationCommitSuccess(String s) {
        showToast(s);
        // Updates the stored login with the edited name and number that were submitted. It then
        // posts event 4 and opens face verification. finish() keeps back from returning here.
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setName(etIdCardName.getText().toString());
        loginBean.setIdCard(etIdCardNumber.getText().toString());
        mUserLoginBiz.updataSuccess(loginBean);
        EventBus.getDefault().post(new LoginEventBean((byte) 4));
        startActivity(new Intent(this, FaceVerifyDemoActivity.class));
        finish();
    }

    @Override
    public void getIdCardInformationCommitFail(String s) {
        // On failure the side flags and keys are kept, so the user can fix the text and submit
        // again without rescanning.
        showToast(s);
    }

    @Override
    public void getDrivingLicenseAuditFail(String s) {
        showToast(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the OCR spinner if it is still up, for example when the user leaves during SDK
        // login, so the dialog does not outlive its window.
        this.hideLoading();
    }
}
