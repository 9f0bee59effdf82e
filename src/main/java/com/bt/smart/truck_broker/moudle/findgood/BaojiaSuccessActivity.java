/*
 * Shows a confirmation screen after a quote is submitted. It reads the name, fee and deposit from
 * Intent extras into its text views. It then finishes with one of two result codes, depending on
 * which button was tapped.
 */
package com.bt.smart.truck_broker.moudle.findgood;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.MyNumUtils;

public class BaojiaSuccessActivity extends BaseActivitys implements View.OnClickListener {
    /**
     * REQUEST_ORDER is the request code a caller can use to start this screen; the two RESULT_
     * codes are what it hands back.
     */
    public final static int REQUEST_ORDER = 191;
    public final static int RESULT_ORDER = 192;
    public final static int RESULT_ORDER_FIND = 193;
    private TextView tvName;
    private TextView tvFfee;
    private TextView tvBaozhengjin;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setView();
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_baojia_success;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void setView() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFfee = (TextView) findViewById(R.id.tv_ffee);
        tvBaozhengjin = (TextView) findViewById(R.id.tv_baozhengjin);

        // Replaces the {name} placeholder in the layout's text with the "name" extra.
        // String.replace throws NullPointerException if that extra is absent, so callers must
        // supply it.
        tvName.setText(tvName.getText().toString().replace("{name}", getIntent().getStringExtra("name")));
        // The "ffee" and "baozhengjin" extras are passed through MyNumUtils.getDoubleStr2P before
        // display.
        tvFfee.setText(MyNumUtils.getDoubleStr2P(getIntent().getStringExtra("ffee")));
        tvBaozhengjin.setText(MyNumUtils.getDoubleStr2P(getIntent().getStringExtra("baozhengjin")));
        findViewById(R.id.tv_order).setOnClickListener(this);
        findViewById(R.id.tv_continue_find).setOnClickListener(this);
    }

    /**
     * setResult must run before finish so the calling screen receives RESULT_ORDER or
     * RESULT_ORDER_FIND in onActivityResult. Only these two views get this listener, and both
     * paths close the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_order) {
            setResult(RESULT_ORDER);
        } else if (v.getId() == R.id.tv_continue_find) {
            setResult(RESULT_ORDER_FIND);
        }
        finish();
    }

}
