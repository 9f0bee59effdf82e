/*
 * Shows the logged-in user's message list one page at a time. Here the user can mark one message
 * or all messages read, delete a message, or open the screen a message points to. initView wires
 * the title-bar button, the refresh layout and the adapter, then asks for page 1. Every request
 * goes through initNewsListInterFace to the presenter, with a page size of 10 and the stored user
 * id. The presenter answers through the view callbacks below. The list callback fills listData,
 * which the adapter shows; after a mark-read, mark-all or delete succeeds, pageNo is reset to 1
 * and the list reloads from the server.
 */
package com.bt.smart.truck_broker.module.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataBean;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataInfoBean;
import com.bt.smart.truck_broker.module.findgood.presenter.HomePageNewsListPresenter;
import com.bt.smart.truck_broker.module.findgood.view.HomePageNewsListView;
import com.bt.smart.truck_broker.module.order.OrderDetailActivity;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.list.SlideRecyclerView;
import com.bt.smart.truck_broker.widget.web.CommonWebLooksZsActivity;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class HomePageNewsListActivity extends BaseActivitys<HomePageNewsListPresenter> implements HomePageNewsListView {
    @BindView(R.id.tv_titlebar_right)
    TextView                    tvTitlebarRight;
    @BindView(R.id.refresh)
    SmartRefreshLayout          refresh;
    @BindView(R.id.slv_home_page_news_list)
    SlideRecyclerView           slvHomePageNewsList;
    @BindView(R.id.ll_home_page_news_list_no_data)
    LinearLayout                llHomePageNewsListNoData;
    /*-----------------------------------------------------------------------*/
    //数据集合
    private List<HomePageNewsListDataInfoBean> listData              = new ArrayList<>();
    private HomePageNewsListAdapter            homePageNewsListAdapter   = null;
    /*-----------------------------------------------------------------------*/
    //当前页数
    private int                                pageNo                    = 1;
    /*-----------------------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected HomePageNewsListPresenter getPresenter() {
        // The presenter gets this activity as its view, so each server answer comes back through
        // one of the get...Success or get...Fail methods below.
        return new HomePageNewsListPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_home_page_news_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("消息中心");
        /*------------------一键已读------------------*/
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("一键已读");
        tvTitlebarRight.setTextSize(14);
        tvTitlebarRight.setTextColor(Color.parseColor("#999999"));
        // The right title-bar action asks for confirmation in a popup. Only after the user
        // confirms does it ask the presenter to mark every message of the user as read;
        // getAllWatchSuccess then reloads page 1.
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                PopWindowUtil.getInstance().showPopupWindow(mContext, "标记所有消息为已读？", new PopWindowUtil.OnCountersignListener() {
                    @Override
                    public void countersign() {
                        // The user id is read from the stored login info each time the action
                        // runs, not cached in this class.
                        mPresenter.getAllWatchDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
                    }
                });
            }
        });
        /*------------------刷新框架------------------*/
        //开启加载更多
        refresh.setEnableLoadMore(true);
        //设置刷新监听
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once; the new rows arrive later through
                // getHomePageNewsListSuccess.
                refresh.finishRefresh();
                // pageNo must be 1 before the request is sent, because the success callback checks
                // it to clear listData. Without the reset, a refresh would append page 1 after the
                // rows already shown.
                pageNo = 1;
                initNewsListInterFace(pageNo + "");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.finishLoadMore();
                // The page is advanced before the request is sent. For example, with pages 1 and 2
                // shown, pageNo becomes 3 and up to 10 more rows are appended.
                pageNo++;
                initNewsListInterFace(pageNo + "");
            }
        });
        /*------------------首页消息列表初始化------------------*/
        initNewsList();
        /*------------------第一次请求初始化------------------*/
        pageNo = 1;
        initNewsListInterFace(pageNo + "");
    }

    /**
     * 首页消息列表接口调用
     */
    private void initNewsListInterFace(String pageNo) {
        // Page number and page size are sent as strings. The "10" here must agree with the 10 that
        // getHomePageNewsListSuccess uses to decide whether another page may exist.
        mPresenter.getHomePageNewsListDate(pageNo, "10", UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    /**
     * 首页消息列表初始化列表
     */
    private void initNewsList() {
        /*-----------------------------------------------------------------------*/
        homePageNewsListAdapter = new HomePageNewsListAdapter(R.layout.item_layout_home_page_news_list_new, listData);
        slvHomePageNewsList.setAdapter(homePageNewsListAdapter);
        slvHomePageNewsList.setLayoutManager(new LinearLayoutManager(this));
        /*-----------------------------------------------------------------------*/
        //设置查看和删除监听
        homePageNewsListAdapter.setOnButtonClickListening(new HomePageNewsListAdapter.OnButtonClickListening() {

            @Override
            public void onWatchNewsListening(String msgId) {
                mPresenter.getWatchNewsDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), msgId);
            }

            @Override
            public void onDeleteClickListening(String msgId) {
                mPresenter.getDeleteMsgDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), msgId);
            }
        });
    }

    @Override
    public void getHomePageNewsListSuccess(HomePageNewsListDataBean homePageNewsListDataBean) {
        // A page-1 answer replaces the list, so a refresh, or a reload after a mark or delete,
        // shows only what the server returns now. Later pages are appended.
        if (pageNo == 1) {
            listData.clear();
        }
        // A null or empty page adds nothing and skips the adapter notification. On a later page
        // the rows already shown stay as they are.
        if (homePageNewsListDataBean.getData() != null
                && homePageNewsListDataBean.getData().size() > 0) {
            listData.addAll(homePageNewsListDataBean.getData());
            homePageNewsListAdapter.notifyDataSetChanged();
        }
        // This runs when nothing is left to show, for example when page 1 comes back empty. The
        // no-data layout is shown, and the list, the mark-all button and load-more are turned off.
        if (listData.size() < 1) {
            llHomePageNewsListNoData.setVisibility(View.VISIBLE);
            slvHomePageNewsList.setVisibility(View.GONE);
            tvTitlebarRight.setVisibility(View.GONE);
            refresh.setEnableLoadMore(false);
        } else {
            llHomePageNewsListNoData.setVisibility(View.GONE);
            slvHomePageNewsList.setVisibility(View.VISIBLE);
            tvTitlebarRight.setVisibility(View.VISIBLE);
            // This compares the size of the last page with 10. A page of 4 rows turns load-more
            // off; a full page of 10 keeps it on.
            if (homePageNewsListDataBean.getData() == null
                    || homePageNewsListDataBean.getData().size() < 10) {
                refresh.setEnableLoadMore(false);
            } else {
                refresh.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void getHomePageNewsListFail(String errMsg) {
        // A toast appears only for a non-empty message; otherwise the failure passes without
        // notice.
        if (!StringUtils.isEmpty(errMsg)) {
            ToastUtils.showToast(errMsg);
        }
    }

    @Override
    public void getWatchNewsSuccess(HomePageNewsListDataInfoBean holder) {
        // Navigation happens only when clickFlag is "1", and contentType picks the screen. "1"
        // opens HetmlActivity with the message content, "2" opens CommonWebLooksZsActivity with
        // the content as "url", "5" opens FindGoodsDetailActivity and "6" opens
        // OrderDetailActivity. Any other value opens nothing.
        if ("1".equals(holder.getClickFlag())) {
            switch (holder.getContentType()) {
                case "1":
                    HetmlActivity.startGoActivity(this, holder.getMsgContent(), "消息详情");
                    break;
                case "2":
                    Intent intent2 = new Intent(this, CommonWebLooksZsActivity.class);
                    intent2.putExtra("url", holder.getMsgContent());
                    startActivity(intent2);
                    break;
                case "5":
                    Intent intent = new Intent(this, FindGoodsDetailActivity.class);
                    // Appending "" turns orderId into the string extra that the detail screen
                    // reads under "orderId".
                    intent.putExtra("orderId", holder.getOrderId() + "");
                    startActivity(intent);
                    break;
                case "6":
                    Intent intent1 = new Intent(this, OrderDetailActivity.class);
                    intent1.putExtra("orderId", holder.getOrderId() + "");
                    startActivity(intent1);
                    break;
            }
        }
        // Page 1 is reloaded after every successful watch call, whether or not a screen was
        // opened, so the row shows its new read state.
        pageNo = 1;
        initNewsListInterFace(pageNo + "");
    }

    @Override
    public void getWatchNewsFail(String errMsg) {
        if (!StringUtils.isEmpty(errMsg)) {
            ToastUtils.showToast(errMsg);
        }
    }

    @Override
    public void getAllWatchSuccess(String result) {
        // After all messages are marked read, the list is reloaded from page 1 so every row shows
        // the updated read state.
        pageNo = 1;
        initNewsListInterFace(pageNo + "");
    }

    @Override
    public void getAllWatchFail(String errMsg) {
        if (!StringUtils.isEmpty(errMsg)) {
            ToastUtils.showToast(errMsg);
        }
    }

    @Override
    public void getDeleteMsgSuccess(String result) {
        // The adapter has already removed the row on screen. Reloading page 1 replaces the list
        // with the server's, and any further pages that were loaded are dropped.
        pageNo = 1;
        initNewsListInterFace(pageNo + "");
    }

    @Override
    public void getDeleteMsgFail(String errMsg) {
        if (!StringUtils.isEmpty(errMsg)) {
            ToastUtils.showToast(errMsg);
        }
    }

    /**
     * No extra work is done once the window has loaded.
     */
    @Override
    protected void initWindowLoaded() {
    }

    /**
     * Loading is not shown; the refresh layout's own indicator is closed as soon as a request
     * starts.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
