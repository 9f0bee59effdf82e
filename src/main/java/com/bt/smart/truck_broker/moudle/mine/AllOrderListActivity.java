/*
 * Shows MyOrdersFragment, with its back control visible, inside the activity's frame container. It
 * keeps a single fragment instance across recreation and forwards activity results to it. No
 * presenter is used, and the loading hooks do nothing.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.order.MyOrdersFragment;

public class AllOrderListActivity extends BaseActivitys {
    private MyOrdersFragment myOrdersFragment;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setView();
    }

    private void setView() {
        // After recreation the fragment manager may already hold the tagged fragment, so it is
        // reused instead of adding a second copy on top.
        myOrdersFragment = (MyOrdersFragment) getSupportFragmentManager().findFragmentByTag("myOrdersFragment");
        if (myOrdersFragment != null) {
            myOrdersFragment.setBackVisibility(true);
            // The back flag is set again on the reused instance because this field holds a
            // reference fetched from the manager, not the one created earlier.
            return;
        }
        myOrdersFragment = new MyOrdersFragment();
        myOrdersFragment.setBackVisibility(true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame, myOrdersFragment, "myOrdersFragment");
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that requests started from inside the fragment reach it.
        myOrdersFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_base_frame;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
