/*
 * Shows a paged list of users invited by the current user, with pull-to-refresh and load-more.
 * pageNo and listData are shared between the refresh listener, the request method and the
 * callbacks. Refresh sets pageNo to 1, load-more increments it, and each request asks for that
 * page with size 10. A successful response replaces the list on page 1 and appends to it
 * otherwise, then hands the list to the adapter. A failure steps pageNo back so the same page can
 * be asked for again.
 */
package com.bt.smart.truck_broker.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineSharePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineShareView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineMyInvitationActivity extends BaseActivitys<MineSharePresenter> implements MineShareView {

    private UserLoginBiz mUserLoginBiz;
    /**
     * Page numbers start at 1. Refresh resets this to 1, load-more adds one, and a failed request
     * above page 1 subtracts one.
     */
    private int pageNo=1;
    /**
     * The list owned by this activity accumulates rows across pages and is given to the adapter as
     * its data.
     */
    private  List<MineShareListNovipInvitationBean.DataBean> listData = new ArrayList<>();
    @Override
    protected MineSharePresenter getPresenter() {
        return new MineSharePresenter(this);
    }

    @BindView(R.id.slv_my_invitation)
    ScrollListView slvMyInvitation;
    @BindView(R.id.smart_my_invitation)
    SmartRefreshLayout smartMyInvitation;
    @BindView(R.id.tv_my_invitation_bottom_view)
    TextView tvMyInvitationBottomView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
            // The back image closes the screen with the base class's exit transition.
            imgBack.setOnClickListener(new SafeClickListener() {
          @Override
          public void safeClick(View view) {
            finish();
            fininshActivityAnim();
          }
        });
            smartMyInvitation.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshLayout) {
            // The loading indicator is ended at once, before the request returns, so it never
            // waits for the result.
            smartMyInvitation.finishLoadMore();
            // For example, after page 2 has loaded this requests page 3.
            pageNo++;
                    initMineMyInvitationInterFace();
          }

          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            smartMyInvitation.finishRefresh();
            // Resetting to 1 makes the success callback clear the old rows before adding the new
            // ones.
            pageNo=1;
                    initMineMyInvitationInterFace();
          }
        });

            // The adapter is built before the first request, because the success callback calls
            // adapter.upDataList and adapter stays null until initListView runs.
            initListView();
            initMineMyInvitationInterFace();
    }
    private void initMineMyInvitationInterFace() {
        // Page number and a fixed page size of 10 are sent as strings.
        mPresenter.getMineShareListNovipInvitationDate(mUserLoginBiz.readUserInfo().getUserId(),pageNo+"",10+"");
    }

    /**
     * Null until initListView assigns it.
     */
    private CommonAdapter<MineShareListNovipInvitationBean.DataBean> adapter =null;
    private void initListView() {
        adapter = new CommonAdapter<MineShareListNovipInvitationBean.DataBean>(this, listData, R
                .layout.item_mine_my_invitation) {
            @Override
            public void convert(ComViewHolder holder, MineShareListNovipInvitationBean.DataBean mineShareListNovipInvitationBean) {
                RoundedImageView  iv_item_mine_my_invitation_img = holder.getView(R.id.iv_item_mine_my_invitation);
                TextView  tv_item_mine_my_invitation_name = holder.getView(R.id.tv_item_mine_my_invitation_name);
                TextView  tv_item_mine_my_invitation_number = holder.getView(R.id.tv_item_mine_my_invitation_number);
                TextView  tv_item_mine_my_invitation_time = holder.getView(R.id.tv_item_mine_my_invitation_time);
                TextView  tv_item_mine_my_invitation_user_type = holder.getView(R.id.tv_item_mine_my_invitation_user_type);
                TextView  tv_item_mine_my_invitation_user_rz = holder.getView(R.id.tv_item_mine_my_invitation_user_rz);

                Glide.with(mContext).load(mineShareListNovipInvitationBean.getAvatar()).into(iv_item_mine_my_invitation_img);
                tv_item_mine_my_invitation_name.setText(mineShareListNovipInvitationBean.getName());
                tv_item_mine_my_invitation_number.setText(mineShareListNovipInvitationBean.getPhone());
                tv_item_mine_my_invitation_time.setText(mineShareListNovipInvitationBean.getCreateTime());
                tv_item_mine_my_invitation_user_type.setText(mineShareListNovipInvitationBean.getType());
                tv_item_mine_my_invitation_user_rz.setText(mineShareListNovipInvitationBean.getRealName());
                // "0".equals is null-safe. An authStatus of "0" gives gray text, and any other
                // value, including null, gives green.
                if ("0".equals(mineShareListNovipInvitationBean.getAuthStatus())) {
                    tv_item_mine_my_invitation_user_rz.setTextColor(Color.parseColor("#999999"));
                }else {
                    tv_item_mine_my_invitation_user_rz.setTextColor(Color.parseColor("#18C349"));
                }

            }


        };
        slvMyInvitation.setAdapter(adapter);
    }

    @Override
    public void showLoading(String loadStr) {
        startProgressDialog(loadStr);

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_my_invitation;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void getMineShareSuc(MineShareBean mineShareBean) {

    }

    @Override
    public void getMineShareFail(String message) {

    }

    @Override
    public void getMineShareListNovipInvitationSuc(MineShareListNovipInvitationBean mineShareListNovipInvitationBean) {
        // Shows the total from the response in the right-hand title view.
        tvTitleRight.setText(mineShareListNovipInvitationBean.getTotal());
        // On page 1 the old rows are cleared first. For example, a refresh with 25 rows shown
        // leaves only the 10 new rows.
        if (pageNo==1){
            listData.clear();
        }
        // Later pages append, so after pages 1 and 2 the list holds up to 20 rows.
        listData.addAll(mineShareListNovipInvitationBean.getData());

        // The emptiness check runs after merging, so the placeholder shows only when no rows were
        // loaded at all.
        if (listData.size() < 1) {
            //没有数据;
            showNoDataView(smartMyInvitation,R.mipmap.my_invitation_no_data,"您还没有邀请任何人哦!");
        }else {
            hideDynamicBox();
        }

        // Pushes the whole merged list to the adapter to refresh the list view.
        adapter.upDataList(listData);


    }

    @Override
    public void getMineShareListNovipInvitationFail(String message) {
        // On failure the list is left as it is, a raised pageNo is stepped back, and the message is shown.
        if (pageNo > 1) {
            // For example, if load-more fails after raising pageNo from 2 to 3, this returns it to
            // 2, so the next load-more asks for page 3 again.
            pageNo--;
        }
        showToast(message);
    }

    /**
     * This screen only requests the non-VIP invitation list, so the remaining MineShareView
     * callbacks are left empty.
     */
    @Override
    public void getMineShareListVipInvitationSuc(MineShareListVipInvitationBean mineShareListVipInvitationBean) {

    }

    @Override
    public void getMineShareListVipInvitationFail(String message) {

    }

    @Override
    public void getMineShareReferrerSubmitInvitationSuc(MineShareReferrerSubmitInvitationBean mineShareReferrerSubmitInvitationBean) {

    }

    @Override
    public void getMineShareReferrerSubmitInvitationFail(String message) {

    }

    @Override
    public void getMineShareReferrerSubmitDetailSuc(MineShareReferrerSubmitDetailBean mineShareReferrerSubmitDetailBean) {

    }

    @Override
    public void getMineShareReferrerSubmitDetailFail(String message) {

    }

    @Override
    public void getMineShareCountVipInvitationSuc(MineShareCountVipInvitationBean mineShareCountVipInvitationBean) {

    }

    @Override
    public void getMineShareCountVipInvitationFail(String message) {

    }

    @Override
    public void getAgreementFail(String message) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }
}
