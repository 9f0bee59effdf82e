/*
 * Shows one exception order of the logged-in driver and lets the user act on it. initView asks the
 * ConfirmAgreementPresenter for the details using the saved token and intent extras. The presenter
 * answers through getMineAbnormalOrderDetailsSuc or getMineAbnormalOrderDetailsFail. The success
 * handler fills the bound views and sets the remaining click listeners around the returned
 * OrderInfoBean, so those actions do nothing until that response arrives. Clicks open bottom
 * popups for contacts, goods and freight, start map, handling, receipt, owner and contract
 * screens, dial the owner and post a call report. Revoking the exception goes through a confirm
 * popup held in windowAbnormal and a direct HTTP request that closes the screen on success.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommonInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.moudle.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.moudle.order.AllOrderPicsActivity;
import com.bt.smart.truck_broker.moudle.order.HandlingDetailActivity;
import com.bt.smart.truck_broker.moudle.order.HzUpLoadDataActivity;
import com.bt.smart.truck_broker.moudle.order.bean.CancelAbnormalBean;
import com.bt.smart.truck_broker.moudle.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.moudle.order.presenter.ConfirmAgreementPresenter;
import com.bt.smart.truck_broker.moudle.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.moudle.route.DiverOrderWjdActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderDzhActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderLsGjActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderYszActivity;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：我的异常单详情
 */
