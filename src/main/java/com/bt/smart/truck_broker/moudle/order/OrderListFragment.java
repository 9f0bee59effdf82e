/*
 * Shows a driver's orders for one status in a RecyclerView, loaded from the server ten at a time.
 * setType must run before the view is built, because initView passes the parent fragment and mType
 * to the adapter, and the pull-to-refresh listener calls the parent. onResume, pull-to-refresh and
 * result code 2001 reload from page 1, and load-more asks for the next page. Every load goes
 * through getDriverOrderList, whose callback clears the adapter for page 1 and appends any
 * returned orders.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.ReadyRecDriverOrderAdapter;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.OrderInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;

public class OrderListFragment extends BaseFragment   {
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_order_list_match)
    LinearLayout llOrderListMatch;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    /**
     * Status value sent as the fstatus query parameter and handed to the adapter. It is set only
     * through setType.
     */
    private int mType;
    private ReadyRecDriverOrderAdapter orderAdapter;
    /**
     * Parent fragment whose updateTab runs on each pull-to-refresh. It stays null until setType is
     * called.
     */
    private MyOrdersFragment myOrdersFragment;
    private List<OrderInfoBean> mData=new ArrayList<>();
    /**
     * Starts at 1. A response for page 1 replaces the list, and any other page appends to it.
     */
    private int pageNum= 1;

    @Override
    protected int getViewResId() {
        return R.layout.frame_order_list_new;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. refreshData goes through autoRefresh, so the reload
        // takes the same listener path as a manual pull.
        if(requestCode==2001){
            refreshData();
        }
    }

    public void refreshData(){
        // A hidden fragment skips the reload. It then reloads in onResume when it comes back.
        if(this.isVisible()){
            refresh.autoRefresh();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 makes the response replace the list instead of appending to pages already
        // shown.
        pageNum= 1;
        getDriverOrderList(pageNum,10,UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(),mType+"");
        // Only these three types log an analytics event on resume, and any other type logs
        // nothing.
        if(mType==6){
            Map<String,Object> map = new HashMap<>();
            map.put("userid","");
            MobclickAgent.onEventObject(getActivity(),"AllOrders",map);
        }else if(mType==1){//待签到
            Map<String,Object> map = new HashMap<>();
            map.put("userid","");
            MobclickAgent.onEventObject(getActivity(),"ToSignUpOrder",map);
        }else if(mType==2){
            Map<String,Object> map = new HashMap<>();
            map.put("userid","");
            MobclickAgent.onEventObject(getActivity(),"TransportOrder",map);
        }


    }


    @Override
    protected void initView(){
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new ReadyRecDriverOrderAdapter(getContext(),mData);
        orderAdapter.setFragment(myOrdersFragment, this);
        orderAdapter.setType(mType);
        recyview.setAdapter(orderAdapter);
        refresh.setOnRefreshListener(refreshlayout -> {
            // The indicator is finished at once, before the request returns, so it does not track
            // the network call.
            refresh.finishRefresh();
            myOrdersFragment.updateTab();
            pageNum= 1;
            getDriverOrderList(pageNum,10,UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(),mType+"");
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, because the requested page decides between
                // clearing and appending.
                pageNum++;
                // The spinner is closed right away, as on refresh. The new page appears whenever
                // the callback adds it.
                refresh.finishLoadMore();
                getDriverOrderList(pageNum,10,UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(),mType+"");
            }
        });
        Map<String,Object> map = new HashMap<>();
        // This event carries the driver id, unlike the ones sent from onResume.
        map.put("userid",UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        MobclickAgent.onEventObject(getActivity(),"OrderList",map);
    }

    @Override
    protected BasePresenter getPresenter(){
        return null;
    }

    /**
     * 获取司机订单列表
     */
    private void getDriverOrderList(int page, int size, String id, String fstatus) {
        RequestParamsFM fm = new RequestParamsFM();
        // The token goes into the header map, and id and fstatus into the query map.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fmm = new RequestParamsFM();
        fmm.put("id", id);
        fmm.put("fstatus", fstatus);
        // The type is sent to the adapter again on every request, so it follows any later setType
        // call.
        orderAdapter.setType(mType);
        // Page and size are path segments, so page 2 with size 10 requests ".../2/10".
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.DRIVERORDERCONTROLLER_ORDER + "/" + page + "/" + size, fm, fmm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A failed request only shows a toast, and the list stays as it was.
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (code == 200) {
                    OrderInfo orderInfo = new Gson().fromJson(response, OrderInfo.class);
                    if (orderInfo.isOk()) {
                        // Reads the page argument passed in, not the field at callback time.
                        if (page == 1) {
                            orderAdapter.clear();
                        }
                        // If page 1 comes back empty, the cleared list stays empty. An empty later
                        // page changes nothing.
                        if (orderInfo.getData() != null && orderInfo.getData().size() > 0) {
                            orderAdapter.addAll(orderInfo.getData());
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A 200 response whose isOk is false shows no message at all.
                    ToastUtils.showToast(getContext(), "网络错误" + code);
                }
            }
        });
    }

    /**
     * Call this before the view is created, because initView and every request read both values.
     */
    public void setType(MyOrdersFragment myOrdersFragment, int type) {
        this.myOrdersFragment = myOrdersFragment;
        this.mType = type;
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
