/*
 * Shows the driver's current return routes in a swipe-to-refresh list and reports their count to
 * the owning ReturnLineFragment. ReturnLineListFragment_ViewBinding fills in the two view fields.
 * initView() wires the adapter and the refresh gesture, then loads the list once. Reloads come
 * from a pull-down, or from a LoginEventBean with status 122, which TaskFragment posts after an
 * activity result. Each load replaces the adapter contents with the whole response and reports the
 * total through returnLineFragment, so setReturnLineFragment() must be called before a successful
 * response arrives.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.ReturnLinesAdapter;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;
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
 * 返程线路列表页面
 */
public class ReturnLineListFragment extends BaseFragment {

    RecyclerView refreshRecyclerView;
    SwipeRefreshLayout refreshReturnLines;
    private ReturnLinesAdapter returnLinesAdapter;
    ReturnLineFragment returnLineFragment;
    private List<TaskLineInfo.DataBean> mData = new ArrayList<>();

    /**
     * Next page to request in getDriverLineBack(); it starts at 1 and only moves forward after a
     * successful response.
     */
    private int pageNum = 1;
    /**
     * Holds the number of pages, not the items per page: it is derived from the response total at
     * 10 items per page.
     */
    private int pageSize = 0;


    @Override
    protected int getViewResId() {
        return R.layout.task_return_line_list;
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


    /**
     * Delivered on the main thread; only status 122 triggers a reload, and other statuses are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 122) {
            getDriverLine();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it a destroyed fragment would keep
        // receiving events.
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
        returnLinesAdapter = new ReturnLinesAdapter(getContext(), mData, this);
        refreshRecyclerView.setAdapter(returnLinesAdapter);
        // Load-more is turned off because this screen fetches the full list in one request.
        returnLinesAdapter.setLoadMoreEnable(false);
        getDriverLine();
        refreshReturnLines.setColorSchemeColors(getResources().getColor(R.color.blue_icon), getResources().getColor(R.color.yellow_40),
                getResources().getColor(R.color.red_160));
        refreshReturnLines.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once rather than after the response, because the
                // request callbacks never touch refreshReturnLines.
                refreshReturnLines.setRefreshing(false);
                getDriverLine();
                // Turns the adapter's show-no-more flag off again for the reloaded list.
                returnLinesAdapter.setShowNoMoreEnable(false);
            }
        });

    }

    /**
     * 获取空驶线路
     */
    public void getDriverLine() {
        // The login token goes in the X-AUTH-TOKEN header map, while driverId and type travel in
        // the parameters; this screen sends type 0, and the history screen sends type 1 to the
        // same endpoint.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("type", "0");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_LIST,
                paramsFM, params, new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // Any status other than 200 only shows a toast and leaves the current list
                        // untouched.
                        if (statusCode != 200) {
                            ToastUtils.showToast("网络错误" + statusCode);
                            return;
                        }
                        Gson gson = new Gson();
                        TaskLineInfo taskLineInfo = gson.fromJson(response, TaskLineInfo.class);
                        if (taskLineInfo.isOk()) {
                            // Clear, add, then notify: the whole list is replaced, so a reload
                            // never duplicates rows, and the count passed to setTotal is the size
                            // of this response.
                            returnLinesAdapter.clear();
                            returnLinesAdapter.addAll(taskLineInfo.getData());
                            returnLinesAdapter.notifyDataSetChanged();
                            returnLineFragment.setTotal(taskLineInfo.getData().size());
                        } else {
                            // When the body is not ok, the server message is toasted and the list
                            // stays as it was.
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
        params.put("type", "0");
        params.put("pageNo", pageNum);
        params.put("pageSize", 10);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER_RETURN_LIST_OVERDUE,
                paramsFM, params, new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        if (statusCode != 200) {
                            ToastUtils.showToast("网络错误" + statusCode);
                            return;
                        }
                        Gson gson = new Gson();
                        TaskLineInfo taskLineInfo = gson.fromJson(response, TaskLineInfo.class);
                        if (taskLineInfo.isOk()) {
                            // Page 1 starts a fresh list; later pages are appended to what is
                            // already shown.
                            if (pageNum == 1) {
                                returnLinesAdapter.clear();
                            }
                            int pageTall = taskLineInfo.getSize();
                            // Ceiling division by 10: a total of 25 gives 25 % 10 = 5, so 2 + 1 =
                            // 3 pages; a total of 30 gives exactly 3.
                            pageSize = pageTall % 10 == 0 ? pageTall / 10 : pageTall / 10 + 1;
                            returnLinesAdapter.addAll(taskLineInfo.getData());
                            returnLinesAdapter.notifyDataSetChanged();
                            // pageNum advances only while pages remain, so on the last page it
                            // stays put.
                            if (pageNum < pageSize) {
                                pageNum++;
                            }
                        } else {
                            ToastUtils.showToast(taskLineInfo.getMessage());
                        }

                    }
                });
    }

    /**
     * Links this list to the parent that displays the route count; a successful getDriverLine()
     * response depends on it being set.
     */
    public void setReturnLineFragment(ReturnLineFragment returnLineFragment) {
        this.returnLineFragment = returnLineFragment;
    }

}
