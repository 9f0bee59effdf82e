/*
 * Settings screen for the logged-in driver account. The presenter loads account settings and
 * answers through the MineSettingView callbacks below. initView wires the version-check and
 * agreement rows, then requests settings with the stored token and driver id. The two password
 * rows get their listeners only when getMineSettingSuccess delivers a bean. The other rows reach
 * onClick through the view binding. agreementType carries the tapped agreement row over to the
 * later getAgreementSuccess callback, and a LoginEventBean with status 102 starts a fresh settings
 * load.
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
import com.bt.smart.truck_broker.moudle.login.LoginActivity;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineSettingBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineSettingPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineSettingView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineSettingActivity extends BaseActivitys<MineSettingPresenter> implements MineSettingView {
    LinearLayout llMineSettingPersonalInformation;//个人信息
    LinearLayout llMineSettingPhoneBind;//修改手机号
    TextView tvMineSettingPhoneModify;//修改手机号状态
    LinearLayout llMineSettingLoginPassword;//修改登录密码
    LinearLayout llMineSettingPayPassword;//支付密码
    LinearLayout llMineSettingVersionUpdate;//版本更新
    TextView tvMineSettingVersionStatus;//版本更新状态
    LinearLayout llMineSettingClearCache;//清理缓存
    TextView tvMineSettingCache;//缓存尺寸
    LinearLayout llMineSettingAboutUs;//关于我们
    TextView tvMineSettingLogOut;//退出登录
    LinearLayout llMineSettingUserAgreement;//用户协议
    LinearLayout llMineSettingPrivacyPolicy;//隐私政策

    private UserLoginBiz mUserLoginBiz;
    /**
     * Which agreement was last requested: 0 none, 1 user agreement, 2 privacy policy. It is read
     * only when the agreement result arrives, so while it is still 0 a result opens nothing.
     */
    private int    agreementType=0;

    @Override
    protected MineSettingPresenter getPresenter() {
        return new MineSettingPresenter(this);
    }


    @Override
    protected int getResViewId() {
        return R.layout.act_layout_mine_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("设置");
        llMineSettingVersionUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Set just before checkUpgrade so it applies to this manual check.
                Beta.strToastYourAreTheLatestVersion = "";
                Beta.checkUpgrade();
            }
        });
        llMineSettingUserAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Set before the request because the reply carries no row information. The value
                // at reply time alone picks the title.
                agreementType = 1;
                mPresenter.getAgreementDate("A0003");
            }
        });
        llMineSettingPrivacyPolicy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                agreementType = 2;
                mPresenter.getAgreementDate("A0013");
            }
        });
        // Both values come from the stored user. getRegisterDriver() is dereferenced directly, so
        // a saved user with a registered driver is required here.
        initSettingInterFace(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
    }

    private void initSettingInterFace(String token, String id) {
        mPresenter.getMineSettingDate(token, id);
    }

    /**
     * Click target for the six rows bound in the view binding. The pay password id has no case
     * here, so tapping that row before settings load does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_setting_personal_information://个人信息
                ActivityUtils.startActivity(MinePersonalInformationActivity.class);
                break;
            case R.id.ll_mine_setting_phone_bind://修改手机号
                ActivityUtils.startActivity(MineChangePhoneNumberActivity.class);
                break;
            case R.id.ll_mine_setting_clear_cache://清理缓存
                outClearCacheDialog();
                break;
            case R.id.ll_mine_setting_about_us://关于我们
                ActivityUtils.startActivity(MineAboutUsActivity.class);
                break;
            case R.id.tv_mine_setting_log_out://退出登录
                LogoutDialog();
                break;
        }
    }
    //登录状态为102时重新加载设置数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only status 102 reloads, which rebinds both password rows with fresh flags. Other
        // statuses are ignored.
        if (loginEventBean.getLoginStatus() == 102) {
            initSettingInterFace(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
        }
    }

    /**
     * 清除缓存数据
     */
    private void outClearCacheDialog() {
        // The cleanup runs only after the user confirms in the popup; cancelling leaves the cache
        // and label untouched.
        PopWindowUtil.getInstance().showPopupWindow(this, "确定清除缓存吗？", () -> {
            FileUtil.clearDiskCache(getApplication());
            FileUtil.cleanAll(getApplication());
            //清除之后缓存数置0
            tvMineSettingCache.setText("0KB");
            showToast("清除成功");
        });
    }

    /**
     * On confirmation it clears the stored login and announces the change on EventBus. It then
     * blanks the saved name and password keys, opens LoginActivity and finishes this screen so
     * Back cannot return to settings.
     */
    private void LogoutDialog() {
        PopWindowUtil.getInstance().showPopupWindow(this, "确定退出登录吗？", () -> {
            UserLoginBiz.getInstance(MineSettingActivity.this).logout();
            EventBus.getDefault().post(new LoginEventBean((byte) 1));
            SpUtils.putString(MineSettingActivity.this, "name", "");
            SpUtils.putString(MineSettingActivity.this, "psd", "");
            Intent intent = new Intent();
            intent.setClass(MineSettingActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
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
    public void getMineSettingSuccess(MineSettingBean mineSettingBean) {
        // The listeners capture this bean, so a tap reads the flags of the most recent load. Each
        // reload replaces both listeners, including the one the binding put on the pay password
        // row.
        llMineSettingLoginPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only "1" counts as set. Any other value, null included, is treated as unset, for
                // example "2" sends login_password "0".
                if ("1".equals(mineSettingBean.getIsLoginPassWord())) {//1为已设置登录密码，其他为未设置
                    Intent intent = new Intent(MineSettingActivity.this, MineChangeLoginPassWordActivity.class);
                    intent.putExtra("login_password", "1");//1为已设置密码，0为未设置
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineSettingActivity.this, MineChangeLoginPassWordActivity.class);
                    intent.putExtra("login_password", "0");//1为已设置密码，0为未设置
                    startActivity(intent);
                }
            }
        });
        llMineSettingPayPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only "0" leads to the real-name step. Any other value, null included, opens pay
                // management, so a missing flag counts as set here, unlike the login flag above.
                if ("0".equals(mineSettingBean.getIsPayPassWord())) {//0为未设置
                    ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                } else {
                    ActivityUtils.startActivity(MineApayManageActivity.class);
                }
            }
        });
    }

    @Override
    public void getMineSettingFail(String msg) {
        // On failure only the message is shown and the password rows keep their earlier listeners,
        // or none.
        showToast(msg);
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {
        // The fetched content opens in HetmlActivity with the title of the row last tapped. For
        // example, a user agreement tap set 1, so the reply opens under 用户协议.
        if (agreementType == 1) {
            HetmlActivity.startGoActivity(MineSettingActivity.this, signPlatformBean.getFcontent(), "用户协议");
        } else if (agreementType == 2) {
            HetmlActivity.startGoActivity(MineSettingActivity.this, signPlatformBean.getFcontent(), "隐私政策");
        }
    }

    @Override
    public void getAgreementFail(String msg) {
        // The agreement flag is left as it was, so the next successful reply still uses it.
        showToast(msg);
    }
}
