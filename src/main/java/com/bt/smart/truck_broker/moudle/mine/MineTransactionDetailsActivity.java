/*
 * Transaction history screen that loads the driver's records page by page over HTTP and shows them
 * in a list. initView builds the adapter, fetches page 1 and wires the refresh layout.
 * Pull-to-refresh resets page to 1 and load-more advances it; both call initInterFace, which posts
 * to a URL carrying the driver id, the page and a size of 15. On success, page 1 replaces
 * listData, later pages append to it, and the adapter is given the whole list each time. The
 * adapter's convert picks the amount colour, status label and number label from each record's type
 * and status.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineTransactionDetailsPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineTransactionDetailsView;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;

public class MineTransactionDetailsActivity extends BaseActivitys<MineTransactionDetailsPresenter> implements MineTransactionDetailsView {
    SmartRefreshLayout transactionDetailsRefresh;
    ScrollListView mineRecordDetailsLists;
    /**
     * Backing list shared with the adapter; it grows across load-more pages and is cleared only
     * when a page-1 response succeeds.
     */
    private List<MineTransactionDetailsBean.DataBean> listData = new ArrayList<>();
    private CommonAdapter<MineTransactionDetailsBean.DataBean> listAdapter = null;
    /**
     * One-based page index; it is written into the request URL and is the only paging state.
     */
    private int page = 1;
    private final AtomicInteger pageSize = new AtomicInteger(10);
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected MineTransactionDetailsPresenter getPresenter() {
        return new MineTransactionDetailsPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_transaction_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("交易明细");
        initListView();
        initInterFace();

        transactionDetailsRefresh.setEnableLoadMore(true);
        transactionDetailsRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed right away, before the request is sent, so it
                // does not wait for the response.
                transactionDetailsRefresh.finishRefresh();
                page = 1;
                initInterFace();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                transactionDetailsRefresh.finishLoadMore();
                // page is advanced before the request; onError steps it back so that the same page
                // is requested again on the next load-more.
                page++;
                initInterFace();
            }
        });
    }

    private void initInterFace() {
        RequestParamsFM header = new RequestParamsFM();
        // The token goes in the X-AUTH-TOKEN header; the body params are empty, and all paging
        // data sits in the URL path.
        header.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        // For driver id 7 on page 2 the URL is NetConfig.TransactionDetails + "/7/2/15".
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.TransactionDetails + "/" + mUserLoginBiz.readUserInfo().getRegisterDriver().getId() + "/" + page + "/15", header, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                showToast("网络连接错误");
                // Rolls back only pages after the first, so page never drops below 1.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(int code, String response) {
                switch (code) {
                    case 200:
                        MineTransactionDetailsBean mineTransactionDetailsBean = new Gson().fromJson(response, MineTransactionDetailsBean.class);
                        // Page 1 is a fresh load: old rows are dropped, and the empty-state view
                        // is shown or hidden based on this page alone.
                        if (page == 1) {
                            listData.clear();
                            if (StringUtils.isListEmpty(mineTransactionDetailsBean.getData())) {
                                showNoDataView(transactionDetailsRefresh, R.mipmap.ic_none_exchange, "您还没有交易明细～");
                            } else {
                                hideDynamicBox();
                            }
                        }
                        // Later pages only append, so listData keeps every page loaded since the
                        // last page-1 success.
                        listData.addAll(mineTransactionDetailsBean.getData());
                        listAdapter.upDataList(listData);
                        break;
                    default:
                        ToastUtils.showToast(MineTransactionDetailsActivity.this, "网络错误" + code);
                        break;
                }
            }
        });
    }

    private void initListView() {
        listAdapter = new CommonAdapter<MineTransactionDetailsBean.DataBean>(this, listData, R.layout.item_withdrawalrecord_list) {
            @Override
            public void convert(ComViewHolder holder, MineTransactionDetailsBean.DataBean listDataBean) {
                TextView tv_record_title = holder.getView(R.id.item_tcjl_tv_title);
                TextView tv_record_time = holder.getView(R.id.item_tcjl_tv_time);
                TextView tv_record_money = holder.getView(R.id.item_tcjl_tv_money);
                TextView item_tcjl_tv_order_num = holder.getView(R.id.item_tcjl_tv_order_num);
                TextView tv_status = holder.getView(R.id.item_tcjl_tv_money_status);

                tv_record_title.setText(listDataBean.getFnote());

                //时间
                tv_record_time.setText(listDataBean.getFtime());
                String money = listDataBean.getFfee();
                tv_record_money.setText(money);
                // The status view is reset to hidden with the default colour before the type
                // switch, so a row shows a status only when a case below turns it on.
                tv_status.setVisibility(View.GONE);
                tv_status.setTextColor(Color.parseColor("#fffa4876"));
                // Types "1", "3" and "4" only colour the amount. Types "2" and "5" use the other
                // colour and may show a status. Any other type keeps the reset state.
                switch (listDataBean.getFtype()) {
                    case "1":
                    case "3":
                    case "4":
                        tv_record_money.setTextColor(Color.parseColor("#fff39800"));
                        break;

                    case "5":
                    case "2":
                        // For type "2" the pay-type description is shown first; a non-empty status
                        // below can then overwrite that text, for example status "0" replaces it
                        // with 处理中.
                        if (listDataBean.getFtype().equals("2")) {
                            tv_record_money.setTextColor(Color.parseColor("#ff409eff"));
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText(listDataBean.getPaytypeDes());
                            tv_status.setTextColor(Color.parseColor("#fffa4876"));
                        }
                        tv_record_money.setTextColor(Color.parseColor("#ff409eff"));
                        // Status is read only for types "2" and "5"; an empty or unlisted status
                        // keeps whatever the lines above set.
                        if (!StringUtils.isEmpty(listDataBean.getStatus())) {
                            switch (listDataBean.getStatus()) {
                                case "0"://提现中
                                    tv_status.setVisibility(View.VISIBLE);
                                    tv_status.setText("处理中");
                                    tv_status.setTextColor(Color.parseColor("#fffa4876"));
                                    break;
                                case "-1"://提现失败
                                    tv_status.setVisibility(View.VISIBLE);
                                    tv_status.setText("提现失败");
                                    tv_status.setTextColor(Color.parseColor("#ffff0000"));
                                    break;
                                case "1"://提现成功
                                    tv_status.setVisibility(View.GONE);
                                    tv_status.setText("");
                                    tv_status.setTextColor(Color.parseColor("#fffa4876"));
                                    break;
                            }
                        }
                        break;
                }
                // Types "1", "2" and "4" label the number as an order number; the else branch
                // labels every other type, including "3" and "5", as a serial number.
                if ("1".equals(listDataBean.getFtype())||"2".equals(listDataBean.getFtype())||"4".equals(listDataBean.getFtype())){
                    item_tcjl_tv_order_num.setText("订单号：" + listDataBean.getOrderno());
                }else {
                    item_tcjl_tv_order_num.setText("流水号：" + listDataBean.getOrderno());
                }

            }
        };
        mineRecordDetailsLists.setAdapter(listAdapter);
        mineRecordDetailsLists.setOnItemClickListener((parent, view, position, id) -> {

        });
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
    public void getMineTransactionDetailsSuccess(MineTransactionDetailsBean mineTransactionDetailsBean) {

    }

    @Override
    public void getMineTransactionDetailsFail(String msg) {
        showToast(msg);
    }
}
