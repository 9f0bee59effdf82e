/*
 * Shows the driver's regular routes loaded from the server and lets a verified driver add more, up
 * to ten. `initView` wires the listeners and then calls `getDriverLine`. That method posts the
 * auth token as a header, with the driver id and ftype "0" as parameters. On success it refills
 * `mData` in place and switches between the empty layout and the list layout. `pageSize` keeps the
 * count from the last good load and caps adding. Coming back from the add screen always reloads.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.LvLinesAdapter;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 *  司机常跑路线
 */
public class OftenLineFragment extends BaseFragment {

    /**
     * Package-private so `OftenLineFragment_ViewBinding` can assign it; `initViews` sets listeners
     * on these fields, so they must be bound before `initView` runs.
     */
    ImageView imgCloseNotify;

    LinearLayout linearTips;


    ImageView imgBroadcast;

    RelativeLayout rtlNotify;

    TextView tvOftenLineAddLine;

    LinearLayout llNoData;

    /**
     * The same list instance is handed to `linesAdapter`, so `getDriverLine` clears and refills it
     * rather than replacing it.
     */
    private List<TaskLineInfo.DataBean> mData = new ArrayList<>();

    TextView tvLinesnum;

    SwipeRefreshLayout refreshReturnLines;

    ScrollListView listLine;

    LinearLayout llHavaData;
    TextView tvOftenLineAddLineBottom;

    private LvLinesAdapter linesAdapter;
    private TaskLineInfo.DataBean dataBean; // 选中的路线

    /**
     * Holds the number of routes from the latest successful load, not a page size; it stays 0
     * until the first response, so adding is allowed before the list has loaded.
     */
    private int pageSize = 0;
    private int REQUEST_FOR_SELECT_LINES = 10066;
    private int Result_FOR_SELECT_LINES = 10067;

    protected int getViewResId() {
        return R.layout.task_often_line;
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * `initViews` must run first so that `linesAdapter` exists before the load's callback calls
     * `notifyDataSetChanged` on it.
     */
    protected void initView() {
        initViews();
        initData();
    }



    private void initViews() {
        imgCloseNotify.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                rtlNotify.setVisibility(View.GONE);
            }
        });
        // The adapter gets the backing list and this fragment as well as the context.
        linesAdapter = new LvLinesAdapter(getContext(),mData,this);
        listLine.setAdapter(linesAdapter);
        tvOftenLineAddLine.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Adding is only allowed when the stored driver's check status equals "6"; any
                // other value only shows a toast.
                if("6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                    // For example, with 9 routes loaded the add screen opens; with 10 the limit
                    // toast appears.
                    if (pageSize < 10) { // 数量小于10可以添加
                        Intent intent = new Intent(getContext(), TaskLineAddActivity.class);
                        // ftype "0" is the same value `getDriverLine` sends in its query.
                        intent.putExtra("ftype", "0");
                        startActivityForResult(intent, REQUEST_FOR_SELECT_LINES);
                    } else {
                        ToastUtils.showToast("最多添加10条路线");
                    }
                }else{
                    ToastUtils.showToast(getContext(),"尚未完成认证！");
                }
            }
        });
        // The bottom button repeats the top button's check and launch exactly, so a change to one
        // should be made to both.
        tvOftenLineAddLineBottom.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if("6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                    if (pageSize < 10) { // 数量小于10可以添加
                        Intent intent = new Intent(getContext(), TaskLineAddActivity.class);
                        intent.putExtra("ftype", "0");
                        startActivityForResult(intent, REQUEST_FOR_SELECT_LINES);
                    } else {
                        ToastUtils.showToast("最多添加10条路线");
                    }
                }else{
                    ToastUtils.showToast(getContext(),"尚未完成认证！");
                }
            }
        });
        // 加载进度颜色
        refreshReturnLines.setColorSchemeColors(getResources().getColor(R.color.blue_icon),
                getResources().getColor(R.color.yellow_40),
                getResources().getColor(R.color.red_160));
        refreshReturnLines.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once, so the reload runs with no progress indicator.
                refreshReturnLines.setRefreshing(false);
                getDriverLine();
            }
        });

    }

    private void initData(){
        getDriverLine();
    }

    public void getDriverLine() {
        RequestParamsFM fm = new RequestParamsFM();
        // `fm` becomes the request headers and `fm1` the request parameters for
        // `doPostWithHeader`.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("driverId",UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        fm1.put("ftype", "0");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERJOURNEYCONTROLLER, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String s) {
                // Any non-200 code only shows a toast with the code appended, for example
                // "网络错误500"; the list is left as it was.
                if(code == 200) {
                    TaskLineInfo taskline = new Gson().fromJson(s,TaskLineInfo.class);
                    if(taskline.isOk()){
                        // The list is replaced, not appended to: it is cleared first, then
                        // `pageSize` takes the new count.
                        mData.clear();
                        pageSize = taskline.getData().size();
                        if(taskline.getData().size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            llHavaData.setVisibility(View.VISIBLE);
                            // With 3 routes the title reads "我的常跑路线(3/10)".
                            tvLinesnum.setText("我的常跑路线("+ taskline.getData().size() +"/10)");
                            mData.addAll(taskline.getData());
                            linesAdapter.notifyDataSetChanged();
                            // The bottom add button is shown only while the list has entries; when
                            // the list is empty, only the top button in the empty layout stays
                            // visible.
                            tvOftenLineAddLineBottom.setVisibility(View.VISIBLE);
                        }else{
                            llNoData.setVisibility(View.VISIBLE);
                            llHavaData.setVisibility(View.GONE);
                            tvOftenLineAddLineBottom.setVisibility(View.GONE);
                        }
                    }else{
                        // If the server returns not-ok, `mData` and `pageSize` keep their earlier
                        // values; only the empty layout is shown, along with the server's message.
                        llNoData.setVisibility(View.VISIBLE);
                        llHavaData.setVisibility(View.GONE);
                        ToastUtils.showToast(taskline.getMessage());
                    }
                }else{
                    ToastUtils.showToast("网络错误"+code);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever the request or result code is, including when the add
        // screen was cancelled.
        getDriverLine();
    }

    /**
     * Empty: this fragment shows no loading state.
     */
    public void showLoading(String msg) {

    }

    public void stopLoading() {

    }
}
