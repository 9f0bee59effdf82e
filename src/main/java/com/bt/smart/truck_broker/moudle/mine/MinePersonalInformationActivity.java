/*
 * Shows the logged-in driver's profile screen: head photo, name, phone and car number, all read
 * from the user info that UserLoginBiz stores. initView fills these views only when a login is
 * detected, then wires the rows that open the ID, vehicle and certificate screens. Tapping the
 * head photo first checks the driver's verification status and then starts face verification.
 * LoginPresenter reports back through the LoginView callbacks; only the head-photo and failure
 * callbacks do anything visible. A LoginEventBean with status 104 refreshes the phone number. The
 * camera/picker flow runs through takePhoto, guarded by the companion permissions dispatcher, and
 * its result arrives in onActivityResult under request code 23.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.CircleImageView;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePersonalInformationActivity extends BaseActivitys<LoginPresenter> implements LoginView {

    /**
     * These package-private view fields have no initializer here;
     * MinePersonalInformationActivity_ViewBinding assigns them from their layout ids.
     */
    CircleImageView imgMinePerInformHead;
    TextView tvMinePerInformNickName;

    TextView tvMinePerInformPhoneNumber;

    LinearLayout llMinePerInformIdCard;
    LinearLayout llMinePerVehicleInformation;
    LinearLayout llMinePerInformCertificate;

    /**
     * Set in initView and read again by assignmentMethod and the event handler, so those rely on
     * initView having run first.
     */
    private UserLoginBiz mUserLoginBiz;
    LinearLayout llMinePerInformHead;
    LinearLayout llMinePerInformNickName;
    LinearLayout llMinePerInformPhoneNumber;
    LinearLayout llMinePerInformBirthDay;
    TextView tvMinePerInformBirthDay;
    TextView tvMinePerInformIdCard;
    TextView tvCarNo;

    private PopupWindow popupWindow;

    /**
     * EventBus delivers this on the main thread, so it can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only status 104 triggers the refresh; other statuses are ignored. An empty mobile clears
        // the text instead of leaving the old number.
        if (loginEventBean.getLoginStatus() == 104) {
            if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile())) {
                tvMinePerInformPhoneNumber.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile());
            } else {
                tvMinePerInformPhoneNumber.setText("");
            }
        }
    }

    /**
     * The presenter is built around this activity as its LoginView, so its results come back
     * through the callbacks below.
     */
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_personal_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("个人资料");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());

        // Without a detected login the profile views keep whatever the layout defines, and no
        // stored user info is read here.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            assignmentMethod();
        }

        imgMinePerInformHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The check status is parsed as an integer on every tap. For example "2" shows the
                // toast and stops, while "3" goes on to face verification. A value that is not a
                // number makes Integer.parseInt throw NumberFormatException.
                if (Integer.parseInt(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus()) < 3) {
                    ToastUtils.showToast("尚未认证成功,请先去完成个人身份认证");
                    return;
                }
                Intent intent = new Intent(MinePersonalInformationActivity.this, FaceVerifyDemoActivity.class);
                // The extra "type" is passed as the string "1", not as an int.
                intent.putExtra("type", "1");
                // Request code 23 is the same code takePhoto uses, and onActivityResult reads any
                // OK result with code 23 through Matisse.
                startActivityForResult(intent, 23);

            }
        });

        llMinePerInformPhoneNumber.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
            }
        });
        // These three rows only navigate; they pass no extras, so each target screen must load its
        // own data.
        llMinePerInformIdCard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineIdInformationActivity.class);
            }
        });
        llMinePerVehicleInformation.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineVehicleInformationActivity.class);
            }
        });
        llMinePerInformCertificate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineCertificateActivity.class);
            }
        });

    }

    /**
     * Each field calls readUserInfo() again rather than caching it once. The stored photo key is
     * turned into a full URL by CosService, and the default head icon is passed for both
     * image-fallback arguments. Phone and name are cleared to "" when empty, so the views never
     * keep stale text.
     */
    private void assignmentMethod() {
        //获取个人信息进行赋值
        GlideLoaderUtil.showImgWithIcon(this, CosService.getInstance(mContext).getUrl(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFphoto()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgMinePerInformHead);
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile())) {
            tvMinePerInformPhoneNumber.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile());
        } else {
            tvMinePerInformPhoneNumber.setText("");
        }
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getRegisterDriver().getFname())) {
            tvMinePerInformNickName.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFname());
        } else {
            tvMinePerInformNickName.setText("");
        }
        // The car number is set with no emptiness check, unlike phone and name.
        tvCarNo.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFcarno());
    }

    /**
     * Opens the Matisse picker for a single item, with an optional in-app camera capture saved
     * through the named FileProvider authority. The chosen URI comes back to onActivityResult with
     * request code 23. The dispatcher calls this only once camera and storage permissions are
     * held.
     */
    void takePhoto() {
        Matisse.from(MinePersonalInformationActivity.this)
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                .forResult(23);
    }

    /**
     * Shows a popup explaining that the camera permission is needed; its confirm action opens this
     * app's system settings page.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！",
                () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" scheme URI points the settings screen at this app's own
                    // details page.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 20);
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which calls takePhoto again when the photo
        // request was fully granted.
        MinePersonalInformationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Both the result code and request code 23 must match before the
        // result is read as a Matisse selection.
        if (resultCode == -1 && requestCode == 23) {
            // Only the first URI is taken, which matches maxSelectable(1) in takePhoto.
            Uri selected = Matisse.obtainResult(data).get(0);

            // The local URI is only shown in the circular head view here; nothing in this method
            // uploads it.
            GlideUtils.loadCircleImage(mContext, selected.toString(), imgMinePerInformHead);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getGetCodeFail(String msg) {

    }

    @Override
    public void getChangePhoneNumSuccess(String loginBean) {

    }

    /**
     * The error message from the presenter is shown to the user unchanged.
     */
    @Override
    public void getChangePhoneNumFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getGetCodeSuccess(String loginBean) {

    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean loginBean) {
        // Refreshes the head from the photo key in the bean the presenter returned, resolved
        // through CosService just like in assignmentMethod.
        GlideLoaderUtil.showImgWithIcon(this, CosService.getInstance(mContext).getUrl(loginBean.getRegisterDriver().getFphoto()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgMinePerInformHead);

    }

    @Override
    public void getUpdataHeadPicFail(String msg) {
        // The error message from the presenter is shown to the user unchanged.
        showToast(msg);
    }

    @Override
    public void getChangePaymentPasswordSuccess(String loginBean) {

    }

    @Override
    public void getChangePaymentPasswordFail(String msg) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String loginBean) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String msg) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String msg) {

    }

    @Override
    public void getSettingPayPassWordFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String msg) {
    }
}
