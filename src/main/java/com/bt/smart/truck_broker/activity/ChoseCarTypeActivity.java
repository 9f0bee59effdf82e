/*
 * Shows SelectModelLengthFragment inside the activity_base_frame container. onCreate sets the
 * layout, then setView adds the fragment, and setData does nothing.
 */
package com.bt.smart.truck_broker.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.fragment.user.SelectModelLengthFragment;

public class ChoseCarTypeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_frame);
        setView();
        setData();

    }
    private void setView() {
        // After the activity is recreated, the fragment manager restores the fragment under this
        // tag, so adding it again would stack a second copy in R.id.frame.
        if (getSupportFragmentManager().findFragmentByTag("selectModelLengthFragment") != null) {
            return;
        }
        SelectModelLengthFragment fragment = new SelectModelLengthFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame, fragment, "selectModelLengthFragment");
        fragmentTransaction.commit();


    }

    private void setData() {
    }
}
