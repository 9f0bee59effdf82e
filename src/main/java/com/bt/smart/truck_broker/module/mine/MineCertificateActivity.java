/*
 * Shows the logged-in user's stored certificate photos, each in its own rounded image view, and
 * opens a full-size pager when one is tapped. On start it asks the presenter for the certificate
 * data for the current user id. The presenter shows and hides a progress dialog through
 * showLoading and stopLoading, then answers through getCertificateImgSuc or getCertificateImgFail.
 * The success callback treats seven image URLs the same way: a non-empty URL is loaded into its
 * view with Glide and gives that view a click handler, while an empty URL leaves the view
 * untouched and not clickable. The driver-info callbacks of the view interface do nothing here.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.module.mine.bean.MineDiverCertificateInfoBean;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.module.mine.presenter.MineCertificatePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineCertificateView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCertificateActivity extends BaseActivitys<MineCertificatePresenter> implements MineCertificateView {


    /**
     * Seven image targets, each fed by exactly one getter of MineCertificateBean in
     * getCertificateImgSuc.
     */
    RoundImageView ivDrivingLicence;
    RoundImageView ivDrivingLicenceJszFy;
    RoundImageView ivDrivingLicenceDlyscyzgz;
    RoundImageView ivVehicleLicense;
    RoundImageView ivVehicleLicenseReverse;
    RoundImageView ivVehicleLicenseReverseXszfyFm;
    RoundImageView ivDrivingTrans;
    /**
     * Supplies the user id for the certificate request.
     */
    private UserLoginBiz mUserLoginBiz;


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread() {
    }

    @Override
    protected MineCertificatePresenter getPresenter() {
        return new MineCertificatePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certificate;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("我的证件");
        initMineCertificateInterFace();

    }

    private void initMineCertificateInterFace() {
        // Called once from initView; the result arrives later through the presenter's callbacks,
        // so the image views stay empty until then.
        mPresenter.getMineCertificateDate(mUserLoginBiz.readUserInfo().getUserId(), "1");
    }

    @Override
    public void showLoading(String msg) {
        // The presenter's loading message is shown in the base class's progress dialog, and
        // stopLoading closes that dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The bean is final so that the click handlers below can still read it when tapped, after this
     * method has returned.
     */
    @Override
    public void getCertificateImgSuc(final MineCertificateBean mineCertificateBean) {
        // An empty URL skips both the load and the click handler, so a certificate that is not on
        // record leaves its view as it was, with no tap action.
        if (!StringUtils.isEmpty(mineCertificateBean.getDriverLicense())) {
            // Glide.with on this activity ties the load to the activity's lifecycle, so a pending
            // load is dropped when the activity is destroyed.
            Glide.with(MineCertificateActivity.this).load(mineCertificateBean.getDriverLicense()).into(ivDrivingLicence);
            ivDrivingLicence.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // The pager gets a one-item list and start index 0, so it shows only this
                    // image, with nothing to swipe to.
                    List<String> urlImageList = new ArrayList<>();
                    urlImageList.add(mineCertificateBean.getDriverLicense());
                    // The size is read at tap time from the laid-out view. For example, a view
                    // measured at 300 by 200 passes ImageSize(300, 200) to the pager.
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    // The pager is started with the application context, not with this activity.
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlImageList, 0, imageSize);
                }
            });
        }
        // The remaining six blocks follow the same check, load and handler pattern, differing only
        // in the getter and the target view.
        if (!StringUtils.isEmpty(mineCertificateBean.getDriverLicenseBack())) {
            Glide.with(MineCertificateActivity.this).load(mineCertificateBean.getDriverLicenseBack()).into(ivDrivingLicenceJszFy);
            ivDrivingLicenceJszFy.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> urlImageList = new ArrayList<>();
                    urlImageList.add(mineCertificateBean.getDriverLicenseBack());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlImageList, 0, imageSize);
                }
            });
        }
        if (!StringUtils.isEmpty(mineCertificateBean.getRqcPhoto())) {
            Glide.with(MineCertificateActivity.this).load(mineCertificateBean.getRqcPhoto()).into(ivDrivingLicenceDlyscyzgz);
            ivDrivingLicenceDlyscyzgz.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> urlImageList = new ArrayList<>();
                    urlImageList.add(mineCertificateBean.getRqcPhoto());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlImageList, 0, imageSize);
                }
            });
        }
        // From here on, the getDrivingLicense getters fill the ivVehicleLicense views, so the
        // getter names and view names do not line up; keep this pairing in mind before renaming
        // either side.
        if (!StringUtils.isEmpty(mineCertificateBean.getDrivingLicenseFront())) {
            Glide.with(MineCertificateActivity.this).load(mineCertificateBean.getDrivingLicenseFront()).into(ivVehicleLicense);
            ivVehicleLicense.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> urlImageList = new ArrayList<>();
                    urlImageList.add(mineCertificateBean.getDrivingLicenseFront());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlImageList, 0, imageSize);
                }
            });
        }
        if (!StringUtils.isEmpty(mineCertificateBean.getDrivingLicenseBack())) {
            Glide.with(MineCertificateActivity.this).load(mineCertificateBean.getDrivingLicenseBack()).into(ivVehicleLicenseReverse);
            ivVehicleLicenseReverse.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> urlImageList = new ArrayList<>();
                    urlImageList.add(mineCertificateBean.getDrivingLicenseBack());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlImageList, 0, imageSize);
                }
            });
        }
        if (!StringUtils.isEmpty(mineCertificateBean.getDrivingLicenseBackSec())) {
            Glide.with(MineCertificateActivity.this).load(mineCertificateBean.getDrivingLicenseBackSec()).into(ivVehicleLicenseReverseXszfyFm);
            ivVehicleLicenseReverseXszfyFm.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> urlImageList = new ArrayList<>();
                    urlImageList.add(mineCertificateBean.getDrivingLicenseBackSec());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlImageList, 0, imageSize);
                }
            });
        }
        // Last of the seven: getRtpPhoto goes into ivDrivingTrans.
        if (!StringUtils.isEmpty(mineCertificateBean.getRtpPhoto())) {
            Glide.with(MineCertificateActivity.this).load(mineCertificateBean.getRtpPhoto()).into(ivDrivingTrans);
            ivDrivingTrans.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> urlImageList = new ArrayList<>();
                    urlImageList.add(mineCertificateBean.getRtpPhoto());
                    ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, urlImageList, 0, imageSize);
                }
            });
        }

    }

    @Override
    public void getCertificateImgFail(String reason) {
        // On failure only a toast appears, and the image views keep whatever they were showing.
        showToast(reason);
    }

    /**
     * This screen never requests driver-info results, so both of these callbacks stay empty.
     */
    @Override
    public void getDiverCertificateInfoSuc(MineDiverCertificateInfoBean mineDiverCertificateInfoBean) {

    }

    @Override
    public void getDiverCertificateInfoFail(String reason) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the seven image fields through the matching view binding class.
        ButterKnife.bind(this);
    }
}
