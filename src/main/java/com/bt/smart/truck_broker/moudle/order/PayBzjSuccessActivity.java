/*
 * Shows the result screen after a payment. On creation it posts two LoginEventBean events and
 * keeps the order and driver-order ids from the intent. Its three buttons close the screen, open
 * GoodsOrderDetailActivity for the order, or ask ConfirmAgreementPresenter for a contract preview
 * URL. That URL then opens in CommonLooksWebActivity. Both abnormal-order callbacks required by
 * ConfirmAgreementView have empty bodies.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.moudle.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.moudle.order.presenter.ConfirmAgreementPresenter;
import com.bt.smart.truck_broker.moudle.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;

import org.greenrobot.eventbus.EventBus;

public class PayBzjSuccessActivity extends BaseActivitys<ConfirmAgreementPresenter> implements ConfirmAgreementView, View.OnClickListener {

    private String orderId;
    private String driverOrderId;

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_baozhengji_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Posted from initView, so the two events go out each time this screen is created, before
        // any button is pressed.
        EventBus.getDefault().post(new LoginEventBean((byte) 117));
        EventBus.getDefault().post(new LoginEventBean((byte) 121));
        setView();
        orderId = getIntent().getStringExtra("orderId");
        driverOrderId = getIntent().getStringExtra("driverOrderId");
    }

    private void setView() {
        findViewById(R.id.tv_order).setOnClickListener(this);
        findViewById(R.id.tv_pdf).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked id with one of the three ids registered in setView; any
        // other id falls through unhandled.
        if (view.getId() == R.id.tv_back) {
            finish();

        } else if (view.getId() == R.id.tv_pdf) {
            //预览合同
            mPresenter.getLooksSignContractDate(
                    UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                    UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(),
                    getIntent().getStringExtra("orderId")
            );
        } else if (view.getId() == R.id.tv_order) {
            //跳转到订单详情
            Intent intent = new Intent(this, GoodsOrderDetailActivity.class);// comeinType 来源
            // The detail screen receives both ids under its own keys plus fixed values: orderType
            // 2, comeinType "1" and type "default".
            intent.putExtra("driverorderid", driverOrderId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderType", 2);
            intent.putExtra("comeinType", "1");
            //普通订单
            intent.putExtra("type", "default");
            startActivity(intent);
            // Finishing right after the launch removes this screen from the back stack, so back
            // from the order detail does not return here.
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {
        startActivity(new Intent(mContext, CommonLooksWebActivity.class)
                .putExtra("title", "预览合同")
                .putExtra("url", bean.getUrl())
        );
        // This screen also finishes once the preview opens, so closing the preview does not return
        // here.
        finish();
    }

    @Override
    public void getLooksSignContractFail(String msg) {
        showToast(msg);
    }

    /**
     * Neither abnormal-order callback is used on this screen, so both are left empty.
     */
    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderInfoBean bean) {

    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String msg) {

    }
}
