/*
 * Shows the details of one exception report for an order. initView reads the order id from the
 * launching Intent and asks the presenter for details using that id and the logged-in user's id.
 * The presenter answers through the OrderExceptionView callbacks. getOrderExceptionDetailsSuc
 * fills every view from the returned bean, picks a status badge and loads the exception images
 * into a three-column grid. The view fields are set by ButterKnife.bind in onCreate, so they must
 * be bound before the success callback arrives. Every other callback of the shared view interface
 * is left empty here, including the details failure.
 */
package com.bt.smart.truck_broker.module.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.order.adapter.OrderNewExceptionFeedBackDisposeImgAdapter;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderExceptionPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import java.util.List;

/**
 * @Description 异常详情界面
 */
public class OrderNewExceptionDetailsActivity extends BaseActivitys<OrderExceptionPresenter> implements OrderExceptionView {

    /**
     * Assigned by the binding class from views in this activity's window and nulled again by its
     * unbind; any use outside that window of time throws NullPointerException.
     */
    TextView tvOrderExceptionDetailsFqrName;
    TextView tvOrderExceptionDetailsFqrTime;
    TextView tvOrderExceptionDetailsClrName;
    TextView tvOrderExceptionDetailsClrTime;
    TextView tvOrderExceptionDetailsWcTime;
    TextView tvOrderExceptionDetailsWyBzj;
    TextView tvOrderExceptionDetailsSsJg;
    TextView tvOrderExceptionDetailsOrderNum;
    TextView tvItemOrderListFhArea;
    TextView tvItemOrderListFhTime;
    TextView tvItemOrderListFhAddress;
    TextView tvItemOrderListXhArea;
    TextView tvItemOrderListXhTime;
    TextView tvItemOrderListXhAddress;
    TextView tvOrderExceptionDetailsSsLy;
    RecyclerView recyclerOrderExceptionDetails;
    ImageView tvItemOrderListStatus;
    TextView tvOrderExceptionDetailsYcLx;
    TextView tvOrderExceptionDetailsPhone;

    /**
     * Overwritten in initView by the "orderId" Intent extra; getStringExtra returns null when that
     * extra is absent, so the empty string lasts only until then.
     */
    private String orderId = "";
    /**
     * Rebuilt on each successful details response around that response's image list.
     */
    private OrderNewExceptionFeedBackDisposeImgAdapter mSelectImgsAdapter;
    /**
     * Fetched in initView; its stored user info supplies the user id for the details request.
     */
    UserLoginBiz mUserLoginBiz;

    /**
     * Returns a new presenter that reports back to this activity through its OrderExceptionView
     * callbacks.
     */
    @Override
    protected OrderExceptionPresenter getPresenter() {
        return new OrderExceptionPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_exception_details;
    }

    /**
     * The order id is read before the request is started, because the request passes it straight
     * to the presenter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("异常详情");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        orderId = getIntent().getStringExtra("orderId");
        initOrderExceptionDetailsInterFace();
    }

    /**
     * @description 获取异常反馈详情接口
     */
    private void initOrderExceptionDetailsInterFace() {
        // Sends the order id, the current user's id and an empty third argument; readUserInfo()
        // must return a non-null object here or this line throws. The answer comes back in
        // getOrderExceptionDetailsSuc or getOrderExceptionDetailsFail.
        mPresenter.getOrderExceptionDetailsDate(orderId, mUserLoginBiz.readUserInfo().getUserId(), "");
    }

