/*
 * Screen where the signed-in user rates an order as good, medium or bad, ticks labels in four rows
 * and writes up to 100 characters, then posts the comment. Order and counterpart details arrive as
 * intent extras. A non-null dataBean extra switches to editing an existing comment, preselecting
 * its rating, text and labels. Picking a rating clears all four label lists and requests that
 * rating's labels from the server; setRecyData expands the response into selectable rows. Submit
 * checks the first three rows, gathers every ticked label id and posts a create or update request,
 * returning result code 9999 on success.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.RecyAssessLabelAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.AssessLabelInfo;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.EvaluationCommentDetailInfo;
import com.bt.smart.truck_broker.messageInfo.LabelChoiceInfo;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.ViewWorkUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssessOrderActivity extends BaseActivitys implements View.OnClickListener {
    private ImageView img_back_a;
    private TextView tv_title;
    /**
     * The comment being edited, read from the "dataBean" intent extra in findView; null means a
     * new comment. Its presence decides the startup branch, preticks labels in setRecyData and
     * picks the update endpoint in submitAssess.
     */
    private EvaluationCommentDetailInfo.DataBean dataBean;
    private RecyclerView recy_good;
    private RecyclerView recy_service;
    private RecyclerView recy_zxTime;
    private RecyclerView recy_fee;
    private RecyAssessLabelAdapter goodLabelAdapter;
    private RecyAssessLabelAdapter serLabelAdapter;
    private RecyAssessLabelAdapter zxLabelAdapter;
    private RecyAssessLabelAdapter feeLabelAdapter;
    /**
     * Backing lists for the four label rows, created once in initRecyLabelView and shared by
     * reference with their adapters, so they are cleared and refilled in place rather than
     * replaced.
     */
    private List<LabelChoiceInfo> mGoodLabelData;
    private List<LabelChoiceInfo> mSerLabelData;
    private List<LabelChoiceInfo> mZxLabelData;
    private List<LabelChoiceInfo> mFeeLabelData;
    /**
     * Last label set fetched for rating 0, 1 and 2 respectively; getPjLabel overwrites the one
     * matching selectAssess and setRecyData reads the same one back.
     */
    private AssessLabelInfo.DataBean labelData0;
    private AssessLabelInfo.DataBean labelData1;
    private AssessLabelInfo.DataBean labelData2;
    /**
     * Current rating: 0 good, 1 medium, 2 bad. It is sent as ftype when fetching labels and as
     * label when submitting, and each select method sets it before fetching.
     */
    private int selectAssess = 0;
    private EditText et_cont;
    private ImageView img_driver;
    LinearLayout llEvaluationHp;
    ImageView imgHp;
    TextView tvHp;
    LinearLayout ll_evaluation_zp;
    ImageView imgZp;
    TextView tv_zp;
    LinearLayout ll_evaluation_cp;
    ImageView imgCp;
    TextView tv_cp;
    TextView tvSubmit;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; network calls are made directly from this activity.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_assess_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findView();
        initData();
        initClickListener();
        // For a new comment, a programmatic click selects the good rating on open; an edit loads
        // the existing comment instead. Either resets the label lists and fetches labels, so it
        // must run after initData has created the lists and adapters
        // and after initClickListener has attached the handler.
        if (dataBean != null) {
            initEditData();
        } else {
            llEvaluationHp.performClick();
        }
    }

    private void initClickListener() {
//        选择差评
        ll_evaluation_cp.setOnClickListener(v -> selectCpAssess());
        //选择中评
        ll_evaluation_zp.setOnClickListener(v -> selecZpAssess());
        //选择好评
        llEvaluationHp.setOnClickListener(v -> selectHpAssess());
        // Submission needs both the validation in checkSubInfo and ViewWorkUtil.isNotFastClick to
        // pass, so an invalid form only shows a toast and sends nothing.
        tvSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (checkSubInfo() == true && ViewWorkUtil.isNotFastClick()) {
                    submitAssess();
                }

            }
        });

    }

    private void findView() {
        img_back_a = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_driver = (ImageView) findViewById(R.id.img_driver);
        recy_good = (RecyclerView) findViewById(R.id.recy_good);
        recy_service = (RecyclerView) findViewById(R.id.recy_service);
        recy_zxTime = (RecyclerView) findViewById(R.id.recy_zxTime);
        recy_fee = (RecyclerView) findViewById(R.id.recy_fee);
        et_cont = (EditText) findViewById(R.id.et_cont);
        // The edit-mode extra is read here, so findView has to run before initView tests dataBean
        // and before any label fetch can complete.
        dataBean = getIntent().getParcelableExtra("dataBean");

    }

    private void initData() {
        img_back_a.setVisibility(View.VISIBLE);
        tv_title.setText("交易评价");
        img_back_a.setOnClickListener(this);
        // Creates the lists and adapters first; resetRecyView and setRecyData dereference them and
        // would throw if a rating were selected earlier.
        initRecyLabelView();
        initEditListener();
        setViewData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    //获取评价标签数据
    private void getPjLabel() {
        // The progress dialog stays up until one of the callbacks hides it, on both the error and
        // success paths.
        ProgressDialogUtil.startShow(this, "正在获取评价标签...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("ftype", selectAssess);//评论标语类型赋值给服务端ftype参数
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETEVALUATELIST, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                // Any status other than 200 shows a generic toast and leaves the lists empty,
                // since resetRecyView already cleared them.
                if (statusCode != 200) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                AssessLabelInfo info = new Gson().fromJson(response, AssessLabelInfo.class);
                if (info.isOk()) {
                    // The result is stored under the rating that is current when the response
                    // arrives, and setRecyData reads it back using the same selectAssess value.
                    if (selectAssess == 0) labelData0 = info.getData();
                    else if (selectAssess == 1) labelData1 = info.getData();
                    else if (selectAssess == 2) labelData2 = info.getData();
                    setRecyData();
                } else {
                    ToastUtils.showToast(info.getMessage());
                }

            }
        });
    }

    private void initEditData() {
        et_cont.setText(dataBean.getFcontent());
        // Server labels map "0", "1" and "2" to good, medium and bad. Any other value selects no
        // rating and fetches no labels, so checkSubInfo will block submission until the user picks
        // one.
        if ("0".equals(dataBean.getLabel())) { //服务端类型返回0为好评
            selectAssess = 0;
            selectHpAssess();
        } else if ("1".equals(dataBean.getLabel())) {
            selectAssess = 1;
            selecZpAssess();
        } else if ("2".equals(dataBean.getLabel())) {
            selectAssess = 2;
            selectCpAssess();

        }

    }

    private void setRecyData() {
        // Only the cached set for the current rating is used; a null set means no successful fetch
        // has stored one, which is reported as a failure.
        AssessLabelInfo.DataBean labelData = null;
        if (selectAssess == 0) labelData = labelData0;
        else if (selectAssess == 1) labelData = labelData1;
        else if (selectAssess == 2) labelData = labelData2;

        if (labelData == null) {
            ToastUtils.showToast("获取评价标签失败");
            return;
        }
        // Each row is appended to its list without clearing it first; callers must run
        // resetRecyView beforehand or the rows would be duplicated.
        if (labelData.getGoodslist() != null && labelData.getGoodslist().size() > 0) {
            for (AssessLabelInfo.DataBean.GoodslistBean bean : labelData.getGoodslist()) {
                LabelChoiceInfo choiceInfo = new LabelChoiceInfo();
                choiceInfo.setFname(bean.getFname());
                choiceInfo.setId(bean.getId());
                //修改评论逻辑
                if (dataBean != null) {
                    String[] labelList = dataBean.getLabelList();
                    for (String str : labelList) {
                        if (str.equals(bean.getFname())) choiceInfo.setChoiced(true);
                    }
                }
                mGoodLabelData.add(choiceInfo);
            }
        }
        // Same expansion as the goods row, for the service row.
        if (labelData.getServicelist() != null && labelData.getServicelist().size() > 0) {
            for (AssessLabelInfo.DataBean.ServicelistBean bean : labelData.getServicelist()) {
                LabelChoiceInfo choiceInfo = new LabelChoiceInfo();
                choiceInfo.setFname(bean.getFname());
                choiceInfo.setId(bean.getId());
                //修改评论逻辑
                if (dataBean != null) {
                    String[] labelList = dataBean.getLabelList();
                    for (String str : labelList) {
                        if (str.equals(bean.getFname())) choiceInfo.setChoiced(true);
                    }
                }
                mSerLabelData.add(choiceInfo);
            }
        }
        // Same expansion for the on-time fulfilment row.
        if (labelData.getZxtimelist() != null && labelData.getZxtimelist().size() > 0) {
            for (AssessLabelInfo.DataBean.ZxtimelistBean bean : labelData.getZxtimelist()) {
                LabelChoiceInfo choiceInfo = new LabelChoiceInfo();
                choiceInfo.setFname(bean.getFname());
                choiceInfo.setId(bean.getId());
                //修改评论逻辑
                if (dataBean != null) {
                    String[] labelList = dataBean.getLabelList();
                    for (String str : labelList) {
                        if (str.equals(bean.getFname())) choiceInfo.setChoiced(true);
                    }
                }
                mZxLabelData.add(choiceInfo);
            }
        }
        // Same expansion for the fee row, which is filled and submitted but never checked by
        // checkSubInfo.
        if (labelData.getFfeelist() != null && labelData.getFfeelist().size() > 0) {
            for (AssessLabelInfo.DataBean.FfeelistBean bean : labelData.getFfeelist()) {
                LabelChoiceInfo choiceInfo = new LabelChoiceInfo();
                choiceInfo.setFname(bean.getFname());
                choiceInfo.setId(bean.getId());
                //修改评论逻辑
                if (dataBean != null) {
                    String[] labelList = dataBean.getLabelList();
                    for (String str : labelList) {
                        if (str.equals(bean.getFname())) choiceInfo.setChoiced(true);
                    }
                }
                mFeeLabelData.add(choiceInfo);
            }
        }
        // All four adapters are refreshed once after every list is filled, not per item.
        goodLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        zxLabelAdapter.notifyDataSetChanged();
        feeLabelAdapter.notifyDataSetChanged();
    }

    private void setViewData() {
        // The avatar URL comes from CosService built from the "fheadpic" extra, with the default
        // head icon shown while loading and on error.
        GlideLoaderUtil.showImgWithIcon(this, CosService.getInstance(this).getUrl(getIntent().getStringExtra("fheadpic")), R.mipmap.ic_default_head, R.mipmap.ic_default_head, img_driver);
        setText(R.id.tv_name, MyTextUtils.getNoEmptyStr(getIntent().getStringExtra("driverName")));
        // Route text is origin and destination joined by " -- ", each passed through
        // MyTextUtils.getPlace.
        setText(R.id.tv_place, MyTextUtils.getPlace(getIntent().getStringExtra("cfd")) + " -- " + MyTextUtils.getPlace(getIntent().getStringExtra("mdd")));
    }

    //检查所有提交数据
    private boolean checkSubInfo() {
        // The goods, service and fulfilment rows each need at least one ticked label, checked in
        // that order. The first empty row shows its toast and stops the check. The fee row may be
        // left empty.
        boolean isChoice = false;
        //车辆评价
        for (LabelChoiceInfo choiceInfo : mGoodLabelData) {
            if (choiceInfo.isChoiced()) {
                isChoice = true;
            }
        }
        if (!isChoice) {
            ToastUtils.showToast("请选择车辆评价");
            return false;
        }
        //服务评价
        isChoice = false;
        for (LabelChoiceInfo choiceInfo : mSerLabelData) {
            if (choiceInfo.isChoiced()) {
                isChoice = true;
            }
        }
        if (!isChoice) {
            ToastUtils.showToast("请选择服务评价");
            return false;
        }
        //履约情况
        isChoice = false;
        for (LabelChoiceInfo choiceInfo : mZxLabelData) {
            if (choiceInfo.isChoiced()) {
                isChoice = true;
            }
        }
        if (!isChoice) {
            ToastUtils.showToast("请选择履约情况");
            return false;
        }
        return true;
    }

    //提交评论信息
    private void submitAssess() {
        String reqUrl = NetConfig.COMMENTCONTROLLER;
        ProgressDialogUtil.startShow(this, "正在提交评论信息...");
        // Ticked ids from all four rows go into one flat JSON array, in goods, service,
        // fulfilment, fee order, with no marker of which row each id came from.
        JSONArray fLabelSet = new JSONArray();
        for (LabelChoiceInfo choiceInfo : mGoodLabelData) {
            if (choiceInfo.isChoiced()) fLabelSet.put(choiceInfo.getId());
        }
        for (LabelChoiceInfo choiceInfo : mSerLabelData) {
            if (choiceInfo.isChoiced()) fLabelSet.put(choiceInfo.getId());
        }
        for (LabelChoiceInfo choiceInfo : mZxLabelData) {
            if (choiceInfo.isChoiced()) fLabelSet.put(choiceInfo.getId());
        }
        for (LabelChoiceInfo choiceInfo : mFeeLabelData) {
            if (choiceInfo.isChoiced()) fLabelSet.put(choiceInfo.getId());
        }
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        JSONObject json1 = new JSONObject();
        try {
            json1.put("orderid", getIntent().getStringExtra("orderid"));
            json1.put("fid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
            // The target id tofid is sent only for a new comment. An update identifies the comment
            // by its id instead and is posted to COMMENTCONTROLLER_UPDATE.
            if (dataBean == null) {
                json1.put("tofid", getIntent().getStringExtra("tofid"));
            }
            json1.put("label", selectAssess);//评论类型好评 中评 差评0-2,
            // ftype is always sent as the string "0" here, unlike the label fetch where ftype
            // carries the rating.
            json1.put("ftype", "0");
            json1.put("fcontent", MyTextUtils.getEditTextContent(et_cont));
            json1.put("commentLabelList", fLabelSet);
            if (dataBean != null) {
                reqUrl = NetConfig.COMMENTCONTROLLER_UPDATE;
                json1.put("id", dataBean.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParamsFM fm1 = new RequestParamsFM();
        // The whole comment travels as one JSON string in the commentPage form field, with the
        // auth token in the header params.
        fm1.put("commentPage", json1.toString());
        HttpOkhUtils.getInstance().doPostWithHeader(reqUrl, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                CommenInfo info = new Gson().fromJson(response, CommenInfo.class);
                if (info.isOk()) {
                    // Result code 9999 tells the calling screen that the comment was saved before
                    // this activity closes.
                    setResult(9999);
                    AssessOrderActivity.this.finish();
                } else {
                    ToastUtils.showToast(info.getMessage());
                }

            }
        });
    }

    private void selectHpAssess() {
        selectAssess = 0;
        // The chosen rating gets its highlighted background, icon and colour, and the other two
        // are set to their normal look. Each select method repeats this pattern for its own
        // rating.
        llEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_select));
        imgHp.setImageResource(R.mipmap.evaluation_hp_select);
        tvHp.setTextColor(Color.parseColor("#19C34A"));
        ll_evaluation_zp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgZp.setImageResource(R.mipmap.evaluation_zp_nomal);
        tv_zp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_cp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgCp.setImageResource(R.mipmap.evaluation_cp_nomal);
        tv_cp.setTextColor(Color.parseColor("#ffdadada"));
        // Clearing must come before the fetch because setRecyData appends to the lists; without it
        // the previous rating's labels would stay mixed in.
        resetRecyView();
        getPjLabel();
    }

    private void selecZpAssess() {
        selectAssess = 1;
        llEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgHp.setImageResource(R.mipmap.evaluation_hp_nomal);
        tvHp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_zp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_zp_select));
        imgZp.setImageResource(R.mipmap.evaluation_zp_select);
        tv_zp.setTextColor(Color.parseColor("#FFFFC107"));
        ll_evaluation_cp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgCp.setImageResource(R.mipmap.evaluation_cp_nomal);
        tv_cp.setTextColor(Color.parseColor("#ffdadada"));
        resetRecyView();
        getPjLabel();

    }

    private void selectCpAssess() {
        selectAssess = 2;
        llEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgHp.setImageResource(R.mipmap.evaluation_hp_nomal);
        tvHp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_zp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgZp.setImageResource(R.mipmap.evaluation_zp_nomal);
        tv_zp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_cp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_cp_select));
        imgCp.setImageResource(R.mipmap.evaluation_cp_select);
        tv_cp.setTextColor(Color.parseColor("#FFFA4876"));
        resetRecyView();
        getPjLabel();

    }

    /**
     * Empties every row and refreshes the adapters at once, so stale labels disappear while the
     * new fetch is pending or if it fails.
     */
    private void resetRecyView() {
        mGoodLabelData.clear();
        mSerLabelData.clear();
        mZxLabelData.clear();
        mFeeLabelData.clear();
        goodLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        zxLabelAdapter.notifyDataSetChanged();
        feeLabelAdapter.notifyDataSetChanged();

    }

    private void initEditListener() {
        et_cont.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input over 100 characters is cut to the first 100 and the cursor is moved to the
                // end. The setText call fires this watcher again, but the length is then 100 and
                // nothing more happens. For example, pasting 105 characters leaves 100.
                String content = MyTextUtils.getEditTextContent(et_cont);
                if (content.length() > 100) {
                    ToastUtils.showToast("最多输入100个字");
                    et_cont.setText(content.substring(0, 100));
                    et_cont.setSelection(100);

                }
            }
        });
    }

    private void initRecyLabelView() {
        //车辆评价
        recy_good.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, true));
        mGoodLabelData = new ArrayList<>();
        goodLabelAdapter = new RecyAssessLabelAdapter(this, mGoodLabelData);
        goodLabelAdapter.setOnSomeClickListener((View v, int position) -> {
            // Tapping a label toggles its choiced flag, so several labels in one row can be ticked
            // at once; the whole row is then redrawn.
            mGoodLabelData.get(position).setChoiced(!mGoodLabelData.get(position).isChoiced());
            goodLabelAdapter.notifyDataSetChanged();
        });
        recy_good.setAdapter(goodLabelAdapter);

        //服务评价
        recy_service.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, true));
        mSerLabelData = new ArrayList<>();
        serLabelAdapter = new RecyAssessLabelAdapter(this, mSerLabelData);
        serLabelAdapter.setOnSomeClickListener((View v, int position) -> {
            mSerLabelData.get(position).setChoiced(!mSerLabelData.get(position).isChoiced());
            serLabelAdapter.notifyDataSetChanged();
        });
        recy_service.setAdapter(serLabelAdapter);

        //准时履约
        recy_zxTime.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, true));
        mZxLabelData = new ArrayList<>();
        zxLabelAdapter = new RecyAssessLabelAdapter(this, mZxLabelData);
        // Same toggle behaviour as the other rows, written as an anonymous class instead of a
        // lambda.
        zxLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View v, int position) {
                mZxLabelData.get(position).setChoiced(!mZxLabelData.get(position).isChoiced());
                zxLabelAdapter.notifyDataSetChanged();
            }
        });
        recy_zxTime.setAdapter(zxLabelAdapter);

        //运费到账及时
        recy_fee.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, true));
        mFeeLabelData = new ArrayList<>();
        feeLabelAdapter = new RecyAssessLabelAdapter(this, mFeeLabelData);
        feeLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View v, int position) {
                mFeeLabelData.get(position).setChoiced(!mFeeLabelData.get(position).isChoiced());
                feeLabelAdapter.notifyDataSetChanged();

            }
        });
        recy_fee.setAdapter(feeLabelAdapter);

    }

    /**
     * Assumes the id refers to a TextView in this layout; the cast throws otherwise.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
