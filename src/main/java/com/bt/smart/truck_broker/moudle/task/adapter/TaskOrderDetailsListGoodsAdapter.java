/*
 * Shows a list of freight orders as rows, each with route, goods, weight, vehicle, timing,
 * distance, fee, a status icon and the shipper's avatar. The adapter creates one view holder per
 * row. setData fills the row and wires its call button, and onItemViewClick handles a tap on the
 * row. Both actions first require the driver's check status to be "6", then compare the order's
 * assign_status, myAssignOrder and myself codes, and may stop with a message. If they go on, the
 * call button posts a contact record and the row tap opens GoodsSourceDetailActivity. Either path
 * then reports to the optional listener with type 1 or 0.
 */
package com.bt.smart.truck_broker.moudle.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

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
import java.util.List;

import okhttp3.Request;

/**
 * The listener field is declared on the adapter, and each inner holder reads it only when a click
 * happens, so a listener set after the rows are bound still receives callbacks.
 */
public class TaskOrderDetailsListGoodsAdapter extends RecyclerAdapter<OrderInfoBean> {
    private Context mContext;
    public TaskOrderDetailsListGoodsAdapter(Context context, List<OrderInfoBean> data) {
        super(context, data);
        this.mContext = context;
    }

    /**
     * viewType is ignored, so every row uses the same holder and the find_goods_item layout.
     */
    @Override
    public BaseViewHolder<OrderInfoBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new TaskOrderDetailsListViewHolder(parent,mContext);
    }

    // ## Item点击的回调接口
    private OnItemClickListener onItemClickListener = null;

    /**
     * Passing null turns callbacks off, because both click paths check for null before calling the
     * listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param type 标识点击类型 0:item点击；1：打电话
         */
        void onItemCallClick(String orderID, int type);
    }


    class TaskOrderDetailsListViewHolder extends BaseViewHolder<OrderInfoBean> {
        private Context mContext;

        TaskOrderDetailsListViewHolder(ViewGroup itemParent, Context mContext) {
            super(itemParent, R.layout.find_goods_item);
            this.mContext = mContext;
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
        }

        /**
         * Rows are recycled, so every optional view is set to VISIBLE or INVISIBLE on each pass;
         * without this, a reused row could keep the status icon, distance or fee of an earlier
         * order.
         */
        @Override
        public void setData(final OrderInfoBean bean) {
            super.setData(bean);
            ImageView iv_status = (ImageView) findViewById(R.id.iv_item_find_goods_status);
            TextView tv_fh = (TextView) findViewById(R.id.tv_fh);
            tv_fh.setText(MyTextUtils.getPlace(bean.getCfd()));
            TextView tv_xh = (TextView) findViewById(R.id.tv_xh);
            tv_xh.setText(MyTextUtils.getPlace(bean.getMdd()));
            TextView tv_name = (TextView) findViewById(R.id.tv_name);
            tv_name.setText(bean.getFname());
            TextView tv_goodsname = (TextView) findViewById(R.id.tv_goodsname);
            tv_goodsname.setText(bean.getGoodsname());
            TextView tv_weight = (TextView) findViewById(R.id.tv_weight);
            tv_weight.setText(LabelUtil.getWeightVolume(bean.getFweight(), bean.getFweight1(), bean.getFvolume(), bean.getFvolume1()));
            TextView tv_car_length = (TextView) findViewById(R.id.tv_car_length);
            tv_car_length.setText(LabelUtil.getCarLength(bean.getCarlength()));
            TextView tv_car_type = (TextView) findViewById(R.id.tv_car_type);
            // Both values are joined with "|" by string concatenation, so a null from either
            // getter shows as the text "null".
            tv_car_type.setText(bean.getUsecartype() + "|" + bean.getCartype());
            TextView tv_time_before = (TextView) findViewById(R.id.tv_time_before);
            tv_time_before.setText(bean.getInterval());
            TextView tv_zh_time = (TextView) findViewById(R.id.tv_zh_time);
            tv_zh_time.setText(bean.getZhtime());
            TextView tv_zx_type = (TextView) findViewById(R.id.tv_zx_type);
            tv_zx_type.setText(bean.getZx_type());
            //### 距离
            LinearLayout ll_item_find_goods_distance = (LinearLayout) findViewById(R.id.ll_item_find_goods_distance);
            // Resets the status icon before the checks below, because none of them hides it for
            // codes they don't match.
            iv_status.setVisibility(View.INVISIBLE);

            // This first switch sets the icon from the myself code alone. Values other than "0",
            // "1" or "2" leave the icon hidden.
            if (!StringUtils.isEmpty(bean.getMyself())) {
                switch (bean.getMyself()) {
                    case "0": {
                        iv_status.setVisibility(View.INVISIBLE);
                    }
                    break;
                    case "1": {
                        //显示已接单
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                    }
                    break;
                    case "2": {
                        //显示已接单
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                    }
                    break;
                }
            }

            // Any assign_status other than "0" overrides the switch above. The zpdd icon is shown
            // when myAssignOrder is "1", and the yjd icon otherwise.
            if (!StringUtils.isEmpty(bean.getAssign_status())) {
                if (!"0".equals(bean.getAssign_status())) {
                    if ("1".equals(bean.getMyAssignOrder())) {
                        // 显示指派待接单
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.iv_item_find_goods_status_zpdd);

                    } else {
                        // 显示已接单
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                    }
                }
            }


            // A non-empty distance2 must parse as a number, or Double.valueOf throws
            // NumberFormatException.
            if (!StringUtils.isEmpty(bean.getDistance2())) {
                ll_item_find_goods_distance.setVisibility(View.VISIBLE);
                // Example: "850" is shown as the raw text plus "M", giving "850M". "1500" is
                // divided by 1000 to get 1.5, which is passed to StringUtils.get2Point, and "KM"
                // is appended to the result.
                if (Double.valueOf(bean.getDistance2()) < 1000) {
                    TextView tv_distance = (TextView) findViewById(R.id.tv_distance);
                    tv_distance.setText(bean.getDistance2() + "M");
                } else {
                    double distance = Double.valueOf(bean.getDistance2());
                    String dis = StringUtils.get2Point(distance / 1000);
                    TextView tv_distance = (TextView) findViewById(R.id.tv_distance);
                    tv_distance.setText(dis + "KM");
                }
            } else {
                ll_item_find_goods_distance.setVisibility(View.INVISIBLE);
            }
            TextView tv_deal_number = (TextView) findViewById(R.id.tv_deal_number);
            // These two labels are built again in the same way and passed as extras when the
            // detail screen opens.
            tv_deal_number.setText("交易 " + bean.getChargeNum());
            TextView tv_goodrate = (TextView) findViewById(R.id.tv_goodrate);
            tv_goodrate.setText("好评率 " + bean.getGoodrate());
            LinearLayout ll_item_find_goods_money = (LinearLayout) findViewById(R.id.ll_item_find_goods_money);
            // An empty fee hides the whole money row. Otherwise the fee text is shown with "元/趟"
            // after it.
            if (!StringUtils.isEmpty(bean.getFfee())) {
                ll_item_find_goods_money.setVisibility(View.VISIBLE);
                TextView tv_item_find_goods_money = (TextView) findViewById(R.id.tv_item_find_goods_money);
                tv_item_find_goods_money.setText(bean.getFfee() + "元/趟");
            } else {
                ll_item_find_goods_money.setVisibility(View.INVISIBLE);
            }
            // The text is "普货" when goodstype is "1" and empty for other values.
            TextView tv_goods_type = (TextView) findViewById(R.id.tv_goods_type);
            if ("1".equals(bean.getGoodstype())) {
                tv_goods_type.setText("普货");
            } else {
                tv_goods_type.setText("");
            }


            // This switch runs after the assignment block, so it has the final say whenever myself
            // is "0", "1" or "2". For example, assign_status "3", myAssignOrder "1" and myself "2"
            // first set the zpdd icon, which is then replaced here by trjd. Myself "0" hides the
            // icon even for an assigned order, and any other myself value keeps the assignment
            // icon.
            if (!StringUtils.isEmpty(bean.getMyself())) {
                switch (bean.getMyself()) {
                    case "0": {
                        iv_status.setVisibility(View.INVISIBLE);
                    }
                    break;
                    case "1": {
                        //显示已接单
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                    }
                    break;
                    case "2": {
                        //有可能被其他司机承运
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.iv_item_find_goods_status_trjd);
                    }
                    break;
                }
            }

            //## 拨打电话 需已通过认证



                ((ImageView) findViewById(R.id.iv_call_driver)).setOnClickListener(v -> {


                    // Reads the stored login user each time the button is clicked. Only check
                    // status "6" lets the call go on; any other status gets a toast and stops.
                    if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                        ToastUtils.showToast("尚未完成认证！");
                        return;
                    }
                    // A null assign_status takes the else branch, because "0".equals(null) is
                    // false. In every branch, myself "2" blocks the call. The message reads as
                    // expired when the order was assigned to this driver (myAssignOrder "1"), and
                    // as taken by another driver otherwise.
                    if ("0".equals(bean.getAssign_status())) {
                        //不存在指派
                        if ("2".equals(bean.getMyself())) {

                            ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                            return;
                        }
                    } else {
                        //存在指派
                        if ("1".equals(bean.getMyAssignOrder())) {
                            //来源于指派 有发货时间
                            if ("2".equals(bean.getMyself())) {
                                ToastUtils.showToast("该订单发货时间已过期，请查看其他货源");
                                return;
                            }
                        } else {
                            if ("2".equals(bean.getMyself())) {

                                ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                                return;
                            }
                        }
                    }


                    // The request is sent without waiting, and the listener gets type 1 at once,
                    // before the server has answered.
                    call(bean.getId());
                    //## 回调
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemCallClick(bean.getId(), 1);
                    }

                });



            // CosService turns fheadpic into an image URL, and the default head icon is used both
            // while loading and when loading fails.
            ImageView iv_driver = (ImageView) findViewById(R.id.iv_driver);
            GlideLoaderUtil.showImgWithIcon(mContext,
                    CosService.getInstance(mContext).getUrl(bean.getFheadpic()),
                    R.mipmap.ic_default_head,
                    R.mipmap.ic_default_head, iv_driver);
        }

        /**
         * An unverified driver gets the check warning dialog here rather than a toast.
         */
        @Override
        public void onItemViewClick(OrderInfoBean bean) {
            super.onItemViewClick(bean);
            if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                showCheckWarning();
                return;
            }
            // The detail screen opens in only two cases: when assign_status is "0" and myself is
            // not "2", or when assign_status is not "0", myAssignOrder is "1" and myself is not
            // "2". Every other assigned row ends with a toast.
            if ("0".equals(bean.getAssign_status())) {
                //不存在指派
                if ("2".equals(bean.getMyself())) {

                    ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    return;
                }
            } else {
                //存在指派
                if ("1".equals(bean.getMyAssignOrder())) {
                    //来源于指派 有发货时间
                    if ("2".equals(bean.getMyself())) {
                        ToastUtils.showToast("该订单发货时间已过期，请查看其他货源");
                        return;
                    }
                } else {
                    if ("2".equals(bean.getMyself())) {

                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                        return;
                    } else {
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                        return;
                    }
                }
            }

            // The cast below requires the adapter to be built with an Activity context, or it
            // throws ClassCastException. The result returns to that activity under
            // FindGoodFragment.REQUEST_FOR_TAKE_ORDER.
            Intent intent = new Intent(mContext, GoodsSourceDetailActivity.class);

            // The deal and good-rate extras are passed as fully formatted labels, not as raw
            // numbers.
            intent.putExtra("orderId", bean.getId());
            intent.putExtra("dealNumber","交易 " + bean.getChargeNum());
            intent.putExtra("goodrateNumber","好评率 " + bean.getGoodrate());
            ((Activity) mContext).startActivityForResult(intent, FindGoodFragment.REQUEST_FOR_TAKE_ORDER);

            //## 回调
            if (onItemClickListener != null) {
                // Type 0 is reported only after startActivityForResult has been called.
                onItemClickListener.onItemCallClick(bean.getId(), 0);
            }
        }


        /**
         * 提示还没审批通过
         */
        private void showCheckWarning() {
            // Both buttons only dismiss the dialog, so it is informational and takes no further
            // action.
            MyAlertDialogHelper myAlertDialogHelper = new MyAlertDialogHelper();
            View view = View.inflate(mContext, R.layout.dialog_check_warning, null);
            myAlertDialogHelper.setDIYView(mContext, view);
            myAlertDialogHelper.show();
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialogHelper.disMiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialogHelper.disMiss();
                }
            });
        }

        /**
         * 拨打电话
         */
        private void call(String orderId) {
            // Two parameter maps are built. The first carries the X-AUTH-TOKEN header, and the
            // second is the body with orderid, driverid and ftype 0.
            RequestParamsFM requestParamsFM = new RequestParamsFM();
            requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM mRequestParamsFM = new RequestParamsFM();
            mRequestParamsFM.put("orderid", orderId);
            mRequestParamsFM.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
            mRequestParamsFM.put("ftype", 0);
            // Both callbacks hide the progress dialog first. A network error or any code other
            // than 200 shows a toast, and a 200 parses the body into CommonInfo.
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, requestParamsFM, mRequestParamsFM, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request mRequest, IOException e) {
                    ProgressDialogUtil.hideDialog();
                    ToastUtils.showToast(mContext, "网络连接错误");
                }

                @Override
                public void onSuccess(int code, String result) {
                    ProgressDialogUtil.hideDialog();
                    switch (code) {
                        case 200: {
                            CommonInfo info = new Gson().fromJson(result, CommonInfo.class);

                        }
                        break;
                        default:
                            ToastUtils.showToast(mContext, "网络错误" + code);
                            break;
                    }
                }
            });

        }
    }
}
