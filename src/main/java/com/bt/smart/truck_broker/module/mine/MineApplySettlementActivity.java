/*
 * Shows the details of a settlement application as a two-column list and submits it for the
 * logged-in user. On start it registers for bus events, builds the list adapter and asks the
 * presenter for the detail rows. The presenter answers through the
 * getMineShareReferrerSubmitDetail callbacks, which refill the list. Tapping submit sends the user
 * id through the presenter, and on success this screen opens MineApplySettlementSuccessActivity
 * with the returned batch number. When that screen closes it posts status 29 on the bus, which
 * makes this screen finish too.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineApplySettlementActivity extends BaseActivitys<MineSharePresenter> implements MineShareView {

    /**
     * Both view fields are bound by MineApplySettlementActivity_ViewBinding from
     * slv_mine_apply_settlement and tv_mine_apply_settlement_submit.
     */
    ScrollListView slvMineApplySettlement;
    TextView tvMineApplySettlementSubmit;

    /**
     * Backing list shared with the adapter; the detail callback replaces its contents in place
     * rather than swapping the object.
     */
    private List<MineShareReferrerSubmitDetailBean.ListBean> listData = new ArrayList<>();
    /**
     * Stays null until initListView runs, so no detail result may be handled before then.
     */
    private CommonAdapter<MineShareReferrerSubmitDetailBean.ListBean> adapter = null;
    /**
     * Source of the user id that is sent with both presenter requests.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * MineApplySettlementSuccessActivity posts status 29 from its back and OK buttons, so leaving
     * the success screen also closes this one. Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // 29: settlement application finished
        if (loginEventBean.getLoginStatus() == 29) {
            finish();
        }
    }

    @Override
    protected MineSharePresenter getPresenter() {
        return new MineSharePresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without this registration, onEventMainThread would never receive the status-29 event.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("申请结算");
        // Runs before the first request below, so the adapter already exists when the detail
        // result arrives and calls upDataList on it.
        initListView();
        tvMineApplySettlementSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The answer comes back through getMineShareReferrerSubmitInvitationSuc or
                // getMineShareReferrerSubmitInvitationFail.
                mPresenter.getMineShareReferrerSubmitInvitationDate(mUserLoginBiz.readUserInfo().getUserId());
            }
        });

        mPresenter.getMineShareReferrerSubmitDetailDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    private void initListView() {
        // Each row uses item_mine_apply_settlement and shows an item's title on the left and its
        // value on the right.
        adapter = new CommonAdapter<MineShareReferrerSubmitDetailBean.ListBean>(MineApplySettlementActivity.this, listData, R.layout.item_mine_apply_settlement) {
            @Override
            public void convert(ComViewHolder holder, MineShareReferrerSubmitDetailBean.ListBean item) {
                TextView tvLeft = (TextView) holder.getView(R.id.tv_item_mine_apply_settlement_left);
                TextView tvRight = (TextView) holder.getView(R.id.tv_item_mine_apply_settlement_right);
                tvLeft.setText(item.getTitle());
                tvRight.setText(item.getValue());

            }
        };
        slvMineApplySettlement.setAdapter(adapter);


    }

    /**
     * The callbacks from here through getMineShareListNovipInvitationFail belong to share requests
     * that this screen never makes, so they are left empty.
     */
    @Override
    public void getMineShareSuc(MineShareBean mineShareBean) {

    }

    @Override
    public void getMineShareFail(String reason) {

    }

    @Override
    public void getMineShareListVipInvitationSuc(MineShareListVipInvitationBean mineShareListVipInvitationBean) {

    }

    @Override
    public void getMineShareListVipInvitationFail(String reason) {

    }

    @Override
    public void getMineShareCountVipInvitationSuc(MineShareCountVipInvitationBean mineShareCountVipInvitationBean) {

    }

    @Override
    public void getMineShareCountVipInvitationFail(String reason) {

    }

    @Override
    public void getMineShareListNovipInvitationSuc(MineShareListNovipInvitationBean mineShareListNovipInvitationBean) {

    }

    @Override
    public void getMineShareListNovipInvitationFail(String reason) {

    }

    @Override
    public void getMineShareReferrerSubmitInvitationSuc(MineShareReferrerSubmitInvitationBean mineShareReferrerSubmitInvitationBean) {
        // The batch number travels under the key "batchNo", which
        // MineApplySettlementSuccessActivity reads. This screen stays open beneath it until the
        // status-29 event arrives.
        Intent intent = new Intent(MineApplySettlementActivity.this, MineApplySettlementSuccessActivity.class);
        intent.putExtra("batchNo", mineShareReferrerSubmitInvitationBean.getBatchNo());
        startActivity(intent);
    }

    @Override
    public void getMineShareReferrerSubmitInvitationFail(String reason) {
        showToast(reason);
    }

    @Override
    public void getMineShareReferrerSubmitDetailSuc(MineShareReferrerSubmitDetailBean shareReferrerSubmitDetailBean) {
        // Clearing first makes each result replace the rows instead of adding to them; an empty
        // result list leaves the list blank.
        listData.clear();
        listData.addAll(shareReferrerSubmitDetailBean.getList());
        // The same listData object is handed back, so the adapter redraws from its new contents.
        adapter.upDataList(listData);
    }

    @Override
    public void getMineShareReferrerSubmitDetailFail(String reason) {
        // On failure only the reason is shown, and the list keeps its previous rows.
        showToast(reason);
    }

    /**
     * Agreement results are never requested by this screen.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String reason) {

    }

    /**
     * No progress indicator is shown while requests are running.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_apply_settlement;
    }
}
