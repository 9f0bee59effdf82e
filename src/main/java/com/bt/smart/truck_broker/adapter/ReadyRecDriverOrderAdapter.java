/*
 * Renders a driver's orders in a recycler list and turns each row's state into action buttons for
 * signing, loading, unloading, receipt upload, quote changes, cancelling, calling the shipper and
 * evaluation. setData picks the badge and visible buttons from fstatus, then lets exce,
 * order_status and the adapter's type override them in that order; the main button later
 * dispatches on its own displayed text. Loading and unloading fetch the order's addresses, show a
 * selection dialog kept in the shared dialogHelper field, then confirm the address on the server
 * or open photo screens for result. Network calls go through HttpOkhUtils with the stored login
 * token as the X-AUTH-TOKEN header, and Gson parses the replies.
 */
package com.bt.smart.truck_broker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.orderAct.SelectPictureActivity;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.OrderAddress;
import com.bt.smart.truck_broker.messageInfo.OrderAddress.DataBean;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.WXOrderResultInfo;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.home.bean.PointListBean;
import com.bt.smart.truck_broker.moudle.order.AssessOrderActivity;
import com.bt.smart.truck_broker.moudle.order.ConfirmAgreementActivity;
import com.bt.smart.truck_broker.moudle.order.GoodsOrderDetailActivity;
import com.bt.smart.truck_broker.moudle.order.MyOrdersFragment;
import com.bt.smart.truck_broker.moudle.order.OrderExceptionActivity;
import com.bt.smart.truck_broker.moudle.order.OrderListFragment;
import com.bt.smart.truck_broker.moudle.order.OrderPayActivity;
import com.bt.smart.truck_broker.moudle.order.SjUpLoadPicAndHdActivity;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SoftKeyboardUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.web.SignContractHtmlActivity;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for OrderInfoBean rows; every row is an OrderViewHolder. Its context is cast to Activity
 * and AppCompatActivity when screens are started for result and when dialogs are shown, so it must
 * be created with an AppCompatActivity as its context.
 */
