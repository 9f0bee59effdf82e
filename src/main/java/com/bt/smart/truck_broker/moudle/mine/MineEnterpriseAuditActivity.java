/*
 * Shows the result of an enterprise certification. On start it reads the saved login user's token
 * and registered-driver id and asks the presenter to fetch the certification record. The presenter
 * reports back through the success or failure callback. Success fills in the company name and
 * attaches the two click actions; failure only shows a toast.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineCompanyCertificationCompleteView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import butterknife.BindView;

public class MineEnterpriseAuditActivity extends BaseActivitys<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView {

    @BindView(R.id.tv_home_look_enterprise_info)
    TextView tvHomeLookEnterpriseInfo;
    @BindView(R.id.tv_home_look_enterprise_finish)
    TextView tvHomeLookEnterpriseFinish;
    @BindView(R.id.tv_home_look_enterprise_name)
    TextView tvHomeLookEnterpriseName;

    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        // A new presenter is built for this view, and its results come back through the two
        // callbacks below.
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("企业实名认证");
        // The user record is read twice, once for each value. If the stored user, its token or its
        // registered driver is missing, these chained getters can fail before any request is made.
        String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
        String id = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId();
        // The argument order is token first, then id; the presenter method expects them in that
        // order.
        mPresenter.getMineCompanyCertificationCompleteDate(token,id);
    }

    @Override
    public void showLoading(String msg) {
        // Bound to the base class's progress dialog, so the presenter can show and hide it around
        // the request.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_layout_mine_enterprise_audit;
    }

    @Override
    public void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean bean) {
        // The click listeners are attached only here, so until a fetch succeeds both texts do
        // nothing when tapped.
        tvHomeLookEnterpriseName.setText(bean.getCompany_name());

        tvHomeLookEnterpriseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the company-details screen without passing any extras, so that screen must
                // load its own data.
                ActivityUtils.startActivity(MineCompanyDetailsActivity.class);
            }
        });

        tvHomeLookEnterpriseFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen.
                finish();
            }
        });
    }

    @Override
    public void getMineCompanyCertificationCompleteFail(String msg) {
        // On failure the name stays unset and no listeners are attached, so the user can only
        // leave with back.
        showToast(msg);
    }
}
