/*
 * Shows one abnormal (exception) order: it loads the details for the ids passed in the launch
 * Intent and fills a screen of ButterKnife-bound views from the result. The presenter reports back
 * through the view callbacks in this class, and getMineAbnormalOrderDetailsSuc is where the screen
 * comes together: it writes every field, inflates the loading and unloading rows, and wires each
 * click target to the bean it received. Those listeners open bottom popups for contacts, goods and
 * money, route to other order screens chosen by order status, dial the consignor, or cancel the
 * exception. A cancel uses the shared popup field windowAbnormal, which the cancel callbacks
 * dismiss before a success posts an EventBus event and closes the screen.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.module.mine.adapter.RecyAbnomalOrderParticularsListAdapter;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineAbnormalOrderPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineAbnormalOrderView;
import com.bt.smart.truck_broker.module.order.OrderDetailsSelectUploadUpdateFileActivity;
import com.bt.smart.truck_broker.module.order.OrderInstallGoodsListActivity;
import com.bt.smart.truck_broker.module.order.OrderReceiptImgActivity;
import com.bt.smart.truck_broker.module.order.OrderUnloadingGoodsListActivity;
import com.bt.smart.truck_broker.module.order.bean.CancelAbnormalBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.route.DiverOrderWjdActivity;
import com.bt.smart.truck_broker.module.route.OwnerOrderDzhActivity;
import com.bt.smart.truck_broker.module.route.OwnerOrderLsGjActivity;
import com.bt.smart.truck_broker.module.route.OwnerOrderYszActivity;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MineAbnormalOrderView for its presenter, so each network result comes back as one of
 * the Suc/Fail callbacks in this class.
 */
public class MineAbnormalOrderDetailsActivity extends BaseActivitys<MineAbnormalOrderPresenter> implements MineAbnormalOrderView {
    @Override
    protected MineAbnormalOrderPresenter getPresenter() {
        return new MineAbnormalOrderPresenter(this);
    }

    /**
     * Left empty: this screen only uses the details, cancel and contract callbacks of the shared
     * view interface.
     */
    @Override
    public void getMineAbnormalOrderSuc(MineAbnormalOrderDataBean bean) {

    }

    @Override
    public void getMineAbnormalOrderFail(String msg) {

    }

    @Override
    protected int getResViewId() {
        // The layout inflated for this screen; every @BindView id below must exist in it, or
        // ButterKnife cannot bind that field.
        return R.layout.act_mine_abnormal_order_details_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base class has set up the
        // screen; the code in initView and in the callbacks uses those fields, so it depends on
        // this binding.
        ButterKnife.bind(this);

    }

