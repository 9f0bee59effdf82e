/*
 * Lets the user choose up to four goods-category labels from a two-level category list and returns
 * them to the caller as a parcelable list. getList loads the top level into the left column and
 * then calls getSubList for its first entry; each left click calls getSubList again, which
 * replaces the right column. Right-column clicks toggle an item and add or remove a copy in
 * labelData, which the label grid shows and from which labels can be deleted. Labels and right
 * items are matched by fname, so selection marks come back when the user switches categories. The
 * confirm button refuses an empty label list.
 */
package com.bt.smart.truck_broker.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.GoodsNameLeftAdapter;
import com.bt.smart.truck_broker.adapter.GoodsNameRightAdapter;
import com.bt.smart.truck_broker.adapter.RecyLabelAdapter;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

public class GoodsTypeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Result code used by completeSelect; backFinish uses 102 instead.
     */
    public static final int RESULT_CODE = 1002;
    private ImageView img_back;
    private TextView tv_sure;
    private RecyclerView recy_label;
    private RecyclerView recyclerView_left;
    private RecyclerView recyclerView_right;
    /**
     * Holds copies of the chosen right-column items, at most four as enforced by the right-column
     * click handler; it is shown by labelAdapter and returned on confirm.
     */
    private ArrayList<TypeInfo.DataBean> labelData = new ArrayList<>();//标签list
    private RecyLabelAdapter labelAdapter;
    private ArrayList<TypeInfo.DataBean> leftData = new ArrayList<>();//一级分类list
    private GoodsNameLeftAdapter adapterLeft;
    private ArrayList<TypeInfo.DataBean> rightData = new ArrayList<>();//二级分类list
    private GoodsNameRightAdapter adapterRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_type);
        setView();
        initData();
    }

    /**
     * 禁用系统字体
     */
    @Override
    public Resources getResources() {
        // Applies a fresh default Configuration on every call, so this activity's resources use
        // the default font scale instead of the one from system settings.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private void setView() {
        img_back = findViewById(R.id.img_back);
        tv_sure = findViewById(R.id.tv_sure);
        recy_label = findViewById(R.id.recy_label);
        recyclerView_left = findViewById(R.id.recycler_view_left);
        recyclerView_right = findViewById(R.id.recycler_view_right);
    }

    public void initData() {
        // Listeners and adapters are set up here, which runs only after setView has found all the
        // views.
        img_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        initLabelData();
        initTwoListData();
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sure:
                // Confirming with no label only shows a toast and keeps the screen open.
                if (labelData == null || labelData.size() == 0) {
                    ToastUtils.showToast("至少选择一个标签");
                    return;
                }
                completeSelect();
                break;
            default:
                break;
        }

    }

    /**
     * 选择完成
     */
    private void completeSelect() {
        Intent intent = new Intent();
        // The label copies are returned under "labelList" as a parcelable ArrayList.
        intent.putParcelableArrayListExtra("labelList", labelData);
        setResult(RESULT_CODE, intent);
        finish();
    }


    private void initLabelData() {
        // Four labels per row, so the maximum of four chosen labels fits in one row.
        recy_label.setLayoutManager(new GridLayoutManager(this, 4));
        labelAdapter = new RecyLabelAdapter(this, labelData, true);
        recy_label.setAdapter(labelAdapter);
        labelAdapter.setOnSomeClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.img_delete:
                    // Only the delete icon inside a label is handled; other clicks on the label
                    // are ignored.
                    deleteCorresLabel(position);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 删除对应的标签，在右侧置为未选中状态
     */
    private void deleteCorresLabel(int position) {
        // Unmarks every item in the current right list with the same fname; a label from another
        // category has no item here, so only the label itself is removed.
        for (int i = 0; i < rightData.size(); i++) {
            if (rightData.get(i).getFname().equals(labelData.get(position).getFname())) {
                rightData.get(i).setSelected(false);
            }
        }
        // The label is removed after the loop because the loop reads its fname through
        // labelData.get(position).
        labelData.remove(position);
        labelAdapter.notifyDataSetChanged();
        adapterRight.notifyDataSetChanged();
    }

    private void initTwoListData() {
        adapterLeft = new GoodsNameLeftAdapter(this, leftData);
        adapterRight = new GoodsNameRightAdapter(this, rightData);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_right.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_left.setAdapter(adapterLeft);
        adapterLeft.setOnClickItemListener(position -> {
            // The new right list arrives later in getSubList's callback, which notifies the
            // adapter itself.
            getSubList(leftData.get(position).getId(), leftData.get(position).getFname());
            adapterRight.notifyDataSetChanged();
        });
        recyclerView_right.setAdapter(adapterRight);
        adapterRight.setOnClickItemListener(position -> {
            TypeInfo.DataBean dataBean = rightData.get(position);
            // Deselecting removes the label with the same fname; the loop keeps the last matching
            // index, and -1 means no label matched.
            if (dataBean.getSelected()) {
                dataBean.setSelected(false);
                int deleteIndex = -1;
                for (int i = 0; i < labelData.size(); i++) {
                    if (labelData.get(i).getFname().equals(dataBean.getFname())) {
                        deleteIndex = i;
                    }
                }
                if (deleteIndex != -1) {
                    labelData.remove(deleteIndex);
                }
            } else {
                // The limit is checked before marking, so a fifth pick leaves the item unselected
                // and only shows a toast.
                if (labelData.size() >= 4) {
                    ToastUtils.showToast("最多可添加四个标签");
                    return;
                }
                dataBean.setSelected(true);
                // A new DataBean copies fname, id and fcode, so the label is a separate object
                // from the right-column item; fname1 and the selected flag are not copied.
                TypeInfo.DataBean baseDataBean = new TypeInfo.DataBean();
                baseDataBean.setFname(rightData.get(position).getFname());
                baseDataBean.setId(rightData.get(position).getId());
                baseDataBean.setFcode(rightData.get(position).getFcode());
                labelData.add(baseDataBean);
            }
            labelAdapter.notifyDataSetChanged();
            adapterRight.notifyDataSetChanged();
        });
    }

    /**
     * Returns a goods name, a second name and a code with result code 102.
     */
    public void backFinish(String name, String name1, String code) {
        Intent intent = new Intent();
        intent.putExtra("goodsName", name);
        intent.putExtra("goodsName1", name1);
        intent.putExtra("goodsCode", code);
        setResult(102, intent);
        finish();
    }


    /**
     * 获得全部的货物分类，1级分类
     */
    private void getList() {
        // Fetches the top-level categories with the stored login token; the request path is
        // NetConfig.TYPE followed by "/0/500".
        RequestParamsFM headerParam = new RequestParamsFM();
        headerParam.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TYPE + "/0" + "/" + 500, headerParam, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A failed request only shows a toast and leaves both columns as they were.
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String ret) {
                if (code == 200) {
                    TypeInfo info = new Gson().fromJson(ret, TypeInfo.class);
                    if (info.isOk()) {
                        leftData.clear();
                        leftData.addAll(info.getData());
                        adapterLeft.notifyDataSetChanged();
                        // The guard skips the sub-list request when the server returns no
                        // top-level categories.
                        if (leftData.size() > 0) {
                            getSubList(leftData.get(0).getId(), leftData.get(0).getFname());
                            adapterRight.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });

    }

    /**
     * 获得从属于全部的货物分类
     */
    private void getSubList(String id, String parentName) {
        // Fetches the children of category id; parentName is only used to stamp each child's
        // fname1.
        RequestParamsFM headerParam = new RequestParamsFM();
        headerParam.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TYPE_ID + "/" + id, headerParam, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String ret) {
                if (code == 200) {
                    TypeInfo info = new Gson().fromJson(ret, TypeInfo.class);
                    if (info.isOk()) {
                        rightData.clear();
                        // Each child's selected flag is rebuilt from labelData by fname, so if
                        // label "A" was chosen under another category, any item named "A" here
                        // also shows as selected.
                        for (TypeInfo.DataBean dataBean : info.getData()) {
                            dataBean.setFname1(parentName);
                            boolean chosen = false;
                            for (TypeInfo.DataBean label : labelData) {
                                if (label.getFname().equals(dataBean.getFname())) {
                                    chosen = true;
                                }
                            }
                            dataBean.setSelected(chosen);
                            rightData.add(dataBean);
                        }
                        adapterRight.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });

    }
}
