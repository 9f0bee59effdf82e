/*
 * Runs face authentication by starting RecordingActivity, which must return a video path in the
 * "fileName" extra. The file at that path is Base64-encoded and posted with the stored token and
 * driver id to the same face endpoint that AuthFaceDIYActivity uses. On a successful response the
 * returned data becomes the driver's stored photo, the driving-license audit screen opens, and
 * this activity finishes.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.Intent;
import android.os.Bundle;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.RecordingActivity;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.mine.MineDrivingLicenseAuditActivity;
import com.bt.smart.truck_broker.utils.Base64Util;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;

import okhttp3.Request;

public class AuthFaceDIYActivityBak extends BaseActivity {
    /**
     * PLAY_CEDE is the request code that links the RecordingActivity launch to the branch in
     * onActivityResult.
     */
    public static final int PLAY_CEDE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_auth_face);
        findViewById(R.id.tv_start).setOnClickListener(view -> {
            startActivityForResult(new Intent(AuthFaceDIYActivityBak.this,
                    RecordingActivity.class),PLAY_CEDE);
        });

    }

    /**
     * The dialog is shown here, before the request is built, and the first step of either callback
     * dismisses it.
     */
    protected void updateHeadPic(String fileName) {
        WaitDialog.show(AuthFaceDIYActivityBak.this, "正在验证...");
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put(NetConfig.HEAD, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM prames = new RequestParamsFM();
        prames.put("videoBase64", new StringBuffer(fileName));
        prames.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        prames.put("type", 0);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.AUTH_FACE, headerParams, prames, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误" + e.getMessage());
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(int status, String response) {
                WaitDialog.dismiss();
                if (200 != status) {
                    ToastUtils.showToast("网络错误" + status);
                    return;
                } else {
                    CommenInfo commenInfo = new Gson().fromJson(response, CommenInfo.class);
                    // CommenInfo.isOk decides success. On failure the server message is shown and
                    // the screen stays open for another recording.
                    if (commenInfo.isOk()) {
                        LoginBean user = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo();
                        user.getRegisterDriver().setFphoto("" + commenInfo.getData());
                        UserLoginBiz.getInstance(MyApplication.getContext()).updataSuccess(user);

                        // This activity finishes right after the launch, and onActivityResult only
                        // acts on PLAY_CEDE, so request code 1 is not handled here.
                        startActivityForResult(new Intent(AuthFaceDIYActivityBak.this,
                                MineDrivingLicenseAuditActivity.class),1);
                        finish();
                    } else {
                        ToastUtils.showToast(commenInfo.getMessage() + "");
                    }
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Only the presence of the "fileName" extra decides
        // whether an upload happens.
        if (requestCode== PLAY_CEDE){
            if (data == null || data.getStringExtra("fileName") == null) {
                return;
            }
            String fileName = data.getStringExtra("fileName");
            // On an encoding failure nothing is uploaded and the user is shown a message.
            try {
                // Encoding runs on the calling thread. Any exception is caught below, so a missing
                // or unreadable file only produces a toast.
                String tempFile = Base64Util.encodeBase64File(fileName);
                updateHeadPic(tempFile);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("视频读取失败" + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
