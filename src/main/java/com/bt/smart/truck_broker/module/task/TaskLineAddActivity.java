/*
 * Builds and submits the screen for adding or editing a truck route, either a regular route or a
 * return route, chosen by the "addType" intent extra. The user picks up to three origin and three
 * destination areas, the car length and type, the cargo type, and, for return routes, a weight and
 * volume range and a latest departure time. Each picker hands its result back through
 * onActivityResult or a callback, which stores slash-joined id strings and min/max strings in
 * fields. The submit button turns those fields into id lists and calls one of four TaskPresenter
 * requests. A non-null "dataOftenLineBean" extra turns the screen into edit mode: editLoadView
 * pre-fills every field, and the TaskView success callbacks finish the screen.
 */
package com.bt.smart.truck_broker.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.module.findgood.AddressSelectActivity;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.task.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;
import com.bt.smart.truck_broker.module.task.presenter.TaskPresenter;
import com.bt.smart.truck_broker.module.task.view.TaskView;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.CustomDatePicker;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.datepicker.DateTimePicker;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 任务管理添加路线
 **/
public class TaskLineAddActivity extends BaseActivitys<TaskPresenter> implements TaskView {
    /**
     * Each ll_ row is the tap target that opens a picker, and the tv_ view next to it shows the
     * current choice.
     */
    @BindView(R.id.ll_task_line_add_send_select)
    LinearLayout llTaskLineAddSendSelect;
    @BindView(R.id.recycler_task_line_add_send_select)
    RecyclerView recyclerTaskLineAddSendSelect;
    @BindView(R.id.ll_task_line_add_receiver_select)
    LinearLayout llTaskLineAddReceiverSelect;
    @BindView(R.id.recycler_task_line_add_receiver_select)
    RecyclerView recyclerTaskLineAddReceiverSelect;
    @BindView(R.id.ll_task_line_add_car_model)
    LinearLayout llTaskLineAddCarModel;
    @BindView(R.id.tv_task_line_add_choice_model)
    TextView tvTaskLineAddChoiceModel;
    /**
     * The label set on this button in editLoadView is read back in getUpdateTaskReturnLineSuc to
     * pick the success message.
     */
    @BindView(R.id.tv_task_line_add_submit)
    TextView tv_task_line_add_submit;
    @BindView(R.id.ll_task_line_add_goods_type)
    LinearLayout llTaskLineAddGoodsType;
    @BindView(R.id.tv_task_line_add_goods_type)
    TextView tvTaskLineAddGoodsType;
    @BindView(R.id.ll_task_line_add_volume_weight)
    LinearLayout llTaskLineAddVolumeWeight;
    @BindView(R.id.tv_task_line_add_volume_weight)
    TextView tvTaskLineAddVolumeWeight;
    @BindView(R.id.tv_task_line_add_last_time)
    TextView tvTaskLineAddLastTime;
    @BindView(R.id.ll_task_line_add_last_time)
    LinearLayout llTaskLineAddLastTime;
    String now;
    /**
     * Chosen origin areas in pick order. The add row hides once three are held, and on submit
     * positions 0, 1 and 2 become the three origin ids.
     */
    private List<ChioceAdapterContentInfo> mDataSt;
    /**
     * Chosen destination areas, kept under the same three-entry rule as mDataSt.
     */
    private List<ChioceAdapterContentInfo> mDataEd;
    private RecyPlaceAdapter placeAdapter, placeEdAdapter;
    private CustomDatePicker customDatePicker;
    /**
     * Built once by getTBuilder and reused, so the picker styling is set up only the first time.
     */
    private DateTimePicker.Builder mTBuilder;
    private DateTimePicker dateTimePicker;
    //系统数据获取封装类
    private UserLoginBiz mUserLoginBiz;
    /**
     * weight and weight1 hold the minimum and maximum weight and volume and volume1 the minimum
     * and maximum volume, all as raw text. An empty string means not given, and they are sent to
     * the presenter as they are.
     */
    private String weight = "";
    private String weight1 = "";
    private String volume = "";
    private String volume1 = "";
    /**
     * Latest departure time, formatted as yyyy-MM-dd HH:mm:ss by the date picker or copied from
     * the edited route. Return-route submits refuse it while it is empty.
     */
    private String lastTime = "";

    //    0是添加常跑路线 1添加回程路线 0添加 3重新发布
    private String addType = "";
    /**
     * Null means a new route is being added. Otherwise it is the route being edited or
     * republished, and its id goes to the update requests.
     */
    TaskOftenLineListBean dataOftenLineBean;
    /**
     * These three fields hold ids joined with "/", for example "a/b", filled by the car-type and
     * cargo-type pickers or by editLoadView. The submit handler splits them back into lists.
     */
    String carLengCode = "";
    String carModelCode = "";
    String cargoTypeeCode = "";
    private String carLeng = "";
    private String carModel = "";
    private String goodsTypeStr = "";

    @Override
    protected int getResViewId() {
        return R.layout.act_task_line_add;
    }

