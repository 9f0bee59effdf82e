/*
 * Shows the current user's company certification details. When the view is created it registers
 * with EventBus, sets the title, and asks the presenter to load the data using the stored login
 * token and user id. The presenter answers through the success or fail callback. Success fills the
 * text rows and wires three rows to open MineCertificatePictureActivity with a title and an image
 * URL. Failure only shows a toast. The view fields are assigned by
 * MineCompanyDetailsActivity_ViewBinding.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineCompanyCertificationCompleteView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.CircleImageView;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCompanyDetailsActivity extends BaseActivitys<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView {

    /**
     * These fields are package-private so the binding class in this package can assign them; they
     * are null until binding and again after unbind.
     */
    CircleImageView imgMineCompanyDetailsLogo;
    LinearLayout llMineCompanyDetailsLogo;
    TextView tvMineCompanyDetailsName;
    LinearLayout llMineCompanyDetailsName;
    TextView tvMineCompanyDetailsNumber;
    LinearLayout llMineCompanyDetailsNumber;
    TextView tvMineCompanyDetailsFr;
    LinearLayout llMineCompanyDetailsFr;
    TextView tvMineCompanyDetailsIdCard;
    LinearLayout llMineCompanyDetailsIdCard;
    TextView tvMineCompanyDetailsYyZzStatus;
    LinearLayout llMineCompanyDetailsYyZz;
    LinearLayout llMineCompanyDetailsTrans;
    TextView tvMineCompanyDetailsCityQy;
    LinearLayout llMineCompanyDetailsCityQy;
    TextView tvMineCompanyDetailsAddress;
    LinearLayout llMineCompanyDetailsAddress;
    View viewLiner;
    TextView tvMineCompanyDetailsRzStatus;
    LinearLayout llMineCompanyDetailsRzStatus;
    TextView tvMineCompanyDetailsRzTime;
    LinearLayout llMineCompanyDetailsRzTime;

    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        // The presenter gets this activity as its view, so loading state and results come back
        // through showLoading, stopLoading and the two certification callbacks.
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus requires at least one @Subscribe method on a registered object;
        // onEventMainThread below meets that requirement.
        EventBus.getDefault().register(this);
        setTitle("企业实名认证");
        // Token and user id both come from the saved login info; the request runs asynchronously
        // and the views keep their layout defaults until a callback arrives.
        mPresenter.getMineCompanyCertificationCompleteDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    @Override
    protected void initWindowLoaded() {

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
    public void getMineCompanyCertificationCompleteSuccess(final MineCompanyCertificationCompleteBean data) {
        // The stored logo key is turned into a full picture URL by CosService; the same default
        // icon is used as both placeholder and error image.
        GlideLoaderUtil.showImgWithIcon(this, CosService.getInstance(this).getPicUrl(data.getCompany_logo()), R.mipmap.home_menu_defoult, R.mipmap.home_menu_defoult, imgMineCompanyDetailsLogo);//公司logo
        tvMineCompanyDetailsName.setText(data.getCompany_name());//公司名称
        tvMineCompanyDetailsNumber.setText(data.getCompany_no());//统一社会信用码
        // Only status "1" (under review) and "2" (certified) change the label; any other value
        // leaves the layout's text in place.
        if ("1".equals(data.getCompany_status())) {
            tvMineCompanyDetailsRzStatus.setText("审核中");
        } else if ("2".equals(data.getCompany_status())) {
            tvMineCompanyDetailsRzStatus.setText("已认证");
        }
        tvMineCompanyDetailsFr.setText(data.getFname());//公司法人
        // This label is a fixed "uploaded" text with trailing spaces, not a value taken from data.
        tvMineCompanyDetailsIdCard.setText("已上传" + "   ");//法人身份证
        tvMineCompanyDetailsYyZzStatus.setText("已上传" + "   ");//营业执照
        tvMineCompanyDetailsCityQy.setText(data.getCompany_area());//公司地区
        tvMineCompanyDetailsAddress.setText(data.getCompany_address());//公司地址
        tvMineCompanyDetailsRzTime.setText(data.getCertify_time());//认证时间


        // data is final so the click listeners can capture it; each tap builds a fresh Intent with
        // "title" and "url" extras that the picture screen reads.
        llMineCompanyDetailsIdCard.setOnClickListener(new SafeClickListener() {//法人身份证
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineCompanyDetailsActivity.this, MineCertificatePictureActivity.class);
                intent.putExtra("title", "法人身份证");
                intent.putExtra("url", data.getFidfront());
                ActivityUtils.startActivity(intent);
            }
        });

        llMineCompanyDetailsYyZz.setOnClickListener(new SafeClickListener() {//营业执照
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineCompanyDetailsActivity.this, MineCertificatePictureActivity.class);
                intent.putExtra("title", "企业营业执照");
                intent.putExtra("url", data.getFidfront());
                ActivityUtils.startActivity(intent);
            }
        });

        llMineCompanyDetailsTrans.setOnClickListener(new SafeClickListener() {//道路运输许可证
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineCompanyDetailsActivity.this, MineCertificatePictureActivity.class);
                intent.putExtra("title", "道路运输许可证");
                // The transport-licence row passes the road licence field as its picture URL.
                intent.putExtra("url", data.getRoadLicense());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void getMineCompanyCertificationCompleteFail(String message) {
        // On failure only the message is shown; the rows keep their default text and no click
        // listeners are set.
        showToast(message);
    }

    @Override
    protected int getResViewId() {
        // The layout must contain every id that MineCompanyDetailsActivity_ViewBinding looks up,
        // or binding throws.
        return R.layout.act_mine_company_details;
    }

    /**
     * Runs on the main thread when a LoginEventBean is posted; it does nothing, but it must exist
     * for the EventBus registration in initView to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean messageEvent) {


    }


}
