/*
 * Lets a logged-in driver add a bank card. It shows the name, ID number and ID-card photos saved
 * with the login, then takes the card number in one of three ways: typed in, scanned with the
 * WbCloudOcrSDK, or read by the presenter from a compressed photo. The OCR path runs in order.
 * initOcr sets up fields and requests a nonce and sign from the backend. A tap on the scan icon
 * runs the sign use case. startOcrDemo logs into the SDK and writes the scanned number into the
 * card field. The next button checks card number and phone before passing both to
 * MineAddBankCardSureCodeActivity.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.bean.GetSignBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineMyBankCardView;
import com.bt.smart.truck_broker.utils.Base64Util;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.tencentocr.AppHandlerAddBankCardOcr;
import com.bt.smart.truck_broker.widget.tencentocr.SignAddBankCardUseCase;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * desc   :添加银行卡
 */
public class MineAddBankCardActivity extends BaseActivitys<MineMyBankCardPresenter> implements MineMyBankCardView {

    /**
     * Finishes this screen when a LoginEventBean with status 111 is posted; ThreadMode.MAIN makes
     * finish() run on the UI thread, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 111) {
            finish();
        }
    }

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_add_banm_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This registration is what lets onEventMainThread receive LoginEventBean posts.
        EventBus.getDefault().register(this);
        setTitle("添加银行卡");

        // ossService turns the stored ID-card image keys into URLs, used both for Glide and for
        // the full-screen image pager.
        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Only a non-empty front image key gets loaded and a click handler; with an empty key the
        // view keeps its layout content and does nothing on tap.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdcard1())) {
            Glide.with(this).load(ossService.getPicUrl(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdcard1())).into(ivAddBankCardIdCardPositive);

            ivAddBankCardIdCardPositive.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // A one-item list opened at index 0 shows just this image, with the tapped
                    // view's measured size passed as the image size.
                    List<String> imgList = new ArrayList<>();
                    imgList.add(ossService.getPicUrl(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdcard1()));
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, imgList, 0, imageSize);
                }
            });
        }

        // The reverse side follows the same rule as the front: load and enable tapping only when a
        // key is stored.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdcard2())) {
            Glide.with(this).load(ossService.getPicUrl(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdcard2())).into(ivAddBankCardIdCardReverse);

            ivAddBankCardIdCardReverse.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> imgList = new ArrayList<>();
                    imgList.add(ossService.getPicUrl(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdcard2()));
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, imgList, 0, imageSize);
                }
            });
        }

        // Name and ID number come from the saved login info and are shown, not entered.
        tvAddBankCardName.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFname());
        tvAddBankCardIdCardNumber.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdno());

        ivAddBankCardSanning.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The spinner stays up while the sign is fetched and the SDK logs in; it is
                // dismissed in startOcrDemo's login callbacks.
                progressDlg.show();
                getSign();
            }
        });
        tvAddCardOneNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // Checks run in a fixed order: card empty, card format, phone empty, phone format.
                // The first failure shows its toast and returns. With both fields empty, only the
                // card-number message appears.
                if (StringUtils.isEmpty(etAddBankCardNumber.getText().toString())) {
                    showToast("请完善银行卡号信息");
                    return;
                }
                if (!StringUtils.isBankCardNO(etAddBankCardNumber.getText().toString())) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                if (StringUtils.isEmpty(etAddBankCardPhone.getText().toString())) {
                    showToast("请填写银行预留手机号");
                    return;
                }
                if (!StringUtils.isMobile(etAddBankCardPhone.getText().toString())) {
                    showToast("请填写正确的银行预留手机号");
                    return;
                }
                // The card number and phone travel under the keys bankCardNo and phone; renaming a
                // key changes what the receiving screen gets.
                Bundle bundle = new Bundle();
                bundle.putString("bankCardNo", etAddBankCardNumber.getText().toString());
                bundle.putString("phone", etAddBankCardPhone.getText().toString());

                startActivity(MineAddBankCardSureCodeActivity.class, bundle);
            }
        });


        // initOcr starts the sign request here, so nonce and userId can arrive before the scan
        // icon is tapped.
        initOcr();
    }

    TextView tvAddCardOneNext;
    @BindView(R.id.tv_add_bank_card_name)
    TextView tvAddBankCardName;
    @BindView(R.id.tv_add_bank_card_id_card_number)
    TextView tvAddBankCardIdCardNumber;
    @BindView(R.id.et_add_bank_card_number)
    EditText etAddBankCardNumber;
    @BindView(R.id.iv_add_bank_card_sanning)
    ImageView ivAddBankCardSanning;
    @BindView(R.id.et_add_bank_card_phone)
    EditText etAddBankCardPhone;
    @BindView(R.id.iv_add_bank_card_id_card_positive)
    RoundedImageView ivAddBankCardIdCardPositive;
    @BindView(R.id.iv_add_bank_card_id_card_reverse)
    RoundedImageView ivAddBankCardIdCardReverse;


////////////////////////////////////tx ocr ////////////////////////////////////

    private static final String TAG = "ResultActivity";
    public static final String hostUrls = "https://ida.webank.com/";

    /**
     * Spinner for the OCR login, built in initProgress; it is separate from the base-class dialog
     * used by showLoading.
     */
    private ProgressDialog progressDlg;
    // 合作方appId
    public static final String appIds = NetConfig.appIds;
    /**
     * Copied from appIds in initOcr and passed to both the sign use case and the SDK input data.
     */
    private String appId;

