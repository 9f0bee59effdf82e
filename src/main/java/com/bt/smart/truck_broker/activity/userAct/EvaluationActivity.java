/*
 * Hosts two evaluation lists, received and given, in one container and swaps between them from a
 * segment control. On start the received fragment is placed in the container. Later taps on
 * segment 0 or 1 create the matching fragment once, keep it in a field, and replace the
 * container's content with it. Returning to a tab therefore reuses the same instance.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.fragment.user.EvaluationPushFragment;
import com.bt.smart.truck_broker.fragment.user.EvaluationReceivedFragment;
import com.bt.smart.truck_broker.viewmodel.SegmentView;

/*** 评价页面
 */

public class EvaluationActivity extends BaseActivitys {
    private SegmentView segmentView;
    EvaluationReceivedFragment evaluationReceivedFragment;//我收到的评价
    EvaluationPushFragment evaluationPushFragment;//我推出的评价
    @Override
    protected int getResViewId() {
        return R.layout.act_evaluation;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setViews();
    }

    private void setViews() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        segmentView = findViewById(R.id.segment_view);
        setDefaultFragment();
    }

    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(evaluationReceivedFragment==null){
            evaluationReceivedFragment=new EvaluationReceivedFragment();
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved, accepting that the change may be lost on restore.
            transaction.replace(R.id.layFragme,evaluationReceivedFragment).commitAllowingStateLoss();
        }

        // Each tap begins a fresh transaction, because a committed transaction cannot be committed
        // again. Positions other than 0 and 1 leave the container unchanged.
        segmentView.setOnSegmentViewClickListener(position -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            switch (position) {
                case 0:
                    if(evaluationReceivedFragment==null){
                        evaluationReceivedFragment=new EvaluationReceivedFragment();
                    }
                    fragmentTransaction.replace(R.id.layFragme,evaluationReceivedFragment).commitAllowingStateLoss();
                    break;
                case 1:
                    if(evaluationPushFragment==null){
                        evaluationPushFragment=new EvaluationPushFragment();
                    }
                    fragmentTransaction.replace(R.id.layFragme,evaluationPushFragment).commitAllowingStateLoss();
                    break;
            }
        });
    }

    /**
     * Loading hooks from the base class, left empty because nothing here loads in the background.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
