/*
 * Shows one shipper's profile. initView reads the consignorId, refer and isCall extras, creates
 * the transaction list adapter and then asks the presenter for the details, which come back
 * through getHomeOwnerDetailsSuccess or getHomeOwnerDetailsFail. The success path fills the
 * header, counters, progress bar, order list and label grid from the bean, and arms the call
 * button. A call goes through a confirm popup, decrypts the number into the phone field and hands
 * over to HomeOwnerDetailsActivityPermissionsDispatcher, which ends in call() once CALL_PHONE is
 * held. The adapter must exist before any success callback arrives, because that callback writes
 * into it.
 */
package com.bt.smart.truck_broker.module.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailsBean;
import com.bt.smart.truck_broker.module.home.presenter.HomeOwnerDetailsPresenter;
import com.bt.smart.truck_broker.module.home.view.HomeOwnerDetailsView;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class HomeOwnerDetailsActivity extends BaseActivitys<HomeOwnerDetailsPresenter> implements HomeOwnerDetailsView {
    /**
     * These fields must not be private: HomeOwnerDetailsActivity_ViewBinding, in the same package,
     * assigns them directly and sets them back to null on unbind.
     */
    RoundedImageView ivOwnerDetailsHead;
    ImageView ivShipmentsHeadMember;
    TextView tvOwnerDetailsName;
    LinearLayout llOwnerDetailsCertificationStatus;
    LinearLayout llOwnerDetailsCompanyCertificationStatus;
    TextView tvOwnerDetailsRegisterTime;
    LinearLayout llOwnerDetailsCompanyTitle;
    TextView tvOwnerDetailsCompanyInfo;
    TextView tvOwnerDetailsGoodNumber;
    TextView tvOwnerDetailsDealNumber;
    TextView tvOwnerDetailsTradingNumber;
    ProgressBar progressbarOwnerDetails;
    ScrollGridView gvOwnerDetailsComments;
    TextView tvOwnerDetailsOrderSize;
    ScrollListView slvOwnerDetailsTransactionRecords;
    TextView tvOwnerDetailsCallOwner;
    /**
     * Holds the label texts for the comment grid, one entry per label; initCommentList appends to
     * it.
     */
    private List<String> listCommentData = new ArrayList<>();
    /**
     * Backing list of the transaction-record adapter. getHomeOwnerDetailsSuccess replaces its
     * contents only when the response has at least one order, so an empty or null order list
     * leaves the rows already shown.
     */
    private List<HomeOwnerDetailsBean.OrdersBean> listSactionData = new ArrayList<>();
    /**
     * Created in initTransactionRecordsList before the details request is sent;
     * getHomeOwnerDetailsSuccess pushes the new rows into it.
     */
    private CommonAdapter<HomeOwnerDetailsBean.OrdersBean> transactionRecordsadapter;
    /**
     * These start as empty strings, but initView overwrites them with getStringExtra, which
     * returns null for an absent extra. consignorId and refer are passed unchanged to the
     * presenter.
     */
    private String consignorId = "", isCall = "", refer = "";
    /**
     * Holds the decrypted owner number. It is written in the call confirmation callback just
     * before the permission check, and read by call(). call() may run later, from
     * onRequestPermissionsResult, once the user grants CALL_PHONE.
     */
    String phone;

    @Override
    protected int getResViewId() {
        return R.layout.act_home_owner_details;
    }

    @Override
    protected HomeOwnerDetailsPresenter getPresenter() {
        // Hands this activity to the presenter as its HomeOwnerDetailsView.
        return new HomeOwnerDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds HomeOwnerDetailsActivity_ViewBinding and fills the view fields
        // from the window's decor view; every view field is null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("货主简介");
        consignorId = getIntent().getStringExtra("consignorId");
        refer = getIntent().getStringExtra("refer");
        isCall = getIntent().getStringExtra("isCall");
        // The call button is hidden only when isCall is exactly "false". A missing extra, or any
        // other value such as "true" or "no", leaves it visible.
        if (!StringUtils.isEmpty(isCall) && "false".equals(isCall)) {
            tvOwnerDetailsCallOwner.setVisibility(View.GONE);
        }
        // Must run before initInterFace, because the success callback writes into
        // transactionRecordsadapter, which this method creates.
        initTransactionRecordsList();
        initInterFace(consignorId, refer);
    }

    @SuppressLint({"SetTextI18n", "ResourceType", "InlinedApi", "NonConstantResourceId"})
    private void initInterFace(String consignorId, String refer) {
        // The details are not returned here; the outcome arrives in getHomeOwnerDetailsSuccess or
        // getHomeOwnerDetailsFail.
        mPresenter.getHomeOwnerDetailsData(consignorId, refer);
    }

    /*查看货主详情*/
    private void initTransactionRecordsList() {

        // Each transaction row shows origin, destination, creation time and cargo name exactly as
        // given, and hides its optional parts by the rules below.
        transactionRecordsadapter = new CommonAdapter<HomeOwnerDetailsBean.OrdersBean>(this, listSactionData, R.layout.item_owner_details_transaction_records) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void convert(ComViewHolder holders, HomeOwnerDetailsBean.OrdersBean bean) {
                TextView tvOrigin = holders.getView(R.id.tv_item_shipper_details_list_origin);
                TextView tvDestination = holders.getView(R.id.tv_item_shipper_details_list_destination);
                TextView tvTime = holders.getView(R.id.tv_item_shipper_details_list_time);
                TextView tvInformation = holders.getView(R.id.tv_item_shipper_details_list_goods);
                TextView tvWeight = holders.getView(R.id.tv_item_shipper_details_list_weight);
                TextView tvVolume = holders.getView(R.id.tv_item_shipper_details_list_volume);
                LinearLayout llEvaluate = holders.getView(R.id.ll_item_shipper_details_list_pj);
                ImageView ivEvaluate = holders.getView(R.id.iv_item_shipper_details_list_pj);
                TextView tvEvaluate = holders.getView(R.id.tv_item_shipper_details_list_pj);

                tvOrigin.setText(bean.getSenderRegion());
                tvDestination.setText(bean.getReceiverRegion());
                tvTime.setText(bean.getCreateTime());
                tvInformation.setText(bean.getCargoName());
                // Weight and volume are set to GONE when empty, so they take no layout space. A
                // non-empty value is shown as is, with no unit added.
                if (!StringUtils.isEmpty(bean.getWeight())) {
                    tvWeight.setVisibility(View.VISIBLE);
                    tvWeight.setText(bean.getWeight());
                } else {
                    tvWeight.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(bean.getVolumn())) {
                    tvVolume.setVisibility(View.VISIBLE);
                    tvVolume.setText(bean.getVolumn());
                } else {
                    tvVolume.setVisibility(View.GONE);
                }
                // The evaluation block is set to INVISIBLE rather than GONE when there is no
                // rating, so it keeps its layout space either way.
                if (!StringUtils.isEmpty(bean.getEvalType())) {
                    llEvaluate.setVisibility(View.VISIBLE);
                    // Rating codes "1", "2" and "3" select the good, neutral and poor text and
                    // icon. Any other non-empty code shows the block without setting its text or
                    // icon.
                    switch (bean.getEvalType()) {
                        case "1":
                            tvEvaluate.setText("好评");
                            ivEvaluate.setImageResource(R.mipmap.evaluation_hp_select);
                            break;
                        case "2":
                            tvEvaluate.setText("中评");
                            ivEvaluate.setImageResource(R.mipmap.evaluation_zp_select);
                            break;
                        case "3":
                            tvEvaluate.setText("差评");
                            ivEvaluate.setImageResource(R.mipmap.evaluation_cp_select);
                            break;
                    }
                } else {
                    llEvaluate.setVisibility(View.INVISIBLE);
                }
            }
        };
        slvOwnerDetailsTransactionRecords.setAdapter(transactionRecordsadapter);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showLoading(String title) {
        // Delegates to the base class's progress dialog; stopLoading closes the same dialog.
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getHomeOwnerDetailsSuccess(HomeOwnerDetailsBean data) {
        if (data != null) {
            // Glide loads the avatar URL into the rounded head view asynchronously.
            Glide.with(this).load(data.getConsingorInfo().getAvatar()).into(ivOwnerDetailsHead);
            // The member badge is visible only for consignor type "1" and INVISIBLE for any other
            // non-empty type. An empty type leaves the badge as the layout set it.
            if (!StringUtils.isEmpty(data.getConsingorInfo().getConsignorType())) {
                if ("1".equals(data.getConsingorInfo().getConsignorType())) {
                    ivShipmentsHeadMember.setVisibility(View.VISIBLE);
                } else {
                    ivShipmentsHeadMember.setVisibility(View.INVISIBLE);
                }
            }

            // Name and registration time are written only when present, so an empty value keeps
            // the text the view already had.
            if (!StringUtils.isEmpty(data.getConsingorInfo().getName())) {
                tvOwnerDetailsName.setText(data.getConsingorInfo().getName());
            }
            if (!StringUtils.isEmpty(data.getConsingorInfo().getCreateTime())) {
                tvOwnerDetailsRegisterTime.setText(data.getConsingorInfo().getCreateTime() + " 注册");
            }
            if (!StringUtils.isEmpty(data.getCommentRate())) {
                tvOwnerDetailsGoodNumber.setText(data.getCommentRate());
            }
            // The bar shows good reviews against total orders. Progress comes from
            // highCommentCount and the maximum from ordersCount, so 8 of 10 fills 80%. Both counts
            // must be decimal integer strings, since Integer.parseInt throws NumberFormatException
            // otherwise.
            if (!StringUtils.isEmpty(data.getHighCommentCount())) {
                tvOwnerDetailsDealNumber.setText("好评数" + data.getHighCommentCount());
                progressbarOwnerDetails.setProgress(Integer.parseInt(data.getHighCommentCount()));
            }
            if (!StringUtils.isEmpty(data.getOrdersCount())) {
                tvOwnerDetailsTradingNumber.setText("交易数" + data.getOrdersCount());
                progressbarOwnerDetails.setMax(Integer.parseInt(data.getOrdersCount()));
            }
            // The order-count label in the transaction header wraps ordersCount in full-width
            // parentheses, so 12 becomes （12）.
            if (!StringUtils.isEmpty(data.getOrdersCount())) {
                tvOwnerDetailsOrderSize.setText("（" + data.getOrdersCount() + "）");
            }
            // The listener is replaced on every successful load and captures that load's data, so
            // the number dialled comes from the latest response.
            tvOwnerDetailsCallOwner.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // Nothing is decrypted or dialled until the user confirms the popup.
                    PopWindowUtil.getInstance().showPopupCallWindow(HomeOwnerDetailsActivity.this, "您即将拨打该货主的电话", () -> {
                        // The number arrives encrypted and is decrypted with AesUtils.KEY and
                        // AesUtils.IV. It must be stored in the field before the dispatcher call,
                        // because call() reads it from there.
                        phone = AesUtils.decrypt(data.getConsingorInfo().getPhone(), AesUtils.KEY, AesUtils.IV);
                        // Dials at once if CALL_PHONE is held. Otherwise the dispatcher either
                        // shows the rationale popup or asks the system for the permission.
                        HomeOwnerDetailsActivityPermissionsDispatcher.callWithCheck(HomeOwnerDetailsActivity.this);
                        // Logs a CallOwner analytics event with an empty userId. It is logged
                        // after the dial attempt whether or not the permission was already held.
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", "");
                        MobclickAgent.onEventObject(HomeOwnerDetailsActivity.this, "CallOwner", map);
                    });
                }
            });
            // Using clear then addAll keeps the same list instance that the adapter was built
            // with, and upDataList then receives it.
            if (data.getOrders() != null && data.getOrders().size() > 0) {
                listSactionData.clear();
                listSactionData.addAll(data.getOrders());
                transactionRecordsadapter.upDataList(listSactionData);
            }
            // The label grid is rebuilt only for a non-empty label list; otherwise the grid keeps
            // whatever adapter it had.
            if (!StringUtils.isListEmpty(data.getLabels())) {
                initCommentList(data.getLabels());
            }
        }

    }

    @Override
    public void getHomeOwnerDetailsFail(String msg) {
        // A failure only shows the message; every view keeps what it showed before.
        showToast(msg);
    }

    /*显示评价内容*/
    private void initCommentList(List<HomeOwnerDetailsBean.LabelsBean> labels) {
        // Each label becomes its name followed directly by its count, so the name "Punctual" with
        // count 3 gives "Punctual3".
        for (HomeOwnerDetailsBean.LabelsBean bean : labels) {
            listCommentData.add(bean.getEvalName() + bean.getLabelCount());
        }
        // A new adapter is built on every call and replaces the grid's previous one.
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, listCommentData, R.layout.item_diver_details_address_faith) {
            @Override
            public void convert(ComViewHolder holders, String bean) {
                TextView tvCustomer = holders.getView(R.id.tv_item_diver_details_address);
                tvCustomer.setText(bean);
            }
        };
        gvOwnerDetailsComments.setAdapter(adapter);
    }

    void call() {
        Intent intent = new Intent();
        // ACTION_CALL dials straight away, without a dialer confirmation, and needs CALL_PHONE.
        // That is why this method is invoked from the dispatcher after its permission checks.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    void showCallPhone(final PermissionRequest request) {
        // Shown when the system reports that a rationale is due. Confirming calls
        // request.proceed(), which asks for CALL_PHONE again.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> {
            request.proceed();
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can finish a pending call made under its request
        // code.
        HomeOwnerDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
