/*
 * Confirms a finished recharge by showing the amount passed in the "money" extra, prefixed with a
 * yen sign. When the screen opens, and again when OK is tapped, it posts a LoginEventBean with
 * code 118 on the default EventBus. Tapping OK then closes the activity. It uses no presenter, and
 * its loading hooks do nothing.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineRechargeSuccessActivity extends BaseActivitys {
    @BindView(R.id.tv_mine_recharge_success_money)
    TextView tvMineRechargeSuccessMoney;
    @BindView(R.id.tv_mine_recharge_success_ok)
    TextView tvMineRechargeSuccessOk;
    private String money;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_recharge_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's window, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration requires at least one @Subscribe method in this class, which
        // onEventMainThread provides.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new LoginEventBean((byte) 118));

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Without extras, money stays null and is concatenated as is.
            money = data.getString("money");
        }

        tvMineRechargeSuccessMoney.setText("¥" + money);
        // SafeClickListener routes taps to safeClick.
        tvMineRechargeSuccessOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                EventBus.getDefault().post(new LoginEventBean((byte) 118));
                MineRechargeSuccessActivity.this.finish();
            }
        });
    }

    /**
     * Empty handler; its presence is what lets the register call in initView succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }
}
