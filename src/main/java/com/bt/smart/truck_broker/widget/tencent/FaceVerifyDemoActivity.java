/*
 * Runs the face check screen. A tap on the start button checks the camera permission, asks for it
 * if needed, and then opens the system camera. The returned picture is compressed to JPEG,
 * Base64-encoded and passed to the presenter with the user id and the face type, while a progress
 * dialog shows. The presenter answers through the success or failure callback. Success posts
 * refresh events over EventBus and closes the screen, while failure only shows the message so the
 * user can try again.
 */
package com.bt.smart.truck_broker.widget.tencent;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.presenter.AuthFaceDIYPresenter;
import com.bt.smart.truck_broker.module.mine.presenter.AuthFaceDIYView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸认证: takes a photo of the user's face with the camera and sends it for the face check. It
 * follows the ID card step (MineIdCardCertificationActivity) and the certification gates; with the
 * "type" extra "1" it verifies a change of the avatar. tvFaceTsY is bound by
 * FaceVerifyDemoActivity_ViewBinding.
 */
public class FaceVerifyDemoActivity extends BaseActivitys<AuthFaceDIYPresenter> implements AuthFaceDIYView {
    TextView tvFaceTsY;

    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_TAKE_FACE = 2;
    /**
     * "0" face certification, "1" new avatar (from MineUpdateHeadActivity).
     */
    private String faceType = "0";

    @Override
    protected int getResViewId() {
        return R.layout.act_face_verify;
    }

    @Override
    protected AuthFaceDIYPresenter getPresenter() {
        return new AuthFaceDIYPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("人脸认证");
        // Any other value, or a missing extra, keeps the default "0" and the general prompt.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            faceType = "1";
            tvFaceTsY.setText("更换头像需要验证本人，请正对手机，保持光线充足");
        } else {
            tvFaceTsY.setText("请正对手机，保持光线充足，确保是本人操作");
        }
        // Both paths end in takeFace: directly when the permission is already held, or from
        // onRequestPermissionsResult once the user grants it.
        findViewById(R.id.tv_face_verify_start).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (ContextCompat.checkSelfPermission(FaceVerifyDemoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takeFace();
                } else {
                    ActivityCompat.requestPermissions(FaceVerifyDemoActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }
        });
    }

    private void takeFace() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take the picture. Starting the intent then
        // would throw, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_TAKE_FACE);
        } else {
            showToast("未找到相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array means the request was cancelled, and that is treated like a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeFace();
            } else {
                showToast("没有相机权限您将不能进行人脸认证");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera hands back its preview picture in the "data" extra; that is what is sent.
        if (requestCode == REQUEST_TAKE_FACE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Anything other than a Bitmap in the extra is ignored, which leaves the screen as it
            // was without a dialog.
            Object photo = data.getExtras().get("data");
            if (photo instanceof Bitmap) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                String face = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                showLoading("正在认证，请稍候...");
                // The user id comes from the stored login info. The presenter answers through
                // getFaceCertificationNewSuccess or getFaceCertificationNewFail, and both of them
                // close the progress dialog.
                mPresenter.getFaceCertificationNewDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), face, faceType);
            }
        }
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
    public void getFaceCertificationNewSuccess(String data) {
        stopLoading();
        showToast("认证成功");
        // 5: the profile tab reloads the certification state; 127: the avatar screens reload.
        EventBus.getDefault().post(new LoginEventBean((byte) 5));
        if ("1".equals(faceType)) {
            EventBus.getDefault().post(new LoginEventBean((byte) 127));
        }
        // Finishing here returns the user to the screen that opened this one.
        finish();
    }

    @Override
    public void getFaceCertificationNewFail(String message) {
        // The screen stays open, so the start button can be tapped again for another try.
        stopLoading();
        showToast(message);
    }

    @Override
    public void getIdCardInformationCommitSuccess(String data) {

    }

    @Override
    public void getIdCardInformationCommitFail(String message) {

    }

    @Override
    public void getDrivingLicenseAuditSuccess(String data) {

    }

    @Override
    public void getDrivingLicenseAuditFail(String message) {

    }
}