    @Override
    protected TaskPresenter getPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The @Subscribe method at the end of the class is what lets this registration succeed.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // Only the exact value "0" selects a regular route. Any other value, null included, takes
        // the return-route branch below.
        addType = getIntent().getStringExtra("addType");
        dataOftenLineBean = getIntent().getParcelableExtra("dataOftenLineBean");
        // A regular route has no weight/volume or departure-time rows, so those values stay empty
        // for it.
        if ("0".equals(addType)) {
            setTitle("添加常跑路线");
            llTaskLineAddCarModel.setVisibility(View.VISIBLE);
            llTaskLineAddVolumeWeight.setVisibility(View.GONE);
            llTaskLineAddGoodsType.setVisibility(View.VISIBLE);
            llTaskLineAddLastTime.setVisibility(View.GONE);
        } else {
            setTitle("添加回程路线");
            llTaskLineAddCarModel.setVisibility(View.VISIBLE);
            llTaskLineAddGoodsType.setVisibility(View.VISIBLE);
            llTaskLineAddVolumeWeight.setVisibility(View.VISIBLE);
            llTaskLineAddLastTime.setVisibility(View.VISIBLE);
            tvTaskLineAddChoiceModel.setHint("车长车型");
        }

        //添加寄货网点
        llTaskLineAddSendSelect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(TaskLineAddActivity.this, AddressSelectActivity.class);
                // Both area pickers get the same "only" extra. The request code (9001 here, 9002
                // below) is what tells onActivityResult whether the pick is an origin or a
                // destination.
                intent.putExtra("address_select_request", "only");
                startActivityForResult(intent, 9001);
            }
        });
        //添加目的地
        llTaskLineAddReceiverSelect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(TaskLineAddActivity.this, AddressSelectActivity.class);
                intent.putExtra("address_select_request", "only");
                startActivityForResult(intent, 9002);
            }
        });
        //选择车长车型
        llTaskLineAddCarModel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                toChoiceCarModel();
            }
        });
        //选择货物类型
        llTaskLineAddGoodsType.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                toChoiceGoodsType();
            }
        });
//选择载重和体积
        llTaskLineAddVolumeWeight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initWeight();
            }
        });
        //发布或者编辑路线
        tv_task_line_add_submit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Car length is the only field checked here for both route types. Areas and cargo
                // type may be empty, in which case empty ids or an empty list are sent.
                if (StringUtils.isEmpty(carLengCode)) {
                    showToast("请选择车长车型");
                    return;
                }
//📝始发站
                String stCityId = "";
                String stCountyId = "";
                String stStreetsId = "";
                // Maps list position to level: entry 0 becomes the city id, entry 1 the county id
                // and entry 2 the street id. With a single pick, only stCityId is filled and the
                // other two stay "".
                for (int i = 0; i < mDataSt.size(); i++) {
                    if (i == 0) {
                        stCityId = mDataSt.get(i).getId();
                    }
                    if (i == 1) {
                        stCountyId = mDataSt.get(i).getId();
                    }
                    if (i == 2) {
                        stStreetsId = mDataSt.get(i).getId();
                    }
                }

//📝目的站
                String edCityId = "";
                String edCountyId = "";
                String edStreetId = "";
                for (int i = 0; i < mDataEd.size(); i++) {
                    if (i == 0) {
                        edCityId = mDataEd.get(i).getId();
                    }
                    if (i == 1) {
                        edCountyId = mDataEd.get(i).getId();
                    }
                    if (i == 2) {
                        edStreetId = mDataEd.get(i).getId();
                    }
                }

//车长
                ArrayList<String> carLengthCode = new ArrayList<>();
                // "12/34" becomes ["12", "34"]. carLengCode cannot be empty here because of the
                // check above.
                carLengthCode.addAll(Arrays.asList(carLengCode.split("/")));
//车型
                String[] ss = carModelCode.split("/");
                // With no such guard, an empty carModelCode splits to a one-element list holding
                // "", while the cargo list below stays empty when no cargo type is chosen.
                ArrayList<String> cars = new ArrayList<>(Arrays.asList(ss));

