/*
 * Shows a two-button screen from activity_transfer, where both the OK and the cancel button simply
 * close the activity. It also looks up a label view but sets nothing on it.
 */
package com.bt.smart.truck_broker.moudle.findgood;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.R;

public class TransitionActivity extends BaseActivity {
    private TextView tvOk;
    private TextView tvCancel;
    private TextView tvLabel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById returns null without it and
        // initData would then fail on the null views.
        setContentView(R.layout.activity_transfer);
        initView();
        initData();
    }

    private void initView() {
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvLabel = (TextView) findViewById(R.id.tv_label);


    }

    /**
     * Neither listener calls setResult, so a caller that started this screen for a result gets the
     * default result whichever button is tapped.
     */
    private void initData() {

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

}
