/*
 * Displays the evaluation for one order. The order passed in the intent under "data" fills in the
 * route, time, cargo, counterpart name and avatar. The presenter then loads the rating, text,
 * labels and phone number, which arrive in getMineEvaluationDetailsSuccess. A toggle flips
 * detailType between 0 and 1 and requests again with the two party ids swapped, switching between
 * the counterpart's evaluation of the user and the user's evaluation of the counterpart. The call
 * button goes through the permission dispatcher because call() is annotated as needing CALL_PHONE.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineEvaluationManageView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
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
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MineEvaluationDetailsActivity extends BaseActivitys<MineEvaluationManagePresenter> implements MineEvaluationManageView {

    @BindView(R.id.iv_evaluation_details_status)
    ImageView ivEvaluationDetailsStatus;
    @BindView(R.id.tv_evaluation_details_status)
    TextView tvEvaluationDetailsStatus;
    @BindView(R.id.iv_evaluation_details_head)
    RoundedImageView ivEvaluationDetailsHead;
    @BindView(R.id.tv_evaluation_details_name)
    TextView tvEvaluationDetailsName;
    @BindView(R.id.tv_evaluation_details_start)
    TextView tvEvaluationDetailsStart;

    @BindView(R.id.tv_evaluation_details_end)
    TextView tvEvaluationDetailsEnd;
    @BindView(R.id.tv_evaluation_details_cargo_name)
    TextView tvEvaluationDetailsCargoName;
    @BindView(R.id.tv_evaluation_details_weight)
    TextView tvEvaluationDetailsWeight;
    @BindView(R.id.tv_evaluation_details_volume)
    TextView tvEvaluationDetailsVolume;
    @BindView(R.id.tv_evaluation_details_time)
    TextView tvEvaluationDetailsTime;
    @BindView(R.id.tv_evaluation_details_info)
    TextView tvEvaluationDetailsInfo;
    @BindView(R.id.tv_evaluation_details_call)
    LinearLayout tvEvaluationDetailsCall;
    @BindView(R.id.tv_evaluation_details_look_other_party)
    TextView tv_evaluation_details_look_other_party;

    @BindView(R.id.iv_shipments_head_member)
    ImageView iv_shipments_head_member;


    @BindView(R.id.tv_evaluation_type_title)
    TextView tv_evaluation_type_title;

    @BindView(R.id.sgv_evaluation_details)
    ScrollGridView sgv_evaluation_details;

    @BindView(R.id.ll_evaluation_details_look_other_party)
    LinearLayout llEvaluationDetailsLookOtherParty;


    /**
     * 0 selects the counterpart's evaluation of the current user and 1 the user's evaluation of
     * the counterpart; it is sent to the presenter as the string "0" or "1".
     */
    private int detailType = 0;

    private CommonAdapter<String> adapter;
    /**
     * Backing list for the label grid, cleared and refilled on each details response.
     */
    private List<String> mGoodData = new ArrayList<>();
    private UserLoginBiz mUserLoginBiz;
    /**
     * 页面跳转传入的订单信息
     */
    private MineEvaluationManageNewBean.OrdersBean dataInfo;
    /**
     * Empty until the first details response sets it.
     */
    String phone = "";

    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("评价详情");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // dataInfo comes only from these extras and the lines below dereference it, so the
            // caller must supply a parcelable under "data".
            dataInfo = bundle.getParcelable("data");
        }
        tvEvaluationDetailsStart.setText(dataInfo.getSenderRegion());
        tvEvaluationDetailsTime.setText(dataInfo.getCreateTime());
        tvEvaluationDetailsEnd.setText(dataInfo.getReceiverRegion());
        // Cargo name, weight and volume each hide their view when the value is empty instead of
        // showing blank text.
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
        tv_evaluation_type_title.setText("他对我的评价");
        tv_evaluation_details_look_other_party.setText("查看我对他的评价");

        Glide.with(this).load(dataInfo.getAvatar()).into(ivEvaluationDetailsHead);
        // Only consignor type "1" shows the member badge. Any other non-empty value hides it but
        // keeps its space (INVISIBLE), and an empty type leaves the badge as the layout set it.
        if (!StringUtils.isEmpty(dataInfo.getConsignorType())) {
            if (dataInfo.getConsignorType().equals("1")) {
                iv_shipments_head_member.setVisibility(View.VISIBLE);
            } else {
                iv_shipments_head_member.setVisibility(View.INVISIBLE);
            }
        }
        // The adapter must exist before the request below, because the success callback updates
        // it.
        initRecyLabelView();
        // The first request uses detailType 0, with the consignor id placed before the current
        // user id.
        mPresenter.getMineEvaluationDetailsData(dataInfo.getOrderId(), dataInfo.getConsignorId(), mUserLoginBiz.readUserInfo().getUserId(), detailType + "");

        llEvaluationDetailsLookOtherParty.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Each tap flips the mode and swaps the id order. For example, the first tap sees
                // 0, shows the title for the user's own evaluation, sets 1 and requests (orderId,
                // userId, consignorId, "1"); the next tap goes back to (orderId, consignorId,
                // userId, "0").
                if (detailType == 0) {
                    tv_evaluation_type_title.setText("我对他的评价");
                    tv_evaluation_details_look_other_party.setText("查看他对我的评价");
                    detailType = 1;
                    mPresenter.getMineEvaluationDetailsData(dataInfo.getOrderId(), mUserLoginBiz.readUserInfo().getUserId(), dataInfo.getConsignorId(), detailType + "");
                } else {
                    tv_evaluation_type_title.setText("他对我的评价");
                    tv_evaluation_details_look_other_party.setText("查看我对他的评价");
                    detailType = 0;
                    mPresenter.getMineEvaluationDetailsData(dataInfo.getOrderId(), dataInfo.getConsignorId(), mUserLoginBiz.readUserInfo().getUserId(), detailType + "");
                }
            }
        });
    }

    /**
     * 初始化评价标签列表
     */
    private void initRecyLabelView() {
        // Each grid cell only puts its label string into tv_evaluation_details_label.
        adapter = new CommonAdapter<String>(this, mGoodData, R.layout.item_evaluation_details) {
            @Override
            public void convert(ComViewHolder holder, String item) {
                ((TextView) holder.getView(R.id.tv_evaluation_details_label)).setText(item);
            }
        };
        sgv_evaluation_details.setAdapter(adapter);
    }

    /**
     * 呼叫对方电话
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 呼叫对方电话时没有权限
     */
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showCallPhone(PermissionRequest request) {
        // request::proceed is passed as the popup's action; calling proceed makes the library ask
        // for the permission again.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", request::proceed);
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
    public void getMineEvaluationManageSuccess(MineEvaluationManageNewBean bean) {

    }

    @Override
    public void getMineEvaluationManageFail(String msg) {

    }

    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean bean) {
        // evalType "1", "2" and "3" select the good, neutral and bad text, colour and icon. Any
        // other non-empty value shows the icon but leaves the text, colour and image as they were.
        if (!StringUtils.isEmpty(bean.getEvalType())) {
            ivEvaluationDetailsStatus.setVisibility(View.VISIBLE);
            switch (bean.getEvalType()) {
                case "1":
                    tvEvaluationDetailsStatus.setText("好评");
                    tvEvaluationDetailsStatus.setTextColor(Color.parseColor("#17C348"));
                    ivEvaluationDetailsStatus.setImageResource(R.mipmap.evaluation_hp_select);
                    break;
                case "2":
                    tvEvaluationDetailsStatus.setText("中评");
                    tvEvaluationDetailsStatus.setTextColor(Color.parseColor("#FFC107"));
                    ivEvaluationDetailsStatus.setImageResource(R.mipmap.evaluation_zp_select);
                    break;
                case "3":
                    tvEvaluationDetailsStatus.setText("差评");
                    tvEvaluationDetailsStatus.setTextColor(Color.parseColor("#FA4876"));
                    ivEvaluationDetailsStatus.setImageResource(R.mipmap.evaluation_cp_select);
                    break;
            }
        } else {
            // With no type, the status text is blanked and the icon is hidden while keeping its
            // space.
            tvEvaluationDetailsStatus.setText("");
            ivEvaluationDetailsStatus.setVisibility(View.INVISIBLE);
        }

        // Clearing first makes the grid show only this response's labels, not labels left from the
        // other direction.
        mGoodData.clear();
        mGoodData.addAll(bean.getLabels());
        adapter.upDataList(mGoodData);

        if (!StringUtils.isEmpty(bean.getContent())) {
            tvEvaluationDetailsInfo.setText(bean.getContent());
        } else {
            tvEvaluationDetailsInfo.setText("暂无评价");
        }
        // Stored for call(). The listener is set again on each success and only exists after the
        // first one, so taps before any response do nothing.
        phone = bean.getPhone();
        tvEvaluationDetailsCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                MineEvaluationDetailsActivityPermissionsDispatcher.callWithCheck(MineEvaluationDetailsActivity.this);
            }
        });
    }

    @Override
    public void getMineEvaluationDetailsFail(String msg) {
        // Failures only show a toast; the evaluation already on screen stays as it was.
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_evaluation_details;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher continue a call() that was waiting for
        // CALL_PHONE.
        MineEvaluationDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }
}
