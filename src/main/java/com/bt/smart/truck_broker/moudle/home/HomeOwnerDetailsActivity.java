/*
 * Shows a cargo owner's profile: header, rating, company and real-name badges, recent goods count
 * and transaction records. initView reads userId and orderId from the intent, builds the record
 * adapter, then asks the presenter for details with the stored login token.
 * getHomeOwnerDetailsSuccess fills the views and wires the call button. Calling first shows a
 * confirmation popup, then fetches and decrypts the owner's number into the shared phone field. It
 * then dials through the permission dispatcher and reports the number with an analytics event.
 */
package com.bt.smart.truck_broker.moudle.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.findgood.bean.StringGeneralBean;
import com.bt.smart.truck_broker.moudle.home.bean.HomeOwnerDetailsBean;
import com.bt.smart.truck_broker.moudle.home.presenter.HomeOwnerDetailsPresenter;
import com.bt.smart.truck_broker.moudle.home.view.HomeOwnerDetailsView;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import permissions.dispatcher.PermissionRequest;

/**
 * 货主详情
 *
 */
public class HomeOwnerDetailsActivity extends BaseActivitys<HomeOwnerDetailsPresenter> implements HomeOwnerDetailsView {
    ImageView imgHead;
    TextView tvName;
    TextView tvRegisterTime;
    ProgressBar progressBar;
    TextView tvDealNumber;
    TextView tvBadNumber;
    TextView tvGoodNumber;
    LinearLayout llCompanyName;
    LinearLayout llCall;
    TextView tvDriverOrderSize;
    ScrollListView lvDiverDetailsTransactionRecords;
    /**
     * llSmrz1 is made visible when smrzstatus is "1" and llSmrz2 when company_status is "1";
     * neither is hidden again in this class.
     */
    LinearLayout llSmrz1;
    LinearLayout llSmrz2;
    RelativeLayout llCompanyInfo;
    TextView tvCompanyName;
    TextView tvCompanyDescription;

    String orderId = "";
    private CommonAdapter<String> adapter;
    private CommonAdapter<HomeOwnerDetailsBean.OrdersBean> transactionRecordsadapter;
    private List<String> listAddressData = new ArrayList<>();
    /**
     * Backing list for transactionRecordsadapter, cleared and refilled on each successful details
     * load.
     */
    private List<HomeOwnerDetailsBean.OrdersBean> listSactionData = new ArrayList<>();

    @Override
    protected HomeOwnerDetailsPresenter getPresenter() {
        return new HomeOwnerDetailsPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_home_owner_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("货主简介");
        // userId is read again from the intent when the call button is tapped, so both uses see
        // the same owner.
        String userId = getIntent().getStringExtra("userId");
        orderId = getIntent().getStringExtra("orderId");
        // The adapter must exist before the details request starts, because
        // getHomeOwnerDetailsSuccess calls upDataList on it.
        initTransactionRecordsList();
        initInterFace(userId);

    }


    private void initInterFace(String userId) {
        //获取货主详情
        String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
        mPresenter.getHomeOwnerDetailsData(token, userId);
    }

