package com.bt.smart.truck_broker.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.login.LoginActivity;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

/**
 * 首次启动引导页. WelcomeActivity opens it on the first run, after it has already set the
 * "is_first_cargoDiver" flag, so the next start skips it. "立即体验" goes on to login.
 */
public class GuideActivity extends BaseActivitys {

    @Override
    protected int getResViewId() {
        return R.layout.act_splash_guide;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_splash_guide_experience).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    public void showLoading(String msg) {

    }

    public void stopLoading() {

    }
}
