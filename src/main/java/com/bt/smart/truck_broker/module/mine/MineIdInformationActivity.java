/*
 * Shows the logged-in user's ID card details. The name and ID number come from locally stored user
 * info, and the front and back card images are fetched through the presenter. initView registers
 * with EventBus, reads the stored user, starts the image request and fills the text fields. The
 * presenter then calls back into showLoading/stopLoading and getMineIdInformationImgSuc or
 * getMineIdInformationImgFail. Tapping a loaded image opens a pager that holds only that one
 * image.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineIdInformationBean;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.module.mine.presenter.MineIdInformationPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineIdInformationView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineIdInformationActivity extends BaseActivitys<MineIdInformationPresenter> implements MineIdInformationView{
    /**
     * Assigned in initView and read there for the name, ID number and user id. It must be set
     * before initInterFace runs, because that method reads the user id from it.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected MineIdInformationPresenter getPresenter() {
        // The presenter is given this activity as its view, so its loading and result callbacks
        // arrive at the methods below.
        return new MineIdInformationPresenter(this);
    }

    @BindView(R.id.iv_id_information_positive)
    RoundImageView ivIdInformationPositive;
    @BindView(R.id.iv_id_information_reverse)
    RoundImageView ivIdInformationReverse;
    @BindView(R.id.tv_mine_id_information_name)
    TextView tvMineIdInformationName;
    @BindView(R.id.tv_mine_id_information_id_number)
    TextView tvMineIdInformationIdNumber;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering lets onEventMainThread receive LoginEventBean posts on the main thread.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("身份证信息");
        // The image request starts before the text fields are filled. Its result arrives later
        // through getMineIdInformationImgSuc or getMineIdInformationImgFail.
        initInterFace();
        // Each text view is overwritten only when the stored value is non-empty, so an empty value
        // leaves the layout's own text in place.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getName())){
            tvMineIdInformationName.setText(mUserLoginBiz.readUserInfo().getName());
        }
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getIdCard())){
            tvMineIdInformationIdNumber.setText(mUserLoginBiz.readUserInfo().getIdCard());
        }
    }
    //获取身份证图片
    private void initInterFace() {
        // Passes the stored user id and the literal "1" as the second argument.
        mPresenter.getMineIdInformationImgDate(mUserLoginBiz.readUserInfo().getUserId(),"1");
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
    public void getMineIdInformationImgSuc(final MineIdInformationBean mineIdInformationBean) {
        // The front and back are handled independently. An empty URL leaves that view without an
        // image and without a click listener.
        if (!StringUtils.isEmpty(mineIdInformationBean.getIdCardFront())){
            Glide.with(this).load(mineIdInformationBean.getIdCardFront()).into(ivIdInformationPositive);
            // The anonymous listener captures the final bean, so a later tap opens the same URL
            // that was loaded here.
            ivIdInformationPositive.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    List<String> listUrlsAll=new ArrayList<>();
                    listUrlsAll.add(mineIdInformationBean.getIdCardFront());
                    // The tapped view's measured width and height are sent along with a one-item
                    // URL list and start index 0.
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, listUrlsAll, 0, imageSize);
                }
            });
        }
        if (!StringUtils.isEmpty(mineIdInformationBean.getIdCardBack())){
            Glide.with(this).load(mineIdInformationBean.getIdCardBack()).into(ivIdInformationReverse);
            ivIdInformationReverse.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    List<String> listUrlsAll=new ArrayList<>();
                    listUrlsAll.add(mineIdInformationBean.getIdCardBack());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, listUrlsAll, 0, imageSize);
                }
            });
        }
    }

    @Override
    public void getMineIdInformationImgFail(String message) {
        // Failure only shows the message, so the image views keep whatever they showed before.
        showToast(message);
    }

    @Override
    protected int getResViewId() {
        return  R.layout.act_mine_id_information;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean){
    }
}
