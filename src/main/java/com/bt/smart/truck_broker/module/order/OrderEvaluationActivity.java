/*
 * Screen for rating a completed order: the user picks good, neutral or bad, chooses at least one
 * tag in each of three tag groups, optionally writes up to 100 characters, and submits through the
 * presenter. Order and driver details arrive as intent extras and are shown at start. Each
 * rating's tag set is fetched once through the presenter and cached in one of three beans. Only
 * one fetch runs at a time, tracked by loadingAssess, and the success and failure callbacks chain
 * a fetch for whichever rating is selected by then. Switching rating empties the three tag lists,
 * so tag choices never carry over between ratings.
 */
package com.bt.smart.truck_broker.module.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.messageInfo.LabelChoiceInfo;
import com.bt.smart.truck_broker.module.order.adapter.RecyAssessLabelAdapter;
import com.bt.smart.truck_broker.module.order.bean.OrderEvaluationLabelBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderEvaluationPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderEvaluationView;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:交易已完成订单评价
 */
public class OrderEvaluationActivity extends BaseActivitys<OrderEvaluationPresenter> implements OrderEvaluationView {

    /**
     * The three rating buttons (hp, zp, cp) each have a container, an icon and a caption; every
     * select method restyles all nine views so that only the tapped button looks chosen.
     */
    @BindView(R.id.img_order_evaluation_hp)
    ImageView imgOrderEvaluationHp;
    @BindView(R.id.tv_order_evaluation_hp)
    TextView tvOrderEvaluationHp;
    @BindView(R.id.ll_order_evaluation_hp)
    LinearLayout llOrderEvaluationHp;
    @BindView(R.id.img_order_evaluation_zp)
    ImageView imgOrderEvaluationZp;
    @BindView(R.id.tv_order_evaluation_zp)
    TextView tvOrderEvaluationZp;
    @BindView(R.id.ll_order_evaluation_zp)
    LinearLayout llOrderEvaluationZp;
    @BindView(R.id.img_order_evaluation_cp)
    ImageView imgOrderEvaluationCp;
    @BindView(R.id.tv_order_evaluation_cp)
    TextView tvOrderEvaluationCp;
    @BindView(R.id.ll_order_evaluation_cp)
    LinearLayout llOrderEvaluationCp;

    @BindView(R.id.recy_order_evaluation_car_info)
    RecyclerView recyOrderEvaluationCarInfo;//车辆信息
    @BindView(R.id.recy_order_evaluation_service)
    RecyclerView recyOrderEvaluationService;//服务

    @BindView(R.id.recy_order_evaluation_perform)
    RecyclerView recyOrderEvaluationPerform;//履约


    @BindView(R.id.tv_order_evaluation_car_info)
    TextView tvOrderEvaluationCarInfo;//车辆信息
    @BindView(R.id.tv_order_evaluation_service)
    TextView tvOrderEvaluationService;//服务

    @BindView(R.id.tv_order_evaluation_perform)
    TextView tvOrderEvaluationPerform;//履约

    @BindView(R.id.et_order_evaluation_cont)
    EditText etOrderEvaluationCont;

    @BindView(R.id.tv_order_evaluation_submit)
    TextView tvOrderEvaluationSubmit;


    @BindView(R.id.tv_order_evaluation_fh_address)
    TextView tvOrderEvaluationFhAddress;

    @BindView(R.id.tv_order_evaluation_sh_address)
    TextView tvOrderEvaluationShAddress;


    @BindView(R.id.iv_order_evaluation_driver)
    RoundedImageView ivOrderEvaluationDriver;

    @BindView(R.id.tv_order_evaluation_name)
    TextView tvOrderEvaluationName;

    @BindView(R.id.iv_shipments_head_member)
    ImageView iv_shipments_head_member;
    /**
     * Backing lists for the three tag adapters; the same list objects are handed to the adapters,
     * so they are cleared and refilled in place and never replaced.
     */
    private List<LabelChoiceInfo> mCarLabelData;//车辆信息
    private List<LabelChoiceInfo> mSerLabelData;//服务
    private List<LabelChoiceInfo> mLyLabelData;//履约

    private RecyAssessLabelAdapter carLabelAdapter;
    private RecyAssessLabelAdapter serLabelAdapter;
    private RecyAssessLabelAdapter lyLabelAdapter;

