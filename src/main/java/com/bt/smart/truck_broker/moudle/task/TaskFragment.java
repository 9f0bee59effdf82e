/*
 * Hosts the task screen, where a radio group switches the FrameLayout layFragme between an
 * OftenLineFragment and a ReturnLineFragment. initView() shows the OftenLineFragment by default,
 * attaches the radio listener and reports a "Task" analytics event with the driver id. After an
 * activity result it reloads the often-line list and posts a LoginEventBean with status 122; the
 * return-line list fragments subscribe to that event and reload. ButterKnife binds the annotated
 * views in onCreateView and unbinds them in onDestroyView.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 派务
 */

public class TaskFragment extends BaseFragment {

    @BindView(R.id.set_task_radio_btn_cp)
    RadioButton setTaskRadioBtnCp;
    @BindView(R.id.set_task_radio_btn_hc)
    RadioButton setTaskRadioBtnHc;
    @BindView(R.id.set_task_radio_group)
    RadioGroup setTaskRadioGroup;
    Unbinder unbinder;
    /**
     * Created once and reused on every switch back, so its state survives tab changes.
     */
    private OftenLineFragment oftenLineFragment;
    /**
     * Replaced by a new instance on each switch to the return tab, so that tab always starts from
     * a fresh fragment.
     */
    private ReturnLineFragment returnLineFragment;
    @BindView(R.id.layFragme)
    FrameLayout layFragme;


    @Override
    protected int getViewResId() {
        return R.layout.home_f;
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setDefaultFragment();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid",
                UserLoginBiz.getInstance(MyApplication.getContext())
                        .readUserInfo().getRegisterDriver().getId());
        MobclickAgent.onEventObject(getActivity(), "Task", map);
    }

    /**
     * 处理radiobutton切换页面的方法
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = ((FragmentActivity) getContext())
                .getSupportFragmentManager().beginTransaction();
        // Only the first call adds the default page; commitAllowingStateLoss lets it commit even
        // if the activity state was already saved.
        if (oftenLineFragment == null) {
            oftenLineFragment = new OftenLineFragment();
            transaction.replace(R.id.layFragme, oftenLineFragment).commitAllowingStateLoss();
        }
        setTaskRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Both branches replace the container's content, so only one of the two fragments is attached
     * at a time.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        FragmentTransaction transaction = ((FragmentActivity) getContext())
                .getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.set_task_radio_btn_cp:
                if (oftenLineFragment == null) {
                    oftenLineFragment = new OftenLineFragment();
                }
                transaction.replace(R.id.layFragme, oftenLineFragment)
                        .commit();
                break;
            case R.id.set_task_radio_btn_hc:

                returnLineFragment = new ReturnLineFragment();

                transaction.replace(R.id.layFragme,
                        returnLineFragment).commit();
                break;
            default:
                break;
        }
    };

    /**
     * 请求返回方法
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回的intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The often-line list is reloaded directly, while the return-line lists are reached
        // through the event below, since this fragment holds no reference to them.
        if (null != oftenLineFragment) {
           oftenLineFragment.getDriverLine();
        }
        // Status 122 is the value both return-line list subscribers test for before reloading.
        EventBus.getDefault().post(new LoginEventBean((byte) 122));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keep the unbinder so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
