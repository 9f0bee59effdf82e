/*
 * Shows a popup for choosing a province, then a city, then a county from a three-level area tree,
 * and reports the chosen indices through OnPopClickListener. One shared instance is reused, and
 * each call to showLocationPopWindowTop inflates a new view with a tab row and a list backed by
 * itemData. The click handlers clear and refill itemData and track the current level in
 * positionType. They record picks in mPositionList, three indices where 0 means "全部" and n of 1 or
 * more means the child at n - 1. Picking "全部" at province or city level, or any county entry,
 * calls onClickOk with the caller's type and that list, then dismisses the popup.
 */
package com.bt.smart.truck_broker.util.location;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationPopWindow {

    /**
     * The shared instance, created on the first getSingleton call.
     */
    private static SelectLocationPopWindow instance = null;
    /**
     * Replaced on every getSingleton call, so inflation and colour lookups use the Activity of the
     * latest caller.
     */
    private Activity mActivity;
    /**
     * The popup from the latest show, which dissmissWindow and the item handler close.
     */
    private CustomPopWindow locationPopWindow;
    private OnPopClickListener onPopClickListener;
    //1代表省，2代表市，3代表县
    int positionType = 1;

    private SelectLocationPopWindow(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * The instance uses the Activity passed on the latest call.
     */
    public static SelectLocationPopWindow getSingleton(Activity context) {
        // Only the first call builds the instance. Later calls just rebind the Activity below.
        if (instance == null) {
            synchronized (SelectLocationPopWindow.class) {
                if (instance == null) {
                    instance = new SelectLocationPopWindow(context);
                }
            }
        }
        instance.mActivity = context;
        return instance;
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * The caller must give positionList at least three entries, for province, city and county.
     * Each entry may be -1 or 0 for "全部", or n of 1 or more for the area at index n - 1 of its
     * level. When selectAll is true the stored entries are ignored and the province list opens.
     * The type is passed back unchanged to onClickOk.
     */
    public void showLocationPopWindowTop(final View view, final int type, final CodeCityInfo data, boolean selectAll, final List<Integer> positionList) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.common_choose_location_pop_top, null);
        int[] viewLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        // The popup is not focusable but closes on an outside touch. It is placed bottom-centred
        // in the anchor's window and offset by half the anchor's height.
        locationPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -view.getHeight() / 2);
        /**
         * 标签布局
         */
        final RelativeLayout selectProvinceLayout = (RelativeLayout)contentView.findViewById(R.id.rl_select_province);
        // Each level's tab has a layout that takes clicks and a text label. The province and city
        // tabs also have a line that shows while the level is still "请选择". The county tab has no
        // line.
        final TextView selectProvinceText = (TextView)contentView.findViewById(R.id.select_province_text);
        final View selectProvinceLine = contentView.findViewById(R.id.select_province_line);
        final RelativeLayout selectCityLayout = (RelativeLayout)contentView.findViewById(R.id.rl_select_city);
        final TextView selectCityText = (TextView)contentView.findViewById(R.id.select_city_text);
        final View selectCityLine = contentView.findViewById(R.id.select_city_line);
        final RelativeLayout selectCountyLayout = (RelativeLayout)contentView.findViewById(R.id.rl_select_county);
        final TextView selectCountyText = (TextView)contentView.findViewById(R.id.select_county_text);

        /**
         * 选择器
         */
        RecyclerView cityRecyclerView = (RecyclerView)contentView.findViewById(R.id.select_city_recycler_view);
        //筛选后用于显示的数据
        final List<Integer> mPositionList = new ArrayList<>(positionList);
        // itemData is the one list the adapter and every handler share. It is always refilled in
        // place with "全部" first and then the area names, so list index i maps to child i - 1.
        final List<String> itemData = new ArrayList<>();
        // These three values only shape the first layout. After that the handlers read
        // mPositionList, which they update.
        final int provincePostion = mPositionList.get(0);
        final int cityPostion = mPositionList.get(1);
        final int countyPostion = mPositionList.get(2);
        // 单例会保留上次的选择层级，先按显示省份列表重置
        positionType = 1;
        // Example: with three provinces the list is "全部" followed by the three names, and tapping
        // index 2 picks getAreaList().get(1).
        if (selectAll) {//若选择类型为全国，则只显示省份名称
            itemData.add("全部");
            for (int i = 0; i < data.getAreaList().size(); i++) {
                itemData.add(data.getAreaList().get(i).getAreaName());
            }
        } else {//若选择类型为具体城市，则根据已选择的条件调整布局，并显示相应的内容
            // -1 and 0 are both treated as no province chosen.
            if(provincePostion == -1 || provincePostion == 0){//若选择的是全国，则同筛选全国的操作
                itemData.add("全部");
                for (int i = 0; i < data.getAreaList().size(); i++) {
                    itemData.add(data.getAreaList().get(i).getAreaName());
                }
            }else {//若选择的是具体省份，省份名称显示为黑色，处于可编辑状态
                selectProvinceText.setTextColor(ContextCompat.getColor(mActivity, R.color.black_33));
                // Example: a stored province of 3 shows the name at getAreaList().get(2).
                selectProvinceText.setText(data.getAreaList().get(mPositionList.get(0) - 1).getAreaName());
                selectProvinceLine.setVisibility(View.GONE);

                // With a province but no city chosen, the popup opens on that province's city list
                // at level 2.
                if(cityPostion == -1 || cityPostion == 0){//若省份内选择的是全部地区，则同筛选全部地区的操作
                    selectCityLayout.setVisibility(View.VISIBLE);
                    itemData.add("全部");
                    for (int i = 0; i < data.getAreaList().get(mPositionList.get(0) - 1).getAreaList().size(); i++) {
                        itemData.add(data.getAreaList().get(mPositionList.get(0) - 1).getAreaList().get(i).getAreaName());
                    }
                    positionType = 2;
                }else {
                    // With a city chosen, the popup always opens on that city's county list at
                    // level 3. The county tab shows the stored county's name, or "全部" when the
                    // county entry is -1 or 0.
                    selectCityLayout.setVisibility(View.VISIBLE);
                    selectCityText.setTextColor(ContextCompat.getColor(mActivity, R.color.black_33));
                    selectCityText.setText(data.getAreaList().get(mPositionList.get(0) - 1)
                            .getAreaList().get(mPositionList.get(1) - 1).getAreaName());
                    selectCityLine.setVisibility(View.GONE);
                    itemData.add("全部");
                    for (int i = 0; i < data.getAreaList().get(mPositionList.get(0) - 1)
                            .getAreaList().get(mPositionList.get(1) - 1).getAreaList().size(); i++) {
                        itemData.add(data.getAreaList().get(mPositionList.get(0) - 1).getAreaList()
                                .get(mPositionList.get(1) - 1).getAreaList().get(i).getAreaName());
                    }
                    positionType = 3;
                    selectCountyLayout.setVisibility(View.VISIBLE);
                    if(countyPostion == -1 || countyPostion == 0){
                        selectCountyText.setText("全部");
                    }else {
                        selectCountyText.setText(data.getAreaList().get(mPositionList.get(0) - 1)
                                .getAreaList().get(mPositionList.get(1) - 1).getAreaList().get(mPositionList.get(2) - 1).getAreaName());
                    }

                }
            }
        }
        // The adapter is built once. Later level changes only refill itemData and notify it.
        final SelectCityAdapter adapter = new SelectCityAdapter(mActivity, itemData);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        cityRecyclerView.setAdapter(adapter);

        // The province tab acts only when another level is showing. It puts the city and county
        // tabs back to "请选择", hides them, and reloads the province list. The entries already in
        // mPositionList stay until the next pick writes over them.
        selectProvinceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(positionType != 1){
                    positionType = 1;
                    selectProvinceText.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
                    selectProvinceText.setText("请选择");
                    selectProvinceLine.setVisibility(View.VISIBLE);
                    selectCityLayout.setVisibility(View.GONE);
                    selectCityText.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
                    selectCityText.setText("请选择");
                    selectCityLine.setVisibility(View.VISIBLE);
                    selectCountyLayout.setVisibility(View.GONE);
                    selectCountyText.setText("请选择");
                    itemData.clear();
                    itemData.add("全部");
                    for (int i = 0; i < data.getAreaList().size(); i++) {
                        itemData.add(data.getAreaList().get(i).getAreaName());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The city tab is visible only after a province is chosen, so mPositionList.get(0) is at
        // least 1 here. It reloads that province's cities and hides the county tab.
        selectCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(positionType != 2){
                    positionType = 2;
                    selectCityText.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
                    selectCityText.setText("请选择");
                    selectCityLine.setVisibility(View.VISIBLE);
                    selectCountyLayout.setVisibility(View.GONE);
                    selectCountyText.setText("请选择");
                    itemData.clear();
                    itemData.add("全部");
                    for (int i = 0; i < data.getAreaList().get(mPositionList.get(0) - 1).getAreaList().size(); i++) {
                        itemData.add(data.getAreaList().get(mPositionList.get(0) - 1).getAreaList().get(i).getAreaName());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The county tab is visible only after a city is chosen. It reloads the counties of the
        // stored province and city.
        selectCountyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(positionType != 3){
                    positionType = 3;
                    itemData.clear();
                    itemData.add("全部");
                    for (int i = 0; i < data.getAreaList().get(mPositionList.get(0) - 1)
                            .getAreaList().get(mPositionList.get(1) - 1).getAreaList().size(); i++) {
                        itemData.add(data.getAreaList().get(mPositionList.get(0) - 1).getAreaList()
                                .get(mPositionList.get(1) - 1).getAreaList().get(i).getAreaName());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Taps move through the levels in order. Each tap stores its position at the index for the
        // current level, then either finishes or goes one level down.
        adapter.setOnClickItemListener(new SelectCityAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // Example: at province level, tapping position 2 sets entry 0 to 2, labels the tab
                // with getAreaList().get(1), and lists that province's cities.
                if(positionType == 1){
                    mPositionList.set(0,position);
                    if(position == 0){//若选择全部地区
                        if (onPopClickListener != null) {
                            onPopClickListener.onClickOk(type,mPositionList);
                        }
                        locationPopWindow.dissmiss();
                    }else {
                        positionType = 2;
                        selectProvinceText.setTextColor(ContextCompat.getColor(mActivity, R.color.black_33));
                        selectProvinceText.setText(data.getAreaList().get(mPositionList.get(0) - 1).getAreaName());
                        selectProvinceLine.setVisibility(View.GONE);
                        selectCityLayout.setVisibility(View.VISIBLE);
                        itemData.clear();
                        itemData.add("全部");
                        for (int i = 0; i < data.getAreaList().get(mPositionList.get(0) - 1).getAreaList().size(); i++) {
                            itemData.add(data.getAreaList().get(mPositionList.get(0) - 1).getAreaList().get(i).getAreaName());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else if(positionType == 2){
                    // At city level the tapped position goes into entry 1. "全部" finishes with the
                    // county entry unchanged, and any other position opens that city's counties.
                    mPositionList.set(1,position);
                    if(position == 0){//若选择全部地区
                        if (onPopClickListener != null) {
                            onPopClickListener.onClickOk(type,mPositionList);
                        }
                        locationPopWindow.dissmiss();
                    }else {
                        positionType = 3;
                        selectCityText.setTextColor(ContextCompat.getColor(mActivity, R.color.black_33));
                        selectCityText.setText(data.getAreaList().get(mPositionList.get(0) - 1)
                                .getAreaList().get(mPositionList.get(1) - 1).getAreaName());
                        selectCityLine.setVisibility(View.GONE);
                        selectCountyLayout.setVisibility(View.VISIBLE);
                        itemData.clear();
                        itemData.add("全部");
                        for (int i = 0; i < data.getAreaList().get(mPositionList.get(0) - 1)
                                .getAreaList().get(mPositionList.get(1) - 1).getAreaList().size(); i++) {
                            itemData.add(data.getAreaList().get(mPositionList.get(0) - 1).getAreaList()
                                    .get(mPositionList.get(1) - 1).getAreaList().get(i).getAreaName());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // At county level every position, "全部" included, is stored in entry 2 and
                    // finishes the selection.
                    mPositionList.set(2,position);
                    if (onPopClickListener != null) {
                        onPopClickListener.onClickOk(type,mPositionList);
                    }
                    locationPopWindow.dissmiss();
                }
            }
        });
    }

    /**
     * Does nothing when no popup has been shown yet.
     */
    public void dissmissWindow() {
        if (locationPopWindow != null) {
            locationPopWindow.dissmiss();
        }
    }

    /**
     * onClickOk gets the type given to showLocationPopWindowTop and the popup's own copy of the
     * index list, not the caller's list.
     */
    public interface OnPopClickListener {
        void onClickOk(int type, List<Integer> positionList);

        void onClickCancel();
    }
}
