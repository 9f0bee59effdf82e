/*
 * Fetches the logged-in driver's received comments page by page and shows them in a
 * pull-to-refresh list. The parent passes a direct/label filter through setDirectLabel before the
 * view is built. onSaveInstanceState stores that filter and onCreate restores it, so a recreated
 * fragment queries the same filter. initView builds the list and adapter, then calls getComment.
 * getComment posts the token as a header and the filter and page as body parameters. Its callback
 * replaces the list on page 1, appends otherwise, and moves pageNo forward while pages remain;
 * pull-to-refresh resets pageNo to 1 and calls it again.
 */
package com.bt.smart.truck_broker.fragment.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lemon.view.RefreshRecyclerView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.EvaluationListAdapter;
import com.bt.smart.truck_broker.messageInfo.EvaluationInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Describe：获取的评价
 */
public class EvaluationListFragment extends Fragment {

    private View mRootView;
    private RefreshRecyclerView recyview;
    private EvaluationListAdapter evaluationListAdapter;

    /**
     * Backing list handed to the adapter when it is created.
     */
    private List<EvaluationInfo.DataBean> mData;

    /**
     * Page to request next, starting at 1; refresh sets it back to 1.
     */
    int pageNo = 1;
    /**
     * Total comment count reported by the server, read only from the page 1 response.
     */
    int mOrderSize = 0;
    /**
     * Page count at 10 items per page, derived from mOrderSize.
     */
    int mSumPageSize = 0;

    private boolean isRefresh;
    private String direct;
    private String label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            direct = savedInstanceState.getString("direct");
            label = savedInstanceState.getString("label");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("direct", direct);
        outState.putString("label", label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_order_list, null);
        initView();
        return mRootView;
    }

    private void initView() {
        recyview = (RefreshRecyclerView) mRootView.findViewById(R.id.recyview);
        mData = new ArrayList<>();
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));//添加分割线
        // direct is read here, so setDirectLabel must already have been called when the view is
        // created.
        evaluationListAdapter = new EvaluationListAdapter(getContext(), mData,direct);
        recyview.setAdapter(evaluationListAdapter);
        recyview.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));

        // 下拉刷新从第一页重新加载
        recyview.addRefreshAction(() -> {
            pageNo = 1;
            getComment();
        });
        recyview.addLoadMoreAction(() -> {
        });
        evaluationListAdapter.setLoadMoreEnable(false);

        getComment();
    }

    /**
     * 评论列表
     */
    private void getComment() {
        RequestParamsFM mRequestParamsFM = new RequestParamsFM();
        // The token goes in a separate map that is sent as request headers, apart from the body
        // parameters below.
        mRequestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM mRequestParamsFMApply = new RequestParamsFM();
        mRequestParamsFMApply.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        mRequestParamsFMApply.put("pageNo", pageNo);
        // This page size must match the divisor of 10 used for mSumPageSize in the callback.
        mRequestParamsFMApply.put("pageSize", 10);
        mRequestParamsFMApply.put("direct",direct);
        mRequestParamsFMApply.put("type",0);
        // An empty label means no rating filter, so the parameter is left out; the unfiltered tab
        // passes "" for this.
        if(!"".equals(label)){
            mRequestParamsFMApply.put("label",label);
        }
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.COMMENT_RECEIVED_LIST, mRequestParamsFM, mRequestParamsFMApply,new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // The refresh spinner is dismissed on both the error and success paths.
                recyview.dismissSwipeRefresh();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String msg) {
                recyview.dismissSwipeRefresh();
                recyview.showNoMore();
                if (code == 200) {
                    EvaluationInfo evaluationInfo = new Gson().fromJson(msg, EvaluationInfo.class);
                    if (evaluationInfo.isOk()) {
                        // The first page replaces the list and also fixes the page count from the
                        // total size.
                        if (pageNo == 1) {
                            evaluationListAdapter.clear();
                            mOrderSize = evaluationInfo.getSize();
                            // Ceiling division: a size of 25 gives 25 % 10 = 5, so 2 + 1 = 3
                            // pages; a size of 30 gives exactly 3.
                            mSumPageSize = (mOrderSize % 10) == 0 ? (mOrderSize / 10) : ((mOrderSize / 10) + 1);
                        }
                        if(evaluationInfo.getData()!=null&&evaluationInfo.getData().size() >0)
                            evaluationListAdapter.addAll(evaluationInfo.getData());
                        // pageNo advances only while pages remain, so with 3 pages it stops at 3
                        // and is never set past the last page.
                        if (mSumPageSize > pageNo)
                            pageNo = pageNo + 1;
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }

    /**
     * 设置互动方向
     * @param direct
     * @param label
     */
    public void setDirectLabel(String direct,String label){
        // Only stores the values; initView and getComment read them later, so this must run before
        // the view is created.
        this.direct = direct;
        this.label = label;
    }
}
