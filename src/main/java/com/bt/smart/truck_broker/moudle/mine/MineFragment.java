/*
 * Shows the signed-in driver's profile tab: name, avatar, verification status, vehicle details,
 * balance and company certification, plus links to the related screens. Whenever the tab resumes,
 * becomes visible again or is pulled to refresh, getDriverInfoByWeb posts the driver id to the
 * server. getDriverLastTime then copies the reply into the stored login data, saves it, posts a
 * LoginEventBean and calls changeState to redraw. changeState turns the stored check status into
 * label text, and several click handlers branch on that same text, so the labels and the switch
 * cases must stay identical. The presenter is used only for the agreement text and the loading
 * dialog, and phone calls go through a permission dispatcher.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.XieyiActivity;
import com.bt.smart.truck_broker.activity.userAct.AboutUsActivity;
import com.bt.smart.truck_broker.activity.userAct.AcceptOrderListActivity;
import com.bt.smart.truck_broker.activity.userAct.CommentActivity;
import com.bt.smart.truck_broker.activity.userAct.EvaluationActivity;
import com.bt.smart.truck_broker.activity.userAct.MineECardActivity;
import com.bt.smart.truck_broker.activity.userAct.NotificationRuleActivity;
import com.bt.smart.truck_broker.activity.userAct.SignPlatformActivity;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.DrivierInfo;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MinePresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineView;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyAlertDialog;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.CircleImageView;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

/**
 * MVP view for the profile tab: BaseFragment builds the presenter through getPresenter and
 * inflates getViewResId, while the MineView callbacks below receive presenter results; it also
 * acts as the click listener for the status label after initData runs.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView, View.OnClickListener {

    @BindView(R.id.iv_mine_head)
    CircleImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    /**
     * Bound to the same view id as tvMineAuthenticationStatus, so both fields refer to one
     * TextView.
     */
    @BindView(R.id.tv_mine_authentication_status)
    TextView tvMineAuthenticationReward;
    @BindView(R.id.iv_mine_setting)
    ImageView ivMineSetting;
    @BindView(R.id.tv_mine_coupons)
    TextView tvMineCoupons;
    @BindView(R.id.tv_mine_integral)
    TextView tvMineIntegral;
    @BindView(R.id.ll_mine_coupons)
    LinearLayout llMineCoupons;
    @BindView(R.id.ll_mine_integral)
    LinearLayout llMineIntegral;
    @BindView(R.id.ll_mine_wallet)
    LinearLayout llMineWallet;
    @BindView(R.id.ll_mine_my_order)
    LinearLayout llMineMyOrder;
    @BindView(R.id.ll_mine_contact_customer_service)
    LinearLayout llMineContactCustomerService;
    @BindView(R.id.ll_mine_balance)
    LinearLayout llMineBalance;
    @BindView(R.id.tv_mine_authentication_status_nomal_info)
    TextView tvMineAuthenticationStatusNomalInfo;
    @BindView(R.id.ll_mine_certification_info)
    LinearLayout llMineTopPersonalInformation;
    @BindView(R.id.tv_mine_authentication_status)
    TextView tvMineAuthenticationStatus;
    @BindView(R.id.ll_mine_evaluation_manager)
    LinearLayout llMineEvaluationManager;
    @BindView(R.id.ll_mine_invoice_manager)
    LinearLayout llMineInvoiceManager;
    @BindView(R.id.ll_mine_insurance)
    LinearLayout llMineInsurance;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.ll_mine_statistical)
    LinearLayout llMineStatistical;
    @BindView(R.id.ll_mine_info)
    LinearLayout llMineCertificationSuc;
    @BindView(R.id.tv_mine_trading_num)
    TextView tvMineTradingNum;
    @BindView(R.id.tv_mine_delivery_num)
    TextView tvMineDeliveryNum;
    /**
     * Shows the account balance when the driver is verified, or a masked value when the stored
     * login data asks for the money to be hidden.
     */
    @BindView(R.id.tv_mine_number)
    TextView tvMineNumBalance;//余额
    @BindView(R.id.ll_mine_agreement)
    LinearLayout llMineAgreement;
    @BindView(R.id.ll_mine_feedback)
    LinearLayout llMineFeedback;//意见反馈
    @BindView(R.id.rl_mine_title)
    RelativeLayout rltMineTitle;
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    Unbinder unbinder;
    @BindView(R.id.tv_mine_sign_in)
    TextView tvMineSignIn;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.mine_refresh)
    SwipeRefreshLayout mineRefresh;
    @BindView(R.id.ll_mine_certification)
    LinearLayout llMineEnterpriseCertification;
    @BindView(R.id.ll_mine_common_contact)
    LinearLayout llMineCommonContact;
    LinearLayout llMineMyFamiliar;
    @BindView(R.id.tv_enterprise_certification)
    TextView tvCertificationFlag;
    /**
     * Cached login-data store, set in initView; the rest of the class also calls
     * UserLoginBiz.getInstance directly, and both forms read the same stored login data.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Refreshes driver data before the base class resume runs, so each return to this tab triggers
     * a fresh server request.
     */
    @Override
    public void onResume() {
        initMineInterFace();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initMineInterFace();
        }
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        /****头像
         * **/
        ivMineHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MinePersonalInformationActivity.class);
            }
        });
        /****个人姓名最上面
         * **/
        tvMineName.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MinePersonalInformationActivity.class);
            }
        });
        /****信息
         * **/
        llMineCertificationSuc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MinePersonalInformationActivity.class);
            }
        });
        llMineCommonContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(ContactActivity.class);
            }
        });

        /****设置
         * **/
        ivMineSetting.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineSettingActivity.class);
            }
        });

        // Balance and wallet share identical logic. The first four cases send an unfinished driver
        // to the missing verification step, picked by the label text that changeState wrote.
        // Example: check status "2" gives the driving-licence label, so the tap opens
        // MineDrivingLicenseAuditActivity for result with request code 1.
        llMineBalance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                switch (MyTextUtils.getTvTextContent(tvMineAuthenticationStatus)) {
                    case "未上传身份证":
                        startActivity(new Intent(getActivity(), MineIdCardCertificationActivity.class));
                        break;
                    case "未上传驾驶证":
                        startActivityForResult(new Intent(getContext(), MineDrivingLicenseAuditActivity.class), 1);
                        break;
                    case "签署协议":
                        startActivityForResult(new Intent(getContext(), SignPlatformActivity.class), 1);
                        break;
                    case "未人脸认证":
                        startActivity(new Intent(getContext(), FaceVerifyDemoActivity.class));
                        break;
                    // Reached for every other label text, such as under review, review failed or
                    // verified. A pay status of "1" opens the account screen; any other value,
                    // including null, shows a popup whose confirm button opens
                    // MineTongLianRealNameAuthenticationActivity.
                    default:
                        // 其他状态下按支付实名状态进入账户或提示实名认证
                        if ("1".equals(mUserLoginBiz.readUserInfo().getRegisterDriver().getPaystatus())) {
                            ActivityUtils.startActivity(MineMyAccountActivity.class);
                        } else {
                            View view1 = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                            PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(getActivity(), view1);
                            view1.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> window.dismiss());
                            view1.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                                window.dismiss();
                                ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                            });
                        }
                        break;
                }
            }
        });
        /****优惠券
         * **/
        llMineCoupons.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineCouponsActivity.class);
            }
        });
        /****积分
         * **/
        llMineIntegral.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineIntegralActivity.class);
            }
        });


        /****钱包
         * **/
        llMineWallet.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                switch (MyTextUtils.getTvTextContent(tvMineAuthenticationStatus)) {
                    case "未上传身份证":
                        startActivity(new Intent(getActivity(), MineIdCardCertificationActivity.class));
                        break;
                    case "未上传驾驶证":
                        startActivityForResult(new Intent(getContext(), MineDrivingLicenseAuditActivity.class), 1);
                        break;
                    case "签署协议":
                        startActivityForResult(new Intent(getContext(), SignPlatformActivity.class), 1);
                        break;
                    case "未人脸认证":
                        startActivity(new Intent(getContext(), FaceVerifyDemoActivity.class));
                        break;
                    default:
                        // 其他状态下按支付实名状态进入账户或提示实名认证
                        if ("1".equals(mUserLoginBiz.readUserInfo().getRegisterDriver().getPaystatus())) {
                            ActivityUtils.startActivity(MineMyAccountActivity.class);
                        } else {
                            View view1 = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                            PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(getActivity(), view1);
                            view1.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> window.dismiss());
                            view1.findViewById(R.id.pop_tv_ok).setOnClickListener(v1 -> {
                                window.dismiss();
                                ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                            });
                        }
                        break;
                }
            }
        });
        /****我的订单
         * **/
        llMineMyOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getContext(), MineAbnormalOrderActivity.class);
                startActivity(intent);
            }
        });
        /****评价管理
         * **/
        llMineEvaluationManager.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(EvaluationActivity.class);
            }
        });
        /****发票管理
         * **/
        llMineInvoiceManager.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                ActivityUtils.startActivity(MineECardActivity.class);
            }
        });
        //通知
        llNotification.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(NotificationRuleActivity.class);
            }
        });
        /****统计
         * **/
        llMineStatistical.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineStatisticalActivity.class);
            }
        });
        /****保险
         * **/
        llMineInsurance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showToast("敬请期待...");
            }
        });
        /****协议
         * **/
        llMineAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The agreement is only fetched for a fully verified driver (check status "6");
                // for any other status the tap does nothing. The result arrives in
                // getSignPlatformSuccess.
                if ("6".equals(mUserLoginBiz.readUserInfo().getRegisterDriver().getCheckStatus())) {
                    mPresenter.getSignPlatformDate(mUserLoginBiz.readUserInfo().getToken(), "A0003");
                }
            }
        });

        /****联系客服
         * **/
        llMineContactCustomerService.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showCustomerService();
            }
        });
        llMineFeedback.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineFeedBackActivity.class);
            }
        });

        // getColor(int) without a theme is the older Resources API; the three colors cycle in the
        // refresh spinner.
        mineRefresh.setColorSchemeColors(getResources().getColor(R.color.blue_icon),
                getResources().getColor(R.color.yellow_40),
                getResources().getColor(R.color.red_160));
        // The spinner is stopped at once rather than when the request finishes, so it gives no
        // sign of whether the reload succeeded.
        mineRefresh.setOnRefreshListener(() -> {
            mineRefresh.setRefreshing(false);
            initMineInterFace();
        });
        // The same label-driven branching without a default action; initData, called just below,
        // sets this fragment as the label's listener, which replaces this lambda, so onClick is
        // what actually runs on tap.
        tvMineAuthenticationStatus.setOnClickListener(view -> {
            String check = MyTextUtils.getTvTextContent(tvMineAuthenticationStatus);
            switch (check) {
                case "未上传身份证":
                    startActivity(new Intent(getActivity(), MineIdCardCertificationActivity.class));
                    break;
                case "未上传驾驶证":
                    startActivityForResult(new Intent(getContext(), MineDrivingLicenseAuditActivity.class), 1);
                    break;
                case "签署协议":
                    startActivityForResult(new Intent(getContext(), SignPlatformActivity.class), 1);
                    break;
                case "未人脸认证":
                    Intent intent1 = new Intent(getContext(), FaceVerifyDemoActivity.class);
                    startActivity(intent1);
                    break;
                default:
                    break;
            }
        });
        // initData runs after the lambda above is attached, so its listener registration is the
        // one that takes effect.
        initData();
        // Analytics event "Mine" tagged with the driver id; the call assumes getRegisterDriver()
        // is present in the stored login data.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
        MobclickAgent.onEventObject(getActivity(), "Mine", map);
    }

    /**
     * Shows the stored name, or the mobile number when the name is null or empty, so the header is
     * filled before the server reply arrives. Example: fname "" falls back to fmobile.
     */
    private void initData() {

        if (UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFname() != null && !""
                .equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFname())) {
            tvMineName.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver()
                    .getFname());
        } else {
            tvMineName.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver()
                    .getFmobile());
        }
        tvMineAuthenticationStatus.setOnClickListener(this);
    }


    /**
     * Dispatches by view id. Within this class only the status label registers this listener, so
     * the other cases run only if some other code attaches this fragment to views with those ids.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_order:
                startActivity(new Intent(getContext(), AcceptOrderListActivity.class));
                break;
            case R.id.linear_speek:
                startActivity(new Intent(getContext(), CommentActivity.class));
                break;
            case R.id.rlt_allOrder:
                startActivity(new Intent(getContext(), AllOrderListActivity.class));
                break;
            case R.id.rtv_about:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.rtv_xieyi:
                // The contract path comes from the stored login data, which getDriverLastTime
                // refreshes; a null path means it is not signed or not loaded yet, so the user is
                // asked to pull to refresh instead of opening an empty viewer.
                if (UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFcontract()
                        == null) {
                    ToastUtils.showToast(getContext(), "尚未签署协议或账号信息未刷新，请下拉刷新");
                    return;
                }
                Intent intent2 = new Intent(getContext(), XieyiActivity.class);
                intent2.putExtra("path", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo()
                        .getRegisterDriver().getFcontract());
                startActivity(intent2);
                break;
            case R.id.rtv_phone:
                // Asks for the password before changing the phone number; the confirm listener
                // submits the typed text and closes the dialog without waiting for the result.
                MyAlertDialog dialog = new MyAlertDialog(getContext(), 8);
                dialog.setTitleText("请先验证密码").showCancelButton(true)
                        .setConfirmClickListener(dialog1 -> {
                            validatePass(dialog.getEditTextContext());
                            dialog.dismiss();
                        }).show();
                break;
            case R.id.tv_mine_authentication_status:
                switch (MyTextUtils.getTvTextContent(tvMineAuthenticationStatus)) {
                    case "未上传身份证":
                        startActivity(new Intent(getActivity(), MineIdCardCertificationActivity.class));
                        break;
                    case "未上传驾驶证":
                        startActivityForResult(new Intent(getContext(),
                                MineDrivingLicenseAuditActivity.class), 1);
                        break;
                    case "签署协议":
                        startActivityForResult(new Intent(getContext(), SignPlatformActivity
                                .class), 1);
                        break;
                    case "未人脸认证":
                        Intent intent1 = new Intent(getContext(), FaceVerifyDemoActivity.class);
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void changeState() {

        // Maps the stored check status to label text: "0" ID card missing, "1" face check missing,
        // "2" driving licence missing, "3" under review, "4" sign agreement, "5" review failed,
        // "6" verified. Any other value leaves the label unchanged. Click handlers match these
        // exact strings.
        switch (UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus()) {
            case "0":
                tvMineAuthenticationStatus.setText("未上传身份证");
                break;
            case "1":
                tvMineAuthenticationStatus.setText("未人脸认证");
                break;
            case "2":
                tvMineAuthenticationStatus.setText("未上传驾驶证");
                break;
            case "3":
                tvMineAuthenticationStatus.setText("审核中...");
                break;
            case "4":
                tvMineAuthenticationStatus.setText("签署协议");
                break;
            case "5":
                tvMineAuthenticationStatus.setText("审核失败");
                break;
            // Only the verified state shows the info row and fills the vehicle fields. It reads
            // them from the MyApplication statics that getDriverLastTime sets just before calling
            // this method.
            case "6":
                llMineCertificationSuc.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatus.setText("已认证");
                tvMineTradingNum.setText(MyApplication.fcarno);
                tvMineDeliveryNum.setText(MyApplication.fcartype);
                // The metre suffix is appended to whatever fcarlength holds; a null length would
                // show as "null米".
                tvCarType.setText(MyApplication.fcarlength + "米");
                // Hidden balances show a fixed mask; otherwise the account value is turned into
                // text by concatenation, so a null shows as "null".
                if (!mUserLoginBiz.readUserInfo().getIsMoneyHidden()) {
                    tvMineNumBalance.setText(UserLoginBiz.getInstance(MyApplication.getContext()).
                            readUserInfo().getRegisterDriver().getFaccount() + "");
                }else {
                    tvMineNumBalance.setText("****");
                }

        }
        // Repeats the name-or-mobile fallback from initData so the header matches the data just
        // saved from the server.
        if (UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFname() != null && !""
                .equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFname())) {
            tvMineName.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo()
                    .getRegisterDriver().getFname());
        } else {
            tvMineName.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver()
                    .getFmobile());
        }

    }

    /**
     * 提交网络请求
     */
    protected void validatePass(final String password) {
        // 提交网络请求
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        // The token travels as a header under NetConfig.HEAD. The mobile and password go in the
        // second parameter set, sent as the POST body so that they stay out of the URL.
        requestParamsFM.put(NetConfig.HEAD, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM bodyParams = new RequestParamsFM();

        bodyParams.put("fmobile", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFmobile());
        bodyParams.put("fpassword", password);

        // A non-200 HTTP code shows the code in a toast. A 200 reply whose body is not ok does
        // nothing visible. Only an ok reply opens ChangePhoneActivity.
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.VALIDATEPASS, requestParamsFM, bodyParams,
                new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        Log.i(TAG, "网络错误");
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        if (code != 200) {
                            Log.i(TAG, "网络错误");
                            ToastUtils.showToast("网络错误" + code);
                            return;
                        }
                        Gson gson = new Gson();
                        // Assumes a non-empty JSON body; Gson returns null for an empty string,
                        // and info.isOk() would then fail.
                        CommenInfo info = gson.fromJson(json, CommenInfo.class);
                        if (info.isOk()) {
                            startActivity(new Intent(getContext(), ChangePhoneActivity.class));
                        }
                    }
                });
    }

    /**
     * Single entry point for reloading driver data, used by resume, the hidden-state change and
     * pull-to-refresh.
     */
    private void initMineInterFace() {
        getDriverInfoByWeb();
    }

    private void getDriverInfoByWeb() {
        // Requests storage credentials before the driver request, because getDriverLastTime later
        // builds the avatar URL through the same CosService instance.
        CosService.getInstance(mContext).getSTS();//获取cos证书

        RequestParamsFM requestParamsFM = new RequestParamsFM();
        // Sends the token under the literal header name "X-AUTH-TOKEN", while validatePass uses
        // NetConfig.HEAD for the same purpose.
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM bodyParams = new RequestParamsFM();
        bodyParams.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVER_INFO, requestParamsFM, bodyParams,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        // The progress dialog is hidden on every outcome, success or error, even
                        // though this method never shows it.
                        ProgressDialogUtil.hideDialog();
                        if (200 == code) {
                            DrivierInfo info = new Gson().fromJson(json, DrivierInfo.class);
                            if (info.isOk()) {
                                // Only an ok reply updates the stored data and the screen; a
                                // failure toast leaves the previous values on display.
                                getDriverLastTime(info.getData());
                            } else {
                                ToastUtils.showToast(info.getMessage());
                            }
                        } else {
                            ToastUtils.showToast("网络错误" + code);
                        }

                    }
                });
    }

    /**
     * Logs an analytics event with an empty user id, then opens a bottom sheet with call, online
     * service and cancel actions. The call action closes the sheet and asks the permission
     * dispatcher to run call().
     */
    private void showCustomerService() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", "");
        MobclickAgent.onEventObject(getActivity(), "ContactCustomerService", map);
        View view = View.inflate(mContext, R.layout.item_pop_staff_service, null);
        TextView textView = view.findViewById(R.id.item_tv_call_phone);
        // The displayed number must match the one dialled in call(); both are hard-coded
        // separately.
        textView.setText("4001234567");
        PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(mContext, view);

        view.findViewById(R.id.item_tv_call_phone).setOnClickListener(v -> {
            window.dismiss();
            MineFragmentPermissionsDispatcher.callWithCheck(MineFragment.this);
        });
        view.findViewById(R.id.item_tv_online_serve).setOnClickListener(v -> {
            showToast("在线客服");
            window.dismiss();
        });
        view.findViewById(R.id.item_tv_cance).setOnClickListener(v -> window.dismiss());
    }

    /**
     * Applies one server reply. Vehicle fields go to MyApplication statics, the avatar and company
     * status go straight to the views, and the driver fields are copied into the stored login
     * bean, which is then saved and broadcast before changeState redraws the status.
     */
    public void getDriverLastTime(DrivierInfo.DataBean bean) {

        MyApplication.fcarno = bean.getFcarno();
        MyApplication.fcartype = bean.getFcartype();
        MyApplication.fcarlength = bean.getFcarlength();
        // Uses the photo key already in storage; the key from this reply is saved further down, so
        // a changed avatar appears on the next refresh.
        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFphoto())) {
            GlideLoaderUtil.showImgWithIcon(getActivity(), CosService.getInstance(mContext).getUrl
                    (UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFphoto()), R.mipmap
                    .ic_default_head, R.mipmap.ic_default_head, ivMineHead);
        }
        // Company status 0 is uncertified, shown in opaque red (ARGB 0xFFFF0000). Tapping it opens
        // enterprise certification, but only once personal check status is "6".
        if (bean.getCompanyStatus() == 0) {
            tvCertificationFlag.setText("未认证");
            tvCertificationFlag.setBackgroundColor(0xFFFF0000);
            llMineEnterpriseCertification.setEnabled(true);
            llMineEnterpriseCertification.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())){
                        ToastUtils.showToast("请先完成个人认证");
                        return;
                    }
                    ActivityUtils.startActivity(MineEnterpriseCertificationActivity.class);
                }
            });
        } else if (bean.getCompanyStatus() == 1) {
            tvCertificationFlag.setText("审核中");
            tvCertificationFlag.setBackgroundColor(0xFF0000FF);
            llMineEnterpriseCertification.setEnabled(false);
        } else {
            tvCertificationFlag.setText("已认证");
            tvCertificationFlag.setBackgroundColor(0xFF0000FF);
            llMineEnterpriseCertification.setEnabled(true);

            llMineEnterpriseCertification.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    ActivityUtils.startActivity(MineCompanyDetailsActivity.class);
                }
            });
        }
        // Copies each field from the reply into the stored bean. It assumes getLicenseinfo() and
        // getIdinfo() are non-null in every ok reply.
        LoginBean loginBean = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo();
        loginBean.getRegisterDriver().setDrivinglicense(bean.getLicenseinfo().getDrivinglicense());
        loginBean.getRegisterDriver().setDriverlicense(bean.getLicenseinfo().getDriverlicense());
        loginBean.getRegisterDriver().setDrivinglicense1(bean.getLicenseinfo().getDrivinglicense1());
        loginBean.getRegisterDriver().setRodadlicense(bean.getLicenseinfo().getRodadlicense());

        loginBean.getRegisterDriver().setIdcard1(bean.getIdinfo().getIdfront());
        loginBean.getRegisterDriver().setIdcard2(bean.getIdinfo().getIdback());
        loginBean.getRegisterDriver().setIdno(bean.getIdinfo().getFidno());
        loginBean.getRegisterDriver().setCheckStatus(bean.getCheck_status());
        loginBean.getRegisterDriver().setFname(bean.getFname());
        loginBean.getRegisterDriver().setFmobile(bean.getFmobile());
        loginBean.getRegisterDriver().setFcontract(bean.getFcontract());
        loginBean.getRegisterDriver().setFphoto(bean.getFheadpic());//头像地址
        loginBean.getRegisterDriver().setFaccount(bean.getFaccount());
        // An empty pay status in the reply keeps the value already stored, so the balance and
        // wallet checks do not lose a known status.
        if (!StringUtils.isEmpty(bean.getPaystatus())) {
            loginBean.getRegisterDriver().setPaystatus(bean.getPaystatus());//认证状态
        }
        // Saves the bean first, then notifies subscribers with code 0, then redraws. changeState
        // reads through readUserInfo, so it has to run after the save.
        UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(loginBean);
        EventBus.getDefault().post(new LoginEventBean((byte) 0));
        changeState();

    }

    @Override
    public void getMineSuccess(LoginBean loginBean) {

    }

    @Override
    public void getMineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSignPlatformSuccess(SignPlatformBean bean) {
        HetmlActivity.startGoActivity(getActivity(), bean.getFcontent(), "入驻协议");
    }

    @Override
    public void getSignPlatformFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    // 申请权限成功执行方法
    void call() {
        Intent intent = new Intent();
        // 系统默认的Action.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:4001234567"));
        startActivity(intent);
    }

    // 申请电话权限前提示用户
    void showCallPhone(final PermissionRequest permissionRequest) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> permissionRequest.proceed());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void getMineInfoSuccess(MineBean mineBean) {

    }

    @Override
    public void getMineInfoFail(String msg) {

    }

    @Override
    public void getWithdrawalExpressStatusSuccess(String status) {

    }

    @Override
    public void getWithdrawalExpressStatusFail(String msg) {

    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean myWatchWalletBean){

    }

    @Override
    public void getMyWatchWalletFail(String msg){

    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> usableBankCardBeans){

    }

    @Override
    public void getUsableBankCardFail(String msg){

    }
}
