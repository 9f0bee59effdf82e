/*
 * Shows one list of the user's evaluation orders, chosen by two strings passed in the fragment
 * arguments. initView reads those strings and sets up the list adapter. It then asks the presenter
 * for data using the logged-in user's id. On success the rows are stored in listData and handed to
 * the adapter. Each row shows the route, the cargo fields, the avatar with a member badge, and a
 * label and icon for the rating. Taps on a row open the owner's page or one of two detail screens,
 * chosen by type.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.module.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineEvaluationManageView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the presenter's view callbacks, only the list success and failure callbacks do real work
 * here.
 */
public class MineEvaluationListFragment extends BaseFragment<MineEvaluationManagePresenter> implements MineEvaluationManageView {

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static final String TYPE = "type";
    public static final String EVALTYPE = "evaltype";
    /**
     * Filled by the binding class. It must be set before initListView attaches the adapter to it.
     */
    ScrollListView slvFragMineEvaluationList;
    /**
     * Backing list shared with the adapter. The success callback changes it and then passes it
     * back through upDataList.
     */
    private List<MineEvaluationManageNewBean.OrdersBean> listData = new ArrayList<>();
    private CommonAdapter<MineEvaluationManageNewBean.OrdersBean> adapter;
    private String type;
    private String evalType;
    private UserLoginBiz mUserLoginBiz;
    /**
     * When this is 1, a success result replaces the current rows instead of appending to them.
     */
    private int page = 1;

