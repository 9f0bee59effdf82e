/*
 * Shows goods types read from a JSON list in shared preferences as a four-column grid. It
 * preselects those named in the comma-separated goodsType extra and returns the chosen names to
 * the caller. initData must run before initView because the adapter and click handlers use the
 * list it loads. The confirm button wraps each selected name in a TypeInfo.DataBean and hands the
 * list back under labelList with RESULT_CODE.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.task.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

/***
 *  选择货物类型
 */
public class ChoiceGoodsTypeActivity extends BaseActivity {
    /**
     * Passed to setResult as the result code, so the caller compares the result code it receives
     * against this value.
     */
    public final static int RESULT_CODE = 1002;
    private List<ChioceAdapterContentInfo> dataGoodsType;
    private String[] advanceResult = new String[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_choice_goods_type);
        initData();
        initView();
    }

    private void initData() {
        // A,B,C
        dataGoodsType = JSONObject.parseArray(SpUtils.getString(this, "dataGoodsType"), ChioceAdapterContentInfo.class);
        String goodsType = getIntent().getStringExtra("goodsType");
        if (goodsType != null) {
            selectGoodsTypeCheckList(dataGoodsType, goodsType);
        }
    }

    private void selectGoodsTypeCheckList(List<ChioceAdapterContentInfo> mTypeData, String goodsType) {
        // Exact text match with no trimming. For goodsType "A,B", entries whose text is A or B
        // become selected, while " B" with a leading space would match nothing. Entries not named
        // keep whatever flag was parsed from storage.
        String s[] = goodsType.split(",");
        for (int i = 0; i < mTypeData.size(); i++) {
            for (String value : s) {
                if (value.equals(mTypeData.get(i).getCont())) {
                    mTypeData.get(i).setChioce(true);
                    break;
                }
            }
        }
    }

    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ArrayList<TypeInfo.DataBean> beans = new ArrayList<>();
                for (ChioceAdapterContentInfo info : dataGoodsType) {
                    if (info.isChioce()) {
                        TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
                        dataBean.setFname(info.getCont());
                        beans.add(dataBean);
                    }
                }
                // With nothing selected the screen stays open and no result is set.
                if (beans.size() == 0) {
                    ToastUtils.showToast("货物类型不能为空");
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("labelList", beans);
                setResult(RESULT_CODE, intent);
                finish();

            }
        });
        RecyclerView recyGoodsType = findViewById(R.id.recy_goods_type);
        recyGoodsType.setLayoutManager(new GridLayoutManager(this, 4));
        RecyPlaceAdapter adapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataGoodsType);
        recyGoodsType.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Entry 0 clears the others only when it is being switched on, and the final toggle
            // then turns it on. Tapping it again turns it off, leaving nothing selected. Tapping
            // any other entry turns entry 0 off before flipping the tapped one.
            if (position == 0) {
                if (!dataGoodsType.get(position).isChioce()) {
                    for (ChioceAdapterContentInfo contentInfo : dataGoodsType) {
                        contentInfo.setChioce(false);
                    }
                }
            } else {
                dataGoodsType.get(0).setChioce(false);
            }
            dataGoodsType.get(position).setChioce(!dataGoodsType.get(position).isChioce());
            adapter.notifyDataSetChanged();
        });

    }
}
