/*
 * Confirmation screen shown after signing. On start it sets the title, adds a close action to the
 * title bar and posts two LoginEventBean codes. One button opens OrderDetailActivity for the
 * intent's "orderId" and closes this screen. The other asks ConfirmAgreementPresenter for the
 * driver contract URL, and the success callback opens that URL in CommonLooksWebActivity. The
 * other ConfirmAgreementView callbacks do nothing.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.module.order.presenter.ConfirmAgreementPresenter;
import com.bt.smart.truck_broker.module.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayBzjSuccessActivity extends BaseActivitys<ConfirmAgreementPresenter> implements ConfirmAgreementView, View.OnClickListener {
    /**
     * Assigned by PayBzjSuccessActivity_ViewBinding, which ButterKnife.bind creates in onCreate.
     */
    TextView tvTitlebarRight;
    private String orderId;

    @Override
    protected int getResViewId() {
        return R.layout.act_order_bzj_pay_success;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean messageEvent) {
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds against the decor view to assign tvTitlebarRight.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("签约成功");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("关闭");
        tvTitlebarRight.setTextColor(Color.parseColor("#18C349"));
        // Close finishes the activity, then runs the base class's exit animation.
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
        // Posts code 117 and then code 17 to every registered subscriber. This activity is
        // registered just above, so its own empty handler also receives both.
        EventBus.getDefault().post(new LoginEventBean((byte) 117));
        EventBus.getDefault().post(new LoginEventBean((byte) 17));
        setView();
        // Read after the click wiring. Clicks can only come later, so the field is set by the time
        // onClick reads it.
        orderId = getIntent().getStringExtra("orderId");

    }

    private void setView() {
        findViewById(R.id.tv_order).setOnClickListener(this);
        findViewById(R.id.tv_pdf).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pdf) {
            // The user id comes from the stored login info. The order id is read again from the
            // same "orderId" extra as the field. The reply comes back through
            // getConfirmAgreementDriverContractUrlSuc or getConfirmAgreementDriverContractUrlFail.
            mPresenter.getConfirmAgreementDriverContractUrlDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), getIntent().getStringExtra("orderId"));
        } else if (v.getId() == R.id.tv_order) {
            Intent intent = new Intent(PayBzjSuccessActivity.this, OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            // The detail screen is opened with type "default".
            intent.putExtra("type", "default");
            startActivity(intent);
            // Finishing removes this screen from the back stack, so back from the order details
            // does not return here.
            finish();
        }
    }


    @Override
    public void getCompanyQySuc(String msg) {

    }

    @Override
    public void getCompanyQyFail(String msg) {

    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {

    }

    @Override
    public void getLooksSignContractFail(String msg) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean) {
        // Opens the returned URL with a fixed page title. bean is used without a null check.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "查看合同").putExtra("url", bean.getUrl()));
    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {
        // A failed contract lookup only shows the message as a toast.
        showToast(msg);
    }

    @Override
    public void getConfirmAgreementFail(String msg) {

    }

    @Override
    public void getConfirmAgreementSuc(ConfirmAgreementBean bean) {

    }


}
