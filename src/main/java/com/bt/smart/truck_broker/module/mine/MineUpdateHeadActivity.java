/*
 * Shows the logged-in user's current avatar and offers a button that opens a face verification
 * screen to change it. initView wires the back and update buttons and then asks MinePresenter for
 * the user's profile with the stored user id. The presenter answers through the MineView
 * callbacks, and of these only getMineSuccess and getMineFail act: the first loads the avatar URL
 * into the image, the second shows the message. Login events with status 104 or 127 repeat the
 * same profile request, so the avatar refreshes after those events. Every other MineView callback,
 * including the loading ones, is left empty.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.presenter.MinePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineUpdateHeadActivity extends BaseActivitys<MinePresenter> implements MineView {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_update_head)
    ImageView ivUpdateHead;
    @BindView(R.id.tv_update_head)
    TextView tvUpdateHead;
    /**
     * Source of the current user id for both the first request and event-driven reloads. It is
     * assigned in initView, so the event handler depends on initView having run.
     */
    UserLoginBiz mUserLoginBiz;


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_update_head;
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the presenter call and the later image update
     * start from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEvent) {
        // Only statuses 104 and 127 trigger a reload, with the two cases sharing one body. Any
        // other status is ignored.
        switch (loginEvent.getLoginStatus()) {
            case 104:
            case 127:
                initMineInterFace(mUserLoginBiz.readUserInfo().getUserId());
                break;
        }
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering here is what lets onEventMainThread receive LoginEventBean posts.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // SafeClickListener routes taps to safeClick. The back control simply closes this screen.
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tvUpdateHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The extra "type" with value "1" is passed unchanged to FaceVerifyDemoActivity,
                // which decides what it means.
                Intent intent = new Intent(MineUpdateHeadActivity.this, FaceVerifyDemoActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        // First load of the avatar. It uses the same path as the event-driven reload.
        initMineInterFace(mUserLoginBiz.readUserInfo().getUserId());
    }

    /**
     * The single entry point for profile loading. The user id comes from UserLoginBiz, and the
     * second argument is always "1" here.
     */
    private void initMineInterFace(String userId) {
        mPresenter.getMineData(userId, "1");
    }

    /**
     * No progress indicator is shown for the profile request on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getSignPlatformSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getSignPlatformFail(String msg) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean mineGetUserStatusBean) {

    }

    @Override
    public void getGetUserStatusFail(String msg) {

    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> bannerListBeans) {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {

    }

    /**
     * Glide loads the avatar URL asynchronously into ivUpdateHead, and loads are tied to this
     * activity's lifecycle through with(this).
     */
    @Override
    public void getMineSuccess(MineBean mineBean) {
        Glide.with(this).load(mineBean.getAvatar()).into(ivUpdateHead);
    }

    /**
     * Shows the presenter's message as a toast. The image keeps whatever it showed before.
     */
    @Override
    public void getMineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getTuanyouUrlSuc(String s) {

    }

    @Override
    public void getTuanyouUrlFail(String msg) {

    }
}
