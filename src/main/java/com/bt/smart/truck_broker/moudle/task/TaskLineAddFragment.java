/*
 * Builds the form a driver uses to add or edit a route, either a regular route or a return trip,
 * and posts it to the server. The host must call setFtype, and setDataBean when editing, before
 * the view is created. onCreateView runs initView, then initData (titles, place lists, listeners,
 * date picker), then editLoadView, which copies an existing route into the lists and fields. Start
 * and end places are kept in two lists of at most three entries, filled from CitySelectActivity
 * results and emptied by tapping an item. Car length, car model and goods type arrive through
 * setChoiceTerm and setChoiceGoodsType, and weight, volume and latest time come from a dialog and
 * a date picker. sendDriverLine turns this shared state into one request whose endpoint and
 * wrapper key depend on ftype and on whether dataBean is set.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.CitySelectActivity;
import com.bt.smart.truck_broker.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.fragment.home.ChoiceCarLengthTypeFragment;
import com.bt.smart.truck_broker.fragment.home.ChoiceGoodsTypeFragment;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;
import com.bt.smart.truck_broker.utils.CommonUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SoftKeyboardUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.CustomDatePicker;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.datepicker.DateTimePicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Implements View.OnClickListener so that the listeners registered in initData share one onClick
 * switch keyed by view id.
 */
public class TaskLineAddFragment extends Fragment implements View.OnClickListener {

    /**
     * Route kind. "0" selects the regular-route layout and request. Any other value, including
     * this empty default, shows the weight/volume and latest-time rows and follows the
     * return-route path, and "3" also turns an edit into a republish.
     */
    private String ftype = "";
    private ImageView img_back;
    private View mRootView;
    private TextView tv_title;
    private TextView tvChoiceGoodsType;
    private RelativeLayout rlt_goods_type;//货物类型
    private TextView tvWeightVolume;
    private RelativeLayout rltWeightVolume;//吨位/体积
    //最晚时间
    private TextView tvLastTime;
    private RelativeLayout rltLastTime;

    private RecyclerView recy_st, recy_ed;

    private List<ChioceAdapterContentInfo> mDataSt;
    private List<ChioceAdapterContentInfo> mDataEd;
    private RecyPlaceAdapter placeAdapter;
    private RecyPlaceAdapter placeEdAdapter;
    private LinearLayout linear_cf00, linear_md00;

    private RelativeLayout rlt_car_model;//选择车型
    private TextView tv_choice_model;
    private TextView tv_submit;

    /**
     * Route being edited, or null for a new route. It enables editLoadView, adds an id to the
     * request, and decides where the weight/volume dialog takes its prefill from.
     */
    private TaskLineInfo.DataBean dataBean;
    private CustomDatePicker customDatePicker;
    /**
     * Built once in initDatePicker and reused on each tap of the latest-time row. onDestroy drops
     * both this and the builder.
     */
    private DateTimePicker dateTimePicker;
    private DateTimePicker.Builder mTBuilder;

    //选择吨位体积
    private String weight;
    /**
     * These hold the raw texts from the dialog's four boxes: weight and volume are the lower
     * bounds, weight1 and volume1 the upper bounds. They are null until the dialog is first saved,
     * and a box left blank then gives an empty string.
     */
    private String volume;
    private String weight1;
    private String volume1;
    /**
     * Latest time in "yyyy-MM-dd HH:mm" form, taken from the picker or from the edited route. A
     * return route cannot be submitted while this is empty.
     */
    private String lastTime = "";
    /**
     * Result code set on the host activity after a successful save, just before the activity is
     * finished.
     */
    private int Result_FOR_SELECT_LINES = 10067;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    String now;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dateTimePicker = null;
        mTBuilder = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order of these calls matters: initData needs the views found by initView, and
        // editLoadView needs the lists and adapters that initData creates.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.act_task_line_add, null);
        initView();
        initData();

