/*
 * Lists the exception types an order can be reported under and opens the appeal reason screen for
 * the chosen type. initView registers with EventBus, builds the list adapter over listData and
 * asks the presenter for the types. getOrderExceptionTypeSuc refills listData and refreshes the
 * adapter. Tapping a row passes the order id and that type's value and name on, starting the next
 * screen for a result with request code 1000. A login event with status 109 closes the screen, and
 * the rest of the shared view interface is left empty.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderExceptionPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 新异常反馈选择异常界面
 */
public class OrderNewExceptionFeedBackActivity extends BaseActivitys<OrderExceptionPresenter> implements OrderExceptionView {

    ScrollListView slvOrderExceptionFeedbackNew;
    /**
     * The adapter is built over this list, and the click handler indexes into it by position; it
     * is refilled in place rather than replaced.
     */
    private List<OrderExceptionTypeListBean> listData = new ArrayList<>();
    private CommonAdapter<OrderExceptionTypeListBean> adapter;
    /**
     * Set from the "orderId" Intent extra in initView; it is null if that extra is absent.
     */
    private String orderId = "";

    @Override
    protected OrderExceptionPresenter getPresenter() {
        return new OrderExceptionPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_exception_feedback_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("异常反馈");
        orderId = getIntent().getStringExtra("orderId");
        // The adapter must exist before the request goes out, because the success callback calls
        // adapter.upDataList. initList also needs slvOrderExceptionFeedbackNew already bound, or
        // setAdapter throws NullPointerException.
        initList();
        initGetOrderExceptionTypeInterFace();
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * Runs on the main thread for each posted LoginEventBean; only status 109 closes the screen,
     * and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        if (bean.getLoginStatus() == 109) {
            finish();
        }
    }

    /**
     * @description 获取异常反馈类型接口
     */
    private void initGetOrderExceptionTypeInterFace() {
        // Passes the fixed key "exceptionTypes"; the result arrives in getOrderExceptionTypeSuc or
        // getOrderExceptionTypeFail.
        mPresenter.getOrderExceptionTypeDate("exceptionTypes");
    }

    private void initList() {
        // Each row shows only the type's name; its value is read only on click.
        adapter = new CommonAdapter<OrderExceptionTypeListBean>(this, listData, R.layout.item_order_exception_feedback_new) {
            @Override
            public void convert(ComViewHolder holder, OrderExceptionTypeListBean mOrderExceptionTypeListBean) {
                ((TextView) holder.getView(R.id.tv_order_exception_feedback_new_title)).setText(mOrderExceptionTypeListBean.getName());
            }

        };
        slvOrderExceptionFeedbackNew.setAdapter(adapter);
        slvOrderExceptionFeedbackNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderNewExceptionFeedBackActivity.this, OrderNewExceptionAppealReasonActivity.class);
                intent.putExtra("exceptionType", "submit");
                // Concatenating with "" turns a null order id into the text "null" rather than a
                // null extra.
                intent.putExtra("orderId", "" + orderId);
                // The position indexes listData directly, so tapping the third row sends the value
                // and name of listData.get(2).
                intent.putExtra("exceptionValue", listData.get(position).getValue());
                intent.putExtra("exceptionTitle", listData.get(position).getName());
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //--------接口回调--------
    @Override
    public void getOrderExceptionTypeSuc(List<OrderExceptionTypeListBean> listBeanList) {
        // Clearing and then adding keeps the same list object the adapter was built on. A null
        // listBeanList throws NullPointerException at addAll, after the list has already been
        // cleared.
        listData.clear();
        listData.addAll(listBeanList);
        adapter.upDataList(listData);
    }

    @Override
    public void getOrderExceptionTypeFail(String mssage) {
        // The presenter's failure text is shown as a toast, and the list keeps its earlier rows.
        showToast(mssage);
    }

    /**
     * None of the callbacks from here down are used by this screen, and each does nothing.
     */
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

    @Override
    public void getOrderExceptionDetailsSuc(OrderExceptionDetailsBean mOrderExceptionDetailsBean) {

    }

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
     * No loading indicator is shown while the type request is pending.
     */
    @Override
    public void showLoading(String load) {

    }

    @Override
    public void stopLoading() {

    }
}
