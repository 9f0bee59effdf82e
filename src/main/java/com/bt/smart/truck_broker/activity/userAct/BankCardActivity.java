/*
 * Collects a bank card for the logged-in driver and binds it in two server steps. The form takes a
 * card number, a name prefilled from the stored driver profile, a phone number and a province/city
 * region picked from a popup grid. Region lists come from NetConfig.REGIONSELECT: provinces load
 * as soon as the views are set up, and a province's cities load when it is tapped. The grid is
 * backed by the shared list mDataPopEd, which is refilled in place for each level while
 * stCityLevel tracks the depth. Submitting posts the details to NetConfig.B_C_CHECK, whose
 * returned id and a user-typed verification code then go to NetConfig.CODEVALID, and the activity
 * closes on success.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.messageInfo.BCardInfo;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.messageInfo.ShengDataInfo;
import com.bt.smart.truck_broker.messageInfo.UpPicInfo;
import com.bt.smart.truck_broker.utils.CommonUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyAlertDialog;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.PopupOpenHelper;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class BankCardActivity extends AppCompatActivity implements View.OnClickListener{
    private EditText et_cardno, et_fname, et_mobile;
    /**
     * tv_khh holds the chosen region as "province city" and opens the picker; tv_qx acts as a
     * cancel button.
     */
    private TextView tv_khh, tv_qx;
    /**
     * Name of the province tapped at the first level, kept until a city is tapped and joined with
     * it into tv_khh.
     */
    private String province = "";
    private Button btn_sub;
    /**
     * Replaced each time the picker opens, so every dismiss call acts on the latest popup.
     */
    private PopupOpenHelper openHelper;

    /**
     * Province beans from the first region request, kept so stepping back can rebuild the grid
     * without another request.
     */
    private List<ShengDataInfo.DataBean> mSHEData;
    /**
     * City beans of the province most recently tapped.
     */
    private List<ShengDataInfo.DataBean> mSHIData;
    /**
     * Display list of id/name pairs; the same instance is handed to the grid adapter, so it is
     * always cleared and refilled rather than replaced.
     */
    private List<ChioceAdapterContentInfo> mDataPopEd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        // setViews also starts the province request, so if the picker is opened before that reply
        // arrives the grid is empty.
        setViews();
        setListeners();
    }

    //----------固定使用默认配置(字体大小不随系统设置变化)----------
    @Override
    public Resources getResources() {
        // A fresh default Configuration is applied with the current display metrics on every call,
        // so whatever the system configuration carries is replaced each time resources are
        // fetched.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    protected void setViews() {
        et_cardno = (EditText) findViewById(R.id.et_cardno);
        et_fname = (EditText) findViewById(R.id.et_fname);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        tv_qx = (TextView) findViewById(R.id.tv_qx);
        tv_khh = (TextView) findViewById(R.id.tv_khh);
        btn_sub = (Button) findViewById(R.id.btn_sub);

        et_cardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        CommonUtil.bankCardInput(et_cardno);
        // Prefilled from the stored driver profile; the field stays editable and its current text
        // is what gets submitted.
        et_fname.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFname());

        //----------数据----------
        mSHEData = new ArrayList<>();
        mSHIData = new ArrayList<>();
        mDataPopEd = new ArrayList<>();

        getProvince();
    }

    protected void setListeners() {
        tv_khh.setOnClickListener(this);
        tv_qx.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Confirming closes the activity and the entered data is discarded; cancelling leaves the
        // form as it was.
        new MyAlertDialog(this, 7)
                .setTitleText("放弃添加?")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(true)
                .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog sweetAlertDialog) {
                        BankCardActivity.this.finish();
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelClickListener(null)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sub:
                String cardNo = et_cardno.getText().toString();
                String name = et_fname.getText().toString();
                String phone = et_mobile.getText().toString();
                String place = tv_khh.getText().toString();

                // Fields are checked in order and only the first empty one is reported; the test
                // is exact, so a field holding only spaces passes.
                if (cardNo.equals("")) {
                    ToastUtils.showToast(BankCardActivity.this, "请输入卡号");
                } else if (name.equals("")) {
                    ToastUtils.showToast(BankCardActivity.this, "请输入姓名");
                } else if (phone.equals("")) {
                    ToastUtils.showToast(BankCardActivity.this, "请输入手机号");
                } else if (place.equals("")) {
                    ToastUtils.showToast(BankCardActivity.this, "请选择开户行地区");
                } else {
                    BCardInfo.DataBean info = new BCardInfo.DataBean();
                    // The card is bound to the id of the driver stored in the login info.
                    info.setFid(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                    // tv_khh text is built as province + " " + city, so "P C" splits into [P, C],
                    // giving province P and city C.
                    String[] place_0 = place.split(" ");
                    info.setFprovince(place_0[0]);
                    info.setFcity(place_0[1]);
                    info.setFname(name);
                    info.setFcardno(cardNo);
                    info.setFmobile(phone);
                    Bind(info);
                }
                break;
            // The keyboard left open by the text fields is hidden before the region grid is shown.
            case R.id.tv_khh:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                selectStartPlace();
                break;
            // The cancel label leads to the same confirmation as the back key.
            case R.id.tv_qx:
                onBackPressed();
                break;
        }
    }

    /**
     * Every request sends the stored login token in the X-AUTH-TOKEN header.
     */
    protected void getProvince() {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM pa = new RequestParamsFM();
        // This fixed pid asks for the first-level list; getCityBySheng sends the tapped province's
        // id as pid to get its children.
        pa.put("pid", "100000");
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, fm, pa, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(BankCardActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    ShengDataInfo info = gson.fromJson(response, ShengDataInfo.class);
                    // The server message is shown whether or not the reply is marked ok.
                    ToastUtils.showToast(BankCardActivity.this, info.getMessage());
                    if (info.isOk()) {
                        // Clearing before adding keeps a repeated load from duplicating entries.
                        mSHEData.clear();
                        mSHEData.addAll(info.getData());
                        if (null == mDataPopEd) {
                            mDataPopEd = new ArrayList<>();
                        } else {
                            mDataPopEd.clear();
                        }
                        // Each bean becomes a name/id pair for the grid; the back button repeats
                        // this same mapping from the cached lists.
                        for (ShengDataInfo.DataBean bean : mSHEData) {
                            ChioceAdapterContentInfo chioceAdapterContentInfo = new ChioceAdapterContentInfo();
                            chioceAdapterContentInfo.setCont(bean.getFname());
                            chioceAdapterContentInfo.setId(bean.getId());
                            mDataPopEd.add(chioceAdapterContentInfo);
                        }
                    }
                } else {
                    ToastUtils.showToast(BankCardActivity.this, "网络错误" + statusCode);
                }
            }

        });
    }

    /**
     * Picker depth: 0 shows provinces, 1 shows cities. It becomes 1 only when a city list arrives
     * and drops by one on back. It is kept across popup openings, so the picker reopens at the
     * depth it was closed at.
     */
    private int stCityLevel;

    //-----------开始地点选择-----------
    private void selectStartPlace() {
        // The popup sits at x 0 just under tv_khh: with tv_khh at y 300 and height 120, the y
        // offset is 420.
        openHelper = new PopupOpenHelper(this, tv_khh, R.layout.popup_choice_start);
        openHelper.openPopupWindowWithView(true, 0, (int) tv_khh.getY() + tv_khh.getHeight());
        openHelper.setOnPopupViewClick(new PopupOpenHelper.ViewClickListener() {
            @Override
            public void onViewListener(PopupWindow window, View parentView) {
                //----------控件初始化----------
                RecyclerView recyCity = (RecyclerView) parentView.findViewById(R.id.recy_city);
                TextView tv_back = (TextView) parentView.findViewById(R.id.tv_back);
                TextView tv_can = (TextView) parentView.findViewById(R.id.tv_cancel);
                // On reopening after a city was picked, the level is still 1 and mDataPopEd still
                // holds cities, so back must be offered.
                if (stCityLevel != 0) {
                    tv_back.setVisibility(View.VISIBLE);
                }
                //----------控件初始化----------
                recyCity.setLayoutManager(new GridLayoutManager(BankCardActivity.this, 4));
                // The adapter gets the shared list itself; later level changes refill that list
                // and call notifyDataSetChanged on this adapter.
                final RecyPlaceAdapter recyPlaceAdapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, BankCardActivity.this, mDataPopEd);
                recyCity.setAdapter(recyPlaceAdapter);

                recyPlaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String id = mDataPopEd.get(position).getId();
                        // At level 0 a tap asks for that province's cities. The province name is
                        // stored right away; the depth changes once the city list arrives.
                        if (stCityLevel == 0) {
                            getCityBySheng(id, tv_back, recyPlaceAdapter);
                            province = mDataPopEd.get(position).getCont();
                        } else {
                            // At city level the tap completes the choice in the "province city"
                            // form that the submit handler splits; the level stays 1.
                            tv_khh.setText(province + " " + mDataPopEd.get(position).getCont());
                            openHelper.dismiss();
                        }
                    }
                });
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stepping back rebuilds the grid from cached beans rather than fetching
                        // again.
                        stCityLevel--;
                        if (stCityLevel == 0) {
                            // Back to provinces: the button is hidden because there is no higher
                            // level.
                            tv_back.setVisibility(View.GONE);
                            mDataPopEd.clear();
                            for (ShengDataInfo.DataBean bean : mSHEData) {
                                ChioceAdapterContentInfo chioceAdapterContentInfo = new ChioceAdapterContentInfo();
                                chioceAdapterContentInfo.setCont(bean.getFname());
                                chioceAdapterContentInfo.setId(bean.getId());
                                mDataPopEd.add(chioceAdapterContentInfo);
                            }
                            recyPlaceAdapter.notifyDataSetChanged();
                        } else if (stCityLevel == 1) {

                            // A depth of 1 after stepping back shows the cached cities of the last
                            // tapped province.
                            mDataPopEd.clear();
                            for (ShengDataInfo.DataBean bean : mSHIData) {
                                ChioceAdapterContentInfo chioceAdapterContentInfo = new ChioceAdapterContentInfo();
                                chioceAdapterContentInfo.setCont(bean.getFname());
                                chioceAdapterContentInfo.setId(bean.getId());
                                mDataPopEd.add(chioceAdapterContentInfo);
                            }
                            recyPlaceAdapter.notifyDataSetChanged();
                        }
                    }
                });
                tv_can.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the popup; the level, list and any earlier tv_khh
                        // text are kept.
                        openHelper.dismiss();
                    }
                });
            }
        });
    }

    //-----------绑定银行卡-----------
    private void Bind(BCardInfo.DataBean info) {
        // The progress dialog is hidden in both callbacks, whatever the outcome.
        ProgressDialogUtil.startShow(this, "正在校验银行卡信息...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM pa = new RequestParamsFM();
        pa.put("fid", info.getFid());
        pa.put("fname", info.getFname());
        pa.put("fprovince", info.getFprovince());
        pa.put("fcity", info.getFcity());
        // Spaces are removed from the card number sent; the text shown in the field is unchanged.
        pa.put("fcardno", info.getFcardno().replaceAll(" ",""));
        pa.put("fmobile", info.getFmobile());
        pa.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.B_C_CHECK, fm, pa, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(BankCardActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    UpPicInfo info = gson.fromJson(response, UpPicInfo.class);
                    // On an ok reply the data string is the id the code step needs as serviceId.
                    ToastUtils.showToast(BankCardActivity.this, info.getMessage());
                    if (info.isOk()) {
                        showAlertView(info.getData());
                    }
                } else {
                    ToastUtils.showToast(BankCardActivity.this, "网络错误" + statusCode);
                }
            }

        });
    }

    //----------输入验证码对话框----------
    private void showAlertView(final String id) {
        // The dialog view is inflated once, so onPositive reads the code from the same view the
        // user typed into.
        final MyAlertDialogHelper dialogHelper = new MyAlertDialogHelper();
        final View inflate = View.inflate(this, R.layout.dialog_et_code, null);
        dialogHelper.setDIYView(this, inflate);
        dialogHelper.setDialogClicker("确定", "取消", new MyAlertDialogHelper.DialogClickListener() {
            @Override
            public void onPositive() {
                EditText et_code = (EditText) inflate.findViewById(R.id.et_code);
                // The code is passed on as typed, including when it is empty.
                String code = MyTextUtils.getEditTextContent(et_code);
                // The id from the B_C_CHECK reply is forwarded unchanged.
                bindBankWithPhone(code, id);
            }

            @Override
            public void onNegative() {
                dialogHelper.disMiss();
            }
        });
        dialogHelper.show();
    }

    //-----------绑定银行卡-----------
    private void bindBankWithPhone(String code, String id) {
        // Second step of binding: the typed code and the earlier service id are posted with the
        // same token header.
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM pa = new RequestParamsFM();
        pa.put("code", code);
        pa.put("serviceId", id);
        pa.setUseJsonStreamer(true);
        ProgressDialogUtil.startShow(this, "正在提交...");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CODEVALID, fm, pa, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(BankCardActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    UpPicInfo info = gson.fromJson(response, UpPicInfo.class);
                    ToastUtils.showToast(BankCardActivity.this, info.getMessage());
                    if (info.isOk()) {
                        // Only an ok reply closes the activity; otherwise the server or status
                        // message is toasted and the form stays open.
                        BankCardActivity.this.finish();
                    }
                } else {
                    ToastUtils.showToast(BankCardActivity.this, "网络错误" + statusCode);
                }
            }

        });
    }

    /**
     * Uses the same region endpoint with the province id as pid. Unlike getProvince it shows no
     * server message on success.
     */
    private void getCityBySheng(String Id, final TextView tv_back, final RecyPlaceAdapter recyPlaceAdapter) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM pa = new RequestParamsFM();
        pa.put("pid", Id);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, fm, pa, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(BankCardActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    ShengDataInfo info = gson.fromJson(response, ShengDataInfo.class);
                    // On a failed reply stCityLevel stays 0 and the grid keeps showing provinces,
                    // although province already holds the tapped name.
                    if (info.isOk()) {
                        // The level changes only here, once cities have arrived, so a failed
                        // request never leaves the picker at city level with province items.
                        tv_back.setVisibility(View.VISIBLE);
                        stCityLevel = 1;
                        mSHIData.clear();
                        mSHIData.addAll(info.getData());
                        if (null == mDataPopEd) {
                            mDataPopEd = new ArrayList<>();
                        } else {
                            mDataPopEd.clear();
                        }
                        for (ShengDataInfo.DataBean bean : mSHIData) {
                            ChioceAdapterContentInfo chioceAdapterContentInfo = new ChioceAdapterContentInfo();
                            chioceAdapterContentInfo.setCont(bean.getFname());
                            chioceAdapterContentInfo.setId(bean.getId());
                            mDataPopEd.add(chioceAdapterContentInfo);
                        }
                        // Only the adapter passed in is notified, so it must be the one built on
                        // mDataPopEd in the open popup.
                        recyPlaceAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(BankCardActivity.this, "网络错误" + statusCode);
                }
            }

        });
    }
}
