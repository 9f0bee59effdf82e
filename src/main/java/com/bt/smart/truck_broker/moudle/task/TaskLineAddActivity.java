/*
 * Hosts one TaskLineAddFragment in the shared frame layout and hands it the ftype string and the
 * optional DataBean from the launching intent. The fragment is looked up by tag first, so a
 * recreated activity reuses the restored instance instead of adding a second one. Activity results
 * are passed on to that fragment.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;

public class TaskLineAddActivity extends BaseActivitys {

    private TaskLineAddFragment taskLineAddFragment;

    @Override
    protected int getResViewId() {
        return R.layout.activity_base_frame;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // This tag must match the one used in the add transaction below. Otherwise a restored
        // fragment is never found and a duplicate gets added.
        taskLineAddFragment = (TaskLineAddFragment) fm.findFragmentByTag("mAddressFragment");
        boolean isNew = taskLineAddFragment == null;
        if (isNew) {
            taskLineAddFragment = new TaskLineAddFragment();
        }
        TaskLineInfo.DataBean dataBean = getIntent().getParcelableExtra("dataBean");
        // These setters run for both new and restored fragments, so each one gets the current
        // intent's values. dataBean is null when the intent carries none.
        taskLineAddFragment.setFtype(getIntent().getStringExtra("ftype"));
        taskLineAddFragment.setDataBean(dataBean);
        if (isNew) {
            FragmentTransaction transaction = fm.beginTransaction();
            // The add transaction runs only for a new fragment, because a restored one is already
            // attached to R.id.frame.
            transaction.add(R.id.frame, taskLineAddFragment, "mAddressFragment");
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        taskLineAddFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