    /**
     * Nothing runs once the window is loaded; all loading starts in initView.
     */
    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields after the base onCreate has run; until this line they are null.
        ButterKnife.bind(this);
    }

    //------------接口------------

    @Override
    public void getOrderExceptionTypeSuc(List<OrderExceptionTypeListBean> listBeanList) {

    }

    /**
     * This callback and the others that follow without a body belong to the shared view interface
     * and do nothing on this screen, which only issues the details request.
     */
    @Override
    public void getOrderExceptionTypeFail(String mssage) {

    }

    @Override
    public void getSubmitOrderExceptionSuc(OrderExceptionBean mOrderExceptionBean) {

    }

    @Override
    public void getSubmitOrderExceptionFail(String mssage) {

    }

    @Override
    public void getNewSubmitOrderExceptionSuc(String mssage) {

    }

    @Override
    public void getNewSubmitOrderExceptionFail(String mssage) {

    }

    /**
     * Copies the response bean onto the screen in one pass; each successful response overwrites
     * whatever an earlier one showed.
     */
    @Override
    public void getOrderExceptionDetailsSuc(OrderExceptionDetailsBean mOrderExceptionDetailsBean) {
        tvOrderExceptionDetailsFqrName.setText(mOrderExceptionDetailsBean.getLauncher());
        tvOrderExceptionDetailsFqrTime.setText(mOrderExceptionDetailsBean.getLaunchTime());
        tvOrderExceptionDetailsClrName.setText(mOrderExceptionDetailsBean.getHandler());
        tvOrderExceptionDetailsClrTime.setText(mOrderExceptionDetailsBean.getHandleTime());
        tvOrderExceptionDetailsWcTime.setText(mOrderExceptionDetailsBean.getFinishTime());
        tvOrderExceptionDetailsWyBzj.setText(mOrderExceptionDetailsBean.getAmount());
        // The amount is coloured by the isIsAdd flag: true gives one fixed colour and false the
        // other, so the same number can be read as added or deducted.
        if (mOrderExceptionDetailsBean.isIsAdd()){
            tvOrderExceptionDetailsWyBzj.setTextColor(Color.parseColor("#00B587"));
        }else {
            tvOrderExceptionDetailsWyBzj.setTextColor(Color.parseColor("#F3032B"));
        }
        tvOrderExceptionDetailsSsJg.setText(mOrderExceptionDetailsBean.getResult());
        // The label is prefixed, so an order number of 12345 shows as "订单号：12345".
        tvOrderExceptionDetailsOrderNum.setText("订单号：" + mOrderExceptionDetailsBean.getOrderNo());
        tvItemOrderListFhArea.setText(mOrderExceptionDetailsBean.getSenderAddr());
        tvItemOrderListFhAddress.setText(mOrderExceptionDetailsBean.getSenderAddress());
        tvItemOrderListFhTime.setText(mOrderExceptionDetailsBean.getMinPlanLoadTime());
        tvItemOrderListXhArea.setText(mOrderExceptionDetailsBean.getReceiverAddr());
        tvItemOrderListXhAddress.setText(mOrderExceptionDetailsBean.getReceiverAddress());
        tvItemOrderListXhTime.setText(mOrderExceptionDetailsBean.getMaxPlanUnLoadTime());
        // Maps the order status string to a badge image, and several codes share one badge: "3",
        // "4", "D" and "E" all show order_status_dqy. A code that matches no case leaves the
        // earlier background in place. A null status throws NullPointerException, because a switch
        // on a String calls its hashCode.
        switch (mOrderExceptionDetailsBean.getOrderStatus()) {

            case "1":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ybj);
                break;
            case "2":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ybj);
                break;
            case "3":
                //待签约
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqy);
                break;
            case "4":
                //待签约
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqy);
                break;
            case "5":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dzh);
                break;
            case "6":
                //运输中
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ysz);
                break;
            case "7":
                //运输中
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ysz);
                break;
            case "8":
                //待货主确认
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dhzqr);
                break;
            case "9":
                //待货主确认
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dhzqr);
                break;
            case "10":
                //待货主确认
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dhzqr);
                break;
            case "11":
                //已付运费结算
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_yfyjs);
                break;
            case "12":
                //已完成
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_ywc);
                break;
            case "13":
                //已付运费结算
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_yfyjs);
                break;
            case "14":
                //已完成
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_ywc);
                break;
            case "B":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ybj);
                break;
            case "C":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ybj);
                break;
            case "D":
                //待签约
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqy);
                break;
            case "E":
                //待签约
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqy);
                break;
            case "H":
                //货主已取消
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_hzqx);
                break;
            case "I":
                //待取消
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqx);
                break;
            case "J":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_yyz);
                break;
            case "Q":
                //签到成功
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_qdcg);
                break;
            case "R":
                //已取消
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_yqx);
                break;
        }
        //-----------异常图片------------------
        recyclerOrderExceptionDetails.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new adapter and a new three-column GridLayoutManager are set on every success; with
        // seven images the grid shows rows of three, three and one.
        mSelectImgsAdapter = new OrderNewExceptionFeedBackDisposeImgAdapter(R.layout.item_order_new_exception_feedback_dispose_img, mOrderExceptionDetailsBean.getExImg());
        recyclerOrderExceptionDetails.setAdapter(mSelectImgsAdapter);
        // Phone, appeal reason and exception type text are set after the grid, using the bean
        // values unchanged.
        tvOrderExceptionDetailsPhone.setText(mOrderExceptionDetailsBean.getPhone());
        tvOrderExceptionDetailsSsLy.setText(mOrderExceptionDetailsBean.getContent());
        tvOrderExceptionDetailsYcLx.setText(mOrderExceptionDetailsBean.getExTypeDesc());
    }

    /**
     * Leaves the screen unchanged on failure and shows no message, so the views keep what the
     * layout defines.
     */
    @Override
    public void getOrderExceptionDetailsFail(String mssage) {

    }

    @Override
    public void getAgreeExceptionSuc(String mssage) {

    }

    @Override
    public void getAgreeExceptionFail(String mssage) {

    }

    @Override
    public void getRejectExceptionSuc(String mssage) {

    }

    @Override
    public void getRejectExceptionFail(String mssage) {

    }

    @Override
    public void getMineAbnormalOrderSuc(MineAbnormalOrderDataBean mMineAbnormalOrderDataBean) {

    }

    @Override
    public void getMineAbnormalOrderFail(String mssage) {

    }

    @Override
    public void getOrderExceptionOrderInfoSuc(OrderExceptionOrderInfoBean orderExceptionOrderInfoBean) {

    }

    @Override
    public void getOrderExceptionOrderInfoFail(String mssage) {

    }

    @Override
    public void getRevocationExceptionSuc(String message) {

    }

    @Override
    public void getRevocationExceptionFail(String message) {

    }

    @Override
    public void getApplyPlatformSuc(String message) {

    }

    @Override
    public void getApplyPlatformFail(String message) {

    }

    /**
     * Both loading hooks are empty, so no progress indicator appears while the details request is
     * pending.
     */
    @Override
    public void showLoading(String load) {

    }

    @Override
    public void stopLoading() {

    }
}
