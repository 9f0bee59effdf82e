/*
 * Confirms a submitted settlement and shows its batch number, taken from the "batchNo" extra that
 * MineApplySettlementActivity sets. It has no presenter and makes no requests. The back image and
 * the OK text both post status 29 on the bus, close this screen and play the closing animation.
 * The apply screen listens for that status, so it closes as well.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;

public class MineApplySettlementSuccessActivity extends BaseActivitys {

    TextView tvApplySettlementSuccessNumber;
    TextView tvApplySettlementSuccessOk;

    ImageView imgBack;
    TextView tvTitle;
    String batchNo = "";

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because this screen makes no network calls.
        return null;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is absent, batchNo is null, and the label shows the prefix followed by
        // "null", since Java string concatenation prints null that way.
        batchNo = getIntent().getStringExtra("batchNo");
        tvApplySettlementSuccessNumber.setText("结算账单编号:" + batchNo);
        // 29: settlement application finished, closes the apply screen
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Posted before finish so the apply screen is told even as this one goes away.
                EventBus.getDefault().post(new LoginEventBean((byte) 29));
                finish();
                fininshActivityAnim();
            }
        });
        tvApplySettlementSuccessOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                EventBus.getDefault().post(new LoginEventBean((byte) 29));
                finish();
                fininshActivityAnim();
            }
        });
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_apply_settlement_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through MineApplySettlementSuccessActivity_ViewBinding, which
        // searches the window's decor view.
        ButterKnife.bind(this);
    }
}
