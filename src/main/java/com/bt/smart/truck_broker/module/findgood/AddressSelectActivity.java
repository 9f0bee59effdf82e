/*
 * Drives a level-by-level region picker from two lists: path, the regions tapped so far, and
 * shown, the rows of the current level. initView wires the toolbar, search box and list, then
 * fills regions from the stored JSON or asks MainPresenter. The presenter's getAddressInfoSuccess
 * callback then caches the tree and displays it. Each tap appends to path and either redraws
 * through showLevel or ends through returnPath; back removes the last entry and redraws. The
 * search screen's result is passed straight through as this screen's own result.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.bean.DriverSendListBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.home.bean.MainAddressInfoBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthTypeBean;
import com.bt.smart.truck_broker.module.home.bean.MainListCodeBean;
import com.bt.smart.truck_broker.module.home.bean.MineAmountControlBean;
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean;
import com.bt.smart.truck_broker.module.home.presenter.MainPresenter;
import com.bt.smart.truck_broker.module.home.presenter.MainView;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择: walks the region tree (province, city, county, street) that MainActivity keeps in the
 * stored user info, and loads it itself when none is stored. Tapping a region with sub-regions
 * opens them; a region without any, or "确定" on the current level, returns the path as
 * slect_province(_code), slect_city(_code), slect_counties(_code) and slect_streets(_code). The
 * "address_select_request" extra "all" (find-goods filter) also offers 全国 (code 999999) on top.
 * The three view fields are bound by AddressSelectActivity_ViewBinding.
 */
public class AddressSelectActivity extends BaseActivitys<MainPresenter> implements MainView {
    LinearLayout llToolbarLeft;
    TextView tvTitlebarRight;
    TextView etAddressSearch;

    /**
     * Province code that the find-goods filter reads as nationwide.
     */
    private static final String CODE_NATIONWIDE = "999999";

    /**
     * Indexed by path depth: entry i names the result extra for path.get(i), and the code goes
     * under the same key plus _code. A path of two regions, say 广东 then 深圳, returns only
     * slect_province, slect_province_code, slect_city and slect_city_code.
     */
    private static final String[] RESULT_KEYS = {"slect_province", "slect_city", "slect_counties", "slect_streets"};

