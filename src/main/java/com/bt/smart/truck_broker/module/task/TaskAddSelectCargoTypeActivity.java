/*
 * Shows the cargo types as a four-column grid of toggles and returns the checked ones to the
 * caller. The list comes from JSON cached in the stored user info; if there is none, it is fetched
 * and cached for next time. Names passed in through the "CarGoType" extra are checked in advance.
 * Confirming joins the checked names and ids with "/" into the result Intent. The first grid item
 * is exclusive of all the others.
 */
package com.bt.smart.truck_broker.module.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.task.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.module.task.bean.MineCargoTypeBaseBean;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskAddSelectCargoTypeActivity extends BaseActivitys {
    RecyclerView recyclerTaskAddSelectCargoType;
    TextView tvTitlebarRight;

    /**
     * Backing list shared with the adapter; the click handler, the confirm button and the network
     * callback all change it in place.
     */
    private List<ChioceAdapterContentInfo> dataGoodsType = new ArrayList<>();
    UserLoginBiz mUserLoginBiz;
    /**
     * Starts as one null slot, so the null check on element 0 means "nothing to preselect" when no
     * extra was given.
     */
    private String[] advanceResult = new String[1];
    String carGoType;
    private List<MineCargoTypeBaseBean.DataBean> listCarGoType = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("选择承运货物类型");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        carGoType = getIntent().getStringExtra("CarGoType");
        if (!StringUtils.isEmpty(carGoType)) {
            // Only element 0 is used later. For example, "A/B,C" gives ["A/B", "C"], and only
            // items named A and B get checked.
            advanceResult = carGoType.split(",");
        }
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("确定");
        tvTitlebarRight.setTextColor(Color.parseColor("#18C349"));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Returns with a toast when nothing is checked, so the caller never gets empty
                // result strings.
                boolean isChoice = false;
                for (ChioceAdapterContentInfo item : dataGoodsType) {
                    if (item.isChioce()) {
                        isChoice = true;
                        break;
                    }
                }
                if (!isChoice) {
                    ToastUtils.showToast("货物类型不能为空");
                    return;
                }
                String cargoType = "";
                String cargoTypeCode = "";
                if (dataGoodsType != null) {
                    for (int i = 0; i < dataGoodsType.size(); i++) {
                        if (dataGoodsType.get(i).isChioce()) {
                            // The first checked item is added with no separator. For example,
                            // checked items named x (id 3) and y (id 7) in list order give "x/y"
                            // and "3/7".
                            if ("".equals(cargoType)) {
                                cargoType = cargoType + dataGoodsType.get(i).getCont();
                                cargoTypeCode = cargoTypeCode + dataGoodsType.get(i).getId();
                            } else {
                                cargoType = cargoType + "/" + dataGoodsType.get(i).getCont();
                                cargoTypeCode = cargoTypeCode + "/" + dataGoodsType.get(i).getId();
                            }

                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("task_select_cargo_type", cargoType);
                intent.putExtra("task_select_cargo_type_code", cargoTypeCode);
                setResult(RESULT_OK, intent);
                finish();
                // Plays the exit animation after finish() has queued the close.
                fininshActivityAnim();
            }
        });

        // A cached JSON string is parsed at once. Otherwise the request fills the grid later
        // through its callback, and this pass adds nothing because listCarGoType is still empty.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getCargoType())) {
            Gson gson = new Gson();
            MineCargoTypeBaseBean baseBean = gson.fromJson(mUserLoginBiz.readUserInfo().getCargoType(), MineCargoTypeBaseBean.class);
            listCarGoType.addAll(baseBean.getData());
        } else {
            initSelectCargoTypeInterFace();
        }


        for (int i = 0; i < listCarGoType.size(); i++) {
            ChioceAdapterContentInfo content = new ChioceAdapterContentInfo();
            content.setCont(listCarGoType.get(i).getName());
            content.setId(listCarGoType.get(i).getId());
            content.setChioce(false);
            dataGoodsType.add(content);
        }
        // Checks grid entries whose name matches one of the "/"-separated names taken from the
        // first comma part of the extra.
        if (advanceResult[0] != null) {

            selectGoodsTypeCheckList(dataGoodsType, advanceResult[0]);
        }
        recyclerTaskAddSelectCargoType.setLayoutManager(new GridLayoutManager(this, 4));
        final RecyPlaceAdapter recyPlaceAdapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataGoodsType);
        recyclerTaskAddSelectCargoType.setAdapter(recyPlaceAdapter);
        // The first item clears all others; any other item clears the first
        recyPlaceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the first item while it is checked only unchecks it. Tapping it while
            // unchecked clears everything, and the toggle below then checks it alone.
            if (position == 0) {
                if (!dataGoodsType.get(position).isChioce()) {
                    for (ChioceAdapterContentInfo infor : dataGoodsType) {
                        infor.setChioce(false);
                    }
                }
            } else {
                dataGoodsType.get(0).setChioce(false);
            }
            // Runs after the clearing above, so the tapped item ends up with the opposite of its
            // state before the tap.
            dataGoodsType.get(position).setChioce(!dataGoodsType.get(position).isChioce());
            recyPlaceAdapter.notifyDataSetChanged();
        });

    }


    /**
     * Marks an entry as checked when its display name equals any "/"-separated part of typeChioce.
     * Matching is exact and case-sensitive, and entries that match nothing are left as they are.
     */
    private void selectGoodsTypeCheckList(List<ChioceAdapterContentInfo> goodsTypeResult, String typeChioce) {
        String[] str = typeChioce.split("/");
        for (int i = 0; i < goodsTypeResult.size(); i++) {
            for (String s : str) {
                if (s.equals(goodsTypeResult.get(i).getCont())) {
                    goodsTypeResult.get(i).setChioce(true);
                    break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the two view fields through TaskAddSelectCargoTypeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // The screen has no presenter; the loading hooks below are left empty too.
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_task_add_select_cargo_type;
    }

    //  请求承运货物类型接口
    private void initSelectCargoTypeInterFace() {
        RequestParamsFM headMap = new RequestParamsFM();
        // The stored access token is sent as a Bearer Authorization header, and the stored user id
        // as the "userId" form parameter.
        headMap.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        //用户参数
        RequestParamsFM paramsMap = new RequestParamsFM();
        paramsMap.put("userId", "" + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.carGoType, headMap, paramsMap, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int codeHttp, String result) {
                // Only HTTP 200 is treated as success. Any other code just shows a toast with that
                // code.
                if (200 == codeHttp) {
                    //保存承运货物类型
                    LoginBean model = mUserLoginBiz.readUserInfo();
                    // Saves the raw response into the user info, so later openings take the cached
                    // branch in initView.
                    model.setCargoType(result);
                    mUserLoginBiz.updataSuccess(model);
                    listCarGoType.clear();
                    Gson gson = new Gson();
                    MineCargoTypeBaseBean baseBean = gson.fromJson(mUserLoginBiz.readUserInfo().getCargoType(), MineCargoTypeBaseBean.class);
                    // Re-reads the cache just written and appends one grid entry per cargo type.
                    // It then applies the same preselection as initView and refreshes the adapter
                    // attached there.
                    listCarGoType.addAll(baseBean.getData());
                    for (int i = 0; i < listCarGoType.size(); i++) {
                        ChioceAdapterContentInfo content = new ChioceAdapterContentInfo();
                        content.setCont(listCarGoType.get(i).getName());
                        content.setId(listCarGoType.get(i).getId());
                        dataGoodsType.add(content);
                    }
                    if (advanceResult[0] != null) {
                        selectGoodsTypeCheckList(dataGoodsType, advanceResult[0]);
                    }
                    recyclerTaskAddSelectCargoType.getAdapter().notifyDataSetChanged();

                } else {
                    ToastUtils.showToast("网络错误" + codeHttp);
                }
            }
        });
    }

    /**
     * Takes no action; it is a subscriber method for the EventBus registration made in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventInfo) {

    }

}