    private void initTransactionRecordsList() {
        // Each record row is filled by convert from one OrdersBean.
        transactionRecordsadapter = new CommonAdapter<HomeOwnerDetailsBean.OrdersBean>(HomeOwnerDetailsActivity.this, listSactionData, R.layout.item_owner_details_transaction_records) {
            @Override
            public void convert(ComViewHolder holder, final HomeOwnerDetailsBean.OrdersBean ordersBean) {
                TextView tvOrigin = holder.getView(R.id.tv_transaction_records_origin);
                TextView tvDestination = holder.getView(R.id.tv_transaction_records_destination);
                TextView tvGoods = holder.getView(R.id.tv_transaction_records_goods);
                TextView tvWeight = holder.getView(R.id.tv_transaction_records_weight);
                TextView tvTime = holder.getView(R.id.tv_transaction_records_time);
                LinearLayout ll_pj = holder.getView(R.id.ll_item_shipper_details_list_pj);
                ImageView iv_pj = holder.getView(R.id.iv_item_shipper_details_list_pj);
                TextView tv_pj = holder.getView(R.id.tv_item_shipper_details_list_pj);

                tvOrigin.setText(ordersBean.getCfd());
                tvDestination.setText(ordersBean.getMdd());
                tvGoods.setText(ordersBean.getGoodsname());
                // LabelUtil combines the two weight and two volume values into one label.
                tvWeight.setText(LabelUtil.getWeightVolume(ordersBean.getFweight(), ordersBean.getFweight1(), ordersBean.getFvolume(), ordersBean.getFvolume1()));
                tvTime.setText(ordersBean.getCreate_date());

                // Label codes map to evaluations: "0" is 好评, "1" is 中评 and "2" is 差评. Any other
                // non-empty code still shows the row but sets neither its text nor its icon.
                if (!StringUtils.isEmpty(ordersBean.getLabel())) {
                    ll_pj.setVisibility(View.VISIBLE);
                    switch (ordersBean.getLabel()) {
                        case "0":
                            tv_pj.setText("好评");
                            iv_pj.setImageResource(R.mipmap.evaluation_hp_select);
                            break;
                        case "1":
                            tv_pj.setText("中评");
                            iv_pj.setImageResource(R.mipmap.evaluation_zp_select);
                            break;
                        case "2":
                            tv_pj.setText("差评");
                            iv_pj.setImageResource(R.mipmap.evaluation_cp_select);
                            break;
                    }
                } else {
                    // INVISIBLE keeps the evaluation row's space in the layout, whereas GONE would
                    // collapse it.
                    ll_pj.setVisibility(View.INVISIBLE);
                }

            }
        };
        lvDiverDetailsTransactionRecords.setAdapter(transactionRecordsadapter);
    }

