/*
 * Hosts OrderDetailFragment in the frame container of the shared base layout, so this activity
 * only supplies the screen shell for the order detail view.
 */
package com.bt.smart.truck_broker.activity.samedayAct;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.fragment.sameDay.OrderDetailFragment;

/**
 * 功能描述:  订单详情
 **/
public class OrderDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_frame);
        setView();
        setData();
    }

    private void setView() {
        // After recreation the fragment manager restores the fragment under this tag, so adding it
        // again here would put a second copy in the frame.
        if (getSupportFragmentManager().findFragmentByTag("orderDetailFt") != null) {
            return;
        }
        OrderDetailFragment fragment = new OrderDetailFragment();
        FragmentManager nFragmentManager = getSupportFragmentManager();//初始化
        FragmentTransaction fT = nFragmentManager.beginTransaction();
        fT.add(R.id.frame, fragment, "orderDetailFt");
        fT.commit();
    }

    private void setData() {

    }
}