    private UserLoginBiz mUserLoginBiz;
    /**
     * getStringExtra replaces this default with null when the extra is absent. showLevel compares
     * with "all".equals, so a null value works.
     */
    private String request = "";
    private List<MainAddressInfoBean> regions = new ArrayList<>();
    /**
     * The regions chosen so far, one a level; the list shows the children of the last one.
     */
    private final List<MainAddressInfoBean> path = new ArrayList<>();
    /**
     * Row i of the adapter shows shown.get(i).getName(), and onItemClick uses the row position as
     * an index into this list, so the two must always be rebuilt together.
     */
    private final List<MainAddressInfoBean> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getResViewId() {
        return R.layout.act_find_address_select;
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择地区");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        request = getIntent().getStringExtra(Constant.ADDRESS_SELECT_REQUEST);
        // Back goes up one level, and closes the picker on the top level.
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                onBackPressed();
            }
        });
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("确定");
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Confirming needs at least one level chosen. Confirming part-way returns only the
                // levels picked, for example a province without a city.
                if (path.isEmpty()) {
                    showToast("请选择地区");
                    return;
                }
                returnPath();
            }
        });
        // The search box opens the nationwide address search; its pick is this screen's result.
        etAddressSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivityForResult(new Intent(AddressSelectActivity.this, AddressSearchActivity.class), Constant.ADDRESS_SEARCH);
            }
        });
        ListView listView = findViewById(R.id.lv_address_select);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With request all, the 全国 entry sits at position 0 and shifts each real province
                // down by one. That is why rows are looked up in shown rather than in regions.
                MainAddressInfoBean region = shown.get(position);
                // Added before the leaf check so that returnPath includes the tapped region
                // itself.
                path.add(region);
                if (region.getChildren() == null || region.getChildren().isEmpty()) {
                    returnPath();
                } else {
                    showLevel();
                }
            }
        });
        String stored = mUserLoginBiz.readUserInfo().getAddressInfo();
        if (!StringUtils.isEmpty(stored)) {
            // The TypeToken keeps the List element type, which a plain List.class would lose, so
            // Gson builds MainAddressInfoBean items.
            regions = new Gson().fromJson(stored, new TypeToken<List<MainAddressInfoBean>>() {
            }.getType());
            showLevel();
        } else {
            // The list stays empty until getAddressInfoSuccess arrives, since showLevel has not
            // run yet.
            mPresenter.getAddressInfoData(mUserLoginBiz.readUserInfo().getUserId());
        }
    }

    /**
     * Rebuilds shown from regions on the top level, or from the children of the last chosen
     * region, then writes the chosen names into the search box. Example: path [A, B] shows B's
     * children and the text "A B"; an empty path shows 请选择.
     */
    private void showLevel() {
        shown.clear();
        if (path.isEmpty()) {
            if ("all".equals(request)) {
                MainAddressInfoBean nationwide = new MainAddressInfoBean();
                nationwide.setCode(CODE_NATIONWIDE);
                nationwide.setName("全国");
                shown.add(nationwide);
            }
            shown.addAll(regions);
        } else {
            shown.addAll(path.get(path.size() - 1).getChildren());
        }
        StringBuilder chosen = new StringBuilder();
        for (MainAddressInfoBean region : path) {
            chosen.append(region.getName()).append(" ");
        }
        etAddressSearch.setText(chosen.length() > 0 ? chosen.toString().trim() : "请选择");
        List<String> names = new ArrayList<>();
        for (MainAddressInfoBean region : shown) {
            names.add(region.getName());
        }
        // Clearing before adding keeps the adapter rows aligned one to one with shown.
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    private void returnPath() {
        Intent intent = new Intent();
        // The bound on RESULT_KEYS.length drops any level past the fourth instead of overrunning
        // the array.
        for (int i = 0; i < path.size() && i < RESULT_KEYS.length; i++) {
            intent.putExtra(RESULT_KEYS[i], path.get(i).getName());
            intent.putExtra(RESULT_KEYS[i] + "_code", path.get(i).getCode());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the picker open at its current level. Only a RESULT_OK search
        // closes it, passing the search's Intent on unchanged.
        if (requestCode == Constant.ADDRESS_SEARCH && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar arrow and the system back key both arrive here, so each press removes
        // exactly one level before redrawing.
        if (path.isEmpty()) {
            super.onBackPressed();
        } else {
            path.remove(path.size() - 1);
            showLevel();
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getAddressInfoSuccess(List<MainAddressInfoBean> response) {
        // A null response leaves the old regions and the cache untouched.
        if (response == null) {
            return;
        }
        regions = response;
        // Kept for the next picker, as MainActivity does.
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setAddressInfo(new Gson().toJson(response));
        // Stores the changed LoginBean. The JSON written is the same format that initView parses
        // back with the TypeToken, so the next open of this screen skips the request.
        mUserLoginBiz.updataSuccess(loginBean);
        showLevel();
    }

    @Override
    public void getAddressInfoFail(String message) {
        // The list stays as it was, and the search box still works.
        showToast(message);
    }

    /**
     * The remaining MainView callbacks do nothing, because this screen only asks the presenter for
     * address data.
     */
    @Override
    public void getCarLengthTypeSuccess(MainCarLengthTypeBean response) {

    }

    @Override
    public void getCarLengthTypeFail(String message) {

    }

    @Override
    public void getParamVersionSuc(MineParamVersionBean bean) {

    }

    @Override
    public void getParamVersionFail(String message) {

    }

    @Override
    public void getAmountControlSuc(MineAmountControlBean bean) {

    }

    @Override
    public void getAmountControlFail(String message) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean bean) {

    }

    @Override
    public void getGetUserStatusFail(String message) {

    }

    @Override
    public void getMineSuccess(MineBean response) {

    }

    @Override
    public void getMineFail(String message) {

    }

    @Override
    public void getListCodeSuccess(List<MainListCodeBean> response) {

    }

    @Override
    public void getListCodeFail(String message) {

    }

    @Override
    public void getDriverSendListSuccess(List<DriverSendListBean> response) {

    }

    @Override
    public void getDriverSendListFail(String message) {

    }
}