    //上报订单联系记录
    private void call(String orderId) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsM = new RequestParamsFM();
        paramsM.put("orderid", orderId);
        paramsM.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsM.put("ftype", 0);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, fm, paramsM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusC, String result) {
                ProgressDialogUtil.hideDialog();
                if (200 != statusC) {
                    ToastUtils.showToast("网络错误" + statusC);
                }
            }
        });
    }


    @Override
    public void showLoading(String loadMsg) {
        startProgressDialog(loadMsg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getHomeOwnerDetailsSuccess(HomeOwnerDetailsBean bean) {
        // A null bean leaves every view as laid out.
        if (null != bean) {
            //头像
            GlideLoaderUtil.showImgWithIcon(HomeOwnerDetailsActivity.this,
                    CosService.getInstance(HomeOwnerDetailsActivity.this).getPicUrl(bean.getRegisterInfo().getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgHead);
            //是否认证工商信息
            if ("1".equals(bean.getRegisterInfo().getCompany_status())) {
                llCompanyName.setVisibility(View.VISIBLE);
                llSmrz2.setVisibility(View.VISIBLE);
                llCompanyInfo.setVisibility(View.VISIBLE);
                tvCompanyName.setText(bean.getRegisterInfo().getCompany_name());
                tvCompanyDescription.setText(bean.getRegisterInfo().getCompany_info());
            }
            //名字
            tvName.setText(bean.getRegisterInfo().getFname());
            //注册时间
            tvRegisterTime.setText(bean.getRegisterInfo().getFaddtime() + " 注册");
            //交易数
            tvDealNumber.setText("交易数 " + bean.getRegisterInfo().getTotalcomm());
            //差评数
            tvBadNumber.setText("差评数 " + bean.getRegisterInfo().getChacomm());
            //好评率
            tvGoodNumber.setText(bean.getRegisterInfo().getGoodrate());

            //进度条
            if (bean.getRegisterInfo().getTotalcomm() > 0) {
                progressBar.setProgress(bean.getRegisterInfo().getGoodcomm() * 100 / bean.getRegisterInfo().getTotalcomm());
            }
            //拨打电话
            llCall.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // The lambda runs only when the user confirms the popup, and it requests the
                    // number with type "2".
                    PopWindowUtil.getInstance().showPopupCallWindow(HomeOwnerDetailsActivity.this, "您即将拨打该货主的电话", () -> {
                        initGetPhoneNumber(getIntent().getStringExtra("userId"), "2");
                    });
                }
            });

            //近期货源
            if (!StringUtils.isEmpty(bean.getOrdersSize())) {
                tvDriverOrderSize.setText("近期货源（" + bean.getOrdersSize() + "）");
            }

            //交易记录
            listSactionData.clear();
            // clear then addAll replaces the records rather than appending to them on repeated
            // loads.
            listSactionData.addAll(bean.getOrders());
            transactionRecordsadapter.upDataList(listSactionData);

            //是否实名认证
            if (!StringUtils.isEmpty(bean.getRegisterInfo().getSmrzstatus())) {
                if ("1".equals(bean.getRegisterInfo().getSmrzstatus())) {
                    llSmrz1.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void getHomeOwnerDetailsFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Shared between the number lookup and call(): initGetPhoneNumber writes it and call() reads
     * it to build the tel: URI.
     */
    String phone;

    //获取服务器号码
    private void initGetPhoneNumber(String driverId, String type) {
        // Resetting first keeps a previous lookup's number from being dialed if this lookup fails
        // before assigning a new one.
        phone = "";
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsM = new RequestParamsFM();
        paramsM.put("id", driverId);
        paramsM.put("type", type);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETDRIVERMOBILE, fm, paramsM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusC, String result) {
                // A non-200 status shows the code and stops, so neither dialing nor the report
                // happens.
                if (200 != statusC) {
                    ToastUtils.showToast(mContext, "网络错误" + statusC);
                    return;
                }
                Gson gson = new Gson();
                StringGeneralBean bean = gson.fromJson(result, StringGeneralBean.class);
                // A parsed response whose isOk is false ends the lookup silently, without a toast
                // or a call.
                if (bean.isOk()) {
                    // The number arrives encrypted and is decrypted with AesUtils' KEY and IV
                    // before use.
                    phone = AesUtils.decrypt(bean.getData(), AesUtils.KEY, AesUtils.IV);
                    // phone must be assigned before this call, because call() reads the field,
                    // either now or later when the permission result arrives.
                    HomeOwnerDetailsActivityPermissionsDispatcher.callWithCheck(HomeOwnerDetailsActivity.this);
                    // The report is sent straight after the permission check starts, so it goes
                    // out whether the permission is granted, denied or still pending.
                    initReportInterFace(driverId, phone);
                }
            }
        });
    }


    /**
     * Posts the owner id, app type "2" and the decrypted mobile to pcImportOrdereport. The "" +
     * prefix turns a null value into the text "null" rather than failing.
     */
    private void initReportInterFace(String id, String mobile) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fmM = new RequestParamsFM();
        fmM.put("id", "" + id);
        fmM.put("appType", "2");
        fmM.put("mobile", "" + mobile);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.pcImportOrdereport, fm, fmM, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");


            }

            @Override
            public void onSuccess(int statusC, String result) {
                if (200 != statusC) {
                    ToastUtils.showToast("网络错误" + statusC);
                    return;
                }
                Gson gson = new Gson();
            }
        });

        //友盟打点
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", "");
        // Runs outside the request callbacks, so the CallOwner event is logged whether or not the
        // report request succeeds.
        MobclickAgent.onEventObject(this, "CallOwner", maps);


    }

    /**
     * ACTION_CALL dials at once without the dialer's confirmation, which requires CALL_PHONE. The
     * dispatcher invokes it only after that permission is confirmed.
     */
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri uri = Uri.parse("tel:" + phone);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Rationale popup: confirming calls request.proceed(), which asks for the permission again,
     * while dismissing it leaves the call undone.
     */
    void showCallPhone(PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> request.proceed());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 调用自动生成的方法，内部会识别到底是哪个权限的申请结果
        HomeOwnerDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
