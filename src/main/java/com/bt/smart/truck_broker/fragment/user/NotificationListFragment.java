/*
 * Shows a pull-to-refresh list of notification rules of one type, loaded ten at a time by POST.
 * setType has to be called before the view is created, because initView ends with a first loadList
 * that sends mType. A refresh resets pageNo to 1 and reloads the list. A load-more requests the
 * current pageNo unless every page has already loaded. pageNo, pageSize and isRefresh are shared
 * between the two actions and the response callback, which moves the page counter forward.
 */
package com.bt.smart.truck_broker.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bt.smart.truck_broker.adapter.NotificationRuleAdapter;
import com.bt.smart.truck_broker.messageInfo.NotificationRuleInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class NotificationListFragment extends Fragment {
    private View mRootView;
    private RefreshRecyclerView recyview;
    private NotificationRuleAdapter notificationRuleAdapter;
    private List<NotificationRuleInfo.NotificationRuleBean> mData;
    /**
     * pageNo is the next page to request. pageSize is the page count worked out from the total in
     * the page-1 response, and it is 0 until then.
     */
    int pageNo = 1;
    int pageSize = 0;
    /**
     * This is true while a request is in flight. The refresh and load-more actions check it.
     */
    private boolean isRefresh = false;
    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_order_list, null);
        initView();
        return mRootView;
    }

    private void initView() {
        mData=new ArrayList<>();
        notificationRuleAdapter = new NotificationRuleAdapter(getContext(), mData);
        recyview = (RefreshRecyclerView) mRootView.findViewById(R.id.recyview);
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        recyview.setAdapter(notificationRuleAdapter);
        recyview.setSwipeRefreshColors(
                0xFF437845,
                0xFFE44F98,
                0xFF2FAC21);
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.addRefreshAction(() -> {
            if (isRefresh) {
                return;
            }
            pageNo = 1;
            loadList();
        });

        recyview.addLoadMoreAction(() -> {
            if (isRefresh) {
                return;
            }
            // pageNo equals pageSize + 1 only after the last page has loaded, so no request is
            // sent. With a total of 0, pageSize is 0 and pageNo becomes 1, so load-more stops at
            // once.
            if (pageNo == pageSize + 1) {
                recyview.showNoMore();
                return;
            }
            loadList();

        });
        loadList();
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests page pageNo with a fixed size of 10, the type from setType and apptype 0, with the
     * token in the X-AUTH-TOKEN header.
     */
    private void loadList() {
        recyview.showSwipeRefresh();// 手动触发刷新
        isRefresh = true;
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("pageNo", pageNo);
        paramsFM.put("pageSize", 10);
        paramsFM.put("ftype", mType);
        paramsFM.put("apptype", 0);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.NOTIFICTION_RULE, headerParams, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Both callbacks clear the flag first, so refresh and load-more work again after
                // either outcome.
                isRefresh = false;
                recyview.dismissSwipeRefresh();
                ToastUtils.showToast(getContext(), "网络连接错误");

            }

            @Override
            public void onSuccess(int code, String result) {
                isRefresh = false;
                recyview.dismissSwipeRefresh();
                if (code == 200) {
                    NotificationRuleInfo notificationRuleInfo = new Gson().fromJson(result, NotificationRuleInfo.class);
                    if (notificationRuleInfo.isOk() == true) {
                        // A page-1 response replaces the list. It clears the old rows and sets
                        // pageSize to the ceiling of size/10; for example, a size of 25 gives 2 +
                        // 1 = 3 and a size of 30 gives 3.
                        if (pageNo == 1) {//刷新
                            notificationRuleAdapter.clear();
                            pageNo = 1;
                            pageSize = notificationRuleInfo.getSize() % 10 != 0 ? (notificationRuleInfo.getSize() / 10) + 1 : notificationRuleInfo.getSize() / 10;
                        }
                        // Null or empty data adds no rows, but the page counter still moves on
                        // below.
                        if (notificationRuleInfo.getData() != null && notificationRuleInfo.getData().size() > 0) {
                            notificationRuleAdapter.addAll(notificationRuleInfo.getData());
                            recyview.dismissSwipeRefresh();
                        }
                        // pageNo only advances while pages remain. On the last page it moves past pageSize.
                        if (pageSize > pageNo) {//需要分页加载更多
                            pageNo = pageNo + 1;
                        } else {//加载全
                            // For example, with pageSize 3, loading page 3 sets pageNo to 4, which
                            // the load-more check treats as finished.
                            pageNo = pageSize + 1;
                            recyview.showNoMore();
                            recyview.dismissSwipeRefresh();
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), "网络错误" + code);
                }
            }
        });

    }
}
