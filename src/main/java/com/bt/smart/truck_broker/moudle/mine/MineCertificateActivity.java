/*
 * Shows the stored user's certificate photos and lets the user open each one full screen. initView
 * reads the token and driver id from UserLoginBiz and asks the presenter for the certificate data.
 * The presenter reports back through getCertificateImgSuc or getCertificateImgFail, and
 * showLoading/stopLoading bracket the request with a progress dialog. On success, each non-empty
 * image URL is loaded with Glide into its bound image view, and that view gets a click handler
 * that starts ImagePagerActivity with a one-item list.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineCertificatePresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineCertificateView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MineCertificateActivity extends BaseActivitys<MineCertificatePresenter> implements MineCertificateView {
    @BindView(R.id.iv_vehicle_license)
    RoundImageView ivVehicleLicense;
    @BindView(R.id.iv_vehicle_license_reverse)
    RoundImageView ivVehicleLicenseReverse;
    @BindView(R.id.iv_driving_licence)
    RoundImageView ivDrivingLicence;
    @BindView(R.id.iv_driving_trans)
    RoundImageView ivDrivingTrans;
    private UserLoginBiz mUserLoginBiz;


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certificate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initMineCertificateInterFace, which dereferences this field to build the
        // request.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("我的证件");
        initMineCertificateInterFace();
    }

    private void initMineCertificateInterFace() {
        // readUserInfo() is called once per value. getRegisterDriver() has to return a driver for
        // its id to be read.
        mPresenter.getMineCertificateDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
    }

    @Override
    protected MineCertificatePresenter getPresenter() {
        // Supplies the presenter, built with this activity as its view, so its results arrive at
        // the callbacks below.
        return new MineCertificatePresenter(this);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getCertificateImgSuc(MineCertificateBean mineCertificateBean) {
        // Each image is optional. When its URL is empty, the view keeps no image and gets no click
        // handler.
        if (!StringUtils.isEmpty(mineCertificateBean.getDriverLicense())) {
            // Glide.with(this) ties the load to this activity's lifecycle, so the request stops
            // when the activity is destroyed.
            Glide.with(this).load(mineCertificateBean.getDriverLicense()).into(ivDrivingLicence);
            ivDrivingLicence.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // The pager gets a fresh single-item list at index 0, so it shows only this
                    // image. The measured width and height of the tapped view are passed along as
                    // the ImageSize.
                    List<String> newLists = new ArrayList<>();
                    newLists.add(mineCertificateBean.getDriverLicense());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, newLists, 0, imageSize);
                }
            });
        }
        if (!StringUtils.isEmpty(mineCertificateBean.getDrivingLicenseFront())) {
            // The vehicle license front and back go to the two vehicle-license views, following
            // the same load-then-click pattern.
            Glide.with(this).load(mineCertificateBean.getDrivingLicenseFront()).into(ivVehicleLicense);
            ivVehicleLicense.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    List<String> newLists = new ArrayList<>();
                    newLists.add(mineCertificateBean.getDrivingLicenseFront());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, newLists, 0, imageSize);
                }
            });
        }
        if (!StringUtils.isEmpty(mineCertificateBean.getDrivingLicenseBack())) {
            Glide.with(this).load(mineCertificateBean.getDrivingLicenseBack()).into(ivVehicleLicenseReverse);
            ivVehicleLicenseReverse.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    List<String> newLists = new ArrayList<>();
                    newLists.add(mineCertificateBean.getDrivingLicenseBack());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, newLists, 0, imageSize);
                }
            });
        }
        if (!StringUtils.isEmpty(mineCertificateBean.getRoadLicense())) {
            Glide.with(this).load(mineCertificateBean.getRoadLicense()).into(ivDrivingLicence);
            ivDrivingLicence.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    List<String> newLists = new ArrayList<>();
                    newLists.add(mineCertificateBean.getRoadLicense());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, newLists, 0, imageSize);
                }
            });
        }
    }

    @Override
    public void getCertificateImgFail(String meg) {
        // On failure the screen only shows the presenter's message; no image view is changed.
        showToast(meg);
    }

}
