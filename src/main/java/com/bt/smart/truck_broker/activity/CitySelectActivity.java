/*
 * Lets the user pick a region through three linked columns (province, city, area) or a keyword
 * search, then hands the choice back to the caller with setResult and finishes. Each column is
 * filled by getSheng, which asks the region endpoint for the children of a parent id. A successful
 * load of one level takes its first entry and chains the load of the next level, so the single
 * level-1 call at start fills every shown column. The intent flags onlyStep2City and forAddLine
 * decide whether the third column exists, whether synthetic "全" entries are prepended, and which
 * click ends the screen. Typing in the search box swaps the columns for a result list filled by
 * searchKey.
 */
package com.bt.smart.truck_broker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.CityAdapter;
import com.bt.smart.truck_broker.adapter.CitySearchAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.SearchCityDataInfo;
import com.bt.smart.truck_broker.messageInfo.ShengDataInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SoftKeyboardUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CitySelectActivity extends BaseActivitys {

    public static final int RESULT_CODE = 10011;
    /**
     * When true, the right column is never built, the left column gets a leading 全国 entry with an
     * empty id, and any middle-column click returns at once.
     */
    private boolean onlyStep2City;// 是否只要二级地点
    private boolean forAddLine;// 是否添加线路进入
    /**
     * Shared with citySearchAdapter and only cleared and refilled in place, so a notify on the
     * adapter is enough to show new results.
     */
    private List<SearchCityDataInfo.DataBean> searchCityList = new ArrayList<>();
    private CitySearchAdapter citySearchAdapter;

    /**
     * Each column list is handed to its adapter in setView and is only cleared and refilled, never
     * reassigned, so the adapter keeps reading the same list object.
     */
    private List<ShengDataInfo.DataBean> leftData = new ArrayList<>();//地点list
    private CityAdapter adapterLeft;
    private List<ShengDataInfo.DataBean> middleData = new ArrayList<>();//地点list
    private CityAdapter adapterMiddle;
    private List<ShengDataInfo.DataBean> rightData = new ArrayList<>();//地点list
    private CityAdapter adapterRight;

    private EditText editTextSearch;
    private ListView listViewSearch;

    /**
     * The current province and city, written both by clicks and by the automatic first-entry
     * choice in getSheng; the level-2 and level-3 responses read them to build their "全" entries,
     * and the right column copies them into its result.
     */
    private String shengName;
    private String shengID;
    private String cityName;
    private String cityID;
    private String city_code;// 返回的code码
    public static final int REQUEST_CODE_ORIGIN = 10012;
    public static final int REQUEST_CODE_DES = 10013;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResViewId() {
        return R.layout.city_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the keyboard closed on entry even though the search box is on screen, so the
        // columns are seen first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both flags are read before setView because setView uses onlyStep2City to decide whether
        // the right column is built at all.
        onlyStep2City = getIntent().getBooleanExtra("onlyStep2City", false);
        forAddLine = getIntent().getBooleanExtra("forAddLine", false);
        setView();
        initData();
        initSearch();
    }

    public void initData() {
        // Starts the chain: level 1 with this parent id fills the left column, and its response
        // loads level 2 and, unless onlyStep2City, level 3.
        getSheng("100000", 1);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the keyboard when the screen stops so it does not stay open over the caller.
        SoftKeyboardUtils.hideSoftKeyboard(this);

    }

    private void setView() {
        findViewById(R.id.img_back).setOnClickListener(v -> {
            finish();
        });
        RecyclerView recyclerViewLeft = findViewById(R.id.recycler_view_left);
        RecyclerView recyclerViewMiddle = findViewById(R.id.recycler_view_middle);


        adapterLeft = new CityAdapter(this, leftData);
        adapterMiddle = new CityAdapter(this, middleData);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLeft.setAdapter(adapterLeft);
        recyclerViewMiddle.setAdapter(adapterMiddle);
        recyclerViewMiddle.setBackgroundColor(Color.parseColor("#FFFFFF"));
        adapterLeft.setOnClickItemListener(new CityAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // The province is stored before its cities are requested because the level-2
                // response uses shengName and shengID for its "全" entry.
                shengName = leftData.get(position).getFname();
                shengID = leftData.get(position).getId();

                // In two-level mode index 0 is the synthetic 全国 entry with an empty id, so picking
                // it returns that entry directly instead of asking for its children.
                if (onlyStep2City && position == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("areaName", shengName);
                    intent.putExtra("areaCode", shengID);
                    setResult(RESULT_CODE, intent);
                    finish();
                } else {
                    getSheng(leftData.get(position).getId(), 2);
                }

            }
        });
        adapterMiddle.setOnClickItemListener(position -> {
            cityName = middleData.get(position).getFname();
            cityID = middleData.get(position).getId();
            // city_code is kept so the right column can return it with the chosen area.
            city_code = middleData.get(position).getCity_code();

            // Two-level mode ends at the middle column, returning the city's name, id and
            // city_code.
            if (onlyStep2City) {
                Intent intent = new Intent();
                intent.putExtra("areaName", cityName);
                intent.putExtra("areaCode", cityID);
                intent.putExtra("city_code", city_code);
                setResult(RESULT_CODE, intent);
                finish();
            } else if (forAddLine && position == 0) {
                Intent intent = new Intent();
                intent.putExtra("areaName", cityName.replace("全", ""));
                intent.putExtra("areaCode", cityID);
                intent.putExtra("city_code", city_code);
                setResult(RESULT_CODE, intent);
                finish();
            } else {
                getSheng(middleData.get(position).getId(), 3);
            }
        });
        // getSheng only requests level 3 when onlyStep2City is false, which is the same case that
        // builds adapterRight here, so the level-3 response always finds the adapter set.
        if (!onlyStep2City) {
            RecyclerView recyclerViewRight = findViewById(R.id.recycler_view_right);
            recyclerViewRight.setVisibility(View.VISIBLE);
            recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
            adapterRight = new CityAdapter(this, rightData);
            recyclerViewRight.setAdapter(adapterRight);
            adapterRight.setOnClickItemListener(new CityAdapter.OnClickItemListener() {
                @Override
                public void onClickItem(int position) {
                    Intent intent = new Intent();
                    String areaName = rightData.get(position).getFname();
                    String areaID = rightData.get(position).getId();
                    // Index 0 is the "全"+city entry carrying the city id; it is returned alone,
                    // without the province and city extras.
                    if (forAddLine && position == 0) {
                        intent.putExtra("areaName", areaName.replace("全", ""));
                        intent.putExtra("areaCode", areaID);
                    } else {
                        intent.putExtra("shengName", shengName);
                        intent.putExtra("shengCode", shengID);
                        intent.putExtra("cityName", cityName);
                        intent.putExtra("cityCode", cityID);

                        intent.putExtra("areaName", areaName);
                        intent.putExtra("areaCode", areaID);
                        intent.putExtra("city_code", city_code);
                    }
                    setResult(RESULT_CODE, intent);
                    finish();
                }
            });
        }
    }


    public void initSearch() {

        editTextSearch = findViewById(R.id.et_search_key);
        listViewSearch = findViewById(R.id.list_search);
        citySearchAdapter = new CitySearchAdapter(this, searchCityList);
        listViewSearch.setAdapter(citySearchAdapter);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString();
                // Empty text restores the column view and empties old results; any other text
                // hides the columns and sends one search request per change.
                if ("".equals(key)) {
                    searchCityList.clear();
                    citySearchAdapter.notifyDataSetChanged();
                    listViewSearch.setVisibility(View.GONE);
                    findViewById(R.id.ll_select_city).setVisibility(View.VISIBLE);
                } else {
                    listViewSearch.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_select_city).setVisibility(View.GONE);
                    searchKey(key);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listViewSearch.setOnItemClickListener((parent, view, position, id) -> {
            SearchCityDataInfo.DataBean model = (SearchCityDataInfo.DataBean) citySearchAdapter.getItem(position);
            Intent intent = new Intent();
            // A search pick returns only areaName and areaCode, with no province, city or
            // city_code extras.
            intent.putExtra("areaName", model.getSareaname());
            intent.putExtra("areaCode", model.getSareacode());
            setResult(RESULT_CODE, intent);
            finish();
            SoftKeyboardUtils.hideSoftKeyboard(this);
        });
    }

    /**
     * level 1表示左边，2表示第二列，3表示第三列
     */
    protected void getSheng(String id, int level) {
        // Asks the region endpoint for the children of id (sent as pid) with the stored login
        // token; level tells the callback which column to replace.
        RequestParamsFM headerParam = new RequestParamsFM();
        headerParam.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM contentParams = new RequestParamsFM();
        contentParams.put("pid", id);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, headerParam, contentParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A network failure only hides the dialog and leaves the columns as they were.
                ProgressDialogUtil.hideDialog();
            }

            @Override
            public void onSuccess(int code, String ret) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    ShengDataInfo info = new Gson().fromJson(ret, ShengDataInfo.class);
                    if (level == 1) {
                        leftData.clear();
                        // In two-level mode 全国 is placed at index 0, so the first real province,
                        // which the chain below loads, sits at index 1; that is the position
                        // passed to setNewSelectPosition.
                        if (onlyStep2City) {
                            ShengDataInfo.DataBean dataBean = new ShengDataInfo.DataBean();
                            dataBean.setFname("全国");
                            dataBean.setId("");
                            leftData.add(dataBean);
                            adapterLeft.setNewSelectPosition(1);

                        }
                        leftData.addAll(info.getData());
                        adapterLeft.notifyDataSetChanged();
                        // The first real province is taken as the current one and its cities are
                        // loaded, so the middle column fills without a click.
                        shengName = info.getData().get(0).getFname();
                        shengID = info.getData().get(0).getId();
                        getSheng(info.getData().get(0).getId(), 2);
                    } else if (level == 2) {
                        middleData.clear();
                        // With forAddLine a "全"+shengName entry carrying the province id goes
                        // first; for a province "X" the column starts with "全X", and the first
                        // real city moves to index 1.
                        if (forAddLine) {
                            ShengDataInfo.DataBean dataBean = new ShengDataInfo.DataBean();
                            dataBean.setFname("全" + shengName);
                            dataBean.setId(shengID);
                            adapterMiddle.setNewSelectPosition(1);
                            middleData.add(dataBean);
                        }
                        middleData.addAll(info.getData());
                        adapterMiddle.notifyDataSetChanged();
                        // Two-level mode stops after the middle column; otherwise the first city
                        // and its city_code become current and its areas are loaded.
                        if (!onlyStep2City) {
                            cityName = info.getData().get(0).getFname();
                            cityID = info.getData().get(0).getId();
                            city_code = info.getData().get(0).getCity_code();
                            getSheng(info.getData().get(0).getId(), 3);
                        }
                    } else if (level == 3) {
                        rightData.clear();
                        // Same "全" pattern one level down, built from cityName and cityID set by
                        // the click or by the level-2 response.
                        if (forAddLine) {
                            ShengDataInfo.DataBean dataBean = new ShengDataInfo.DataBean();
                            dataBean.setFname("全" + cityName);
                            dataBean.setId(cityID);
                            rightData.add(dataBean);
                        }
                        rightData.addAll(info.getData());
                        adapterRight.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(CitySelectActivity.this, "网络错误" + code);
                }
            }
        });
    }


    /**
     * Queries the same region endpoint by name (fname=key, ftype=0) instead of by parent id; since
     * a request goes out per keystroke, answers can arrive out of order.
     */
    protected void searchKey(String key) {
        RequestParamsFM headerParam = new RequestParamsFM();
        headerParam.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM contentParams = new RequestParamsFM();
        contentParams.put("fname", key);
        contentParams.put("ftype", 0);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, headerParam, contentParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
            }

            @Override
            public void onSuccess(int code, String ret) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    // Drops any answer whose key no longer matches the box, so a late reply for
                    // "ab" cannot overwrite the list after the user has typed "abc".
                    if (!key.equals(editTextSearch.getText().toString())) {
                        return;
                    }
                    SearchCityDataInfo info = new Gson().fromJson(ret, SearchCityDataInfo.class);
                    searchCityList.clear();
                    searchCityList.addAll(info.getData());
                    citySearchAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(CitySelectActivity.this, "网络错误" + code);
                }
            }
        });
    }
}
