/*
 * Shows a confirmation screen with two actions: one closes the screen with the base class's exit
 * animation, and the other opens OrderDetailActivity for the order whose id came in the launching
 * intent's "orderId" extra, passing type "default", and then closes. The two TextView fields are
 * filled by the matching binding class through ButterKnife.bind in onCreate. The screen also
 * registers itself on the default EventBus, but its LoginEventBean handler is empty.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.order.OrderDetailActivity;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBackNormalSuccessActivity extends BaseActivitys {

    TextView tvOrderBackNormalSuccessBack;
    TextView tvOrderBackNormalSuccessLookOrderDetails;
    /**
     * Order id read from the launching intent. If the caller set no "orderId" extra it is null,
     * and that null is forwarded to the detail screen.
     */
    private String orderId;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_back_normal_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);//注册本类对象
        orderId = getIntent().getStringExtra("orderId");
        tvOrderBackNormalSuccessBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
        tvOrderBackNormalSuccessLookOrderDetails.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //查看订单详情--订单详情页面
                startActivity(new Intent(OrderBackNormalSuccessActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("type","default"));
                // Finishing after starting the detail screen removes this screen from the back
                // stack, so pressing Back on the details does not return here.
                finish();
            }
        });
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The handler is empty, but it gives the EventBus registration in initView a subscriber method
     * to find in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
