/*
 * Shows contract and rule lists in one frame, switching between two NotificationListFragment
 * instances with a segmented control. The instance of type 1 is shown first; the instance of type
 * 2 is created only when its segment is first chosen. Both are kept in fields and reused on later
 * switches.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.fragment.user.NotificationListFragment;
import com.bt.smart.truck_broker.viewmodel.SegmentView;

public class NotificationRuleActivity extends BaseActivitys {

    SegmentView segmentView;
    FrameLayout layFragme;

    @Override
    protected int getResViewId() {
        return R.layout.act_notification_rule;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("合同与规则");
        setViews();
    }

    private void setViews() {
        setDefaultFragment();
    }

    /**
     * Each switch replaces whatever fragment is in layFragme with the cached instance. The commits
     * allow state loss, so a switch made after the state is saved still goes through but may not
     * survive a restore.
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The initial fragment is added only once, while the field is still null.
        if (notificationListFragment == null) {
            notificationListFragment = new NotificationListFragment();
            notificationListFragment.setType(1);
            transaction.replace(R.id.layFragme, notificationListFragment)
                    .commitAllowingStateLoss();
        }
        // Index 0 maps to type 1 and index 1 to type 2; any other index starts an empty
        // transaction that is never committed.
        segmentView.setOnSegmentViewClickListener((int index) -> {
            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
            switch (index) {
                case 0:
                    if (null == notificationListFragment) {
                        notificationListFragment = new NotificationListFragment();
                        notificationListFragment.setType(1);
                    }
                    transaction1.replace(R.id.layFragme, notificationListFragment).commitAllowingStateLoss();
                    break;
                case 1:
                    if (null == ruleListFragment) {
                        ruleListFragment = new NotificationListFragment();
                        ruleListFragment.setType(2);
                    }
                    transaction1.replace(R.id.layFragme, ruleListFragment).commitAllowingStateLoss();
                    break;
            }
        });
    }

    /**
     * Lazily created caches that let switching back reuse a fragment instead of building a new
     * one.
     */
    NotificationListFragment notificationListFragment, ruleListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns segmentView and layFragme through NotificationRuleActivity_ViewBinding;
        // setDefaultFragment needs segmentView to be set.
        ButterKnife.bind(this);
    }
}
