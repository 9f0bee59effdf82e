/*
 * Lists the logged-in driver's electronic business cards in pages of ten, with pull-to-refresh,
 * load-more and a create button that opens MineECardAddActivity. pageNo holds the next page to
 * request and pageSize the total page count worked out from the first page's response. loadList is
 * the single fetch path, and every response updates both fields. Refresh and each return to the
 * screen restart from page 1, while load-more continues from pageNo.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lemon.view.RefreshRecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.MineECardListAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.MineECardInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class MineECardActivity extends BaseActivitys {

    /**
     * 个人电子名片
     * */

    @BindView(R.id.recyview)
    RefreshRecyclerView recyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_create_label)
    TextView tvCreateLabel;
    private CosService cosService;
    private MineECardListAdapter mineECardListAdapter;
    /**
     * Next page to request, 1-based; reset to 1 by refresh and by onResume.
     */
    int pageNo = 1;
    /**
     * Total page count; 0 until the first page has loaded.
     */
    int pageSize = 0;
    @Override
    protected int getResViewId() {
        return R.layout.act_e_card;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the create screen reloads from page 1, so a newly added card appears.
        pageNo=1;
        loadList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        cosService = new CosService(this);
        mineECardListAdapter = new MineECardListAdapter(this, cosService);
        ((TextView)findViewById(R.id.tv_toolbar_title)).setText("我的电子名片");
        findViewById(R.id.img_toolbar).setOnClickListener(v -> finish());
        findViewById(R.id.ll_create_card).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineECardAddActivity.class);
            }
        });

        recyview = findViewById(R.id.recyview);
        recyview.setLayoutManager(new LinearLayoutManager(this));
        recyview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        recyview.setAdapter(mineECardListAdapter);
        //监听刷新
        recyview.addRefreshAction(() -> {
            pageNo = 1;
            loadList();
        });

        /*加载更多*/
        recyview.addLoadMoreAction(() -> {
            // Once pageNo passes the page count the list shows the end marker instead of
            // requesting again.
            if (pageNo == pageSize+1) {
                recyview.showNoMore();
            } else {
                loadList();
            }
        });
        mineECardListAdapter.showNoMore();
        loadList();
    }

    private boolean isRefresh = false;


    /**
     * @Description: 加载数据
     */
    private void loadList() {
        recyview.showSwipeRefresh();
        isRefresh = true;
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("pageNo", pageNo);
        // The page size is fixed at 10, the same divisor used to compute pageSize from the total.
        params.put("pageSize", 10);
        params.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getUserId());
        // Captured so a response for a page the user has moved past, for example a page 2 that
        // returns after a refresh reset pageNo to 1, is dropped.
        final int requestPage = pageNo;
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ECARD_LIST, paramsFM, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                isRefresh = false;
                recyview.dismissSwipeRefresh();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                isRefresh = false;
                recyview.dismissSwipeRefresh();
                if (requestPage != pageNo) {
                    return;
                }
                if (statusCode == 200) {
                    MineECardInfo info = new Gson().fromJson(content, MineECardInfo.class);
                    if (info.isOk()) {
                        if (pageNo == 1) {
                            // Clearing on page 1 makes a refresh replace the list instead of
                            // appending to it.
                            mineECardListAdapter.clear();
                            pageNo = 1;
                            int size = info.getSize();
                            // Ceiling division of the total card count: 25 cards give 25/10 = 2
                            // plus 1 = 3 pages, while 20 cards give exactly 2.
                            pageSize = size % 10 == 0 ? size / 10 : size / 10 + 1;
                        }
                        // An empty first page switches to the no-data view and the create-first-card
                        // text.
                        if (info.getData() != null && info.getData().size() > 0) {
                            mineECardListAdapter.addAll(info.getData());
                            llNoData.setVisibility(View.GONE);
                            recyview.setVisibility(View.VISIBLE);
                            tvCreateLabel.setText("创建更多的专属名片");
                        } else if (pageNo == 1) {
                            recyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            tvCreateLabel.setText("创建我的专属电子名片");
                        }

                        // With 3 pages, page 1 moves pageNo to 2 and page 2 to 3; after page 3, 3
                        // > 3 fails and the end marker is shown.
                        if (pageSize > pageNo) {
                            pageNo++;
                        } else {
                            recyview.showNoMore();
                            recyview.dismissSwipeRefresh();
                        }
                    } else {
                        // A rejected request hides the list and shows the no-data view with the
                        // server message.
                        recyview.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        showToast(info.getMessage());
                    }
                    mineECardListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("网络错误" + statusCode);
                }
            }
        });
    }


}
