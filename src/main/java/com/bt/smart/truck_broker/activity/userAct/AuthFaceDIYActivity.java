/*
 * Lets a driver record a short video with the system camera app, checks the clip's length from its
 * media-store row, and uploads the clip as Base64 together with the stored login token and driver
 * id for face authentication. recordVideo starts the capture with request code 3, and
 * onActivityResult acts only on that code. It reads the clip's metadata, rejects clips longer than
 * 11000 ms and then calls updateHeadPic. If the server accepts the clip, the activity may save the
 * returned data as the driver's photo, returns the camera's result intent to its caller and
 * finishes.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.mine.MineDrivingLicenseAuditActivity;
import com.bt.smart.truck_broker.moudle.mine.bean.CommenInfoFace;
import com.bt.smart.truck_broker.utils.Base64Util;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;

import okhttp3.Request;

public class AuthFaceDIYActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_auth_face);

        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_start).setOnClickListener(view -> recordVideo());
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
    }


    /**
     * 录像
     */
    public void recordVideo() {
        //录像
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //限定录像时间，单位秒
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 2);
        //录像质量  0:低质量，适合彩信。 1:高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Request code 3 must match the check in onActivityResult. The extras ask the camera app
        // for a 2-second limit at high quality, but the clip length is still checked after
        // recording.
        startActivityForResult(intent, 3);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a missing result intent is ignored, so no dialog or message
        // appears.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 3) {
                Uri videoUri = data.getData();
                ContentResolver contentProvider = getContentResolver();
                // The content URI from the camera result is resolved through the content resolver.
                // A null cursor or an empty row skips the upload entirely.
                Cursor cursor = contentProvider.query(videoUri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        String videoTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        // DURATION is in milliseconds, which is why the check below compares
                        // against 11 * 1000. For example, a 12500 ms clip is rejected and a 10800
                        // ms clip is uploaded.
                        int videoDuring = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        long videoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        String data1 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        //视频缩略图 (时间因素)
                        Bitmap videoThumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentProvider, cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)), MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        //视频缩略图 (时间因素)
                        Bitmap videoThumbnail2 = ThumbnailUtils.createVideoThumbnail(data1, MediaStore.Video.Thumbnails.MICRO_KIND);
                        //判断录像时长 是否大于 11秒
                        if (videoDuring > 11 * 1000) {
                            ToastUtils.showToast("视频时长已超过10秒，请重新选择");
                            // The cursor is closed here because the early return skips the close
                            // at the end of the block.
                            cursor.close();
                            return;
                        }
                        // The wait dialog opens before encoding and is dismissed in both the error
                        // and success callbacks of updateHeadPic.
                        WaitDialog.show(AuthFaceDIYActivity.this, "正在上传");
                        // The whole video file is turned into one Base64 string in memory. The
                        // camera's result intent is passed on so it can be handed back as this
                        // activity's result.
                        updateHeadPic(Base64Util.file2Base64(videoPath), data);
                    }
                    cursor.close();
                }
            }
        }
    }


    /**
     * fileName holds the Base64 video content, not a path. The token is sent as a header under
     * NetConfig.HEAD, and the body carries videoBase64, the registered driver's id and type 0.
     */
    protected void updateHeadPic(String fileName, Intent data) {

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
                // A non-200 HTTP status only shows the status code. The dialog is already closed
                // and the activity stays open so the user can retry.
                if (200 != status) {
                    ToastUtils.showToast("网络错误" + status);
                    return;
                } else {
                    CommenInfoFace commenInfoFace = new Gson().fromJson(response, CommenInfoFace.class);
                    // Only a response code of "0" counts as success. Any other code shows the
                    // server's message and keeps the screen open.
                    if ("0".equals(commenInfoFace.getRespCode())) {

                        // The "flag" extra of the launching intent decides whether the photo is
                        // saved and the audit screen is opened. Without it, the activity just
                        // returns its result.
                        if ("true".equals(getIntent().getStringExtra("flag"))) {
                            LogUtil.e("111111face", "11111");
                            LogUtil.e("111111face", commenInfoFace.getData());
                            LoginBean user = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo();
                            // Concatenating with "" always yields a string, so a null data field
                            // is stored as "null".
                            user.getRegisterDriver().setFphoto("" + commenInfoFace.getData());
                            // Writing the changed user back through UserLoginBiz makes later
                            // readUserInfo calls see the new photo.
                            UserLoginBiz.getInstance(MyApplication.getContext()).updataSuccess(user);
                            Intent intent = new Intent(AuthFaceDIYActivity.this, MineDrivingLicenseAuditActivity.class);
                            startActivity(intent);
                        }
                        //扫脸后 返回之前界面
                        setResult(RESULT_OK, data);
                        // The activity finishes after setting its result, so the caller receives
                        // RESULT_OK along with the original camera intent.
                        finish();
                    } else {
                        ToastUtils.showToast(commenInfoFace.getMessage() + "");
                        LogUtil.e("111111222face", "22222");
                        LogUtil.e("111111222face", commenInfoFace.getData());
                    }
                }
            }
        });
    }


}
