/*
 * Confirms a submitted quote. It fills a name template, the freight quote and the deposit amount
 * from intent extras. Each of its two buttons sets a different result code and finishes the
 * activity, and only the order button first posts a LoginEventBean over EventBus.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindBjSuccessActivity extends BaseActivitys   {

    TextView tvFindBjSuccessName;
    TextView tvFindBjSuccessFreightQuotation;
    TextView tvFindBjSuccessBzMoney;
    TextView tvFindBjSuccessOrder;
    TextView tvFindBjSuccessContinueFind;

    public static final int REQUEST_ORDER = 191;
    /**
     * Callers tell the two exits apart by RESULT_ORDER versus RESULT_ORDER_FIND.
     */
    public static final int RESULT_ORDER = 192;
    public static final int RESULT_ORDER_FIND = 193;

    @Override
    protected int getResViewId() {
        return R.layout.act_find_bj_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus rejects a subscriber that has no @Subscribe method, which is why the empty
        // handler at the bottom of the class exists.
        EventBus.getDefault().register(FindBjSuccessActivity.this);

        if (!StringUtils.isEmpty(getIntent().getStringExtra("consignorName"))) {
            // Replaces each {name} token in the label's layout text with the consignorName extra.
            // If the extra is empty or absent, the template is left as it is.
            String name = tvFindBjSuccessName.getText().toString();
            name = name.replace("{name}",getIntent().getStringExtra("consignorName"));
            tvFindBjSuccessName.setText(name);
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("expectedPrice"))) {
            // The amount string is reformatted by MyNumUtils.getDoubleStr2P and prefixed with the
            // yuan sign. A missing extra keeps the layout's default text.
            tvFindBjSuccessFreightQuotation.setText("¥" + MyNumUtils.getDoubleStr2P(getIntent().getStringExtra("expectedPrice")));
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("marginAmount"))) {
            tvFindBjSuccessBzMoney.setText("¥" + MyNumUtils.getDoubleStr2P(getIntent().getStringExtra("marginAmount")));
        }

        tvFindBjSuccessOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                setResult(RESULT_ORDER);
                // The event carrying code 27 reaches every registered LoginEventBean subscriber,
                // including this activity's own empty handler. setResult runs before finish so
                // that the caller sees the code.
                EventBus.getDefault().post(new LoginEventBean((byte) 27));
                finish();
            }
        });

        tvFindBjSuccessContinueFind.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                setResult(RESULT_ORDER_FIND);
                finish();
            }
        });
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void stopLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
    }
}