//货物类型
                ArrayList<String> cargoTypeCode = new ArrayList<>();
                if (!StringUtils.isEmpty(cargoTypeeCode)) {
                    cargoTypeCode.addAll(Arrays.asList(cargoTypeeCode.split("/")));
                }
                // Two choices decide which request runs: route type first, then whether a route is
                // being edited. A missing route id is sent as "".
                if ("0".equals(addType)) {
                    //添加常跑路线
                    if (dataOftenLineBean == null) {
                        initAddTaskOftenLineInterFace(stCityId, stCountyId, stStreetsId, edCityId, edCountyId, edStreetId, carLengthCode, cars, cargoTypeCode);
                    } else {
                        //修改常跑路线
                        initUpdateTaskOftenLineInterFace(StringUtils.isEmpty(dataOftenLineBean.getId()) ? "" : dataOftenLineBean.getId(), stCityId, stCountyId, stStreetsId, edCityId, edCountyId, edStreetId, carLengthCode, cars, cargoTypeCode);
                    }
                } else {
                    //添加回程路线
                    if (StringUtils.isEmpty(lastTime)) {
                        // The return-route branch, republish included, cannot submit without a
                        // departure time. In republish mode editLoadView leaves lastTime empty, so
                        // the user has to pick a new one.
                        showToast("最晚发车时间不能为空");
                        return;
                    }

                    if (dataOftenLineBean == null) {
                        initAddTaskReturnLineInterFace(stCityId, stCountyId, stStreetsId, edCityId, edCountyId, edStreetId, carLengthCode, cars, cargoTypeCode, lastTime, weight, weight1, volume, volume1);
                    } else {
                        //修改回程路线
                        initUpdateTaskReturnLineInterFace(StringUtils.isEmpty(dataOftenLineBean.getId()) ? "" : dataOftenLineBean.getId(), stCityId, stCountyId, stStreetsId, edCityId, edCountyId, edStreetId, carLengthCode, cars, cargoTypeCode, lastTime, weight, weight1, volume, volume1);
                    }
                }
            }
        });
        // Both lists and adapters must exist before editLoadView, called below, adds the saved
        // areas and notifies the adapters.
        initStartPlace(); //初始化始发地
        initEndPlace(); //初始化目的地
        //选择发车时间
        llTaskLineAddLastTime.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The picker is built by initDatePicker a few lines below, which runs during
                // initView and so before any tap can arrive.
                dateTimePicker.show(new Date());
            }
        });
        initDatePicker();
        editLoadView();
    }

    //    线路修改或者重发布要回显用到的
    private void editLoadView() {
        // Nothing to pre-fill when adding, so the layout set in initView stays as it is.
        if (dataOftenLineBean == null) {
            return;
        }
        if ("0".equals(addType)) {
            setTitle("修改常跑路线");
        } else {
            setTitle("修改回程路线");
            llTaskLineAddVolumeWeight.setVisibility(View.VISIBLE);
            llTaskLineAddLastTime.setVisibility(View.VISIBLE);
        }
        // This text covers both edit types. The republish branch below replaces it, and
        // getUpdateTaskReturnLineSuc later compares against the replaced text.
        tv_task_line_add_submit.setText("确认修改");
        // Republish leaves lastTime and its label unset, so a fresh departure time must be chosen.
        // Every other edit keeps the saved time.
        if ("3".equals(addType)) {
//            重新发布
            tv_task_line_add_submit.setText("重新发布");
            setTitle("重新发布回程路线");
        } else {
            lastTime = dataOftenLineBean.getLastTime();
            tvTaskLineAddLastTime.setText(dataOftenLineBean.getLastTime());
        }

//        📝始发站回显
        if (!StringUtils.isEmpty(dataOftenLineBean.getOrigin1Name())) {
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(dataOftenLineBean.getOrigin1Name());
            contentInfo.setId(dataOftenLineBean.getOrigin1());
            mDataSt.add(contentInfo);
        }
        if (!"".equals(dataOftenLineBean.getOrigin2Name())) {
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(dataOftenLineBean.getOrigin2Name());
            contentInfo.setId(dataOftenLineBean.getOrigin2());
            mDataSt.add(contentInfo);
        }
        if (!"".equals(dataOftenLineBean.getOrigin3Name())) {
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(dataOftenLineBean.getOrigin3Name());
            contentInfo.setId(dataOftenLineBean.getOrigin3());
            mDataSt.add(contentInfo);
        }
        // With all three slots filled, the add row hides, just as when a third area is picked in
        // onActivityResult.
        if (mDataSt.size() == 3) {
            llTaskLineAddSendSelect.setVisibility(View.GONE);
        }
        placeAdapter.notifyDataSetChanged();

//        📝目的站回显
        if (!"".equals(dataOftenLineBean.getDestination1Name())) {
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(dataOftenLineBean.getDestination1Name());
            contentInfo.setId(dataOftenLineBean.getDestination1());
            mDataEd.add(contentInfo);
        }
        if (!"".equals(dataOftenLineBean.getDestination2Name())) {
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(dataOftenLineBean.getDestination2Name());
            contentInfo.setId(dataOftenLineBean.getDestination2());
            mDataEd.add(contentInfo);
        }
        if (!"".equals(dataOftenLineBean.getDestination3Name())) {
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(dataOftenLineBean.getDestination3Name());
            contentInfo.setId(dataOftenLineBean.getDestination3());
            mDataEd.add(contentInfo);
        }
        if (mDataEd.size() == 3) {
            llTaskLineAddReceiverSelect.setVisibility(View.GONE);
        }
        placeEdAdapter.notifyDataSetChanged();

        // Cleared first so the joins below start empty. Otherwise a stale code from earlier would
        // end up at the front.
        cargoTypeeCode = "";
//        货物类型
        if (dataOftenLineBean.getCargoTypes() != null) {

            // Cargo types with ids "a" and "b" give "a/b". The first id is added without a leading
            // slash because the string is still empty at that point.
            for (int i = 0; i < dataOftenLineBean.getCargoTypes().size(); i++) {
                if (StringUtils.isEmpty(cargoTypeeCode)) {
                    cargoTypeeCode = cargoTypeeCode + dataOftenLineBean.getCargoTypes().get(i).getId();
                } else {
                    cargoTypeeCode = cargoTypeeCode + "/" + dataOftenLineBean.getCargoTypes().get(i).getId();
                }
            }
        }
        tvTaskLineAddGoodsType.setText(dataOftenLineBean.getCargoTypeValue());
//        车型
        carModel = "";
        carModelCode = "";
        if (dataOftenLineBean.getCarTypes() != null) {

            for (int i = 0; i < dataOftenLineBean.getCarTypes().size(); i++) {
                if (StringUtils.isEmpty(carModel)) {
                    carModel = carModel + dataOftenLineBean.getCarTypes().get(i).getName();
                    carModelCode = carModelCode + dataOftenLineBean.getCarTypes().get(i).getId();
                } else {
                    carModel = carModel + "/" + dataOftenLineBean.getCarTypes().get(i).getName();
                    carModelCode = carModelCode + "/" + dataOftenLineBean.getCarTypes().get(i).getId();
                }
            }
        }
//      车长
        carLengCode = "";
        // Rebuilding carLengCode here lets an unchanged edit pass the car-length check on submit
        // without reopening the picker.
        if (dataOftenLineBean.getCarLongs() != null) {
            for (int i = 0; i < dataOftenLineBean.getCarLongs().size(); i++) {
                if (StringUtils.isEmpty(carLengCode)) {
                    carLengCode = carLengCode + dataOftenLineBean.getCarLongs().get(i).getId();
                } else {
                    carLengCode = carLengCode + "/" + dataOftenLineBean.getCarLongs().get(i).getId();
                }
            }
        }
        // The label shows the stored display values joined by a comma, not the names built above.
        tvTaskLineAddChoiceModel.setText(dataOftenLineBean.getCarLongValue() + "," + dataOftenLineBean.getCarTypeValue());
//重量体积回显
        weight = dataOftenLineBean.getWeightMin();
        weight1 = dataOftenLineBean.getWeightMax();
        volume = dataOftenLineBean.getVolumeMin();
        volume1 = dataOftenLineBean.getVolumeMax();
        // With all four values empty, the row shows the placeholder "optional load weight and
        // volume" text instead of a formatted range.
        if (StringUtils.isEmpty(weight) && StringUtils.isEmpty(weight1) && StringUtils.isEmpty(volume) && StringUtils.isEmpty(volume1)) {
            tvTaskLineAddVolumeWeight.setText("可装载重量体积(选填)");
        } else {
            tvTaskLineAddVolumeWeight.setText(LabelUtil.getWeightVolume(dataOftenLineBean.getWeightMin(), dataOftenLineBean.getWeightMax(), dataOftenLineBean.getVolumeMin(), dataOftenLineBean.getVolumeMax()));
        }
    }

    /**
     * 添加回程路线
     *
     * @param stCityId
     * @param stCountyId
     * @param stStreetsId
     * @param edCityId
     * @param edCountyId
     * @param edStreetId
     * @param carLengthCode
     * @param cars
     * @param cargoTypeCode
     * @param lastTime
     * @param weight
     * @param weight1
     * @param volume
     * @param volume1
     */
    private void initAddTaskReturnLineInterFace(String stCityId, String stCountyId, String stStreetsId, String edCityId, String edCountyId, String edStreetId, ArrayList<String> carLengthCode, ArrayList<String> cars, ArrayList<String> cargoTypeCode, String lastTime, String weight, String weight1, String volume, String volume1) {
        // The user id comes from the stored login info. The reply arrives in
        // getAddTaskReturnLineSuc or getAddTaskReturnLineFail.
        mPresenter.getAddTaskReturnLineDate(mUserLoginBiz.readUserInfo().getUserId(), stCityId, stCountyId, stStreetsId, edCityId, edCountyId, edStreetId, carLengthCode, cars, cargoTypeCode, lastTime, weight, weight1, volume, volume1);

    }

    /**
     * 修改回程路线
     *
     * @param stCityId
     * @param stCountyId
     * @param stStreetsId
     * @param edCityId
     * @param edCountyId
     * @param edStreetId
     * @param carLengthCode
     * @param cars
     * @param cargoTypeCode
     * @param lastTime
     * @param weight
     * @param weight1
     * @param volume
     * @param volume1
     */
    private void initUpdateTaskReturnLineInterFace(String id, String stCityId, String stCountyId, String stStreetsId, String edCityId, String edCountyId, String edStreetId, ArrayList<String> carLengthCode, ArrayList<String> cars, ArrayList<String> cargoTypeCode, String lastTime, String weight, String weight1, String volume, String volume1) {
        // The reply arrives in getUpdateTaskReturnLineSuc or getUpdateTaskReturnLineFail, which
        // handle both edit and republish.
        mPresenter.getUpdateTaskReturnLineDate(id, mUserLoginBiz.readUserInfo().getUserId(), stCityId, stCountyId, stStreetsId, edCityId, edCountyId, edStreetId, carLengthCode, cars, cargoTypeCode, lastTime, weight, weight1, volume, volume1);
    }


    /**
     * 添加常跑路线
     *
     * @param stCityId      📝始发市
     * @param stCountyId    始发县
     * @param stTownsId     始发镇
     * @param edCityId      目的市
     * @param edCountyId    目的县
     * @param edTownsId     目的镇
     * @param carLengthCode 车长代码
     * @param cars          车型代码
     * @param cargoTypeCode 货物代码
     */
    private void initAddTaskOftenLineInterFace(String stCityId, String stCountyId, String stTownsId, String edCityId, String edCountyId, String edTownsId, ArrayList carLengthCode, ArrayList cars, ArrayList cargoTypeCode) {
        // The reply arrives in getAddTaskOftenLineSuc or getAddTaskOftenLineFail.
        mPresenter.getAddTaskOftenLineDate(mUserLoginBiz.readUserInfo().getUserId(), stCityId, stCountyId, stTownsId, edCityId, edCountyId, edTownsId, carLengthCode, cars, cargoTypeCode);
    }

    /**
     * 修改常跑路线
     *
     * @param id            常跑id
     * @param stCityId      始发市
     * @param stCountyId    始发县
     * @param stTownsId     始发镇
     * @param edCityId      目的市
     * @param edCountyId    目的县
     * @param edTownsId     目的镇
     * @param carLengthCode 车长代码
     * @param cars          车型代码
     * @param cargoTypeCode 货物代码
     */
    private void initUpdateTaskOftenLineInterFace(String id, String stCityId, String stCountyId, String stTownsId, String edCityId, String edCountyId, String edTownsId, ArrayList carLengthCode, ArrayList cars, ArrayList cargoTypeCode) {
        // The reply arrives in getUpdateTaskOftenLineSuc or getUpdateTaskOftenLineFail.
        mPresenter.getUpdateTaskOftenLineDate(id, mUserLoginBiz.readUserInfo().getUserId(), stCityId, stCountyId, stTownsId, edCityId, edCountyId, edTownsId, carLengthCode, cars, cargoTypeCode);

    }


    private void initDatePicker() {
        // Sets the latest selectable time to 30 days after now. The earliest is the current
        // moment, passed as new Date() below.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 30);
        Date d = calendar.getTime();
        // The handler formats the picked date once for lastTime and once for the label, using the
        // same pattern as the saved routes that editLoadView copies.
        dateTimePicker = new DateTimePicker(new WeakReference<Context>(this), new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                LogUtil.e("11111", StringUtils.parseDate(date, "yyyy-MM-dd HH:mm:ss") + "aaa");
                lastTime = StringUtils.parseDate(date, "yyyy-MM-dd HH:mm:ss");
                tvTaskLineAddLastTime.setText(StringUtils.parseDate(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }, new Date(), d, getTBuilder());

    }

    private DateTimePicker.Builder getTBuilder() {
        // Built lazily and cached in the field. onDestroy clears the field along with the picker.
        if (null == mTBuilder) {
            // Colors are ARGB ints: grey for the title and the cancel button, green for the OK
            // button and the selected value. The picker offers choices down to the minute.
            mTBuilder = new DateTimePicker.Builder(new WeakReference<Context>(this))
                    .setTitle("请选择时间")
                    .setCancelTextColor(0xff999999)
                    .setOkTextColor(0xff59b29c)
                    .setTitleTextColor(0xff999999)
                    .setSelectedTextColor(0xff59b29c)
//                    设置true以重新启动上次选择。
                    .setKeepLastSelected(false)
                    .setShowYMDHMLabel(true)
                    .setShowType(DateTimePicker.ShowType.MINUTE);
        }
        return mTBuilder;
    }

    //选择载重体积
    public void initWeight() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.goods_buttom_weight, null);
        // Width -1 and height -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the
        // sheet spans the screen and sits at the bottom over a darkened background.
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(rootView)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        final EditText editTextWeightStart = rootView.findViewById(R.id.et_weight_start);
        final EditText editTextWeightEnd = rootView.findViewById(R.id.et_weight_end);
        final EditText editTextTijiStart = rootView.findViewById(R.id.et_tiji_start);
        final EditText editTextTijiEnd = rootView.findViewById(R.id.et_tiji_end);
        // All four inputs share the same leading-zero and 999-limit filter.
        setEditListener(editTextWeightStart);
        setEditListener(editTextWeightEnd);
        setEditListener(editTextTijiStart);
        setEditListener(editTextTijiEnd);
        // Pre-fills the popup with the values last saved, or with those loaded in edit mode.
        if (!StringUtils.isEmpty(weight)) {
            editTextWeightStart.setText(weight);
        }
        if (!StringUtils.isEmpty(weight1)) {
            editTextWeightEnd.setText(weight1);
        }
        if (!StringUtils.isEmpty(volume)) {
            editTextTijiStart.setText(volume);
        }
        if (!StringUtils.isEmpty(volume1)) {
            editTextTijiEnd.setText(volume1);
        }
        // Back closes the popup without saving, so the fields keep their earlier values.
        rootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(view);
                customPopWindow.dissmiss();
            }
        });
