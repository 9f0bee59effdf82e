/*
 * Lets the user either set a login password or change an existing one, choosing the mode from the
 * "login_password" intent extra. A value of "0" shows the set-password inputs and hides the change
 * inputs; any other value does the reverse. The confirm button checks the visible fields in order
 * and stops at the first failure with a toast. In change mode, input that passes goes to the
 * presenter. Its success callback shows a toast and closes the screen, and its failure callback
 * shows the server message.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineChangeLoginPassWordPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineChangeLoginPassWordView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import butterknife.BindView;

public class MineChangeLoginPassWordActivity extends BaseActivitys<MineChangeLoginPassWordPresenter> implements MineChangeLoginPassWordView {
    @BindView(R.id.ll_login_password_change)
    LinearLayout llLoginPasswordChange;
    @BindView(R.id.et_login_password_old)
    EditText etLoginPasswordOld;
    @BindView(R.id.et_login_password_new)
    EditText et_login_password_new;
    @BindView(R.id.et_login_password_sure)
    EditText et_login_password_sure;
    @BindView(R.id.ll_login_password_new_password)
    LinearLayout ll_login_password_new_password;
    @BindView(R.id.et_login_password_new_password)
    EditText et_login_password_new_password;
    @BindView(R.id.et_login_password_new_sure)
    EditText et_login_password_new_sure;
    @BindView(R.id.tv_login_password_sure)
    TextView tv_login_password_sure;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Holds the raw "login_password" extra. It is compared against "0" both when laying out the
     * screen and on every confirm click.
     */
    private String isLoginPassword;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_change_login_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        isLoginPassword = getIntent().getStringExtra("login_password");
        Log.e("登录密码", isLoginPassword);
        // For example, extra "0" gives the set-password title and layout, while "1" or any other
        // string gives the change title and layout.
        if ("0".equals(isLoginPassword)) {
            setTitle("设置登录密码");
            llLoginPasswordChange.setVisibility(View.GONE);
            ll_login_password_new_password.setVisibility(View.VISIBLE);
        } else {
            setTitle("修改登录密码");
            llLoginPasswordChange.setVisibility(View.VISIBLE);
            ll_login_password_new_password.setVisibility(View.GONE);
        }
        tv_login_password_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The mode is re-read at click time from the same field, so the checks always
                // match the layout chosen in initView.
                if ("0".equals(isLoginPassword)) {
                    String newPassword = et_login_password_new_password.getText().toString();
                    // blankj's StringUtils.isEmpty treats only null or zero-length text as empty,
                    // so a password made of spaces passes this check.
                    if (StringUtils.isEmpty(newPassword)) {
                        showToast("密码不能为空");
                        return;
                    }
                    // The comparison is exact and case-sensitive with no trimming, so "abc " and
                    // "abc" count as different.
                    if (!newPassword.equals(et_login_password_new_sure.getText().toString())) {
                        showToast("两次输入密码不一致");
                        return;
                    }
                    showToast("设置登录密码接口");
                } else {
                    String oldPassWord = etLoginPasswordOld.getText().toString();
                    String newPassWord = et_login_password_new.getText().toString();
                    String newSurePassWord = et_login_password_sure.getText().toString();
                    // Checks run in the order old, new, confirm, then match. An empty old password
                    // is therefore the only problem reported, even when the other fields are also
                    // wrong.
                    if (StringUtils.isEmpty(oldPassWord)) {
                        showToast("密码不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(newPassWord)) {
                        showToast("新密码不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(newSurePassWord)) {
                        showToast("确认密码不能为空");
                        return;
                    }
                    if (!newSurePassWord.equals(newPassWord)) {
                        showToast("密码不一致");
                        return;
                    }
                    // Sends the old and new password to the presenter together with the stored
                    // login's token and driver id, plus a fixed 0 as the last argument.
                    initLoginPassWordInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId(), oldPassWord, newPassWord, 0);
                }

            }
        });
    }

    private void initLoginPassWordInterFace(String token, String driverId, String oldPassword, String newPassword, int i) {
        mPresenter.getModifyLoginPassWordDate(token, driverId, oldPassword, newPassword, i);
    }

    @Override
    protected MineChangeLoginPassWordPresenter getPresenter() {
        return new MineChangeLoginPassWordPresenter(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getModifyLoginPassWordSuc(String meg) {
        // The server message is ignored here: a fixed text is shown, and finish() closes this
        // screen.
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void getModifyLoginPassWordFail(String meg) {
        // On failure the screen stays open with the entered values intact, so the user can correct
        // them and confirm again.
        showToast(meg);
    }
}
