/*
 * Shows the card style layout; its one select button only closes the screen and returns no result
 * to the activity that opened it.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

public class MineECardStyleActivity extends BaseActivitys {

    private TextView tvSelect;

    @Override
    protected int getResViewId() {
        return R.layout.act_e_card_style;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looked up directly by id, since this class has no field binding.
        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
    }
}
