/*
 * A static screen that inflates act_mine_invoice_manage and sets its title. getPresenter returns
 * null and both loading callbacks are empty, so the page makes no requests.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;

/**
 * 类描述：电子名片
 */
public class MineInvoiceManageActivity extends BaseActivitys {


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("电子名片");

    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Nothing on this page starts loading, so this callback and stopLoading have no work to do.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
