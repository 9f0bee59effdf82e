/*
 * Lets the user pick up to three truck lengths and up to three truck types from two four-column
 * grids, and returns the choice to the calling screen. The option lists come from a JSON string
 * cached in the stored user info. When that cache is empty they come from a POST request, whose
 * response is written to the cache before the lists are refilled. The incoming CarModel extra
 * holds lengths and types separated by a comma, with '/' between names, and it preselects the
 * matching entries. The confirm button sends back a string in that same format plus '/'-joined id
 * strings, and a typed custom length can be appended to the length list.
 */
package com.bt.smart.truck_broker.module.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthsBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainLoadingTypesBean;
import com.bt.smart.truck_broker.module.task.adapter.RecyPlaceCarLengthAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecyPlaceCarTypeAdapter;
import com.bt.smart.truck_broker.module.task.bean.MineCarLegthTypeBaseBean;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择车型长度类型
 */
public class TaskAddSelectCarLengthTypeActivity extends BaseActivitys {


    private EditText et_length;

    private RecyclerView carLength;
    private RecyPlaceCarLengthAdapter carLengthAdapter;

    private RecyclerView carType;
    private RecyPlaceCarTypeAdapter carTypeAdapter;
    /**
     * Both lists are shared by reference with their adapters, so each change to them is followed
     * by notifyDataSetChanged. The select flag on each bean is the only record of what is chosen.
     */
    private List<MainCarLengthsBean> listCarLength = new ArrayList<>();
    private List<MainCarTypesBean> listCarType = new ArrayList<>();
    /**
     * Filled with the loading types from the same response as the other two lists; no grid in this
     * class displays it.
     */
    private List<MainLoadingTypesBean> listCarStatus = new ArrayList<>();

    UserLoginBiz mUserLoginBiz;
    String carModel;
    /**
     * Holds the comma-split parts of the CarModel extra, lengths first and types second. The
     * default two null slots make the preselection below skip when no extra is given.
     */
    private String[] s = new String[2];

    @Override
    protected int getResViewId() {
        return R.layout.act_task_add_select_car_length_type;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        carModel = TaskAddSelectCarLengthTypeActivity.this.getIntent().getStringExtra("CarModel");
        if (!StringUtils.isEmpty(carModel)) {
            // For example "4.2米/6.8米,X" splits into two parts, while "4.2米" alone gives a
            // one-element array, which is why s.length is checked before s[1] is read.
            s = carModel.split(",");
        }
        //查询车长
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // The cached JSON avoids a request. When the cache is empty, the request fills the lists
        // later from its callback, so in that case the lists are still empty when the preselection
        // below runs.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getCarLengthTypeInfo())) {
            Gson gson = new Gson();
            MineCarLegthTypeBaseBean baseBean = gson.fromJson(
                    mUserLoginBiz.readUserInfo().getCarLengthTypeInfo(),
                    MineCarLegthTypeBaseBean.class);
            listCarLength.addAll(baseBean.getData().getCarLengths());
            listCarType.addAll(baseBean.getData().getCarTypes());
            listCarStatus.addAll(baseBean.getData().getLoadingTypes());
        } else {
            initCarLengthTypeInterFace();
        }
        // Preselection matches names exactly, so only entries whose name equals one of the
        // '/'-separated parts are marked.
        if (s[0] != null) {
            selectCheckList(listCarLength, s[0]);
        }
        if (s.length > 1) {
            if (s[1] != null) {
                selectCheckLisType(listCarType, s[1]);
            }
        }

