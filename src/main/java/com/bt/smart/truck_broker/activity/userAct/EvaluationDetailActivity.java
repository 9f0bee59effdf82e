/*
 * Hosts received and given evaluations in one container under a two-position segment control. The
 * received list is placed first, and each segment tap swaps the matching fragment into layFragme
 * with a new transaction. Each fragment is created once, kept in a field and reused on later taps.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.fragment.user.EvaluationPushFragment;
import com.bt.smart.truck_broker.fragment.user.EvaluationReceivedFragment;
import com.bt.smart.truck_broker.viewmodel.SegmentView;

public class EvaluationDetailActivity extends AppCompatActivity{
    private SegmentView segmentView;
    EvaluationPushFragment evaluationPushFragment;
    EvaluationReceivedFragment evaluationReceivedFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_evaluation);

        setViews();
    }
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        //设置字体大小，不随系统字体变化而变化
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private void setViews() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());


        segmentView = findViewById(R.id.segment_view);
        setDefaultFragment();
    }
    /**
     * 设置默认的Fragment
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The field is still null on the first call, so the received fragment is created and shown
        // without a tap.
        if(evaluationReceivedFragment ==null){
            evaluationReceivedFragment = new EvaluationReceivedFragment();
            transaction.replace(R.id.layFragme,evaluationReceivedFragment).commitAllowingStateLoss();
        }
        // Position 0 shows received and 1 shows given; any other position builds a transaction
        // that is never committed.
        segmentView.setOnSegmentViewClickListener(position -> {
            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();

            switch (position) {
                case 0:
                    if(evaluationReceivedFragment ==null){
                        evaluationReceivedFragment = new EvaluationReceivedFragment();
                    }
                    // replace removes whatever fragment is in layFragme, and
                    // commitAllowingStateLoss lets the swap go through even after the activity
                    // state is saved.
                    transaction1.replace(R.id.layFragme,evaluationReceivedFragment).commitAllowingStateLoss();
                    break;

                case 1:
                    if(evaluationPushFragment ==null){
                        evaluationPushFragment = new EvaluationPushFragment();
                    }
                    transaction1.replace(R.id.layFragme,evaluationPushFragment).commitAllowingStateLoss();

                    break;
            }





        });


    }
    }
