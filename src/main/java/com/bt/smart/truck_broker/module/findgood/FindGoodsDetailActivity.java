/*
 * Shows one freight listing to a driver and lets the driver call the shipper, quote a price,
 * accept an assigned order, decline it with a reason, or grab a fast-car order. initView reads the
 * orderId extra and asks the presenter for the listing. getFindGoodDetailsSuccess fills the
 * screen, sets the two bottom-button labels and only then calls initClick, so the click handlers
 * can rely on dataInfo being set. The button labels act as the screen's state: the contact
 * handler, the quote handler and the quote-success callback all branch on the label text.
 * Presenter results come back through the FindGoodView callbacks, and some of them post a
 * LoginEventBean to other screens or finish this one.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.StringGeneralBean;
import com.bt.smart.truck_broker.module.findgood.adapter.RecyGoodsParticularsListAdapter;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindDoodsDetailIsNeedApayBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsNewBean;
import com.bt.smart.truck_broker.module.findgood.bean.MineUserStatusBean;
import com.bt.smart.truck_broker.module.findgood.bean.ShipmentsOrderDeleteWhyBean;
import com.bt.smart.truck_broker.module.findgood.presenter.FindGoodPresenter;
import com.bt.smart.truck_broker.module.findgood.view.FindGoodView;
import com.bt.smart.truck_broker.module.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCertificationActivity;
import com.bt.smart.truck_broker.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.module.order.ConfirmAgreementActivity;
import com.bt.smart.truck_broker.module.order.PayBzjSuccessActivity;
import com.bt.smart.truck_broker.module.route.DiverOrderWjdActivity;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.RomUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.utils.tts.TtsUtils;
import com.bt.smart.truck_broker.viewmodel.NumberDecimalFilter;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Annotated for the permissions dispatcher, which generates
 * FindGoodsDetailActivityPermissionsDispatcher. calls() must be reached through callsWithCheck,
 * and permission results are forwarded from onRequestPermissionsResult. The activity implements
 * FindGoodView so the presenter from getPresenter can report each request's outcome back here.
 */
@RuntimePermissions
public class FindGoodsDetailActivity extends BaseActivitys<FindGoodPresenter> implements FindGoodView {
    /**
     * Log tag used by the synthesizer listeners for init codes, session ids and buffer sizes.
     */
    private static String TAG = FindGoodsDetailActivity.class.getSimpleName();

    /**
     * Screen widgets: getFindGoodDetailsSuccess writes listing data into them, and initClick
     * attaches listeners to the buttons among them.
     */
    LinearLayout llFindGoodsDetailsFhContainer;
    LinearLayout llFindGoodsDetailsShContainer;
    TextView tvFindGoodsDetailsShowMap;
    TextView tvFindGoodsDetailsInfo;
    TextView tvFindGoodsDetailsContact;
    TextView tvFindGoodsDetailsBaojia;
    ImageView ivFindGoodsDetailsHead;
    ImageView ivShipmentsHeadMember;
    TextView tvFindGoodsDetailsName;
    TextView tvFindGoodsDetailsBefore;
    TextView tvFindGoodsDetailsDistance;
    TextView tvFindGoodsDetailsDealNumber;
    TextView tvFindGoodsDetailsShipmentsNumber;
    TextView tvFindGoodsDetailsHpl;
    TextView tvFindGoodsDetailsFhAddress;
    TextView tvFindGoodsDetailsXhAddress;
    TextView tvFindGoodsDetailsExpectedPriceLeft;
    TextView tvFindGoodsDetailsExpectedPrice;
    TextView tvFindGoodsDetailsGoodsType;
    TextView tvFindGoodsDetailsCarPing;
    TextView tvFindGoodsDetailsCarLength;
    TextView tvFindGoodsDetailsCarType;
    TextView tvFindGoodsDetailsGoodsName;
    TextView tvFindGoodsDetailsVolumeWeight;
    TextView tvFindGoodsDetailsGoodsNumber;
    TextView tvFindGoodsDetailsZx;
    TextView tvFindGoodsDetailsRequst;
    TextView tvFindGoodsDetailsGasCardAmount;
    TextView tvFindGoodsDetailsJsAmount;
    TextView tvFindGoodsDetailsHjAmount;
    TextView tvFindGoodsDetailsNote;
    TextView tvFindGoodsDetailsFraudPrompt;
    TextView tvFastCarFindGoodDetailsContact;
    TextView tvFastCarFindGoodDetailsQiang;
    LinearLayout llFindGoodsDetailsGasCardAmount;
    LinearLayout llFindGoodsDetailsGoodsNumber;
    LinearLayout llFindGoodDetailsBottom;
    LinearLayout llFastCarFindGoodDetailsBottom;
    LinearLayout llGoodsDetailsGoodsInfoMore;

    LinearLayout ll_find_goods_details_company_info;
    private SharedPreferences mSharedPreferences;

    ImageView iv_find_goods_details_company_status_icon;

    TextView tv_find_goods_details_sj_bzj;//司机支付保证金
    TextView tv_find_goods_details_hz_cn_bzj;//货主承诺保证金
    TextView tv_find_goods_details_xh_h_ts;

    /**
     * Consignor phone in plain text, decrypted from the listing with AesUtils. It is rewritten
     * just before the permission check, so calls() dials the current number; the same value is
     * sent to the import-order request.
     */
    String phone;
    /**
     * Cancel reasons offered when declining an assigned order. Callers create a fresh list before
     * getReasonFromInternet, because getShipmentsOrderDeleteWhySuc clears and refills this same
     * list and showDeleteView keeps the selection flags in its items.
     */
    private List<ShipmentsOrderDeleteWhyBean> mReasonData;

    /********************* 语音合成播报 ******************************/
    private SpeechSynthesizer mTts;
    /**
     * Last toast shown by showTip, kept so the next tip can cancel it instead of queuing behind
     * it.
     */
    private Toast mToast;
    /**
     * File that appendFile extends when the synthesizer listener receives an audio buffer event.
     */
    private File pcmFile;
    /**
     * Listing id taken from the launching intent. Details, supplement checks, quotes, decline and
     * payment checks use it; call reporting, import and grab use the id held in dataInfo instead.
     */
    private String orderId;

    //货主是否为认证企业 1：是
    private String isCompany = "0";

    /**
     * Platform text-to-speech engine, created lazily by initTTS. onStop shuts it down and resets
     * it to null, so a later initTTS builds a new one.
     */
    private TextToSpeech textToSpeech = null;
    /**
     * Listing returned by the presenter. It stays null until getFindGoodDetailsSuccess runs, which
     * is why initClick is called only from there.
     */
    FindGoodDetailsBean dataInfo;
    /**
     * Handler that delays the spoken safety prompt by 500 ms. onStop removes its pending
     * callbacks, so the prompt does not start after the screen has stopped.
     */
    private Handler mProhandlerVoice = null;

