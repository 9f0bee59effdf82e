/*
 * Lets the user pick truck lengths and truck body types from two four-column grids of selectable
 * entries. Each list starts with an entry that means no restriction. initView finds the views,
 * then initData builds both lists and attaches their adapters and click handlers. The two lists
 * are shared state: grid taps, the custom-length button, the clear button and the confirm button
 * all read or flip the selected flag on the same entries. After each change the adapter is
 * refreshed so the grid redraws.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.viewmodel.InputFilterMinMax;
import com.bt.smart.truck_broker.viewmodel.NumberDecimalFilter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCarModelActivity extends BaseActivitys implements View.OnClickListener {

    private TextView tv_title, tv_sureLength, tv_clear, tv_sure;
    private ImageView img_back;

    private RecyclerView recy_length, recy_model;
    private RecyPlaceAdapter placeAdapter, modelAdapter;
    /**
     * Entry 0 of each list is the no-restriction choice; the click handlers and addOtherLength
     * rely on that index, so it must stay first.
     */
    private List<ChioceAdapterContentInfo> mLengthData;
    private List<ChioceAdapterContentInfo> mModelData;
    /**
     * Written and read only in makeSureTerm, which resets both at its start.
     */
    private boolean isChoiceLength, isChoiceModel;
    private EditText et_length;

    @Override
    protected int getResViewId() {
        return R.layout.frame_choice_car;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; every action on this screen is handled inside the activity itself.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        recy_length = findViewById(R.id.recy_length);
        et_length = findViewById(R.id.et_length);
        // Two input filters are set on the custom length field; addOtherLength still parses the
        // text and rejects anything above 20 on its own.
        et_length.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(1), new InputFilterMinMax(Float.valueOf(0), Float.valueOf(
                20))});
        tv_sureLength = findViewById(R.id.tv_sureLength);
        recy_model = findViewById(R.id.recy_model);
        tv_clear = findViewById(R.id.tv_clear);
        tv_sure = findViewById(R.id.tv_sure);

        // Must run after the lookups above, since it calls methods on those views.
        initData();
    }

    private void initData() {
        img_back.setVisibility(View.VISIBLE);
        tv_title.setText("车长车型");

        setLengthData();
        setModelData();

        img_back.setOnClickListener(this);
        tv_sureLength.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sureLength:
                addOtherLength();
                break;
            case R.id.tv_clear:
                clearALLSelectData();
                break;
            case R.id.tv_sure:
                makeSureTerm();
                break;
        }
    }

    /**
     * Builds the fixed length entries, all unselected at start; custom lengths added later are
     * appended after these four.
     */
    private void setLengthData() {
        mLengthData = new ArrayList<>();
        ChioceAdapterContentInfo content_all = new ChioceAdapterContentInfo();
        content_all.setCont("不限车长");
        content_all.setChioce(false);
        mLengthData.add(content_all);
        ChioceAdapterContentInfo content1 = new ChioceAdapterContentInfo();
        content1.setCont("1.8米");
        content1.setChioce(false);
        mLengthData.add(content1);
        ChioceAdapterContentInfo content2 = new ChioceAdapterContentInfo();
        content2.setCont("2.7米");
        content2.setChioce(false);
        mLengthData.add(content2);
        ChioceAdapterContentInfo content3 = new ChioceAdapterContentInfo();
        content3.setCont("3.8米");
        content3.setChioce(false);
        mLengthData.add(content3);

        // With four columns the four fixed entries fill the first row, and custom lengths begin
        // filling the next one.
        recy_length.setLayoutManager(new GridLayoutManager(this, 4));
        placeAdapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, mLengthData);
        recy_length.setAdapter(placeAdapter);
        placeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggle matters only for entries after 0. Tapping entry 0 clears every entry
                // and then reselects it, so it ends up selected even if it was already on. Tapping
                // any other entry flips it and drops the no-restriction choice; e.g. tapping 2.7米
                // while entry 0 is on leaves only 2.7米 selected.
                mLengthData.get(position).setChioce(!mLengthData.get(position).isChioce());
                if (position == 0) {
                    for (ChioceAdapterContentInfo contentInfo : mLengthData) {
                        contentInfo.setChioce(false);
                    }
                    mLengthData.get(0).setChioce(true);
                } else {
                    mLengthData.get(0).setChioce(false);
                }
                placeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same scheme as setLengthData, applied to body types; nothing is appended to this list after
     * these four entries.
     */
    private void setModelData() {
        mModelData = new ArrayList<>();
        ChioceAdapterContentInfo content_all = new ChioceAdapterContentInfo();
        content_all.setCont("不限车型");
        content_all.setChioce(false);
        mModelData.add(content_all);
        ChioceAdapterContentInfo content1 = new ChioceAdapterContentInfo();
        content1.setCont("平板");
        content1.setChioce(false);
        mModelData.add(content1);
        ChioceAdapterContentInfo content2 = new ChioceAdapterContentInfo();
        content2.setCont("高栏");
        content2.setChioce(false);
        mModelData.add(content2);
        ChioceAdapterContentInfo content3 = new ChioceAdapterContentInfo();
        content3.setCont("厢式");
        content3.setChioce(false);
        mModelData.add(content3);

        recy_model.setLayoutManager(new GridLayoutManager(this, 4));
        modelAdapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, mModelData);
        recy_model.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule as the length grid: entry 0 stays selected after any tap on it and is
                // cleared by a tap on any other entry.
                mModelData.get(position).setChioce(!mModelData.get(position).isChioce());
                if (position == 0) {
                    for (ChioceAdapterContentInfo contentInfo : mModelData) {
                        contentInfo.setChioce(false);
                    }
                    mModelData.get(0).setChioce(true);
                } else {
                    mModelData.get(0).setChioce(false);
                }
                modelAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deselects every entry in both lists, including custom lengths, which stay in the grid rather
     * than being removed.
     */
    private void clearALLSelectData() {
        for (ChioceAdapterContentInfo contentInfo : mLengthData) {
            contentInfo.setChioce(false);
        }
        placeAdapter.notifyDataSetChanged();

        for (ChioceAdapterContentInfo contentInfo : mModelData) {
            contentInfo.setChioce(false);
        }
        modelAdapter.notifyDataSetChanged();
    }

    private void addOtherLength() {
        // An empty field stops here with a message and changes nothing.
        if (MyTextUtils.isEditTextEmpty(et_length, "请输入其他车长")) {
            ToastUtils.showToast("输入车长不能为空");
            return;
        }
        boolean isLengthly = false;
        int select_state = 0;
        String length_other = MyTextUtils.getEditTextContent(et_length);
        // One pass counts selected entries and looks for an entry whose text equals the input plus
        // the 米 suffix. The match is on text, so typing 3.8 hits the existing 3.8米 entry.
        for (int i = 0; i < mLengthData.size(); i++) {
            if (mLengthData.get(i).isChioce()) {
                select_state++;
            }
            if (mLengthData.get(i).getCont().equals(length_other + "米")) {
                isLengthly = true;
            }
        }
        if (isLengthly) {
            ToastUtils.showToast("已有该车长了，请勿重复添加");
            return;
        }
        // The cap of three applies only while the no-restriction entry is off. E.g. with 1.8米 and
        // 2.7米 on, the count is 2 and the new length is added, but with three on the next one is
        // refused. When entry 0 is on the count is skipped, since the new entry replaces it.
        if (!mLengthData.get(0).isChioce()) {
            if (select_state >= 3) {
                ToastUtils.showToast("最多只能选择三个");
                return;
            }
        }
        // Checked after the duplicate and cap tests, so a value that is both a duplicate and too
        // long reports the duplicate message.
        if (Double.parseDouble(length_other) > 20) {
            ToastUtils.showToast("长度不能超过20米");
            return;
        }
        // A custom length counts as a specific choice, so the no-restriction entry is turned off
        // and the new entry is appended already selected.
        mLengthData.get(0).setChioce(false);
        ChioceAdapterContentInfo content_other = new ChioceAdapterContentInfo();
        content_other.setCont(length_other + "米");
        content_other.setChioce(true);
        mLengthData.add(content_other);
        placeAdapter.notifyDataSetChanged();
    }

    /**
     * Requires at least one selected entry in each list. Length is checked before model, so only
     * the message for the first empty list is shown.
     */
    private void makeSureTerm() {
        // Evaluate the current selection only, not earlier presses
        isChoiceLength = false;
        isChoiceModel = false;
        for (ChioceAdapterContentInfo contentInfo : mLengthData) {
            if (contentInfo.isChioce()) {
                isChoiceLength = true;
            }
        }
        for (ChioceAdapterContentInfo contentInfo : mModelData) {
            if (contentInfo.isChioce()) {
                isChoiceModel = true;
            }
        }
        if (!isChoiceLength) {
            ToastUtils.showToast("请选择车长");
            return;
        }
        if (!isChoiceModel) {
            ToastUtils.showToast("请选择车型");
            return;
        }
    }

    /**
     * Both loading hooks from the base class are left empty, as this screen starts no background
     * work.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
