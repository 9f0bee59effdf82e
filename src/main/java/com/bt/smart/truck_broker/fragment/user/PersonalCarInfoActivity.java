/*
 * Lets a driver pick or photograph three certificate images in a fixed order, compresses each one,
 * uploads it and then moves on to platform signing. A click on an image view stores the slot (1 to
 * 3) in picWhich and a camera target path in filePath, then opens a picker. onActivityResult reads
 * those two fields back to route the image to uploadImage. uploadImage compresses the file with
 * Luban and sends it through CosService with a slot-specific remote path and type code, and an ok
 * reply sets that slot's flag. The flags enforce the order: slot 2 opens only after slot 1
 * succeeds, and slot 3 only after slot 2.
 */
package com.bt.smart.truck_broker.fragment.user;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.GetDrivingCardPhotoActivity;
import com.bt.smart.truck_broker.activity.userAct.SignPlatformActivity;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyPopChoisePic;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.File;
import java.io.IOException;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Request;

/**
 * 司机身份认证：上传驾驶证与行驶证照片
 */

public class PersonalCarInfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Uploads the compressed certificate images; it is created in initView, so it exists before
     * any click can start an upload.
     */
    private CosService cosService;

    private TextView tv_submit;
    private ImageView img_back;
    private TextView tv_title;
    private ImageView imgJsz;

    private ImageView imgXszzm;

    private ImageView imgXszfm;

    /**
     * Slot of the image being chosen: 1 for imgJsz, 2 for imgXszzm, 3 for imgXszfm. It is set in
     * getImageByPhoto and read back in onActivityResult, because the picker result does not say
     * which slot it belongs to.
     */
    private int picWhich;
    /**
     * Set when slot 1's upload gets an ok reply; it unlocks the slot 2 view.
     */
    private boolean xsz;
    /**
     * Set when slot 3's upload gets an ok reply.
     */
    private boolean jsz_f;
    /**
     * Set when slot 2's upload gets an ok reply; it unlocks the slot 3 view.
     */
    private boolean jsz_z;
    /**
     * Camera output path built in getImageByPhoto; the camera branch of onActivityResult uploads
     * from it because a camera result does not return the path.
     */
    String filePath;
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 10087;


    /**
     * Request code passed with GetDrivingCardPhotoActivity in onRequestPermissionsResult.
     */
    private int REQUEST_FOR_DRIVING_CARD = 10106;
    private int RESULT_FOR_DRIVING_CARD = 10108;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_personal_car_info);
        initView();
        initData();
    }

    /**
     * Binds the views and creates CosService; it must run before initData, which uses these
     * fields.
     */
    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        imgJsz = (ImageView) findViewById(R.id.img_jsz);
        imgXszzm = (ImageView) findViewById(R.id.img_xsz_z);
        imgXszfm = (ImageView) findViewById(R.id.img_xsz_f);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        cosService = new CosService(this);


    }

    /**
     * Sets the title, shows the back button and makes this activity the click handler for all four
     * controls.
     */
    private void initData() {
        tv_title.setText("司机身份认证");
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(this);

        imgJsz.setOnClickListener(this);
        imgXszzm.setOnClickListener(this);
        imgXszfm.setOnClickListener(this);
        tv_submit.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_jsz:
                getImageByPhoto(imgJsz, 1);
                break;
            // Slot 2 is refused with a toast until xsz is true, that is, until slot 1's upload has
            // succeeded.
            case R.id.img_xsz_z:
                if (xsz) {
                    getImageByPhoto(imgXszzm, 2);
                } else {
                    ToastUtils.showToast("请先上传正确的车辆驾驶证");
                }


                break;
            // Slot 3 is refused until jsz_z is true, which a successful slot 2 upload sets.
            case R.id.img_xsz_f:
                if (jsz_z) {
                    getImageByPhoto(imgXszfm, 3);
                } else {
                    ToastUtils.showToast("请先上传正确的行驶证正面");
                }
                break;
            case R.id.tv_submit:
                sendDriverInfo();
                break;
            default:
                break;
        }
    }


    /**
     * Handles both picker outcomes for the slot in picWhich; each branch ends in uploadImage,
     * which runs asynchronously.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 选择照片
        if (requestCode == MyPopChoisePic.IMAGE
                && resultCode == RESULT_OK
                && null != data) {

            // Gallery branch: the picked content URI is turned into a file path through the
            // MediaStore DATA column, because uploadImage needs a File.
            Uri originalUri = data.getData(); // 获得图片的uri
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(originalUri, proj, null,
                    null, null);
            cursor.moveToFirst();
            String path = cursor
                    .getString(cursor
                            .getColumnIndex(proj[0]));

            //  启动Loading
            WaitDialog.show(this, "正在上传...");


            // The loading dialog shown just above is dismissed by the upload callbacks or by a
            // compression error.
            if (1 == picWhich) {
                uploadImage(imgJsz, path, 1);

            } else if (2 == picWhich) {
                uploadImage(imgXszzm, path, 2);

            } else if (3 == picWhich) {
                uploadImage(imgXszfm, path, 3);

            }

            // The path string has already been read out, so closing the cursor here does not
            // affect the compression that is still running.
            cursor.close();
        }

        // 拍照
        if (requestCode == MyPopChoisePic.SHOT_CODE && resultCode == RESULT_OK) {

            if (1 == picWhich) {
                uploadImage(imgJsz, filePath, 1);

            } else if (2 == picWhich) {
                uploadImage(imgXszzm, filePath, 2);

            } else if (3 == picWhich) {
                uploadImage(imgXszfm, filePath, 3);
            }
        }


    }


    /**
     * Compresses the file, previews it and uploads the compressed copy for the given slot. The
     * callbacks capture the picWhich parameter, so a later change to the field does not redirect
     * this upload. A null or empty path stops with a toast.
     */
    private void uploadImage(final ImageView imageView, String filePath, final int picWhich) {

        if (filePath == null || "".equals(filePath)) {
            ToastUtils.showToast(this, "未获取到照片");
            return;
        }


        // putGear(3) selects Luban's compression gear; onSuccess receives a new compressed file.
        Luban.compress(this, new File(filePath))
                .putGear(3)
                .launch(new OnCompressListener() {


                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功，返回压缩后的图片文件
                        String OSS_filePath = file.getAbsolutePath();


                        // The preview uses the original file at filePath, not the compressed copy;
                        // FIT_XY stretches it to fill the view.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageDrawable(Drawable.createFromPath(filePath));

                        if (picWhich == 1) {

                            // Slot 1 goes to OSS_JSZ_PATH with type code "0"; slots 2 and 3 use
                            // OSS_XSZ1_PATH with "1" and OSS_XSZ2_PATH with "2".
                            cosService.uploadDriverCard(NetConfig.OSS_JSZ_PATH(), OSS_filePath, "0", new HttpOkhUtils.HttpCallBack() {
                                @Override
                                public void onError(Request request, IOException e) {
                                    //  关闭loading
                                    WaitDialog.dismiss();
                                    ToastUtils.showToast(PersonalCarInfoActivity.this, "网络连接错误");

                                }

                                @Override
                                public void onSuccess(int status, String responseInfo) {
                                    //  关闭loading
                                    WaitDialog.dismiss();

                                    // Only HTTP 200 is parsed; status 500, for example, shows
                                    // "网络错误500". A 200 reply whose isOk is false shows the server
                                    // message and leaves the flag false, so the next slot stays
                                    // locked.
                                    if (status == 200) {
                                        CommenInfo info = new Gson().fromJson(responseInfo, CommenInfo.class);
                                        if (info.isOk()) {
                                            xsz = true;
                                        } else {
                                            ToastUtils.showToast(info.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showToast(PersonalCarInfoActivity.this, "网络错误" + status);
                                    }

                                }
                            });


                        } else if (picWhich == 2) {

                            cosService.uploadDriverCard(NetConfig.OSS_XSZ1_PATH(), OSS_filePath, "1", new HttpOkhUtils.HttpCallBack() {
                                @Override
                                public void onError(Request request, IOException e) {
                                    //  关闭loading
                                    WaitDialog.dismiss();
                                    ToastUtils.showToast(PersonalCarInfoActivity.this, "网络连接错误");

                                }

                                @Override
                                public void onSuccess(int status, String responseInfo) {
                                    //  关闭loading
                                    WaitDialog.dismiss();

                                    if (status == 200) {
                                        CommenInfo info = new Gson().fromJson(responseInfo, CommenInfo.class);
                                        if (info.isOk()) {
                                            jsz_z = true;
                                        } else {
                                            ToastUtils.showToast(info.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showToast(PersonalCarInfoActivity.this, "网络错误" + status);
                                    }

                                }
                            });


                        } else if (picWhich == 3) {

                            cosService.uploadDriverCard(NetConfig.OSS_XSZ2_PATH(), OSS_filePath, "2", new HttpOkhUtils.HttpCallBack() {
                                @Override
                                public void onError(Request request, IOException e) {
                                    //  关闭loading
                                    WaitDialog.dismiss();
                                    ToastUtils.showToast(PersonalCarInfoActivity.this, "网络连接错误");

                                }

                                @Override
                                public void onSuccess(int status, String responseInfo) {
                                    //  关闭loading
                                    WaitDialog.dismiss();

                                    if (status == 200) {
                                        CommenInfo info = new Gson().fromJson(responseInfo, CommenInfo.class);
                                        if (info.isOk()) {
                                            // Last slot in the chain: on success it sets result 1,
                                            // opens SignPlatformActivity and closes this screen,
                                            // so this path needs no tap on submit.
                                            jsz_f = true;
                                            setResult(1);
                                            startActivityForResult(new Intent(PersonalCarInfoActivity.this, SignPlatformActivity.class), 1);
                                            PersonalCarInfoActivity.this.finish();
                                        } else {
                                            ToastUtils.showToast(info.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showToast(PersonalCarInfoActivity.this, "网络错误" + status);
                                    }

                                }
                            });

                        }


                    }

                    // A compression failure only closes the loading dialog; no flag changes, so
                    // the user can tap the slot again to retry.
                    @Override
                    public void onError(Throwable e) {
                        // 压缩出错时关闭loading
                        WaitDialog.dismiss();
                    }
                });
    }


    /**
     * Opens GetDrivingCardPhotoActivity whatever the requestCode or grantResults are.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startActivityForResult(new Intent(this, GetDrivingCardPhotoActivity.class), REQUEST_FOR_DRIVING_CARD);
    }

    // 选择证件照片
    private void getImageByPhoto(View view, int picWhich) {
        // Stored before the picker opens so that onActivityResult knows which slot the result
        // belongs to.
        this.picWhich = picWhich;
        MyPopChoisePic myPopChoisePic = new MyPopChoisePic(this);
        //以时间戳命名文件
        long timeStamp = System.currentTimeMillis();
        String sDCardDir = Environment.getExternalStorageDirectory().getPath();
        // Each pick gets its own name: slot 2 at millis T becomes "<external dir>/tempT-2.jpg", so
        // a retake does not overwrite an earlier shot.
        filePath = sDCardDir + "/temp" + timeStamp + "-" + picWhich + ".jpg";//照片命名
        myPopChoisePic.showChoose(view, filePath);

    }


    /**
     * Asks the server to check the uploaded certificates, but only once all three slots have
     * succeeded; otherwise it only shows a toast.
     */
    private void sendDriverInfo() {


        // The non-short-circuit & gives the same result here as &&: all three flags must be true.
        if (jsz_z & jsz_f & xsz) {
            ProgressDialogUtil.startShow(this, "正在提交...");


            //                参数
            RequestParamsFM paramsFM = new RequestParamsFM();
            // The token goes into the header map; the body gets the registered driver id only when
            // that id is non-empty, and is empty otherwise.
            paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());//token

            RequestParamsFM bodyMap = new RequestParamsFM();
            if (!StringUtils.isEmpty(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo()
                    .getRegisterDriver().getId()))
                bodyMap.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo()
                        .getRegisterDriver().getId());


            // Reply handling matches the uploads: status 200 with isOk sets result 1, opens
            // SignPlatformActivity and finishes; any other outcome shows a toast.
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CHECK_JSZ, paramsFM, bodyMap, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ProgressDialogUtil.hideDialog();
                    ToastUtils.showToast(PersonalCarInfoActivity.this, "网络连接错误");
                }

                @Override
                public void onSuccess(int status, String responseInfo) {
//                        关闭loading
                    ProgressDialogUtil.hideDialog();

                    if (status == 200) {
                        CommenInfo info = new Gson().fromJson(responseInfo, CommenInfo.class);

                        if (info.isOk()) {

                            setResult(1);
                            startActivityForResult(new Intent(PersonalCarInfoActivity.this, SignPlatformActivity.class), 1);
                            PersonalCarInfoActivity.this.finish();


                        } else {
                            ToastUtils.showToast(PersonalCarInfoActivity.this, info.getMessage());

                        }
                    } else {
                        ToastUtils.showToast(PersonalCarInfoActivity.this, "网络错误" + status);

                    }
                }
            });

        } else {

            ToastUtils.showToast("请上传完整证件照片");
        }

    }


}