    /**
     * Stores both strings as fragment arguments, which Android keeps when it re-creates the
     * fragment.
     */
    public static MineEvaluationListFragment newInstance(String type, String evalType) {
        MineEvaluationListFragment fragment = new MineEvaluationListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(EVALTYPE, evalType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected void initView() {
        // Needs the arguments set by newInstance. Without them getArguments() returns null and
        // this line throws.
        type = getArguments().getString(TYPE);
        evalType = getArguments().getString(EVALTYPE);
        // The user id for the request comes from this stored login info.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        //初始化listview
        initListView();
        //评价的列表
        mPresenter.getMineEvaluationManageDate(mUserLoginBiz.readUserInfo().getUserId(), type, evalType);
    }

    /**
     * Builds the adapter over listData with the item_evaluation_list row layout. convert runs once
     * per row with that row's OrdersBean.
     */
    private void initListView() {
        adapter = new CommonAdapter<MineEvaluationManageNewBean.OrdersBean>(getActivity(), listData, R.layout.item_evaluation_list) {
            @Override
            public void convert(ComViewHolder holder, final MineEvaluationManageNewBean.OrdersBean datas) {
                //发货城市
                final TextView tvItemEvaluationListStart = (TextView) holder.getView(R.id.tv_item_evaluation_list_start);
                //发货时间
                final TextView tvItemEvaluationListTime = (TextView) holder.getView(R.id.tv_item_evaluation_list_time);
                //收货城市
                final TextView tvItemEvaluationListEnd = (TextView) holder.getView(R.id.tv_item_evaluation_list_end);
                //评价分值
                final ImageView ivItemEvaluationListStatus = (ImageView) holder.getView(R.id.iv_item_evaluation_list_status);
                // Together with the icon above, this label shows the rating chosen in the switch
                // below.
                final TextView tvItemEvaluationListStatus = (TextView) holder.getView(R.id.tv_item_evaluation_list_status);
                //头像
                final RoundedImageView ivItemEvaluationList = (RoundedImageView) holder.getView(R.id.iv_item_evaluation_list);
                //会员标识
                final ImageView iv_shipments_head_member = (ImageView) holder.getView(R.id.iv_shipments_head_member);
                //货物名称
                final TextView tvItemEvaluationListCargoName = (TextView) holder.getView(R.id.tv_item_evaluation_list_cargoName);
                //货物重量
                final TextView tvItemEvaluationListWeight = (TextView) holder.getView(R.id.tv_item_evaluation_list_weight);
                //货物体积
                final TextView tvItemEvaluationListVolume = (TextView) holder.getView(R.id.tv_item_evaluation_list_volume);
                //称呼
                final TextView tvItemEvaluationListName = (TextView) holder.getView(R.id.tv_item_evaluation_list_name);

                // Link that opens the detail screen for this row.
                final TextView tv_item_evaluation_list_look_details = (TextView) holder.getView(R.id.tv_item_evaluation_list_look_details);


                tvItemEvaluationListStart.setText(datas.getSenderRegion());
                tvItemEvaluationListTime.setText(datas.getCreateTime());
                tvItemEvaluationListEnd.setText(datas.getReceiverRegion());

                //货物名称
                if (!StringUtils.isEmpty(datas.getCargoName())) {
                    // Both branches set visibility, so the result depends only on this item. GONE
                    // also removes the field's space, so the other cargo fields move up to fill
                    // it.
                    tvItemEvaluationListCargoName.setVisibility(View.VISIBLE);
                    tvItemEvaluationListCargoName.setText(datas.getCargoName());
                } else {
                    tvItemEvaluationListCargoName.setVisibility(View.GONE);
                }

                //重量
                if (!StringUtils.isEmpty(datas.getWeight())) {
                    tvItemEvaluationListWeight.setVisibility(View.VISIBLE);
                    tvItemEvaluationListWeight.setText(datas.getWeight());
                } else {
                    tvItemEvaluationListWeight.setVisibility(View.GONE);
                }
                //体积
                if (!StringUtils.isEmpty(datas.getVolumn())) {
                    tvItemEvaluationListVolume.setVisibility(View.VISIBLE);
                    tvItemEvaluationListVolume.setText(datas.getVolumn());
                } else {
                    tvItemEvaluationListVolume.setVisibility(View.GONE);
                }
                //称呼
                tvItemEvaluationListName.setText(datas.getName());

                // Glide loads the avatar URL in the background into the round image view, tied to
                // the activity's lifecycle.
                Glide.with(getActivity())
                        .load(datas.getAvatar())
                        .into(ivItemEvaluationList);
                //consignorType为1时显示会员标识
                if (!StringUtils.isEmpty(datas.getConsignorType())) {
                    // INVISIBLE keeps the badge's space in the row. When consignorType is empty,
                    // the badge is hidden the same way.
                    if (datas.getConsignorType().equals("1")) {
                        // The badge is shown only when consignorType is exactly "1". Any other
                        // value, such as "2", hides it.
                        iv_shipments_head_member.setVisibility(View.VISIBLE);
                    } else {
                        iv_shipments_head_member.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv_shipments_head_member.setVisibility(View.INVISIBLE);
                }


                //评价分值：1:好评。2:中评。3:差评。
                switch (datas.getEvalType()) {
                    // The switch above throws NullPointerException if getEvalType() returns null.
                    // A value other than "1", "2" or "3" matches no case and leaves the label and
                    // icon as they were.
                    case "1":
                        //好评
                        tvItemEvaluationListStatus.setText("好评");
                        // Each rating has its own selected-state icon: hp for 1, zp for 2, cp for
                        // 3.
                        ivItemEvaluationListStatus.setImageResource(R.mipmap.evaluation_hp_select);
                        break;
                    case "2":
                        //中评
                        tvItemEvaluationListStatus.setText("中评");
                        ivItemEvaluationListStatus.setImageResource(R.mipmap.evaluation_zp_select);
                        break;
                    case "3":
                        //差评
                        tvItemEvaluationListStatus.setText("差评");
                        ivItemEvaluationListStatus.setImageResource(R.mipmap.evaluation_cp_select);
                        break;
                }
                //点击头像查看货主主页
                ivItemEvaluationList.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // If the consignor id is empty, tapping the avatar does nothing.
                        if (!StringUtils.isEmpty(datas.getConsignorId())) {
                            Intent intentDriverHost = new Intent(getActivity(), HomeOwnerDetailsActivity.class);
                            // The owner details screen receives the id under the key
                            // "consignorId".
                            intentDriverHost.putExtra("consignorId", datas.getConsignorId());
                            ActivityUtils.startActivity(intentDriverHost);
                        }
                    }
                });
                //查看详情
                tv_item_evaluation_list_look_details.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // "1".equals(type) also works when type is null, and a null type takes the
                        // published branch. For example, type "2" opens
                        // MineEvaluationDetailsFbdActivity.
                        if ("1".equals(type)) {
                            //收到的评价
                            Bundle bundle = new Bundle();
                            // The whole OrdersBean goes as a Parcelable under the key "data". Both
                            // detail screens receive it under that key.
                            bundle.putParcelable("data", datas);
                            startActivity(getActivity(), MineEvaluationDetailsActivity.class, bundle);
                        } else {
                            //发表的评价
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", datas);
                            startActivity(getActivity(), MineEvaluationDetailsFbdActivity.class, bundle);
                        }
                    }
                });
            }
        };
        // The list shows nothing until a success callback fills listData.
        slvFragMineEvaluationList.setAdapter(adapter);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * The details callbacks do nothing in this list screen.
     */
    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean data) {

    }

    @Override
    public void getMineEvaluationDetailsFail(String msg) {

    }

    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageNewBean data) {
        // Example: with page 1, three old rows and two new orders, the list ends with just the two
        // new rows.
        if (page == 1) {
            listData.clear();
        }
        // getOrders() must not be null, because addAll throws on null. An empty result on page 1
        // leaves the list empty.
        listData.addAll(data.getOrders());
        // The adapter gets the same list instance back after it has changed.
        adapter.upDataList(listData);
    }

    @Override
    public void getMineEvaluationManageFail(String msg) {
        // On failure only a toast is shown, and the rows already on screen stay.
        showToast(msg);
    }

    @Override
    protected int getViewResId() {
        // This layout must hold the slv_frag_mine_evaluation_list view that the binding class
        // looks up.
        return R.layout.frag_mine_evaluation_list;
    }
}
