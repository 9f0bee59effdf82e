/*
 * Builds the driver's "mine" page. It shows the profile, certification state, a balance that can
 * be masked, and a banner carousel, and sends taps to other screens. initView wires the handlers
 * and asks MinePresenter for the profile and the banners. getMineSuccess merges the profile into
 * the LoginBean held by UserLoginBiz and only then requests the user status. That callback sets
 * the certification views and the handlers that depend on it. EventBus events with certain status
 * codes reload the profile, and the customer-service call goes through the generated CALL_PHONE
 * permission dispatcher.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.kotlin.MineAbnormalOrderActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineMyAccountActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineSettingActivityKt;
import com.bt.smart.truck_broker.module.mine.kotlin.MineTransactionDetailsActivityKt;
import com.bt.smart.truck_broker.module.mine.presenter.MinePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineView;
import com.bt.smart.truck_broker.utils.BannerClickUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.CircleImageView;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;
import com.bt.smart.truck_broker.widget.web.CommonWebLooksZsActivity;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.bt.smart.truck_broker.widget.web.StatisticsHtmlActivity;
import com.bt.smart.truck_broker.widget.web.TyX5HtmlActivity;
import com.bt.smart.truck_broker.widget.web.XyH5Activity;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    /**
     * These view references are used directly by initView and by the presenter callbacks, with no
     * null checks. They must be bound to the frag_mine layout before initView runs.
     */
    CircleImageView ivMineHead;
    TextView tvMineName;
    TextView tvCarType;
    TextView tvOneVerticalMineCarType;
    TextView tvMineNumBalance;
    TextView tvMineNumBalanceYuan;
    TextView tvCertificationFlag;
    XBanner syBanner;
    LinearLayout llMineCertificationSuc;
    TextView tvMineTradingNum;
    TextView tvMineAddShare;
    TextView tvMineDeliveryNum;
    TextView tvMineWlhyTitle;
    RelativeLayout rlMineWlhy;
    ImageView ivMineSetting;
    ImageView ivMyAccountHidden;
    ImageView ivMineJyjl;
    ImageView ivMineWlhyBig;
    RelativeLayout rltMineTitle;
    LinearLayout llMineBalance;
    LinearLayout llMineCommonContact;
    LinearLayout llMineMyOrder;
    LinearLayout llMineAddShare;
    LinearLayout llMineWallet;
    LinearLayout llMineStatistical;
    LinearLayout llNotification;
    LinearLayout llMineFeedback;
    LinearLayout llMineTopPersonalInformation;
    TextView tvMineAuthenticationReward;
    TextView tvMineAuthenticationStatus;
    LinearLayout llMineStatusInfo;
    TextView tvMineAuthenticationStatusNomalInfo;
    ImageView ivMineStatusImg;
    LinearLayout llMineAgreement;
    LinearLayout llMineContactCustomerService;
    Unbinder unbinder;
    LinearLayout llMineTy;
    RelativeLayout rlMineWlhyGoRz;
    SwipeRefreshLayout mineRefresh;
    TextView tvMineSignIn;
    /**
     * Assigned at the top of initView and used as the one store of the cached LoginBean. Each
     * update reads the bean, changes some fields and passes it to updataSuccess, so fields that
     * were not touched keep their stored values.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Backs the carousel. The click and image callbacks index it by position, so it must hold the
     * same items, in the same order, as the data given to syBanner.
     */
    List<BannerListBean> bannerList = new ArrayList<>();
    /**
     * Holds the last balance text from getMineSuccess, so unmasking can restore it without a new
     * request. It stays empty until the first profile response, and unmasking before then shows an
     * empty balance.
     */
    private String money = "";
    LinearLayout llMineWlhy;
    LinearLayout llMineDk;
    LinearLayout llMineEtc;
    LinearLayout llMineCx;
    LinearLayout llMineInvoiceManager;
    LinearLayout llMineInsurance;
    LinearLayout llMineEvaluationManager;
    TextView tvMineTitle;
    LinearLayout llMineMyFamiliar;
    LinearLayout llMineEnterpriseCertification;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts from onCreate to the matching unregister in onDestroy, which covers
        // the fragment's whole lifetime, not just its view.
        super.onCreate(savedInstanceState);

        //注册事件
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        // Must mirror the register in onCreate. Otherwise EventBus keeps a reference to the
        // destroyed fragment and keeps delivering events to it.
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);

    }

    //eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean item) {
        // Any of the listed login-status codes reloads the profile, and other codes are ignored.
        // The balance toggle in initView posts code 16 itself, so each mask or unmask also reloads
        // the profile here, which in turn repeats the status request.
        if (item.getLoginStatus() == 5
                || item.getLoginStatus() == 127
                || item.getLoginStatus() == 4
                || item.getLoginStatus() == 6
                || item.getLoginStatus() == 102
                || item.getLoginStatus() == 7
                || item.getLoginStatus() == 118
                || item.getLoginStatus() == 121
                || item.getLoginStatus() == 16
                || item.getLoginStatus() == 30
                || item.getLoginStatus() == 117
        ) {
            // The user id is read from the store when the event arrives, so the reload uses
            // whatever login is stored at that moment.
            initMineInterFace(mUserLoginBiz.readUserInfo().getUserId());
        }
    }


    @Override
    protected MinePresenter getPresenter() {
        // Hands this fragment to MinePresenter as its MineView. The presenter's results return
        // through the get...Suc, get...Success and get...Fail methods below.
        return new MinePresenter(this);
    }

    @Override
    protected void initView() {
        // Must come first: every handler set below, the initial requests and the analytics call
        // all read the user store.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());


        // The avatar and the name open the personal-information screen only for a logged-in user
        // who passes the face-certification check. A false result from either check stops the
        // navigation.
        ivMineHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    if (!UserCertificationUtils.getInstance().certificationStatusFace(getActivity())) {
                        return;
                    }
                    ActivityUtils.startActivity(MinePersonalInformationActivity.class);
                }
            }
        });

        tvMineName.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    if (!UserCertificationUtils.getInstance().certificationStatusFace(getActivity())) {
                        return;
                    }
                    ActivityUtils.startActivity(MinePersonalInformationActivity.class);
                }
            }
        });

        //查看个人认证信息
        llMineCertificationSuc.setOnClickListener(new SafeClickListener() {
            // Unlike the avatar and name handlers, this opens the same screen with no login or
            // certification check. The row itself is made visible only when the status response is
            // "5".
            @Override
            public void safeClick(View v) {
                //查看个人认证信息
                ActivityUtils.startActivity(MinePersonalInformationActivity.class);
            }
        });

        //常用联系人
        llMineCommonContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // certificationStatus is the common gate for the certified-only entries below. A
                // false return ends the tap without navigating.
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                ActivityUtils.startActivity(MineCommonContactActivity.class);
            }
        });

        //设置
        ivMineSetting.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineSettingActivityKt.class);
            }
        });


        //账户金额
        llMineBalance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                // The balance row and the wallet row both pass the same certification gate and
                // then reach initMineBalanceClickJudge.
                initMineBalanceClickJudge();
            }
        });

        //金额隐藏显示
        ivMyAccountHidden.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {


                // Switches the masked state from the stored flag. Both branches update the label
                // and unit, the flag on the shared LoginBean, and the separate "MoneyHidden" key
                // written through SpUtils, then post event 16. That event makes onEventMainThread
                // reload the profile.
                if (mUserLoginBiz.readUserInfo().getIsMoneyHidden()) {
                    // Restores the amount cached in money by the last getMineSuccess.
                    tvMineNumBalance.setText(money);
                    tvMineNumBalanceYuan.setVisibility(View.VISIBLE);
                    // A fresh bean is read and written back, so only the hidden flag changes and
                    // the other stored fields stay intact.
                    LoginBean loginBean = mUserLoginBiz.readUserInfo();
                    loginBean.setMoneyHidden(false);
                    SpUtils.putBoolean(mContext, "MoneyHidden", false);
                    mUserLoginBiz.updataSuccess(loginBean);
                    EventBus.getDefault().post(new LoginEventBean((byte) 16));
                } else {
                    // The amount is replaced by asterisks, and the unit label is hidden so it does
                    // not sit next to the mask.
                    tvMineNumBalance.setText("****");
                    tvMineNumBalanceYuan.setVisibility(View.GONE);
                    LoginBean loginBean = mUserLoginBiz.readUserInfo();
                    loginBean.setMoneyHidden(true);
                    SpUtils.putBoolean(mContext, "MoneyHidden", true);
                    mUserLoginBiz.updataSuccess(loginBean);
                    EventBus.getDefault().post(new LoginEventBean((byte) 16));
                }
            }
        });

        // 交易流水
        ivMineJyjl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                ActivityUtils.startActivity(MineTransactionDetailsActivityKt.class);
            }
        });

        //我的钱包
        llMineWallet.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                initMineBalanceClickJudge();
            }
        });

        //我的团友
        llMineTy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // The page address for this entry comes from the presenter, and
                    // getTuanyouUrlSuc opens it when it returns.
                    String userId = mUserLoginBiz.readUserInfo().getUserId();
                    mPresenter.getTuanyouUrlDate(userId);
                }
            }
        });
        //车险
        llMineCx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    Intent intent = new Intent(mContext, CommonWebLooksZsActivity.class);
                    // The user id, read from the store at tap time, is appended as a query
                    // parameter to a fixed address. The address is passed under the "url" extra,
                    // the same key the other web screens here receive.
                    String url = "https://api.truckapp.example/cardInsurance?uerId=" + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });

        //ETC
        llMineEtc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // A logged-in user gets only a "coming soon" toast, and a logged-out user gets
                    // nothing from this handler.
                    ToastUtils.showToast("敬请期待...");
                }
            }
        });

        //贷款
        llMineDk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    Intent intent = new Intent(mContext, XyH5Activity.class);
                    // A fixed address with no user data, opened in XyH5Activity.
                    String url = "https://z.cib.com.cn/public/home-loan?tgr=108204,orgcd=21626,qdbsm=xsd21600004";
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });

        //全部异常绑定订单
        llMineMyOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                ActivityUtils.startActivity(MineAbnormalOrderActivityKt.class);
            }
        });


        //评价管理
        llMineEvaluationManager.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                ActivityUtils.startActivity(MineEvaluationManageActivity.class);
            }
        });

        //我的统计
        llMineStatistical.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                // Like the insurance page, the statistics page receives the user id in its query
                // string, built at tap time.
                StatisticsHtmlActivity.startGoActivity(getActivity(), ("https://api.truckapp.example/driver/statistics?uerId=" + mUserLoginBiz.readUserInfo().getUserId()));
            }
        });

        //用户协议  入驻协议
        llMineAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The code "A0003" is passed to the presenter as is, and getSignPlatformSuccess
                // shows the content that comes back.
                mPresenter.getSignPlatformDate("A0003");
            }
        });
        //联系客服
        llMineContactCustomerService.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //联系客服
                showCustomerService();
            }
        });
        //意见反馈
        llMineFeedback.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Feedback and invite-friends open directly, with no login or certification check.
                ActivityUtils.startActivity(MineFeedBackActivity.class);
            }
        });
        // 邀请好友
        llMineAddShare.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineShareActivity.class);
            }
        });

        // 人脸识别  获取认证信息
        tvMineAuthenticationStatus.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Routes by the label's current text, which getGetUserStatusSuc sets from the
                // server status. Server "0" → "未认证" → 0 → ID-card screen; "1" → 1 → face
                // verification; "2" → "未签署协议" → 3 → SignPlatformActivity; "3" → 2 → licence audit.
                // Any other text, such as "实名认证" for status "5", gives -1 and does nothing. The
                // strings here and there must change together.
                String statusd = tvMineAuthenticationStatus.getText().toString();
                int status;
                switch (statusd) {
                    case "未签署协议":
                        status = 3;
                        break;
                    case "未认证":
                        status = 0;
                        break;
                    case "未人脸认证":
                        status = 1;
                        break;
                    case "未驾驶者行驶证认证":
                        status = 2;
                        break;
                    default:
                        status = -1;
                        break;
                }
                // These local codes are not the server codes. For example, server status "2"
                // arrives here as 3 and opens the agreement-signing screen.
                switch (status) {
                    case 0:  //未认证
                        Intent intent = new Intent(getActivity(), MineIdCardCertificationActivity.class);
                        startActivity(intent);
                        break;
                    case 1: //人脸识别
                        Intent intent1 = new Intent(getContext(), FaceVerifyDemoActivity.class);
                        startActivity(intent1);
                        break;
                    case 2: //认证驾驶证行驶证
                        startActivity(new Intent(getContext(), MineDrivingLicenseAuditActivity.class));
                        break;
                    case 3: //签署协议
                        startActivity(new Intent(getContext(), SignPlatformActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });


        // Sets the three spinner colours from app resources.
        mineRefresh.setColorSchemeColors(getResources().getColor(R.color.blue_icon), getResources().getColor(R.color.yellow_40), getResources().getColor(R.color.red_160));
        // Pull-to-refresh repeats the same two requests as the initial load below.
        mineRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once, before either request returns, so the gesture never
            // waits on the network.
            mineRefresh.setRefreshing(false); //停止刷新
            //刷新数据
            initMineInterFace(mUserLoginBiz.readUserInfo().getUserId());
            initPartnerBannerListInterFace();
        });

        //刷新数据
        initMineInterFace(mUserLoginBiz.readUserInfo().getUserId());
        // Initial load. The profile request also leads to the status request from getMineSuccess,
        // while banners load on their own.
        initPartnerBannerListInterFace();

        //物流保障计划
        llMineWlhy.setOnClickListener(new SafeClickListener() {
            // Opens the short-term plan screen with no login or certification check.
            @Override
            public void safeClick(View v) {
                //跳转到短期保障计划
                ActivityUtils.startActivity(MineWlhyShortTimeActivity.class);
            }
        });

        //友盟统计 进入我的页面
        Map<String, Object> map = new HashMap<>();
        // Reports a "Mine" event with the user id to MobclickAgent each time initView runs.
        map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
        MobclickAgent.onEventObject(getActivity(), "Mine", map);

    }

    /**
     * Banner列表
     */
    private void initPartnerBannerListInterFace() {
        // The second argument "1" is passed as is, as in the profile and status requests.
        String userId = mUserLoginBiz.readUserInfo().getUserId();
        mPresenter.getPartnerBannerListDate(userId, "1");
    }

    /**
     * 判断是否 实名认证
     */
    private void initGetUserStatusInterFace() {
        //获取 用户状态
        String userId = mUserLoginBiz.readUserInfo().getUserId();
        // Called only from getMineSuccess, so the status is fetched only after a successful
        // profile. If the profile fails, the status views keep their previous state.
        mPresenter.getGetUserStatusData(userId, "1");
    }

    /**
     * 账户金额点击判断
     */
    private void initMineBalanceClickJudge() {
        // walletStatus is the value stored by getGetUserStatusSuc. Any other value, including null
        // before the first status response, shows the prompt popup instead of the account screen,
        // since "1".equals(null) is false.
        if (!"1".equals(mUserLoginBiz.readUserInfo().getWalletStatus())) {
            //未实名认证
            View distanceV = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
            // The popup has two buttons: cancel only dismisses it, and OK dismisses it and then
            // opens the real-name authentication screen.
            PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), distanceV);
            View tvCancle = distanceV.findViewById(R.id.pop_tv_cancle);

            tvCancle.setOnClickListener(v -> popupWindow.dismiss());
            View tvDetermine = distanceV.findViewById(R.id.pop_tv_ok);
            tvDetermine.setOnClickListener(v -> {
                popupWindow.dismiss();
                //跳转到实名认证
                ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
            });
        } else {
            //已实名认证
            //我的账户
            ActivityUtils.startActivity(MineMyAccountActivityKt.class);
        }
    }

    /**
     * 我的页面
     */
    private void initMineInterFace(String userId) {
        // The result arrives in getMineSuccess or getMineFail. A success also starts the status
        // request.
        mPresenter.getMineData(userId, "1");
    }

    //联系客服拨打电话
    private void showCustomerService() {
        // The customer-service event is logged with an empty userId, unlike the "Mine" event in
        // initView.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        MobclickAgent.onEventObject(getActivity(), "ContactCustomerService", map);
        View distanceV = View.inflate(mContext, R.layout.item_pop_staff_service, null);
        // Only the confirm button goes on toward the call, and cancel just closes the popup.
        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(mContext, distanceV);
        View tvDetermine = distanceV.findViewById(R.id.pop_tv_ok);

        View tvCancle = distanceV.findViewById(R.id.pop_tv_cancle);

        // The dispatcher calls call() at once if CALL_PHONE is already granted. Otherwise it may
        // show showCallPhone's rationale and then asks the system, with the answer arriving in
        // onRequestPermissionsResult.
        tvDetermine.setOnClickListener(v -> {
            popupWindow.dismiss();
            MineFragmentPermissionsDispatcher.callWithCheck(MineFragment.this);
        });

        tvCancle.setOnClickListener(v -> popupWindow.dismiss());

    }


    /**
     * 我的页面
     */
    @Override
    public void getMineSuccess(MineBean pb) {

        // The bean is read once and written back after the merge. A profile field overwrites the
        // stored one only when it is non-empty, so an empty server value keeps the cached value.
        LoginBean bean = mUserLoginBiz.readUserInfo();

        // Loads the avatar into the round head view, with the default head image as fallback. The
        // argument 1 is passed through as is.
        GlideLoaderUtil.showImgWithIcon(getContext(), pb.getAvatar(), 1, R.mipmap.ic_default_head, ivMineHead);
        if (!StringUtils.isEmpty(pb.getName())) {
            tvMineName.setText(pb.getName());
            bean.setName(pb.getName());
        } else {
            // With no name, the phone is shown instead, but the stored name is left unchanged.
            tvMineName.setText(pb.getPhone());
        }

        // The mask uses the stored flag, so a reload after the toggle keeps the state the user
        // chose.
        if (!mUserLoginBiz.readUserInfo().getIsMoneyHidden()) {
            tvMineNumBalance.setText(String.valueOf(pb.getBalance()));
            tvMineNumBalanceYuan.setVisibility(View.VISIBLE);
        } else {
            tvMineNumBalance.setText("****");
            tvMineNumBalanceYuan.setVisibility(View.GONE);
        }


        // Cached whether or not the balance is masked, so a later unmask shows the newest amount.
        money = String.valueOf(pb.getBalance());
        if (!StringUtils.isEmpty(pb.getPhone())) {
            bean.setPhone(pb.getPhone());
        }

        if (!StringUtils.isEmpty(pb.getIdCard())) {
            bean.setIdCard(pb.getIdCard());
        }
        if (!StringUtils.isEmpty(pb.getAvatar())) {
            bean.setAvatar(pb.getAvatar());
        }
        if (!StringUtils.isEmpty(pb.getCarPlateNo())) {
            bean.setCarPlateNo(pb.getCarPlateNo());
        }
        if (!StringUtils.isEmpty(pb.getCarLength())) {
            bean.setCarLength(pb.getCarLength());
        }
        if (!StringUtils.isEmpty(pb.getCarType())) {
            bean.setCarType(pb.getCarType());
        }

        // Must be written before the status request. Case "5" in getGetUserStatusSuc reads the
        // plate, length and type stored here, and that method then re-reads this same bean.
        mUserLoginBiz.updataSuccess(bean);


        // Chaining here orders the two requests: the status callback always follows a stored
        // profile.
        initGetUserStatusInterFace();

    }


    /**
     * 我的页面
     */
    @Override
    public void getMineFail(String msg) {
        // A failure only shows the message. The status request is not sent, so the certification
        // views keep their last state.
        showToast(msg);
    }

    /**
     * 获取用户认证状态接口
     */
    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean mineGetUserStatusBean) {
        // The values follow the inline comment, and this code also handles "2" and "3". A switch
        // on a String needs a non-null value; a null throws NullPointerException.
        String realNameVerified = mineGetUserStatusBean.getRealNameVerified();//是否 实名认证 0 未实名认证 1 未人脸认证 5 已经认证通过

        switch (realNameVerified) {
            // Statuses "0" to "3" share the same not-yet-certified layout and differ only in the
            // label text, which the label's click handler maps back to the next step.
            case "0":
                //"未实名认证"
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_mine_status_nomal));
                ivMineStatusImg.setVisibility(View.GONE);
                tvMineAuthenticationStatus.setText("未认证");
                tvMineAuthenticationStatus.setEnabled(true);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("请先认证,认证通过后才能接单");
                llMineCertificationSuc.setVisibility(View.GONE);
                tvMineWlhyTitle.setText("认证平台专业司机，享受平台优质货源");
                break;
            case "1":
                //"未人脸认证"
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_mine_status_nomal));
                ivMineStatusImg.setVisibility(View.GONE);

                tvMineAuthenticationStatus.setText("未人脸认证");
                tvMineAuthenticationStatus.setEnabled(true);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("请先认证,认证通过后才能接单");
                llMineCertificationSuc.setVisibility(View.GONE);
                tvMineWlhyTitle.setText("认证平台专业司机，享受平台优质货源");
                break;
            case "2":
                tvMineAuthenticationStatus.setText("未签署协议");
                tvMineAuthenticationStatus.setEnabled(true);
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_mine_status_nomal));
                ivMineStatusImg.setVisibility(View.GONE);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("请先认证,认证通过后才能接单");
                llMineCertificationSuc.setVisibility(View.GONE);
                tvMineWlhyTitle.setText("认证平台专业司机，享受平台优质货源");

                break;
            case "3":
                tvMineAuthenticationStatus.setText("未驾驶者行驶证认证");
                tvMineAuthenticationStatus.setEnabled(true);
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_mine_status_nomal));
                ivMineStatusImg.setVisibility(View.GONE);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("请先认证,认证通过后才能接单");
                llMineCertificationSuc.setVisibility(View.GONE);
                tvMineWlhyTitle.setText("认证平台专业司机，享受平台优质货源");
                break;
            // Only "5" shows the certified card. The label is disabled so its click does nothing,
            // and the vehicle details come from the bean getMineSuccess just stored. Car type and
            // its divider are shown or hidden together, depending on whether the type is empty.
            case "5":
                // "已经认证通过"
                tvMineAuthenticationStatus.setText("实名认证");
                tvMineAuthenticationStatus.setEnabled(false);
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_mine_status_select));
                ivMineStatusImg.setVisibility(View.VISIBLE);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setText("您已完成认证");
                llMineCertificationSuc.setVisibility(View.VISIBLE);
                tvMineTradingNum.setText(mUserLoginBiz.readUserInfo().getCarPlateNo());
                tvMineDeliveryNum.setText(mUserLoginBiz.readUserInfo().getCarLength());

                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getCarType())) {
                    tvOneVerticalMineCarType.setVisibility(View.VISIBLE);
                    tvCarType.setVisibility(View.VISIBLE);
                    tvCarType.setText(mUserLoginBiz.readUserInfo().getCarType());
                } else {
                    tvCarType.setVisibility(View.GONE);
                    tvOneVerticalMineCarType.setVisibility(View.GONE);
                }


                tvMineWlhyTitle.setText("认证企业货主司机，享受更多优质货源");
                break;
            // Any other status leaves the certification views exactly as the previous response set
            // them.
            default:
                break;


        }
        // The freight section is shown only when the flag is "0". Any other value, including null,
        // hides it.
        if ("0".equals(mineGetUserStatusBean.getInternetFreightVerified())) {

            //显示物流货运
            rlMineWlhy.setVisibility(View.VISIBLE);
        } else {
            rlMineWlhy.setVisibility(View.GONE);
        }

        // Re-reading the bean keeps the profile fields merged in getMineSuccess while replacing
        // the four status fields. initMineBalanceClickJudge later reads walletStatus from this
        // write.
        LoginBean bean = mUserLoginBiz.readUserInfo();
        bean.setWalletStatus(mineGetUserStatusBean.getWalletStatus());
        bean.setRealNameVerified(mineGetUserStatusBean.getRealNameVerified());
        bean.setCompanyStatus(mineGetUserStatusBean.getCompanyStatus());
        bean.setBroadcastStatus(mineGetUserStatusBean.getBroadcastStatus());
        mUserLoginBiz.updataSuccess(bean);

        // The share label changes only when vipType is present. "0" gives the invite text, and any
        // other value gives the partner text.
        if (!StringUtils.isEmpty(mineGetUserStatusBean.getVipType())) {
            if ("0".equals(mineGetUserStatusBean.getVipType())) {
                tvMineAddShare.setText("邀请好友");
            } else {
                tvMineAddShare.setText("招合伙人");
            }
        }

        // Listeners are set again on every status response and capture that response, so taps use
        // the latest status. Statuses "0" to "3" must pass the certification gate first, and
        // navigation happens only when the freight flag is "0".
        ivMineWlhyBig.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("0".equals(mineGetUserStatusBean.getRealNameVerified()) ||
                        "1".equals(mineGetUserStatusBean.getRealNameVerified()) ||
                        "2".equals(mineGetUserStatusBean.getRealNameVerified()) ||
                        "3".equals(mineGetUserStatusBean.getRealNameVerified())) {
                    if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                        return;
                    }
                }

                if ("0".equals(mineGetUserStatusBean.getInternetFreightVerified())) {
                    //跳转物流货运
                    ActivityUtils.startActivity(MineNetworkFreightCertificationActivity.class);
                }
            }
        });

        // Same logic as the large image above, so both taps lead to the same place under the same
        // conditions.
        rlMineWlhyGoRz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("0".equals(mineGetUserStatusBean.getRealNameVerified()) ||
                        "1".equals(mineGetUserStatusBean.getRealNameVerified()) ||
                        "2".equals(mineGetUserStatusBean.getRealNameVerified()) ||
                        "3".equals(mineGetUserStatusBean.getRealNameVerified())) {
                    if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                        return;
                    }
                }

                if ("0".equals(mineGetUserStatusBean.getInternetFreightVerified())) {
                    //跳转物流货运
                    ActivityUtils.startActivity(MineNetworkFreightCertificationActivity.class);
                }
            }
        });


    }

    /**
     * 获取用户认证状态接口
     */
    @Override
    public void getGetUserStatusFail(String msg) {
        // Only a toast: the views and stored status fields keep their previous values.
        showToast(msg);

    }

    /**
     * 签约平台
     */
    @Override
    public void getSignPlatformSuccess(SignPlatformBean bean) {
        //协议

        HetmlActivity.startGoActivity(getActivity(), bean.getContent(), "入驻协议");


    }

    /**
     * 签约平台
     */
    @Override
    public void getSignPlatformFail(String msg) {
        // Shows the failure message, and no agreement screen is opened.
        showToast(msg);
    }

    /**
     * Banner列表
     */
    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> list) {
        //banner
        if (list != null && list.size() > 0) {
            // A non-empty list shows the carousel and reloads it. A null or empty list hides it,
            // leaving bannerList as it was.
            syBanner.setVisibility(View.VISIBLE);
            // Clearing before addAll keeps repeated refreshes from piling up duplicate items.
            bannerList.clear();
            bannerList.addAll(list);

            // The click callback takes the item at position in bannerList and passes it to
            // BannerClickUtils to decide where to go.
            syBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    //点击轮播图
                    BannerListBean homeBasePageBanner = bannerList.get(position);

                    BannerClickUtils.goBannerClickActivity(getActivity(), homeBasePageBanner);


                }
            });

            // Each page's view is cast to RoundedImageView, so the item layout given to
            // setBannerData must inflate one. Otherwise the cast throws ClassCastException. The
            // image comes from the item's linkUrl.
            syBanner.loadImage((banner, model, view, position) -> {
                RoundedImageView iv = (RoundedImageView) view;
                Glide.with(mContext)
                        .load(bannerList.get(position).getLinkUrl())
                        .into(iv);
            });
            // Autoplay depends on the list size: 1 banner stays still, 3 banners rotate.
            syBanner.setAutoPlayAble(bannerList.size() > 1);
            syBanner.setIsClipChildrenMode(true);
            // The data is set last, after the click listener and image loader are in place.
            syBanner.setBannerData(R.layout.layout_fresco_imageview, bannerList);
        } else {
            syBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Banner列表
     */
    @Override
    public void getPartnerBannerListFail(String msg) {
        showToast(msg);
    }

    /**
     * 团友url
     */
    @Override
    public void getTuanyouUrlSuc(String url) {
        // The URL from the presenter opens in TyX5HtmlActivity. Prefixing "" makes the extra a
        // String even when url is null, in which case it becomes "null".
        Intent intent = new Intent(getActivity(), TyX5HtmlActivity.class);
        intent.putExtra("url", "" + url);
        startActivity(intent);
    }

    /**
     * 团友
     */
    @Override
    public void getTuanyouUrlFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String title) {
        // The loading callbacks map straight onto the BaseFragment progress dialog.
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected int getViewResId() {
        // The layout these view fields are bound to.
        return R.layout.frag_mine;
    }

    /**
     * Runs only through the dispatcher, once CALL_PHONE is granted, which is why the lint warning
     * is suppressed. ACTION_CALL dials the fixed number at once, rather than opening the dialer.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4001234567");
        intent.setData(data);
        startActivity(intent);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(PermissionRequest request) {
        // Shows the rationale popup, and confirming calls request.proceed(), which goes on to the
        // system permission prompt.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> request.proceed());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which calls call() when the permission is
        // granted. Without this, granting it would not place the call.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