        et_length = findViewById(R.id.et_length);
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        findViewById(R.id.img_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                TaskAddSelectCarLengthTypeActivity.this.finish();
                fininshActivityAnim();
            }
        });

        findViewById(R.id.tv_sureLength).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                addOtherLength();
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // At least one length and one type must be selected before anything is returned;
                // otherwise a toast is shown and the screen stays open.
                boolean flag_length = false;
                boolean flag_status = false;
                for (MainCarLengthsBean lengthBean : listCarLength) {
                    if (lengthBean.getSelect()) {
                        flag_length = true;
                        break;
                    }
                }
                if (!flag_length) {
                    ToastUtils.showToast("车长不能为空");
                    return;
                }

                for (MainCarTypesBean typesBean : listCarType) {
                    if (typesBean.getSelect()) {
                        flag_status = true;
                        break;
                    }
                }
                if (!flag_status) {
                    ToastUtils.showToast("车型不能为空");
                    return;
                }

                String carLength = "";
                String carModel = "";
                String carLengthCode = "";
                String carModelCode = "";


                // Names and ids of selected entries are joined with '/' in list order. With "4.2米"
                // and "6.8米" selected, carLength becomes "4.2米/6.8米", and the first entry starts
                // the string without a leading slash.
                if (listCarLength != null) {
                    for (int i = 0; i < listCarLength.size(); i++) {
                        if (listCarLength.get(i).getSelect()) {
                            if ("".equals(carLength)) {
                                carLength += listCarLength.get(i).getName();
                                carLengthCode += listCarLength.get(i).getId();
                            } else {
                                carLength += "/" + listCarLength.get(i).getName();
                                carLengthCode += "/" + listCarLength.get(i).getId();
                            }
                        }
                    }
                }

                if (listCarType != null) {
                    for (int j = 0; j < listCarType.size(); j++) {
                        if (listCarType.get(j).getSelect()) {
                            if ("".equals(carModel)) {
                                carModel += listCarType.get(j).getName();
                                carModelCode += listCarType.get(j).getId();
                            } else {
                                carModel += "/" + listCarType.get(j).getName();
                                carModelCode += "/" + listCarType.get(j).getId();
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                StringBuilder result = new StringBuilder();
                // Joining lengths and types with a comma gives the same format that initView
                // splits from the CarModel extra, so the value can be passed back in on the next
                // visit.
                result.append(carLength).append(",").append(carModel);
                intent.putExtra("task_select_car_type", result.toString());
                intent.putExtra("task_select_car_length_code", carLengthCode);
                intent.putExtra("task_select_car_type_code", carModelCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
                fininshActivityAnim();

            }
        });

        carLength = findViewById(R.id.recy_card_length);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        carLength.setLayoutManager(gridLayoutManager);
        carLengthAdapter = new RecyPlaceCarLengthAdapter(R.layout.adpter_pop_city_place, this, listCarLength);
        carLength.setAdapter(carLengthAdapter);
        // The 不限车长 (no-limit length) entry is exclusive. Tapping it clears every other length and
        // selects it, and tapping it again keeps it selected. Tapping any other entry first clears
        // it.
        carLengthAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("不限车长".equals(listCarLength.get(position).getName())) {
                for (int i = 0; i < listCarLength.size(); i++) {
                    listCarLength.get(i).setSelect(false);
                }
                listCarLength.get(position).setSelect(true);
            } else {
                for (int i = 0; i < listCarLength.size(); i++) {
                    if ("不限车长".equals(listCarLength.get(i).getName())) {
                        listCarLength.get(i).setSelect(false);
                    }
                }
                // The count is taken after the no-limit entry is cleared and before the toggle.
                // With three lengths selected, a tap on a fourth unselected entry is refused,
                // while a tap on one of the three still deselects it.
                if (getSelectLengthSize() > 2 && !listCarLength.get(position).getSelect()) {
                    ToastUtils.showToast("最多只能选三个");
                    return;
                }
                listCarLength.get(position).setSelect(!listCarLength.get(position).getSelect());
            }
            carLengthAdapter.notifyDataSetChanged();
        });
        carType = findViewById(R.id.recy_car_type);
        GridLayoutManager gridLayoutManagerType = new GridLayoutManager(this, 4);
        carType.setLayoutManager(gridLayoutManagerType);
        carTypeAdapter = new RecyPlaceCarTypeAdapter(R.layout.adpter_pop_city_place, this, listCarType);
        carType.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule as the length grid: 不限车型 (no-limit type) clears and replaces all other
                // types, other taps clear it, and the three-item cap is checked before toggling.
                if ("不限车型".equals(listCarType.get(position).getName())) {
                    for (int i = 0; i < listCarType.size(); i++) {
                        listCarType.get(i).setSelect(false);
                    }
                    listCarType.get(position).setSelect(true);
                } else {
                    for (int i = 0; i < listCarType.size(); i++) {
                        if ("不限车型".equals(listCarType.get(i).getName())) {
                            listCarType.get(i).setSelect(false);
                        }
                    }
                //判断点击时已经选中的几个
                    if (getSelectModelSize() > 2 && !listCarType.get(position).getSelect()) {
                        ToastUtils.showToast("最多只能选三个");
                        return;
                    }
                    listCarType.get(position).setSelect(!listCarType.get(position).getSelect());
                }
                carTypeAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Marks each list entry selected when its name equals any '/'-separated part of s. Entries are
     * never deselected here, so earlier selections remain.
     */
    private void selectCheckList(List<MainCarLengthsBean> listCar, String s) {
        String[] split = s.split("/");
        for (int i = 0; i < listCar.size(); i++) {
            for (String option : split) {
                if (option.equals(listCar.get(i).getName())) {
                    listCar.get(i).setSelect(true);
                    break;
                }
            }
        }
    }

    /**
     * Same matching as selectCheckList, applied to the type list.
     */
    private void selectCheckLisType(List<MainCarTypesBean> listCar, String s) {
        String[] split = s.split("/");
        for (int i = 0; i < listCar.size(); i++) {
            for (String option : split) {
                if (option.equals(listCar.get(i).getName())) {
                    listCar.get(i).setSelect(true);
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * Appends a user-typed length as a new selected entry named with the text plus 米. The
     * duplicate check uses the text as typed, so "5.0" and "5" produce the different names "5.0米"
     * and "5米".
     */
    private void addOtherLength() {

        boolean flag = MyTextUtils.isEditTextEmpty(et_length, "请输入其他车长");
        if (flag) {
            ToastUtils.showToast("输入车长不能为空");
            return;
        }
        String car_length = MyTextUtils.getEditTextContent(et_length);
        // flag1 records a duplicate name and lengthType counts the selected entries, both in a
        // single pass over the list.
        boolean flag1 = false;
        int lengthType = 0;
        for (int i = 0; i < listCarLength.size(); i++) {
            if (listCarLength.get(i).getSelect()) {
                lengthType += 1;
            }
            if (listCarLength.get(i).getName().equals(car_length + "米")) {
                flag1 = true;
            }

        }
        if (flag1) {
            ToastUtils.showToast("已有该车长了，请勿重复添加");
            return;
        }
        // Index 0 is treated as the no-limit entry. While it is selected the cap check is skipped,
        // because line 333 deselects it before the new entry is added. An empty list has no such
        // entry, so the cap check runs.
        if (listCarLength.isEmpty() || !listCarLength.get(0).getSelect()) {
            if (lengthType >= 3) {
                ToastUtils.showToast("最多只能选择三个");
                return;
            }
        }
        // Non-numeric input is refused with a toast. "20" passes the check and "20.5" is refused.
        Double carLength;
        try {
            carLength = Double.parseDouble(car_length);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的车长");
            return;
        }
        // The parsed value is used only for this bound; the stored name keeps the raw text. "25"
        // is refused and "20" is accepted.
        if (carLength > 20) {
            ToastUtils.showToast("长度不能超过20米");
            return;
        }

        // Clearing index 0 keeps the new selection from coexisting with the no-limit entry; the
        // guard avoids reading an empty list.
        if (!listCarLength.isEmpty()) {
            listCarLength.get(0).setSelect(false);
        }

        // The new bean gets only a name and a select flag; no id is set here.
        MainCarLengthsBean carLengthsBean = new MainCarLengthsBean();
        carLengthsBean.setName(car_length + "米");
        carLengthsBean.setSelect(true);
        listCarLength.add(carLengthsBean);
        carLengthAdapter.notifyDataSetChanged();//后面一定要加，更新数据
    }

    /**
     * Counts the selected lengths for the three-item cap in the length grid's click handler.
     */
    private int getSelectLengthSize() {
        int length = 0;
        for (int i = 0; i < listCarLength.size(); i++) {
            if (listCarLength.get(i).getSelect()) {
                length += 1;
            }
        }
        return length;
    }

    /**
     * Counts the selected types for the three-item cap in the type grid's click handler.
     */
    private int getSelectModelSize() {
        int length = 0;
        for (int i = 0; i < listCarType.size(); i++) {
            if (listCarType.get(i).getSelect()) {
                length += 1;
            }
        }
        return length;
    }


    /**
     * Sends the access token as a Bearer Authorization header and the user id as a parameter to
     * Constant.carLengthType.
     */
    private void initCarLengthTypeInterFace() {
        RequestParamsFM params = new RequestParamsFM();
        params.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("userId", UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId() + "");
        HttpOkhUtils httpUtils = HttpOkhUtils.getInstance();
        httpUtils.doPostWithHeader(Constant.carLengthType, params, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                // On 200, the raw response is saved into the user info and then parsed back from
                // there, so later visits read it from the cache in initView. The lists are cleared
                // first so that a refill never duplicates entries.
                if (200 == code) {
                    //SP保存 车长类型信息
                    LoginBean loginBean = mUserLoginBiz.readUserInfo();
                    loginBean.setCarLengthTypeInfo(data);
                    mUserLoginBiz.updataSuccess(loginBean);
                    listCarLength.clear();
                    listCarType.clear();
                    listCarStatus.clear();

                    Gson gson = new Gson();
                    MineCarLegthTypeBaseBean baseBean = gson.fromJson(
                            mUserLoginBiz.readUserInfo().getCarLengthTypeInfo(),
                            MineCarLegthTypeBaseBean.class);
                    listCarLength.addAll(baseBean.getData().getCarLengths());
                    listCarType.addAll(baseBean.getData().getCarTypes());
                    listCarStatus.addAll(baseBean.getData().getLoadingTypes());
                    carLengthAdapter.notifyDataSetChanged();
                    carTypeAdapter.notifyDataSetChanged();
                } else {
                    // Other codes only show a toast with the code, and the lists stay as they
                    // were.
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }


}