    // 合作方userId，与获取的sign相关
    private String userId;
    // 合作方orderNo
    private String orderNo;
    // 人脸融合信息比对版本号
    private String openApiAppVersion;
    // nonce，取自于获取sign的请求应答
    private String nonce;
    // sign，取自于获取sign的请求应答
    public static String sign = "YOUR_SIGN";
    private CosService ossService;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Created in initOcr around an AppHandlerAddBankCardOcr bound to this activity; getSign calls
     * execute on it.
     */
    private SignAddBankCardUseCase signUseCase;

    @Override
    public void getBankCardCodeFail(String message) {

    }

    @Override
    public void getBankCardCodeSuccess(String message) {

    }

    @Override
    public void getSureBindBankCardSuccess(String result) {

    }

    @Override
    public void getSureBindBankCardFail(String message) {

    }

    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> response) {
        // A successful bank-card list load closes this screen; the list itself is not read.
        finish();
    }

    @Override
    public void getMineMyBankCardFail(String message) {
        showToast(message);
    }

    @Override
    public void getUnbundlingBankCardSuccess(String result) {

    }

    @Override
    public void getUnbundlingBankCardFail(String message) {

    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean result) {

    }

    @Override
    public void getBankCardDetailsFail(String message) {

    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean response) {

    }

    @Override
    public void getBankCardBinFail(String message) {

    }

    @Override
    public void getBankCardScanningSuccess(String response) {
        // Fills the card field with the number recognised from an uploaded photo; an empty
        // response leaves the current text alone.
        if (!StringUtils.isEmpty(response)) {
            etAddBankCardNumber.setText(response);
        }
    }

    @Override
    public void getBankCardScanningFail(String message) {
        showToast(message);
    }

    /**
     * Sets appId, the sign use case, SDK version, dialog and order number first, then fires the
     * sign request last.
     */
    private void initOcr() {
        // 配置合作方appId
        appId = appIds;

        AppHandlerAddBankCardOcr appHandler = new AppHandlerAddBankCardOcr(this);
        signUseCase = new SignAddBankCardUseCase(appHandler);
        openApiAppVersion = "1.0.0";
        initProgress();
        // The order number ends in the current time in milliseconds, so each activity instance
        // gets its own; every scan from this instance reuses it.
        orderNo = "ocr_orderNo" + System.currentTimeMillis();
        initGetSignInterFace();
    }

    /**
     * Posts the driver id and userType "0" to NetConfig.getSign, with the login token in the
     * X-AUTH-TOKEN header; a good reply fills userId, nonce and sign.
     */
    private void initGetSignInterFace() {
        RequestParamsFM header = new RequestParamsFM();
        header.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("userType", "0");

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.getSign, header, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                // Fields change only on status 200 with an ok body. Any other status shows "网络错误"
                // followed by the code. A 200 whose body is not ok changes nothing and shows
                // nothing.
                if (200 == statusCode) {
                    GetSignBean getSignBean = new Gson().fromJson(responseBody, GetSignBean.class);
                    if (getSignBean.isOk()) {
                        userId = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId();
                        nonce = getSignBean.getData().getNonceStr();
                        sign = getSignBean.getData().getSign();
                    }
                } else {
                    ToastUtils.showToast("网络错误" + statusCode);
                }
            }
        });
    }

    private void getSign() {
        // Hands appId plus the userId and nonce from the sign response to the use case. If that
        // response has not arrived, userId and nonce are still null.
        signUseCase.execute("data_mode_mid", appId, userId, nonce);
    }


    /**
     * Builds the SDK input from orderNo, appId, version, nonce and userId plus the sign passed in.
     * It then logs into the SDK and, after a successful login, starts bank-card scanning.
     */
    public void startOcrDemo(String signsss) {
        Bundle bundle = new Bundle();
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion, nonce, userId, signsss, "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx");
        bundle.putSerializable("inputData", inputData);
        //标题栏颜色请使用 #ffffff 形式
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", "银行卡识别");
        bundle.putString("water_mask_text", "仅供本次业务使用");
        //扫描超时时间
        bundle.putLong("scan_time", 20 * 1000);
        WbCloudOcrSDK.getInstance().init(this, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                // The spinner is dismissed before the scan screen opens; the null check covers the
                // case where initProgress has not yet built it.
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                //初始化登录成功后开始调用检测接口
                WbCloudOcrSDK.getInstance().startActivityForOcr(MineAddBankCardActivity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String resultCode, String msg) {
                        // Only result code "0" copies bankcardNo into the card field; any other
                        // code is just logged and the field stays as it was.
                        if ("0".equals(resultCode)) {
                            WLogger.d(TAG, "识别成功");
                            WLogger.d(TAG, "银行卡信息:" + WbCloudOcrSDK.getInstance().getBankCardResult().toString());
                            etAddBankCardNumber.setText(WbCloudOcrSDK.getInstance().getBankCardResult().bankcardNo);

                        } else {
                            WLogger.d(TAG, "识别失败");
                        }
                    }
                }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                //登录失败错误码及错误原因
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                // Error code "-20000" gets the wrong-parameter message; every other code shows
                // both code and message.
                if (errorCode.equals("-20000")) {
                    Toast.makeText(MineAddBankCardActivity.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MineAddBankCardActivity.this, "登录OCR sdk失败！" + "errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化进度框
     */
    private void initProgress() {
        // A dialog left from an earlier call is dismissed before the field is replaced, so it
        // cannot stay on screen unreferenced.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches build the same dialog; below API 14 the background inversion is also
        // forced.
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
        // This later call overrides the setCancelable(true) above, so back presses cannot dismiss
        // the dialog; only code can.
        progressDlg.setCancelable(false);
    }


    /**
     * Passed to the picker as its preselection and replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> selectListPicture = new ArrayList<>();

    /**
     * Opens the image picker with the camera allowed, exactly one image, compression on and a 1:1
     * crop ratio. Its result returns under request code 23. The permission dispatcher calls this
     * once camera and storage are granted.
     */
    void takePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .selectionMedia(selectListPicture)
                .minimumCompressSize(100)
                .forResult(23);
    }

    /**
     * The popup's confirm action opens this app's system settings page with request code 20;
     * onActivityResult handles only 23, so returning from settings does nothing here.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 20);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher run takePhoto once a permission request it made has been
        // fully granted.
        MineAddBankCardActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only RESULT_OK with code 23 goes on to
        // compression.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:  // 图片选择
                    // 图片选择结果回调
                    selectListPicture = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListPicture) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    // Only the first picked image is used, so the result list must hold at least
                    // one entry.
                    compressPhotos(Uri.parse(selectListPicture.get(0).getCompressPath()));
                    break;
            }
        }
    }

    /**
     * Runs the picked file through Luban with an ignoreBy threshold of 100 and the filter below.
     * The compressed file is then sent for recognition.
     */
    private void compressPhotos(Uri uri) {


        Luban.with(this)
                .load(FileUtil.getRealFilePath(mContext, uri))                                   //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs, in any letter case (for example "A.GIF"), are not
                        // compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        showLoading("正在压缩图片");
                    }

                    @Override
                    public void onSuccess(File file) {
                        stopLoading();
                        Log.e("1111111111111", "" + file.getAbsolutePath());
                        // The compressed file goes to the presenter as Base64 text along with the
                        // login token; the answer comes back through getBankCardScanningSuccess or
                        // getBankCardScanningFail.
                        mPresenter.getBankCardScanningDate(mUserLoginBiz.readUserInfo().getToken(), "" + Base64Util.fileToBase64(file));

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败，请重试");
                        stopLoading();
                    }
                }).launch();
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Dismisses only the OCR spinner, not the base-class dialog.
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, through which this class reaches its views.
        ButterKnife.bind(this);
    }


    /**
     * 获取屏幕真实尺寸
     *
     * @param activity 上下文
     * @return 屏幕宽高
     */
    private static Point getRealDisplaySize(Context activity) {
        // 获取屏幕原始尺寸
        WindowManager windowManager =
                (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Starts from the metrics size, then tries to replace it with the raw size by reflection.
        // On API 14 to 16 it uses getRawHeight and getRawWidth; from API 17 it uses getRealSize.
        // Below API 14, or if reflection throws, the metrics values are kept.
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                heightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                widthPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                heightPixels = realSize.y;
                widthPixels = realSize.x;
            } catch (Exception ignored) {

            }
        }
        point.set(widthPixels, heightPixels);
        return point;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28; at density 1.5 it gives 15.5, which is cut to 15.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