    /**
     * Views bound by ButterKnife from the details layout; they stay null until
     * ButterKnife.bind(this) has run.
     */
    @BindView(R.id.img_order_detail_back)
    ImageView imgOrderDetailBack;
    @BindView(R.id.tv_abnormal_order_detail_waybill_no)
    TextView tvAbnormalOrderDetailWaybillNo;
    @BindView(R.id.tv_abnormal_order_detail_order_status)
    TextView tvAbnormalOrderDetailOrderStatus;
    @BindView(R.id.tv_abnormal_order_detail_order_no)
    TextView tvAbnormalOrderDetailOrderNo;
    @BindView(R.id.tv_abnormal_order_detail_create_time)
    TextView tvAbnormalOrderDetailCreateTime;
    @BindView(R.id.tv_abnormal_order_detail_car_no)
    TextView tvAbnormalOrderDetailCarNo;
    @BindView(R.id.tv_abnormal_order_detail_loadUnload_num)
    TextView tvAbnormalOrderDetailLoadUnloadNum;
    @BindView(R.id.tv_abnormal_order_detail_loading_type)
    TextView tvAbnormalOrderDetailLoadingType;
    @BindView(R.id.tv_abnormal_order_detail_expected_price)
    TextView tvAbnormalOrderDetailExpectedPrice;
    @BindView(R.id.rl_abnormal_order_detail_contact_man)
    RelativeLayout rlAbnormalOrderDetailContactMan;
    @BindView(R.id.rl_abnormal_order_detail_goods)
    RelativeLayout rlAbnormalOrderDetailGoods;
    @BindView(R.id.rl_abnormal_order_detail_money)
    RelativeLayout rlAbnormalOrderDetailMoney;
    @BindView(R.id.tv_abnormal_order_detail_zh_detail)
    TextView tvAbnormalOrderDetailZhDetail;
    @BindView(R.id.ll_abnormal_order_detail_fh_container)
    LinearLayout llAbnormalOrderDetailFhContainer;
    @BindView(R.id.ll_abnormal_order_detail_zxh_info)
    LinearLayout llAbnormalOrderDetailZxhInfo;
    @BindView(R.id.tv_abnormal_order_detail_xh_detail)
    TextView tvAbnormalOrderDetailXhDetail;
    @BindView(R.id.ll_abnormal_order_detail_xh_container)
    LinearLayout llAbnormalOrderDetailXhContainer;
    @BindView(R.id.tv_abnormal_order_details_abnormal_yc_info)
    TextView tvAbnormalOrderDetailsAbnormalYcInfo;
    @BindView(R.id.iv_abnormal_order_details_consignor_avatar)
    RoundedImageView ivAbnormalOrderDetailsConsignorAvatar;
    @BindView(R.id.iv_shipments_head_member)
    ImageView iv_shipments_head_member;
    @BindView(R.id.tv_abnormal_order_details_consignor_name)
    TextView tvAbnormalOrderDetailsConsignorName;
    @BindView(R.id.tv_abnormal_order_details_consignor_phone)
    TextView tvAbnormalOrderDetailsConsignorPhone;
    @BindView(R.id.ll_abnormal_order_details_call_phone)
    LinearLayout llAbnormalOrderDetailsCallPhone;
    @BindView(R.id.tv_abnormal_order_details_looks_ys_xy)
    TextView tvAbnormalOrderDetailsLooksYsXy;
    @BindView(R.id.tv_abnormal_order_details_dzh_cancel_order)
    TextView tvAbnormalOrderDetailsDzhCancelOrder;
    @BindView(R.id.tv_abnormal_order_details_dzh_sure_goods)
    TextView tvAbnormalOrderDetailsDzhSureGoods;
    @BindView(R.id.tv_abnormal_order_details_number)
    TextView tvAbnormalOrderDetailsNumber;
    @BindView(R.id.tv_abnormal_order_details_yc_status)
    TextView tvAbnormalOrderDetailsYcStatus;
    @BindView(R.id.tv_abnormal_order_details_yc_fqf)
    TextView tvAbnormalOrderDetailsYcFqf;
    @BindView(R.id.tv_abnormal_order_details_yc_time)
    TextView tvAbnormalOrderDetailsYcTime;
    @BindView(R.id.ll_abnormal_order_details_exception_img)
    LinearLayout llAbnormalOrderDetailsExceptionImg;
    @BindView(R.id.rl_abnormal_order_details_hz_info)
    RelativeLayout rlAbnormalOrderDetailHzInfo;
    @BindView(R.id.tv_abnormal_order_details_hz_info_status)
    TextView tvAbnormalOrderDetailsHzInfoStatus;
    @BindView(R.id.tv_order_details_requst)
    TextView tv_order_details_requst;
    @BindView(R.id.tv_order_details_note)
    TextView tv_order_details_note;
    @BindView(R.id.rl_abnormal_order_details_receipt_img)
    RelativeLayout rlAbnormalOrderDetailsReceiptImg;
    /**
     * Holds the last details bean received, so the confirm-goods dial button can read the
     * consignor phone after the details load; it is null until the first success callback.
     */
    private MineAbnormalOrderDetailsBean dataInfo;

