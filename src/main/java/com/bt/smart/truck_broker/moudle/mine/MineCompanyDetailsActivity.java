/*
 * Shows the user's company certification record. On start it asks the presenter for the data using
 * the stored token and driver id. The success callback fills in the logo, name, number, status,
 * legal person, area, address and time, then attaches tap handlers. Three rows open
 * MineCertificatePictureActivity with a title and an image value taken from the response. On
 * failure only a toast appears and no field is filled.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineCompanyCertificationCompleteView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.CircleImageView;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import butterknife.BindView;

//企业实名认证
public class MineCompanyDetailsActivity extends BaseActivitys<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView {
    /**
     * The LinearLayout rows are bound so the success callback can attach tap handlers; three of
     * them get one.
     */
    @BindView(R.id.ll_mine_company_details_logo)
    LinearLayout llMineCompanyDetailsLogo;
    @BindView(R.id.img_mine_company_details_logo)
    CircleImageView imgMineCompanyDetailsLogo;
    @BindView(R.id.ll_mine_company_details_name)
    LinearLayout llMineCompanyDetailsName;
    @BindView(R.id.tv_mine_company_details_name)
    TextView tvMineCompanyDetailsName;
    @BindView(R.id.ll_mine_company_details_number)
    LinearLayout llMineCompanyDetailsNumber;
    @BindView(R.id.tv_mine_company_details_number)
    TextView tvMineCompanyDetailsNumber;
    @BindView(R.id.ll_mine_company_details_rz_status)
    LinearLayout llMineCompanyDetailsRzStatus;
    @BindView(R.id.tv_mine_company_details_rz_status)
    TextView tvMineCompanyDetailsRzStatus;
    @BindView(R.id.ll_mine_company_details_fr)
    LinearLayout llMineCompanyDetailsFr;
    @BindView(R.id.tv_mine_company_details_fr)
    TextView tvMineCompanyDetailsFr;
    @BindView(R.id.ll_mine_company_details_id_card)
    LinearLayout llMineCompanyDetailsIdCard;
    @BindView(R.id.tv_mine_company_details_id_card)
    TextView tvMineCompanyDetailsIdCard;
    @BindView(R.id.ll_mine_company_details_yy_zz)
    LinearLayout llMineCompanyDetailsYyZz;
    @BindView(R.id.tv_mine_company_details_yy_zz_status)
    TextView tvMineCompanyDetailsYyZzStatus;
    @BindView(R.id.ll_mine_company_details_city_qy)
    LinearLayout llMineCompanyDetailsCityQy;
    @BindView(R.id.tv_mine_company_details_city_qy)
    TextView tvMineCompanyDetailsCityQy;
    @BindView(R.id.view_liner)
    View viewLiner;
    @BindView(R.id.ll_mine_company_details_address)
    LinearLayout llMineCompanyDetailsAddress;
    @BindView(R.id.tv_mine_company_details_address)
    TextView tvMineCompanyDetailsAddress;
    @BindView(R.id.ll_mine_company_details_rz_time)
    LinearLayout llMineCompanyDetailsRzTime;
    @BindView(R.id.tv_mine_company_details_rz_time)
    TextView tvMineCompanyDetailsRzTime;
    @BindView(R.id.ll_mine_company_details_trans)
    LinearLayout llMineCompanyDetailsTrans;

    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("企业实名认证");
        // The request starts in initView, so data arrives asynchronously after the screen is
        // shown.
        mPresenter.getMineCompanyCertificationCompleteDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_company_details;
    }

    @Override
    public void showLoading(String result) {
        startProgressDialog(result);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean data) {
        // The logo value is turned into a full URL by CosService before loading. home_menu_defoult
        // is passed in both icon slots.
        GlideLoaderUtil.showImgWithIcon(this, CosService.getInstance(this).getPicUrl(data.getCompany_logo()), R.mipmap.home_menu_defoult, R.mipmap.home_menu_defoult,imgMineCompanyDetailsLogo);
        tvMineCompanyDetailsName.setText(data.getCompany_name());
        tvMineCompanyDetailsNumber.setText(data.getCompany_no());
        // Status "1" shows under review and "2" shows certified. Any other value, including null,
        // leaves the text as it was, since equals is called on the literal.
        if("1".equals(data.getCompany_status())){
            tvMineCompanyDetailsRzStatus.setText("审核中");
        }else if ("2".equals(data.getCompany_status())){
            tvMineCompanyDetailsRzStatus.setText("已认证");
        }
        tvMineCompanyDetailsFr.setText(data.getFname());
        // These two rows show a fixed "uploaded" label with trailing spaces, not a value from the
        // response.
        tvMineCompanyDetailsIdCard.setText("已上传   ");
        tvMineCompanyDetailsYyZzStatus.setText("已上传   ");
        tvMineCompanyDetailsCityQy.setText(data.getCompany_area());
        tvMineCompanyDetailsAddress.setText(data.getCompany_address());
        tvMineCompanyDetailsRzTime.setText(data.getCertify_time());
        // Handlers are attached only after data arrives, so taps before that do nothing. Each
        // listener captures this response's data object.
        llMineCompanyDetailsIdCard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent=new Intent(MineCompanyDetailsActivity.this,MineCertificatePictureActivity.class);
                intent.putExtra("title","法人身份证");
                // Passes the raw field value under "url", not a URL built by CosService as for the
                // logo.
                intent.putExtra("url",data.getFidfront());
                ActivityUtils.startActivity(intent);
            }
        });
        llMineCompanyDetailsYyZz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent=new Intent(MineCompanyDetailsActivity.this,MineCertificatePictureActivity.class);
                intent.putExtra("title","企业营业执照");
                intent.putExtra("url",data.getFidfront());
                ActivityUtils.startActivity(intent);
            }
        });
        llMineCompanyDetailsTrans.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent=new Intent(MineCompanyDetailsActivity.this,MineCertificatePictureActivity.class);
                intent.putExtra("title","道路运输许可证");
                // This row's image comes from the roadLicense field of the same response.
                intent.putExtra("url",data.getRoadLicense());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Only the message is shown; the rows keep whatever they held before.
     */
    @Override
    public void getMineCompanyCertificationCompleteFail(String msg) {
        showToast(msg);
    }
}
