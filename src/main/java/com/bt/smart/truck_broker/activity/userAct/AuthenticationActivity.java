/*
 * Shows the ID-card submission step by placing SubmitIDCardFragment in the frame container. Every
 * activity result is passed to each fragment field that is not null.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.fragment.user.PersonalInfoFragment;
import com.bt.smart.truck_broker.fragment.user.SubmitIDCardFragment;

public class AuthenticationActivity extends BaseActivity {

    private PersonalInfoFragment personalFt;
    private SubmitIDCardFragment mIDCardFt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_frame);
        setView();
        setData();
    }

    private void setView() {
        // After the activity is recreated, the fragment manager has already restored the tagged
        // fragment. Returning early reuses it instead of adding a second copy on top.
        mIDCardFt = (SubmitIDCardFragment) getSupportFragmentManager().findFragmentByTag("mIDCardFt");
        if (mIDCardFt != null) {
            return;
        }
        mIDCardFt = new SubmitIDCardFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame, mIDCardFt, "mIDCardFt");
        transaction.commit();
    }

    /**
     * Each non-null fragment gets every result with the request code the activity received, so
     * each fragment has to filter for its own request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mIDCardFt != null) {
            mIDCardFt.onActivityResult(requestCode, resultCode, data);
        }

        if (personalFt != null) {
            personalFt.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setData() {

    }
}