    //弹窗
    PopupWindow windowAbnormal;
    /**
     * Read for the current user's id, which is sent with the details and contract requests and
     * passed as diverId to some route screens.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * The order id from the launch Intent, kept so the cancel success path and the receipt-info
     * row can use it after initView returns.
     */
    private String orderId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers with EventBus; this works because the class has an @Subscribe method
        // (onEventMainThread), which EventBus requires at registration.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        imgOrderDetailBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
            }
        });
        // The launch Intent must carry orderId, consignorId and exceptionId as string extras; a
        // missing one arrives as null and is passed on to the request as is.
        orderId = getIntent().getStringExtra("orderId");
        String consignorId = getIntent().getStringExtra("consignorId");
        // Starts the only details request; nothing is shown until getMineAbnormalOrderDetailsSuc
        // or the failure toast arrives.
        initOrderDetailsInterFace(getIntent().getStringExtra("exceptionId"), consignorId, mUserLoginBiz.readUserInfo().getUserId(), orderId);
        // The cancel button stays visible only when the type extra is exactly "1"; a null or any
        // other value hides it, so the exception cannot be cancelled from this screen.
        if (!"1".equals(getIntent().getStringExtra("type"))) {
            tvAbnormalOrderDetailsDzhCancelOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Thin wrapper that hands the four ids to the presenter in the order exceptionId, consignorId,
     * userId, orderId.
     */
    private void initOrderDetailsInterFace(String exceptionId, String consignorId, String userId, String orderId) {
        mPresenter.getMineAbnormalOrderDetailsDate(exceptionId, consignorId, userId, orderId);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String msg) {
        // Loading feedback requested by the presenter is shown as the base class's progress dialog
        // and closed again in stopLoading.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean) {
        // Answer to the transport agreement button: the returned URL is opened in the in-app web
        // screen together with a fixed title string.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "查看运输协议")
                .putExtra("url", bean.getUrl()));
    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(MineAbnormalOrderDetailsBean bean) {
        // Stored first so the dial button further down, which reads dataInfo instead of bean, sees
        // the same object.
        dataInfo = bean;
        tvAbnormalOrderDetailsNumber.setText(bean.getExceptionInfo().getExceptionNo());
        tvAbnormalOrderDetailsYcStatus.setText(bean.getExceptionInfo().getExType());
        tvAbnormalOrderDetailsYcFqf.setText(bean.getExceptionInfo().getInitiator());
        tvAbnormalOrderDetailsYcTime.setText(bean.getExceptionInfo().getCreateTime());
        tvAbnormalOrderDetailsAbnormalYcInfo.setText(bean.getExceptionInfo().getContent());
        tvAbnormalOrderDetailWaybillNo.setText(bean.getOrderInfo().getWaybillNo());
        tvAbnormalOrderDetailCreateTime.setText(bean.getOrderInfo().getCreateTime());
        tvAbnormalOrderDetailOrderNo.setText(bean.getOrderInfo().getOrderNo());
        tvAbnormalOrderDetailCarNo.setText(bean.getDriverInfo().getCarPlateNo());
        tvAbnormalOrderDetailLoadUnloadNum.setText(bean.getCargoInfo().getLoadUnloadNum());
        // Only loadingType "1" gives the first label ("整车"); any other value, null included, gives
        // "零担".
        tvAbnormalOrderDetailLoadingType.setText("1".equals(bean.getOrderInfo().getLoadingType())?"整车":"零担");
        tvAbnormalOrderDetailExpectedPrice.setText(bean.getOrderInfo().getExpectedPriceDesc());
        // Builds the loading header from actual and planned counts; with actualLoadNum 2 and
        // loadNum 3 the text reads "装货详情(2/3)". The unloading header on the next line follows the
        // same pattern.
        tvAbnormalOrderDetailZhDetail.setText("装货详情(" + bean.getOrderInfo().getActualLoadNum() + "/" + bean.getOrderInfo().getLoadNum() + ")");
        tvAbnormalOrderDetailXhDetail.setText("卸货详情(" + bean.getOrderInfo().getActualUnloadNum() + "/" + bean.getOrderInfo().getUnloadNum() + ")");
        // Loads the consignor avatar through Glide, using the default head image both as
        // placeholder and as error image.
        GlideLoaderUtil.showImgWithIcon(this, bean.getConsignorInfo().getAvatar(),
                R.mipmap.ic_default_head, R.mipmap.ic_default_head, ivAbnormalOrderDetailsConsignorAvatar);
        // The member badge is only touched when consignorType is non-empty: "1" shows it, any
        // other value hides it but keeps its space, and an empty type leaves whatever the layout
        // set.
        if (!StringUtils.isEmpty(bean.getOrderInfo().getConsignorType())){
            if (bean.getOrderInfo().getConsignorType().equals("1")){
                iv_shipments_head_member.setVisibility(View.VISIBLE);
            }else {
                iv_shipments_head_member.setVisibility(View.INVISIBLE);
            }
        }
        tvAbnormalOrderDetailsConsignorName.setText(bean.getConsignorInfo().getName());
        tvAbnormalOrderDetailsConsignorPhone.setText(bean.getConsignorInfo().getPhone());
        // One loading row per sender and one unloading row per receiver are appended; flag 0 and 1
        // pick the labels inside getZhXhView.
        for (MineAbnormalOrderDetailsBean.SenderInfosBean item : bean.getSenderInfos()) {
            llAbnormalOrderDetailFhContainer.addView(getZhXhView(item.getSenderAddress(), item.getPlanLoadTime(), 0));
        }
        for (MineAbnormalOrderDetailsBean.ReceiverInfosBean item : bean.getReceiverInfos()) {
            llAbnormalOrderDetailXhContainer.addView(getZhXhView(item.getReceiverAddress(), item.getPlanUnloadTime(), 1));
        }
        // An empty requirement or remark is shown as "无" so the field never looks blank.
        if (!StringUtils.isEmpty(bean.getOrderInfo().getRequireRemark())){
            tv_order_details_requst.setText(bean.getOrderInfo().getRequireRemark());
        }else {
            tv_order_details_requst.setText("无");
        }
        if (!StringUtils.isEmpty(bean.getOrderInfo().getRemark())){
            tv_order_details_note.setText(bean.getOrderInfo().getRemark());
        }else {
            tv_order_details_note.setText("无");
        }
        // The contact row opens a bottom popup that lists every sender and receiver with name and
        // phone.
        rlAbnormalOrderDetailContactMan.setOnClickListener(v -> initThAndShManInfo(bean));
        rlAbnormalOrderDetailGoods.setOnClickListener(v -> {
            // consignorType "0" gets the simple popup with one cargo name and weight; any other
            // value, null included, gets the popup that lists all cargo items with totals.
            if ("0".equals(bean.getOrderInfo().getConsignorType())){
                initPtOrderGoodsInfoPop(bean);
            }else {
                initGoodsParticularsPop(bean);
            }
        });
        rlAbnormalOrderDetailMoney.setOnClickListener(v -> {
            // The money popup takes the expected price description as the total, then the actual
            // amount as freight and the gas card amount.
            initOrderDetailMoneyPop(bean.getOrderInfo().getExpectedPriceDesc(),bean.getOrderInfo().getActualAmount(),bean.getOrderInfo().getGasCardAmount());
        });
        llAbnormalOrderDetailFhContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Routes by order status string: "1" to "4" open DiverOrderWjdActivity with an
                // empty diverId, "5" opens OwnerOrderDzhActivity, "6" to "10" open
                // OwnerOrderYszActivity, and "11" to "14" open OwnerOrderLsGjActivity, those three
                // passing the current user id as diverId. For example status "7" opens the Ysz
                // screen.
                if ("1".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "2".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "3".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "4".equals(bean.getOrderInfo().getOrderStatus())) {
                    Bundle bd = new Bundle();
                    bd.putString("orderId", bean.getOrderInfo().getOrderId());
                    bd.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bd);
                } else if ("5".equals(bean.getOrderInfo().getOrderStatus())) {
                    Intent ii = new Intent(mContext, OwnerOrderDzhActivity.class);
                    ii.putExtra("orderId", bean.getOrderInfo().getOrderId());
                    ii.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(ii);
                } else if ("6".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "7".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "8".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "9".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "10".equals(bean.getOrderInfo().getOrderStatus())) {  // 运输中
                    Intent ii = new Intent(mContext, OwnerOrderYszActivity.class);
                    ii.putExtra("orderId", bean.getOrderInfo().getOrderId());
                    ii.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(ii);
                } else if ("11".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "13".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "12".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "14".equals(bean.getOrderInfo().getOrderStatus())) {
                    Intent ii = new Intent(mContext, OwnerOrderLsGjActivity.class);
                    ii.putExtra("orderId", bean.getOrderInfo().getOrderId());
                    ii.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(ii);
                } else {
                    // Any status outside "1" to "14", null included, falls back to the same screen
                    // as "1" to "4".
                    Bundle bd = new Bundle();
                    bd.putString("orderId", bean.getOrderInfo().getOrderId());
                    bd.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bd);
                }

                // Each tap also records a "LooksMap" analytics event through MobclickAgent, sent
                // with an empty userId.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", "");
                MobclickAgent.onEventObject(MineAbnormalOrderDetailsActivity.this, "LooksMap", map);
            }
        });
        // Same status routing and analytics event as the loading container, so a tap on either
        // address block leads to the same screen.
        llAbnormalOrderDetailXhContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("1".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "2".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "3".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "4".equals(bean.getOrderInfo().getOrderStatus())) {
                    Bundle bd = new Bundle();
                    bd.putString("orderId", bean.getOrderInfo().getOrderId());
                    bd.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bd);
                } else if ("5".equals(bean.getOrderInfo().getOrderStatus())) {
                    Intent ii = new Intent(mContext, OwnerOrderDzhActivity.class);
                    ii.putExtra("orderId", bean.getOrderInfo().getOrderId());
                    ii.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(ii);
                } else if ("6".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "7".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "8".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "9".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "10".equals(bean.getOrderInfo().getOrderStatus())) {  // 运输中
                    Intent ii = new Intent(mContext, OwnerOrderYszActivity.class);
                    ii.putExtra("orderId", bean.getOrderInfo().getOrderId());
                    ii.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(ii);
                } else if ("11".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "13".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "12".equals(bean.getOrderInfo().getOrderStatus()) ||
                        "14".equals(bean.getOrderInfo().getOrderStatus())) {
                    Intent ii = new Intent(mContext, OwnerOrderLsGjActivity.class);
                    ii.putExtra("orderId", bean.getOrderInfo().getOrderId());
                    ii.putExtra("diverId", mUserLoginBiz.readUserInfo().getUserId());
                    startActivity(ii);
                } else {
                    Bundle bd = new Bundle();
                    bd.putString("orderId", bean.getOrderInfo().getOrderId());
                    bd.putString("diverId", "");
                    startActivity(DiverOrderWjdActivity.class, bd);
                }

                Map<String, Object> map = new HashMap<>();
                map.put("userId", "");
                MobclickAgent.onEventObject(MineAbnormalOrderDetailsActivity.this, "LooksMap", map);
            }
        });
        // The avatar opens the consignor's profile screen, keyed by the consignor id from the
        // bean.
        ivAbnormalOrderDetailsConsignorAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent =new Intent(MineAbnormalOrderDetailsActivity.this, HomeOwnerDetailsActivity.class);
                intent.putExtra("consignorId",bean.getConsignorInfo().getId());
                ActivityUtils.startActivity(intent);
            }
        });

        tvAbnormalOrderDetailZhDetail.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_order_details_zh_xh_nomal));
        // Both detail headers get the normal background and are disabled; a disabled view does not
        // deliver clicks, so the list screens wired just below only open if something enables
        // these views again.
        tvAbnormalOrderDetailZhDetail.setEnabled(false);
        tvAbnormalOrderDetailXhDetail.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_order_details_zh_xh_nomal));
        tvAbnormalOrderDetailXhDetail.setEnabled(false);

        // Opens the loading goods list for this order; the unloading header does the same for the
        // unloading list.
        tvAbnormalOrderDetailZhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                Intent intent = new Intent(MineAbnormalOrderDetailsActivity.this, OrderInstallGoodsListActivity.class);
                intent.putExtra("orderId", bean.getOrderInfo().getOrderId());
                startActivity(intent);
            }
        });
        tvAbnormalOrderDetailXhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                Intent intent = new Intent(MineAbnormalOrderDetailsActivity.this, OrderUnloadingGoodsListActivity.class);
                intent.putExtra("orderId", bean.getOrderInfo().getOrderId());
                startActivity(intent);
            }
        });
        llAbnormalOrderDetailsCallPhone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Dials only when the consignor phone is non-empty; ACTION_DIAL opens the dialer
                // with the number filled in and does not place the call itself.
                if (!StringUtils.isEmpty(bean.getConsignorInfo().getPhone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + bean.getConsignorInfo().getPhone())));
                }
            }
        });
        rlAbnormalOrderDetailHzInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the upload and update screen unless the status label reads "暂无"; it passes
                // the orderId field from the launch Intent, not the id from the bean.
                if (!"暂无".equals(tvAbnormalOrderDetailsHzInfoStatus.getText().toString())) {
                    Intent intent = new Intent(MineAbnormalOrderDetailsActivity.this, OrderDetailsSelectUploadUpdateFileActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
            }
        });

        tvAbnormalOrderDetailsLooksYsXy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Asks the presenter for the agreement URL with the user id and the bean's order
                // id; the answer arrives in getConfirmAgreementDriverContractUrlSuc or its Fail
                // twin.
                mPresenter.getConfirmAgreementDriverContractUrlDate(mUserLoginBiz.readUserInfo().getUserId(), bean.getOrderInfo().getOrderId());
            }
        });
        tvAbnormalOrderDetailsDzhCancelOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Inflates the confirm popup and keeps it in windowAbnormal, because the cancel
                // result callbacks dismiss it from there; each tap builds a new popup and
                // overwrites the field.
                View popviewCancleAbnormal = View.inflate(mContext, R.layout.mine_pop_cancel_abnormal, null);
                windowAbnormal = PopWindowUtil.getInstance().showPopupWindow(MineAbnormalOrderDetailsActivity.this, popviewCancleAbnormal);
                popviewCancleAbnormal.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> windowAbnormal.dismiss());
                // Confirming sends the exception id (not the order id) to the cancel request; the
                // popup stays open until a result arrives.
                popviewCancleAbnormal.findViewById(R.id.pop_tv_ok).setOnClickListener(v1 -> {
                    initCancelAbnormalDate(bean.getExceptionInfo().getId());
                });
            }
        });
        tvAbnormalOrderDetailsDzhSureGoods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Reads the phone from dataInfo, which holds the same bean as this call, and dials
                // only when it is non-empty.
                if (!StringUtils.isEmpty(dataInfo.getConsignorInfo().getPhone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + dataInfo.getConsignorInfo().getPhone()));
                    startActivity(intent);
                }
            }
        });
        llAbnormalOrderDetailsExceptionImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Only opens the viewer when the exception has images; the list is copied into a
                // new ArrayList before it is handed over.
                if (!StringUtils.isListEmpty(bean.getExceptionInfo().getExImg())) {
                    List<String> lists = new ArrayList<>();
                    for (String item : bean.getExceptionInfo().getExImg()) {
                        lists.add(item);
                    }

                    // Passes the tapped view's measured size to the image pager, starts at the
                    // first image (index 0) and uses the application context together with the
                    // title "异常照片".
                    ImagePagerTitleBarActivity.ImageSize imageSize = new ImagePagerTitleBarActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerTitleBarActivity.startImagePagerActivity2(BaseApplication.AppContext, lists, 0, imageSize, "异常照片");
                }
            }
        });
        rlAbnormalOrderDetailsReceiptImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The receipt row opens the receipt image screen for the bean's order id.
                Intent intent = new Intent(MineAbnormalOrderDetailsActivity.this,OrderReceiptImgActivity.class);
                intent.putExtra("orderId",bean.getOrderInfo().getOrderId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String msg) {
        // A failed details request only shows a toast; the fields keep their layout defaults and
        // no click listeners are wired.
        showToast(msg);
    }

    /**
     * Thin wrapper so the cancel request is issued in one place, from the popup's confirm button.
     */
    private void initCancelAbnormalDate(String abnormalId) {
        mPresenter.getCancelMineAbnormalOrderDate(abnormalId);
    }

    @Override
    public void getCancelMineAbnormalOrderSuc(CancelAbnormalBean bean) {
        // Dismisses the popup stored in windowAbnormal; this relies on the cancel request being
        // sent from that popup, which is the only place it is started here.
        windowAbnormal.dismiss();
        // Posts a LoginEventBean built from byte 124 so other EventBus subscribers can react to
        // the cancelled exception.
        EventBus.getDefault().post(new LoginEventBean((byte) 124));
        // Opens the back-to-normal success screen only when the launch Intent carried a non-empty
        // orderId; either way this screen finishes next.
        if (!StringUtils.isEmpty(orderId)){
            Intent intent = new Intent(BaseApplication.getContext(), OrderBackNormalSuccessActivity.class);
            intent.putExtra("orderId",orderId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void getCancelMineAbnormalOrderFail(String msg) {
        // On failure the popup is closed and the message is toasted; the screen stays open so the
        // user can try again.
        windowAbnormal.dismiss();
        showToast(msg);
    }

    /**
     * Builds one address row from the contact item layout with full width and wrapped height; flag
     * 0 gives loading labels, 1 unloading labels, and any other value pickup labels.
     */
    private View getZhXhView(String name, String time, int flag) {
        LinearLayout.LayoutParams WClp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tvZhLabel = inflate.findViewById(R.id.tv_zh_label);
        TextView tvZhAddress = inflate.findViewById(R.id.tv_zh_address);
        TextView tvZhTimeLabel = inflate.findViewById(R.id.tv_zh_time_label);
        TextView tvZhTime = inflate.findViewById(R.id.tv_zh_time);
        tvZhAddress.setText(name);
        tvZhTime.setText(time);
        // Only 0 and 1 are passed in this class, so the pickup labels are the fallback branch.
        if (flag == 0) {
            tvZhLabel.setText("装货地址");
            tvZhTimeLabel.setText("装货时间");
        } else if (flag == 1) {
            tvZhLabel.setText("卸货地址");
            tvZhTimeLabel.setText("卸货时间");
        } else {
            tvZhLabel.setText("提货地址");
            tvZhTimeLabel.setText("提货时间");
        }
        // Layout params are set by hand because the row was inflated without a parent, so none
        // from the layout's root are applied.
        inflate.setLayoutParams(WClp);
        return inflate;

    }

    /**
     * Shows a bottom popup that reuses the goods info layout with its goods section hidden, then
     * lists the senders followed by the receivers.
     */
    private void initThAndShManInfo(MineAbnormalOrderDetailsBean bean) {
        View rootview = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info, null);
        // The popup spans the screen width, takes focus, ignores outside touches and dims the
        // background; it is shown at the bottom of the decor view before its content is filled in.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(rootview)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvTitle = rootview.findViewById(R.id.tv_title);
        LinearLayout llGoods = rootview.findViewById(R.id.linear_goods);
        LinearLayout contactLayout = rootview.findViewById(R.id.linear_contact);
        llGoods.setVisibility(View.GONE);
        tvTitle.setText("提货收货联系人");
        rootview.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back label is the way to close this popup, since outside touches do not
                // dismiss it.
                customPopWindow.dissmiss();
            }
        });

        // The first divider keeps the header text from its layout; only the second one below is
        // relabelled for receivers.
        contactLayout.addView(View.inflate(this, R.layout.diy_split_view, null));
        // Each sender row shows the order creation time in the time slot and uses flag 2;
        // getContactView does not read the time or the flag.
        for (MineAbnormalOrderDetailsBean.SenderInfosBean senderInfosBean : bean.getSenderInfos()) {
            contactLayout.addView(getContactView(senderInfosBean.getSenderAddress(),
                    bean.getOrderInfo().getCreateTime(), 2, senderInfosBean.getSenderName(), senderInfosBean.getSenderPhone()));
        }

        // A second divider is inflated and relabelled "收货联系人" to mark the start of the receiver
        // rows.
        View diyView = View.inflate(this, R.layout.diy_split_view, null);
        TextView tvManType = diyView.findViewById(R.id.tv_manType);
        tvManType.setText("收货联系人");
        contactLayout.addView(diyView);

        // Receiver rows pass the planned unloading time and flag 1, with the receiver's own name
        // and phone.
        for (MineAbnormalOrderDetailsBean.ReceiverInfosBean receiverInfosBean : bean.getReceiverInfos()) {
            contactLayout.addView(getContactView(receiverInfosBean.getReceiverAddress(),
                    receiverInfosBean.getPlanUnloadTime(), 1,
                    receiverInfosBean.getReceiverName(), receiverInfosBean.getReceiverPhone()));
        }
    }


    /**
     * Builds one contact row with address, name and phone, and a call icon that opens the dialer
     * for that phone.
     */
    private View getContactView(String name, String time, int flag, String manName, String phone) {
        LinearLayout.LayoutParams WClp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);
        TextView tvZhAddress = inflate.findViewById(R.id.tv_zh_address);
        TextView tvZhName = inflate.findViewById(R.id.tv_zh_name);
        TextView tvZhPhone = inflate.findViewById(R.id.tv_zh_phone);
        ImageView imgCall = inflate.findViewById(R.id.img_call);
        tvZhAddress.setText(name);
        tvZhName.setText(manName);
        tvZhPhone.setText(phone);
        // The dialer starts from a click on the dial icon.
        imgCall.setOnClickListener(v -> {
            // No empty check here: an empty phone opens the dialer with "tel:" alone.
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone)));
        });
        inflate.setLayoutParams(WClp);
        return inflate;
    }


    /**
     * Fills the goods info popup with cargo name, weight or volume, requirement and remark, and
     * closes it from the back label.
     */
    public void initGoodsInfo(MineAbnormalOrderDetailsBean bean) {
        View rootview = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(rootview)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvGoodsName = rootview.findViewById(R.id.tv_goods_name);
        TextView tvGoodsWeight = rootview.findViewById(R.id.tv_goods_weight);
        TextView tvQtRequireName = rootview.findViewById(R.id.tv_require);
        TextView qtRemarkName = rootview.findViewById(R.id.tv_mark);
        tvGoodsName.setText(bean.getCargoInfo().getCargoName());
        tvGoodsWeight.setText(bean.getCargoInfo().getCargoWeightVolume());
        tvQtRequireName.setText(bean.getOrderInfo().getRequireRemark());
        qtRemarkName.setText(bean.getOrderInfo().getRemark());
        rootview.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Shows the fee popup: the total is shown as passed in, while freight and fuel card are
     * wrapped in currency text, so a freight of "100" reads "¥100元".
     */
    public void initOrderDetailMoneyPop(String totalFee,String freight,String fuelCard) {
        View rootview = LayoutInflater.from(this).inflate(R.layout.buttom_money, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(rootview)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvZongfeiyong = rootview.findViewById(R.id.tv_zongfeiyong);
        TextView tvYunfei = rootview.findViewById(R.id.tv_yunfei);
        TextView tvYouka = rootview.findViewById(R.id.tv_youka);
        tvZongfeiyong.setText(totalFee);
        // The amounts are concatenated as given; a null amount would appear as the text "null"
        // between the symbols.
        tvYunfei.setText("¥"+freight+"元");
        tvYouka.setText("¥"+fuelCard+"元");
        rootview.findViewById(R.id.tv_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Simple goods popup for consignorType "0": shows one cargo name and weight or volume from
     * cargoInfo and closes from its finish label.
     */
    private void initPtOrderGoodsInfoPop(MineAbnormalOrderDetailsBean mBean) {
        View poGoodsParticularsView = View.inflate(mContext, R.layout.pop_order_details_goods_info, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, poGoodsParticularsView);
        //关闭
        TextView tvPopOrderDetailsParticularsFinish = poGoodsParticularsView.findViewById(R.id.tv_pop_order_details_particulars_finish);
        TextView tvPopOrderDetailsGoodName = poGoodsParticularsView.findViewById(R.id.tv_pop_order_details_good_name);
        TextView tvPopOrderDetailsGoodWeightVolume = poGoodsParticularsView.findViewById(R.id.tv_pop_order_details_good_weight_volume);
        tvPopOrderDetailsGoodName.setText(mBean.getCargoInfo().getCargoName());
        tvPopOrderDetailsGoodWeightVolume.setText(mBean.getCargoInfo().getCargoWeightVolume());

        tvPopOrderDetailsParticularsFinish.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Goods popup for every other consignor type: it lists all cargo items and shows the order
     * totals in tonnes, cubic metres and pieces.
     */
    private void initGoodsParticularsPop(MineAbnormalOrderDetailsBean mBean) {
        View poGoodsParticularsView = View.inflate(mContext, R.layout.pop_find_goods_good_particulars, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, poGoodsParticularsView);
        RecyclerView recyclerPopFindGoodsGoodParticulars = poGoodsParticularsView.findViewById(R.id.recycler_pop_find_goods_good_particulars);
        // The list takes cargoInfos (the plural list), while the simple popup reads the single
        // cargoInfo.
        initGoodsParticularsList(recyclerPopFindGoodsGoodParticulars, mBean.getCargoInfos());
        //吨
        TextView tvPopFindGoodsGoodParticularsDun = poGoodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_dun);
        //方
        TextView tvPopFindGoodsGoodParticularsFang = poGoodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_fang);
        //件
        TextView tvPopFindGoodsGoodParticularsJian = poGoodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_jian);
        // Each total gets its unit appended; a total weight of 12.5 reads "12.5吨".
        tvPopFindGoodsGoodParticularsDun.setText(mBean.getOrderInfo().getCargoTotalWeight() + "吨");
        tvPopFindGoodsGoodParticularsFang.setText(mBean.getOrderInfo().getCargoTotalVolume() + "方");
        tvPopFindGoodsGoodParticularsJian.setText(mBean.getOrderInfo().getCargoTotalNum() + "件");
        //关闭
        poGoodsParticularsView.findViewById(R.id.tv_pop_find_goods_good_particulars_finish).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    //货物详情列表
    private void initGoodsParticularsList(RecyclerView recyclerView, List<MineAbnormalOrderDetailsBean.CargoInfosBean> cargoInfosBeanList) {
        // A vertical LinearLayoutManager with an adapter built on the item layout and the cargo
        // list shows one row per cargo item.
        recyclerView.setLayoutManager(new LinearLayoutManager(MineAbnormalOrderDetailsActivity.this));
        recyclerView.setAdapter(new RecyAbnomalOrderParticularsListAdapter(R.layout.item_pop_find_goods_good_particulars_list, cargoInfosBeanList));
    }


    /**
     * Empty, but needed: it gives EventBus a subscriber method, so the register call in initView
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
    }
}
