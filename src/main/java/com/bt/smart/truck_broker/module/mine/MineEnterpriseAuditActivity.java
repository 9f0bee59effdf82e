/*
 * Shows the result of the current user's company certification. On start it asks the presenter for
 * the completed certification record, using the token and user id from the stored login info, and
 * the presenter answers through the view callbacks. A successful answer fills in the company name
 * and only then wires the two action texts: one opens the company details screen and the other
 * closes this screen. A failure shows the message as a toast, and the loading callbacks drive the
 * base class progress dialog.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineCompanyCertificationCompleteView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineEnterpriseAuditActivity extends BaseActivitys<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView {

    @BindView(R.id.tv_home_look_enterprise_info)
    TextView tvHomeLookEnterpriseInfo;
    @BindView(R.id.tv_home_look_enterprise_finish)
    TextView tvHomeLookEnterpriseFinish;
    @BindView(R.id.tv_home_look_enterprise_name)
    TextView tvHomeLookEnterpriseName;

    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering makes onEventMainThread receive LoginEventBean posts on the main thread.
        EventBus.getDefault().register(this);
        setTitle("企业实名认证");
        // Token and user id both come from the locally stored login record, so this screen assumes
        // a user has already logged in.
        mPresenter.getMineCompanyCertificationCompleteDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    @Override
    public void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean bean) {
        tvHomeLookEnterpriseName.setText(bean.getCompany_name());
        // Listeners are attached here rather than in initView, so neither text reacts to taps
        // until a successful response arrives; each later success replaces both listeners.
        tvHomeLookEnterpriseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MineCompanyDetailsActivity.class);
            }
        });
        tvHomeLookEnterpriseFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getMineCompanyCertificationCompleteFail(String msg) {
        // On failure the name and listeners keep whatever state they had before.
        showToast(msg);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_layout_mine_enterprise_audit;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }
}
