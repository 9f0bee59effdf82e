/*
 * A screen that only inflates act_mine_integral and sets its title. It creates no presenter, and
 * its loading callbacks do nothing, so there is no data loading.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;

/**
 * 类描述：积分
 */
public class MineIntegralActivity extends BaseActivitys {


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_integral;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("积分");
    }


    @Override
    protected BasePresenter getPresenter() {
        // Returning null means no presenter exists for this screen.
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
