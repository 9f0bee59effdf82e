/*
 * Shows a four-column grid of goods types, parsed from a JSON string in shared preferences, and
 * lets the user toggle entries. On confirm, it hands the whole list back to a TaskLineAddFragment
 * and closes itself. Entry 0 is an exclusive choice: selecting it clears all others, and selecting
 * any other entry clears it. The caller should call setTopFragment, and optionally
 * setAdvanceResult, before the view is created, because initData reads the preselection and the
 * confirm button writes to the stored fragment.
 */
package com.bt.smart.truck_broker.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.moudle.task.TaskLineAddFragment;
import com.bt.smart.truck_broker.utils.MyFragmentManagerUtil;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import java.util.List;

public class ChoiceGoodsTypeFragment extends Fragment {
    private View mRootView;
    private List<ChioceAdapterContentInfo> dataGoodsType;
    private TaskLineAddFragment setLinesAddressFragment;
    /**
     * Only element 0 is read, as one slash-separated string of preselected goods names; while it
     * is null, no entry is preselected.
     */
    private String[] advanceResult = new String[1];
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_choice_goods_type, null);
        initData();
        initView();
        return mRootView;
    }

    private void initData() {
        // The adapter and the caller both receive this same list object, so toggles made on it are
        // exactly what the caller gets on confirm.
        dataGoodsType = JSONObject.parseArray(SpUtils.getString(getContext(),"dataGoodsType"),
                ChioceAdapterContentInfo.class);
        if (advanceResult[0] != null) {
            selectGoodsTypeCheckList(dataGoodsType, advanceResult[0]);//预选货物类型选中
        }
    }

    private void initView() {
        mRootView.findViewById(R.id.img_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                MyFragmentManagerUtil.closeTopFragment(ChoiceGoodsTypeFragment.this);
            }
        });
        mRootView.findViewById(R.id.tv_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                boolean isSure = false;
                // Confirm is refused with a toast unless at least one entry is selected.
                for (ChioceAdapterContentInfo info :
                        dataGoodsType) {
                    if (info.isChioce()) {
                        isSure = true;
                        break;
                    }
                }

                if (!isSure) {
                    ToastUtils.showToast("货物类型不能为空");
                    return;
                }
                // Passes the full list, selected and unselected entries alike, so the receiver
                // must filter by isChioce itself.
                setLinesAddressFragment.setChoiceGoodsType(dataGoodsType);
                MyFragmentManagerUtil.closeTopFragment(ChoiceGoodsTypeFragment.this);
            }
        });

        RecyclerView goodsTypeRecy = mRootView.findViewById(R.id.recy_goods_type);
        goodsTypeRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        RecyPlaceAdapter goodsTypeAdapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, getContext(), dataGoodsType);
        goodsTypeRecy.setAdapter(goodsTypeAdapter);
        goodsTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping an unselected entry 0 first clears every entry, so the toggle below leaves
            // only entry 0 on, while tapping it again just deselects it. Any other tap clears
            // entry 0 before toggling, e.g. selecting entry 3 while entry 0 is on leaves only
            // entry 3 selected.
            if (position == 0) {
                if (!dataGoodsType.get(position).isChioce()) {
                    for (ChioceAdapterContentInfo info :
                            dataGoodsType) {
                        info.setChioce(false);
                    }
                }
            } else {
                dataGoodsType.get(0).setChioce(false);
            }
            dataGoodsType.get(position).setChioce(!dataGoodsType.get(position).isChioce());   //设置选中货物类型
            goodsTypeAdapter.notifyDataSetChanged();
        });
    }

    private void selectGoodsTypeCheckList(List<ChioceAdapterContentInfo> userCategoryBeen, String category) {
        // Matching is exact text against getCont; for "A/B", every item whose content equals A or
        // B is marked, and the break stops checking names once an item matches.
        String[] categorys = category.split("/");
        for (int i = 0; i < userCategoryBeen.size(); i++) {
            for (int j = 0; j < categorys.length; j++) {
                if (categorys[j].equals(userCategoryBeen.get(i).getCont())) {
                    userCategoryBeen.get(i).setChioce(true);
                    break;
                }
            }
        }
    }

    /**
     * Must be set before confirm is tapped, since the confirm handler calls setChoiceGoodsType on
     * this reference.
     */
    public void setTopFragment(TaskLineAddFragment setLinesAddressFragment) {
        this.setLinesAddressFragment = setLinesAddressFragment;
    }

    /**
     * Takes effect only if called before onCreateView, because the preselection is applied once in
     * initData.
     */
    public void setAdvanceResult(String[] advanceResult) {
        this.advanceResult = advanceResult;
    }
}