        editLoadView();
        return mRootView;

    }

    private void initView() {
        tv_title = mRootView.findViewById(R.id.tv_title);
        img_back = mRootView.findViewById(R.id.img_back);
        tvChoiceGoodsType = mRootView.findViewById(R.id.tv_goods_type);
        rlt_goods_type = mRootView.findViewById(R.id.rlt_goods_type);
        recy_st = mRootView.findViewById(R.id.recy_st);
        recy_ed = mRootView.findViewById(R.id.recy_ed);
        rltWeightVolume = mRootView.findViewById(R.id.rlt_volume_weight);
        rltLastTime = mRootView.findViewById(R.id.rlt_last_time);
        linear_cf00 = mRootView.findViewById(R.id.linear_cf00);
        linear_md00 = mRootView.findViewById(R.id.linear_md00);

        rlt_car_model = mRootView.findViewById(R.id.rlt_car_model);
        tv_choice_model = mRootView.findViewById(R.id.tv_choice_model);
        tv_submit = mRootView.findViewById(R.id.tv_submit);

        tvLastTime = mRootView.findViewById(R.id.tv_last_time);
        tvWeightVolume = mRootView.findViewById(R.id.tv_volume_weight);
    }

    private void initData() {
        // The title and the extra return-route rows depend on ftype, so setFtype must already have
        // been called. For return routes the car row's hint also changes.
        if ("0".equals(ftype))
            tv_title.setText("添加常跑路线");
        else {
            tv_title.setText("添加回程路线");
            rltWeightVolume.setVisibility(View.VISIBLE);
            rltLastTime.setVisibility(View.VISIBLE);
            tv_choice_model.setHint("车长车型");
        }
        img_back.setVisibility(View.VISIBLE);

        // The place lists must exist before editLoadView appends the edited route's places to
        // them.
        initStartPlace();
        initEndPlace();

        rlt_goods_type.setOnClickListener(this);
        img_back.setOnClickListener(this);
        linear_cf00.setOnClickListener(this);
        linear_md00.setOnClickListener(this);
        rlt_car_model.setOnClickListener(this);

        tv_submit.setOnClickListener(this);

        // Opens the picker preset to the current moment. The picker itself is created by
        // initDatePicker at the end of this method, before any click can arrive.
        rltLastTime.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                dateTimePicker.show(new Date());
            }
        });
        rltWeightVolume.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showWeightVolume();
            }
        });

        initDatePicker();
    }


    private void editLoadView() {
        // Runs only in edit mode; a new route keeps the defaults set by initData.
        if (dataBean == null) return;
        if ("0".equals(ftype)) {
            tv_title.setText("修改常跑路线");
        } else {
            tv_title.setText("修改回程路线");
            rltWeightVolume.setVisibility(View.VISIBLE);
            rltLastTime.setVisibility(View.VISIBLE);
        }
        tv_submit.setText("确认修改");
        // ftype "3" republishes the route. The labels change and, unlike other edits, the old
        // latest time is not copied, so lastTime stays empty and sendDriverLine will require a new
        // pick.
        if ("3".equals(ftype)) {
            tv_submit.setText("重新发布");
            tv_title.setText("重新发布回程路线");
        } else {
            lastTime = dataBean.getLast_time();
            tvLastTime.setText(dataBean.getLast_time());
        }
        // The summary label is built from the route's four stored bounds through LabelUtil.
        tvWeightVolume.setText(LabelUtil.getWeightVolume(dataBean.getFweight(), dataBean.getFweight1(), dataBean.getFvolume(), dataBean.getFvolume1()));
        // Each non-empty origin name becomes one list entry, in slot order. A route with origin1
        // and origin3 set but origin2 empty therefore yields a two-entry list whose second entry
        // is origin3.
        if (!"".equals(dataBean.getOrigin1_name())) {
            ChioceAdapterContentInfo adapterInfo = new ChioceAdapterContentInfo();
            adapterInfo.setCont(dataBean.getOrigin1_name());
            adapterInfo.setId(dataBean.getOrigin1());
            origin1name = dataBean.getOrigin1_name();
            origin1 = dataBean.getOrigin1();
            mDataSt.add(adapterInfo);
        }
        if (!"".equals(dataBean.getOrigin2_name())) {
            ChioceAdapterContentInfo adapterInfo = new ChioceAdapterContentInfo();
            adapterInfo.setCont(dataBean.getOrigin2_name());
            adapterInfo.setId(dataBean.getOrigin2());
            origin2name = dataBean.getOrigin2_name();
            origin2 = dataBean.getOrigin2();

            mDataSt.add(adapterInfo);
        }
        if (!"".equals(dataBean.getOrigin3_name())) {
            ChioceAdapterContentInfo adapterInfo = new ChioceAdapterContentInfo();
            adapterInfo.setCont(dataBean.getOrigin3_name());
            adapterInfo.setId(dataBean.getOrigin3());
            origin3name = dataBean.getOrigin3_name();
            origin3 = dataBean.getOrigin3();
            mDataSt.add(adapterInfo);
        }

        // Three entries is the cap, so the add-start button is hidden here, the same way
        // onActivityResult hides it when the list fills up.
        if (mDataSt.size() == 3) {
            linear_cf00.setVisibility(View.GONE);
        }
        placeAdapter.notifyDataSetChanged();

        // The destinations follow the same slot-to-entry copy and three-entry cap as the origins
        // above.
        if (!"".equals(dataBean.getDestination1_name())) {
            ChioceAdapterContentInfo adapterInfo = new ChioceAdapterContentInfo();
            adapterInfo.setCont(dataBean.getDestination1_name());
            adapterInfo.setId(dataBean.getDestination1());
            destination1name = dataBean.getDestination1_name();
            destination1 = dataBean.getDestination1();
            mDataEd.add(adapterInfo);
        }
        if (!"".equals(dataBean.getDestination2_name())) {
            ChioceAdapterContentInfo adapterInfo = new ChioceAdapterContentInfo();
            adapterInfo.setCont(dataBean.getDestination2_name());
            adapterInfo.setId(dataBean.getDestination2());
            destination2name = dataBean.getDestination2_name();
            destination2 = dataBean.getDestination2();
            mDataEd.add(adapterInfo);
        }
        if (!"".equals(dataBean.getDestination3_name())) {
            ChioceAdapterContentInfo adapterInfo = new ChioceAdapterContentInfo();
            adapterInfo.setCont(dataBean.getDestination3_name());
            adapterInfo.setId(dataBean.getDestination3());
            destination3name = dataBean.getDestination3_name();
            destination3 = dataBean.getDestination3();
            mDataEd.add(adapterInfo);
        }
        if (mDataEd.size() == 3) {
            linear_md00.setVisibility(View.GONE);
        }
        // Copies the car and goods selections into the fields that sendDriverLine posts. The car
        // row is written as "length,type", the form that toChoiceCarModel splits on the comma to
        // preselect its picker.
        carModel = dataBean.getCar_type();
        goodsTypeStr = dataBean.getGoods_type();
        carLeng = dataBean.getCar_long();
        placeEdAdapter.notifyDataSetChanged();
        tv_choice_model.setText(dataBean.getCar_long() + "," + dataBean.getCar_type());
        tvChoiceGoodsType.setText(dataBean.getGoods_type());

    }


    /**
     * The picker's range runs from now to 30 days ahead. Each chosen date is formatted as
     * "yyyy-MM-dd HH:mm" into both lastTime and the label.
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 30);
        Date end = calendar.getTime();

        dateTimePicker = new DateTimePicker(new WeakReference<Context>(getActivity()), new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                LogUtil.e("11111", StringUtils.parseDate(date, "yyyy-MM-dd HH:mm") + "aaa");
                lastTime = StringUtils.parseDate(date, "yyyy-MM-dd HH:mm");
                tvLastTime.setText(StringUtils.parseDate(date, "yyyy-MM-dd HH:mm"));
            }
        }, new Date(), end, getTBuilder());
    }

    /**
     * Created lazily and cached in mTBuilder until onDestroy clears it. It is configured to pick
     * down to the minute and not to keep the previous selection.
     */
    private DateTimePicker.Builder getTBuilder() {
        if (mTBuilder == null) {
            mTBuilder = new DateTimePicker.Builder(new WeakReference<>(getActivity()))
                    .setTitle("请选择时间")
                    .setCancelTextColor(0xff999999)
                    .setOkTextColor(0xff59b29c)
                    .setTitleTextColor(0xff999999)
                    .setSelectedTextColor(0xff59b29c)
                    .setKeepLastSelected(false)
                    .setShowYMDHMLabel(true)
                    .setShowType(DateTimePicker.ShowType.MINUTE);
        }
        return mTBuilder;
    }

    /**
     * Opens a dialog with four boxes for the weight and volume ranges. The cast requires the host
     * activity to be an AppCompatActivity.
     */
    private void showWeightVolume() {
        CustomDialog.show((AppCompatActivity) getContext(), R.layout.buttom_weight_volume, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final EditText editTextWeightStart = v.findViewById(R.id.et_weight_start);
                final EditText editTextWeightEnd = v.findViewById(R.id.et_weight_end);
                final EditText editTextTijiStart = v.findViewById(R.id.et_tiji_start);
                final EditText editTextTijiEnd = v.findViewById(R.id.et_tiji_end);
                // Only values that MyNumUtils.getDoubleNum reads as above zero are prefilled.
                // While dataBean is set, the boxes show the stored route's values rather than the
                // fields; otherwise they show the values last saved here.
                if(dataBean!=null){
                    if(dataBean.getFweight()!=null&& MyNumUtils.getDoubleNum(dataBean.getFweight())>0){
                        editTextWeightStart.setText( dataBean.getFweight());
                    }
                    if(dataBean.getFweight1()!=null&& MyNumUtils.getDoubleNum(dataBean.getFweight1())>0){
                        editTextWeightEnd.setText( dataBean.getFweight1());
                    }
                    if(dataBean.getFvolume()!=null&& MyNumUtils.getDoubleNum(dataBean.getFvolume())>0){
                        editTextTijiStart.setText( dataBean.getFvolume());
                    }
                    if(dataBean.getFvolume1()!=null&& MyNumUtils.getDoubleNum(dataBean.getFvolume1())>0){
                        editTextTijiEnd.setText( dataBean.getFvolume1());
                    }
                }else{
                    if(weight!=null&& MyNumUtils.getDoubleNum(weight)>0){
                        editTextWeightStart.setText( weight);
                    }
                    if(weight1!=null&& MyNumUtils.getDoubleNum(weight1)>0){
                        editTextWeightEnd.setText( weight1);
                    }
                    if(volume!=null&& MyNumUtils.getDoubleNum(volume)>0){
                        editTextTijiStart.setText( volume);
                    }
                    if(volume1!=null&& MyNumUtils.getDoubleNum(volume1)>0){
                        editTextTijiEnd.setText( volume1);
                    }
                }

                // Back closes the dialog without touching the fields or the label.
                v.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box texts go straight into the fields that sendDriverLine later
                        // reads.
                        weight = editTextWeightStart.getText().toString();
                        weight1 = editTextWeightEnd.getText().toString();
                        volume = editTextTijiStart.getText().toString();
                        volume1 = editTextTijiEnd.getText().toString();

                        // At least one of the four boxes must be filled.
                        if ("".equals(weight1) && "".equals(weight) && "".equals(volume) && "".equals(volume1)) {
                            ToastUtils.showToast("重量和体积必填一项");

                            return;
                        } else if (!"".equals(weight) && !"".equals(weight1)) {
                            double dweight = Double.parseDouble(weight);
                            double dweight1 = Double.parseDouble(weight1);
                            if (dweight == 0 || dweight1 == 0) {
                                ToastUtils.showToast("重量应大于0");
                                return;
                            }
                            if (dweight > dweight1) {
                                ToastUtils.showToast("重量范围取值请从小到大");
                                return;
                            } else if (dweight == dweight1) {
                                ToastUtils.showToast("最小和最大重量相同，只需录入最小值");
                                return;
                            }
                        }
                        // The volume bounds get the same checks as the weight bounds above.
                        if (!"".equals(volume) && !"".equals(volume1)) {
                            double dv_veight = Double.parseDouble(volume);
                            double dv_veight1 = Double.parseDouble(volume1);

                            if (dv_veight == 0 || dv_veight1 == 0) {
                                ToastUtils.showToast("体积应大于0");
                                return;
                            }
                            if (dv_veight > dv_veight1) {
                                ToastUtils.showToast("体积范围取值请从小到大");
                                return;
                            } else if (dv_veight == dv_veight1) {
                                ToastUtils.showToast("最小和最大体积相同，只需录入最小值");
                                return;
                            }
                        }
                        // When some weight and some volume are both given, the largest given bound
                        // of each is compared. For example, weight 5–10 with volume 80 gives
                        // max_weight 10 and max_volume 80, which passes because 80 ≤ 150; a volume
                        // of 200 is rejected.
                        if (!("".equals(weight) && "".equals(weight1)) && !("".equals(volume) && "".equals(volume1))) {
                            double max_weight = "".equals(weight1) ? MyNumUtils.getDoubleNum(weight): MyNumUtils.getDoubleNum(weight1);
                            double max_volume = "".equals(volume1) ? MyNumUtils.getDoubleNum(volume) : MyNumUtils.getDoubleNum(volume1);
                            if (max_volume> max_weight*15){
                                ToastUtils.showToast("体积数值不能超过重量的15倍");
                                return;
                            }
                        }

                        // Only an entry that passes every check updates the label and closes the
                        // dialog.
                        tvWeightVolume.setText(LabelUtil.getWeightVolume(weight, weight1, volume, volume1));
                        dialog.doDismiss();
                        SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                    }
                });
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            // Both place buttons open CitySelectActivity. The request code tells onActivityResult
            // whether the pick goes to the start list (10012) or the end list (10013).
            case R.id.linear_cf00:
                Intent in = new Intent(getContext(), CitySelectActivity.class);
                in.putExtra("forAddLine", true);
                startActivityForResult(in, 10012);
                break;
            case R.id.linear_md00:
                Intent in2 = new Intent(getContext(), CitySelectActivity.class);
                in2.putExtra("forAddLine", true);
                startActivityForResult(in2, 10013);
                break;
            case R.id.rlt_car_model:
                toChoiceCarModel();
                break;
            case R.id.rlt_goods_type:
                toChoiceGoodsType();
                break;
            case R.id.tv_submit:
                // Blocks submission only when both car length and car model are empty; either one
                // is enough. sendDriverLine then runs the remaining checks.
                if (!CommonUtil.isNotEmpty(carLeng) && !CommonUtil.isNotEmpty(carModel)) {
                    ToastUtils.showToast(getContext(), "请选择车长和车型");
                    return;
                }
                sendDriverLine();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick is accepted only with result code 10011, and its values are read from the
        // areaName and areaCode extras.
        if (requestCode == 10012 && resultCode == 10011) {
            String areaName = data.getStringExtra("areaName");
            String areaCode = data.getStringExtra("areaCode");
            // Duplicates are detected by display name, not by code. A duplicate shows a toast and
            // leaves the list unchanged.
            boolean chong = false;
            for (int i = 0; i < mDataSt.size(); i++) {
                if (mDataSt.get(i).getCont().equals(areaName)) {
                    chong = true;
                }
            }
            if (chong) {
                ToastUtils.showToast("您已经选择过该地区了");
            } else {
                ChioceAdapterContentInfo adapterInfo = new ChioceAdapterContentInfo();
                adapterInfo.setCont(areaName);
                adapterInfo.setId(areaCode);
                mDataSt.add(adapterInfo);
                placeAdapter.notifyDataSetChanged();
                // Once the list reaches three entries the add button is hidden, which is what
                // keeps the list at three or fewer.
                if (mDataSt.size() >= 3) {
                    linear_cf00.setVisibility(View.GONE);
                }
            }
        }
        // The destination list follows the same flow as the start list.
        if (requestCode == 10013 && resultCode == 10011) {
            String areaName = data.getStringExtra("areaName");
            String areaCode = data.getStringExtra("areaCode");
            boolean chong = false;
            for (int i = 0; i < mDataEd.size(); i++) {
                if (mDataEd.get(i).getCont().equals(areaName)) {
                    chong = true;
                }
            }
            if (chong) {
                ToastUtils.showToast("您已经选择过该地区了");
            } else {
                ChioceAdapterContentInfo adapterInfo2 = new ChioceAdapterContentInfo();
                adapterInfo2.setCont(areaName);
                adapterInfo2.setId(areaCode);
                mDataEd.add(adapterInfo2);
                placeEdAdapter.notifyDataSetChanged();
                if (mDataEd.size() >= 3) {
                    linear_md00.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Horizontal list of destinations backed by mDataEd. Tapping an item removes it and shows the
     * add button again, since the list now has room.
     */
    private void initEndPlace() {
        mDataEd = new ArrayList<>();
        recy_ed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        placeEdAdapter = new RecyPlaceAdapter(R.layout.adpter_city_place, getContext(), mDataEd);
        recy_ed.setAdapter(placeEdAdapter);
        recy_ed.setHasFixedSize(true);
        recy_ed.setNestedScrollingEnabled(false);

        placeEdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDataEd.remove(position);
                placeEdAdapter.notifyDataSetChanged();
                linear_md00.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Horizontal list of start places backed by mDataSt, with the same tap-to-remove behaviour as
     * the destination list.
     */
    private void initStartPlace() {
        mDataSt = new ArrayList<>();
        recy_st.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        placeAdapter = new RecyPlaceAdapter(R.layout.adpter_city_place, getContext(), mDataSt);
        recy_st.setAdapter(placeAdapter);
        recy_st.setHasFixedSize(true);
        recy_st.setNestedScrollingEnabled(false);

        placeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDataSt.remove(position);
                placeAdapter.notifyDataSetChanged();
                linear_cf00.setVisibility(View.VISIBLE);
            }
        });
    }


    //司机发布路线
    private String origin1 = "", origin2 = "", origin3 = "";
    private String origin1name = "", origin2name = "", origin3name = "";
    private String destination1 = "", destination2 = "", destination3 = "";
    private String destination1name = "", destination2name = "", destination3name = "";
    /**
     * Car length and model as "/"-joined labels from setChoiceTerm or from the edited route; they
     * are posted as car_long and car_type.
     */
    private String carLeng = "";
    private String carModel = "";
    /**
     * Goods types joined with "/", posted as goods_type.
     */
    private String goodsTypeStr = "";

    /**
     * Validates and posts the route. ADDROUTE is the default endpoint and is replaced below
     * according to ftype and dataBean.
     */
    private void sendDriverLine() {
        String METHOD_NAME = NetConfig.ADDROUTE;
        int i = 0;
        String origin1 = "", origin2 = "", origin3 = "";
        String origin1name = "", origin2name = "", origin3name = "";
        String destination1 = "", destination2 = "", destination3 = "";
        String destination1name = "", destination2name = "", destination3name = "";

        // Both lists need at least one place, and the start list is checked first.
        if (mDataSt.size() == 0) {
            ToastUtils.showToast(getContext(), "出发地不能为空");
            return;
        } else if (mDataEd.size() == 0) {
            ToastUtils.showToast(getContext(), "目的地不能为空");
            return;
        }
        // List positions map to numbered slots. For example, two starts [A, B] give origin1 = A,
        // origin2 = B, and origin3 stays an empty string.
        for (i = 0; i < mDataSt.size(); i++) {
            if (i == 0) {
                origin1 = mDataSt.get(0).getId();
                origin1name = mDataSt.get(0).getCont();
            } else if (i == 1) {
                origin2 = mDataSt.get(i).getId();
                origin2name = mDataSt.get(i).getCont();
            } else if (i == 2) {
                origin3 = mDataSt.get(i).getId();
                origin3name = mDataSt.get(i).getCont();
            }
        }
        for (i = 0; i < mDataEd.size(); i++) {
            if (i == 0) {
                destination1 = mDataEd.get(0).getId();
                destination1name = mDataEd.get(0).getCont();
            } else if (i == 1) {
                destination2 = mDataEd.get(i).getId();
                destination2name = mDataEd.get(i).getCont();
            } else if (i == 2) {
                destination3 = mDataEd.get(i).getId();
                destination3name = mDataEd.get(i).getCont();
            }
        }

        // Both the token and the driver id come from the stored login info, read through
        // UserLoginBiz.
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        Map<String, Object> params2 = new HashMap<>();
        params2.put("car_type", carModel);
        params2.put("car_long", carLeng);
        params2.put("goods_type", goodsTypeStr);
        params2.put("driver_id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params2.put("origin1", origin1);
        params2.put("origin2", origin2);
        params2.put("origin3", origin3);
        params2.put("origin1_name", origin1name);
        params2.put("origin2_name", origin2name);
        params2.put("origin3_name", origin3name);
        params2.put("destination1", destination1);
        params2.put("destination2", destination2);
        params2.put("destination3", destination3);
        params2.put("destination1_name", destination1name);
        params2.put("destination2_name", destination2name);
        params2.put("destination3_name", destination3name);
        params2.put("ftype", ftype);

        // Each bound is sent only when StringUtils.isEmpty reports it has text, so a box left
        // blank adds no key at all.
        if (!StringUtils.isEmpty(volume)) {
            params2.put("fvolume", volume);
        }
        if (!StringUtils.isEmpty(weight)) {
            params2.put("fweight", weight);
        }
        if (!StringUtils.isEmpty(volume1)) {
            params2.put("fvolume1", volume1);
        }
        if (!StringUtils.isEmpty(weight1)) {
            params2.put("fweight1", weight1);
        }


        // This outer map holds the route map, converted with fastjson, under a key that depends on
        // the case, just like the endpoint does.
        RequestParamsFM params = new RequestParamsFM();

        // Regular routes: a new one uses ADDROUTE, and an edit adds the id and uses
        // JOURNEY_UPDATE. Both are wrapped as driverJourney, and no latest time is sent.
        if ("0".equals(ftype)) {
            if (dataBean != null) {
                params2.put("id", dataBean.getId());
                METHOD_NAME = NetConfig.JOURNEY_UPDATE;
            }
            params.put("driverJourney", JSON.toJSON(params2));
        } else {
            // Return routes need a latest time; without one the request is abandoned here before
            // anything is sent.
            if (StringUtils.isEmpty(lastTime)) {
                ToastUtils.showToast("最晚时间不能为空");
                return;
            }
            params2.put("last_time", lastTime);
            METHOD_NAME = NetConfig.JOURNEY_ADD;
            // Editing a return route adds the id and uses JOURNEY_BACK_UPDATE under
            // driverJourneyBack. The exception is ftype "3", which posts to JOURNEY_ADD under
            // driverBackJourney while still carrying the old id. A new return route uses
            // JOURNEY_ADD with driverBackJourney.
            if (dataBean != null) {
                params2.put("id", dataBean.getId());
                METHOD_NAME = NetConfig.JOURNEY_BACK_UPDATE;

                if ("3".equals(ftype)) {
                    METHOD_NAME = NetConfig.JOURNEY_ADD;
                    params.put("driverBackJourney", JSON.toJSON(params2));
                } else {
                    params.put("driverJourneyBack", JSON.toJSON(params2));
                }
            } else {
                params.put("driverBackJourney", JSON.toJSON(params2));
            }
        }
        // The analytics event is logged before the post, whatever the outcome, and its userid is
        // sent empty.
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", "");
        MobclickAgent.onEventObject(getActivity(), "AddLines", maps);

        HttpOkhUtils.getInstance().doPostWithHeader(METHOD_NAME, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                ProgressDialogUtil.hideDialog();
                // HTTP 200 alone does not mean success: the body must also parse to a CommenInfo
                // whose isOk is true. Only then does the host activity get Result_FOR_SELECT_LINES
                // and finish; otherwise the server's message is shown and the form stays open.
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                } else {
                    CommenInfo commenInfo = new Gson().fromJson(data, CommenInfo.class);
                    if (commenInfo.isOk()) {
                        getActivity().setResult(Result_FOR_SELECT_LINES);
                        getActivity().finish();
                    } else
                        ToastUtils.showToast(commenInfo.getMessage());

                }

            }
        });

    }


    //跳转选择车型
    private void toChoiceCarModel() {
        ChoiceCarLengthTypeFragment fragment = new ChoiceCarLengthTypeFragment();
        // The car row's text, in "length,model" form, is split on the comma to preselect the
        // picker. An empty row passes no preselection.
        if (tv_choice_model.getText() != null && !StringUtils.isEmpty(tv_choice_model.getText().toString())) {
            String[] resultStr = tv_choice_model.getText().toString().split(",");
            fragment.setAdvanceResult(resultStr);
        }
        fragment.setTopFragment(this);
        FragmentManager fm;
        fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The picker is added over R.id.frame in the host layout and put on the back stack. Back
        // removes it and returns to this form, which stays underneath.
        transaction.add(R.id.frame, fragment, "choiceCarLengthTypeFragment");
        transaction.addToBackStack("choiceCarLengthTypeFragment");
        transaction.commit();
    }

    //跳转货物类型
    private void toChoiceGoodsType() {
        ChoiceGoodsTypeFragment fragment = new ChoiceGoodsTypeFragment();
        fragment.setTopFragment(this);

        // Goods types follow the same pattern, but setChoiceGoodsType joins the label with "/"
        // rather than commas.
        if (tvChoiceGoodsType.getText() != null && !StringUtils.isEmpty(tvChoiceGoodsType.getText().toString())) {
            String[] resultStr = tvChoiceGoodsType.getText().toString().split(",");
            fragment.setAdvanceResult(resultStr);
        }
        FragmentManager fm;
        fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.frame, fragment, "choiceGoodsTypeFragment");
        transaction.addToBackStack("choiceGoodsTypeFragment");
        transaction.commit();
    }

    /**
     * Rebuilds both car fields from the checked items only, joined by "/", and shows them as
     * "length,model". For example, checked lengths 4.2 and 6.8 with one checked model X give
     * carLeng "4.2/6.8" and the text "4.2/6.8,X". A null list leaves its part empty.
     */
    public void setChoiceTerm(List<ChioceAdapterContentInfo> truckLength, List<ChioceAdapterContentInfo> truckModel) {
        carLeng = "";
        carModel = "";
        if (truckLength != null) {
            for (int i = 0; i < truckLength.size(); i++) {
                ChioceAdapterContentInfo chioceAdapterContentInfo = truckLength.get(i);
                boolean ischecked = chioceAdapterContentInfo.isChioce();
                if (ischecked) {
                    if ("".equals(carLeng)) {
                        carLeng += chioceAdapterContentInfo.getCont();
                    } else {
                        carLeng += "/" + chioceAdapterContentInfo.getCont();
                    }
                }
            }
        }
        if (truckModel != null) {
            for (int i = 0; i < truckModel.size(); i++) {
                ChioceAdapterContentInfo chioceAdapterContentInfo = truckModel.get(i);
                boolean ischecked = chioceAdapterContentInfo.isChioce();
                if (ischecked) {
                    if ("".equals(carModel)) {
                        carModel += truckModel.get(i).getCont();
                    } else {
                        carModel += "/" + truckModel.get(i).getCont();
                    }
                }
            }
        }
        tv_choice_model.setText(carLeng + "," + carModel);
    }

    /**
     * Joins the checked goods types the same way. If nothing is checked or the list is null,
     * goodsTypeStr and the label are cleared.
     */
    public void setChoiceGoodsType(List<ChioceAdapterContentInfo> goodsTypeContents) {
        goodsTypeStr = "";
        if (goodsTypeContents != null) {
            for (int i = 0; i < goodsTypeContents.size(); i++) {
                ChioceAdapterContentInfo chioceAdapterContentInfo = goodsTypeContents.get(i);
                boolean ischecked = chioceAdapterContentInfo.isChioce();
                if (ischecked) {
                    if ("".equals(goodsTypeStr)) {
                        goodsTypeStr += goodsTypeContents.get(i).getCont();
                    } else {
                        goodsTypeStr += "/" + goodsTypeContents.get(i).getCont();
                    }
                }
            }
        }
        tvChoiceGoodsType.setText(goodsTypeStr);
    }

    /**
     * Must be called before the view is created, since initData and editLoadView read ftype only
     * once.
     */
    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    /**
     * Set this before the view is created to open the form in edit mode; leave it null to add a
     * new route.
     */
    public void setDataBean(TaskLineInfo.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