public class ReadyRecDriverOrderAdapter extends RecyclerAdapter<OrderInfoBean> {
    private Context mContext;
    /**
     * Request code for the agreement confirmation screen; the evaluation screen is started with
     * the same literal value 1010.
     */
    private int REQUEST_CODE_CONFIRM = 1010;
    /**
     * Address selection dialog, built anew in showSelectZhLines and dismissed from showChoiceCont,
     * move2UpPicsView and finishAddress, so those calls rely on a dialog having been built first.
     * It belongs to the adapter, so all rows share the one most recently built.
     */
    MyAlertDialogHelper dialogHelper;
    /**
     * List mode set through setType; the value 5 hides the status badge and the action buttons,
     * and the value is passed to the detail screen as orderType.
     */
    private int type;
    private MyOrdersFragment myOrdersFragment;
    /**
     * Fragment whose refreshData runs after a successful cancel and after the loading-done dialog
     * closes; it is called without a null check.
     */
    OrderListFragment fragment;
    private String selecPhone;
    //限制小数点后最多两位
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims the text, finds the first dot and, when more than two characters follow it,
            // deletes the single character at dot + 3. Example: "12.345" has its dot at 2 and 6 -
            // 2 - 1 = 3 decimals, so index 5 goes and "12.34" remains. Text with no dot is left
            // alone.
            String temp = s.toString().trim();
            int posDot = temp.indexOf(".");
            if (posDot < 0) {
                return;
            }
            // Editing the Editable inside afterTextChanged calls this method again, so a longer
            // pasted tail is cut one character per call until only two decimals are left.
            if (temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        }
    };

    /**
     * Keeps the context for view holders, dialogs and started screens; the list itself goes to
     * RecyclerAdapter.
     */
    public ReadyRecDriverOrderAdapter(Context context, List<OrderInfoBean> datas) {
        super(context, datas);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderInfoBean> holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    /**
     * Must be called before a row can be cancelled or a load confirmed, because those paths call
     * refreshData on fragment2 directly.
     */
    public void setFragment(MyOrdersFragment fragment, OrderListFragment fragment2) {
        this.myOrdersFragment = fragment;
        this.fragment = fragment2;
    }

    /**
     * Rows read this on every setData, so a new value shows on rows as they are next bound.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every row uses the same holder and layout whatever the viewType.
     */
    @Override
    public BaseViewHolder<OrderInfoBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent, mContext);
    }

    /**
     * Binds one order row and runs every action started from it. Holders are recycled, so setData
     * resets the badge and action buttons before applying the new order's state.
     */
    class OrderViewHolder extends BaseViewHolder<OrderInfoBean> {
        Context mContext;
        /**
         * WeChat API handle created in toWXPay and used by its background thread to send the
         * payment request.
         */
        private IWXAPI iwxapi;


        /**
         * The row layout adpter_sameday_order is inflated by the BaseViewHolder constructor.
         */
        OrderViewHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.adpter_sameday_order);
            this.mContext = context;

        }

        @Override
        public void setData(final OrderInfoBean item) {
            super.setData(item);
            // Route text comes from MyTextUtils.getPlace on cfd and mdd; the same result later
            // decides whether the detailed address line is written.
            setText(R.id.tv_fh, MyTextUtils.getPlace(item.getCfd()));//装货地
            setText(R.id.tv_xh, MyTextUtils.getPlace(item.getMdd()));//卸货地
            if (!StringUtils.isEmpty(item.getZhtime()))
                setText(R.id.tv_fh_time, TimeUtil.changeFormatTime2ShowTime(item.getZhtime()));//装货时间
            if (!StringUtils.isEmpty(item.getXhtime())) {
                setText(R.id.tv_xh_time, TimeUtil.changeFormatTime2ShowTime(item.getXhtime()));//卸货时间
            }
            setText(R.id.tv_carModel, item.getCartype());//车型
            setText(R.id.tv_car_length, LabelUtil.getCarLength(item.getCarlength()));//车长
            setText(R.id.tv_goodsname, item.getGoodsname());//货物名称
            setText(R.id.tv_name, item.getCompany_lxr());
            setText(R.id.tv_distance, item.getDistance());//距离
            if (!MyTextUtils.getPlace(item.getCfd()).contains("/")) {
                setText(R.id.tv_fh_detail, item.getZh_faddress());
            }
            if (!MyTextUtils.getPlace(item.getMdd()).contains("/")) {
                setText(R.id.tv_xh_detail, item.getXh_faddress());
            }
            setText(R.id.tv_weight, LabelUtil.getWeightVolume(item.getFweight(), item.getFweight1(), item.getFvolume(), item.getFvolume1()));

            /**
             * 悬浮标签：整车 拼车
             */
            setText(R.id.tv_zxType, item.getZx_type());
            // Only the exact value "整车" gets the normal badge with green text; any other value,
            // null included, gets the carpool background and white text.
            if ("整车".equals(item.getUse_cartype())) {
                findViewById(R.id.tv_useCarType).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_nomal));
                setText(R.id.tv_useCarType, item.getUse_cartype());
                ((TextView) findViewById(R.id.tv_useCarType)).setTextColor(Color.parseColor("#18C349"));
            } else {
                findViewById(R.id.tv_useCarType).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_pc));
                setText(R.id.tv_useCarType, item.getUse_cartype());
                ((TextView) findViewById(R.id.tv_useCarType)).setTextColor(Color.WHITE);
            }

            // Five views form the action area: tv_cancel_baojia cancels, tv_modity_baojia edits
            // the quote, tv_notify phones the shipper, tv_pay_bzj carries the main step and
            // tv_error opens the exception report.
            TextView cancelBaojia = (TextView) findViewById(R.id.tv_cancel_baojia);
            TextView modifyBaojia = (TextView) findViewById(R.id.tv_modity_baojia);
            final TextView notify = (TextView) findViewById(R.id.tv_notify);
            TextView payBzj = (TextView) findViewById(R.id.tv_pay_bzj);
            final TextView payYj = (TextView) findViewById(R.id.tv_error);
            TextView fstatus = (TextView) findViewById(R.id.tv_fstatus);
            ImageView iv_order_list_zp_status = (ImageView) findViewById(R.id.iv_order_list_zp_status);
            TextView tv_lines_two = (TextView) findViewById(R.id.tv_lines_two);
            // When assign_status is empty, the assigned icon is hidden and the divider line shown.
            if (!StringUtils.isEmpty(item.getAssign_status())) {           //指派状态
                // Any value other than "0" counts as assigned, and the assigned icon then takes
                // the place of the divider line.
                if (!"0".equals(item.getAssign_status())) {
                    iv_order_list_zp_status.setVisibility(View.VISIBLE);
                    tv_lines_two.setVisibility(View.GONE);
                } else {
                    iv_order_list_zp_status.setVisibility(View.GONE);
                    tv_lines_two.setVisibility(View.VISIBLE);
                }
            } else {
                iv_order_list_zp_status.setVisibility(View.GONE);
                tv_lines_two.setVisibility(View.VISIBLE);
            }
            // Hidden first because holders are recycled; the status branches below switch on only
            // the buttons each state needs.
            payBzj.setVisibility(View.GONE);
            cancelBaojia.setVisibility(View.GONE);
            modifyBaojia.setVisibility(View.GONE);
            notify.setVisibility(View.GONE);

            RoundedImageView iv_driver = (RoundedImageView) findViewById(R.id.iv_driver);
            // The avatar URL comes from CosService.getUrl on fheadpic, with ic_default_head given
            // for both fallback image arguments.
            GlideLoaderUtil.showImgWithIcon(mContext, CosService.getInstance(mContext).getUrl(item.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, iv_driver);
            // The exception button shows for any order whose exce is not 1; several status
            // branches hide it again below.
            if (item.getExce() == 1) {
                payYj.setVisibility(View.GONE);
            } else {
                payYj.setVisibility(View.VISIBLE);
            }


            // Status chain: each fstatus value picks badge text, badge image and which buttons
            // show, and unlisted values hide the badge. The exce, order_status and type blocks
            // after it overwrite what it set, so their order decides the final look.
            fstatus.setVisibility(View.VISIBLE);
            // "0" and "2B" are both quoted states with cancel, modify and call buttons; "2B" loses
            // the modify button at the end of setData.
            if ("0".equals(item.getFstatus()) || "2B".equals(item.getFstatus())) {

                fstatus.setText("已报价");
                fstatus.setBackgroundResource(R.mipmap.order_badge_blue);
                cancelBaojia.setVisibility(View.VISIBLE);
                cancelBaojia.setText("取消报价");
                modifyBaojia.setVisibility(View.VISIBLE);//修改报价价格
                notify.setVisibility(View.VISIBLE);
                notify.setText("通知他签约");
                findViewById(R.id.tv_error).setVisibility(View.GONE);


            } else if ("B".equals(item.getFstatus()) || "3A".equals(item.getFstatus())) {
                // "B" and "3A" both show the signing button; its click handler tells them apart,
                // "B" opening ConfirmAgreementActivity and "3A" the contract web page.
                fstatus.setText("待签约");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);
                payBzj.setVisibility(View.VISIBLE);
                payBzj.setText("确认签约");
                notify.setVisibility(View.VISIBLE);
                notify.setText("联系货主");
                cancelBaojia.setVisibility(View.VISIBLE);
                cancelBaojia.setText("取消签约");
                cancelBaojia.setVisibility(View.GONE);
                findViewById(R.id.tv_error).setVisibility(View.GONE);

            } else if ("A".equals(item.getFstatus())) {
                // The text "装货确认" set here is what routes the main button's click to getAddress in
                // mode 0.
                fstatus.setText("待装货");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);
                payBzj.setVisibility(View.VISIBLE);
                payBzj.setText("装货确认");
                notify.setVisibility(View.VISIBLE);
                notify.setText("联系货主");

            } else if ("4".equals(item.getFstatus())) {
                // Status "4" routes the main button to unloading (mode 1) and "5" below to receipt
                // upload (mode 2); both show the same in-transit badge.
                fstatus.setText("运输中");
                fstatus.setBackgroundResource(R.mipmap.order_badge_green);
                payBzj.setVisibility(View.VISIBLE);
                payBzj.setText("卸货确认");
                notify.setVisibility(View.VISIBLE);
                notify.setText("联系货主");

            } else if ("5".equals(item.getFstatus())) {
                fstatus.setText("运输中");
                fstatus.setBackgroundResource(R.mipmap.order_badge_green);
                payBzj.setVisibility(View.VISIBLE);
                payBzj.setText("上传回单");

            } else if ("6".equals(item.getFstatus())) {
                // "6" and "7" are end states that show a badge and no action buttons.
                fstatus.setText("取消/退款");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);

            } else if ("7".equals(item.getFstatus())) {
                fstatus.setText("货主取消");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);

            } else if ("C".equals(item.getFstatus())) {
                // "C" and "8" show only the call button besides the badge.
                fstatus.setText("待货主确认");
                fstatus.setBackgroundResource(R.mipmap.order_badge_purple);
                notify.setVisibility(View.VISIBLE);
                notify.setText("联系货主");

            } else if ("8".equals(item.getFstatus())) {
                fstatus.setText("待支付");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);
                notify.setVisibility(View.VISIBLE);
                notify.setText("联系货主");

            } else if ("9".equals(item.getFstatus())) {
                // "9" and "10" show the evaluate button and hide the exception button; "11" keeps
                // only the badge.
                fstatus.setText("待评价");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);
                payBzj.setVisibility(View.VISIBLE);
                payBzj.setText("立即评价");
                payYj.setVisibility(View.GONE);

            } else if ("10".equals(item.getFstatus())) {
                fstatus.setText("货主已评价");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);
                payBzj.setVisibility(View.VISIBLE);
                payBzj.setText("立即评价");
                payYj.setVisibility(View.GONE);

            } else if ("11".equals(item.getFstatus())) {
                fstatus.setText("已评价");
                fstatus.setBackgroundResource(R.mipmap.order_badge_yellow);
                payYj.setVisibility(View.GONE);

            } else {
                fstatus.setVisibility(View.GONE);
            }

            // An abnormal flag replaces the status label with a red one but keeps the buttons set
            // above; the main button then refuses every action except evaluation.
            if (item.getExce() == 1) {
                fstatus.setText("异常");
                fstatus.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            }
            // order_status "2" overrides both the status and the abnormal label and hides the
            // action buttons, so a lost bid shows the red badge alone.
            if ("2".equals(item.getOrder_status())) {
                fstatus.setText("未中标");
                fstatus.setBackgroundColor(Color.RED);
                payBzj.setVisibility(View.GONE);
                cancelBaojia.setVisibility(View.GONE);
                modifyBaojia.setVisibility(View.GONE);
                notify.setVisibility(View.GONE);
                findViewById(R.id.tv_error).setVisibility(View.GONE);
            }

            // Applied after the status rules, so mode 5 hides the badge and these four buttons
            // whatever the order's state.
            if (5 == type) {
                fstatus.setVisibility(View.GONE);
                payBzj.setVisibility(View.GONE);
                cancelBaojia.setVisibility(View.GONE);
                modifyBaojia.setVisibility(View.GONE);
                notify.setVisibility(View.GONE);
            }

            // Only faddtime gets a null check here; TimeUtil.getBefore turns it into a relative
            // time.
            if (item.getFaddtime() != null) {
                setText(R.id.tv_time_before, TimeUtil.getBefore(item.getFaddtime()));
            }

            // cancelOrder exits when the button reads "取消签约", so only the quoted-state text "取消报价"
            // leads to the confirm dialog.
            cancelBaojia.setOnClickListener(v -> cancelOrder(cancelBaojia, item.getOrder_id()));

            // Orders whose assign_status is not "0", null included, open the quote popup in
            // assigned mode where the price field cannot take focus; unassigned orders can edit
            // the price.
            modifyBaojia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"0".equals(item.getAssign_status())) {
                        popWindow(item, "指派订单");
                    } else {
                        popWindow(item, "订单");
                    }
                }
            });


            // Opens the exception report with order id, number and status, then logs an
            // "Exception" analytics event carrying the driver's id.
            payYj.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    Intent intent = new Intent(mContext, OrderExceptionActivity.class);
                    intent.putExtra("orderid", item.getOrder_id());
                    intent.putExtra("orderno", item.getOrderno());
                    intent.putExtra("fstatus", item.getFstatus());
                    ActivityUtils.startActivity(intent);
                    //友盟统计数据
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                    MobclickAgent.onEventObject(ReadyRecDriverOrderAdapter.this.getContext(), "Exception", map);
                }
            });

            // Dispatches on the button's current text, not on fstatus, so the label chosen in the
            // status chain decides the action.
            payBzj.setOnClickListener(v -> {
                // Abnormal orders are blocked for every action except evaluation, checked before
                // any text match.
                if (item.getExce() == 1 && !"立即评价".equals(payBzj.getText())) {
                    ToastUtils.showToast("当前订单处于异常情况，无法操作");
                    return;
                }
                if ("确认签约".equals(payBzj.getText())) {
                    if ("B".equals(item.getFstatus())) { // 签约合约
                        // The result comes back to the hosting activity under
                        // REQUEST_CODE_CONFIRM; driverorderid and orderId identify the bid being
                        // signed.
                        Intent intent = new Intent(mContext, ConfirmAgreementActivity.class);
                        intent.putExtra("text", 0);
                        intent.putExtra("orderId", item.getOrder_id());
                        intent.putExtra("driverorderid", item.getDriverorderid());
                        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_CONFIRM);
                        //友盟统计数据
                        Map<String, Object> map = new HashMap<>();
                        map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                        MobclickAgent.onEventObject(ReadyRecDriverOrderAdapter.this.getContext(), "SureSigning", map);
                    } else if ("3A".equals(item.getFstatus())) { //合约协议书
                        // The contract page gets type "1" and is started without a request code.
                        Intent intent = new Intent(mContext, SignContractHtmlActivity.class);
                        intent.putExtra("orderId", item.getOrder_id());
                        intent.putExtra("driverorderid", item.getDriverorderid());
                        intent.putExtra("type", "1");
                        ((Activity) mContext).startActivity(intent);
                    }
                } else if ("立即支付".equals(payBzj.getText())) {
                    Intent intent = new Intent(mContext, OrderPayActivity.class);
                    intent.putExtra("orderId", item.getOrder_id());
                    mContext.startActivity(intent);
                } else if ("装货确认".equals(payBzj.getText())) {
                    // Loading, unloading and receipt upload all begin by fetching addresses; the
                    // second argument is the mode 0, 1 or 2 that is carried through the whole
                    // dialog flow.
                    getAddress(item.getOrder_id(), 0);
                    //友盟统计数据
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                    MobclickAgent.onEventObject(ReadyRecDriverOrderAdapter.this.getContext(), "ShipmentSure", map);
                } else if ("卸货确认".equals(payBzj.getText())) {
                    getAddress(item.getOrder_id(), 1);
                } else if ("上传回单".equals(payBzj.getText())) {
                    getAddress(item.getOrder_id(), 2);
                } else if ("立即评价".equals(payBzj.getText())) {      //去评价
                    // Evaluation receives the order, the avatar, the route, sjfname as driverName
                    // and registerid as tofid, and is started for result with 1010.
                    Intent intent = new Intent(mContext, AssessOrderActivity.class);
                    intent.putExtra("orderid", item.getOrder_id());
                    intent.putExtra("orderno", item.getOrderno());
                    intent.putExtra("fheadpic", item.getFheadpic());
                    intent.putExtra("driverName", item.getSjfname());
                    intent.putExtra("cfd", item.getCfd());
                    intent.putExtra("mdd", item.getMdd());
                    intent.putExtra("tofid", item.getRegisterid());
                    ((Activity) mContext).startActivityForResult(intent, 1010);
                    //友盟统计数据
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                    MobclickAgent.onEventObject(ReadyRecDriverOrderAdapter.this.getContext(), "GoEvaluation", map);
                } else if ("已评价".equals(payBzj.getText())) {
                    ToastUtils.showToast("您已评价过了。");
                }
            });

            // ACTION_DIAL opens the dialer with fmobile filled in without placing the call, then
            // call() records the contact on the server.
            notify.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getFmobile()));
                mContext.startActivity(intent);
                call(item.getOrder_id());
            });

            // Runs after the status chain, so a "2B" quote keeps its cancel and call buttons but
            // loses modify.
            if ("2B".equals(item.getFstatus())) {
                modifyBaojia.setVisibility(View.GONE);
            }
        }

        /**
         * Posts the driver's stored track points to ADDTRAILLIST: fid is the driver id and trails
         * an array of lat, lng and submitTime objects read from readUserInfo().getPointList(). A
         * missing or empty list still sends an empty array. On success it calls getClearPointList
         * on the stored login data and saves that data back through updataSuccess.
         */
        private void upDataLocation() {
            UserLoginBiz mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
            RequestParamsFM paramsFM = new RequestParamsFM();
            paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM paramsFM2 = new RequestParamsFM();
            paramsFM2.put("fid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
            JSONArray jsonArray = new JSONArray();
            if (!StringUtils.isListEmpty(mUserLoginBiz.readUserInfo().getPointList())) {
                for (int i = 0; i < mUserLoginBiz.readUserInfo().getPointList().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("lat", mUserLoginBiz.readUserInfo().getPointList().get(i).getLat());
                        jsonObject.put("lng", mUserLoginBiz.readUserInfo().getPointList().get(i).getLng());
                        jsonObject.put("submitTime", mUserLoginBiz.readUserInfo().getPointList().get(i).getSubmitTime());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
            }
            paramsFM2.put("trails", jsonArray);
            paramsFM2.setUseJsonStreamer(true);
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ADDTRAILLIST, paramsFM, paramsFM2, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onSuccess(int stateCode, String response) {
                    List<PointListBean> baens = new ArrayList<>();
                    LoginBean bean = mUserLoginBiz.readUserInfo();
                    baens = bean.getClearPointList();
                    mUserLoginBiz.updataSuccess(bean);
                    LogUtil.e("1111111111", "上传成功");
                }

                @Override
                public void onError(Request request, IOException E) {

                }
            });
        }

        /**
         * Records a contact with the shipper on ORDER_CONTACT_CALL for this order and driver with
         * ftype 0. Only failures reach the user; a 200 reply body is not parsed.
         */
        private void call(String orderid) {
            RequestParamsFM paramsFM = new RequestParamsFM();
            paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM requestParamsFM2 = new RequestParamsFM();
            requestParamsFM2.put("orderid", orderid);
            requestParamsFM2.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
            requestParamsFM2.put("ftype", 0);
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, paramsFM, requestParamsFM2, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ProgressDialogUtil.hideDialog();
                    ToastUtils.showToast("网络连接错误");

                }

                @Override
                public void onSuccess(int statusCode, String body) {
                    ProgressDialogUtil.hideDialog();
                    if (statusCode != 200) {
                        ToastUtils.showToast("网络错误" + statusCode);
                        return;
                    }

                }

            });
        }

        /**
         * Builds the address dialog from the server list after first uploading track points.
         * placeCounts is 1 when at most one address still has loaded 0 and 2 otherwise; three
         * addresses with two unloaded give 2. One address skips the list and goes straight to the
         * action panel; several show a list whose taps lead to the same panel.
         */
        private void showSelectZhLines(final List<OrderAddress.DataBean> datas, final String orderId, final int type) {
            upDataLocation();
            if (datas == null || datas.size() == 0) {
                ToastUtils.showToast("未查找到装货地");
                return;
            }
            int placeCounts;//如果准备装货点大于1个多个装货点 2个地址
            int surplus = 0;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getLoaded() == 0) {//判断是否装货 0 未装货 1表示已装
                    surplus = surplus + 1;//剩余未卸货点
                }
            }
            if (surplus > 1) {
                placeCounts = 2;
            } else {
                placeCounts = 1;
            }
            View contentView = View.inflate(mContext, R.layout.dailog_select_zhuanghuo, null);

            dialogHelper = new MyAlertDialogHelper();
            dialogHelper.setDIYView(mContext, contentView);
            final LinearLayout llNav = (LinearLayout) contentView.findViewById(R.id.linear_nav);
            final ListView lvAddress = (ListView) contentView.findViewById(R.id.lv_address);
            final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_zh_title);
            final LinearLayout llSelect = (LinearLayout) contentView.findViewById(R.id.linear_ok);
            final LinearLayout llCont = (LinearLayout) contentView.findViewById(R.id.linear_cont);
            final TextView tvBack = (TextView) contentView.findViewById(R.id.tv_back);
            if (type == 0) {
                tvTitle.setText("装货确认");
            } else if (type == 1) {
                tvTitle.setText("卸货确认");
            } else if (type == 2) {
                tvTitle.setText("上传回单");
            }
            final int finalPlaceCounts = placeCounts;
            // Single address: loading stops when it is already loaded; unloading and receipt stop
            // when reced is 1, and jump to receipt upload with surplus 1 when loaded is 1.
            if (datas.size() == 1) {
                DataBean fhBean = datas.get(0);
                if (type == 0) {//装货状态(0:未装货；1:已装)
                    if (fhBean.getLoaded() == 1) {
                        dialogHelper.disMiss();
                        ToastUtils.showToast("已确认");
                        return;
                    }
                } else {
                    if (fhBean.getReced() == 1) {
                        dialogHelper.disMiss();
                        ToastUtils.showToast("已确认");
                        return;
                    }
                    if (fhBean.getLoaded() == 1) {//已卸货(但是否签收需要去上传回单页面进行判断)
                        dialogHelper.disMiss();
                        move2UpPicsView(2, datas.get(0), orderId, 1);
                        return;
                    }
                }
                showChoiceCont(contentView, fhBean, orderId, type, finalPlaceCounts, 1);
            } else {
                llCont.setVisibility(View.GONE);
                lvAddress.setVisibility(View.VISIBLE);

                // num counts addresses whose loaded is not 0 and surplus1 is the rest; four
                // addresses with one done give 3, which is forwarded as surplus.
                List<DataBean> beanList = new ArrayList<>();
                int num = 0;
                for (int i = 0; i < datas.size(); i++) {
                    beanList.add(datas.get(i));
                    if (datas.get(i).getLoaded() != 0) {
                        num++;
                    }
                }
                // 剩余 的卸货点
                int surplus1 = datas.size() - num;
                lvAddress.setAdapter(new LvAddressAdapter(mContext, beanList));
                // Item taps apply the same done checks as the single-address case, then swap the
                // list for the action panel of the tapped address.
                lvAddress.setOnItemClickListener((parent, view, position, id) -> {
                    if (type == 0) {
                        if (datas.get(position).getLoaded() == 1) {
                            ToastUtils.showToast("已确认");
                            return;
                        }
                    } else {
                        if (datas.get(position).getReced() == 1) {
                            ToastUtils.showToast("已确认");
                            return;
                        }
                        if (datas.get(position).getLoaded() == 1) {
                            move2UpPicsView(2, datas.get(position), orderId, surplus1);
                            return;
                        }
                    }
                    llCont.setVisibility(View.VISIBLE);
                    lvAddress.setVisibility(View.GONE);
                    showChoiceCont(contentView, datas.get(position), orderId, type, finalPlaceCounts, surplus1);
                });
            }

            // Back closes the dialog from the single-address view, the list or the ok panel; from
            // a list item's action panel it hides the navigation and action panels and shows the
            // list again.
            tvBack.setOnClickListener(view -> {
                if (datas.size() == 1 || lvAddress.getVisibility() == View.VISIBLE || llSelect.getVisibility() == View.VISIBLE) {
                    dialogHelper.disMiss();
                } else {
                    llNav.setVisibility(View.GONE);
                    llCont.setVisibility(View.GONE);
                    lvAddress.setVisibility(View.VISIBLE);
                }
            });
            dialogHelper.show();
        }


        /**
         * Fills the action panel for one address: the title is the address text and the two
         * buttons read loading or unloading done, with or without photos. Receipt mode 2 skips the
         * panel and opens the upload screen at once. surplus picks the loading-done message and is
         * forwarded to the upload screen.
         */
        private void showChoiceCont(View contentView, DataBean fhBean, String orderId, int type, int finalPlaceCounts, int surplus) {
            final LinearLayout llNav = (LinearLayout) contentView.findViewById(R.id.linear_nav);
            final LinearLayout llSelect = (LinearLayout) contentView.findViewById(R.id.linear_ok);
            final LinearLayout llCont = (LinearLayout) contentView.findViewById(R.id.linear_cont);

            final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_address_title);
            final TextView tvNoPhoto = (TextView) contentView.findViewById(R.id.tv_no_photo);
            final TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_upPhoto);
            final TextView tvError = (TextView) contentView.findViewById(R.id.tv_zhError);
            final TextView tvBack = (TextView) contentView.findViewById(R.id.tv_back);

            tvTitle.setText(fhBean.getAddr());

            if (type == 0) {
                tvNoPhoto.setText("装货完成，无需拍照");
                tvPhoto.setText("装货完成，上传照片");

            } else if (type == 1) {
                tvNoPhoto.setText("卸货完成，无需拍照");
                tvPhoto.setText("卸货完成，上传照片");
                // Only unloading shows the navigation row.
                llNav.setVisibility(View.VISIBLE);

            } else if (type == 2) {
                dialogHelper.disMiss();
                move2UpPicsView(2, fhBean, orderId, surplus);
                return;
            }

            // No-photo path: closes the dialog, shows the completion dialog when loading, then
            // confirms the address through finishAddress.
            tvNoPhoto.setOnClickListener(view -> {
                dialogHelper.disMiss();
                if (type == 0) {
                    CustomDialog.show((AppCompatActivity) ReadyRecDriverOrderAdapter.this.getContext(), R.layout.dailog_select_zhuanghuo_ok, (dialog, v) -> {
                        // With more than one address left, the tip asks the driver to head to the
                        // next loading point and the coloured tip line is hidden.
                        if (surplus > 1) {
                            TextView textTips = (TextView) v.findViewById(R.id.tv_tips);
                            textTips.setText("您好，该订单其中一个装货点装货完成\n请及时赶往下一个装货点");
                            v.findViewById(R.id.tv_tips_color).setVisibility(View.GONE);
                        }
                        TextView textErrorCancle = (TextView) v.findViewById(R.id.tv_back);
                        // Closing the completion dialog is what refreshes the order list after a
                        // load without photos.
                        textErrorCancle.setOnClickListener(v1 -> {
                            dialog.doDismiss();
                            fragment.refreshData();
                        });
                    });
                }

                finishAddress(fhBean, type, orderId, surplus);
            });
            // Photo path: loading opens SelectPictureActivity with request 2001 and placeCounts;
            // unloading opens the upload screen in mode 1.
            tvPhoto.setOnClickListener(view -> {
                if (type == 0) {
                    Intent intent = new Intent(mContext, SelectPictureActivity.class);
                    intent.putExtra("fhBean", fhBean);
                    intent.putExtra("type", type);//拍照类型0装货，1卸货，2回单，
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("addressId", fhBean.getId());
                    intent.putExtra("placeCounts", finalPlaceCounts);
                    ((Activity) mContext).startActivityForResult(intent, 2001);

                } else {
                    move2UpPicsView(1, fhBean, orderId, surplus);
                }
                dialogHelper.disMiss();
            });

            tvError.setOnClickListener(view -> {
            });
        }

        //上传图片和回单
        private void move2UpPicsView(int type1, DataBean fhBean, String orderId, int surplus) {
            // Opens SjUpLoadPicAndHdActivity for result with request 1001; upType is 1 for
            // unloading photos and 2 for receipts in the calls here, and surplus tells it how many
            // addresses remain. It also dismisses the shared dialog.
            Intent intent = new Intent(mContext, SjUpLoadPicAndHdActivity.class);
            intent.putExtra("upType", type1);
            intent.putExtra("orderId", orderId);
            intent.putExtra("addressId", fhBean.getId());
            intent.putExtra("surplus", surplus);
            ((Activity) mContext).startActivityForResult(intent, 1001);
            dialogHelper.disMiss();
        }


        /**
         * Asks for confirmation, then posts to EXECUTESQL with type 2 and jsonstr holding driverid
         * and orderid as a JSON string built by concatenation. An ok reply shows a toast and
         * refreshes the list through fragment; any other parsed reply shows its message.
         */
        private void cancelOrder(final TextView view, final String orderId) {
            if ("取消签约".equals("" + view.getText())) {
                return;
            }
            MessageDialog.show((AppCompatActivity) mContext, "提示", "确定要取消订单吗", "确定", "取消")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        RequestParamsFM paramsFM = new RequestParamsFM();
                        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
                        RequestParamsFM paramsFM2 = new RequestParamsFM();
                        paramsFM2.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                        paramsFM2.put("orderid", orderId);

                        RequestParamsFM paramsFM3 = new RequestParamsFM();
                        paramsFM3.put("jsonstr", "{\"driverid\":\"" + UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId() +
                                "\",\"orderid\":\"" + orderId + "\"}");
                        paramsFM3.put("type", 2);
                        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EXECUTESQL, paramsFM, paramsFM3, new HttpOkhUtils.HttpCallBack() {

                            @Override
                            public void onError(Request request, IOException e) {
                                ToastUtils.showToast(mContext, "网络连接错误");
                            }

                            @Override
                            public void onSuccess(int statusCode, String body) {
                                if (statusCode != 200) {
                                    ToastUtils.showToast(mContext, "网络错误" + statusCode);
                                    return;
                                }
                                CommenInfo info = new Gson().fromJson(body, CommenInfo.class);
                                if (info.isOk()) {
                                    ToastUtils.showToast(mContext, "取消成功");
                                    fragment.refreshData();
                                } else {
                                    ToastUtils.showToast(mContext, info.getMessage());
                                }
                            }
                        });
                        return false;
                    });
        }


        private void getAddress(final String orderId, final int type) {
            RequestParamsFM paramsFM = new RequestParamsFM();
            paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM paramsFM2 = new RequestParamsFM();
            paramsFM2.put("id", orderId);
            if (type == 2) {//当为上传回单的时候type传1
                paramsFM2.put("type", 1);
            } else {
                paramsFM2.put("type", type);//0:装货地址;1:卸货地址
            }
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_ADDRESS, paramsFM, paramsFM2, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ToastUtils.showToast(mContext, "网络连接错误");
                }

                @Override
                public void onSuccess(int statusCode, String body) {
                    if (statusCode != 200) {
                        ToastUtils.showToast(mContext, "网络错误" + statusCode);
                        return;
                    }
                    OrderAddress info = new Gson().fromJson(body, OrderAddress.class);
                    if (info.isOk()) {
                        // Receipt upload asks for unloading addresses but passes the original mode
                        // 2 on, so the dialog still runs in receipt mode.
                        showSelectZhLines(info.getData(), orderId, type);
                    } else {
                        ToastUtils.showToast(info.getMessage());
                    }
                }
            });
        }

        /**
         * Confirms one address on ORDER_CONFIRM with its id and the mode, behind a progress dialog
         * that both callbacks hide. Loading success does nothing more here; the list refresh comes
         * from the completion dialog shown before this call.
         */
        private void finishAddress(final DataBean fhBean, final int type, final String orderId, final int surplus) {
            ProgressDialogUtil.startShow(mContext, "正在确认地址...");
            RequestParamsFM paramsFM = new RequestParamsFM();
            paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM paramsFM2 = new RequestParamsFM();
            paramsFM2.put("id", fhBean.getId());
            paramsFM2.put("type", type);//0:装货地址;1:卸货地址
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONFIRM, paramsFM, paramsFM2, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ProgressDialogUtil.hideDialog();
                    ToastUtils.showToast(mContext, "网络连接错误");

                }

                @Override
                public void onSuccess(int statusCode, String body) {
                    ProgressDialogUtil.hideDialog();
                    if (statusCode != 200) {
                        ToastUtils.showToast(mContext, "网络错误" + statusCode);
                        return;
                    }
                    // For unloading, a successful response moves straight on to receipt upload
                    // (mode 2) for the same address.
                    CommenInfo info = new Gson().fromJson(body, CommenInfo.class);
                    if (!info.isOk()) {
                        ToastUtils.showToast(info.getMessage());
                        return;
                    }
                    if (type == 1) {
                        dialogHelper.disMiss();
                        move2UpPicsView(2, fhBean, orderId, surplus);

                    }

                }
            });
        }


        /**
         * Popup for editing a quote, prefilled with fee, oil card and deposit. Mode "指派订单" makes
         * the price field unfocusable, so only the other amounts can be typed.
         */
        private void popWindow(final OrderInfoBean bean, String type) {
            View contentView = View.inflate(mContext, R.layout.pop_baojia_pop_layout_new, null);

            final PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(mContext, contentView);

            EditText et_money = (EditText) contentView.findViewById(R.id.et_money);
            et_money.setText(bean.getFfee());
            EditText et_oil = (EditText) contentView.findViewById(R.id.et_oil);
            et_oil.setText(bean.getFoilcard() + "");
            EditText et_bzj = (EditText) contentView.findViewById(R.id.et_bzj);
            et_bzj.setText(bean.getDbz_ffee());
            if ("指派订单".equals(type)) {
                et_money.setFocusable(false);
                et_money.setFocusableInTouchMode(false);
            } else {
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
            }
            // Same two-decimal trimming as the adapter's field watcher, shared by all three
            // inputs.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String temp = s.toString().trim();
                    //判断小数点后数字的长度
                    int posDot = temp.indexOf(".");
                    if (posDot < 0) {
                        return;
                    }
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);

                    }
                }
            };
            et_money.addTextChangedListener(textWatcher);
            et_oil.addTextChangedListener(textWatcher);
            et_bzj.addTextChangedListener(textWatcher);
            TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
            TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);

            tv_cancle.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    KeyboardUtils.hideSoftInput(v);
                    popupWindow.dismiss();
                }
            });

            tv_sure.setOnClickListener(v -> {
                // Checks run in order: price and deposit present, both parse as numbers, then each
                // within 1 to 99999 inclusive; 0.5 or 100000 is rejected with its own message.
                if (StringUtils.isEmpty(et_money.getText().toString())) {
                    ToastUtils.showToast("请输入报价");
                    return;
                }
                if (StringUtils.isEmpty(et_bzj.getText().toString())) {
                    ToastUtils.showToast("请输入保证金");
                    return;
                }
                Double p;
                Double bz;
                try {
                    p = Double.parseDouble(et_money.getText().toString());
                    bz = Double.parseDouble(et_bzj.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请输入正确的金额");
                    return;
                }
                if (p < 1 || p > 99999) {
                    ToastUtils.showToast("请填写1到99999之内的报价金额！");
                    return;
                }
                if (bz < 1 || bz > 99999) {
                    ToastUtils.showToast("请填写1到99999之内的保证金金额！");
                    return;
                }
                // Keyboard and popup close and rows redraw right away; the item's fee and deposit
                // change only later, when modifyBaojia gets an ok reply.
                SoftKeyboardUtils.hideSoftKeyboard(mContext, contentView);
                modifyBaojia(bean, et_money.getText() + "", et_bzj.getText().toString());
                KeyboardUtils.hideSoftInput(v);
                popupWindow.dismiss();
                notifyDataSetChanged();
            });

        }

        /**
         * Rejects a deposit of zero or less, and one above fee minus the item's oil card: fee 1000
         * with oil 200 allows at most 800, so 900 fails. It then sends a GET with driverorderid,
         * ffee and dbz_ffee, and on success writes both back as Double strings, so "1000" becomes
         * "1000.0".
         */
        private void modifyBaojia(final OrderInfoBean item, final String payMoney, String bzj) {
            Double bzjMoney = Double.valueOf(Double.parseDouble(bzj));
            if (bzjMoney <= 0) {
                ToastUtils.showToast("保证金必须大于0");
                return;
            }
            if (Double.parseDouble(bzj) > Double.parseDouble(payMoney) - item.getFoilcard()) {
                ToastUtils.showToast("保证金不能大于运费减油费");
                return;
            }
            RequestParamsFM paramsFM = new RequestParamsFM();
            paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

            RequestParamsFM paramsFM2 = new RequestParamsFM();
            paramsFM2.put("id", item.getDriverorderid());
            paramsFM2.put("ffee", payMoney);//报价金额
            paramsFM2.put("dbz_ffee", bzj);//保证金
            HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_BAOJIA_MODFITY, paramsFM, paramsFM2, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onSuccess(int statusCode, String body) {
                    if (statusCode != 200) {
                        ToastUtils.showToast(mContext, "下单失败");
                        return;
                    }
                    CommenInfo info = new Gson().fromJson(body, CommenInfo.class);
                    if (info.isOk()) {
                        ToastUtils.showToast("报价修改成功");
                        item.setFfee(Double.parseDouble(payMoney) + "");
                        item.setDbz_ffee(Double.parseDouble(bzj) + "");
                    } else {
                        ToastUtils.showToast(mContext, info.getMessage());
                    }
                }

                @Override
                public void onError(Request request, IOException E) {
                    ToastUtils.showToast(mContext, "网络连接错误");
                }
            });
        }

        /**
         * Requests a WeChat prepay order from NetConfig.WX for the driver, with attach "DDYJ"
         * followed by the order id and the given order number. A body containing result_code FAIL
         * is reported as an abnormal order before Gson parsing; a return_code of SUCCESS hands the
         * returned fields to toWXPay.
         */
        private void payYj(String orderId, String ordeno) {
            RequestParamsFM paramsFM = new RequestParamsFM();
            paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM paramsFM2 = new RequestParamsFM();
            paramsFM2.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());

            paramsFM2.put("ip", "203.0.113.10");
            paramsFM2.put("fee", "0.01");
            paramsFM2.put("attach", "DDYJ" + orderId);
            paramsFM2.put("orderno", ordeno);
            paramsFM2.setUseJsonStreamer(true);
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.WX, paramsFM, paramsFM2, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ToastUtils.showToast(mContext, "下单失败");
                }

                @Override
                public void onSuccess(int statusCode, String body) {
                    if (statusCode != 200) {
                        ToastUtils.showToast(mContext, "下单失败");
                        return;
                    }
                    if (body.contains("\"result_code\":\"FAIL\"")) {
                        ToastUtils.showToast(mContext, "订单异常");
                        return;
                    }
                    WXOrderResultInfo info = new Gson().fromJson(body, WXOrderResultInfo.class);
                    String return_code = info.getReturn_code();
                    String return_msg = info.getReturn_msg();
                    if (return_code.equals("SUCCESS")) {
                        final String appId = info.getAppId();
                        final String partnerId = info.getPartnerId();
                        final String prepayId = info.getPrepayId();
                        final String nonceStr = info.getNonceStr();
                        final int timeStamp = info.getTimeStamp();
                        final String sign = info.getSign();
                        toWXPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign);
                    }
                }
            });
        }

        //调起微信支付
        private void toWXPay(final String appId, final String partnerId, final String prepayId,
                             final String nonceStr, final int timeStamp, final String sign) {
            // A fresh API handle is created and registered with the returned appId on each
            // payment.
            iwxapi = WXAPIFactory.createWXAPI(mContext, appId);
            //将应用注册到微信
            iwxapi.registerApp(appId);

            //调用微信支付
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    //实例化微信需要传递的支付参数
                    PayReq request = new PayReq();
                    request.appId = appId;//appid
                    request.partnerId = partnerId;// 商家id号
                    request.prepayId = prepayId;//获取到的prepayid
                    // "Sign=WXPay" is the fixed package value of a WeChat app payment request; the
                    // integer timestamp is sent as a string.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = nonceStr;
                    request.timeStamp = String.valueOf(timeStamp);
                    request.sign = sign;//生成的签名

                    //将支付参数传递到微信中
                    iwxapi.sendReq(request);

                }
            };
            // sendReq runs on a new background thread.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        /**
         * Each id passed here must be a TextView in the row layout, or the cast throws.
         */
        private void setText(int resId, String text) {
            ((TextView) findViewById(resId)).setText(text);
        }

        @Override
        public void onItemViewClick(OrderInfoBean item) {
            super.onItemViewClick(item);
            // Lost bids end with a toast instead of opening the detail screen.
            if (item.getOrder_status().equals("2")) {
                ToastUtils.showToast("未中标");
                return;
            }
            // The detail screen gets comeinType "1", type "default" and the adapter's mode as
            // orderType, along with the order and bid ids.
            Intent intent = new Intent(ReadyRecDriverOrderAdapter.this.getContext(), GoodsOrderDetailActivity.class);
            intent.putExtra("driverorderid", item.getDriverorderid());
            intent.putExtra("orderId", item.getOrder_id());
            intent.putExtra("orderType", type);
            intent.putExtra("comeinType", "1");
            intent.putExtra("type", "default");
            mContext.startActivity(intent);
        }
    }
}
