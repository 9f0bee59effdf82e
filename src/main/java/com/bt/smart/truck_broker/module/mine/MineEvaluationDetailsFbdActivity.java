/*
 * Shows one order's evaluation. Route, time, cargo details and the other party's avatar and name
 * come from the OrdersBean passed in the intent. The rating, labels, comment text and phone number
 * come from the presenter. initView fills the fixed part and requests detailType 1. A click on the
 * look-other-party row flips detailType between 1 and 0, swaps the two id arguments and requests
 * again. Each getMineEvaluationDetailsSuccess redraws the rating, refills the label list behind
 * the grid adapter, stores phone and arms the call button, whose click goes through the permission
 * dispatcher before call() dials.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineEvaluationManageView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * The presenter built by getPresenter reports back through the MineEvaluationManageView callbacks
 * below; only the details callbacks do any work here.
 */
public class MineEvaluationDetailsFbdActivity extends BaseActivitys<MineEvaluationManagePresenter> implements MineEvaluationManageView {

    /**
     * Each bound view is filled in by ButterKnife.bind in onCreate and must exist in
     * act_mine_evaluation_details under the given id.
     */
    @BindView(R.id.iv_shipments_head_member)
    ImageView iv_shipments_head_member;
    @BindView(R.id.tv_evaluation_details_start)
    TextView tvEvaluationDetailsStart;
    @BindView(R.id.tv_evaluation_details_time)
    TextView tvEvaluationDetailsTime;
    @BindView(R.id.tv_evaluation_details_end)
    TextView tvEvaluationDetailsEnd;
    @BindView(R.id.iv_evaluation_details_head)
    RoundedImageView ivEvaluationDetailsHead;
    @BindView(R.id.tv_evaluation_details_name)
    TextView tvEvaluationDetailsName;

    @BindView(R.id.tv_evaluation_details_cargoName)
    TextView tvEvaluationDetailsCargoName;
    @BindView(R.id.tv_evaluation_details_weight)
    TextView tvEvaluationDetailsWeight;
    @BindView(R.id.tv_evaluation_details_volume)
    TextView tvEvaluationDetailsVolume;

    @BindView(R.id.tv_evaluation_type_title)
    TextView tv_evaluation_type_title;

    @BindView(R.id.iv_evaluation_details_status)
    ImageView ivEvaluationDetailsStatus;
    @BindView(R.id.tv_evaluation_details_status)
    TextView tvEvaluationDetailsStatus;
    @BindView(R.id.sgv_evaluation_details)
    ScrollGridView sgv_evaluation_details;
    @BindView(R.id.tv_evaluation_details_info)
    TextView tvEvaluationDetailsInfo;
    @BindView(R.id.tv_evaluation_details_call)
    LinearLayout tvEvaluationDetailsCall;
    @BindView(R.id.ll_evaluation_details_look_other_party)
    LinearLayout llEvaluationDetailsLookOtherParty;
    @BindView(R.id.tv_evaluation_details_look_other_party)
    TextView tvEvaluationDetailsLookOtherParty;

    /**
     * Order chosen on the previous screen, read from the "data" extra; every later field access
     * and request depends on it.
     */
    private MineEvaluationManageNewBean.OrdersBean dataInfo;
    private int detailType = 1;//0：查看他对我的评价   1：查看我对他的评价
    /**
     * The list object the grid adapter was built with; it is cleared and refilled in place rather
     * than replaced, so the adapter and this field always share one list.
     */
    private List<String> mGoodData = new ArrayList<>();
    /**
     * Created once in initRecyLabelView and reused for every detail response.
     */
    private CommonAdapter<String> adapter;
    /**
     * Empty until the first successful detail response; the call button has no listener before
     * that, so call() cannot run with the empty value from a click.
     */
    String phone = "";

    /**
     * Layout inflated by the base class; it must contain every id bound above.
     */
    @Override
    protected int getResViewId() {
        return R.layout.act_mine_evaluation_details;
    }

    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registered so onEventMainThread can receive LoginEventBean posts on the main thread.
        EventBus.getDefault().register(this);
        setTitle("评价详情");