//        保存重量体积
        rootView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four fields are read before any check runs and stored only once every check
                // passes, so a rejected save keeps the previous values.
                String weight = editTextWeightStart.getText().toString();
                String weight1 = editTextWeightEnd.getText().toString();
                String volume = editTextTijiStart.getText().toString();
                String volume1 = editTextTijiEnd.getText().toString();
                // At least one of the four values is required. Four empty inputs are rejected even
                // though the row's label calls the section optional.
                if (StringUtils.isEmpty(weight) && StringUtils.isEmpty(weight1) && StringUtils.isEmpty(volume) && StringUtils.isEmpty(volume1)) {
                    ToastUtils.showToast(TaskLineAddActivity.this, "重量和体积必填一项");
                    return;
                }
                // The zero and order checks run only when both ends of the weight range are
                // filled. A single value such as "0" on one end passes this block.
                if (!StringUtils.isEmpty(weight) && !StringUtils.isEmpty(weight1)) {
                    // Text that is not a number reads as 0, so it is refused below.
                    double weightNum = MyNumUtils.getDoubleNum(weight);
                    double weightNum1 = MyNumUtils.getDoubleNum(weight1);
                    if (weightNum == 0 || weightNum1 == 0) {
                        ToastUtils.showToast("重量应大于0");
                        return;
                    }
                    if (weightNum > weightNum1) {
                        ToastUtils.showToast(TaskLineAddActivity.this, "重量范围取值请从小到大");
                        return;
                    }
                    // Min "5" and max "5" are refused. The user is told to enter only the minimum.
                    if (weightNum == weightNum1) {
                        ToastUtils.showToast(TaskLineAddActivity.this, "最小和最大重量相同，只需录入最小值");
                        return;
                    }
                }


                // Same three rules as the weight block, applied to the volume range.
                if (!StringUtils.isEmpty(volume) && !StringUtils.isEmpty(volume1)) {
                    double volumenNum = MyNumUtils.getDoubleNum(volume);
                    double volumenNum1 = MyNumUtils.getDoubleNum(volume1);
                    if (volumenNum == 0 || volumenNum1 == 0) {
                        ToastUtils.showToast("体积应大于0");
                        return;
                    }
                    if (volumenNum > volumenNum1) {
                        ToastUtils.showToast(TaskLineAddActivity.this, "体积范围取值请从小到大");
                        return;
                    }
                    if (volumenNum == volumenNum1) {
                        ToastUtils.showToast(TaskLineAddActivity.this, "最小和最大体积相同，只需录入最小值");
                        return;
                    }
                }

                if ((!StringUtils.isEmpty(weight) || !StringUtils.isEmpty(weight1)) && (!StringUtils.isEmpty(volume) || !StringUtils.isEmpty(volume1))) {
                    // Runs only when some weight and some volume are present. Each side uses its
                    // maximum if filled, otherwise its minimum. Example: weight "2" with no
                    // maximum and volume maximum "31" gives 31 > 2 × 15 = 30, so the save is
                    // refused.
                    double maxWeight;
                    double maxVolume;
                    //体积数值不能超过重量的15倍
                    if (!StringUtils.isEmpty(weight1)) {
                        maxWeight = MyNumUtils.getDoubleNum(weight1);
                    } else {
                        maxWeight = MyNumUtils.getDoubleNum(weight);
                    }
                    if (!StringUtils.isEmpty(volume1)) {
                        maxVolume = MyNumUtils.getDoubleNum(volume1);
                    } else {
                        maxVolume = MyNumUtils.getDoubleNum(volume);
                    }
                    if (maxVolume > maxWeight * 15) {
                        ToastUtils.showToast("体积数值不能超过重量的15倍");
                        return;
                    }
                }

                // The locals shadow the fields of the same names, so the this-qualified writes are
                // what save the values.
                TaskLineAddActivity.this.weight = weight;
                TaskLineAddActivity.this.weight1 = weight1;
                TaskLineAddActivity.this.volume = volume;
                TaskLineAddActivity.this.volume1 = volume1;
                tvTaskLineAddVolumeWeight.setText(LabelUtil.getWeightVolume(weight, weight1, volume, volume1));
                customPopWindow.dissmiss();
                KeyboardUtils.hideSoftInput(view);
            }
        });
        // Hides the keyboard on any dismissal, whether back, save, or a system dismiss.
        customPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(TaskLineAddActivity.this);
                customPopWindow.dissmiss();
            }
        });
    }


    /**
     * Attaches a watcher that cleans up input after each change. setText inside it fires the
     * watcher again, so each fix gets rechecked.
     */
    private void setEditListener(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String show = editable.toString();
                // Strips one leading zero from whole numbers only. "05" becomes "5", and "005"
                // goes through two passes via the re-fired watcher. "0.5" and "0" are left alone.
                if (show.length() > 1) {
                    if (!show.contains("~") && !show.contains(".")) {
                        if (show.startsWith("0")) {
                            show = show.substring(1);
                            et.setText(show);
                            et.setSelection(show.length());
                        }
                    }
                }
                // Text that does not parse, such as "" or ".", is ignored and stays as typed.
                try {
                    double showDouble = Double.parseDouble(show);
                    // A value such as 1000 clears the field and shows a toast. A value of exactly
                    // 999 is kept.
                    if (showDouble > 999) {
                        et.setText("");
                        ToastUtils.showToast("输入的数值不能超过999");
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 目的地
     */
    private void initEndPlace() {
        // Builds the destination list and its horizontal chip adapter. The list object is shared
        // with the adapter, so changes made later only need a notify.
        mDataEd = new ArrayList<>();
        recyclerTaskLineAddReceiverSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        placeEdAdapter = new RecyPlaceAdapter(R.layout.adpter_city_place, this, mDataEd);
        recyclerTaskLineAddReceiverSelect.setAdapter(placeEdAdapter);
        recyclerTaskLineAddReceiverSelect.setHasFixedSize(true);
        recyclerTaskLineAddReceiverSelect.setNestedScrollingEnabled(false);

        // Tapping a chip removes that destination. The add row shows again because the list is now
        // below three.
        placeEdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDataEd.remove(position);
                placeEdAdapter.notifyDataSetChanged();
                llTaskLineAddReceiverSelect.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 始发地
     */
    private void initStartPlace() {
        // Same setup as initEndPlace, for the origin list.
        mDataSt = new ArrayList<>();
        recyclerTaskLineAddSendSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        placeAdapter = new RecyPlaceAdapter(R.layout.adpter_city_place, this, mDataSt);
        recyclerTaskLineAddSendSelect.setAdapter(placeAdapter);
        recyclerTaskLineAddSendSelect.setHasFixedSize(true);
        recyclerTaskLineAddSendSelect.setNestedScrollingEnabled(false);

        // Tapping an origin chip removes it. Later entries shift down one position, which changes
        // which id slot they fill on submit.
        placeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDataSt.remove(position);
                placeAdapter.notifyDataSetChanged();
                llTaskLineAddSendSelect.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 选择车长车型
     */
    private void toChoiceCarModel() {
        // Sends the current label so the picker can show the existing selection.
        Intent intent = new Intent(TaskLineAddActivity.this, TaskAddSelectCarLengthTypeActivity.class);
        intent.putExtra("CarModel", tvTaskLineAddChoiceModel.getText().toString() + "");
        startActivityForResult(intent, Constant.TASK_LINE_ADD_SELECT_CAR_TYPE);
    }

    /**
     * 选择货物类型
     */
    private void toChoiceGoodsType() {
        Intent intent = new Intent(TaskLineAddActivity.this, TaskAddSelectCargoTypeActivity.class);
        intent.putExtra("CarGoType", tvTaskLineAddGoodsType.getText().toString());
        startActivityForResult(intent, Constant.TASK_LINE_ADD_SELECT_CARGO_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        车长车型
        if (requestCode == Constant.TASK_LINE_ADD_SELECT_CAR_TYPE && data != null) {
            String type = data.getStringExtra("task_select_car_type");
            // Overwrites both codes together. submit then splits them on "/".
            carLengCode = data.getStringExtra("task_select_car_length_code");
            carModelCode = data.getStringExtra("task_select_car_type_code");
            tvTaskLineAddChoiceModel.setText(type);
        }
//        货物类型
        if (requestCode == Constant.TASK_LINE_ADD_SELECT_CARGO_TYPE && data != null) {
            String type = data.getStringExtra("task_select_cargo_type");
            cargoTypeeCode = data.getStringExtra("task_select_cargo_type_code");
            tvTaskLineAddGoodsType.setText(type);
        }


        // Area results are used only on RESULT_OK, and a cancel leaves the lists unchanged.
        if (requestCode == 9001 && resultCode == RESULT_OK) {
//                省
            String province = data.getStringExtra("slect_province");
            String provinceCode = data.getStringExtra("slect_province_code");
//                市
            String city = data.getStringExtra("slect_city");
            String cityCode = data.getStringExtra("slect_city_code");
//                区
            String counties = data.getStringExtra("slect_counties");
            String countiesCode = data.getStringExtra("slect_counties_code");
//                镇
            String streets = data.getStringExtra("slect_streets");
            String streetsCode = data.getStringExtra("slect_streets_code");
            if (!StringUtils.isEmpty(province)) {
            }
            String cont;
            String countsId;
            // The name and the code are each taken from the most specific level that is filled, so
            // a pick down to county level stores the county name and the county code.
            cont = ScreeningName(province, city, counties, streets);
            countsId = ScreeningCode(provinceCode, cityCode, countiesCode, streetsCode);
            boolean isSelect = false;
            // Duplicates are detected by display name only, so picking the same area a second time
            // shows a toast and adds nothing.
            for (int i = 0; i < mDataSt.size(); i++) {
                if (mDataSt.get(i).getCont().equals(cont)) {
                    isSelect = true;
                }
            }
            if (isSelect) {
                ToastUtils.showToast("您已经选择过该地区了");
                return;
            }
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(cont);
            contentInfo.setId(countsId);
            mDataSt.add(contentInfo);
            placeAdapter.notifyDataSetChanged();
            // The third pick hides the add row. Removing a chip in initStartPlace shows it again.
            if (mDataSt.size() >= 3) {
                llTaskLineAddSendSelect.setVisibility(View.GONE);
            }

        }
//目的地
        if (requestCode == 9002 && resultCode == RESULT_OK) {
//                省
            String province = data.getStringExtra("slect_province");
            String provinceCode = data.getStringExtra("slect_province_code");
//                市
            String city = data.getStringExtra("slect_city");
            String cityCode = data.getStringExtra("slect_city_code");
//                区
            String counties = data.getStringExtra("slect_counties");
            String countiesCode = data.getStringExtra("slect_counties_code");
//                镇
            String streets = data.getStringExtra("slect_streets");
            String streetsCode = data.getStringExtra("slect_streets_code");
            if (!StringUtils.isEmpty(province)) {
            }
            String cont;
            String countsId;
            cont = ScreeningName(province, city, counties, streets);
            countsId = ScreeningCode(provinceCode, cityCode, countiesCode, streetsCode);
            // The same duplicate check and three-entry limit as the origin branch, applied to
            // mDataEd.
            boolean isSelect = false;
            for (int i = 0; i < mDataEd.size(); i++) {
                if (mDataEd.get(i).getCont().equals(cont)) {
                    isSelect = true;
                }
            }
            if (isSelect) {
                ToastUtils.showToast("您已经选择过该地区了");
                return;
            }
            ChioceAdapterContentInfo contentInfo = new ChioceAdapterContentInfo();
            contentInfo.setCont(cont);
            contentInfo.setId(countsId);
            mDataEd.add(contentInfo);
            placeEdAdapter.notifyDataSetChanged();
            if (mDataEd.size() >= 3) {
                llTaskLineAddReceiverSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 筛选出地区名称
     *
     * @param province 省
     * @param city     市
     * @param counties 区
     * @param streets  镇
     * @return
     */
    private String ScreeningName(String province, String city, String counties, String streets) {
        // Returns the most specific non-empty name, checking streets, then counties, then city,
        // then province. For example, province "P", city "C" and empty lower levels give "C". If
        // all four are empty it returns "".
        String areaName = "";
        if (!StringUtils.isEmpty(streets)) {
            areaName = streets;
        } else {
            if (!StringUtils.isEmpty(counties)) {
                areaName = counties;
            } else {
                if (!StringUtils.isEmpty(city)) {
                    areaName = city;
                } else {
                    if (!StringUtils.isEmpty(province)) {
                        areaName = province;
                    }
                }
            }
        }
        return areaName;
    }

    /**
     * 筛选出code
     *
     * @param province 省
     * @param city     市
     * @param counties 区
     * @param streets  镇
     * @return
     */
    private String ScreeningCode(String province, String city, String counties, String streets) {
        // Applies the same precedence as ScreeningName to the codes, so a county-level pick yields
        // the county code.
        String CodeId = "";
        if (!StringUtils.isEmpty(streets)) {
            CodeId = streets;
        } else {
            if (!StringUtils.isEmpty(counties)) {
                CodeId = counties;
            } else {
                if (!StringUtils.isEmpty(city)) {
                    CodeId = city;
                } else {
                    if (!StringUtils.isEmpty(province)) {
                        CodeId = province;
                    }
                }
            }
        }
        return CodeId;
    }


    @Override
    public void showLoading(String msg) {
        // The presenter calls these two methods around its requests to show and hide the progress
        // dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    /**
     * This screen only sends add and update requests, so list, toggle, banner and delete callbacks
     * have nothing to do. Most are empty.
     */
    @Override
    public void getTaskReturnLineListSuc(List<TaskOftenLineListBean> beans) {

    }

    @Override
    public void getTaskReturnLineListFail(String msg) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean bean) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseFail(String msg) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> bean) {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {

    }

    @Override
    public void getTaskOftenLineListSuc(List<TaskOftenLineListBean> beans) {

    }

    @Override
    public void getTaskOftenLineListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean taskSelectLineBean) {
        // Every add and update success logs an "AddLines" analytics event, shows a toast, posts a
        // LoginEventBean built from code 122 on the EventBus, then closes the screen.
        initYouMengUpload();
        showToast("添加常跑路线成功");
        EventBus.getDefault().post(new LoginEventBean((byte) 122));
        finish();
        // Both add paths call fininshActivityAnim after finish. The two update paths do not.
        fininshActivityAnim();
    }

    private void initYouMengUpload() {
        // Builds the event attributes. Only the userId key is filled, with an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        MobclickAgent.onEventObject(this, "AddLines", map);
    }

    @Override
    public void getAddTaskOftenLineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean bean) {
        initYouMengUpload();
        showToast("修改成功");
        EventBus.getDefault().post(new LoginEventBean((byte) 122));
        finish();
    }

    @Override
    public void getUpdateTaskOftenLineFail(String msg) {
        showToast(msg);

    }

    @Override
    public void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean taskSelectLineBean) {
        initYouMengUpload();
        showToast("回程路线添加成功");
        EventBus.getDefault().post(new LoginEventBean((byte) 122));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getAddTaskReturnLineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean bean) {
        initYouMengUpload();
        // The button text set by editLoadView tells a republish apart from an ordinary edit, which
        // decides which message is shown.
        if ("重新发布".equals(tv_task_line_add_submit.getText().toString())) {
            showToast("发布成功");
        } else {
            showToast("修改成功");
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 122));
        finish();
    }

    @Override
    public void getUpdateTaskReturnLineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean taskDeleteTaskOftenLineBean) {

    }

    @Override
    public void getDeleteTaskOftenLineFail(String msg) {

    }

    @Override
    public void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean taskDeleteTaskOftenLineBean) {

    }

    @Override
    public void getDeleteTaskReturnLineFail(String msg) {

    }

    @Override
    public void onDestroy() {
        // Clears the picker and its cached builder, so nothing here keeps using them after the
        // screen is destroyed.
        super.onDestroy();
        dateTimePicker = null;
        mTBuilder = null;
    }

    /**
     * Receives LoginEventBean events on the main thread and does nothing with them. Its presence
     * gives the class the subscriber method that the register call in initView needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean messageEvent) {
    }
}
