/*
 * Lets the user pick regions, either from a province, city and district column tree or by keyword
 * search, and collects up to four picks as removable labels. Regions load on demand: initData asks
 * for the top level, and each response or column click asks getSheng for the children of one
 * entry, with level 1, 2 or 3 choosing which column list is refilled. Column and search clicks put
 * the chosen area into a result intent and add a label. Closing through back, img_back or tv_sure
 * replaces that result with the label list under "cityList". The intent flags onlyStep2City and
 * forAddLine reshape the columns, adding synthetic "全" rows and showing the district column only
 * when onlyStep2City is false.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.CityAdapter;
import com.bt.smart.truck_broker.adapter.CitySearchAdapter;
import com.bt.smart.truck_broker.adapter.RecyLabelAdapter;
import com.bt.smart.truck_broker.messageInfo.SearchCityDataInfo;
import com.bt.smart.truck_broker.messageInfo.ShengDataInfo;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SoftKeyboardUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Request;

public class CityMultiSelectActivity extends AppCompatActivity {


    private RecyclerView recy_label;

    private TextView tvSure;
    private RecyLabelAdapter labelAdapter;
    /**
     * Labels shown in recy_label and returned as "cityList". addLabel always rebuilds this list
     * from hashSet, and deleteCorresLabel trims both in step.
     */
    private ArrayList<TypeInfo.DataBean> labelData = new ArrayList<>();
    private List<SearchCityDataInfo.DataBean> searchCityList = new ArrayList<>();

    /**
     * Backs the four-label cap. Whether a repeated area name is kept once depends on how
     * TypeInfo.DataBean defines equality.
     */
    HashSet hashSet = new HashSet<TypeInfo.DataBean>();
    private EditText editTextSearch;
    private ListView listViewSearch;
    private CitySearchAdapter citySearchAdapter;
    /**
     * When true, only the province and city columns are used, a "全国" row heads the province
     * column, and a city click is the final pick instead of loading districts.
     */
    private boolean onlyStep2City;
    /**
     * When true, the city and district columns start with a "全"-prefixed row that stands for the
     * whole parent region; picking that row reports the parent.
     */
    private boolean forAddLine;
    /**
     * Current province and city selection. These persist across responses so a district pick can
     * report the full path and the "全" rows can be named.
     */
    private String shengName;
    private String cityName;
    private String shengID;
    private String cityID;
    private String city_code;
    /**
     * Backing lists for the three columns. getSheng clears and refills one list per level, and the
     * click listeners index into them by adapter position.
     */
    private List<ShengDataInfo.DataBean> leftData = new ArrayList<>();
    private List<ShengDataInfo.DataBean> middleData = new ArrayList<>();
    private List<ShengDataInfo.DataBean> rightData = new ArrayList<>();

    private CityAdapter adapterLeft, adapterMiddle, adapterRight;

    /**
     * Sent with every result from this screen; the literal 10011 passed to setResult below is the
     * same value.
     */
    public static final int RESULT_CODE = 10011;//结果码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.city_multi_select);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        onlyStep2City = getIntent().getBooleanExtra("onlyStep2City", false);
        forAddLine = getIntent().getBooleanExtra("forAddLine", false);
        setView();
        initData();
        initSearch();
    }


    /**
     * Resets the configuration to defaults on every call, for example a font scale of 1, so text
     * sizes do not follow the user's system settings.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    public void initData() {
        // Starts the chain. The level 1 handler fills the provinces, then requests the first
        // province's cities, which in turn request that city's districts.
        getSheng("100000",1);

    }

    @Override
    protected void onStop() {
        super.onStop();
        SoftKeyboardUtils.hideSoftKeyboard(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the collected labels, the same result as tv_sure and img_back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("cityList", labelData);
            setResult(RESULT_CODE, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void setView() {
        findViewById(R.id.img_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("cityList", labelData);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        tvSure = (TextView) findViewById(R.id.tv_sure);
        recy_label = (RecyclerView) findViewById(R.id.recy_label);
        recy_label.setLayoutManager(new GridLayoutManager(this, 4));
        labelAdapter = new RecyLabelAdapter(this, labelData, true);
        recy_label.setAdapter(labelAdapter);

        // Only the delete icon inside a label reacts; it removes that label from both the list and
        // the set.
        labelAdapter.setOnSomeClickListener((view, position) -> {

            switch (view.getId()) {
                case R.id.img_delete:
                    deleteCorresLabel(position);
                    break;
            }

        });





        RecyclerView recyclerViewLeft = findViewById(R.id.recycler_view_left);
        RecyclerView  recyclerViewMiddle = findViewById(R.id.recycler_view_middle);

        adapterLeft = new CityAdapter(this, leftData);
        adapterMiddle = new CityAdapter(this, middleData);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMiddle.setLayoutManager(new LinearLayoutManager(this));

        recyclerViewLeft.setAdapter(adapterLeft);

        recyclerViewMiddle.setAdapter(adapterMiddle);

        // Position 0 is the "全国" row only in onlyStep2City mode. Picking it returns an empty
        // areaCode and closes at once. Any other row records the province and loads its cities.
        adapterLeft.setOnClickItemListener(position -> {
            shengName = leftData.get(position).getFname();
            shengID = leftData.get(position).getId();
            if(onlyStep2City&&position==0){
                Intent intent_ = new Intent();
                intent_.putExtra("areaName", shengName);
                intent_.putExtra("areaCode", shengID);
                setResult(10011, intent_);
                finish();
            }else{
                getSheng(leftData.get(position).getId(),2);
            }
        });

        // cityName, cityID and city_code are stored before branching, so they also hold the
        // synthetic "全" row's values when that row is clicked.
        adapterMiddle.setOnClickItemListener(position -> {
            cityID = middleData.get(position).getId();
            cityName = middleData.get(position).getFname();
            city_code = middleData.get(position).getCity_code();
            if(onlyStep2City){
                Intent intent = new Intent();
                intent.putExtra("areaName", cityName);
                intent.putExtra("areaCode", cityID);
                intent.putExtra("city_code", city_code);
                setResult(10011, intent);
                addLabel(cityName);
            }else if(position==0&&forAddLine){
                Intent intent_ = new Intent();
                intent_.putExtra("areaName", cityName.replace("全", ""));
                intent_.putExtra("areaCode", cityID);
                intent_.putExtra("city_code", city_code);
                setResult(10011, intent_);
                addLabel(cityName);
            }else{
                getSheng(middleData.get(position).getId(),3);
            }
        });

        // The district column and its listener exist only outside onlyStep2City. Level 3 is
        // requested only in that case, so adapterRight is set before any level 3 response uses it.
        if(!onlyStep2City) {
            RecyclerView  recyclerViewRight = findViewById(R.id.recycler_view_right);
            recyclerViewRight.setVisibility(View.VISIBLE);
            recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
            adapterRight = new CityAdapter(this, rightData);
            recyclerViewRight.setAdapter(adapterRight);
            adapterRight.setOnClickItemListener(new CityAdapter.OnClickItemListener() {
                @Override
                public void onClickItem(int position) {

                    Intent intent = new Intent();
                    String areaName = rightData.get(position).getFname();
                    String areaCode = rightData.get(position).getId();

                    // Row 0 here is the "全"+city row carrying cityID, so the city alone is
                    // reported.
                    if(forAddLine&&position==0){
                        intent.putExtra("areaName",areaName.replace("全",""));
                        intent.putExtra("areaCode",areaCode);
                    }else{
                        // An ordinary district reports the whole path: the province and city
                        // stored by the earlier column clicks, plus this area.
                        intent.putExtra("shengName",shengName);
                        intent.putExtra("shengCode",shengID);
                        intent.putExtra("cityName",cityName);
                        intent.putExtra("cityCode",cityID);
                        intent.putExtra("areaName",areaName);
                        intent.putExtra("areaCode",areaCode);
                        intent.putExtra("city_code",city_code);
                    }

                    // Any later setResult replaces this intent, and closing the screen replaces it
                    // with the label list.
                    setResult(RESULT_CODE, intent);
                    // The label keeps the raw name, including any "全" prefix.
                    addLabel(areaName);
                }
            });
        }

        //底部返回
        tvSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("cityList", labelData);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

    }

    public void initSearch(){
        editTextSearch = (EditText) findViewById(R.id.et_search_key);

        listViewSearch = findViewById(R.id.list_search);

        citySearchAdapter = new CitySearchAdapter(this,searchCityList);

        listViewSearch.setAdapter(citySearchAdapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                String text = s.toString();
                // Emptying the box drops the old hits and brings back the column picker.
                if ("".equals(text)) {
                    searchCityList.clear();
                    citySearchAdapter.notifyDataSetChanged();

                    listViewSearch.setVisibility(View.GONE);
                    findViewById(R.id.ll_select_city).setVisibility(View.VISIBLE);
                } else {


                    listViewSearch.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_select_city).setVisibility(View.GONE);

                    // Sends one request per text change; replies for text that has since changed
                    // are dropped in searchKey.
                    searchKey(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A search hit sets a result and adds a label but does not finish.
        listViewSearch.setOnItemClickListener((parent, view, position, id) -> {
            SearchCityDataInfo.DataBean shenbean  = (SearchCityDataInfo.DataBean) citySearchAdapter.getItem(position);

            Intent intent = new Intent();
            intent.putExtra("areaName", shenbean.getSareaname());
            intent.putExtra("areaCode", shenbean.getSareacode());
            setResult(RESULT_CODE, intent);
            addLabel(shenbean.getSareaname());
            //隐藏软键盘
            SoftKeyboardUtils.hideSoftKeyboard(CityMultiSelectActivity.this);
        });


    }



    /**
     * Fetches the children of pid and fills the column for the given level: 1 for provinces, 2 for
     * cities, 3 for districts. Levels 1 and 2 then select the first real child, index 0 of the
     * response rather than of the column, and request the next level, so a single level 1 call
     * cascades down the tree.
     */
    protected void getSheng(String pid, final int level) {
        RequestParamsFM headparams = new RequestParamsFM();
        // Every region request carries the stored login token in the X-AUTH-TOKEN header.
        headparams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        final RequestParamsFM params = new RequestParamsFM();
        params.put("pid", pid);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, headparams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    final ShengDataInfo shengDataInfo = new Gson().fromJson(response, ShengDataInfo.class);
                    if(level==1) {
                        leftData.clear();
                        // The "全国" row shifts the real provinces down by one, so the highlighted
                        // position is set to 1 to match the first province, which is loaded below.
                        if(onlyStep2City){
                            ShengDataInfo.DataBean bean = new ShengDataInfo.DataBean();
                            bean.setFname("全国");
                            bean.setId("");
                            leftData.add(bean);
                            adapterLeft.setNewSelectPosition(1);
                        }

                        leftData.addAll(shengDataInfo.getData());
                        adapterLeft.notifyDataSetChanged();

                        shengName = shengDataInfo.getData().get(0).getFname();
                        shengID = shengDataInfo.getData().get(0).getId();
                        getSheng(shengDataInfo.getData().get(0).getId(),2);
                    }else if(level==2){
                        middleData.clear();
                        if(forAddLine){
                            ShengDataInfo.DataBean bean = new ShengDataInfo.DataBean();
                            // Uses the shengName stored before this request, so the row names the
                            // province being expanded.
                            bean.setFname("全"+shengName);
                            bean.setId(shengID);
                            adapterMiddle.setNewSelectPosition(1);
                            middleData.add(bean);
                        }

                        middleData.addAll(shengDataInfo.getData());
                        adapterMiddle.notifyDataSetChanged();
                        // In onlyStep2City mode cities are the last column, so the cascade stops
                        // here.
                        if(!onlyStep2City){
                            cityName = shengDataInfo.getData().get(0).getFname();
                            cityID= shengDataInfo.getData().get(0).getId();
                            getSheng(shengDataInfo.getData().get(0).getId(),3);
                        }
                    }else if(level==3){
                        rightData.clear();
                        // The district "全" row carries cityID, matching the city whose districts
                        // are listed.
                        if(forAddLine){
                            ShengDataInfo.DataBean bean = new ShengDataInfo.DataBean();
                            bean.setFname("全"+cityName);
                            bean.setId(cityID);

                            rightData.add(bean);
                        }
                        rightData.addAll(shengDataInfo.getData());
                        adapterRight.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(CityMultiSelectActivity.this,"网络错误"+statusCode);

                }

            }
        });
    }

    /**
     * 搜索框搜索城市
     */
    protected void searchKey(String key) {
        RequestParamsFM headparams = new RequestParamsFM();
        headparams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        final RequestParamsFM params = new RequestParamsFM();

        params.put("fname", key);
        params.put("ftype", 0);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, headparams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    // Drops stale replies. For example, if the reply for "杭" arrives after the box
                    // already reads "杭州", the list is left for the newer request to fill.
                    if (!key.equals(editTextSearch.getText().toString())) {
                        return;
                    }
                    final SearchCityDataInfo searchcitydataInfo = new Gson().fromJson(response, SearchCityDataInfo.class);

                    // Results replace the previous hit list rather than extending it.
                    searchCityList.clear();
                    searchCityList.addAll(searchcitydataInfo.getData());
                    citySearchAdapter.notifyDataSetChanged();


                } else {
                    ToastUtils.showToast(CityMultiSelectActivity.this,"网络错误"+statusCode);
                }
            }
        });
    }


    private void deleteCorresLabel(int pos) {
        for (int i = 0; i < rightData.size(); i++) {
        }

        // labelData.remove returns the removed bean, which is then taken out of hashSet as well,
        // so the next addLabel rebuild does not bring it back.
        hashSet.remove(labelData.remove(pos));
        labelAdapter.notifyDataSetChanged();



    }

    /**
     * Adds the name to the set first and undoes that if the set grows past four. With four labels,
     * a fifth distinct pick raises the size to 5, is removed again, and a toast is shown.
     */
    private void addLabel(String areaName) {
        TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
        dataBean.setFname(areaName);

        hashSet.add(dataBean);

        if(hashSet.size()>4){
            hashSet.remove(dataBean);
            ToastUtils.showToast("最多4个城市");
            return;
        }
        // The list is rebuilt from the set, so label order follows HashSet iteration rather than
        // pick order.
        labelData.clear();
        labelData.addAll(hashSet);
        labelAdapter.notifyDataSetChanged();
    }
}