    /**
     * Closes the screen with its exit animation when a LoginEventBean with status 117 is posted;
     * any other status is ignored. It runs on the main thread, so finish() can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean mEvent) {
        if (mEvent.getLoginStatus() == 117) {
            finish();
            fininshActivityAnim();
        }
    }

    /**
     * Supplies the presenter that every request method below reaches through mPresenter.
     */
    @Override
    protected FindGoodPresenter getPresenter() {
        return new FindGoodPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {
    }

    /**
     * Layout for this screen.
     */
    @Override
    protected int getResViewId() {
        return R.layout.act_find_goods_detail;
    }

    /**
     * Access to the stored login. The user id, token, wallet status and price and margin limits
     * are read fresh on each use, so a refresh by initUserStatusInterFace applies from the next
     * click.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Starts two requests together: the listing details, whose success callback builds the screen,
     * and the user-status refresh, which only updates the stored login. Their completion order is
     * not fixed, so the wallet gate reads whatever status is stored when the user taps.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for LoginEventBean so that onEventMainThread can close this screen.
        EventBus.getDefault().register(this);
        setTitle("货源详情");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // Null if the launcher passed no orderId; the value is forwarded unchanged to the
        // requests.
        orderId = getIntent().getStringExtra("orderId");
        //获取货源详情
        initFindGoodsInterFace();
        initUserStatusInterFace();//刷新用户认证状态

        // Analytics event recording that this user opened a listing detail.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
        MobclickAgent.onEventObject(FindGoodsDetailActivity.this, "GoodsDetail", map);
    }

    /**
     * Freight and margin that the success screen should show. baojiaDialog clears them, its save
     * handler fills them just before sending, and the success callbacks pass them on as intent
     * extras. For per-unit pricing the freight here is the computed total, not the unit price sent
     * to the server.
     */
    String intentExpectedPrice = "";
    String intentMarginAmount = "";

    /**
     * Attaches the click handlers once the listing has loaded. The contact and quote buttons pass
     * the same gates in order: certification, then wallet status, then, for consignorType "1", a
     * supplement-status query whose answer decides whether the action goes ahead.
     */
    private void initClick() {
        /**
         * 详情联系货主点击
         */
        tvFindGoodsDetailsContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A false result from the certification check ends the click here.
                if(!UserCertificationUtils.getInstance().certificationStatus(FindGoodsDetailActivity.this)){
                    return;
                }

                // Wallet gate. A blank wallet status passes; any other value except "1" opens a
                // prompt whose confirm button leads to wallet real-name authentication. Example:
                // status "0" blocks the click, while "" lets it through.
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getWalletStatus()) && !"1".equals(mUserLoginBiz.readUserInfo().getWalletStatus())) {
                    //未认证
                    View noCertView = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                    PopupWindow noCertPopupWindow = PopWindowUtil.getInstance().showPopupWindow(FindGoodsDetailActivity.this, noCertView);
                    TextView tvMessage = noCertView.findViewById(R.id.pop_tv_message);
                    tvMessage.setText("请先完成钱包账户认证");
                    noCertView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> {
                        noCertPopupWindow.dismiss();
                    });
                    noCertView.findViewById(R.id.pop_tv_ok).setOnClickListener(v1 -> {
                        noCertPopupWindow.dismiss();
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                    return;
                }


                // The label set in getFindGoodDetailsSuccess picks the action. "暂不报价" (schedule
                // orders) closes the screen, "暂不接单" (assigned orders) starts the decline flow, and
                // "联系货主" dials the shipper. Any other text does nothing.
                switch (tvFindGoodsDetailsContact.getText().toString()) {
                    case "暂不报价":
                        finish();
                        fininshActivityAnim();
                        break;
                    case "暂不接单":
                        String platform = dataInfo.getConsignorType();
                        // For consignorType "1" the server must first confirm the driver's
                        // documents; all other types go straight to picking a decline reason.
                        if ("1".equals(platform)) {
                            // A new Retrofit instance is built on each click with no converter, so
                            // the response is read as a raw ResponseBody and parsed by hand with
                            // Gson.
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl(ApiService.BASE_URL)
                                    .build();
                            ApiService apiService = retrofit.create(ApiService.class);
                            Call<ResponseBody> call = apiService.getQueryNeedSupplement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                                    mUserLoginBiz.readUserInfo().getUserId(),
                                    orderId);
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.body() != null) {
                                        try {
                                            String strData = response.body().string();
                                            String status = new Gson().fromJson(strData, StringGeneralBean.class).getData();
                                            // The data field of StringGeneralBean holds the
                                            // supplement status. Null is mapped to an empty
                                            // string, which matches no case, so nothing is shown.
                                            // "1" asks for documents, "2" means they are under
                                            // review, and "3" lets the decline continue.
                                            switch (status == null ? "" : status) {
                                                case "1"://需补充资料
                                                    PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(mContext, "补充资料",
                                                            "此货源对司机和车辆的证件信息有要求，请及时补充资料？",
                                                            "L", "放弃补充资料", "#9E9E9E", "去补充资料", "#18C349", 2, 14,
                                                            new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                                                                @Override
                                                                public void countersign(PopupWindow win) {
                                                                    //跳转到补充资料认证界面
                                                                    ActivityUtils.startActivity(MineAdditionalInformationCertificationActivity.class);
                                                                    win.dismiss();
                                                                }

                                                                @Override
                                                                public void cancelersign(PopupWindow win) {
                                                                    win.dismiss();
                                                                }
                                                            });
                                                    break;
                                                case "2"://资料审核中
                                                    View popInstalling = View.inflate(mContext, R.layout.pop_certification_zz_shz, null);
                                                    PopupWindow popPropertyPop = PopWindowUtil.getInstance().showPopupWindow(mContext, popInstalling);
                                                    TextView tvOk = popInstalling.findViewById(R.id.pop_tv_ok);
                                                    tvOk.setOnClickListener(new SafeClickListener() {
                                                        @Override
                                                        public void safeClick(View v) {
                                                            popPropertyPop.dismiss();
                                                        }
                                                    });
                                                    break;
                                                case "3"://选择暂不接单的原因
                                                    // A fresh list must exist before the request,
                                                    // because the reason callback clears and fills
                                                    // mReasonData in place.
                                                    mReasonData = new ArrayList<>();
                                                    getReasonFromInternet();
                                                    break;
                                            }
                                        } catch (IOException e) {
                                            // A failure reading the body is only printed; the user
                                            // sees no message.
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // Only transport failures arrive here. A non-2xx response
                                    // still reaches onResponse, where its null body makes the
                                    // click silent.
                                    ToastUtils.showToast("网络连接错误");
                                }
                            });
                        } else {//选择暂不接单的原因
                            mReasonData = new ArrayList<>();
                            getReasonFromInternet();
                        }
                        break;
                    case "联系货主":
                        String platform2 = dataInfo.getConsignorType();
                        // Same supplement gate as the decline path; here status "3" opens the call
                        // prompt.
                        if ("1".equals(platform2)) {
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl(ApiService.BASE_URL)
                                    .build();
                            ApiService apiService = retrofit.create(ApiService.class);
                            Call<ResponseBody> call = apiService.getQueryNeedSupplement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                                    mUserLoginBiz.readUserInfo().getUserId(),
                                    orderId);
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.body() != null) {
                                        try {
                                            String strData = response.body().string();
                                            String status = new Gson().fromJson(strData, StringGeneralBean.class).getData();

                                            switch (status == null ? "" : status) {
                                                case "1":
                                                    //需补充资料
                                                    PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(mContext, "补充资料",
                                                            "此货源对司机和车辆的证件信息有要求，请及时补充资料？",
                                                            "L", "放弃补充资料", "#9E9E9E", "去补充资料", "#18C349", 2, 14,
                                                            new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                                                                @Override
                                                                public void countersign(PopupWindow win) {
                                                                    //跳转到补充资料认证界面
                                                                    ActivityUtils.startActivity(MineAdditionalInformationCertificationActivity.class);
                                                                    win.dismiss();
                                                                }

                                                                @Override
                                                                public void cancelersign(PopupWindow win) {
                                                                    win.dismiss();
                                                                }
                                                            });
                                                    break;
                                                case "2":
                                                    //资料审核中
                                                    View popInstalling = View.inflate(mContext, R.layout.pop_certification_zz_shz, null);
                                                    PopupWindow popPropertyPop = PopWindowUtil.getInstance().showPopupWindow(mContext, popInstalling);
                                                    TextView tvOk = popInstalling.findViewById(R.id.pop_tv_ok);
                                                    tvOk.setOnClickListener(new SafeClickListener() {
                                                        @Override
                                                        public void safeClick(View v) {
                                                            popPropertyPop.dismiss();
                                                        }
                                                    });
                                                    break;
                                                case "3":
                                                    //可以拨打货主电话
                                                    PopWindowUtil.getInstance().showPopupCallWindow(FindGoodsDetailActivity.this, "您即将拨打该货主的电话", () -> {
                                                        // The number is decrypted when the user confirms the
                                                        // prompt, so calls() dials the value set here.
                                                        phone = "";
                                                        phone = AesUtils.decrypt(dataInfo.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                                        //申请拨打电话的权限
                                                        FindGoodsDetailActivityPermissionsDispatcher.callsWithCheck(FindGoodsDetailActivity.this);
                                                        // callsWithCheck dials at once if CALL_PHONE is
                                                        // already granted; otherwise it asks for the
                                                        // permission, and calls() runs only after a grant.
                                                        // The contact report and the order import are sent
                                                        // in both cases, without waiting for the permission.
                                                        initReportInterFace(dataInfo.getOrderId());
                                                        initImportOrderInterFace(phone, dataInfo.getOrderId());
                                                    });
                                                    break;
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    ToastUtils.showToast("网络连接错误");
                                }
                            });
                        } else {//直接拨打货主电话
                            // Listings from other consignor types skip the supplement query and
                            // open the call prompt directly.
                            PopWindowUtil.getInstance().showPopupCallWindow(FindGoodsDetailActivity.this, "您即将拨打该货主的电话", () -> {
                                phone = "";
                                phone = AesUtils.decrypt(dataInfo.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                //申请拨打电话的权限
                                FindGoodsDetailActivityPermissionsDispatcher.callsWithCheck(FindGoodsDetailActivity.this);
                                initReportInterFace(dataInfo.getOrderId());
                                initImportOrderInterFace(phone, dataInfo.getOrderId());
                            });
                        }
                        break;
                }

            }
        });

        /**
         * 详情报价
         */
        tvFindGoodsDetailsBaojia.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if(!UserCertificationUtils.getInstance().certificationStatus(FindGoodsDetailActivity.this)){
                    return;
                }

                // Same wallet gate as the contact button.
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getWalletStatus()) && !"1".equals(mUserLoginBiz.readUserInfo().getWalletStatus())) {
                    //未认证
                    View noCertView = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                    PopupWindow noCertPopupWindow = PopWindowUtil.getInstance().showPopupWindow(FindGoodsDetailActivity.this, noCertView);
                    TextView tvMessage = noCertView.findViewById(R.id.pop_tv_message);
                    tvMessage.setText("请先完成钱包账户认证");
                    noCertView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> {
                        noCertPopupWindow.dismiss();
                    });
                    noCertView.findViewById(R.id.pop_tv_ok).setOnClickListener(v1 -> {
                        noCertPopupWindow.dismiss();
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                    return;
                }


                String platform = dataInfo.getConsignorType();
                // For consignorType "1" the quote dialog opens only on supplement status "3";
                // statuses "1" and "2" show the same prompts as the contact button.
                if ("1".equals(platform)) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiService.BASE_URL)
                            .build();
                    ApiService apiService = retrofit.create(ApiService.class);
                    Call<ResponseBody> call = apiService.getQueryNeedSupplement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                            mUserLoginBiz.readUserInfo().getUserId(),
                            orderId);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.body() != null) {
                                try {
                                    String strData = response.body().string();
                                    String status = new Gson().fromJson(strData, StringGeneralBean.class).getData();

                                    switch (status == null ? "" : status) {
                                        case "1":
                                            //需补充资料
                                            PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(mContext, "补充资料",
                                                    "此货源对司机和车辆的证件信息有要求，请及时补充资料？",
                                                    "L", "放弃补充资料", "#9E9E9E", "去补充资料", "#18C349", 2, 14,
                                                    new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                                                        @Override
                                                        public void countersign(PopupWindow win) {
                                                            //跳转到补充资料认证界面
                                                            ActivityUtils.startActivity(MineAdditionalInformationCertificationActivity.class);
                                                            win.dismiss();
                                                        }

                                                        @Override
                                                        public void cancelersign(PopupWindow win) {
                                                            win.dismiss();
                                                        }
                                                    });
                                            break;
                                        case "2":
                                            //资料审核中
                                            View popInstalling = View.inflate(mContext, R.layout.pop_certification_zz_shz, null);
                                            PopupWindow popPropertyPop = PopWindowUtil.getInstance().showPopupWindow(mContext, popInstalling);
                                            TextView tvOk = popInstalling.findViewById(R.id.pop_tv_ok);
                                            tvOk.setOnClickListener(new SafeClickListener() {
                                                @Override
                                                public void safeClick(View v1) {
                                                    popPropertyPop.dismiss();
                                                }
                                            });
                                            break;
                                        case "3":
                                            //可以报价
                                            if (tvFindGoodsDetailsBaojia != null) {
                                                String title = tvFindGoodsDetailsBaojia.getText().toString();
                                                if ("我要报价".equals(title)) {
                                                    baojiaDialog("我要报价");
                                                } else if ("提交报价".equals(title)) {
                                                    baojiaDialog("提交报价");
                                                } else if ("确认接单".equals(title)) {
                                                    baojiaDialog("确认接单");
                                                }
                                            }
                                            break;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ToastUtils.showToast("网络连接错误");
                        }
                    });
                } else {
                    // Other consignor types open the dialog directly; a label outside the three
                    // quote modes opens nothing.
                    switch (tvFindGoodsDetailsBaojia.getText().toString()) {
                        case "我要报价":
                            baojiaDialog("我要报价");
                            break;
                        case "提交报价":
                            baojiaDialog("提交报价");
                            break;
                        case "确认接单":
                            baojiaDialog("确认接单");
                            break;
                    }
                }

            }
        });
        /**
         * 货主详情
         */
        tvFindGoodsDetailsInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the shipper's profile. For schedule orders isCall "false" is added; the
                // avatar handler below opens the same screen with the same extras.
                Intent intent = new Intent(FindGoodsDetailActivity.this, HomeOwnerDetailsActivity.class);
                intent.putExtra("consignorId", dataInfo.getConsignorId());
                intent.putExtra("refer", "1");
                if ("1".equals(dataInfo.getScheduleOrderFlag())) {
                    intent.putExtra("isCall", "false");
                }
                ActivityUtils.startActivity(intent);
            }
        });
        ivFindGoodsDetailsHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(FindGoodsDetailActivity.this, HomeOwnerDetailsActivity.class);
                intent.putExtra("consignorId", dataInfo.getConsignorId());
                intent.putExtra("refer", "1");
                if ("1".equals(dataInfo.getScheduleOrderFlag())) {
                    intent.putExtra("isCall", "false");
                }
                ActivityUtils.startActivity(intent);
            }
        });
        // A fast-car grab sends only the user id and the listing id; the payment screen opens
        // later from getFastCarGrabSingleSuc.
        tvFastCarFindGoodDetailsQiang.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initFastCarGrabSingleInterFace(dataInfo.getOrderId());
            }
        });
    }

    /**
     * Creates the platform engine only once; its setup finishes asynchronously in onInit. US
     * English and Chinese are both tried only so that support can be logged. Chinese is set last,
     * so it remains the engine's language. The logged booleans are true when a language's data is
     * missing or unsupported.
     */
    private void initTTS() {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        //设置音调，1.0是常规
                        float pitch = 1.0f;
                        textToSpeech.setPitch(pitch);
                        //设置语速
                        float speed = 1.0f;
                        textToSpeech.setSpeechRate(speed);

                        //检查系统是否支持对应语言的语音包
                        int resultUS = textToSpeech.setLanguage(Locale.US);
                        int resultCN = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                        Log.i("zhh_tts", "US支持否？--》" +
                                (
                                        (resultUS == TextToSpeech.LANG_MISSING_DATA
                                                || resultUS == TextToSpeech.LANG_NOT_SUPPORTED)
                                )

                                +
                                "\n" +
                                "zh-CN支持否》--》"
                                +
                                (
                                        (resultCN == TextToSpeech.LANG_MISSING_DATA
                                                || resultCN == TextToSpeech.LANG_NOT_SUPPORTED)
                                )
                        );
                    }
                }
            });
        }
    }

    /**
     * Result arrives in getFastCarGrabSingleSuc or getFastCarGrabSingleFail.
     */
    private void initFastCarGrabSingleInterFace(String id) {
        mPresenter.getFastCarGrabSingleDate(mUserLoginBiz.readUserInfo().getUserId(), id);
    }

    /**
     * Result arrives in getFindGoodDetailsSuccess or getFindGoodDetailsFail.
     */
    private void initFindGoodsInterFace() {
        mPresenter.getFindGoodDetailsDate(orderId, mUserLoginBiz.readUserInfo().getUserId());
    }

    /**
     * Refreshes the stored certification flags for userType "1". A non-200 reply shows its code. A
     * 200 reply with respCode "1" updates the stored login; any other respCode changes nothing.
     */
    private void initUserStatusInterFace() {
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        RequestParamsFM params = new RequestParamsFM();
        params.put("userId", UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId() + "");
        params.put("userType", "1");

        HttpOkhUtils.getInstance().doPostWithHeader(Constant.userStatus, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String json) {
                if (200 != code) {
                    ToastUtils.showToast("网络错误" + code);
                } else {
                    // This local MineUserStatusBean hides the listing field of the same name; the
                    // listing itself is not touched here.
                    MineUserStatusBean dataInfo = new Gson().fromJson(json, MineUserStatusBean.class);
                    if ("1".equals(dataInfo.getRespCode())) {
                        // Only four status fields of the stored login change: wallet, real-name,
                        // company and broadcast.
                        LoginBean mUser2 = mUserLoginBiz.readUserInfo();
                        mUser2.setWalletStatus(dataInfo.getData().getWalletStatus());
                        mUser2.setRealNameVerified(dataInfo.getData().getRealNameVerified());
                        mUser2.setCompanyStatus(dataInfo.getData().getCompanyStatus());
                        mUser2.setBroadcastStatus(dataInfo.getData().getBroadcastStatus());
                        // Saving the login is what lets the wallet gate in initClick see the new
                        // status.
                        mUserLoginBiz.updataSuccess(mUser2);
                    }
                }
            }
        });
    }

    /**
     * Shows the decline-reason popup over mReasonData. Confirm sends the chosen reason's value,
     * with flag "1", to getRevocationCarrierDate and closes the popup. If no reason is chosen it
     * only shows a toast and stays open.
     */
    private void showDeleteView() {
        View view = View.inflate(mContext, R.layout.dailog_delete_reason, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(mContext, view);
        TextView tv_cancle = view.findViewById(R.id.pop_tv_cancle);
        tv_cancle.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        ListView listView = view.findViewById(R.id.lv_reason);
        listView.setAdapter(new CommonAdapter<ShipmentsOrderDeleteWhyBean>(mContext, mReasonData, R.layout.adapter_sp_cartype) {
            @Override
            public void convert(ComViewHolder holder, ShipmentsOrderDeleteWhyBean item) {
                TextView tvItem = (TextView) holder.getView(R.id.tv_title);
                tvItem.setText(item.getName());
                if (item.isSelet()) {
                    tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_dialog_select));
                    tvItem.setTextColor(Color.parseColor("#ffffffff"));
                } else {
                    tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_dialog_yy));
                    tvItem.setTextColor(Color.parseColor("#ff343434"));
                }
                tvItem.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Selection is single: every flag is cleared, then the tapped row is set
                        // and the list redrawn.
                        for (int i = 0; i < mReasonData.size(); i++) {
                            mReasonData.get(i).setSelet(false);
                        }
                        // The row position indexes mReasonData, the same list the adapter was
                        // built on.
                        mReasonData.get(holder.getPosition()).setSelet(true);
                        upDataList(mReasonData);
                    }
                });
            }
        });
        view.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            boolean isClick = false;
            int typeId = 0;
            // The loop keeps the last selected index; single selection leaves at most one.
            // Example: for reasons A, B and C with B tapped, typeId is 1.
            for (int i = 0; i < mReasonData.size(); i++) {
                if (mReasonData.get(i).isSelet()) {
                    isClick = true;
                    typeId = i;
                }
            }
            if (!isClick) {
                showToast("请选择暂不接单的原因");
                return;
            }
            // Success arrives in getRevocationCarrierSuc, which closes this screen.
            mPresenter.getRevocationCarrierDate(orderId, mReasonData.get(typeId).getValue(), "1");
            popupWindow.dismiss();
        });
    }

    /**
     * 生成装货或卸货地址的条目
     * <p>
     * isXh为0时为装货地址，并显示提单号、船名、封号、船次、箱号等信息；否则为卸货地址
     */
    private View getZhXhView(String address, String time, int isXh, String name, String phone, FindGoodDetailsBean bean) {
        // Each call inflates a fresh row, so callers make one call per address. The row fills the
        // container width and wraps its height. The name and phone arguments are not placed in the
        // row.
        LinearLayout.LayoutParams zh_xhView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View zh_xh_view = LayoutInflater.from(FindGoodsDetailActivity.this).inflate(R.layout.list_item_goods_detail_contact_cy_new, null);
        TextView text = (TextView) zh_xh_view.findViewById(R.id.tv_zh_label);
        TextView tv_zh_address = (TextView) zh_xh_view.findViewById(R.id.tv_zh_address);
        TextView tv_zh_time_label = (TextView) zh_xh_view.findViewById(R.id.tv_zh_time_label);
        TextView tv_zh_time = (TextView) zh_xh_view.findViewById(R.id.tv_zh_time);
        tv_zh_address.setText(address);
        tv_zh_time.setText(time);
        TextView tv_tv_zh_time_label_tdh_title = zh_xh_view.findViewById(R.id.tvZhTimeLabelTdhTitle);
        TextView tv_tv_zh_time_label_tdh_info = zh_xh_view.findViewById(R.id.tvZhTimeLabelTdhInfo);

        TextView tv_tv_zh_time_label_fh_title = zh_xh_view.findViewById(R.id.tvZhTimeLabelFhTitle);
        TextView tv_tv_zh_time_label_fh_info = zh_xh_view.findViewById(R.id.tvZhTimeLabelFhInfo);

        TextView tv_tv_zh_time_label_cm_title = zh_xh_view.findViewById(R.id.tvZhTimeLabelCmTitle);
        TextView tv_tv_zh_time_label_cm_info = zh_xh_view.findViewById(R.id.tvZhTimeLabelCmInfo);

        TextView tv_tv_zh_time_label_cc_title = zh_xh_view.findViewById(R.id.tvZhTimeLabelCcTitle);
        TextView tv_tv_zh_time_label_cc_info = zh_xh_view.findViewById(R.id.tvZhTimeLabelCcInfo);

        TextView tv_tv_zh_time_label_xh_title = zh_xh_view.findViewById(R.id.tvZhTimeLabelXhTitle);
        TextView tv_tv_zh_time_label_xh_info = zh_xh_view.findViewById(R.id.tvZhTimeLabelXhInfo);


        // The shipping details come from the listing as a whole, so every loading row shows the
        // same values.
        if (isXh == 0) {
            //装货地址线路

            text.setText("装货地址：");
            tv_zh_time_label.setText("装货时间：");


            // Each shipping detail (bill of lading, ship name, seal number, voyage, container
            // number) becomes visible only when the listing has a non-blank value. Blank ones keep
            // the layout's default visibility.
            if (!StringUtils.isEmpty(bean.getBillLoadingNo())) {
                tv_tv_zh_time_label_tdh_title.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_tdh_info.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_tdh_info.setText(bean.getBillLoadingNo());
            }


            if (!StringUtils.isEmpty(bean.getShipsName())) {
                tv_tv_zh_time_label_cm_title.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_cm_info.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_cm_info.setText(bean.getShipsName());
            }

            if (!StringUtils.isEmpty(bean.getSealNumber())) {
                tv_tv_zh_time_label_fh_title.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_fh_info.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_fh_info.setText(bean.getSealNumber());
            }

            if (!StringUtils.isEmpty(bean.getShipsOrder())) {
                tv_tv_zh_time_label_cc_title.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_cc_info.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_cc_info.setText(bean.getShipsOrder());
            }

            if (!StringUtils.isEmpty(bean.getBoxNo())) {
                tv_tv_zh_time_label_xh_title.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_xh_info.setVisibility(View.VISIBLE);
                tv_tv_zh_time_label_xh_info.setText(bean.getBoxNo());
            }


        } else {
            // Unloading rows hide every shipping detail.
            text.setText("卸货地址：");
            tv_zh_time_label.setText("卸货时间：");
            tv_tv_zh_time_label_tdh_title.setVisibility(View.GONE);
            tv_tv_zh_time_label_tdh_info.setVisibility(View.GONE);
            tv_tv_zh_time_label_fh_title.setVisibility(View.GONE);
            tv_tv_zh_time_label_fh_info.setVisibility(View.GONE);
            tv_tv_zh_time_label_cm_title.setVisibility(View.GONE);
            tv_tv_zh_time_label_cm_info.setVisibility(View.GONE);
            tv_tv_zh_time_label_cc_title.setVisibility(View.GONE);
            tv_tv_zh_time_label_cc_info.setVisibility(View.GONE);
            tv_tv_zh_time_label_xh_title.setVisibility(View.GONE);
            tv_tv_zh_time_label_xh_info.setVisibility(View.GONE);
        }

        zh_xh_view.setLayoutParams(zh_xhView);
        return zh_xh_view;
    }


    /**
     * Builds and shows the quote popup in one of three modes, given by type: "我要报价", "提交报价" or
     * "确认接单". It prefills the price, the gas card and, for company listings, the margin. It keeps
     * a live total for per-unit pricing, and its save button validates the input and sends it. It
     * reads dataInfo, isCompany and the stored limits, so it must run after the listing has
     * loaded.
     */
    private void baojiaDialog(String type) {
        // Cleared on every opening, so a cancelled dialog leaves no stale values for the success
        // screen.
        intentExpectedPrice = "";
        intentMarginAmount = "";


        View view1 = View.inflate(this, R.layout.goods_buttom_baojia_new, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindowInPut(this, view1);

        TextView tv_goods_details_bj_specifications = view1.findViewById(R.id.tv_goods_details_bj_specifications);
        LinearLayout ll_goods_details_bj_offer_money = view1.findViewById(R.id.ll_goods_details_bj_offer_money);
        TextView tv_goods_details_bj_offer_money = view1.findViewById(R.id.tv_goods_details_bj_offer_money);

        TextView expectedPriceType = view1.findViewById(R.id.tv_pop_find_goods_details_type);
        TextView tv_goods_details_bj_pop_top_ts_y = view1.findViewById(R.id.tv_goods_details_bj_pop_top_ts_y);

        final EditText et_pop_find_goods_details_expectedPrice = view1.findViewById(R.id.et_pop_find_goods_details_expectedPrice);
        //价格限制为小数点后两位
        et_pop_find_goods_details_expectedPrice.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
        final EditText et_pop_find_goods_details_gasCardAmount = view1.findViewById(R.id.et_pop_find_goods_details_gasCardAmount);
        LinearLayout ll_pop_find_goods_details_bz_bzj = view1.findViewById(R.id.ll_pop_find_goods_details_bz_bzj);
        RelativeLayout rl_pop_find_goods_details_bz_Amount = view1.findViewById(R.id.rl_pop_find_goods_details_bz_Amount);
        EditText et_pop_find_goods_details_bz_Amount = view1.findViewById(R.id.et_pop_find_goods_details_bz_Amount);
        //价格限制为小数点后两位
        et_pop_find_goods_details_bz_Amount.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});

        TextView tv_pop_find_goods_details_save = view1.findViewById(R.id.tv_pop_find_goods_details_save);
        TextView tv_pop_find_goods_details_cancel = view1.findViewById(R.id.tv_pop_find_goods_details_cancel);


        /**
         * 保证金隐藏
         */
        if ("0".equals(dataInfo.getDriverPayMarginFlag())) {
            // The margin section is hidden only for flag "0"; any other value, blank included,
            // shows it.
            ll_pop_find_goods_details_bz_bzj.setVisibility(View.GONE);
        } else {
            ll_pop_find_goods_details_bz_bzj.setVisibility(View.VISIBLE);
        }


        // The valuation type picks the unit label and whether a total row appears. "1" (per trip)
        // shows no total. "2" (tons), "3" (cubic metres) and "4" (pieces) multiply the unit price
        // by the matching cargo total. Any other value leaves the layout defaults.
        switch (dataInfo.getValuationType()) {
            case "1"://1：按趟
                tv_goods_details_bj_specifications.setVisibility(View.GONE);
                ll_goods_details_bj_offer_money.setVisibility(View.GONE);
                expectedPriceType.setText("元/趟");
                // A blank or "0.00" expected price leaves the field empty for the driver to type.
                // Otherwise the field is filled and the cursor is placed at its end.
                if (!StringUtils.isEmpty(dataInfo.getExpectedPrice()) && !"0.00".equals(dataInfo.getExpectedPrice())) {
                    et_pop_find_goods_details_expectedPrice.setText(dataInfo.getExpectedPrice());
                    et_pop_find_goods_details_expectedPrice.requestFocus();
                    et_pop_find_goods_details_expectedPrice.setSelection(et_pop_find_goods_details_expectedPrice.getText().length());
                }
                break;
            case "2"://2：按吨
                tv_goods_details_bj_specifications.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_goods_details_bj_specifications.setText("(" + dataInfo.getCargoTotalWeight() + "吨)");
                expectedPriceType.setText("元/吨");
                if (!StringUtils.isEmpty(dataInfo.getExpectedUnitPrice()) && !"0.00".equals(dataInfo.getExpectedUnitPrice())) {
                    et_pop_find_goods_details_expectedPrice.setText(dataInfo.getExpectedUnitPrice());
                    // Initial total. Example: unit price 120.5 and weight 30 give 3615.0, which
                    // StringUtils.get2Point formats for display.
                    double dou = Double.valueOf(dataInfo.getExpectedUnitPrice()) * Double.valueOf(dataInfo.getCargoTotalWeight());
                    tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(dou) + "");
                    et_pop_find_goods_details_expectedPrice.requestFocus();

                    et_pop_find_goods_details_expectedPrice.setSelection(et_pop_find_goods_details_expectedPrice.getText().length());

                }
                break;
            case "3"://3：按方
                tv_goods_details_bj_specifications.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_goods_details_bj_specifications.setText("(" + dataInfo.getCargoTotalVolume() + "方)");
                expectedPriceType.setText("元/方");
                if (!StringUtils.isEmpty(dataInfo.getExpectedUnitPrice()) && !"0.00".equals(dataInfo.getExpectedUnitPrice())) {
                    et_pop_find_goods_details_expectedPrice.setText(dataInfo.getExpectedUnitPrice());
                    double dou = Double.valueOf(dataInfo.getExpectedUnitPrice()) * Double.valueOf(dataInfo.getCargoTotalVolume());
                    tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(dou) + "");
                    et_pop_find_goods_details_expectedPrice.requestFocus();
                    et_pop_find_goods_details_expectedPrice.setSelection(et_pop_find_goods_details_expectedPrice.getText().length());
                }
                break;
            case "4"://4：按件
                tv_goods_details_bj_specifications.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_goods_details_bj_specifications.setText("(" + dataInfo.getCargoTotalNum() + "件)");
                expectedPriceType.setText("元/件");

                if (!StringUtils.isEmpty(dataInfo.getExpectedUnitPrice()) && !"0.00".equals(dataInfo.getExpectedUnitPrice())) {
                    et_pop_find_goods_details_expectedPrice.setText(dataInfo.getExpectedUnitPrice());
                    double dou = Double.valueOf(dataInfo.getExpectedUnitPrice()) * Double.valueOf(dataInfo.getCargoTotalNum());
                    tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(dou) + "");
                    et_pop_find_goods_details_expectedPrice.requestFocus();
                    et_pop_find_goods_details_expectedPrice.setSelection(et_pop_find_goods_details_expectedPrice.getText().length());
                }
                break;
        }


        // For assigned orders the price field cannot take focus, so the shipper's price is kept as
        // is. Company listings also lock the prefilled margin.
        if ("确认接单".equals(type)) {
            tv_goods_details_bj_pop_top_ts_y.setText("提示：指派订单，您不可以修改报价");
            et_pop_find_goods_details_expectedPrice.setFocusable(false);
            et_pop_find_goods_details_expectedPrice.setFocusableInTouchMode(false);
            //货主为认证企业时
            if ("1".equals(isCompany)) {
                /**
                 * 指派的单子，保证金不让输入
                 */
                et_pop_find_goods_details_bz_Amount.setEnabled(false);
                rl_pop_find_goods_details_bz_Amount.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_find_goods_bzj_no));
            }

        } else {
            // The other two modes keep the price editable.
            tv_goods_details_bj_pop_top_ts_y.setText("提示：您可修改货主的期望运费，进行报价");
            et_pop_find_goods_details_expectedPrice.setFocusable(true);
            et_pop_find_goods_details_expectedPrice.setFocusableInTouchMode(true);
        }
        // The gas card amount is prefilled from the listing; the save handler sends whatever the
        // field holds at save time.
        et_pop_find_goods_details_gasCardAmount.setText(dataInfo.getGasCardAmount());


        //认证企业货主预填保证金
        if ("1".equals(isCompany)) {
            // Company listings prefill the margin with the driver margin the shipper set; other
            // listings leave it for the driver to enter.
            et_pop_find_goods_details_bz_Amount.setText(dataInfo.getDriverPayMarginAmount());
        }
        // Recomputes the total on every edit for per-unit types; edits to a per-trip price change
        // nothing here. Empty text resets the total to "0.00". Example: typing 80 with 12 pieces
        // gives 960.
        et_pop_find_goods_details_expectedPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                if (text.length() > 0) {
                    //吨
                    if ("2".equals(dataInfo.getValuationType())) {
                        double dou = Double.valueOf(text) * Double.valueOf(dataInfo.getCargoTotalWeight());
                        tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(dou) + "");
                    }
                    //方
                    if ("3".equals(dataInfo.getValuationType())) {
                        double dou = Double.valueOf(text) * Double.valueOf(dataInfo.getCargoTotalVolume());
                        tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(dou) + "");
                    }
                    //件
                    if ("4".equals(dataInfo.getValuationType())) {
                        double dou = Double.valueOf(text) * Double.valueOf(dataInfo.getCargoTotalNum());
                        tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(dou) + "");
                    }

                } else {
                    tv_goods_details_bj_offer_money.setText("0.00");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**
         * 校验并提交报价
         */
        tv_pop_find_goods_details_save.setOnClickListener(v -> {
            // Three values are read at save time. price is the per-trip or per-unit figure,
            // BondMoney is the margin, and priceTextView is the computed total used for per-unit
            // limits.
            String price = et_pop_find_goods_details_expectedPrice.getText().toString();//运费
            String BondMoney = et_pop_find_goods_details_bz_Amount.getText().toString();//保证金
            String priceTextView = tv_goods_details_bj_offer_money.getText().toString();//多件时的运费总价

            if (StringUtils.isEmpty(price)) {
                ToastUtils.showToast(getApplicationContext(), "报价不能为空");
                return;
            }

            //货主不是认证企业时保证金必填
            if (!"1".equals(isCompany)) {
                // Listings that are not from a company need a positive margin. Example: "" or "0"
                // stops here with the same toast.
                if (StringUtils.isEmpty(BondMoney)) {
                    ToastUtils.showToast("保证金须大于0");
                    return;
                } else {
                    if (Double.parseDouble(BondMoney) <= 0) {
                        ToastUtils.showToast("保证金须大于0");
                        return;
                    }
                }
            }


            //2：按吨 "3”：按方  “4”：按件
            if ("1".equals(dataInfo.getValuationType())) {
                //运费按趟
                double fright = MyNumUtils.getDoubleNum2P(price);
                // Freight limits apply only when an upper limit is stored; the freight must then
                // lie between the lower and upper limits. Example: with limits 100 and 20000, a
                // freight of 50 fails the range check.
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                    if (fright > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("运费不能超过" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit());
                        return;
                    } else {
                        if (fright < Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()) || fright > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                            ToastUtils.showToast("请填写" + mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit() + "到" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit() + "之内的运费金额！");
                            return;
                        }
                    }
                }

                // Margin rules for listings not from a company, in this order: not above freight
                // minus gas card, not below the stored margin lower limit when one is set, and not
                // above the freight. Example: freight 1000, gas card 200 and margin 900 fail the
                // first rule, since 900 > 800.
                if (!"1".equals(isCompany)) {
                    if (Double.parseDouble(BondMoney) > fright - MyNumUtils.getDoubleNum(dataInfo.getGasCardAmount())) {
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    //保证金下限不为空时，须不小于下限
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        if (Double.parseDouble(BondMoney) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                            return;
                        }
                    }
                    //保证金不能大于运费
                    if (Double.parseDouble(BondMoney) > Double.parseDouble(price)) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                } else if ("1".equals(dataInfo.getDriverPayMarginFlag())) {
                    /*认证企业货主要求司机支付保证金*/
                    if (StringUtils.isEmpty(BondMoney)) {
                        ToastUtils.showToast("保证金须大于0");
                        return;
                    }
                    if (Double.parseDouble(BondMoney) <= 0) {
                        ToastUtils.showToast("保证金须大于0");
                        return;
                    }
                    // Company listings whose shipper asks the driver for a margin (flag "1") get
                    // the same three rules after the blank and non-positive checks above. Company
                    // listings with any other flag skip every margin check.
                    if (Double.parseDouble(BondMoney) > fright - MyNumUtils.getDoubleNum(dataInfo.getGasCardAmount())) {
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    //保证金下限不为空时，须不小于下限
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        if (Double.parseDouble(BondMoney) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                            return;
                        }
                    }
                    //保证金不能大于运费
                    if (Double.parseDouble(BondMoney) > Double.parseDouble(price)) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                }


            } else {
                //运费按单价计算的总价
                double fright = MyNumUtils.getDoubleNum2P(priceTextView);
                // Per-unit pricing checks the limits against the computed total, not against the
                // unit price. Example: 50 per ton for 30 tons gives 1500, and 1500 is compared
                // with the stored limits.
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {

                    if (fright > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("运费不能超过" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit());
                        return;
                    } else {
                        if (fright < Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()) || fright > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                            ToastUtils.showToast("请填写" + mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit() + "到" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit() + "之内的运费金额！");
                            return;
                        }
                    }
                }

                // Same margin rules as the per-trip path, with the final cap set against the
                // total.
                if (!"1".equals(isCompany)) {
                    if (Double.parseDouble(BondMoney) > fright - MyNumUtils.getDoubleNum(dataInfo.getGasCardAmount())) {
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    //保证金下限不为空时，须不小于下限
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        if (Double.parseDouble(BondMoney) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                            return;
                        }
                    }
                    if (Double.parseDouble(BondMoney) > fright) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                } else if ("1".equals(dataInfo.getDriverPayMarginFlag())) {
                    /*认证企业货主要求司机支付保证金*/
                    if (StringUtils.isEmpty(BondMoney)) {
                        ToastUtils.showToast("保证金须大于0");
                        return;
                    }
                    if (Double.parseDouble(BondMoney) <= 0) {
                        ToastUtils.showToast("保证金须大于0");
                        return;
                    }
                    if (Double.parseDouble(BondMoney) > fright - MyNumUtils.getDoubleNum(dataInfo.getGasCardAmount())) {
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    //保证金下限不为空时，须不小于下限
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        if (Double.parseDouble(BondMoney) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                            return;
                        }
                    }
                    if (Double.parseDouble(BondMoney) > fright) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                }


            }

            // Submission depends on the mode. An assigned order from a company listing sends no
            // price; getIsNeedApayDate asks which confirm step comes next. Other assigned orders
            // use the expected-price request with negotiation flag "1", and "我要报价" uses it with
            // "0". "提交报价" uses the driver-offer request.
            if ("确认接单".equals(type)) {
                if ("1".equals(isCompany)) {
                    mPresenter.getIsNeedApayDate(orderId, mUserLoginBiz.readUserInfo().getUserId());
                } else {
                    // The success screen shows the total, while the request carries the raw price
                    // field, which is the unit price for per-unit types.
                    if ("1".equals(dataInfo.getValuationType())) {
                        intentExpectedPrice = price;
                    } else {
                        intentExpectedPrice = priceTextView;
                    }
                    intentMarginAmount = BondMoney;
                    initExpectedPriceInterFace(
                            price,
                            et_pop_find_goods_details_gasCardAmount.getText().toString(),
                            BondMoney, "1");
                }
            } else if ("我要报价".equals(type)) {
                if ("1".equals(dataInfo.getValuationType())) {
                    intentExpectedPrice = price;
                } else {
                    intentExpectedPrice = priceTextView;
                }
                intentMarginAmount = BondMoney;
                initExpectedPriceInterFace(
                        price,
                        et_pop_find_goods_details_gasCardAmount.getText().toString(),
                        BondMoney, "0");
            } else if ("提交报价".equals(type)) {
                //车主提交报价
                if ("1".equals(dataInfo.getValuationType())) {
                    intentExpectedPrice = price;
                } else {
                    intentExpectedPrice = priceTextView;
                }
                intentMarginAmount = BondMoney;
                initDriverOfferBjInterFace(price, et_pop_find_goods_details_gasCardAmount.getText().toString(), BondMoney);
            }
            // The popup closes right after sending; the results arrive later in the presenter
            // callbacks.
            KeyboardUtils.hideSoftInput(v);
            popupWindow.dismiss();
        });
        /**
         * 关闭弹出框
         */
        tv_pop_find_goods_details_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KeyboardUtils.hideSoftInput(view);
                        popupWindow.dismiss();
                    }
                }
        );

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after both save and cancel. It blocks the main thread for 200 ms, then
                // restores the window dimming and pan mode and hides the keyboard.
                try {
                    Thread.sleep(200);//睡眠0.2秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setDarkWindow(false);
                windowsAdjustPan();
                KeyboardUtils.hideSoftInput(view1);
            }
        });
    }

    //车主提交报价接口
    private void initDriverOfferBjInterFace(String expectedPrice, String gasCardAmount, String marginAmount) {
        // Result arrives in getDriverOfferBjSuccess or getDriverOfferBjFail.
        mPresenter.getDriverOfferBjDate(
                mUserLoginBiz.readUserInfo().getUserId(),
                orderId,
                expectedPrice,
                gasCardAmount,
                marginAmount
        );
    }

    //报价接口
    private void initExpectedPriceInterFace(String expectedPrice, String gasCardAmount, String marginAmount, String priceNegotiation) {
        // Result arrives in getFindGoodDetailsExpectedPriceSuccess or
        // getFindGoodDetailsExpectedPriceFail. priceNegotiation is "0" for a fresh quote and "1"
        // for accepting an assigned order.
        mPresenter.getFindGoodDetailsExpectedPriceDate(
                mUserLoginBiz.readUserInfo().getUserId(),
                orderId,
                expectedPrice,
                gasCardAmount,
                marginAmount,
                priceNegotiation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a screen started for result, including the quote-success screen, is
        // passed up unchanged, and this screen then closes.
        setResult(resultCode);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        // The presenter's loading callbacks map onto the base class progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * List-page callbacks required by FindGoodView; this detail screen leaves them empty.
     */
    @Override
    public void getFindGoodSuccess(FindGoodsNewBean data) {

    }

    @Override
    public void getFindGoodFail(String msg) {

    }

    /**
     * Fills the screen from the listing and arms the buttons. Order types "2" and "3" use the
     * fast-car bottom bar, which shows the driver deposit and labels the price as the grab price.
     * All other types use the quote bar, whose visibility follows offerStatus2. The labels set
     * here, which assignStatus may override further down, decide what the handlers from initClick
     * do.
     */
    @Override
    public void getFindGoodDetailsSuccess(FindGoodDetailsBean data) {
        // Stored first, because the click handlers and baojiaDialog read it later.
        dataInfo = data;
        if ("2".equals(data.getOrderType()) || "3".equals(data.getOrderType())) {
            llFindGoodDetailsBottom.setVisibility(View.GONE);
            llFastCarFindGoodDetailsBottom.setVisibility(View.VISIBLE);
            tvFastCarFindGoodDetailsContact.setText(data.getFastCarDriverDeposit() + "元");

            llFindGoodsDetailsGasCardAmount.setVisibility(View.GONE);
            tvFindGoodsDetailsExpectedPriceLeft.setText("抢单价");
        } else {
            // Made INVISIBLE before the offerStatus2 check, which then shows the bar only for "1"
            // and removes it for any other value.
            llFindGoodDetailsBottom.setVisibility(View.INVISIBLE);
            llFastCarFindGoodDetailsBottom.setVisibility(View.GONE);
            llFindGoodsDetailsGasCardAmount.setVisibility(View.VISIBLE);
            tvFindGoodsDetailsExpectedPriceLeft.setText("期望运费");
            // Schedule orders get the decline-quote and submit-quote labels; ordinary listings get
            // contact and quote.
            if ("1".equals(data.getScheduleOrderFlag())) {
                tvFindGoodsDetailsContact.setText("暂不报价");
                tvFindGoodsDetailsBaojia.setText("提交报价");
            } else {
                tvFindGoodsDetailsContact.setText("联系货主");
                tvFindGoodsDetailsBaojia.setText("我要报价");
            }
            if ("1".equals(data.getOfferStatus2())) {
                //当前状态有效
                llFindGoodDetailsBottom.setVisibility(View.VISIBLE);
            } else {
                //无效
                llFindGoodDetailsBottom.setVisibility(View.GONE);
            }
        }


        tvFindGoodsDetailsFhAddress.setText(data.getSenderAddr());
        tvFindGoodsDetailsXhAddress.setText(data.getReceiverAddr());

        GlideLoaderUtil.showImgWithIcon(this, data.getConsignorAvatar(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, ivFindGoodsDetailsHead);
        // isCompany changes only when consignorType is non-blank; a blank type keeps the previous
        // value, which is "0" on first load.
        if (!StringUtils.isEmpty(data.getConsignorType())) {
            if ("1".equals(data.getConsignorType())) {
                //认证企业
                isCompany = "1";
                ivShipmentsHeadMember.setVisibility(View.VISIBLE);

                iv_find_goods_details_company_status_icon.setVisibility(View.VISIBLE);
            } else {
                isCompany = "0";
                ivShipmentsHeadMember.setVisibility(View.INVISIBLE);
                iv_find_goods_details_company_status_icon.setVisibility(View.GONE);
            }
        }


        tvFindGoodsDetailsName.setText(data.getConsignorName());
        tvFindGoodsDetailsBefore.setText(data.getCreateTime());
        tvFindGoodsDetailsDistance.setText(data.getDistance());
        tvFindGoodsDetailsDealNumber.setText("交易 " + data.getTradesCount());
        tvFindGoodsDetailsShipmentsNumber.setText("发货" + data.getShipCount());
        tvFindGoodsDetailsHpl.setText("好评率" + data.getGoodRate());

        //面议
        if ("2".equals(data.getFreightType())) {
            tvFindGoodsDetailsExpectedPrice.setText("面议");
        } else {
            tvFindGoodsDetailsExpectedPrice.setText(data.getExpectedPriceDesc());
        }


        if ("1".equals(data.getConsignorType())) {
            llFindGoodsDetailsGoodsNumber.setVisibility(View.VISIBLE);
            llGoodsDetailsGoodsInfoMore.setVisibility(View.VISIBLE);
        } else {
            llFindGoodsDetailsGoodsNumber.setVisibility(View.GONE);

            llGoodsDetailsGoodsInfoMore.setVisibility(View.GONE);
        }
        tvFindGoodsDetailsGasCardAmount.setText(data.getGasCardAmount() + "元");


        if ("1".equals(isCompany)) {
            ll_find_goods_details_company_info.setVisibility(View.VISIBLE);
        } else {
            ll_find_goods_details_company_info.setVisibility(View.GONE);
        }

        // The margin and payment-day texts are set only when present, so blank values keep the
        // layout's text.
        if (!StringUtils.isEmpty(data.getConsignorMarginAmount())) {
            tv_find_goods_details_hz_cn_bzj.setText(data.getConsignorMarginAmount() + "元");
        }

        if (!StringUtils.isEmpty(data.getDriverPayMarginAmount())) {
            tv_find_goods_details_sj_bzj.setText(data.getDriverPayMarginAmount() + "元");
        }


        if (!StringUtils.isEmpty(data.getLatestPayDay())) {
            tv_find_goods_details_xh_h_ts.setText(data.getLatestPayDay());
        }


        tvFindGoodsDetailsGoodsType.setText(data.getOrderCatalogDesc());
        tvFindGoodsDetailsCarPing.setText(data.getLoadingType());
        tvFindGoodsDetailsCarLength.setText(data.getCarLength());
        tvFindGoodsDetailsCarType.setText(data.getCarType());
        tvFindGoodsDetailsGoodsName.setText(data.getCargoName());
        tvFindGoodsDetailsVolumeWeight.setText(data.getCargoWeightVolume());
        tvFindGoodsDetailsGoodsNumber.setText(data.getCargoTotalNum() + "件");
        tvFindGoodsDetailsZx.setText(data.getLoadAndUnloadNum());
        if (!StringUtils.isEmpty(data.getRequireRemark())) {
            tvFindGoodsDetailsRequst.setText(data.getRequireRemark());
        } else {
            tvFindGoodsDetailsRequst.setText("暂无要求");
        }

        if (!StringUtils.isEmpty(data.getRemark())) {
            tvFindGoodsDetailsNote.setText(data.getRemark());
        } else {
            tvFindGoodsDetailsNote.setText("暂无备注");
        }


        // One row is added per sender and per receiver. Rows are appended to the containers
        // without clearing them first.
        for (FindGoodDetailsBean.SenderInfosBean senderInfosContact : data.getSenderInfos()) {
            llFindGoodsDetailsFhContainer.addView(getZhXhView(senderInfosContact.getSenderAddress(), senderInfosContact.getPlanLoadTime(), 0, senderInfosContact.getHandlerName(), senderInfosContact.getHandlerPhone(), data));
        }

        for (FindGoodDetailsBean.ReceiverInfosBean receiverInfosContact : data.getReceiverInfos()) {
            llFindGoodsDetailsShContainer.addView(getZhXhView(receiverInfosContact.getReceiverAddress(), receiverInfosContact.getPlanUnloadTime(), 1, receiverInfosContact.getReceiverName(), receiverInfosContact.getReceiverPhone(), data));
        }

        // The map screen opens with an empty driver id, and its analytics event carries an empty
        // user id.
        tvFindGoodsDetailsShowMap.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //查看地图
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderId", dataInfo.getOrderId());
                bundle1.putString("diverId", "");
                startActivity(DiverOrderWjdActivity.class, bundle1);

                Map<String, Object> map = new HashMap<>();
                map.put("userId", "");
                MobclickAgent.onEventObject(FindGoodsDetailActivity.this, "LooksMap", map);
            }
        });


        // Assigned orders override the labels set above, switching the buttons to decline and
        // accept whatever the schedule flag says.
        if ("1".equals(dataInfo.getAssignStatus())) {
            tvFindGoodsDetailsContact.setText("暂不接单");
            tvFindGoodsDetailsBaojia.setText("确认接单");
        }


        phone = "";
        // The decrypted phone also fills the field that calls() dials.
        phone = AesUtils.decrypt(data.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
        //加载详情后导入订单
        initImportOrderInterFace(phone, data.getOrderId());

        llGoodsDetailsGoodsInfoMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initGoodsParticularsPop(data);
            }
        });

        // A non-blank safety prompt is shown indented by two full-width spaces and read aloud 500
        // ms later through TtsUtils. If the screen stops first, onStop cancels the delayed
        // reading.
        if (!StringUtils.isEmpty(data.getWarmPrompt())) {
            tvFindGoodsDetailsFraudPrompt.setText("　　" + data.getWarmPrompt());

            // initTTS prepares the platform engine; the delayed reading itself goes through
            // TtsUtils.
            initTTS();
            mProhandlerVoice = new Handler();
            mProhandlerVoice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //开启语音播报
                    startAutoNew(data.getWarmPrompt());
                }
            }, 500);

        }

        //点击事件
        initClick();

    }

    /**
     * Bottom popup listing each cargo item, plus the weight, volume and piece totals; its finish
     * button closes it.
     */
    private void initGoodsParticularsPop(FindGoodDetailsBean data) {
        View goodsParticularsView = View.inflate(mContext, R.layout.pop_find_goods_good_particulars, null);
        PopupWindow goodsParticularsPop = PopWindowUtil.getInstance().showBottomWindow(this, goodsParticularsView);

        RecyclerView recyGoodsParticulars = goodsParticularsView.findViewById(R.id.recycler_pop_find_goods_good_particulars);
        TextView tvDun = goodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_dun);
        TextView tvFang = goodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_fang);
        TextView tvJian = goodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_jian);


        initGoodsParticularsList(recyGoodsParticulars, data.getCargoInfos());

        tvDun.setText(data.getCargoTotalWeight() + "吨");
        tvFang.setText(data.getCargoTotalVolume() + "方");
        tvJian.setText(data.getCargoTotalNum() + "件");

        goodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_finish).setOnClickListener(v -> {
            goodsParticularsPop.dismiss();
        });
    }

    /**
     * Vertical list bound once to the listing's cargo items.
     */
    private void initGoodsParticularsList(RecyclerView view, List<FindGoodDetailsBean.CargoInfosBean> cargoInfos) {
        view.setLayoutManager(new LinearLayoutManager(this));
        RecyGoodsParticularsListAdapter adapter = new RecyGoodsParticularsListAdapter(R.layout.item_pop_find_goods_good_particulars_list, cargoInfos);
        view.setAdapter(adapter);
    }

    @Override
    public void getFindGoodDetailsFail(String msg) {
        // Only a toast; the buttons stay unarmed, because initClick runs only on success.
        showToast(msg);
    }


    /**
     * Branches on the quote button label at the moment the result arrives. "我要报价" opens the
     * success screen for result, posts event 0x000f and logs an analytics event. "确认接单" opens the
     * same screen, posts 0x007e and finishes at once. Any other label only shows the toast.
     */
    @Override
    public void getFindGoodDetailsExpectedPriceSuccess(String data) {
        showToast(data);
        if ("我要报价".equals(tvFindGoodsDetailsBaojia.getText().toString())) {
            Intent mIntent = new Intent(FindGoodsDetailActivity.this, FindBjSuccessActivity.class);
            mIntent.putExtra("consignorName", "" + dataInfo.getConsignorName());
            mIntent.putExtra("expectedPrice", "" + intentExpectedPrice);
            mIntent.putExtra("marginAmount", "" + intentMarginAmount);
            startActivityForResult(mIntent, FindBjSuccessActivity.REQUEST_ORDER);
            //报价成功刷新货源列表
            EventBus.getDefault().post(new LoginEventBean((byte) 0x000f));

            Map<String, Object> map = new HashMap<>();
            map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
            MobclickAgent.onEventObject(this, "QuoteSuccess", map);
        } else if ("确认接单".equals(tvFindGoodsDetailsBaojia.getText().toString())) {
            Intent mIntent = new Intent(FindGoodsDetailActivity.this, FindBjSuccessActivity.class);
            mIntent.putExtra("consignorName", "" + dataInfo.getConsignorName());
            mIntent.putExtra("expectedPrice", "" + intentExpectedPrice);
            mIntent.putExtra("marginAmount", "" + intentMarginAmount);
            startActivityForResult(mIntent, FindBjSuccessActivity.REQUEST_ORDER);

            EventBus.getDefault().post(new LoginEventBean((byte) 0x007e));

            finish();
        }

    }

    @Override
    public void getFindGoodDetailsExpectedPriceFail(String msg) {
        showToast(msg);
    }


    //车主提交报价  返回接口
    @Override
    public void getDriverOfferBjSuccess(String data) {
        // Driver-offer success always opens the success screen for result and posts event 0x000f.
        // Returning from that screen closes this one through onActivityResult.
        if (!StringUtils.isEmpty(data)) {
            ToastUtils.showToast(data);
        }
        Intent mIntent = new Intent(FindGoodsDetailActivity.this, FindBjSuccessActivity.class);
        mIntent.putExtra("consignorName", "" + dataInfo.getConsignorName());
        mIntent.putExtra("expectedPrice", "" + intentExpectedPrice);
        mIntent.putExtra("marginAmount", "" + intentMarginAmount);
        startActivityForResult(mIntent, FindBjSuccessActivity.REQUEST_ORDER);
        //报价成功刷新货源列表
        EventBus.getDefault().post(new LoginEventBean((byte) 0x000f));
    }

    @Override
    public void getDriverOfferBjFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void getRevocationCarrierSuc(String data) {
        // The decline succeeded: post event 0x007d for other screens and close.
        EventBus.getDefault().post(new LoginEventBean((byte) 0x007d));
        finish();
    }

    @Override
    public void getRevocationCarrierFail(String msg) {
        showToast(msg);
    }


    /**
     * Reached only through the dispatcher once CALL_PHONE is granted. ACTION_CALL starts dialing
     * without a confirmation step. An empty phone gives a bare "tel:" URI.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void calls() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);//系统拨号器动作为Intent.ACTION_CALL
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showCallPhone(final PermissionRequest request) {
        // Rationale shown before the system prompt; confirming calls proceed(), which requests the
        // permission.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> {
            request.proceed();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        FindGoodsDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 司机在货源详情中点击“联系货主”，后台记录该行为，上传货源 ID 。
     */
    private void initReportInterFace(String orderId) {
        // Reports the contact action for this listing. Success is ignored, and a failure only
        // shows a toast. The analytics event below is sent at once with an empty user id.
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
        RequestParamsFM params = new RequestParamsFM();
        params.put("driverId", mUserLoginBiz.readUserInfo().getUserId());
        params.put("orderId", orderId);

        HttpOkhUtils.getInstance().doPostWithHeader(Constant.pcImportOrdereportNew, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String json) {

            }
        });

        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        MobclickAgent.onEventObject(FindGoodsDetailActivity.this, "CallOwner", map);
    }

    /**
     * 导入货源订单
     * id: 货源订单 ID
     * phone: 货主电话
     */
    private void initImportOrderInterFace(String phone2, String id) {
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", id);
        params.put("phone", phone2);
        // Sends the listing id and the consignor phone as a JSON body. A non-200 reply shows its
        // code; success is otherwise silent.
        params.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.ImportOrder, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String json) {
                if (200 != code) {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }

    /**
     * 获取暂不接单的原因列表
     */
    private void getReasonFromInternet() {
        // Asks for the reasons stored under the key driverCancelOrder; the list arrives in
        // getShipmentsOrderDeleteWhySuc.
        mPresenter.getShipmentsOrderDeleteWhyDate("driverCancelOrder");
    }

    @Override
    public void getShipmentsOrderDeleteWhySuc(List<ShipmentsOrderDeleteWhyBean> data) {
        // Filled in place because the adapter and selection logic in showDeleteView hold this same
        // list. mReasonData must already exist here, and both callers create it.
        mReasonData.clear();
        mReasonData.addAll(data);
        showDeleteView();
    }

    @Override
    public void getShipmentsOrderDeleteWhyFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getFastCarGrabSingleSuc(FastCarGrabSingleBean data) {
        // Opens the deposit payment screen with the server's order id, number, time, deposit,
        // total and type for the grabbed order.
        Intent intent = new Intent(mContext, FastCarPayDepositActivity.class);
        intent.putExtra("orderId", data.getOrderId());
        intent.putExtra("orderNo", data.getOrderNo());
        intent.putExtra("orderTime", data.getCreateTime());
        intent.putExtra("depositPrice", data.getFastCarDriverDeposit());
        intent.putExtra("totalPrice", data.getTotalAmount());
        intent.putExtra("orderType", data.getOrderType());
        startActivity(intent);
    }

    @Override
    public void getFastCarGrabSingleFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void getIsNeedApaySuccess(FindDoodsDetailIsNeedApayBean data) {
        // confirmType "1" opens the margin-paid screen, and "2" opens the agreement screen with
        // text 0 and intentType "1001". Blank or other values do nothing. This screen stays open
        // in every case.
        if (!StringUtils.isEmpty(data.getConfirmType())) {
            if ("1".equals(data.getConfirmType())) {
                Intent intent = new Intent(mContext, PayBzjSuccessActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);

            } else if ("2".equals(data.getConfirmType())) {
                Intent intent = new Intent(mContext, ConfirmAgreementActivity.class);
                intent.putExtra("text", 0);
                intent.putExtra("orderId", orderId);
                intent.putExtra("intentType", "1001");
                startActivity(intent);
            }
        }
    }

    @Override
    public void getIsNeedApayFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }


    /**
     * Speaks text with the platform engine at a speech rate chosen by phone ROM: 2.0 for EMUI, 3.0
     * for MIUI, 2.0 for Vivo and Oppo, and 2.1 otherwise; pitch is always 1.0. QUEUE_FLUSH drops
     * anything still queued. A missing engine is created first, and its setup finishes
     * asynchronously.
     */
    private void startAuto(String text) {
        if (textToSpeech == null) {
            initTTS();
        }
        HashMap<String, String> params = new HashMap<>();
        // The utterance id goes in the params map; the progress listener callbacks report that id
        // back.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "111111111");
        textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
        if (RomUtil.isEmui()) {
            //华为手机
            LogUtil.e("11111111111", "华为");
            textToSpeech.setPitch(1.0f);
            textToSpeech.setSpeechRate(2.0f);
        } else if (RomUtil.isMiui()) {
            //小米手机
            LogUtil.e("11111111111", "小米");
            textToSpeech.setPitch(1.0f);
            textToSpeech.setSpeechRate(3.0f);
        } else if (RomUtil.isVivo()) {
            //vivo手机
            LogUtil.e("11111111111", "Vivo");
            textToSpeech.setPitch(1.0f);
            textToSpeech.setSpeechRate(2.0f);
        } else if (RomUtil.isOppo()) {
            //oppo手机
            LogUtil.e("11111111111", "Oppo");
            textToSpeech.setPitch(1.0f);
            textToSpeech.setSpeechRate(2.0f);
        } else {
            LogUtil.e("11111111111", "other");
            //其他手机
            textToSpeech.setPitch(1.0f);
            textToSpeech.setSpeechRate(2.1f);
        }
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        // The progress listener is set after speak(), and all of its callbacks are empty.
        textToSpeech.setOnUtteranceProgressListener(
                new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {

                    }

                    @Override
                    public void onError(String utteranceId) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the platform engine on every stop; nulling it lets initTTS build a new one
        // later.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }

        // Removing the pending callbacks keeps the delayed safety prompt from playing after the
        // screen stops.
        if (mProhandlerVoice != null) {
            mProhandlerVoice.removeCallbacksAndMessages(null);
        }
        mProhandlerVoice = null;
    }

    private void startAutoNew(String text) {
        // Reads the text through the shared TtsUtils instance; the progress callback is empty.
        // onPause and onDestroy stop this instance.
        TtsUtils ttsUtils = TtsUtils.getInstance();
        //开始语音播报
        ttsUtils.startAutoNew(this, text);
        //监听播报的进度
        ttsUtils.setOnTtsSpeakProcessListening(new TtsUtils.OnTtsSpeakProcessListening() {
            @Override
            public void OnTtsSpeakProcessListening(int speakBegin) {
            }
        });
    }


    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", "");
        // The cloud engine is used when mEngineType is "cloud", its initial value. It takes voicer
        // as the voice and reads speed, pitch and volume from mSharedPreferences, each defaulting
        // to "50". Any other engine type selects the local engine with no voice name. mTts and
        // mSharedPreferences must be assigned before this method runs.
        if (mEngineType.equals("cloud")) {
            // 根据合成引擎设置相应参数
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", voicer);
            //设置合成语速
            mTts.setParameter("speed", mSharedPreferences.getString("speed_preference", "50"));
            //设置合成音调
            mTts.setParameter("pitch", mSharedPreferences.getString("pitch_preference", "50"));
            //设置合成音量
            mTts.setParameter("volume", mSharedPreferences.getString("volume_preference", "50"));
        } else {
            mTts.setParameter("engine_type", "local");
            // 设置本地合成发音人
            mTts.setParameter("voice_name", "");
        }
        //设置播放器音频流类型
        mTts.setParameter("stream_type", mSharedPreferences.getString("stream_preference", "3"));
        // 设置播放合成音频不打断音乐播放
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频保存格式为pcm，保存到应用外部文件目录msc下
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", this.getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");
    }


    // 缓冲进度
    private int mPercentForBuffering = 0;
    // 播放进度
    private int mPercentForPlaying = 0;
    // 引擎类型
    private String mEngineType = "cloud";
    /**
     * Cloud voice name that setParam passes as voice_name.
     */
    private String voicer = "xiaoyan";
    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.e("11111111" + TAG, "InitListener init() code = " + code);
            // A non-zero code means the synthesizer failed to start; the tip reports the code.
            if (code != 0) {
                showTip("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }

        }
    };


    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            // The buffering and playback percentages are only stored in fields; nothing on this
            // screen displays them.
            mPercentForBuffering = percent;

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            mPercentForPlaying = percent;

        }

        @Override
        public void onCompleted(SpeechError error) {
            // Completion always shows the finished tip. An error adds a second tip, which replaces
            // the first through showTip.
            showTip("播放完成");
            if (error != null) {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }

            // 实时音频流输出，追加写入pcm文件
            if (21001 == eventType) {
                byte[] tts_buffer = obj.getByteArray("buffer");
                Log.e(TAG, "EVENT_TTS_BUFFER = " + tts_buffer.length);
                // Each buffer event appends its bytes to pcmFile, so the file grows across events.
                appendFile(pcmFile, tts_buffer);
            }

        }
    };


    /**
     * Posts to the UI thread so that synthesizer callbacks on other threads can call it. The
     * previous toast is cancelled, so only the newest tip stays visible.
     */
    private void showTip(final String str) {
        runOnUiThread(() -> {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
            mToast.show();
        });
    }

    /**
     * Creates dst if it is missing, opens it read-write and seeks to its current length, so the
     * bytes are appended. Example: a 4096-byte file plus a 1024-byte buffer ends at 5120 bytes.
     * Any IOException is printed and that buffer is lost.
     */
    private void appendFile(File dst, byte[] src) {
        try {
            if (!dst.exists())
                dst.createNewFile();
            RandomAccessFile raf = new RandomAccessFile(dst, "rw");
            raf.seek(dst.length());
            raf.write(src);
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        // Stops the shared TtsUtils speech whenever the screen leaves the foreground.
        super.onPause();
        TtsUtils ttsUtils = TtsUtils.getInstance();
        ttsUtils.stopTtsInstance();
    }

    @Override
    protected void onDestroy() {
        // Stops TtsUtils again and, when a synthesizer exists, stops and destroys it before the
        // base class cleanup.
        TtsUtils ttsUtils = TtsUtils.getInstance();
        ttsUtils.stopTtsInstance();
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        super.onDestroy();
    }

    /**
     * Remaining FindGoodView callbacks for home-page counts, banners and agreements; this screen
     * leaves them empty.
     */
    @Override
    public void getHomePageNewsListNumberSuccess(String data) {

    }

    @Override
    public void getHomePageNewsListNumberFail(String msg) {

    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> data) {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }
}
