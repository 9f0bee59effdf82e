/*
 * Searches addresses as the user types and returns the chosen province, city and district to the
 * calling screen. Typing non-blank text, or pressing send or Enter, asks AddressSearchPresenter
 * for matches, and the presenter answers through getAddressSearchSuc or getAddressSearchFail.
 * Results live in listData, which both the adapter and the item-click handler read, so a tapped
 * position indexes the same list the rows were drawn from. Picking a row sets an OK result with
 * name and code extras and finishes the activity.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.findgood.bean.AddressSearchListBean;
import com.bt.smart.truck_broker.module.findgood.presenter.AddressSearchPresenter;
import com.bt.smart.truck_broker.module.findgood.view.AddressSearchView;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：全国联网搜索地址
 */
public class AddressSearchActivity extends BaseActivitys<AddressSearchPresenter> implements AddressSearchView {
    /**
     * These four views are assigned by AddressSearchActivity_ViewBinding; they are null until that
     * binding runs and again after it is unbound.
     */
    ImageView imgBack;
    EditText etAddressSearch;
    ImageView ivAddressSearchClose;
    ScrollListView listAddressSearch;
    /**
     * Shared by the adapter and the click handler; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<AddressSearchListBean> listData = new ArrayList<>();
    private CommonAdapter<AddressSearchListBean> adapter;

    @Override
    protected AddressSearchPresenter getPresenter() {
        return new AddressSearchPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_find_address_search;
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for LoginEventBean posts; see onEventMainThread.
        EventBus.getDefault().register(this);
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                AddressSearchActivity.this.finish();
                fininshActivityAnim();
            }
        });
        etAddressSearch.setFocusable(true);
        KeyboardUtils.showSoftInput(this);
        // The adapter must exist before any search result arrives, because getAddressSearchSuc
        // calls adapter.upDataList.
        initList();
        etAddressSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the send action, and the hardware Enter key when a KeyEvent is supplied
                // (event is null for plain IME actions). Unlike the text watcher, this sends the
                // untrimmed text, and it also sends blank text.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mPresenter.getAddressSearchDate(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        etAddressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-blank change fires a new request. Blank text sends nothing and leaves
                // the current list as it is.
                String getText = s.toString().trim();
                if (getText.length() > 0) {
                    //开始搜索
                    mPresenter.getAddressSearchDate(getText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivAddressSearchClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Setting empty text passes through onTextChanged but sends no request, because
                // the trimmed text is empty. The list is then emptied here directly.
                etAddressSearch.setText("");
                listData.clear();
                adapter.upDataList(listData);
            }
        });
        // Focusing and showing the keyboard is delayed by 300 ms after initView, and the cursor is
        // placed at the end of any existing text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etAddressSearch.requestFocus();
                etAddressSearch.setSelection(etAddressSearch.getText().length());
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etAddressSearch, 1);
            }
        }, 300);
    }

    //地址搜索列表
    private void initList() {
        adapter = new CommonAdapter<AddressSearchListBean>(this, listData, R.layout.item_address_search_list) {
            @Override
            public void convert(ComViewHolder holder, AddressSearchListBean item) {
                TextView tvProvince = holder.getView(R.id.tv_item_address_search_province);
                TextView tvCity = holder.getView(R.id.tv_item_address_search_city);
                TextView tvCounties = holder.getView(R.id.tv_item_address_search_counties);


                tvProvince.setText(item.getProvinceName());
                tvCity.setText(item.getCityName());
                tvCounties.setText(item.getDistrictName());
            }
        };
        listAddressSearch.setAdapter(adapter);
        listAddressSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the tapped row to the caller as RESULT_OK. Province, city and district
                // each get a name extra and a code extra, and the street pair is always sent as
                // empty strings.
                Intent intent = new Intent();
                intent.putExtra("slect_province", listData.get(position).getProvinceName());
                intent.putExtra("slect_province_code", listData.get(position).getProvinceId());

                intent.putExtra("slect_city", listData.get(position).getCityName());
                intent.putExtra("slect_city_code", listData.get(position).getCityId());

                intent.putExtra("slect_counties", listData.get(position).getDistrictName());
                intent.putExtra("slect_counties_code", listData.get(position).getDistrictId());

                intent.putExtra("slect_streets", "");
                intent.putExtra("slect_streets_code", "");
                AddressSearchActivity.this.setResult(RESULT_OK, intent);
                AddressSearchActivity.this.finish();
                fininshActivityAnim();
            }
        });
    }

    @Override
    public void showLoading(String loadingInfo) {
        startProgressDialog(loadingInfo);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getAddressSearchSuc(List<AddressSearchListBean> listBeans) {
        // Replaces the whole list with the latest response, so an empty response empties the list.
        listData.clear();
        listData.addAll(listBeans);
        adapter.upDataList(listData);
    }

    @Override
    public void getAddressSearchFail(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
    }
}
