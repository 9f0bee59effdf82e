/*
 * Shows one freight order to the signed-in driver and turns each action on the page into a
 * presenter request or a jump to another screen. initView reads the order id, asks the presenter
 * for the order details, and refreshes the user's stored qualification flags over a separate HTTP
 * call. When the details come back, getOrderDetailsSuc keeps the bean in a field and fills the
 * page. setLabelView then picks the buttons, labels and enabled states from the order status, and
 * an abnormal-status block runs last and overrides it. Bottom and title buttons act on the text
 * they currently show. Quote, cancel and agreement results post LoginEventBean codes on EventBus,
 * and certain received codes trigger a detail refetch.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.bean.MineUserStatusBean;
import com.bt.smart.truck_broker.module.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.module.order.adapter.RecyOrderParticularsListAdapter;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderListPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.module.route.DiverOrderWjdActivity;
import com.bt.smart.truck_broker.module.route.OwnerOrderDzhActivity;
import com.bt.smart.truck_broker.module.route.OwnerOrderLsGjActivity;
import com.bt.smart.truck_broker.module.route.OwnerOrderYszActivity;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.viewmodel.NumberDecimalFilter;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every OrderListView callback because the interface is shared with list screens. Only
 * the detail, quote, cancel, loading-list, unloading-list and contract-URL callbacks do any work
 * here; the rest are left empty.
 */