    private int selectAssess = 1;//1好评、2中评、3差评   1 默认好评


    private String orderId = "";
    private String senderAddr = "";
    private String receiverAddr = "";

    private String driverAvatar = "";
    private String driverName = "";
    private String toUserId = "";
    private String consignorType  = "";

    UserLoginBiz mUserLoginBiz;

    /**
     * Ids of the chosen tags sent with the submit call; checkSubInfo rebuilds it from scratch on
     * each submit attempt.
     */
    private ArrayList<String> labels = new ArrayList<>();

    /**
     * Cached tag sets by rating, with reversed suffixes: labelData0 holds rating 3, labelData1
     * rating 2 and labelData2 rating 1. Null means that rating has not been loaded yet.
     */
    private OrderEvaluationLabelBean labelData2;
    private OrderEvaluationLabelBean labelData1;
    private OrderEvaluationLabelBean labelData0;

    private int loadingAssess = 0;//rating of the label request in flight, 0 when none

    @Override
    protected OrderEvaluationPresenter getPresenter() {
        return new OrderEvaluationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for LoginEventBean posts, which are delivered to onEventMainThread.
        EventBus.getDefault().register(this);

        setTitle("交易评价");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // getStringExtra returns null for a missing extra, so these fields then hold null rather
        // than their "" defaults.
        orderId = getIntent().getStringExtra("orderId");
        senderAddr = getIntent().getStringExtra("senderAddr");
        receiverAddr = getIntent().getStringExtra("receiverAddr");
        driverAvatar = getIntent().getStringExtra("driverAvatar");
        driverName = getIntent().getStringExtra("driverName");
        toUserId = getIntent().getStringExtra("toUserId");
        consignorType = getIntent().getStringExtra("consignorType");
        tvOrderEvaluationFhAddress.setText(senderAddr);
        tvOrderEvaluationShAddress.setText(receiverAddr);
        Glide.with(this).load(driverAvatar).into(ivOrderEvaluationDriver);
        // The member icon is shown only for consignorType "1"; a null or empty value leaves the
        // layout's own visibility unchanged.
        if(!StringUtils.isEmpty(consignorType)){
            if(consignorType.equals("1")){
                iv_shipments_head_member.setVisibility(View.VISIBLE);
            }else {
                iv_shipments_head_member.setVisibility(View.INVISIBLE);
            }
        }
        tvOrderEvaluationName.setText(driverName);

        initRecyLabelView();
        initEditListener();
        llOrderEvaluationCp.setOnClickListener(view -> selectCpAssess());
        llOrderEvaluationZp.setOnClickListener(view -> selecZpAssess());
        llOrderEvaluationHp.setOnClickListener(view -> selectHpAssess());
        // Submission goes ahead only when every tag group has at least one choice; the rating is
        // sent as "1", "2" or "3".
        tvOrderEvaluationSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(checkSubInfo()){
                    mPresenter.getSubmitOrderEvaluationDate(orderId,mUserLoginBiz.readUserInfo().getUserId(),""+ selectAssess,
                            toUserId,labels,etOrderEvaluationCont.getText().toString());
                }

            }
        });
        // Simulates a tap on the good rating so that the first tag fetch (type "1") starts. It
        // must run after initRecyLabelView, because the select methods clear the lists and notify
        // the adapters created there.
        llOrderEvaluationHp.performClick();
    }
    /**
     * Walks the groups in the order car, service, performance, appends each chosen id to labels,
     * and stops at the first group with nothing chosen, showing that group's toast. Example: car
     * tags A and B are chosen and no service tag is chosen, so labels holds A and B and false is
     * returned; the next call clears the list first.
     */
    private boolean checkSubInfo(){
        labels.clear();
        boolean carFlag = false;
        for (LabelChoiceInfo model : mCarLabelData) {
            if(model.isChoiced()){
                labels.add(model.getId());
                carFlag = true;
            }
        }
        if(!carFlag){
            ToastUtils.showToast("请选择车辆评价");
            return false;
        }
        boolean serFlag = false;
        for (LabelChoiceInfo model : mSerLabelData) {
            if(model.isChoiced()){
                labels.add(model.getId());
                serFlag = true;
            }
        }
        if(!serFlag){
            ToastUtils.showToast("请选择服务评价");
            return false;
        }
        boolean lyFlag = false;
        for (LabelChoiceInfo model : mLyLabelData) {
            if(model.isChoiced()){
                labels.add(model.getId());
                lyFlag = true;
            }
        }
        if(!lyFlag){
            ToastUtils.showToast("请选择履约评价");
            return false;
        }
        return true;
    }

    /**
     * Bad rating (3): restyles the buttons, discards the tags shown and any choices made, then
     * fills the lists from labelData0 or fetches type "3". selecZpAssess and selectHpAssess follow
     * the same steps for ratings 2 and 1.
     */
    private void selectCpAssess() {
        selectAssess = 3;
        llOrderEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgOrderEvaluationHp.setImageResource(R.mipmap.evaluation_hp_nomal);
        tvOrderEvaluationHp.setTextColor(Color.parseColor("#ffdadada"));

        llOrderEvaluationZp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgOrderEvaluationZp.setImageResource(R.mipmap.evaluation_zp_nomal);
        tvOrderEvaluationZp.setTextColor(Color.parseColor("#ffdadada"));

        llOrderEvaluationCp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_cp_select));
        imgOrderEvaluationCp.setImageResource(R.mipmap.evaluation_cp_select);
        tvOrderEvaluationCp.setTextColor(Color.parseColor("#FFFA4876"));
        // Clearing must come before any refill because setRecyData appends; without it the
        // previous rating's tags would stay in the lists.
        mCarLabelData.clear();
        mSerLabelData.clear();
        mLyLabelData.clear();
        carLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        lyLabelAdapter.notifyDataSetChanged();

        //        数据都空  请求接口
        if (labelData0 == null) {
            initOrderEvaluationLabelInterFace("3");
        } else {
            setRecyData();
        }
    }

    private void selecZpAssess() {
        selectAssess = 2;
        llOrderEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgOrderEvaluationHp.setImageResource(R.mipmap.evaluation_hp_nomal);
        tvOrderEvaluationHp.setTextColor(Color.parseColor("#ffdadada"));

        llOrderEvaluationZp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_zp_select));
        imgOrderEvaluationZp.setImageResource(R.mipmap.evaluation_zp_select);
        tvOrderEvaluationZp.setTextColor(Color.parseColor("#FFFFC107"));

        llOrderEvaluationCp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgOrderEvaluationCp.setImageResource(R.mipmap.evaluation_cp_nomal);
        tvOrderEvaluationCp.setTextColor(Color.parseColor("#ffdadada"));

        mCarLabelData.clear();
        mSerLabelData.clear();
        mLyLabelData.clear();
        carLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        lyLabelAdapter.notifyDataSetChanged();
        //        数据都空  请求接口
        if (labelData1 == null) {
            initOrderEvaluationLabelInterFace("2");
        } else {
            setRecyData();
        }
    }

    private void selectHpAssess() {
        selectAssess = 1;
        llOrderEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_select));
        imgOrderEvaluationHp.setImageResource(R.mipmap.evaluation_hp_select);
        tvOrderEvaluationHp.setTextColor(Color.parseColor("#18C349"));

        llOrderEvaluationZp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgOrderEvaluationZp.setImageResource(R.mipmap.evaluation_zp_nomal);
        tvOrderEvaluationZp.setTextColor(Color.parseColor("#ffdadada"));

        llOrderEvaluationCp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgOrderEvaluationCp.setImageResource(R.mipmap.evaluation_cp_nomal);
        tvOrderEvaluationCp.setTextColor(Color.parseColor("#ffdadada"));
        mCarLabelData.clear();
        mSerLabelData.clear();
        mLyLabelData.clear();
        carLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        lyLabelAdapter.notifyDataSetChanged();
        //        数据都空  请求接口
        if (labelData2 == null) {
            initOrderEvaluationLabelInterFace("1");
        } else {
            setRecyData();
        }
    }

    /**
     * Starts a tag fetch only when none is running. Otherwise the request is dropped here, and the
     * callbacks later pick up the current rating through requestSelectedLabels. type is "1", "2"
     * or "3", so parseInt records which rating is loading; the trailing "0" is passed to the
     * presenter unchanged.
     */
    private void initOrderEvaluationLabelInterFace(String type) {
        if (loadingAssess != 0) {
            return;
        }
        loadingAssess = Integer.parseInt(type);
        mPresenter.getOrderEvaluationLabelDate(type, "0");
    }

    /**
     * Maps the current rating to its cache field using the same mapping as setRecyData, and
     * fetches only if that entry is still null. A rating that is already cached needs no action,
     * because its select method already filled the lists.
     */
    private void requestSelectedLabels() {
        OrderEvaluationLabelBean cached = selectAssess == 3 ? labelData0 : selectAssess == 2 ? labelData1 : labelData2;
        if (cached == null) {
            initOrderEvaluationLabelInterFace("" + selectAssess);
        }
    }

    /**
     * Fills the three lists from the cached bean for the current rating. Group 0 goes to car,
     * group 1 to service and group 2 to performance, and each group's name becomes its caption. If
     * only two groups come back, the performance list stays empty and checkSubInfo refuses to
     * submit. Each call creates new, unchosen LabelChoiceInfo objects.
     */
    private void setRecyData() {
        OrderEvaluationLabelBean data = null;
        if (selectAssess == 3) {
            data = labelData0;
        } else if (selectAssess == 2) {
            data = labelData1;
        } else if (selectAssess == 1) {
            data = labelData2;
        }
        // Reached with null only when the success callback has stored a null bean for the rating
        // that is currently selected.
        if (data == null) {
            ToastUtils.showToast("获取评价标签失败");
            return;
        }
        if (data.getLabels() != null && data.getLabels().size() > 0) {
            tvOrderEvaluationCarInfo.setText(data.getLabels().get(0).getName());
            for (OrderEvaluationLabelBean.LabelsBean.EvalsBean model : data.getLabels().get(0).getEvals()) {
                LabelChoiceInfo info = new LabelChoiceInfo();
                info.setFname(model.getName());
                info.setId(model.getLabelId());
                mCarLabelData.add(info);
            }
        }
        if (data.getLabels() != null && data.getLabels().size() > 1) {
            tvOrderEvaluationService.setText(data.getLabels().get(1).getName());
            for (OrderEvaluationLabelBean.LabelsBean.EvalsBean model : data.getLabels().get(1).getEvals()) {
                LabelChoiceInfo info = new LabelChoiceInfo();
                info.setFname(model.getName());
                info.setId(model.getLabelId());
                mSerLabelData.add(info);
            }
        }
        if (data.getLabels() != null && data.getLabels().size() > 2) {
            tvOrderEvaluationPerform.setText(data.getLabels().get(2).getName());
            for (OrderEvaluationLabelBean.LabelsBean.EvalsBean model : data.getLabels().get(2).getEvals()) {
                LabelChoiceInfo info = new LabelChoiceInfo();
                info.setFname(model.getName());
                info.setId(model.getLabelId());
                mLyLabelData.add(info);
            }
        }
        carLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        lyLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Each group uses a horizontal list with reverseLayout set to true. Tapping a tag flips its
     * chosen flag, so a group can have several tags chosen at once.
     */
    private void initRecyLabelView() {
        //车辆信息
        recyOrderEvaluationCarInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mCarLabelData = new ArrayList<>();
        carLabelAdapter = new RecyAssessLabelAdapter(this, mCarLabelData);
        carLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int position) {
                mCarLabelData.get(position).setChoiced(!mCarLabelData.get(position).isChoiced());
                carLabelAdapter.notifyDataSetChanged();
            }
        });
        recyOrderEvaluationCarInfo.setAdapter(carLabelAdapter);
        //服务
        recyOrderEvaluationService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mSerLabelData = new ArrayList<>();
        serLabelAdapter = new RecyAssessLabelAdapter(this, mSerLabelData);
        serLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int position) {
                mSerLabelData.get(position).setChoiced(!mSerLabelData.get(position).isChoiced());
                serLabelAdapter.notifyDataSetChanged();
            }
        });
        recyOrderEvaluationService.setAdapter(serLabelAdapter);
        //履约
        recyOrderEvaluationPerform.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mLyLabelData = new ArrayList<>();
        lyLabelAdapter = new RecyAssessLabelAdapter(this, mLyLabelData);
        lyLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int position) {
                mLyLabelData.get(position).setChoiced(!mLyLabelData.get(position).isChoiced());
                lyLabelAdapter.notifyDataSetChanged();
            }
        });
        recyOrderEvaluationPerform.setAdapter(lyLabelAdapter);
    }

    /**
     * The filters below reject symbol input and cap the length; the watcher adds a second cap that
     * is applied to the trimmed text.
     */
    private void initEditListener() {
        etOrderEvaluationCont.setFilters(inputFilters);
        etOrderEvaluationCont.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = etOrderEvaluationCont.getText().toString().trim();
                // If the trimmed text is longer than 100 characters, it is replaced by its first
                // 100 characters and the cursor moves to the end. The setText call re-enters this
                // watcher, but the text is then at most 100 characters long, so the watcher does
                // not loop.
                if (txt.length() > 100) {
                    ToastUtils.showToast("最多输入100个字");
                    etOrderEvaluationCont.setText(txt.substring(0, 100));
                    etOrderEvaluationCont.setSelection(100);
                }
            }

        });
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getResViewId() {
        return R.layout.act_order_evaluation;
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * The filters run in array order on each insertion. Returning "" drops the whole inserted
     * chunk, not only the offending character, and returning null accepts the chunk unchanged.
     */
    private InputFilter[] inputFilters = new InputFilter[]{
            new InputFilter() {
                Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // The matcher scans the whole source rather than only the start..end range, so
                    // a match anywhere in source rejects the insertion.
                    Matcher emojiMatcher = emoji.matcher(source);

                    LogUtil.e("1111", "inputFilters : " + source + " dest: " + dest);
                    if (emojiMatcher.find()) {
                        Toast.makeText(OrderEvaluationActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                        return "";
                    }
                    return null;
                }
            },
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int type;
                    // Checks only the inserted range start..end. Any character of type SURROGATE
                    // (either half of a pair) or OTHER_SYMBOL rejects the chunk.
                    for (int index = start; index < end; index++) {
                        type = Character.getType(source.charAt(index));
                        LogUtil.e("1111", "inputFilters2 : " + source + " type: " + type);
                        if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                            Toast.makeText(OrderEvaluationActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                            return "";
                        }
                    }
                    return null;
                }
            },
            //限制长度
            new InputFilter.LengthFilter(100)
    };

    /**
     * Caches the reply under the rating that was requested, so switching back to that rating
     * later skips the network call.
     */
    @Override
    public void getOrderEvaluationLabelSuc(OrderEvaluationLabelBean data) {
        // Uses the rating that was requested, and falls back to the current rating only when no
        // fetch was marked. Example: a fetch for rating 1 is in flight and the user taps bad (3),
        // so the tap's own fetch is dropped. When this reply arrives it is stored in labelData2;
        // since 1 differs from 3, requestSelectedLabels is called and fetches "3".
        int type = loadingAssess != 0 ? loadingAssess : selectAssess;
        // Cleared before requestSelectedLabels runs, so the follow-up fetch is not blocked by the
        // guard in initOrderEvaluationLabelInterFace.
        loadingAssess = 0;
        //处理缓存起来
        if (type == 3) {
            labelData0 = data;
        } else if (type == 2) {
            labelData1 = data;
        } else if (type == 1) {
            labelData2 = data;
        }

        if (type == selectAssess) {
            setRecyData();
        } else {
            requestSelectedLabels();
        }
    }


    @Override
    public void getOrderEvaluationLabelFail(String error) {
        // A failure caches nothing, so tapping the same rating again retries the fetch. If the
        // user has moved to another rating in the meantime, that rating's tags are requested now.
        int type = loadingAssess;
        loadingAssess = 0;
        showToast(error);
        if (type != 0 && type != selectAssess) {
            requestSelectedLabels();
        }
    }

    @Override
    public void getSubmitOrderEvaluationSuc(OrderEvaluationLabelBean data) {
        showToast("已完成评价");
        // Posts a LoginEventBean carrying 11 to subscribers, then closes this screen.
        EventBus.getDefault().post(new LoginEventBean((byte) 11));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSubmitOrderEvaluationFail(String error) {
        showToast(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
    }

}
