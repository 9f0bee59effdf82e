/*
 * Shows the user's return lines in a pull-to-refresh RecyclerView and reports how many there are
 * to the hosting ReturnLineFragment. initView sets up the list and adapter, wires the adapter's
 * edit, delete and on/off callbacks, and starts the first load. Results land in
 * getTaskReturnLineListSuc, which replaces the adapter contents and calls setTotal on the parent.
 * Later reloads come from pull-to-refresh, a successful delete and a login event with status 122,
 * and all of them use the Once variant of the list request. The parent link must be set through
 * setReturnLineFragment before any list result arrives.
 */
package com.bt.smart.truck_broker.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragmentTask;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.task.adapter.ReturnLinesAdapter;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;
import com.bt.smart.truck_broker.module.task.presenter.TaskPresenter;
import com.bt.smart.truck_broker.module.task.view.TaskView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnLineListFragment extends BaseFragmentTask<TaskPresenter> implements TaskView {

    @BindView(R.id.refresh_recyclerView)
    RecyclerView refreshRecyclerView;
    @BindView(R.id.refreshReturnLines)
    SwipeRefreshLayout refreshReturnLines;
    UserLoginBiz mUserLoginBiz;

    private ReturnLinesAdapter returnLinesAdapter;
    private List<TaskOftenLineListBean> mData = new ArrayList<>();// 数据

    /**
     * Back-reference used only to push the line count up to the parent's count text.
     */
    ReturnLineFragment returnLineFragment;

    public void setReturnLineFragment(ReturnLineFragment fragment) {
        returnLineFragment = fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the fragment rather than its view, so login events
        // reach it until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean s) {
        int loginStatus = s.getLoginStatus();
        // Only status 122 reloads the list; every other status is ignored.
        switch (loginStatus) {
            case 122:
                initTaskReturnLineListDateInterFaceOnce();
                break;
        }
    }

    @Override
    protected TaskPresenter getPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.task_return_line_list;
    }


    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        returnLinesAdapter = new ReturnLinesAdapter(getContext(), mData, this);
        refreshRecyclerView.setAdapter(returnLinesAdapter);
        // 条目的点击事件的监听
        returnLinesAdapter.setNavigationListening(new ReturnLinesAdapter.OnLvLinesClickListening() {
            @Override
            public void onEditItemClick(View view, TaskOftenLineListBean data) {
                // Editing reuses the add screen: the existing bean goes in as dataOftenLineBean,
                // together with the same addType "1" that the parent's add buttons send.
                Intent intent = new Intent(getContext(), TaskLineAddActivity.class);
                intent.putExtra("dataOftenLineBean", data);
                intent.putExtra("addType","1");
                startActivity(intent);
            }

            @Override
            public void onDeleteItemClick(View view, String id) {
                // The row is not removed locally; the list reloads only when
                // getDeleteTaskReturnLineSuc runs.
                mPresenter.getDeleteTaskReturnLineDate(id);
            }

            @Override
            public void onChangeOnOffClick(View view, String id, boolean isOn) {
                // The new switch state goes straight to the presenter. Success does nothing here
                // and failure only shows a toast, so the list is not reloaded in either case.
                mPresenter.getTaskReturnLineChangeOnOffDate(id, isOn);
            }
        });

        // With paging off, each successful load replaces the whole list.
        returnLinesAdapter.setLoadMoreEnable(false);
        refreshReturnLines.setColorSchemeColors(getResources().getColor(R.color.blue_icon),
                getResources().getColor(R.color.yellow_40),
                getResources().getColor(R.color.red_160));
        refreshReturnLines.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden before the request is sent, so it never waits for
                // the reply.
                refreshReturnLines.setRefreshing(false);
                initTaskReturnLineListDateInterFaceOnce();
                returnLinesAdapter.setShowNoMoreEnable(false);
            }
        });

        initTaskReturnLineListDateInterFace();
    }

    private void initTaskReturnLineListDateInterFace() {
        mPresenter.getTaskReturnLineListDate(mUserLoginBiz.readUserInfo().getUserId(), "1");
    }

    private void initTaskReturnLineListDateInterFaceOnce() {
        mPresenter.getTaskReturnLineListOnceDate(mUserLoginBiz.readUserInfo().getUserId(), "1");
    }

    @Override
    public void showLoading(String msg) {
        // Unlike the parent fragment, this page shows a progress dialog whenever the presenter
        // reports loading.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getAddTaskOftenLineFail(String msg) {

    }

    @Override
    public void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean) {

    }

    @Override
    public void getAddTaskReturnLineFail(String msg) {

    }

    @Override
    public void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean) {

    }

    @Override
    public void getDeleteTaskOftenLineFail(String msg) {

    }

    @Override
    public void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean taskDeleteTaskOftenLineBean) {

    }

    @Override
    public void getDeleteTaskReturnLineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean taskDeleteTaskReturnLineBean) {
        // Worked case: with three lines, deleting one triggers a reload that returns two,
        // setTotal(2) writes （2/3） in the parent, and its add buttons accept clicks again.
        showToast("已成功删除");
        initTaskReturnLineListDateInterFaceOnce();
    }

    @Override
    public void getTaskOftenLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean) {

    }

    @Override
    public void getTaskOftenLineListFail(String msg) {

    }

    @Override
    public void getTaskOftenLineListSuc(List<TaskOftenLineListBean> taskOftenLineListBeans) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean) {

    }

    @Override
    public void getTaskReturnLineListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getTaskReturnLineListSuc(List<TaskOftenLineListBean> taskOftenLineListBeans) {
        // Clearing first makes the list mirror the latest response, and the parent's count is this
        // response's size, so the argument must be a non-null list.
        returnLinesAdapter.clear();
        returnLinesAdapter.addAll(taskOftenLineListBeans);
        returnLinesAdapter.notifyDataSetChanged();
        returnLineFragment.setTotal(taskOftenLineListBeans.size());
    }

    @Override
    public void getUpdateTaskOftenLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean) {

    }

    @Override
    public void getUpdateTaskReturnLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseFail(String msg) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean taskVoiceOpenOrCloseBean) {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {

    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> bannerListBeans) {

    }


}