public class MineAbnormalOrderDetailsActivity extends BaseActivitys<ConfirmAgreementPresenter> implements ConfirmAgreementView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ffee)
    TextView tvFfee;
    @BindView(R.id.tv_yhdh)
    TextView tvYhdh;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_abnormal_order_details_number)
    TextView tvAbnormalOrderDetailsNumber;
    @BindView(R.id.tv_abnormal_order_details_yc_status)
    TextView tvAbnormalOrderDetailsYcStatus;
    @BindView(R.id.tv_abnormal_order_details_yc_fqf)
    TextView tvAbnormalOrderDetailsYcFqf;
    @BindView(R.id.tv_abnormal_order_details_yc_time)
    TextView tvAbnormalOrderDetailsYcTime;
    @BindView(R.id.tv_order_details_abnormal_yc_info)
    TextView tvOrderDetailsAbnormalYcInfo;
    /**
     * Holds one row per loading address and also serves as a click target for the map or track
     * screen; the success handler appends rows to it without clearing it first.
     */
    @BindView(R.id.ll_goods_details_zh)
    LinearLayout llFhContainer;
    @BindView(R.id.ll_goods_details_xh)
    LinearLayout llXhContainer;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_use_car_type)
    TextView tvUseCarType;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_hz_phone)
    TextView tvHzPhone;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_hzzl)
    RelativeLayout rlHzzl;
    @BindView(R.id.tv_order_details_data_status)
    TextView tvOrderDetailsDataStatus;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.tv_goods_details_look_map)
    TextView tvGoodsDetailsLookMap;
    /**
     * Revoke-exception button, hidden in initView unless the intent extra type is "1".
     */
    @BindView(R.id.tv_order_details_dzh_cancel_order)
    TextView tvOrderDetailsDzhCancelOrder;
    /**
     * Opens the dialer with the owner's mobile, and does nothing when that number is null or
     * empty.
     */
    @BindView(R.id.tv_order_details_dzh_sure_goods)
    TextView tvOrderDetailsDzhSureGoods;
    @BindView(R.id.ll_abnormal_order_details_exception_img)
    LinearLayout llAbnormalOrderDetailsExceptionImg;
    @BindView(R.id.tv_see_pdf)
    TextView tvSeePdf;
    @BindView(R.id.tv_zh_detail)
    TextView tvZhDetail;
    @BindView(R.id.tv_xh_detail)
    TextView tvXhDetail;
    @BindView(R.id.rlt_contact_man)
    RelativeLayout rltContactMan;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_zh)
    RelativeLayout rlZh;

    @BindView(R.id.ll_zxh)
    LinearLayout llZxh;
    /**
     * Assigned each time the revoke popup opens and dismissed by its cancel button or by a
     * successful revoke response; the response handler relies on the click having set it first.
     */
    PopupWindow windowAbnormal;  //撤销异常弹窗
    /**
     * Request code used when checkZXhDetail opens the loading/unloading detail screen; the receipt
     * upload screen uses 1011 instead.
     */
    private static final int REQUEST_CODE = 1003;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_abnormal_order_details;
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        // The presenter receives this activity as its ConfirmAgreementView, so its results come
        // back through the callback methods below.
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back arrow only closes the screen; it is the one listener set before the details
        // load.
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        // Starts the detail request with the stored login token and four intent extras; the
        // orderId extra is read again later for call reports, the contract preview and the owner
        // screen.
        initOrderDetailsInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), getIntent().getStringExtra("orderId"), getIntent().getStringExtra("driver_id"), getIntent().getStringExtra("driverorderid"), getIntent().getStringExtra("exceId"));
        // Only type "1" keeps the revoke button; any other value, including a missing extra,
        // reaches the else branch and sets it to GONE.
        if ("1".equals(getIntent().getStringExtra("type"))) {

        } else {
            tvOrderDetailsDzhCancelOrder.setVisibility(View.GONE);
        }

    }

    /**
     * Passes straight through to the presenter; the parameter named getIntent carries the orderId
     * extra and excelId carries exceId, in the order the presenter takes them.
     */
    private void initOrderDetailsInterFace(String token, String getIntent, String diverId, String orderDiverId, String excelId) {
        mPresenter.getMineAbnormalOrderDetailsDate(token, getIntent, diverId, orderDiverId, excelId);
    }


    //提货收货联系人信息
    private void initThAndShManInfo(OrderInfoBean orderInfoBean) {
        // Inflates the shared bottom-sheet layout and shows it at once; the content is filled
        // after showing, which works because the same view instance is still being edited.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info, null);
        //处理popWindow 显示内容
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗 true
                .create().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        TextView textView = view.findViewById(R.id.tv_title);
        LinearLayout linear_goods = view.findViewById(R.id.linear_goods);
        LinearLayout linear_contact = view.findViewById(R.id.linear_contact);
        // The goods section of the shared layout is hidden so this sheet shows only contacts.
        linear_goods.setVisibility(View.GONE);
        textView.setText("提货收货联系人");
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopWindow.dissmiss();
            }
        });
        // The first divider keeps its label from the layout and heads the loading contacts; the
        // second divider is relabelled for receivers.
        linear_contact.addView(View.inflate(this, R.layout.diy_split_view, null));
        // Loading contacts read fname1/fmobile1 while receiving contacts read fname/fmobile; a
        // null list would throw here, and an empty one leaves only its divider.
        for (OrderInfoBean.OrderFhcontactlistBean fhbean : orderInfoBean.getOrderFhcontactlist()) {
            linear_contact.addView(getContactView(fhbean.getFaddress(), orderInfoBean.getZhtime(), 2, fhbean.getFname1(), fhbean.getFmobile1()));
        }
        View view1 = View.inflate(this, R.layout.diy_split_view, null);
        TextView tv_manType = view1.findViewById(R.id.tv_manType);
        tv_manType.setText("收货联系人");
        linear_contact.addView(view1);
        for (OrderInfoBean.OrderShcontactlistBean fhbean : orderInfoBean.getOrderShcontactlist()) {
            linear_contact.addView(getContactView(fhbean.getFaddress(), orderInfoBean.getXhtime(), 1, fhbean.getFname(), fhbean.getFmobile()));
        }
    }

    /**
     * Builds one full-width contact row with address, name and phone; the phone string is captured
     * by the dial listener, so each row dials its own contact.
     */
    private View getContactView(String s, String s1, int type, String name, String phone) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);
        TextView tv_zh_address = view.findViewById(R.id.tv_zh_address);
        TextView tv_zh_name = view.findViewById(R.id.tv_zh_name);
        TextView tv_zh_phone = view.findViewById(R.id.tv_zh_phone);
        ImageView img_call = view.findViewById(R.id.img_call);
        tv_zh_address.setText(s);
        tv_zh_name.setText(name);
        tv_zh_phone.setText(phone);
        // The dialer and the call report both start from a click on the dial icon.
        img_call.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
            call();
        });
        view.setLayoutParams(lp);
        return view;
    }

    //货物信息
    public void initGoodsInfo(OrderInfoBean orderInfoBean) {
        // Reuses the bottom layout of the contact sheet with its goods section left visible,
        // showing name, requirements, remark and a combined weight/volume text.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info, null);
        //处理popWindow 显示内容
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗 true
                .create().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_goods_name.setText(orderInfoBean.getGoodsname());
        TextView tv_require = view.findViewById(R.id.tv_require);
        tv_require.setText(orderInfoBean.getRequire_fnote());
        TextView tv_mark = view.findViewById(R.id.tv_mark);
        tv_mark.setText(orderInfoBean.getFnote());
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopWindow.dissmiss();
            }
        });
        TextView tv_goods_weight = view.findViewById(R.id.tv_goods_weight);
        // LabelUtil merges the two weight fields and the two volume fields into one label.
        tv_goods_weight.setText(LabelUtil.getWeightVolume(orderInfoBean.getFweight(), orderInfoBean.getFweight1(), orderInfoBean.getFvolume(), orderInfoBean.getFvolume1()));
    }

    //运费信息
    public void initYunfei(String zongFee, Double oil) {
        // Freight sheet that splits the total into a cash freight part and a fuel-card part.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_money, null);
        //处理popWindow 显示内容
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗 true
                .create().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tv_zongfeiyong = view.findViewById(R.id.tv_zongfeiyong);
        // Cash freight is the total minus the fuel card: for zongFee "1000" and oil 200.0 the
        // sheet shows total 1000, freight 800 and card 200, each passed through
        // MyNumUtils.getDoubleStr2P. zongFee must parse as a number and oil must be non-null,
        // otherwise parseDouble or unboxing throws.
        double v = Double.parseDouble(zongFee) - oil;
        tv_zongfeiyong.setText("￥" + MyNumUtils.getDoubleStr2P(Double.parseDouble(zongFee)));

        TextView tv_yunfei = view.findViewById(R.id.tv_yunfei);
        tv_yunfei.setText("￥" + MyNumUtils.getDoubleStr2P(v));

        TextView tv_youka = view.findViewById(R.id.tv_youka);
        tv_youka.setText("￥" + MyNumUtils.getDoubleStr2P(oil));
        view.findViewById(R.id.tv_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                customPopWindow.dissmiss();
            }
        });
    }

    //动态添加装货和卸货view
    private View getZhXhView(String s, String s1, int type) {
        // The type picks the labels: 0 gives loading address/time, 1 gives unloading, and any
        // other value gives pickup, so type 2 yields 提货地址/提货时间. s1 is reformatted by TimeUtil
        // before display.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tv_zh_label = view.findViewById(R.id.tv_zh_label);
        TextView tv_zh_address = view.findViewById(R.id.tv_zh_address);
        TextView tv_zh_time_label = view.findViewById(R.id.tv_zh_time_label);
        TextView tv_zh_time = view.findViewById(R.id.tv_zh_time);
        tv_zh_address.setText(s);
        tv_zh_time.setText(TimeUtil.changeFormatTime2ShowTime(s1));
        if (type == 0) {
            tv_zh_label.setText("装货地址");
            tv_zh_time_label.setText("装货时间");
        } else if (type == 1) {
            tv_zh_label.setText("卸货地址");
            tv_zh_time_label.setText("卸货时间");
        } else {
            tv_zh_label.setText("提货地址");
            tv_zh_time_label.setText("提货时间");
        }
        view.setLayoutParams(lp);
        return view;
    }


    /**
     * showType 1 sends the loading contacts and label, 2 sends the unloading ones, and any other
     * value sends only zxType and orderId. The label is taken from the on-screen text with 详情
     * removed, so 装货详情(1/2) is passed as zh00 = 装货(1/2); the success handler must have set that
     * text already.
     */
    private void checkZXhDetail(OrderInfoBean info, int showType) {
        Intent intent = new Intent(this, HandlingDetailActivity.class);
        intent.putExtra("zxType", showType);
        intent.putExtra("orderId", info.getId());
        if (1 == showType) {
            // The list is cast to Serializable for the extra, so the list object the bean returns
            // must implement Serializable or the cast throws at runtime.
            intent.putExtra("conList", (Serializable) info.getOrderFhcontactlist());

            intent.putExtra("zh00", tvZhDetail.getText().toString().replace("详情", ""));
        } else if (2 == showType) {
            intent.putExtra("conList", (Serializable) info.getOrderShcontactlist());
            intent.putExtra("xh00", tvXhDetail.getText().toString().replace("详情", ""));
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    //调用打电话接口
    private void call() {
        //封装头部
        RequestParamsFM headerParams = new RequestParamsFM();
        // Reports a phone call for this order to the server right after the dialer intent is
        // started, without waiting for the user to place the call. The token goes in the
        // X-AUTH-TOKEN header, the order id comes from the launching intent rather than the loaded
        // data, and ftype is fixed to 0.
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        //封装请求参数
        RequestParamsFM params = new RequestParamsFM();
        params.put("orderid", getIntent().getStringExtra("orderId"));
        // Requires a registered driver in the saved login info; if getRegisterDriver() returns
        // null this throws before the request is sent.
        params.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("ftype", 0);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, headerParams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Both callbacks hide the shared progress dialog; a 200 body is parsed as
                // CommonInfo, and any other status is shown in a toast with its code.
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(getApplication(), "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String date) {
                ProgressDialogUtil.hideDialog();
                if (200 == statusCode) {
                    CommonInfo commonInfo = new Gson().fromJson(date, CommonInfo.class);
                } else {
                    ToastUtils.showToast(getApplication(), "网络错误" + statusCode);
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        // Presenter loading hooks map onto the base activity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {
        // Opens the contract preview page in the in-app web screen with the URL from the
        // presenter; tvSeePdf triggers the request.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "预览合同").putExtra("url", bean.getUrl()));
    }

    @Override
    public void getLooksSignContractFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderInfoBean data) {
        // Runs once per successful detail response: it sets the text fields, appends address rows
        // and replaces the click listeners, each of which closes over this data object.
        // exceptionDetail must be non-null because its fields are read directly here and in the
        // revoke and image handlers.
        tvOrderNo.setText(data.getOrderno());
        tvName.setText(data.getCompany_lxr());
        // The per-trip fee text is built from the string sjffee, so "500" shows as 500 元/趟.
        tvFfee.setText(data.getSjffee() + " 元/趟");
        tvYhdh.setText(data.getFlogisticno());
        tvDate.setText(data.getFaddtime());
        tvAbnormalOrderDetailsNumber.setText(data.getExceptionDetail().getExceno());
        tvAbnormalOrderDetailsYcStatus.setText(data.getExceptionDetail().getFcode());
        tvAbnormalOrderDetailsYcFqf.setText(data.getExceptionDetail().getInitiator());
        tvAbnormalOrderDetailsYcTime.setText(data.getExceptionDetail().getFapplydate());
        tvOrderDetailsAbnormalYcInfo.setText(data.getExceptionDetail().getFnoteX());

        // The photo screen gets both contact lists plus the receipt pictures; it receives
        // order_id, while the map and handling screens receive getId().
        rlZh.setOnClickListener(v -> {
            Intent intent = new Intent(this, AllOrderPicsActivity.class);
            intent.putExtra("zhPics", (Serializable) data.getOrderFhcontactlist());
            intent.putExtra("xhPics", (Serializable) data.getOrderShcontactlist());
            intent.putExtra("frecePics", data.getFrecepics());
            intent.putExtra("orderId", data.getOrder_id());
            intent.putExtra("addressId", data.getAddr());
            startActivity(intent);
        });
        //获取多条装货地址和卸货地址
        for (OrderInfoBean.OrderFhcontactlistBean bean : data.getOrderFhcontactlist()) {
            // Each call appends rows, so a second successful response would add a second set; the
            // zhtime/xhtime strings are reformatted in getZhXhView.
            llFhContainer.addView(getZhXhView(bean.getFaddress(), bean.getZhtime(), 0));
        }
        for (OrderInfoBean.OrderShcontactlistBean bean : data.getOrderShcontactlist()) {
            llXhContainer.addView(getZhXhView(bean.getFaddress(), bean.getXhtime(), 1));
        }
        // Count summary, e.g. two loading and one unloading contact give 2装1卸.
        tvZx.setText(data.getOrderFhcontactlist().size() + "装" + data.getOrderShcontactlist().size() + "卸");
        tvUseCarType.setText(data.getUse_cartype());

        tvHzPhone.setText(data.getFmobile());


        // The contact, goods and money rows open bottom sheets built from the same data.
        rltContactMan.setOnClickListener(v -> {
            initThAndShManInfo(data);
        });

        rlGoods.setOnClickListener(v -> {
            initGoodsInfo(data);
        });

        rlMoney.setOnClickListener(v -> {
            initYunfei(data.getSjffee(), data.getFoilcard());
        });
        // Progress labels read done/total, e.g. yizhuang 1 and zhuang 2 give 装货详情(1/2);
        // checkZXhDetail later strips 详情 from this exact text.
        tvZhDetail.setText("装货详情" + "(" + data.getYizhuang() + "/" + data.getZhuang() + ")");
        tvXhDetail.setText("卸货详情" + "(" + data.getYixie() + "/" + data.getXie() + ")");
        //查看地图或订单轨迹
        if ("C".equals(data.getFstatus()) || "8".equals(data.getFstatus()) || "9".equals(data.getFstatus()) || "10".equals(data.getFstatus()) || "11".equals(data.getFstatus())) {
            tvGoodsDetailsLookMap.setText("查看轨迹");
        } else {
            tvGoodsDetailsLookMap.setText("查看地图");
        }
        // With the map label, status A opens OwnerOrderDzhActivity, statuses 0, 1, 2, 2B, B, 3 and
        // 3A open DiverOrderWjdActivity with an empty driver id, and any other status opens
        // OwnerOrderYszActivity. With the track label, OwnerOrderLsGjActivity always opens. Each
        // click then logs a LooksMap analytics event with an empty userid.
        llFhContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("查看地图".equals(tvGoodsDetailsLookMap.getText().toString())) {
                    if ("A".equals(data.getFstatus())) {
                        Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("diverId", data.getDriver_id());
                        startActivity(intent);
                    } else if ("0".equals(data.getFstatus()) || "1".equals(data.getFstatus()) || "2".equals(data.getFstatus()) || "2B".equals(data.getFstatus()) || "B".equals(data.getFstatus()) || "3".equals(data.getFstatus()) || "3A".equals(data.getFstatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", data.getId());
                        bundle.putString("diverId", "");
                        startActivity(DiverOrderWjdActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("diverId", data.getDriver_id());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                    intent.putExtra("orderId", data.getId());
                    intent.putExtra("diverId", data.getDriver_id());
                    startActivity(intent);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userid", "");
                MobclickAgent.onEventObject(MineAbnormalOrderDetailsActivity.this, "LooksMap", map);
            }
        });
        // Same routing as the loading container, so either address list opens the map or track
        // screen.
        llXhContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("查看地图".equals(tvGoodsDetailsLookMap.getText().toString())) {
                    if ("A".equals(data.getFstatus())) {
                        Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("diverId", data.getDriver_id());
                        startActivity(intent);
                    } else if ("0".equals(data.getFstatus()) || "1".equals(data.getFstatus()) || "2".equals(data.getFstatus()) || "2B".equals(data.getFstatus()) || "B".equals(data.getFstatus()) || "3".equals(data.getFstatus()) || "3A".equals(data.getFstatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", data.getId());
                        bundle.putString("diverId", "");
                        startActivity(DiverOrderWjdActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("diverId", data.getDriver_id());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                    intent.putExtra("orderId", data.getId());
                    intent.putExtra("diverId", data.getDriver_id());
                    startActivity(intent);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userid", "");
                MobclickAgent.onEventObject(MineAbnormalOrderDetailsActivity.this, "LooksMap", map);
            }
        });
        // The head image URL is resolved through CosService, and the default head icon serves as
        // both placeholder and error image.
        GlideLoaderUtil.showImgWithIcon(this, CosService.getInstance(this).getUrl((data.getFheadpic())), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgHead);
        // Owner details get the owner's fid and mobile plus the orderId extra from the launching
        // intent.
        imgHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineAbnormalOrderDetailsActivity.this, HomeOwnerDetailsActivity.class);
                intent.putExtra("userId", data.getFid());
                intent.putExtra("mobile", data.getFmobile());
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                ActivityUtils.startActivity(intent);
            }
        });
        // The detail buttons pass 1 for loading and 2 for unloading to checkZXhDetail.
        tvZhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                checkZXhDetail(data, 1);
            }
        });
        tvXhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                checkZXhDetail(data, 2);
            }
        });
        tvSeePdf.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The contract preview request uses the token, the registered driver's id and the
                // intent orderId; the result arrives in getLooksSignContractSuc or
                // getLooksSignContractFail.
                mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), getIntent().getStringExtra("orderId"));
            }
        });

        // Dials the owner's mobile and posts the call report in the same click.
        llPhone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getFmobile()));
                startActivity(intent);
                call();
            }
        });
        //回执资料
        rlHzzl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The upload screen opens only when the status text is anything other than 暂无, and
                // its result comes back with request code 1011.
                if (!"暂无".equals(tvOrderDetailsDataStatus.getText().toString())) {
                    //上传回执资料
                    Intent intent = new Intent(MineAbnormalOrderDetailsActivity.this, HzUpLoadDataActivity.class);
                    intent.putExtra("orderid", data.getId());
                    intent.putExtra("orderno", data.getOrderno());
                    intent.putExtra("orderpics", data.getOrderpics());
                    intent.putExtra("orderdocs", data.getOrderdocs());
                    startActivityForResult(intent, 1011);
                }

            }
        });

        //撤销异常
        tvOrderDetailsDzhCancelOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Each click inflates a fresh popup and stores it in windowAbnormal, replacing any
                // earlier reference; cancel only dismisses it.
                View waitPopView = View.inflate(mContext, R.layout.mine_pop_cancel_abnormal, null);
                windowAbnormal = PopWindowUtil.getInstance().showPopupWindow(MineAbnormalOrderDetailsActivity.this, waitPopView);
                waitPopView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> {
                    windowAbnormal.dismiss();
                });

                // Confirm sends the revoke request with the exception id from the loaded details;
                // the popup stays open until a successful response dismisses it.
                waitPopView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                    //撤销异常接口
                    initCancelAbnormalDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), data.getExceptionDetail().getIdX());
                });

            }
        });

        tvOrderDetailsDzhSureGoods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Dials only when fmobile is non-null and non-empty; this button sends no call
                // report.
                if (data.getFmobile() != null && !"".equals(data.getFmobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getFmobile()));
                    startActivity(intent);
                }
            }
        });

        llAbnormalOrderDetailsExceptionImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // pics is a comma-separated list of stored names, so "a.jpg,b.jpg" becomes two
                // URLs through getPicUrl, and the pager opens on the first one, sized to the
                // clicked view. An empty value does nothing.
                if (!StringUtils.isEmpty(data.getExceptionDetail().getPics())) {
                    List<String> listArray = new ArrayList<>();
                    String[] split = data.getExceptionDetail().getPics().split(",");
                    for (String thump : split) {
                        listArray.add(CosService.getInstance(MineAbnormalOrderDetailsActivity.this).getPicUrl(thump));
                    }
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, listArray, 0, imageSize);
                }
            }
        });
    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String msg) {
        // On failure only a toast is shown; the views stay unfilled and the listeners from the
        // success handler are never set.
        showToast(msg);

    }

    /**
     * Sends the exception id twice, as the last path segment of UNDOEXCEORDER and as the id body
     * field, with the token in the header.
     */
    private void initCancelAbnormalDate(String token, String exceId) {
        //封装头部
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", token);
        //封装请求参数
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", exceId);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.UNDOEXCEORDER + "/" + exceId, headerParams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A network failure only shows a toast; the popup stays open, so confirm can be
                // pressed again.
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                // A non-200 status stops after a toast; only a 200 body is parsed.
                if (200 != statusCode) {
                    ToastUtils.showToast("网络错误" + statusCode);
                    return;
                }
                CancelAbnormalBean bean = new Gson().fromJson(result, CancelAbnormalBean.class);
                // respCode "0" means success: the popup is dismissed, a LoginEventBean with code
                // 124 is posted on the default EventBus for any subscribers, and this screen
                // finishes. Any other code shows the server message and leaves the popup open.
                if ("0".equals(bean.getRespCode())) {
                    windowAbnormal.dismiss();
                    showToast("异常撤销成功");
                    EventBus.getDefault().post(new LoginEventBean((byte) 124));
                    finish();
                } else {
                    ToastUtils.showToast(bean.getMessage());
                }
            }
        });
    }
}