        // The extras can be missing, in which case dataInfo stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataInfo = bundle.getParcelable("data");
        }


        tvEvaluationDetailsStart.setText(dataInfo.getSenderRegion());
        tvEvaluationDetailsTime.setText(dataInfo.getCreateTime());
        tvEvaluationDetailsEnd.setText(dataInfo.getReceiverRegion());

        // Cargo name, weight and volume each hide their TextView when empty, so blank fields take
        // up no room in the row.
        if (!StringUtils.isEmpty(dataInfo.getCargoName())) {
            tvEvaluationDetailsCargoName.setVisibility(View.VISIBLE);
            tvEvaluationDetailsCargoName.setText(dataInfo.getCargoName());
        } else {
            tvEvaluationDetailsCargoName.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(dataInfo.getWeight())) {
            tvEvaluationDetailsWeight.setVisibility(View.VISIBLE);
            tvEvaluationDetailsWeight.setText(dataInfo.getWeight());
        } else {
            tvEvaluationDetailsWeight.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(dataInfo.getVolumn())) {
            tvEvaluationDetailsVolume.setVisibility(View.VISIBLE);
            tvEvaluationDetailsVolume.setText(dataInfo.getVolumn());
        } else {
            tvEvaluationDetailsVolume.setVisibility(View.GONE);
        }
        tvEvaluationDetailsName.setText(dataInfo.getName());

        // Matches the starting detailType of 1; the click handler below keeps title, button text
        // and detailType in step.
        tv_evaluation_type_title.setText("我对他的评价");
        tvEvaluationDetailsLookOtherParty.setText("查看他对我的评价");
        //人物头像
        Glide.with(this).load(dataInfo.getAvatar()).into(ivEvaluationDetailsHead);
        //是否显示会员标识
        if (!StringUtils.isEmpty(dataInfo.getConsignorType())) {
            // Only a consignor type of "1" shows the member badge; any other non-empty value hides
            // it but keeps its space (INVISIBLE), and an empty value leaves the layout's default.
            if (dataInfo.getConsignorType().equals("1")) {
                iv_shipments_head_member.setVisibility(View.VISIBLE);
            } else {
                iv_shipments_head_member.setVisibility(View.INVISIBLE);
            }
        }

        // The adapter must exist before the request below, because the success callback calls
        // adapter.upDataList.
        initRecyLabelView();
        // Sent with detailType 1 and the ids in driver-then-consignor order; the "" concatenation
        // passes the type as a string, here "1".
        mPresenter.getMineEvaluationDetailsData(dataInfo.getOrderId(),
                dataInfo.getDriverId(), dataInfo.getConsignorId(), detailType + "");

        //在我对他的评价与他对我的评价之间切换
        llEvaluationDetailsLookOtherParty.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Example: starting at 1, the first click sets 0 and sends (orderId, consignorId,
                // driverId, "0"); a second click returns to 1 and the original
                // driver-then-consignor order.
                if (detailType == 1) {
                    tv_evaluation_type_title.setText("他对我的评价");
                    tvEvaluationDetailsLookOtherParty.setText("查看我对他的评价");
                    detailType = 0;
                    mPresenter.getMineEvaluationDetailsData(dataInfo.getOrderId(),
                            dataInfo.getConsignorId(), dataInfo.getDriverId(), detailType + "");
                } else {
                    tv_evaluation_type_title.setText("我对他的评价");
                    tvEvaluationDetailsLookOtherParty.setText("查看他对我的评价");
                    detailType = 1;
                    mPresenter.getMineEvaluationDetailsData(dataInfo.getOrderId(),
                            dataInfo.getDriverId(), dataInfo.getConsignorId(), detailType + "");
                }
            }
        });


    }

    /**
     * Each grid cell is item_evaluation_details with its label TextView set to one string from
     * mGoodData.
     */
    private void initRecyLabelView() {
        adapter = new CommonAdapter<String>(this, mGoodData, R.layout.item_evaluation_details) {
            @Override
            public void convert(ComViewHolder holder, String itemData) {
                TextView tvLabel = (TextView) holder.getView(R.id.tv_evaluation_details_label);
                tvLabel.setText(itemData);
            }
        };
        sgv_evaluation_details.setAdapter(adapter);
    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageNewBean becCity) {

    }

    @Override
    public void getMineEvaluationManageFail(String msg) {

    }

    /**
     * Runs once per detail request, so each switch between the two views redraws all of these
     * views from the new response.
     */
    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean becCity) {
        //评价类型 (value = "1", name = "好评"),(value = "2", name = "中评"),(value = "3", name = "差评")
        if (!StringUtils.isEmpty(becCity.getEvalType())) {
            ivEvaluationDetailsStatus.setVisibility(View.VISIBLE);
            String evalType = becCity.getEvalType();
            // Each known type sets matching text, color and icon; a non-empty value other than
            // "1", "2" or "3" matches no case and leaves the previous text and icon in place while
            // the icon is still made visible.
            switch (evalType) {
                case "1"://好评
                    tvEvaluationDetailsStatus.setText("好评");
                    tvEvaluationDetailsStatus.setTextColor(Color.parseColor("#17C348"));
                    ivEvaluationDetailsStatus.setImageResource(R.mipmap.evaluation_hp_select);
                    break;
                case "2"://中评
                    tvEvaluationDetailsStatus.setText("中评");
                    tvEvaluationDetailsStatus.setTextColor(Color.parseColor("#FFC107"));
                    ivEvaluationDetailsStatus.setImageResource(R.mipmap.evaluation_zp_select);
                    break;
                case "3"://差评
                    tvEvaluationDetailsStatus.setText("差评");
                    tvEvaluationDetailsStatus.setTextColor(Color.parseColor("#FA4876"));
                    ivEvaluationDetailsStatus.setImageResource(R.mipmap.evaluation_cp_select);
                    break;
            }
        } else {
            // An empty type clears the text and hides the icon but keeps its space in the layout.
            tvEvaluationDetailsStatus.setText("");
            ivEvaluationDetailsStatus.setVisibility(View.INVISIBLE);
        }

        // Clearing first stops labels from the previous response piling up when the user switches
        // views.
        mGoodData.clear();
        mGoodData.addAll(becCity.getLabels());
        adapter.upDataList(mGoodData);

        // An empty comment shows a fixed placeholder text instead of leaving the view blank.
        if (!StringUtils.isEmpty(becCity.getContent())) {
            tvEvaluationDetailsInfo.setText(becCity.getContent());
        } else {
            tvEvaluationDetailsInfo.setText("暂无评价");
        }

        // Replaced on every response, so a call dials the number of the evaluation currently on
        // screen.
        phone = becCity.getPhone();
        //拨打电话
        tvEvaluationDetailsCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                MineEvaluationDetailsFbdActivityPermissionsDispatcher.callWithCheck(MineEvaluationDetailsFbdActivity.this);
            }
        });

    }


    @Override
    public void getMineEvaluationDetailsFail(String msg) {
        showToast(msg);
    }

    /**
     * 接收EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Forwards the permission answer to the dispatcher, which calls call() only when its own
     * request code comes back granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineEvaluationDetailsFbdActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only through the dispatcher once CALL_PHONE is held; ACTION_CALL starts the call
     * directly rather than opening the dialer.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // Builds a tel: URI from the stored phone; with an empty phone the URI is just "tel:".
        intent.setData(Uri.parse("tel:" +phone));
        startActivity(intent);
    }

    /**
     * Shown when the system says a rationale is due; the popup is the only path back to the
     * request.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(final PermissionRequest request) {
        // The popup's action runs request.proceed, which asks for the permission again and so
        // leads back to onRequestPermissionsResult.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦",
                request::proceed);

    }


}
