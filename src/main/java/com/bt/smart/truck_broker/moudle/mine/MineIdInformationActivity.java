/*
 * Displays the front and back ID card photos of the logged-in driver. initView reads the cached
 * login info and asks the presenter for the image data, passing the session token and the
 * registered driver id. The presenter answers through getMineIdInformationImgSuc or
 * getMineIdInformationImgFail. While the request runs, showLoading and stopLoading drive a
 * progress dialog. On success each non-empty image URL is loaded with Glide into its own view, and
 * that view gets a click handler that opens ImagePagerActivity on that one image.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.mine.bean.MineIdInformationBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineIdInformationPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineIdInformationView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：身份证照片显示的页面
 */
public class MineIdInformationActivity extends BaseActivitys<MineIdInformationPresenter> implements MineIdInformationView {

    RoundImageView ivIdInformationPositive;
    RoundImageView ivIdInformationReverse;
    private UserLoginBiz mUserLoginBiz;


    @Override
    protected MineIdInformationPresenter getPresenter() {
        return new MineIdInformationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_id_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This must be assigned before initInterFace runs, because the request reads the token and
        // driver id from it.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("身份证信息");
        initInterFace();
    }

    private void initInterFace() {
        // Expects stored user info that includes a registered driver, because its id selects whose
        // images the presenter loads.
        mPresenter.getMineIdInformationImgDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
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
    public void getMineIdInformationImgSuc(final MineIdInformationBean mineIdInformationBean) {

        // An empty front URL skips both the Glide load and the click handler, so that view keeps
        // its layout content and does nothing when tapped.
        if (!StringUtils.isEmpty(mineIdInformationBean.getFront())) {
            Glide.with(MineIdInformationActivity.this)
                    .load(mineIdInformationBean.getFront())
                    .into(ivIdInformationPositive);
            ivIdInformationPositive.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    List<String> pathList = new ArrayList<>();
                    pathList.add(mineIdInformationBean.getFront());
                    // The tapped view's current measured width and height go to the pager with the
                    // URL.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    // The index is 0 because the list holds exactly one path.
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, pathList, 0, imageSize);
                }
            });
        }


        // The back image is handled independently of the front, so either side can show while the
        // other is missing.
        if (!StringUtils.isEmpty(mineIdInformationBean.getBack())) {
            Glide.with(MineIdInformationActivity.this)
                    .load(mineIdInformationBean.getBack())
                    .into(ivIdInformationReverse);
            ivIdInformationReverse.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    List<String> pathList = new ArrayList<>();
                    pathList.add(mineIdInformationBean.getBack());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, pathList, 0, imageSize);
                }
            });
        }
    }

    @Override
    public void getMineIdInformationImgFail(String message) {
        // On failure, the presenter's message is shown as a toast and no image or click handler is
        // set.
        showToast(message);
    }
}
