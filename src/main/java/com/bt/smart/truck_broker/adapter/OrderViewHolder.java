/*
 * Binds one freight order into a row of the goods-finding list and handles the two things a driver
 * can do with that row. setData fills the row's text, the optional distance and fee blocks, the
 * goods label and the shipper's avatar, and attaches the call-icon handler. Tapping the row opens
 * the order detail screen, but only when the order's status is "0" and the logged-in driver's
 * check status is "6". Tapping the call icon checks the same two conditions in the opposite order,
 * opens the dialer with the shipper's number, and then reports the call to the server through
 * call(). mContext must be an Activity, because the row click casts it to start the detail screen
 * for a result.
 */
package com.bt.smart.truck_broker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommonInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.moudle.findgood.FindGoodFragment;
import com.bt.smart.truck_broker.moudle.findgood.GoodsSourceDetailActivity;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

class OrderViewHolder extends BaseViewHolder<OrderInfoBean> {
    /**
     * Context used to start the dialer and detail screen, load the avatar, inflate the warning
     * dialog and show toasts; onItemViewClick casts it to Activity.
     */
    private Context mContext;

    OrderViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.find_goods_item);
        this.mContext = context;
    }

    @Override
    public void setData(OrderInfoBean orderInfoBean) {
        super.setData(orderInfoBean);
        ((TextView) findViewById(R.id.tv_fh)).setText(MyTextUtils.getPlace(orderInfoBean.getCfd()));
        ((TextView) findViewById(R.id.tv_xh)).setText(MyTextUtils.getPlace(orderInfoBean.getMdd()));
        ((TextView) findViewById(R.id.tv_name)).setText(orderInfoBean.getFname());
        ((TextView) findViewById(R.id.tv_goodsname)).setText(orderInfoBean.getGoodsname());
        ((TextView) findViewById(R.id.tv_weight)).setText(LabelUtil.getWeightVolume(orderInfoBean.getFweight(),
                orderInfoBean.getFweight1(), orderInfoBean.getFvolume(), orderInfoBean.getFvolume1()));
        ((TextView) findViewById(R.id.tv_car_length)).setText(LabelUtil.getCarLength(orderInfoBean.getCarlength()));
        ((TextView) findViewById(R.id.tv_car_type)).setText(orderInfoBean.getUsecartype() + "|" + orderInfoBean.getCartype());
        ((TextView) findViewById(R.id.tv_time_before)).setText(orderInfoBean.getInterval());
        ((TextView) findViewById(R.id.tv_zh_time)).setText(orderInfoBean.getZhtime());
        ((TextView) findViewById(R.id.tv_zx_type)).setText(orderInfoBean.getZx_type());

        // The distance block is made INVISIBLE rather than GONE when there is no distance, so it
        // keeps its space in the row; a distance of "12.5" is shown as "12.5KM".
        LinearLayout ll_item_find_goods_distance = (LinearLayout) findViewById(R.id.ll_item_find_goods_distance);
        if (!StringUtils.isEmpty(orderInfoBean.getDistance())) {
            ll_item_find_goods_distance.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_distance)).setText(orderInfoBean.getDistance() + "KM");
        } else {
            ll_item_find_goods_distance.setVisibility(View.INVISIBLE);
        }

        ((TextView) findViewById(R.id.tv_deal_number)).setText("交易 " + orderInfoBean.getChargeNum());
        ((TextView) findViewById(R.id.tv_goodrate)).setText("好评率 " + orderInfoBean.getGoodrate());

        // The fee block follows the same rule as distance: a fee of "800" shows "800元/趟", and an
        // empty fee hides the block but keeps its space.
        LinearLayout ll_item_find_goods_money = (LinearLayout) findViewById(R.id.ll_item_find_goods_money);
        if (!StringUtils.isEmpty(orderInfoBean.getFfee())) {
            ll_item_find_goods_money.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_item_find_goods_money)).setText(orderInfoBean.getFfee() + "元/趟");
        } else {
            ll_item_find_goods_money.setVisibility(View.INVISIBLE);
        }

        // Only goodstype "1" writes a label here. Any other value clears the view's text.
        if ("1".equals(orderInfoBean.getGoodstype())) {
            ((TextView) findViewById(R.id.tv_goods_type)).setText("普货");
        } else {
            ((TextView) findViewById(R.id.tv_goods_type)).setText("");
        }

        ((ImageView) findViewById(R.id.iv_call_driver)).setOnClickListener(v -> {
            // Only a check status of exactly "6" lets the call go ahead; any other value, null
            // included, shows a toast that verification is not finished and nothing is dialled.
            if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                ToastUtils.showToast("尚未完成认证！");
                return;
            }

            // Only an order status of "0" may be called about; any other status shows a toast that
            // the order has already been taken.
            if (!"0".equals(orderInfoBean.getFstatus())) {
                ToastUtils.showToast("该订单已被承运，看看其他订单吧");
                return;
            }

            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call itself. call() then records the contact as soon as the dialer is started,
            // whether or not the driver actually calls.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfoBean.getFmobile()));
            mContext.startActivity(intent);
            call(orderInfoBean.getId());
        });

        // The avatar key from the bean is turned into a full URL by CosService, and the default
        // head image is used both while loading and on failure.
        ImageView iv_driver = (ImageView) findViewById(R.id.iv_driver);
        GlideLoaderUtil.showImgWithIcon(mContext, CosService.getInstance(mContext).getUrl(orderInfoBean.getFheadpic()), R.mipmap.ic_default_head,
                R.mipmap.ic_default_head, iv_driver);
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
    }

    @Override
    public void onItemViewClick(OrderInfoBean data) {
        super.onItemViewClick(data);
        // The row click checks order status before verification, the reverse of the call icon. An
        // unverified driver here gets the warning dialog instead of a toast.
        if (!data.getFstatus().equals("0")) {
            ToastUtils.showToast("该订单已被其他司机承运，看看其他订单吧");
            return;
        }

        if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
            showCheckWarning();
            return;
        }
        // The trade count and rating are passed as ready-made labelled strings, so the detail
        // screen can show them as they are. Starting for a result with REQUEST_FOR_TAKE_ORDER
        // sends the outcome back to the hosting Activity.
        Intent intent = new Intent(mContext, GoodsSourceDetailActivity.class);
        intent.putExtra("orderId", data.getId());
        intent.putExtra("dealNumber", "交易 " + data.getChargeNum());
        intent.putExtra("goodrateNumber", "好评率 " + data.getGoodrate());
        ((Activity) mContext).startActivityForResult(intent, FindGoodFragment.REQUEST_FOR_TAKE_ORDER);
    }

    /**
     * Shows the verification warning dialog; both of its buttons only dismiss it, and neither one
     * navigates anywhere.
     */
    private void showCheckWarning() {
        MyAlertDialogHelper dialogHelper = new MyAlertDialogHelper();
        View view = View.inflate(mContext, R.layout.dialog_check_warning, null);
        dialogHelper.setDIYView(mContext, view);
        dialogHelper.show();
        // The buttons are looked up in the inflated view the dialog shows, so their listeners act
        // on the dialog that is already open.
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.disMiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.disMiss();
            }
        });
    }


    /**
     * Posts a record that the logged-in driver called about orderId. The auth token goes in the
     * header map, and the order id, driver id and ftype go in the body map. Failures only show a
     * toast; a non-200 reply shows the status code, for example "网络错误500".
     */
    private void call(String orderId) {
        //网络请求,记录拨打信息
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM requestParamsFMPost = new RequestParamsFM();
        requestParamsFMPost.put("orderid", orderId);
        requestParamsFMPost.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        requestParamsFMPost.put("ftype", 0);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, requestParamsFM, requestParamsFMPost,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String response) {
                        ProgressDialogUtil.hideDialog();
                        if (code == 200) {
                            CommonInfo commonInfo = new Gson().fromJson(response, CommonInfo.class);
                        } else {
                            ToastUtils.showToast(mContext, "网络错误" + code);
                        }
                    }
                });
    }
}
