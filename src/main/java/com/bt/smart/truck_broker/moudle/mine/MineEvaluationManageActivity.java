/*
 * Shows an empty evaluation-management screen: it sets the title and layout but has no presenter
 * and no loading behaviour.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;

public class MineEvaluationManageActivity extends BaseActivitys {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("评价管理");
    }

    @Override
    protected BasePresenter getPresenter() {
        // Without a presenter this screen makes no data requests.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_evaluation_manage;
    }

    /**
     * Left empty because nothing here starts a load, so both callbacks do nothing.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
