/*
 * Shows the driver's past return routes (type 1) in a paged list with pull-to-refresh and
 * load-more, and reports a route count to the owning ReturnLineFragment. initView() fires two
 * requests at once. getDriverLine() fetches the full type-1 list and sets the parent's total,
 * while getDriverLineBack() fetches page pageNum of 10 and appends it. pageNum is the shared
 * state: a refresh and the status-122 LoginEventBean reset it to 1 so that the next response
 * clears the adapter, and each successful paged response advances it until the last page.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;
import com.bt.smart.truck_broker.moudle.task.adapter.ReturnLinesOldAdapter;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史返程线路页面
 */
public class ReturnLineOldListFragment extends BaseFragment {

    /**
     * Filled in by ReturnLineOldListFragment_ViewBinding; this view provides its own refresh and
     * load-more hooks, so no separate SwipeRefreshLayout is bound.
     */
    RefreshRecyclerView refreshRecyclerView;

    private ReturnLinesOldAdapter returnLinesAdapter;
    ReturnLineFragment returnLineFragment;
    private List<TaskLineInfo.DataBean> mData = new ArrayList<>();
    /**
     * Page to request next; 1 means the next paged response replaces the list instead of appending
     * to it.
     */
    private int pageNum = 1;
    /**
     * Number of pages, computed from the response total at 10 per page; it decides when pageNum
     * stops advancing.
     */
    private int pageSize = 0;

    @Override
    protected int getViewResId() {
        return R.layout.task_return_line_list_old;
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Besides reloading, the event resets paging so that the first page replaces whatever was
        // loaded before.
        if (event.getLoginStatus() == 122) {
            pageNum = 1;
            getDriverLineBack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; both must stay, or the bus keeps delivering to
        // a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        refreshRecyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
        returnLinesAdapter = new ReturnLinesOldAdapter(getContext(), mData);
        refreshRecyclerView.setAdapter(returnLinesAdapter);
        // Pull-to-refresh restarts at page 1, so its response clears the adapter before adding.
        refreshRecyclerView.addRefreshAction(() -> {
            pageNum = 1;
            getDriverLineBack();
        });
        returnLinesAdapter.setLoadMoreEnable(true);
        // Load-more reuses the current pageNum, which the previous successful response already
        // advanced to the next page.
        refreshRecyclerView.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getDriverLineBack();
            }
        });
        // Both requests run together and their responses may arrive in either order. If the full
        // list lands first, the page-1 response then clears it and takes over. If page 1 lands
        // first and more pages exist, pageNum is already 2 and the full list no longer touches the
        // adapter.
        pageNum = 1;
        getDriverLineBack();
        getDriverLine();
    }

    /**
     * 获取空驶线路
     */
    public void getDriverLine() {
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("type", "1");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_LIST,
                paramsFM, params, new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        // Each callback stops the refresh spinner first, so it also ends on
                        // network errors and bad statuses.
                        refreshRecyclerView.dismissSwipeRefresh();
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        refreshRecyclerView.dismissSwipeRefresh();
                        if (statusCode != 200) {
                            ToastUtils.showToast("网络错误" + statusCode);
                            return;
                        }
                        Gson gson = new Gson();
                        TaskLineInfo taskLineInfo = gson.fromJson(response, TaskLineInfo.class);
                        if (taskLineInfo.isOk()) {
                            // Once the paged list has moved past page 1 it owns the adapter.
                            if (pageNum == 1) {
                                returnLinesAdapter.clear();
                                returnLinesAdapter.addAll(taskLineInfo.getData());
                                returnLinesAdapter.notifyDataSetChanged();
                            }
                            // The total is taken from the full list even when the adapter is left
                            // unchanged.
                            returnLineFragment.setTotal(taskLineInfo.getData().size());
                        } else {
                            ToastUtils.showToast(taskLineInfo.getMessage());
                        }

                    }
                });
    }

    /**
     * 分页获取过期的空驶线路
     */
    public void getDriverLineBack() {
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("type", "1");
        params.put("pageNo", pageNum);//向后台传递的页码
        params.put("pageSize", 10);//每页条数
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_LIST_OVERDUE,
                paramsFM, params, new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        refreshRecyclerView.dismissSwipeRefresh();
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        refreshRecyclerView.dismissSwipeRefresh();
                        if (statusCode != 200) {
                            ToastUtils.showToast("网络错误" + statusCode);
                            return;
                        }
                        Gson gson = new Gson();
                        TaskLineInfo taskLineInfo = gson.fromJson(response, TaskLineInfo.class);
                        if (taskLineInfo.isOk()) {
                            // Page 1 clears first so that a refresh or event reload does not
                            // append to the old rows.
                            if (pageNum == 1) {
                                returnLinesAdapter.clear();
                            }
                            int pageTall = taskLineInfo.getSize();
                            // Ceiling division: a total of 21 routes gives 21 / 10 = 2 with
                            // remainder 1, so 3 pages; 20 routes give exactly 2.
                            pageSize = pageTall % 10 == 0 ? pageTall / 10 : pageTall / 10 + 1;
                            returnLinesAdapter.addAll(taskLineInfo.getData());
                            returnLinesAdapter.notifyDataSetChanged();
                            // Traced with 21 routes: pages 1 and 2 each advance pageNum, and page
                            // 3 equals pageSize, so showNoMore() is called and pageNum stays 3.
                            if (pageNum < pageSize) {
                                pageNum++;
                            } else {
                                refreshRecyclerView.showNoMore();
                            }
                        } else {
                            ToastUtils.showToast(taskLineInfo.getMessage());
                        }

                    }
                });
    }

}
