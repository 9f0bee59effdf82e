/*
 * Task tab that swaps an often-line fragment and a return-line fragment into the layFragme
 * container from a two-button radio group. The often-line fragment is shown first. A record
 * button, visible only on that tab, opens the voice broadcast record screen once the user's
 * certification check passes. Opening the tab logs a "Task" analytics event with the user id.
 * Every activity result is forwarded as a LoginEventBean with code 122.
 */
package com.bt.smart.truck_broker.module.task;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragmentTask;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends BaseFragmentTask {

    RadioGroup setTaskRadioGroup;
    RadioButton setTaskRadioBtnCp;
    RadioButton setTaskRadioBtnHc;
    TextView tvTaskRecord;
    FrameLayout layFragme;

    private OftenLineFragment oftenLineFragment;
    private ReturnLineFragment returnLineFragment;

    @Override
    protected void initView() {
        setDefaultFragment();
        tvTaskRecord.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // A false result stops here, so the record screen opens only for users who pass
                // the check.
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                ActivityUtils.startActivity(TaskVoiceBroadcastRecordActivity.class);
            }
        });
        //友盟统计
        Map<String, Object> map = new HashMap<>();

        //读取当前用户的ID号
        map.put("userId", "" + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
        MobclickAgent.onEventObject(getActivity(), "Task", map);

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getViewResId() {
        return R.layout.home_f;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 设置默认的fragment
     */
    private void setDefaultFragment() {
        // Transactions go through the hosting activity's support fragment manager, so getContext()
        // must be a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (oftenLineFragment == null) {
            oftenLineFragment = new OftenLineFragment();
            // Placed before the radio listener is attached, so this first placement does not go
            // through the listener.
            transaction.replace(R.id.layFragme, oftenLineFragment).commitAllowingStateLoss();//防止java.lang.IllegalStateException
        }
        setTaskRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }


    /**
     * Assigned when the fragment is constructed, so it already exists when setDefaultFragment
     * attaches it.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {

        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (checkedId) {
            //常跑线路
            case R.id.set_task_radio_btn_cp:
                // The often-line fragment is kept and reused, but a new return-line fragment is
                // created on every switch to that tab.
                if (oftenLineFragment == null) {
                    oftenLineFragment = new OftenLineFragment();
                }
                transaction.replace(R.id.layFragme, oftenLineFragment).commit();
                tvTaskRecord.setVisibility(View.VISIBLE);
                break;
            //回城线路
            case R.id.set_task_radio_btn_hc:
                returnLineFragment = new ReturnLineFragment();
                transaction.replace(R.id.layFragme, returnLineFragment).commit();
                // INVISIBLE keeps the button's space in the layout while it is hidden on the
                // return-line tab.
                tvTaskRecord.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    };

    /*
     **
     * 处理Activity回调
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Posts on every result, whatever the request code or result code.
        EventBus.getDefault().post(new LoginEventBean((byte) 122));

    }
}