public class OrderDetailActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {
    @BindView(R.id.img_order_detail_back)
    ImageView imgOrderDetailBack;
    @BindView(R.id.tv_order_detail_title)
    TextView tvOrderDetailTitle;
    @BindView(R.id.tv_order_detail_title_right)
    TextView tvOrderDetailTitleRight;
    @BindView(R.id.tv_order_detail_waybill_no)
    TextView tvOrderDetailWaybillNo;
    @BindView(R.id.tv_order_detail_create_time)
    TextView tvOrderDetailCreateTime;
    @BindView(R.id.tv_order_detail_order_status)
    TextView tvOrderDetailOrderStatus;
    /**
     * Gets one row per sender from getZhXhView on each detail refresh. A click on the container
     * opens a route page that depends on the order status.
     */
    @BindView(R.id.ll_order_detail_fh_container)
    LinearLayout llOrderDetailFhContainer;
    /**
     * Works like the loading container, but with one row per receiver. It uses the same
     * status-to-route-page mapping on click.
     */
    @BindView(R.id.ll_order_detail_xh_container)
    LinearLayout llOrderDetailXhContainer;
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_loading_type)
    TextView tvOrderDetailLoadingType;
    @BindView(R.id.tv_order_detail_load_unload_num)
    TextView tvOrderDetailLoadUnloadNum;
    @BindView(R.id.tv_order_detail_expected_price)
    TextView tvOrderDetailExpectedPrice;
    @BindView(R.id.rl_order_detail_money)
    RelativeLayout rlOrderDetailMoney;
    @BindView(R.id.rl_order_detail_contact_man)
    RelativeLayout rlOrderDetailContactMan;
    @BindView(R.id.rl_order_detail_goods)
    RelativeLayout rlOrderDetailGoods;
    /**
     * Opens the loading list. setLabelView and the abnormal block switch it between an enabled,
     * coloured button and a disabled, grey one. A disabled view does not deliver clicks, so
     * greying it also blocks navigation.
     */
    @BindView(R.id.tv_order_detail_zh_detail)
    TextView tvOrderDetailZhDetail;
    /**
     * The unloading-list button. setLabelView and the abnormal block enable and disable it
     * alongside the loading button, though status "5" enables only the loading one.
     */
    @BindView(R.id.tv_order_detail_xh_detail)
    TextView tvOrderDetailXhDetail;
    @BindView(R.id.rl_order_detail_hz_info)
    RelativeLayout rlOrderDetailHzInfo;
    /**
     * Shows "暂无" when dataUploadStatus is "0" and "查看详情" otherwise. The row it sits in can be
     * clicked in either case.
     */
    @BindView(R.id.tv_order_details_hz_info_status)
    TextView tvOrderDetailsHzInfoStatus;
    @BindView(R.id.tvOrderDetailsCarNum)
    TextView tvOrderDetailsCarNum;
    @BindView(R.id.ivOrderDetailsConsignorAvatar)
    RoundedImageView ivOrderDetailsConsignorAvatar;
    @BindView(R.id.ivShipmentsHeadMember)
    ImageView ivShipmentsHeadMember;
    @BindView(R.id.tvOrderDetailsConsignorName)
    TextView tvOrderDetailsConsignorName;
    @BindView(R.id.tvOrderDetailsConsignorPhone)
    TextView tvOrderDetailsConsignorPhone;
    /**
     * Dials the consignor. setLabelView hides it for statuses "T", "U" and "V", and nothing in
     * this class shows it again after that.
     */
    @BindView(R.id.ll_order_detail_callPhone)
    LinearLayout llOrderDetailsCallPhone;
    @BindView(R.id.tvOrderDetailsRequst)
    TextView tvOrderDetailsRequst;
    @BindView(R.id.tvOrderDetailsNote)
    TextView tvOrderDetailsNote;
    @BindView(R.id.tvOrderDetailsLooksYsXy)
    TextView tvOrderDetailsLooksYsXy;
    /**
     * The left bottom button's text is both its label and the key its click handler dispatches on.
     * Changing a label string in setLabelView without changing the matching handler string
     * silently disables that action.
     */
    @BindView(R.id.tv_order_details_bottom_left)
    TextView tvOrderDetailsBottomLeft;
    /**
     * The right bottom button dispatches on its displayed text in the same way, so its labels must
     * match the strings compared in its listener.
     */
    @BindView(R.id.tv_order_details_bottom_right)
    TextView tvOrderDetailsBottomRight;
    /**
     * Used when only one bottom action is offered. Its click handler switches on its displayed
     * text, and text with no matching case does nothing.
     */
    @BindView(R.id.tv_order_details_big)
    TextView tvOrderDetailsBottomBig;
    @BindView(R.id.ll_order_details_looks_transport_protocol)
    LinearLayout llOrderDetailsLooksTransportProtocol;
    /**
     * The single-button row that holds tvOrderDetailsBottomBig. setLabelView and the abnormal
     * block toggle it against the two-button row.
     */
    @BindView(R.id.ll_bottom_order_details_one)
    LinearLayout llBottomOrderDetailsOne;
    /**
     * The two-button row that holds the left and right bottom buttons. It is shown instead of the
     * single-button row for two-action statuses.
     */
    @BindView(R.id.ll_bottom_order_details_two)
    LinearLayout llBottomOrderDetailsTwo;
    @BindView(R.id.ll_order_detail_zx_hInfo)
    LinearLayout llOrderDetailZxhInfo;
    /**
     * Stays hidden by default and is shown only for statuses from "6" upward, plus "R" and "H".
     * Its click reads orderDetailsInfoBean, which is always set by the time the row can be
     * visible.
     */
    @BindView(R.id.rl_order_details_receiptImg)
    RelativeLayout rlOrderDetailsReceiptImg;
    /**
     * Gives access to the stored login record. readUserInfo is called again at each use, so values
     * written by initUserStatusInterFace are seen by later clicks.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Holds the last successful detail response and stays null until the first one arrives.
     * setLabelView's "6"/"7" branch, the receipt click and the phone click read this field instead
     * of a parameter.
     */
    private OrderDetailsBean orderDetailsInfoBean;
    /**
     * Comes from the "type" extra and becomes null when the extra is absent. All checks compare
     * with "url".equals, so null simply means ordinary back behaviour.
     */
    private String type = "";
    /**
     * Comes from the "orderId" extra and is used for the detail request and several screens. Other
     * paths use bean.getOrderId() instead, so both must refer to the same order.
     */
    private String orderId = "";
    /**
     * Written just before a single-point unloading-list request so that
     * getGetUnloadingGoodsListSuc knows which upload page to open. It keeps its last value between
     * clicks.
     */
    private String clickBtnText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the content view. It runs after super.onCreate, which is
        // where the base class applies the getResViewId layout.
        ButterKnife.bind(this);

    }

    @Override
    protected int getResViewId() {
        // Passes the layout to the base class. Every bound id above must exist in it, or binding
        // fails.
        return R.layout.act_order_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        int loginStatus = bean.getLoginStatus();
        // Codes 14, 20 and 21 are also posted by this activity after a quote update, a
        // compensation request or an agreement. Since those callbacks also refetch directly, such
        // a success yields two detail requests while this activity is registered.
        if (loginStatus == 8 || loginStatus == 9 || loginStatus == 10
                || loginStatus == 109 || loginStatus == 14 || loginStatus == 15
                || loginStatus == 117 || loginStatus == 11 || loginStatus == 124
                || loginStatus == 20 || loginStatus == 21 || loginStatus == 36) {//刷新
            initOrderDetailsInterFace();
        }
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers with EventBus before any request goes out, so refresh events posted while the
        // first response is pending are still received.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // Reads both extras before the listeners and requests are set up, because the back
        // handling and the detail request read type and orderId.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        // Attaches only the listeners that do not need the order bean. All bean-dependent
        // listeners are attached in getOrderDetailsSuc.
        initOnClickListner();
        // Runs the two requests independently, and their replies can arrive in any order. The
        // status refresh rewrites walletStatus, which the "确认签约" branch reads later.
        initOrderDetailsInterFace();
        initUserStatusInterFace();
        // Sends an analytics event through MobclickAgent named "OrderDetails", tagged with the
        // current user id, once per page creation.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserLoginBiz.readUserInfo().getUserId());
        MobclickAgent.onEventObject(OrderDetailActivity.this, "OrderDetails", params);
    }

    @Override
    protected void initWindowLoaded() {

    }

    private void initOrderDetailsInterFace() {
        // Serves as the single refetch entry point, used by initView, the EventBus handler and
        // several success callbacks. Arguments go as order id first, then user id, and the reply
        // arrives in getOrderDetailsSuc or getOrderDetailsFail.
        mPresenter.getOrderDetailsDate(orderId, mUserLoginBiz.readUserInfo().getUserId());
    }

    //刷新用户资质状态
    private void initUserStatusInterFace() {
        // Puts the bearer token in a header map and userId with userType "1" in the body map. It
        // then posts to Constant.userStatus and copies four status flags into the stored login
        // record.
        RequestParamsFM params = new RequestParamsFM();
        params.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("userId", "" + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
        fm.put("userType", "1");
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.userStatus, params, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // On a transport failure it only shows a toast, so the stored flags keep their
                // previous values.
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                // Acts only on HTTP 200 and shows any other code in the toast, for example
                // "网络错误500". With a 200 whose respCode is not "1", nothing happens at all.
                if (200 == code) {
                    Gson gson = new Gson();
                    MineUserStatusBean bean = gson.fromJson(result, MineUserStatusBean.class);
                    if ("1".equals(bean.getRespCode())) {
                        // Loads the stored LoginBean, overwrites only the wallet, real-name,
                        // company and broadcast flags, and saves it back with updataSuccess. All
                        // other stored fields keep their values.
                        LoginBean loginBean = mUserLoginBiz.readUserInfo();
                        loginBean.setWalletStatus(bean.getData().getWalletStatus());
                        loginBean.setRealNameVerified(bean.getData().getRealNameVerified());
                        loginBean.setCompanyStatus(bean.getData().getCompanyStatus());
                        loginBean.setBroadcastStatus(bean.getData().getBroadcastStatus());
                        mUserLoginBiz.updataSuccess(loginBean);
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }

    private void initOnClickListner() {
        imgOrderDetailBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // When the page came with type "url", it starts MainActivity before finishing, so
                // the user lands there instead of on whatever lay below this page.
                if (!StringUtils.isEmpty(type) && "url".equals(type)) {
                    startActivity(new Intent(OrderDetailActivity.this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });
        // Opens the receipt image screen for this order. The id comes from orderDetailsInfoBean,
        // which is set before setLabelView makes this row visible.
        rlOrderDetailsReceiptImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(OrderDetailActivity.this, OrderReceiptImgActivity.class);
                intent.putExtra("orderId", orderDetailsInfoBean.getOrderId());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matches the back arrow for type "url" and returns without calling super, so the default
        // back handling does not also finish the page. Other keys, and back without "url", fall
        // through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty(type) && "url".equals(type)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void setLabelView(OrderDetailsBean orderDetailsBean, String orderStatus) {
        // Resets every status-driven view to its default first, because a refresh reuses the same
        // views. Without this, the enabled state, protocol link and receipt row from the previous
        // status would carry over.
        tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_btn_order_details_details));
        tvOrderDetailZhDetail.setTextColor(Color.parseColor("#FFFFFF"));
        tvOrderDetailZhDetail.setEnabled(true);
        tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_btn_order_details_details_orange));
        tvOrderDetailXhDetail.setTextColor(Color.parseColor("#FFFFFF"));
        tvOrderDetailXhDetail.setEnabled(true);
        tvOrderDetailTitleRight.setVisibility(View.VISIBLE);
        rlOrderDetailsReceiptImg.setVisibility(View.GONE);
        llOrderDetailsLooksTransportProtocol.setVisibility(View.VISIBLE);
        // Hides the call layout for "T", "U" and "V". Nothing in this method makes it visible
        // again for other statuses after a refresh.
        if ("T".equals(orderStatus) || "U".equals(orderStatus) || "V".equals(orderStatus)) {
            llOrderDetailsCallPhone.setVisibility(View.GONE);
        }
        // Uses the server's status description as the status text for every branch. Only the
        // default branch hides the view, and nothing here sets it back to VISIBLE.
        tvOrderDetailOrderStatus.setText(orderDetailsBean.getOrderStatusDesc());
        // When the status is empty or null the switch is skipped. The defaults above then stay in
        // place, and both bottom rows keep whatever visibility they had.
        if (!StringUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                case "T":
                    // Lets the schedule offer flag pick between the two layouts. "1" gives two
                    // buttons, "取消报价" and "调整报价", and "0" gives the single "取消报价". Any other flag
                    // value leaves the defaults, with both detail buttons enabled.
                    if ("1".equals(orderDetailsBean.getScheduleDriverOfferFlag())) {
                        llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                        llBottomOrderDetailsOne.setVisibility(View.GONE);
                        tvOrderDetailsBottomLeft.setText("取消报价");
                        tvOrderDetailsBottomRight.setText("调整报价");

                        tvOrderDetailsBottomBig.setText("");
                        tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                        tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                        tvOrderDetailZhDetail.setEnabled(false);
                        tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                        tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                        tvOrderDetailXhDetail.setEnabled(false);
                        llOrderDetailsLooksTransportProtocol.setVisibility(View.GONE);
                        tvOrderDetailTitleRight.setVisibility(View.GONE);
                    } else if ("0".equals(orderDetailsBean.getScheduleDriverOfferFlag())) {
                        // Flag "0" offers only quote cancellation. Both detail buttons are greyed
                        // out, and the protocol link and title action are hidden.
                        llBottomOrderDetailsTwo.setVisibility(View.GONE);
                        llBottomOrderDetailsOne.setVisibility(View.VISIBLE);
                        tvOrderDetailsBottomLeft.setText("");
                        tvOrderDetailsBottomRight.setText("");
                        tvOrderDetailsBottomBig.setText("取消报价");

                        tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                        tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                        tvOrderDetailZhDetail.setEnabled(false);
                        tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                        tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                        tvOrderDetailXhDetail.setEnabled(false);
                        llOrderDetailsLooksTransportProtocol.setVisibility(View.GONE);
                        tvOrderDetailTitleRight.setVisibility(View.GONE);
                    }
                    break;
                case "U":
                    // Status "U" shows no bottom action and no title action. The detail buttons
                    // keep their enabled defaults.
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("");
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "V":
                    // Status "V" offers only "确认签约" and greys out both detail buttons. The
                    // protocol link stays visible from the defaults.
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.VISIBLE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("确认签约");

                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailZhDetail.setEnabled(false);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "1":
                case "2":
                    // Statuses "1" and "2" offer "撤销报价" and "修改报价" and hide the protocol link. The
                    // link's click handler also skips its request for these two statuses.
                    llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("撤销报价");
                    tvOrderDetailsBottomRight.setText("修改报价");
                    tvOrderDetailsBottomBig.setText("");

                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailZhDetail.setEnabled(false);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);

                    llOrderDetailsLooksTransportProtocol.setVisibility(View.GONE);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "3":
                case "4":
                    // Statuses "3" and "4" offer "确认签约", like "V". Later, in getOrderDetailsSuc,
                    // these statuses open the same route page as "1" and "2".
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.VISIBLE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("确认签约");

                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailZhDetail.setEnabled(false);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "5":
                    // Status "5" enables only the loading-detail button, since only loading
                    // confirmation is offered next to "联系货主".
                    llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("联系货主");
                    tvOrderDetailsBottomRight.setText("装货确认");
                    tvOrderDetailsBottomBig.setText("");

                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_btn_order_details_details));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#FFFFFF"));
                    tvOrderDetailZhDetail.setEnabled(true);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);

                    tvOrderDetailTitleRight.setVisibility(View.VISIBLE);
                    break;
                case "6":
                case "7":
                    // Statuses "6" and "7" decide the right button by comparing the loading counts
                    // as strings. With actual "1" and planned "2" it shows "装货确认". With "2" and
                    // "2" it shows "上传回单" when transportStatus is "3", and "卸货确认" otherwise.
                    llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    if (!orderDetailsInfoBean.getActualLoadNum().equals(orderDetailsInfoBean.getLoadNum())) {
                        tvOrderDetailsBottomLeft.setText("联系货主");
                        tvOrderDetailsBottomRight.setText("装货确认");
                    } else {

                        tvOrderDetailsBottomLeft.setText("联系货主");
                        tvOrderDetailsBottomRight.setText("卸货确认");
                        if ("3".equals(orderDetailsInfoBean.getTransportStatus())) {
                            tvOrderDetailsBottomRight.setText("上传回单");
                        } else {
                            tvOrderDetailsBottomRight.setText("卸货确认");
                        }
                    }
                    tvOrderDetailsBottomBig.setText("");

                    // The receipt row first appears from this stage on, and both detail buttons
                    // keep the enabled defaults.
                    rlOrderDetailsReceiptImg.setVisibility(View.VISIBLE);
                    tvOrderDetailTitleRight.setVisibility(View.VISIBLE);
                    break;
                case "8":
                    // Status "8" offers "联系货主" and "提醒结算" and keeps the title action visible.
                    // Statuses "9" and "10" below differ only in hiding it.
                    llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("联系货主");
                    tvOrderDetailsBottomRight.setText("提醒结算");
                    tvOrderDetailsBottomBig.setText("");
                    rlOrderDetailsReceiptImg.setVisibility(View.VISIBLE);
                    tvOrderDetailTitleRight.setVisibility(View.VISIBLE);
                    break;
                case "9":
                case "10":
                    llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("联系货主");
                    tvOrderDetailsBottomRight.setText("提醒结算");
                    tvOrderDetailsBottomBig.setText("");
                    rlOrderDetailsReceiptImg.setVisibility(View.VISIBLE);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "11":
                case "13":
                    // Statuses "11" and "13" offer "立即评价". Its handler still refuses when
                    // abnormalStatus is not "0".
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.VISIBLE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("立即评价");
                    rlOrderDetailsReceiptImg.setVisibility(View.VISIBLE);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "12":
                case "14":
                    // Statuses "12" and "14", like "R" below, show no action buttons. Only the
                    // receipt row becomes visible.
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("");

                    rlOrderDetailsReceiptImg.setVisibility(View.VISIBLE);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "R":
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("");
                    rlOrderDetailsReceiptImg.setVisibility(View.VISIBLE);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "H":
                    // Status "H" shows no actions, greys out both detail buttons and still shows
                    // the receipt row.
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("");
                    rlOrderDetailsReceiptImg.setVisibility(View.VISIBLE);
                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailZhDetail.setEnabled(false);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                case "I":
                    // Status "I" offers "取消确认", which fetches the cancel arguments, and "联系货主".
                    // The title action stays visible.
                    llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("取消确认");
                    tvOrderDetailsBottomRight.setText("联系货主");
                    tvOrderDetailsBottomBig.setText("");
                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailZhDetail.setEnabled(false);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);
                    tvOrderDetailTitleRight.setVisibility(View.VISIBLE);
                    break;
                case "J":
                    // Status "J" offers a single "联系货主" button, which the big-button handler turns
                    // into a dial intent.
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.VISIBLE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("联系货主");
                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailZhDetail.setEnabled(false);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);
                    tvOrderDetailTitleRight.setVisibility(View.VISIBLE);
                    break;
                case "Q":
                    // Status "Q" offers "取消", which asks for confirmation and then calls the
                    // fast-car cancel request, and "联系货主".
                    llBottomOrderDetailsTwo.setVisibility(View.VISIBLE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("取消");
                    tvOrderDetailsBottomRight.setText("联系货主");
                    tvOrderDetailsBottomBig.setText("");

                    tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailZhDetail.setEnabled(false);
                    tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                    tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                    tvOrderDetailXhDetail.setEnabled(false);
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
                default:
                    // An unlisted status hides the status text and every action. This hiding
                    // persists across later refreshes, because no branch restores it.
                    tvOrderDetailOrderStatus.setVisibility(View.GONE);
                    llBottomOrderDetailsTwo.setVisibility(View.GONE);
                    llBottomOrderDetailsOne.setVisibility(View.GONE);
                    tvOrderDetailsBottomLeft.setText("");
                    tvOrderDetailsBottomRight.setText("");
                    tvOrderDetailsBottomBig.setText("");
                    tvOrderDetailTitleRight.setVisibility(View.GONE);
                    break;
            }
        }
    }



    /**
     * Builds one contact row with the address, name and phone. The time and type arguments are
     * accepted but not used. With an empty phone the dial icon is INVISIBLE, so it keeps its space
     * and receives no clicks.
     */
    private View getContactView(String address, String time, int type, String name, String phone) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflates with no parent, so the row gets no layout parameters from a container. They are
        // set explicitly before returning, so the row fills the width.
        View contactView = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);
        TextView tvAddress = contactView.findViewById(R.id.tv_zh_address);
        TextView tvName = contactView.findViewById(R.id.tv_zh_name);
        TextView tvPhone = contactView.findViewById(R.id.tv_zh_phone);
        ImageView imgCall = contactView.findViewById(R.id.img_call);
        tvAddress.setText(address);
        tvName.setText(name);
        tvPhone.setText(phone);
        if (!StringUtils.isEmpty(phone)) {
            imgCall.setVisibility(View.VISIBLE);
        } else {
            imgCall.setVisibility(View.INVISIBLE);
        }
        // Dialing starts from a click on the dial icon.
        imgCall.setOnClickListener(view -> {
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
        });
        contactView.setLayoutParams(params);
        return contactView;
    }



    /**
     * Builds one address and time row whose labels depend on type: 0 for loading, 1 for unloading,
     * anything else for pickup. Only the loading type can show the order's bill, ship, seal,
     * voyage and box numbers.
     */
    private View getZhXhView(String address, String time, int type, OrderDetailsBean orderDetailsBean) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflates without a parent, like the contact row, so the match-parent width is applied
        // through the params set at the end.
        View contactView = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact_cy_new, null);


        TextView tvLabel = contactView.findViewById(R.id.tv_zh_label);
        TextView tvAddress = contactView.findViewById(R.id.tv_zh_address);
        TextView tvZhTimeLabel = contactView.findViewById(R.id.tv_zh_time_label);
        TextView tvZhTime = contactView.findViewById(R.id.tv_zh_time);
        tvAddress.setText(address);
        tvZhTime.setText(time);

        //提单号
        TextView tvZhTimeLabelTdhTitle = contactView.findViewById(R.id.tvZhTimeLabelTdhTitle);
        TextView tvZhTimeLabelTdhInfo = contactView.findViewById(R.id.tvZhTimeLabelTdhInfo);
        //封号
        TextView tvZhTimeLabelFhTitle = contactView.findViewById(R.id.tvZhTimeLabelFhTitle);
        TextView tvZhTimeLabelFhInfo = contactView.findViewById(R.id.tvZhTimeLabelFhInfo);
        //船名
        TextView tvZhTimeLabelCmTitle = contactView.findViewById(R.id.tvZhTimeLabelCmTitle);
        TextView tvZhTimeLabelCmInfo = contactView.findViewById(R.id.tvZhTimeLabelCmInfo);
        //船次
        TextView tvZhTimeLabelCcTitle = contactView.findViewById(R.id.tvZhTimeLabelCcTitle);
        TextView tvZhTimeLabelCcInfo = contactView.findViewById(R.id.tvZhTimeLabelCcInfo);
        //箱号
        TextView tvZhTimeLabelXhTitle = contactView.findViewById(R.id.tvZhTimeLabelXhTitle);
        TextView tvZhTimeLabelXhInfo = contactView.findViewById(R.id.tvZhTimeLabelXhInfo);

        // The whole bean is passed in, so every loading row of a multi-point order shows the same
        // order-level bill and ship values.
        if (type == 0) {
            tvLabel.setText("装货地址：");
            tvZhTimeLabel.setText("装货时间：");

            //提单号
            if(!StringUtils.isEmpty(orderDetailsBean.getBillLoadingNo())){
                // Each optional pair is made visible only when its value is non-empty. Otherwise
                // the pair stays at the visibility the layout gives it.
                tvZhTimeLabelTdhTitle.setVisibility(View.VISIBLE);
                tvZhTimeLabelTdhInfo.setVisibility(View.VISIBLE);
                tvZhTimeLabelTdhInfo.setText(orderDetailsBean.getBillLoadingNo());
            }

            //船名
            if(!StringUtils.isEmpty(orderDetailsBean.getShipsName())){
                tvZhTimeLabelCmTitle.setVisibility(View.VISIBLE);
                tvZhTimeLabelCmInfo.setVisibility(View.VISIBLE);
                tvZhTimeLabelCmInfo.setText(orderDetailsBean.getShipsName());
            }

            //封号
            if(!StringUtils.isEmpty(orderDetailsBean.getSealNumber())){
                tvZhTimeLabelFhTitle.setVisibility(View.VISIBLE);
                tvZhTimeLabelFhInfo.setVisibility(View.VISIBLE);
                tvZhTimeLabelFhInfo.setText(orderDetailsBean.getSealNumber());
            }

            //船次
            if(!StringUtils.isEmpty(orderDetailsBean.getShipsOrder())){
                tvZhTimeLabelCcTitle.setVisibility(View.VISIBLE);
                tvZhTimeLabelCcInfo.setVisibility(View.VISIBLE);
                tvZhTimeLabelCcInfo.setText(orderDetailsBean.getShipsOrder());
            }

            //箱号
            if(!StringUtils.isEmpty(orderDetailsBean.getBoxNo())){
                tvZhTimeLabelXhTitle.setVisibility(View.VISIBLE);
                tvZhTimeLabelXhInfo.setVisibility(View.VISIBLE);
                tvZhTimeLabelXhInfo.setText(orderDetailsBean.getBoxNo());
            }

        } else if (type == 1) {
            // Unloading rows hide the bill, seal, ship-name and voyage pairs. The box-number pair
            // keeps the layout's visibility in this branch.
            tvLabel.setText("卸货地址：");
            tvZhTimeLabel.setText("卸货时间：");
            //提单号
            tvZhTimeLabelTdhTitle.setVisibility(View.GONE);
            tvZhTimeLabelTdhInfo.setVisibility(View.GONE);
            //封号
            tvZhTimeLabelFhTitle.setVisibility(View.GONE);
            tvZhTimeLabelFhInfo.setVisibility(View.GONE);
            //船名
            tvZhTimeLabelCmTitle.setVisibility(View.GONE);
            tvZhTimeLabelCmInfo.setVisibility(View.GONE);
            //船次
            tvZhTimeLabelCcTitle.setVisibility(View.GONE);
            tvZhTimeLabelCcInfo.setVisibility(View.GONE);
        } else {
            // Any other type hides all five optional pairs and labels the row as a pickup.
            tvLabel.setText("提货地址：");
            tvZhTimeLabel.setText("提货时间：");
            //提单号
            tvZhTimeLabelTdhTitle.setVisibility(View.GONE);
            tvZhTimeLabelTdhInfo.setVisibility(View.GONE);
            //封号
            tvZhTimeLabelFhTitle.setVisibility(View.GONE);
            tvZhTimeLabelFhInfo.setVisibility(View.GONE);
            //船名
            tvZhTimeLabelCmTitle.setVisibility(View.GONE);
            tvZhTimeLabelCmInfo.setVisibility(View.GONE);
            //船次
            tvZhTimeLabelCcTitle.setVisibility(View.GONE);
            tvZhTimeLabelCcInfo.setVisibility(View.GONE);
            //箱号
            tvZhTimeLabelXhTitle.setVisibility(View.GONE);
            tvZhTimeLabelXhInfo.setVisibility(View.GONE);
        }
        contactView.setLayoutParams(params);
        return contactView;
    }



    @Override
    public void showLoading(String detail) {
        // Called by the presenter around its requests to show and hide the base class progress
        // dialog.
        startProgressDialog(detail);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOrderListSuc(OrderListInfoBean bean) {

    }

    @Override
    public void getOrderListFail(String error) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean bean) {

    }

    @Override
    public void getOrderListStatusNumFail(String error) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean bean) {
        // Stores the bean before setLabelView runs, because its "6"/"7" branch reads the field
        // rather than the parameter.
        orderDetailsInfoBean = bean;
        // The order of steps matters. Labels from setLabelView come first, then plain fields,
        // rebuilt containers and fresh listeners, and the abnormal-status block last so it can
        // override the status layout.
        setLabelView(bean, bean.getOrderStatus());
        tvOrderDetailWaybillNo.setText(bean.getWaybillNo());
        tvOrderDetailCreateTime.setText(bean.getCreateTime());
        tvOrderDetailOrderNo.setText(bean.getOrderNo());

        tvOrderDetailsCarNum.setText(bean.getDriverCarNo());

        tvOrderDetailLoadUnloadNum.setText(bean.getLoadUnloadNum());

        tvOrderDetailLoadingType.setText(bean.getLoadingType());
        tvOrderDetailExpectedPrice.setText(bean.getExpectedPriceDesc());

        // Shows the loading progress as actual over planned. For example, actual "1" and planned
        // "2" give "装货详情(1/2)", and the unloading button gets the same format.
        tvOrderDetailZhDetail.setText("装货详情(" + bean.getActualLoadNum() + "/" + bean.getLoadNum() + ")");

        tvOrderDetailXhDetail.setText("卸货详情(" + bean.getActualUnloadNum() + "/" + bean.getUnloadNum() + ")");

        // Loads the consignor avatar with Glide through GlideLoaderUtil, falling back to the
        // default head icon for both placeholder and error.
        GlideLoaderUtil.showImgWithIcon(OrderDetailActivity.this, bean.getConsignorAvatar(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, ivOrderDetailsConsignorAvatar);

        // Shows the member badge only for consignor type "1". INVISIBLE rather than GONE keeps the
        // name from shifting.
        if ("1".equals(bean.getConsignorType())) {
            ivShipmentsHeadMember.setVisibility(View.VISIBLE);
        } else {
            ivShipmentsHeadMember.setVisibility(View.INVISIBLE);
        }

        tvOrderDetailsConsignorName.setText(bean.getConsignorName());
        tvOrderDetailsConsignorPhone.setText(bean.getConsignorPhone());

        // Clears the old rows first. Each refresh adds fresh rows, so without this the address
        // list would double on every refetch.
        llOrderDetailFhContainer.removeAllViews();
        for (OrderDetailsBean.SenderInfosBean info : bean.getSenderInfos()) {
            // Passes type 0 so the row gets loading labels. The receiver loop below passes type 1.
            llOrderDetailFhContainer.addView(getZhXhView(info.getSenderAddress(), info.getPlanLoadTime(), 0, bean));
        }


        llOrderDetailXhContainer.removeAllViews();
        for (OrderDetailsBean.ReceiverInfosBean info : bean.getReceiverInfos()) {
            llOrderDetailXhContainer.addView(getZhXhView(info.getReceiverAddress(), info.getPlanUnloadTime(), 1, bean));
        }


        // Falls back to fixed placeholder text when the requirement or the remark is empty.
        if (!StringUtils.isEmpty(bean.getRequireRemark())) {
            tvOrderDetailsRequst.setText(bean.getRequireRemark());
        } else {
            tvOrderDetailsRequst.setText("暂无要求");
        }

        if (!StringUtils.isEmpty(bean.getRemark())) {
            tvOrderDetailsNote.setText(bean.getRemark());
        } else {
            tvOrderDetailsNote.setText("暂无备注");
        }

        // These listeners are set again on every refresh and capture the newest bean, so a click
        // always uses the latest response.
        rlOrderDetailContactMan.setOnClickListener(view -> {
            initThAndShManInfo(bean);
        });

        rlOrderDetailGoods.setOnClickListener(view -> {
            // Consignor type "0" gets the short name-and-weight popup. Every other type, including
            // null, gets the itemised cargo list.
            if ("0".equals(bean.getConsignorType())) {
                initPtOrderGoodsInfoPop(bean);
            } else {
                initGoodsParticularsPop(bean);
            }

        });

        rlOrderDetailMoney.setOnClickListener(view -> {
            // Shows the money breakdown from three server strings, which are displayed as they
            // arrive without any arithmetic.
            initOrderDetailMoneyPop(
                    bean.getExpectedPriceDesc(),
                    bean.getActualAmount(),
                    bean.getGasCardAmount());
        });

        llOrderDetailFhContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //跳转路线查看页面
                if ("1".equals(bean.getOrderStatus())
                        || "2".equals(bean.getOrderStatus())
                        || "3".equals(bean.getOrderStatus())
                        || "4".equals(bean.getOrderStatus())) {
                    // Statuses "1" to "4" open the route page with an empty diverId. Statuses "5",
                    // "6"–"10" and "11"–"14" each open their own page with the current user id as
                    // diverId, and anything else falls back to the first page.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getOrderId());
                    bundle.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bundle);

                } else if ("5".equals(bean.getOrderStatus())) {
                    Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(intent);

                } else if ("6".equals(bean.getOrderStatus())
                        || "7".equals(bean.getOrderStatus())
                        || "8".equals(bean.getOrderStatus())
                        || "9".equals(bean.getOrderStatus())
                        || "10".equals(bean.getOrderStatus())) {
                    Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(intent);


                } else if ("11".equals(bean.getOrderStatus())
                        || "13".equals(bean.getOrderStatus())
                        || "12".equals(bean.getOrderStatus())
                        || "14".equals(bean.getOrderStatus())) {
                    Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getOrderId());
                    bundle.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bundle);
                }
                // Logs the "LooksMap" analytics event with an empty userId on every route-page
                // click, whichever page was opened.
                Map<String, Object> params = new HashMap<>();
                params.put("userId", "");
                MobclickAgent.onEventObject(OrderDetailActivity.this, "LooksMap", params);
            }
        });
        llOrderDetailXhContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //跳转路线查看页面
                if ("1".equals(bean.getOrderStatus())
                        || "2".equals(bean.getOrderStatus())
                        || "3".equals(bean.getOrderStatus())
                        || "4".equals(bean.getOrderStatus())) {
                    // The unloading container uses the same status-to-page mapping as the loading
                    // container, so any change to one should be made in both.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getOrderId());
                    bundle.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bundle);
                } else if ("5".equals(bean.getOrderStatus())) {
                    Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(intent);
                } else if ("6".equals(bean.getOrderStatus())
                        || "7".equals(bean.getOrderStatus())
                        || "8".equals(bean.getOrderStatus())
                        || "9".equals(bean.getOrderStatus())
                        || "10".equals(bean.getOrderStatus())) {
                    Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(intent);
                } else if ("11".equals(bean.getOrderStatus())
                        || "13".equals(bean.getOrderStatus())
                        || "12".equals(bean.getOrderStatus())
                        || "14".equals(bean.getOrderStatus())) {
                    Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getOrderId());
                    bundle.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bundle);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("userId", "");
                MobclickAgent.onEventObject(OrderDetailActivity.this, "LooksMap", params);
            }
        });


        // Only "0" shows "暂无". Empty, null and every other value show "查看详情".
        if (!StringUtils.isEmpty(bean.getDataUploadStatus()) && "0".equals(bean.getDataUploadStatus())) {
            tvOrderDetailsHzInfoStatus.setText("暂无");
        } else {
            tvOrderDetailsHzInfoStatus.setText("查看详情");
        }
        ivOrderDetailsConsignorAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(OrderDetailActivity.this, HomeOwnerDetailsActivity.class);
                // Passes isCall "false" to the owner page for "T", "U" and "V", matching the
                // hidden call layout for those statuses. Other statuses send no isCall extra.
                intent.putExtra("consignorId", bean.getConsignorId());
                if ("T".equals(bean.getOrderStatus()) || "U".equals(bean.getOrderStatus()) || "V".equals(bean.getOrderStatus())) {
                    intent.putExtra("isCall", "false");
                }
                ActivityUtils.startActivity(intent);
            }
        });

        // Runs after setLabelView and overrides it. An empty abnormalStatus hides the title
        // action. "0" labels it "异常反馈" but leaves its visibility as setLabelView chose. Any other
        // value marks the order as abnormal.
        if (!StringUtils.isEmpty(bean.getAbnormalStatus())) {
            if (!"0".equals(bean.getAbnormalStatus())) {
                tvOrderDetailTitleRight.setVisibility(View.GONE);
                // Clears the text so the abnormal badge image, set as the background, is not
                // covered by the status description.
                tvOrderDetailOrderStatus.setText("");
                tvOrderDetailOrderStatus.setBackgroundResource(R.mipmap.order_badge_yc);
                tvOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                tvOrderDetailZhDetail.setTextColor(Color.parseColor("#B9BABA"));
                tvOrderDetailZhDetail.setEnabled(false);
                tvOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.bg_order_details_zh_xh_nomal));
                tvOrderDetailXhDetail.setTextColor(Color.parseColor("#B9BABA"));
                tvOrderDetailXhDetail.setEnabled(false);
                // Hides both bottom rows for any abnormal order. Only status "R" gets the single
                // "异常详情" button back, and every other status gets "异常处理" in the title instead.
                llBottomOrderDetailsTwo.setVisibility(View.GONE);
                llBottomOrderDetailsOne.setVisibility(View.GONE);
                if (!"R".equals(bean.getOrderStatus())) {
                    tvOrderDetailTitleRight.setVisibility(View.VISIBLE);
                    tvOrderDetailTitleRight.setText("异常处理");
                } else {
                    llBottomOrderDetailsOne.setVisibility(View.VISIBLE);
                    tvOrderDetailsBottomBig.setText("异常详情");
                }
            } else {
                tvOrderDetailTitleRight.setText("异常反馈");
                // Restores the normal status background, because an earlier refresh of an abnormal
                // order may have replaced it with the badge.
                tvOrderDetailOrderStatus.setBackgroundResource(R.drawable.bg_order_details_status);
            }
        } else {
            tvOrderDetailTitleRight.setVisibility(View.GONE);
        }

        // Opens the loading list for this order. The listener is always attached, but a disabled
        // button never fires it.
        tvOrderDetailZhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                Intent intent = new Intent(OrderDetailActivity.this, OrderInstallGoodsListActivity.class);
                intent.putExtra("orderId", bean.getOrderId());
                startActivity(intent);
            }
        });

        tvOrderDetailXhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                Intent intent = new Intent(OrderDetailActivity.this, OrderUnloadingGoodsListActivity.class);
                intent.putExtra("orderId", bean.getOrderId());
                startActivity(intent);

            }
        });

        // Reads the phone from the stored bean at click time. An empty phone makes the click do
        // nothing, without a toast.
        llOrderDetailsCallPhone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!StringUtils.isEmpty(orderDetailsInfoBean.getConsignorPhone())) {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + orderDetailsInfoBean.getConsignorPhone())));
                }
            }
        });


        // Opens the file-upload page using the intent's orderId, not the bean's.
        rlOrderDetailHzInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(OrderDetailActivity.this, OrderDetailsSelectUploadUpdateFileActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);

            }
        });

        tvOrderDetailsLooksYsXy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Skips the request for statuses "1" and "2", where setLabelView also hides the
                // link. The contract URL arrives in getConfirmAgreementDriverContractUrlSuc and
                // opens in a web page.
                if (!"1".equals(bean.getOrderStatus())&&!"2".equals(bean.getOrderStatus())){
                    mPresenter.getConfirmAgreementDriverContractUrlDate(mUserLoginBiz.readUserInfo().getUserId(), orderId);
                }
            }
        });


        tvOrderDetailsBottomLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Both quote-withdrawal texts first ask for confirmation in a popup. "取消报价" calls
                // the driver-offer repeal and "撤销报价" calls the undo-quote request, and both
                // successes close this page.
                if ("取消报价".equals(tvOrderDetailsBottomLeft.getText().toString())) {
                    PopWindowUtil.getInstance().showPopupWindow(mContext, "您好，请确认是否取消报价", new PopWindowUtil.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            initDriverOfferRepealInterFace(bean.getOrderId());
                        }
                    });

                }
                if ("撤销报价".equals(tvOrderDetailsBottomLeft.getText().toString())) {
                    PopWindowUtil.getInstance().showPopupWindow(mContext, "您好，请确认是否撤销报价", new PopWindowUtil.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            initUndoQuoteInterFace(bean.getOrderId());
                        }
                    });
                } else if ("联系货主".equals(tvOrderDetailsBottomLeft.getText().toString())) {
                    // Dials the consignor's number if there is one, and otherwise shows "暂无号码".
                    // The right button's "提醒结算" and "联系货主" and the big button's "联系货主" behave the
                    // same way.
                    if (!StringUtils.isEmpty(bean.getConsignorPhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getConsignorPhone()));
                        mContext.startActivity(intent);
                    } else {
                        showToast("暂无号码");
                    }

                } else if ("取消确认".equals(tvOrderDetailsBottomLeft.getText().toString())) {
                    // Does not cancel at once. It fetches the cancel arguments, and
                    // getCancelOrderArgsSuc shows the reason and compensation popup where the user
                    // agrees or objects.
                    initGetCancelOrderArgs(orderId);
                } else if ("取消".equals(tvOrderDetailsBottomLeft.getText().toString())) {
                    // Shows a two-button confirmation. Only "确认取消" sends the fast-car cancel
                    // request, and both buttons close the popup themselves.
                    PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(OrderDetailActivity.this, "友情提示", "点击取消后，此订单将会释放，定金原路返回到你的付款账户！！！", "L", "放弃取消", "#9E9E9E", "确认取消", "#18C349", 2, 14, new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                        @Override
                        public void countersign(PopupWindow window) {
                            mPresenter.getFastCarCancelOrderDate(bean.getOrderId(), mUserLoginBiz.readUserInfo().getUserId());
                            window.dismiss();
                        }

                        @Override
                        public void cancelersign(PopupWindow window) {
                            window.dismiss();
                        }
                    });

                }
            }
        });
        tvOrderDetailsBottomRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("调整报价".equals(tvOrderDetailsBottomRight.getText().toString())) {
                    // "调整报价" marks the popup as "调度订单", which later sends the driver-offer update
                    // instead of the ordinary quote update.
                    initUpdateQuotePop(bean, bean.getOrderId(), bean.getExpectedPrice(), bean.getGasCardAmount(), bean.getMarginAmount(), "调度订单");
                } else if ("修改报价".equals(tvOrderDetailsBottomRight.getText().toString())) {
                    // With no assigned driver the order counts as "订单". Otherwise it is "指派订单",
                    // for which the popup makes the price field non-focusable so only oil and
                    // margin can be edited.
                    if (StringUtils.isEmpty(bean.getAssignDriverId())) {
                        initUpdateQuotePop(bean, bean.getOrderId(), bean.getExpectedPrice(), bean.getGasCardAmount(), bean.getMarginAmount(), "订单");
                    } else {
                        initUpdateQuotePop(bean, bean.getOrderId(), bean.getExpectedPrice(), bean.getGasCardAmount(), bean.getMarginAmount(), "指派订单");
                    }

                } else if ("装货确认".equals(tvOrderDetailsBottomRight.getText().toString())) {
                    //判断装货点数量
                    if (!StringUtils.isEmpty(bean.getLoadNum())) {
                        // A single loading point skips the list and fetches it directly, so
                        // getGetInstallGoodsListSuc can open the upload page for that point. An
                        // empty count or a count such as "3" opens the list page instead.
                        if (!"1".equals(bean.getLoadNum())) { //装货点数量是 1个就不进入列表页面直接提交上传列表接口
                            Intent intent = new Intent(OrderDetailActivity.this, OrderInstallGoodsListActivity.class);
                            intent.putExtra("orderId", bean.getOrderId());
                            startActivity(intent);
                        } else {
                            mPresenter.getGetInstallGoodsListDate(bean.getOrderId());
                        }
                    } else {
                        Intent intent = new Intent(OrderDetailActivity.this, OrderInstallGoodsListActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        startActivity(intent);
                    }
                    // Logs "ShipmentSure" with the user id on every loading-confirm click,
                    // whichever path was taken.
                    Map<String, Object> params = new HashMap<>();
                    params.put("userId", mUserLoginBiz.readUserInfo().getUserId());
                    MobclickAgent.onEventObject(OrderDetailActivity.this, "ShipmentSure", params);
                } else if ("卸货确认".equals(tvOrderDetailsBottomRight.getText().toString())) {
                    //判断卸货数量
                    if (!"1".equals(bean.getUnloadNum())) { //卸货点数量是 1个就不进入列表页面直接提交上传列表接口
                        // Any unload count other than "1", including null, opens the unloading
                        // list. Exactly "1" records the button text and fetches the list so that
                        // the callback opens the image upload page.
                        Intent intent = new Intent(OrderDetailActivity.this, OrderUnloadingGoodsListActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        startActivity(intent);
                    } else {
                        clickBtnText = "卸货确认";
                        mPresenter.getGetUnloadingGoodsListDate(bean.getOrderId());
                    }

                } else if ("上传回单".equals(tvOrderDetailsBottomRight.getText().toString())) {
                    //判断卸货数量
                    if (!"1".equals(bean.getUnloadNum())) { //卸货点数量是 1个就不进入列表页面直接提交上传列表接口
                        // Uses the same single-point shortcut as unloading confirmation, but
                        // records "上传回单" so the callback opens the receipt upload page instead.
                        Intent intent = new Intent(OrderDetailActivity.this, OrderUnloadingGoodsListActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        startActivity(intent);
                    } else {
                        clickBtnText = "上传回单";
                        mPresenter.getGetUnloadingGoodsListDate(bean.getOrderId());
                    }

                } else if ("提醒结算".equals(tvOrderDetailsBottomRight.getText().toString())) {
                    // "提醒结算" does not call the server. It only dials the consignor, like "联系货主".
                    if (!StringUtils.isEmpty(bean.getConsignorPhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getConsignorPhone()));
                        mContext.startActivity(intent);
                    } else {
                        showToast("暂无号码");
                    }
                } else if ("联系货主".equals(tvOrderDetailsBottomRight.getText().toString())) {
                    if (!StringUtils.isEmpty(bean.getConsignorPhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getConsignorPhone()));
                        mContext.startActivity(intent);
                    } else {
                        showToast("暂无号码");
                    }
                }
            }
        });

        tvOrderDetailsBottomBig.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Acts on the displayed text. setLabelView sets "取消报价", "立即评价", "确认签约" and "联系货主",
                // and the abnormal block sets "异常详情". Any other text is ignored.
                switch (tvOrderDetailsBottomBig.getText().toString()) {
                    case "取消报价":
                        PopWindowUtil.getInstance().showPopupWindow(mContext, "您好，请确认是否取消报价",
                                new PopWindowUtil.OnCountersignListener() {
                                    @Override
                                    public void countersign() {
                                        initDriverOfferRepealInterFace(bean.getOrderId());
                                    }
                                });

                        break;
                    case "立即评价": {
                        // Refuses while abnormalStatus is anything but "0", which includes null
                        // and empty, and shows a toast instead of opening the evaluation page.
                        if (!"0".equals(bean.getAbnormalStatus())) {
                            ToastUtils.showToast("当前订单处于异常情况，暂无法操作");
                            return;
                        }
                        // Sends the consignor's avatar, name and id under driver-named extras,
                        // together with both addresses and the consignor type.
                        Intent intent = new Intent(mContext, OrderEvaluationActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        intent.putExtra("senderAddr", bean.getSenderAddr());
                        intent.putExtra("receiverAddr", bean.getReceiverAddr());
                        intent.putExtra("driverAvatar", bean.getConsignorAvatar());
                        intent.putExtra("driverName", bean.getConsignorName());
                        intent.putExtra("toUserId", bean.getConsignorId());
                        intent.putExtra("consignorType", bean.getConsignorType());
                        startActivity(intent);
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", mUserLoginBiz.readUserInfo().getUserId());
                        MobclickAgent.onEventObject(OrderDetailActivity.this, "GoEvaluation", params);
                        break;
                    }
                    case "确认签约":
                        //委托订单或钱包已认证时直接签约
                        if ("1".equals(bean.getConsignorType()) || "1".equals(mUserLoginBiz.readUserInfo().getWalletStatus())) {
                            // Allows signing directly when the consignor type is "1" or the stored
                            // walletStatus is "1". That flag may have just been refreshed by
                            // initUserStatusInterFace, or may still hold an older value if that
                            // reply has not arrived.
                            View orderTrue = View.inflate(mContext, R.layout.order_pop_sure_qy_true, null);
                            PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(OrderDetailActivity.this, orderTrue);
                            TextView tv_phone = orderTrue.findViewById(R.id.pop_tv_message);
                            tv_phone.setText("货主已向您发起运输协议，请尽快确认！在您点击【确认签约】并支付保证金后，本协议生效！");
                            TextView tv_ok = orderTrue.findViewById(R.id.pop_tv_ok);
                            tv_ok.setOnClickListener(v1 -> {
                                popupWindow.dismiss();
                                // Opens the agreement page with text 0 and intentType "1002" only
                                // after the popup's OK. Dismissing the popup in any other way
                                // starts nothing.
                                Intent intent = new Intent(OrderDetailActivity.this, ConfirmAgreementActivity.class);
                                intent.putExtra("text", 0);
                                intent.putExtra("orderId", bean.getOrderId());
                                intent.putExtra("intentType", "1002");
                                startActivity(intent);

                                Map<String, Object> params = new HashMap<>();
                                params.put("userId", mUserLoginBiz.readUserInfo().getUserId());
                                MobclickAgent.onEventObject(OrderDetailActivity.this, "SureSigning", params);
                            });

                        } else {
                            // Without wallet verification, it offers a jump to the real-name
                            // verification page instead of signing.
                            View noCertView = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                            PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(OrderDetailActivity.this, noCertView);
                            TextView tvMessage = noCertView.findViewById(R.id.pop_tv_message);
                            tvMessage.setText("请先完成钱包账户认证");
                            TextView tv_cancle = noCertView.findViewById(R.id.pop_tv_cancle);
                            TextView tv_ok = noCertView.findViewById(R.id.pop_tv_ok);
                            tv_cancle.setOnClickListener(v -> window.dismiss());
                            tv_ok.setOnClickListener(v -> {
                                window.dismiss();
                                ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                            });
                        }

                        break;
                    case "异常详情":
                        Intent intent2 = new Intent(mContext, OrderNewExceptionDetailsActivity.class);
                        intent2.putExtra("orderId", "" + orderId);
                        // Uses request code 1000, the same code the title-action cases use for the
                        // exception pages.
                        startActivityForResult(intent2, 1000);
                        break;
                    case "联系货主":
                        if (!StringUtils.isEmpty(bean.getConsignorPhone())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getConsignorPhone()));
                            mContext.startActivity(intent);
                        } else {
                            showToast("暂无号码");
                        }
                        break;
                }
            }
        });

        tvOrderDetailTitleRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Dispatches on the title text. setLabelView never sets this text, so it holds
                // the layout's value or "异常处理"/"异常反馈" written by the abnormal-status block. All
                // three cases use request code 1000.
                switch (tvOrderDetailTitleRight.getText().toString()) {
                    // Logs the "Exception" analytics event only when feedback is opened, not for
                    // handling or details.
                    case "异常反馈": {
                        Intent intent = new Intent(mContext, OrderNewExceptionFeedBackActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        startActivityForResult(intent, 1000);

                        //友盟
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", mUserLoginBiz.readUserInfo().getUserId());
                        MobclickAgent.onEventObject(OrderDetailActivity.this, "Exception", params);
                        break;
                    }
                    case "异常处理": {
                        Intent intent2 = new Intent(mContext, OrderNewExceptionFeedBackDisposeActivity.class);
                        intent2.putExtra("orderId", bean.getOrderId());
                        startActivityForResult(intent2, 1000);
                        break;
                    }
                    case "异常详情": {
                        Intent intent2 = new Intent(mContext, OrderNewExceptionDetailsActivity.class);
                        intent2.putExtra("orderId", bean.getOrderId());
                        startActivityForResult(intent2, 1000);
                        break;
                    }
                }
            }
        });

    }


    public void initOrderDetailMoneyPop(String expectedPrice, String actualAmount, String gasCardAmount) {
        // Builds a bottom popup that is shown straight away. Outside touches do not dismiss it, so
        // the back view is the only way to close it.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_money, null);

        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        TextView tvTitle = view.findViewById(R.id.tv_zongfeiyong);
        // Shows the price description as the title, then wraps the freight and gas-card amounts as
        // "¥" plus the value plus "元". For example, "1200.00" becomes "¥1200.00元".
        tvTitle.setText(expectedPrice);

        TextView tvYunfei = view.findViewById(R.id.tv_yunfei);
        tvYunfei.setText("¥" + actualAmount + "元");

        TextView tv_youka = view.findViewById(R.id.tv_youka);
        tv_youka.setText("¥" + gasCardAmount + "元");

        View tv_back = view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }

    @Override
    public void getOrderDetailsFail(String error) {
        // Shows a failed detail request only as a toast, so the page keeps whatever the previous
        // successful response drew.
        showToast(error);
    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean bean) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String error) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean bean) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String error) {

    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean bean) {
        // Only the single-loading-point shortcut reaches this. It opens the upload page for the
        // first loading point, and an empty list opens nothing.
        if (bean.getLoadingInfos().size() > 0) {
            Intent intent = new Intent(OrderDetailActivity.this, OrderInstallGoodsConfirmUploadImgActivity.class);
            intent.putExtra("loadingInfoId", bean.getLoadingInfos().get(0).getLoadingInfoId());
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void getGetInstallGoodsListFail(String error) {
        showToast(error);
    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getInstallGoodsConfirmFail(String error) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean bean) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String error) {

    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean bean) {
        // Uses clickBtnText to choose between the unloading image upload and the receipt upload
        // for the first point. An empty list or an empty clickBtnText opens nothing.
        if (bean.getUnloadingInfos().size() > 0) {
            if (!StringUtils.isEmpty(clickBtnText)) {
                if ("卸货确认".equals(clickBtnText)) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderUnloadingGoodsConfirmUploadImgActivity.class);
                    intent.putExtra("unloadingInfoId", bean.getUnloadingInfos().get(0).getUnloadingInfoId());
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else if ("上传回单".equals(clickBtnText)) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderUnloadingGoodsConfirmUploadReceiptActivity.class);
                    intent.putExtra("unloadingInfoId", bean.getUnloadingInfos().get(0).getUnloadingInfoId());
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void getGetUnloadingGoodsListFail(String error) {
        showToast(error);
    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String error) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean bean) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String error) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String error) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean bean) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String error) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean) {
        // Opens the transport agreement in the shared web page, titled "查看运输协议", with the URL the
        // server returned.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class)
                .putExtra("title", "查看运输协议")
                .putExtra("url", bean.getUrl()));
    }


    @Override
    public void getConfirmAgreementDriverContractUrlFail(String error) {
        showToast(error);
    }

    @Override
    public void getUndoQuoteSuc(String bean) {
        // After an undo, it shows the server message, posts code 13 and closes the page with the
        // exit animation. Code 13 is not in this activity's refresh list.
        showToast(bean);
        EventBus.getDefault().post(new LoginEventBean((byte) 13));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getUndoQuoteFail(String error) {
        showToast(error);
    }

    @Override
    public void getDriverOfferRepealSuc(String bean) {
        // A repealed driver offer ends the same way as an undo: toast, code 13, and the page
        // closes.
        showToast(bean);
        EventBus.getDefault().post(new LoginEventBean((byte) 13));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getDriverOfferRepealFail(String error) {
        showToast(error);
    }


    private void initDriverOfferRepealInterFace(String orderId) {
        // Passes the user id first and the order id second, which is the reverse of the detail
        // request's order.
        mPresenter.getDriverOfferRepealDate(mUserLoginBiz.readUserInfo().getUserId(), orderId);
    }

    private void initUndoQuoteInterFace(String orderId) {

        // Uses the same user-first argument order for the undo request.
        mPresenter.getUndoQuoteDate(mUserLoginBiz.readUserInfo().getUserId(), orderId);
    }

    @Override
    public void getUpdateQuoteSuc(String bean) {
        // Closes the quote popup if one was opened. window is shared with initUpdateQuotePop and
        // points to the most recently opened popup.
        if (window!=null){
            window.dismiss();
        }
        showToast(bean);
        // Posts code 14 and then refetches directly, so the page shows the new price. Code 14 is
        // also in this activity's refresh list.
        EventBus.getDefault().post(new LoginEventBean((byte) 14));
        initOrderDetailsInterFace();
    }

    @Override
    public void getUpdateQuoteFail(String error) {
        // A failed update still closes the popup, so retrying means opening the popup again from
        // the bottom button.
        if (window!=null){
            window.dismiss();
        }
        showToast(error);
    }

    @Override
    public void getDriverOfferUpdateSuc(String bean) {
        // A driver-offer update, used for "调度订单", ends the same way as a quote update: the popup
        // closes, code 14 is posted and the details are refetched.
        if (window!=null){
            window.dismiss();
        }

        showToast(bean);
        EventBus.getDefault().post(new LoginEventBean((byte) 14));
        initOrderDetailsInterFace();
    }

    @Override
    public void getDriverOfferUpdateFail(String error) {
        if (window!=null){
            window.dismiss();
        }
        showToast(error);
    }

    @Override
    public void getQueryNeedUploadSuccess(String bean) {

    }

    @Override
    public void getQueryNeedUploadFail(String error) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean data) {
        // The cancel arguments go straight into the bottom popup, whose buttons then send the
        // agree or compensation request.
        initCancelOrderPop(data);
    }

    @Override
    public void getCancelOrderArgsFail(String error) {
        showToast(error);
    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean data) {
        // Refetches and posts code 20, which this activity's own handler also treats as a refresh.
        initOrderDetailsInterFace();
        EventBus.getDefault().post(new LoginEventBean((byte) 20));
    }

    @Override
    public void getCancelCompensationFail(String error) {
        showToast(error);
    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean data) {

        // Refetches and posts code 21, which is also in the refresh list.
        initOrderDetailsInterFace();
        EventBus.getDefault().post(new LoginEventBean((byte) 21));
    }

    @Override
    public void getCancelAgreeFail(String error) {
        showToast(error);
    }

    @Override
    public void getFastCarCancelOrderSuc(String bean) {
        // Shows the server message only when it is non-empty, then posts code 33 and closes the
        // page.
        if (!StringUtils.isEmpty(bean)) {
            ToastUtils.showToast(bean);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 33));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getFastCarCancelOrderFail(String error) {
        showToast(error);
    }

    @Override
    public void getWatchFaillDriverOfferSuc(String bean) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String error) {

    }

    //取消订单初始化
    private void initGetCancelOrderArgs(String orderId) {
        // Arguments go as order id first, then user id. The reply arrives in getCancelOrderArgsSuc
        // or getCancelOrderArgsFail.
        mPresenter.getCancelOrderArgsDate(orderId, mUserLoginBiz.readUserInfo().getUserId());
    }

    private void initCancelOrderPop(CancelOrderArgsBean data) {
        // Shows the server's cancel reason and compensation text. "Any objection" sends the
        // compensation request and "true" sends the agree request, each for the intent's orderId,
        // and each closes the popup right after sending.
        View view = View.inflate(mContext, R.layout.order_pop_cancel_order_true, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(OrderDetailActivity.this, view);
        TextView tv_any_objection = view.findViewById(R.id.tv_pop_cancel_order_any_objection);
        TextView tv_true = view.findViewById(R.id.tv_pop_cancel_order_true);
        TextView tv_cancel_why = view.findViewById(R.id.tv_pop_cancel_order_cancel_why);
        TextView tv_cancel_compensation_way = view.findViewById(R.id.tv_pop_cancel_order_cancel_compensation_way);
        tv_cancel_why.setText(data.getCancelReason());
        tv_cancel_compensation_way.setText(data.getCancelCompensation());
        tv_any_objection.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mPresenter.getCancelCompensationDate(orderId);
                popupWindow.dismiss();
            }
        });
        tv_true.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mPresenter.getCancelAgreeDate(orderId, mUserLoginBiz.readUserInfo().getUserId());
                popupWindow.dismiss();
            }
        });
    }

    //查看货物信息
    private void initPtOrderGoodsInfoPop(OrderDetailsBean data) {
        // Shows the cargo name and the combined weight/volume string as the server sent them, with
        // a finish button that only closes the popup.
        View view = View.inflate(mContext, R.layout.pop_order_details_goods_info, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(OrderDetailActivity.this, view);
        TextView tv_particulars_finish = view.findViewById(R.id.tv_pop_order_details_particulars_finish);
        TextView tv_good_name = view.findViewById(R.id.tv_pop_order_details_good_name);
        TextView tv_good_weight_volume = view.findViewById(R.id.tv_pop_order_details_good_weight_volume);
        tv_good_name.setText(data.getCargoName());
        tv_good_weight_volume.setText(data.getCargoWeightVolume());
        tv_particulars_finish.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //货物信息

    private void initGoodsParticularsPop(OrderDetailsBean data) {
        // Shows every cargo line in a list and the totals with unit suffixes. For example, weight
        // "10", volume "5" and count "3" display as "10吨", "5方" and "3件".
        View view = View.inflate(mContext, R.layout.pop_find_goods_good_particulars, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, view);
        initGoodsParticularsList((RecyclerView) view.findViewById(R.id.recycler_pop_find_goods_good_particulars), data.getCargoInfos());
        TextView tv_dun = view.findViewById(R.id.tv_pop_find_goods_good_particulars_dun);
        TextView tv_fang = view.findViewById(R.id.tv_pop_find_goods_good_particulars_fang);
        TextView tv_jian = view.findViewById(R.id.tv_pop_find_goods_good_particulars_jian);
        tv_dun.setText(data.getCargoTotalWeight() + "吨");
        tv_fang.setText(data.getCargoTotalVolume() + "方");
        tv_jian.setText(data.getCargoTotalNum() + "件");
        TextView tv_finish = view.findViewById(R.id.tv_pop_find_goods_good_particulars_finish);
        tv_finish.setOnClickListener(v -> popupWindow.dismiss());

    }

    /**
     * 货物信息适配器
     */
    private void initGoodsParticularsList(RecyclerView recyclerView, List<OrderDetailsBean.CargoInfosBean> datas) {
        // Attaches a vertical list with one item per cargo entry. The list passed in is handed to
        // the adapter as it is.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyOrderParticularsListAdapter(R.layout.item_pop_find_goods_good_particulars_list, datas));
    }

    //修改报价pop
    PopupWindow window;

    /**
     * Opens the quote editor and stores the popup in the window field so the update callbacks can
     * close it. Opening it again replaces the stored reference. orderType ("调度订单", "订单" or "指派订单")
     * chooses the endpoint and whether the price can be edited.
     */
    private void initUpdateQuotePop(OrderDetailsBean data, String orderId, String expectedPrice, String gasCardAmount, String marginAmount, String orderType) {
        View updateQuote = View.inflate(mContext, R.layout.pop_order_update_quote, null);
        window = PopWindowUtil.getInstance().showPopupWindowInPut(OrderDetailActivity.this, updateQuote);
        //标题
        TextView tv_order_update_quote_title = updateQuote.findViewById(R.id.tv_order_update_quote_title);
        //订单规格
        TextView tv_goods_details_bj_specifications = updateQuote.findViewById(R.id.tv_goods_details_bj_specifications);
        //报价金额
        LinearLayout ll_goods_details_bj_offer_money = updateQuote.findViewById(R.id.ll_goods_details_bj_offer_money);
        //报价金额
        TextView tv_goods_details_bj_offer_money = updateQuote.findViewById(R.id.tv_goods_details_bj_offer_money);
        //类型
        TextView tv_pop_find_goods_details_type = updateQuote.findViewById(R.id.tv_pop_find_goods_details_type);
        //输入框+单位 运费/元
        EditText et_order_update_quote_money = updateQuote.findViewById(R.id.et_order_update_quote_money);
        // Limits both the price and margin inputs to two decimal places through
        // NumberDecimalFilter.
        et_order_update_quote_money.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
        //油卡费用
        EditText et_order_update_quote_oil = updateQuote.findViewById(R.id.et_order_update_quote_oil);
        //报价保证金
        LinearLayout ll_pop_find_goods_details_bz_bzj = updateQuote.findViewById(R.id.ll_pop_find_goods_details_bz_bzj);
        RelativeLayout rl_pop_find_goods_details_bz_Amount = updateQuote.findViewById(R.id.rl_pop_find_goods_details_bz_Amount);
        EditText et_order_update_quote_bzj = updateQuote.findViewById(R.id.et_order_update_quote_bzj);
        et_order_update_quote_bzj.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
        // The margin-pay flag only changes the title and hides the margin section. The margin
        // field is still checked on confirm whenever consignorType is not "1".
        if ("0".equals(data.getDriverPayMarginFlag())) {
            tv_order_update_quote_title.setText("修改报价");
            ll_pop_find_goods_details_bz_bzj.setVisibility(View.GONE);
        } else {
            tv_order_update_quote_title.setText("修改报价和保证金");
            ll_pop_find_goods_details_bz_bzj.setVisibility(View.VISIBLE);
        }

        //估价类型
        switch (data.getValuationType()) {
            // Valuation type "1" quotes a whole-trip price, so the unit specification and computed
            // total are hidden. Types "2" to "4" quote a unit price and show unit × quantity. With
            // no matching type, the price field starts empty.
            case "1":
                tv_goods_details_bj_specifications.setVisibility(View.GONE);
                ll_goods_details_bj_offer_money.setVisibility(View.GONE);
                tv_pop_find_goods_details_type.setText("元/趟");
                if (!StringUtils.isEmpty(data.getExpectedPrice()) && !"0.00".equals(data.getExpectedPrice())) {
                    et_order_update_quote_money.setText(data.getExpectedPrice());
                    et_order_update_quote_money.requestFocus();
                    et_order_update_quote_money.setSelection(et_order_update_quote_money.getText().length());
                }
                break;//元/趟
            case "2":
                tv_goods_details_bj_specifications.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_goods_details_bj_specifications.setText("(" + data.getCargoTotalWeight() + "吨)");
                tv_pop_find_goods_details_type.setText("元/吨");
                if (!StringUtils.isEmpty(data.getExpectedUnitPrice()) && !"0.00".equals(data.getExpectedUnitPrice())) {
                    et_order_update_quote_money.setText(data.getExpectedUnitPrice());
                    // Prefills the total from the stored unit price. For example, 150.00 元/吨 × 20
                    // 吨 gives 3000, formatted by StringUtils.get2Point. An empty price or "0.00"
                    // skips the prefill.
                    tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(Double.valueOf(data.getExpectedUnitPrice()) * Double.valueOf(data.getCargoTotalWeight())) + "");
                    et_order_update_quote_money.requestFocus();
                    et_order_update_quote_money.setSelection(et_order_update_quote_money.getText().length());
                }
                break;//元/吨
            case "3":
                tv_goods_details_bj_specifications.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_goods_details_bj_specifications.setText("(" + data.getCargoTotalVolume() + "方)");
                tv_pop_find_goods_details_type.setText("元/方");
                if (!StringUtils.isEmpty(data.getExpectedUnitPrice()) && !"0.00".equals(data.getExpectedUnitPrice())) {
                    et_order_update_quote_money.setText(data.getExpectedUnitPrice());
                    tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(Double.valueOf(data.getExpectedUnitPrice()) * Double.valueOf(data.getCargoTotalVolume())) + "");
                    et_order_update_quote_money.requestFocus();
                    et_order_update_quote_money.setSelection(et_order_update_quote_money.getText().length());
                }
                break;//元/方
            case "4":
                tv_goods_details_bj_specifications.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_goods_details_bj_specifications.setText("(" + data.getCargoTotalNum() + "件)");
                tv_pop_find_goods_details_type.setText("元/件");
                if (!StringUtils.isEmpty(data.getExpectedUnitPrice()) && !"0.00".equals(data.getExpectedUnitPrice())) {
                    et_order_update_quote_money.setText(data.getExpectedUnitPrice());
                    tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(Double.valueOf(data.getExpectedUnitPrice()) * Double.valueOf(data.getCargoTotalNum())) + "");
                    et_order_update_quote_money.requestFocus();
                    et_order_update_quote_money.setSelection(et_order_update_quote_money.getText().length());
                }
                break;//元/件
        }
        // Moves the caret to the end even when nothing was prefilled. On an empty field that
        // places it at 0.
        et_order_update_quote_money.setSelection(et_order_update_quote_money.getText().length());

        //指派订单不可修改报价
        if ("指派订单".equals(orderType)) {
            // Makes the price field non-focusable for assigned orders, so it cannot be typed into
            // while oil and margin stay editable. The same block runs again below.
            et_order_update_quote_money.setFocusable(false);
            et_order_update_quote_money.setFocusableInTouchMode(false);
        } else {
            et_order_update_quote_money.setFocusable(true);
            et_order_update_quote_money.setFocusableInTouchMode(true);
        }

        //油卡费用
        et_order_update_quote_oil.setText(gasCardAmount);
        //保证金
        if ("1".equals(data.getConsignorType())) {
            // Prefills the oil fee from the argument. For consignor type "1" the margin comes from
            // driverPayMarginAmount, and otherwise from the passed marginAmount.
            et_order_update_quote_bzj.setText(data.getDriverPayMarginAmount());
        } else {
            et_order_update_quote_bzj.setText(marginAmount);
        }

        //指派订单不可修改报价
        if ("指派订单".equals(orderType)) {
            et_order_update_quote_money.setFocusable(false);
            et_order_update_quote_money.setFocusableInTouchMode(false);
        } else {
            et_order_update_quote_money.setFocusable(true);
            et_order_update_quote_money.setFocusableInTouchMode(true);
        }


        et_order_update_quote_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Recomputes the preview total on every edit for types "2" to "4". For example,
                // typing "12.5" with volume 8 shows 100. Clearing the field shows "0.00".
                String orderPrice = s.toString().trim();
                if (orderPrice.length() > 0) {
                    if ("2".equals(data.getValuationType())) {//元/吨
                        tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(Double.valueOf(orderPrice) * Double.valueOf(data.getCargoTotalWeight())) + "");
                    }

                    if ("3".equals(data.getValuationType())) {//元/方
                        tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(Double.valueOf(orderPrice) * Double.valueOf(data.getCargoTotalVolume())) + "");
                    }

                    if ("4".equals(data.getValuationType())) {//元/件
                        tv_goods_details_bj_offer_money.setText(StringUtils.get2Point(Double.valueOf(orderPrice) * Double.valueOf(data.getCargoTotalNum())) + "");
                    }
                } else {
                    tv_goods_details_bj_offer_money.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //取消
        updateQuote.findViewById(R.id.pop_tv_cancle).setOnClickListener(view -> {
            // Hides the keyboard before closing. The dismiss listener also hides it, so the
            // keyboard closes whichever way the popup goes.
            KeyboardUtils.hideSoftInput(view);
            window.dismiss();
        });

        //确认
        updateQuote.findViewById(R.id.pop_tv_ok).setOnClickListener(view -> {

            // Reads the typed price and margin and the preview total. Checks run in a fixed order,
            // and the first failure shows a toast and returns without sending anything.
            String updatePrice = et_order_update_quote_money.getText().toString();
            String updateBzj = et_order_update_quote_bzj.getText().toString();
            String orderPrice = tv_goods_details_bj_offer_money.getText().toString();
            //验证数据
            if (StringUtils.isEmpty(updatePrice)) {
                // An empty price is always rejected, whatever the consignor or valuation type.
                ToastUtils.showToast(getApplicationContext(), "报价不能为空");
                return;
            }

            // Consignor type "1" skips every margin check here and in both valuation branches
            // below.
            if ("1".equals(data.getConsignorType())) {

            } else {
                // For other consignors the margin must be present and greater than 0, so "0" and
                // "0.00" are both rejected.
                if (StringUtils.isEmpty(updateBzj)) {
                    ToastUtils.showToast("保证金须大于0");
                    return;
                }

                if (Double.parseDouble(updateBzj) <= 0) {
                    ToastUtils.showToast("保证金须大于0");
                    return;
                }
            }


            if ("1".equals(data.getValuationType())) {
                // Type "1" checks the typed trip price, rounded by getDoubleNum2P, against the
                // user's stored limits. It does so only when an upper limit exists. For example,
                // with limits 100 and 50000, a price of 60000 fails the first check and 50 fails
                // the range check.
                double ysUpdatePrice = MyNumUtils.getDoubleNum2P(updatePrice);
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                    if (ysUpdatePrice > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("运费不能超过" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit());
                        return;
                    }
                    if (ysUpdatePrice < Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()) ||
                            ysUpdatePrice > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("请填写" + mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit() + "到" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit() + "之内的运费金额！");
                        return;
                    }
                }
                if ("1".equals(data.getConsignorType())) {

                } else {
                    //保证金不能大于运费减油卡费，也不能大于运费
                    if (Double.parseDouble(updateBzj) > ysUpdatePrice - MyNumUtils.getDoubleNum(et_order_update_quote_oil.getText().toString())) {
                        // The margin must not exceed the price minus the oil fee. For example,
                        // with price 3000, oil 500 and margin 2600, the check fails because 2600 >
                        // 2500.
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    // Applies the margin floor only when the stored lower limit is non-empty.
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())
                            && Double.parseDouble(updateBzj) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                        return;
                    }
                    // This compares against the newly typed per-trip price.
                    if (Double.parseDouble(updateBzj) > ysUpdatePrice) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                }
            } else {
                // Types "2" to "4" check the computed total from the preview, not the unit price
                // typed by the user. For example, 150 per ton over 20 tons is checked as 3000.
                double ysUpdatePrice = MyNumUtils.getDoubleNum2P(orderPrice);
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                    if (ysUpdatePrice > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("运费不能超过" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit());
                        return;
                    }
                    if (ysUpdatePrice < Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()) ||
                            ysUpdatePrice > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("请填写" + mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit() + "到" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit() + "之内的运费金额！");
                        return;
                    }
                }
                if ("1".equals(data.getConsignorType())) {

                } else {
                    //保证金不能大于运费减油卡费，也不能大于运费
                    if (Double.parseDouble(updateBzj) > ysUpdatePrice - MyNumUtils.getDoubleNum(et_order_update_quote_oil.getText().toString())) {
                        // Uses the same margin-versus-price-minus-oil rule as the trip branch, but
                        // against the computed total.
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit()) && Double.parseDouble(updateBzj) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                        return;
                    }
                    // Parses the preview text directly instead of the rounded value used in the
                    // range checks above.
                    if (Double.parseDouble(updateBzj) > Double.parseDouble(orderPrice)) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                }
            }


            //调度订单
            if ("调度订单".equals(orderType)) {
                // Sends the raw field texts, which for types "2" to "4" means the unit price, not
                // the total. The popup stays open until a success or failure callback closes it.
                initDriverOfferUpdateInterFace(orderId, et_order_update_quote_money.getText().toString(), et_order_update_quote_oil.getText().toString(), et_order_update_quote_bzj.getText().toString());
            } else {
                initUpdateQuoteInterFace(orderId, et_order_update_quote_money.getText().toString(), et_order_update_quote_oil.getText().toString(), et_order_update_quote_bzj.getText().toString());
            }
            KeyboardUtils.hideSoftInput(view);
        });

        //修改报价弹窗关闭
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Waits 200 ms on the dismissing thread before undarkening the window, restoring
                // adjust-pan and hiding the keyboard. This runs however the popup was closed.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setDarkWindow(false);
                windowsAdjustPan();
                KeyboardUtils.hideSoftInput(updateQuote);
            }
        });
    }

    private void initDriverOfferUpdateInterFace(String orderId, String update_price, String update_oil, String update_bzj) {
        // Passes the user id first, then the order, price, oil and margin. The reply comes back
        // through getDriverOfferUpdateSuc or getDriverOfferUpdateFail.
        mPresenter.getDriverOfferUpdateDate(mUserLoginBiz.readUserInfo().getUserId(), orderId, update_price, update_oil, update_bzj);

    }

    private void initUpdateQuoteInterFace(String orderId, String update_price, String update_oil, String update_bzj) {
        // Uses the same argument order as the driver-offer update, plus a trailing empty string.
        mPresenter.getUpdateQuoteDate(mUserLoginBiz.readUserInfo().getUserId(), orderId, update_price, update_oil, update_bzj, "");
    }


    private void initThAndShManInfo(OrderDetailsBean bean) {
        // Builds the contact popup with the goods section hidden. It adds a divider, one row per
        // sender, a second divider labelled "收货联系人", then one row per receiver. Only the back view
        // closes it.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        TextView tv_pic1 = view.findViewById(R.id.tv_title);
        LinearLayout ll_goods = view.findViewById(R.id.linear_goods);
        LinearLayout ll_contact = view.findViewById(R.id.linear_contact);
        ll_goods.setVisibility(View.GONE);
        tv_pic1.setText("提货收货联系人");

        View tv_back = view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(v -> customPopWindow.dissmiss());

        // The first divider keeps the label from its layout. Only the second divider's label is
        // set here.
        View v1 = View.inflate(this, R.layout.diy_split_view, null);
        ll_contact.addView(v1);
        for (OrderDetailsBean.SenderInfosBean info : bean.getSenderInfos()) {
            // Sender rows pass the order's creation time and type 2, but getContactView ignores
            // both and uses only the address, name and phone.
            ll_contact.addView(getContactView(info.getSenderAddress(),
                    bean.getCreateTime(), 2, info.getHandlerName(), info.getHandlerPhone()));
        }


        View v2 = View.inflate(this, R.layout.diy_split_view, null);
        TextView tvManType = v2.findViewById(R.id.tv_manType);
        tvManType.setText("收货联系人");
        ll_contact.addView(v2);
        for (OrderDetailsBean.ReceiverInfosBean info : bean.getReceiverInfos()) {
            ll_contact.addView(getContactView(info.getReceiverAddress(), info.getPlanUnloadTime(), 1,
                    info.getReceiverName(), info.getReceiverPhone()));
        }
    }

}
