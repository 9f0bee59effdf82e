/*
 * Hosts two evaluation lists in a pager that cannot be swiped, with two radio buttons and tabs to
 * switch between them. A radio button selects tab 0 or tab 1. Because the TabLayout is linked to
 * the pager, selecting a tab changes the page. The view fields are bound in onCreate through the
 * binding class. The activity also registers with EventBus for login events.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineEvaluationManageView;
import com.bt.smart.truck_broker.module.task.adapter.MyFragmentPagerAdapter;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineEvaluationManageActivity extends BaseActivitys<MineEvaluationManagePresenter>
        implements MineEvaluationManageView {


    /**
     * These six fields are filled by the binding class and are null until ButterKnife.bind runs.
     */
    ImageView imgOrderDetailBack;
    RadioGroup evaluationManageRadioGroup;
    RadioButton evaluationManageRadioBtnSd;
    RadioButton evaluationManageRadioBtnFb;
    TabLayout tablayout;
    MyFixedViewpager evaluationManageViewPager;

    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_evaluation_manage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering makes this activity receive the LoginEventBean handler calls.
        EventBus.getDefault().register(this);
        imgOrderDetailBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Closes the screen, then the base-class helper is called.
                finish();
                fininshActivityAnim();
            }
        });
        evaluationManageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getSupportFragmentManager();
                // The radio buttons map by position: sd selects tab 0 (received evaluations) and
                // fb selects tab 1 (published evaluations).
                switch (checkedId) {
                    case R.id.evaluation_manage_radio_btn_sd:
                        tablayout.getTabAt(0).select();
                        break;
                    case R.id.evaluation_manage_radio_btn_fb:
                        tablayout.getTabAt(1).select();
                        break;
                }
            }
        });
        // Titles and fragments are matched by index. Tab 0 gets the title 收到的评价 and the argument
        // "1", and tab 1 gets 发表的评价 and "2".
        List<String> title = new ArrayList<>();
        title.add("收到的评价");
        title.add("发表的评价");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MineReceivedEvaluationFragment.newInstance("1"));
        fragmentList.add(MineReceivedEvaluationFragment.newInstance("2"));

        MyFragmentPagerAdapter mFPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
                title, fragmentList);

        // The pager's adapter supplies both pages and their titles.
        evaluationManageViewPager.setAdapter(mFPagerAdapter);
        // 设置是否可以左右滑动
        evaluationManageViewPager.setCanScroll(false);
        // The tabs are created from the adapter's titles here, so getTabAt(0) and getTabAt(1)
        // exist only after this call. The radio listener depends on them.
        tablayout.setupWithViewPager(evaluationManageViewPager);
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean data) {

    }

    @Override
    public void getMineEvaluationDetailsFail(String msg) {

    }

    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageNewBean data) {

    }

    @Override
    public void getMineEvaluationManageFail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. ButterKnife.bind(this) builds the binding class, which
        // searches the window decor view and fills the six view fields.
        ButterKnife.bind(this);
    }
}
