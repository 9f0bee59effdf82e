/*
 * Shows the logged-in user's partner summary. This is two amounts and a total headcount over four
 * tabs, each backed by a MineMyPartnerFragment created with status code "1" to "4". The statistics
 * request runs once at start, again on every tab select or reselect, and on a LoginEventBean with
 * status 29. Its success callback fills the amounts and appends counts to the tab labels by tab
 * index, so tab order must match the title and fragment lists. Tapping the right title view
 * requests an agreement, and its callbacks either open it in HetmlActivity or show the error. Of
 * the view callbacks, only the statistics success and the two agreement callbacks change anything.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineSharePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineShareView;
import com.bt.smart.truck_broker.module.task.adapter.MyFragmentPagerAdapter;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 我的合作商
 */
public class MineMyPartnerActivity extends BaseActivitys<MineSharePresenter> implements MineShareView {
    /**
     * These fields are package-private rather than private so the binding class in this package
     * can assign them. They stay null until ButterKnife.bind runs in onCreate.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvMineMyPartnerAlreadyAmount;
    TextView tvMineMyPartnerAwaitAmount;
    TextView tvMineMyPartnerTotal;
    TabLayout tabMyPartner;
    MyFixedViewpager viewPagerMyPartner;
    TextView tvMineMyPartnerTitleRight;

    /**
     * Set in initView and read on each statistics request to get the current user id.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected MineSharePresenter getPresenter() {
        return new MineSharePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_my_partner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering makes onEventMainThread receive LoginEventBean posts while this activity is
        // registered.
        EventBus.getDefault().register(this);

        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // 返回回退
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });

        // Titles and fragments are paired by position: index 0 is 待认证 with status "1", and so on
        // up to index 3, 已结算 with status "4". Index 2 is the 待结算 page that the event handler jumps
        // to.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("待认证");
        listTitle.add("已认证");
        listTitle.add("待结算");
        listTitle.add("已结算");

        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(MineMyPartnerFragment.newInstance("1"));
        listFragments.add(MineMyPartnerFragment.newInstance("2"));
        listFragments.add(MineMyPartnerFragment.newInstance("3"));
        listFragments.add(MineMyPartnerFragment.newInstance("4"));

        MyFragmentPagerAdapter mFragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listTitle, listFragments);
        viewPagerMyPartner.setAdapter(mFragmentAdapter);
        // A limit equal to the page count (4) keeps every page's fragment alive once created, so
        // switching tabs does not rebuild them.
        viewPagerMyPartner.setOffscreenPageLimit(listFragments.size());
        viewPagerMyPartner.setCurrentItem(0);
        // The tabs are tied to the pager, so getTabAt(0) to getTabAt(3) used later refer to these
        // four pages in list order.
        tabMyPartner.setupWithViewPager(viewPagerMyPartner);
        // Both selecting and reselecting refetch the statistics, so the amounts and tab counts
        // refresh on every tab tap.
        tabMyPartner.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initMineShareCountVipInvitationInterFace();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                initMineShareCountVipInvitationInterFace();
            }
        });

        // First fetch, so the amounts and tab counts are filled before any tab is tapped.
        initMineShareCountVipInvitationInterFace();

        // 获取协议
        tvMineMyPartnerTitleRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Asks the presenter for the agreement under this code. The reply comes back
                // through getAgreementSuccess or getAgreementFail.
                mPresenter.getAgreementDate("A0015");
            }
        });
    }

    /**
     * Calls getUserId straight on readUserInfo's result, so a stored login is needed whenever this
     * runs.
     */
    private void initMineShareCountVipInvitationInterFace() {
        mPresenter.getMineShareCountVipInvitationDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 刷新统计并切换到待结算页
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(LoginEventBean bean) {
        // Only status 29 is handled here. It refreshes the statistics, jumps to index 2 (待结算)
        // without a scroll animation, and selects the same tab so the strip and the pager agree.
        if (bean.getLoginStatus() == 29) {
            initMineShareCountVipInvitationInterFace();
            viewPagerMyPartner.setCurrentItem(2,false);
            tabMyPartner.getTabAt(2).select();
        }
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getMineShareCountVipInvitationSuc(MineShareCountVipInvitationBean bean) {
        // Both amounts are shown exactly as the bean returns them, with no formatting.
        tvMineMyPartnerAlreadyAmount.setText(bean.getAlreadyAmount());
        tvMineMyPartnerAwaitAmount.setText(bean.getAwaitAmount());
        // The total is wrapped as a headcount: a total of 5 shows "(5人)".
        tvMineMyPartnerTotal.setText("(" + bean.getTotal() + "人)");
        // Each label is rewritten only when its count is non-empty; otherwise it keeps its current
        // text. For example, awaitAuthCount "3" turns tab 0 into "待认证3人". The index used must stay
        // in step with the listTitle order in initView.
        if (!StringUtils.isEmpty(bean.getAwaitAuthCount())) {
            tabMyPartner.getTabAt(0).setText("待认证" + bean.getAwaitAuthCount() + "人");
        }
        if (!StringUtils.isEmpty(bean.getAlreadyAuthCount())) {
            tabMyPartner.getTabAt(1).setText("已认证" + bean.getAlreadyAuthCount() + "人");
        }
        if (!StringUtils.isEmpty(bean.getAwaitSettlementCount())) {
            tabMyPartner.getTabAt(2).setText("待结算" + bean.getAwaitSettlementCount() + "人");
        }
        if (!StringUtils.isEmpty(bean.getAlreadySettlementCount())) {
            tabMyPartner.getTabAt(3).setText("已结算" + bean.getAlreadySettlementCount() + "人");
        }
    }

    @Override
    public void getMineShareCountVipInvitationFail(String result) {

    }

    @Override
    public void getMineShareListVipInvitationSuc(MineShareListVipInvitationBean bean) {

    }

    @Override
    public void getMineShareListVipInvitationFail(String result) {

    }

    @Override
    public void getMineShareListNovipInvitationSuc(MineShareListNovipInvitationBean bean) {

    }

    @Override
    public void getMineShareListNovipInvitationFail(String result) {

    }

    @Override
    public void getMineShareFail(String result) {

    }

    @Override
    public void getMineShareReferrerSubmitDetailSuc(MineShareReferrerSubmitDetailBean bean) {

    }

    @Override
    public void getMineShareReferrerSubmitDetailFail(String result) {

    }

    @Override
    public void getMineShareReferrerSubmitInvitationSuc(MineShareReferrerSubmitInvitationBean bean) {

    }

    @Override
    public void getMineShareReferrerSubmitInvitationFail(String result) {

    }

    @Override
    public void getMineShareSuc(MineShareBean bean) {

    }

    /**
     * 协议获取成功
     *
     * @param bean
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {
        // Opens the agreement screen with the returned content and name.
        HetmlActivity.startGoActivity(this, bean.getContent(), bean.getName());
    }

    /**
     * 协议获取失败
     */
    @Override
    public void getAgreementFail(String result) {
        // Shows the failure message as a toast.
        showToast(result);
    }
}
