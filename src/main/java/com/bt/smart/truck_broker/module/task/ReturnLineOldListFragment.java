/*
 * Shows the logged-in user's return lines in a pull-to-refresh list and lets each row be edited,
 * deleted or switched on and off. initView builds the list and adapter over mData, then asks
 * TaskPresenter for the lines. The presenter answers through the TaskView callbacks, and only the
 * list, delete and on/off-failure callbacks do anything here. A login event with status 122, a
 * pull gesture and a successful delete all re-request the list through the "Once" presenter call.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.bt.smart.truck_broker.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.lemon.view.RefreshRecyclerView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragmentTask;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.task.adapter.ReturnLinesOldAdapter;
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

/**
 * Task回程==>空车线路
 */

public class ReturnLineOldListFragment extends BaseFragmentTask<TaskPresenter> implements TaskView {

    /**
     * Filled from R.id.list_line by ReturnLineOldListFragment_ViewBinding. It wraps a
     * SwipeRefreshLayout, which initView reaches through getSwipeRefreshLayout() to set the
     * colours and the refresh listener.
     */
    @BindView(R.id.list_line)
    RefreshRecyclerView refreshRecyclerView;

    private ReturnLinesOldAdapter returnLinesAdapter;
    /**
     * Handed to the adapter in initView. List responses change the rows through the adapter's
     * clear and addAll, not through this field directly.
     */
    private List<TaskOftenLineListBean> mData = new ArrayList<>();

    /**
     * Only ever set to 1, here and on login. As a result, every list response replaces the rows
     * instead of appending them.
     */
    private int pageNum = 1;

    /**
     * EventBus主线程,登录刷新界面
     * @param event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event){
        // Only status 122 triggers a reload, and any other login status is ignored.
        if (event.getLoginStatus()==122) {
            pageNum = 1;
            initTaskReturnLineListDateInterFaceOnce();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TaskPresenter getPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.task_return_line_list_old;
    }

    /**
     * Assigned in initView before the first request. Every list request reads the user id from it,
     * so initView has to run before any reload.
     */
    UserLoginBiz mUserLoginBiz;

    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置分割线，可以用itemDecoration，也可以自己去设置
        refreshRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        returnLinesAdapter = new ReturnLinesOldAdapter(getContext(), mData);
        refreshRecyclerView.setAdapter(returnLinesAdapter);
        // Edit opens TaskLineAddActivity with the row's bean and addType "3". Delete and switch
        // pass the row id to the presenter, and the results come back through the delete and
        // on/off callbacks below.
        returnLinesAdapter.setNavigationListening(new ReturnLinesOldAdapter.OnLvLinesClickListening() {
            @Override
            public void onEditItemClick(View view,TaskOftenLineListBean dataOftenLineBean) {

                Intent startIntent = new Intent(getContext(), TaskLineAddActivity.class);
                //传递点击位置的意向信息过去
                startIntent.putExtra("dataOftenLineBean", dataOftenLineBean);
                startIntent.putExtra("addType", "3");
                startActivity(startIntent);
            }

            @Override
            public void onDeleteItemClick(View view, String id) {
                //删除任务回程线路
                mPresenter.getDeleteTaskReturnLineDate(id);
            }

            @Override
            public void onChangeOnOffClick(View view, String id, boolean onOff) {
                //开关任务回程线路
                mPresenter.getTaskReturnLineChangeOnOffDate(id,onOff);
            }

        });

        // Load-more stays off. The list requests carry only a user id and a type, no page number.
        returnLinesAdapter.setLoadMoreEnable(false);

        refreshRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.blue_icon),
                getResources().getColor(R.color.yellow_40), getResources().getColor(R.color.red_160));

        refreshRecyclerView.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, not when the response arrives. The reload is then
                // sent and the "no more" footer is turned off.
                refreshRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                initTaskReturnLineListDateInterFaceOnce();
                returnLinesAdapter.setShowNoMoreEnable(false);
            }
        });

        // The first load uses getTaskReturnLineListDate; every later reload uses
        // getTaskReturnLineListOnceDate.
        initTaskReturnLineListDateInterFace();
    }


    /**
     * Both request methods pass the current user id and the fixed type "2", and differ only in
     * which presenter method they call.
     */
    private void initTaskReturnLineListDateInterFace(){
        //任务回程线路列表
        mPresenter.getTaskReturnLineListDate(mUserLoginBiz.readUserInfo().getUserId(), "2");
    }

    //刷新回程线路列表接口
    private void initTaskReturnLineListDateInterFaceOnce(){
        mPresenter.getTaskReturnLineListOnceDate(mUserLoginBiz.readUserInfo().getUserId(),"2");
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
    public void getTaskReturnLineListSuc(List<TaskOftenLineListBean> dataList) {
        // Because pageNum is always 1, each response clears the adapter before adding. An empty
        // response therefore leaves the list empty rather than keeping the old rows.
        if (pageNum == 1) {
            returnLinesAdapter.clear();
        }
        returnLinesAdapter.addAll(dataList);
        // Redraws every row after the clear and add.
        returnLinesAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTaskReturnLineListFail(String msg) {
        showToast(msg);
    }

    /**
     * The add, update, banner, often-line and voice callbacks are part of TaskView, but this
     * screen leaves them empty.
     */
    @Override
    public void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean bean) {

    }

    @Override
    public void getAddTaskReturnLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean bean) {

    }

    @Override
    public void getUpdateTaskReturnLineFail(String msg) {

    }

    @Override
    public void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean bean) {
        showToast("已成功删除");
        // Refetches the whole list so the deleted row disappears; no row is removed locally.
        initTaskReturnLineListDateInterFaceOnce();
    }

    @Override
    public void getDeleteTaskReturnLineFail(String msg) {
        showToast(msg);
    }

    /**
     * A successful switch leaves the screen unchanged, and only a failure shows a toast.
     */
    @Override
    public void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> dataList) {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {

    }

    @Override
    public void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean bean) {

    }

    @Override
    public void getAddTaskOftenLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean bean) {

    }

    @Override
    public void getUpdateTaskOftenLineFail(String msg) {

    }

    @Override
    public void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean bean) {

    }

    @Override
    public void getDeleteTaskOftenLineFail(String msg) {

    }

    @Override
    public void getTaskOftenLineListSuc(List<TaskOftenLineListBean> dataList) {

    }

    @Override
    public void getTaskOftenLineListFail(String msg) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseFail(String msg) {

    }

    /**
     * The voice callback is ignored here as well.
     */
    @Override
    public void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean bean) {

    }



}
