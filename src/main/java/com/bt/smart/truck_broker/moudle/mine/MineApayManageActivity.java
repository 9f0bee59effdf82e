/*
 * Payment-management menu with two rows. One opens the change-payment-password screen. The other
 * opens the retrieve-payment-password screen with the extra "apay_password" set to "1". The screen
 * has no presenter, and its loading callbacks do nothing.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

/*
 * 支付管理
 */
public class MineApayManageActivity extends BaseActivitys {
    LinearLayout llMineApayManageUpdate;
    LinearLayout llMineApayManageBack;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_apay_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付管理");

        //修改支付密码
        llMineApayManageUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Started with no extras, unlike the retrieve path below.
                ActivityUtils.startActivity(MineChangePaymentPasswordActivity.class);
            }
        });
        //找回支付密码
        llMineApayManageBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineApayManageActivity.this, MineRetrievePaymentPasswordActivity.class);
                // Within this screen, only the retrieve path passes the "apay_password" extra.
                intent.putExtra("apay_password", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty because nothing on this screen starts a load.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
