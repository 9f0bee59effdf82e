/*
 * Shows the logged-in driver's contacts as a paged list, fetched ten at a time and appended to one
 * list that the adapter shares. The first page is requested as soon as the view is built.
 * Pull-to-refresh clears the list and restarts at page one. Load-more asks for the page held in
 * pageNum, which moves on only after a non-empty page arrives. The add button opens the contact
 * editor, and any return from it reloads through the same refresh listener. The type field goes
 * into every request and into the editor intent, so it must be set before the view is created.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.ContactAdapter;
import com.bt.smart.truck_broker.messageInfo.ContactBean;
import com.bt.smart.truck_broker.messageInfo.ContactInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.ViewWorkUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ContactListFragment extends Fragment implements View.OnClickListener {
    //创建一个empty方法 保证fm不报错
    private View mRootView;
    public ContactListFragment() {
        // 创建一个Fragment，不带参数
    }
     /*
    数据列表
     */
    private SmartRefreshLayout swiperefresh;
    private RecyclerView recyview;
    /**
     * Read from the hosting activity's intent extra "isChoice" (false when absent) and passed to
     * the adapter through setNeedReBack, so it must be read before initRecyclerview runs.
     */
    private boolean isChoice;
    /**
     * The adapter holds this same list, so every add or clear must be followed by
     * notifyDataSetChanged.
     */
    private List<ContactBean> mData = new ArrayList<>();
    private ContactAdapter contactAdapter;

    private TextView tv_add;

    /**
     * Next page to request, counted from 1. An empty page leaves it unchanged, so the next
     * load-more repeats the same page.
     */
    private int pageNum =1;
    private int RESULT_CODE_CONTACT=1087;
    /**
     * The only request code onActivityResult reacts to; the result code is not checked.
     */
    private int REQUEST_ADD_CONTACT = 1016;


    private int mWhichPage;
    private int mSumPageSize;
    private int mOrderSize;

    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 渲染联系人列表布局界面
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_contact_list, null);
        initView();
        initData();
        return mRootView;
    }


    private void initView() {

        swiperefresh = (SmartRefreshLayout) mRootView.findViewById(R.id.swiperefresh);
        recyview = (RecyclerView) mRootView.findViewById(R.id.recyview);
        tv_add = (TextView) mRootView.findViewById(R.id.tv_add);


    }

    /**
     * initRecyclerview has to run before the notifyDataSetChanged call further down, because that
     * is where contactAdapter is created.
     */
    private void initData() {
        tv_add.setVisibility(View.VISIBLE);
        isChoice = getActivity().getIntent().getBooleanExtra("isChoice",false);

        initRecyclerview();
        setSwipRefresh();

        tv_add.setOnClickListener(this);

        // Resets the paging fields, so a second onCreateView on the same instance starts again
        // from page one with an empty list.
        pageNum=1;
        mData.clear();
        contactAdapter.notifyDataSetChanged();
        getMoreContactList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_add){
            addContact();
        }
    }

    private void addContact() {
        if(ViewWorkUtil.isNotFastClick()) {
            Intent intent = new Intent(getContext(), ContactAddActivity.class);
            intent.putExtra("isAdd", true);
            // The editor receives the same type that this list sends with its requests.
            intent.putExtra("type",type);
            startActivityForResult(intent, REQUEST_ADD_CONTACT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_ADD_CONTACT){
            // autoRefresh fires the OnRefreshListener set in setSwipRefresh, so the list reloads
            // from page one whether the editor saved or was cancelled.
            refreshData();
        }
    }

    private void setSwipRefresh() {
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the page reset makes the first page replace the list instead of
                // extending it.
                mData.clear();
                contactAdapter.notifyDataSetChanged();
                pageNum=1;
                getMoreContactList();

            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps mData and asks for the current pageNum, so new rows are appended after the
                // existing ones.
                getMoreContactList();
            }
        });
    }


    private void initRecyclerview() {
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        contactAdapter = new ContactAdapter(R.layout.adpter_contact, getActivity(), mData);
        contactAdapter.setNeedReBack(isChoice);
        recyview.setAdapter(contactAdapter);
    }


    /**
     * Example: with pageNum 3 the path is CONTACT_LIST + "/3/10". The token header and the driver
     * id come from the stored login info.
     */
    private void getMoreContactList(){
        //拼接分页地址，每页10条
        String url = NetConfig.CONTACT_LIST + "/" + pageNum + "/" +10;
        //设置请求头
        RequestParamsFM headers = new RequestParamsFM();
        //x-auth-token通过UserInfo单例对象读取
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        //设置请求参数
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("type", type);

        HttpOkhUtils.getInstance().doGetWithHeadParams(url, headers, params,new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request error, IOException errorMsg) {
                //网络请求错误后,首先取消刷新
                swiperefresh.finishRefresh();
                // Both spinners are stopped because this one callback serves refresh and load-more
                // alike. On error, pageNum and mData stay as they were, so a retry asks for the
                // same page.
                swiperefresh.finishLoadMore();

                ToastUtils.showToast(getContext(), "网络连接错误");

            }

            @Override
            public void onSuccess(int statusCode, String response) {
                //网络请求成功后首先取消刷新
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();

                // A non-200 status only shows a toast; the list and the page counter are
                // untouched.
                if(statusCode != 200){
                    ToastUtils.showToast(getContext(), "网络错误"+statusCode);
                }else {
                    Gson gson = new Gson();
                    ContactInfo orderInfo = gson.fromJson(response, ContactInfo.class);
                    // When ok is false nothing is appended and no message appears, but the adapter
                    // is still notified below.
                    if(orderInfo.getOk()){
                        if(orderInfo.getData()!=null&&orderInfo.getData().size()>0){
                            List<ContactBean> data = orderInfo.getData();
                            for(int i =0; i<data.size();i++){
                                data.get(i).setFareacode(data.get(i).getFareacode());
                                mData.add(data.get(i));

                            }
                            // Example: page 1 returns 10 items, pageNum becomes 2, and the next
                            // load-more requests "/2/10".
                            pageNum++;
                        }else {
                            ToastUtils.showToast(getContext(), "没有更多数据了");
                        }
                    }
                    // Once any contact is listed the add button is hidden. Only initData makes it
                    // visible again.
                    if(mData.size()>0){
                        tv_add.setVisibility(View.GONE);
                    }
                    contactAdapter.notifyDataSetChanged();

                }

            }
        });
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * swiperefresh is set only in initView, so before the view exists this call does nothing.
     */
    public void refreshData() {
        if(swiperefresh!=null){
            swiperefresh.autoRefresh();
        }
    }
}
