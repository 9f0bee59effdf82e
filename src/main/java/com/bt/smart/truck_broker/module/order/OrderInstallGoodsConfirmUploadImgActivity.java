/*
 * Runs the screen where a driver attaches loading photos to an order and confirms loading, then
 * hands the order to a freight location-reporting service. At start it loads any photos already on
 * the server and asks the server whether photos are required ("1") or optional ("0"). That answer
 * decides whether taking a photo opens the camera directly or a gallery picker that can also
 * capture. On submit it needs a location fix from the AMap client, compresses each local photo
 * with Luban and uploads it through CosService. Once every photo has a server key, it sends one
 * confirm request. A successful confirm posts a bus event and runs the waybill check that may
 * start location reporting before the screen closes.
 */
package com.bt.smart.truck_broker.module.order;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.order.adapter.CommonSelectPhotoSelectUploadUpdateImgAdapter;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUpLoadfreightBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderListPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the whole OrderListView callback set, but only the install-goods details,
 * install-goods confirm and upload-requirement callbacks do any work here.
 */
public class OrderInstallGoodsConfirmUploadImgActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {
    @BindView(R.id.tvSelectUploadUpdateImgPics)
    TextView tvSelectUploadUpdateImgPics;
    @BindView(R.id.recyclerSelectUploadUpdateImgPics)
    RecyclerView recyclerSelectUploadUpdateImgPics;
    @BindView(R.id.tvSelectUploadUpdateSubmit)
    TextView tvSelectUploadUpdateSubmit;
    @BindView(R.id.tvSelectUploadUpdateImgXt)
    TextView tvSelectUploadUpdateImgXt;
    private CommonSelectPhotoSelectUploadUpdateImgAdapter mSelectPhotoAdapter;
    /**
     * Collects the values sent with the confirm request: upload keys for new local photos and
     * originUrl values for photos already on the server, in completion order.
     */
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * Grid items, with one placeholder kept last because every later insert uses addFirst; type 1
     * marks a local URI (and the placeholder), type 0 a server photo.
     */
    private LinkedList<OrderDetailsConsignorFileLooksImgsBean> mSelectPhotos;

    private String mCameraImagePath;
    /**
     * True on API 29 and above, where the camera output goes to a MediaStore URI instead of an app
     * file.
     */
    private final boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Output URI given to the camera; read back in onActivityResult because the camera result
     * carries no image.
     */
    private Uri mCameraUri;

    private CosService mService;

    private UserLoginBiz mUserLoginBiz;
    /**
     * How many more photos the gallery picker may add, recomputed just before each picker launch.
     */
    private int maxPhoto;
    private String loadingInfoId = "";
    private String orderId = "";
    /**
     * Stay 0 until the first successful fix; submit treats both being exactly 0 as "no location
     * yet".
     */
    double latitude = 0;
    double longitude = 0;
    /**
     * Set to 2 after the details load so that the permission check then triggered does not open
     * any picker; set to 1 when the user asks for a photo.
     */
    private int type = 0;//1 正常操作 2装货照片再操作

    /**
     * Empty until getQueryNeedUploadSuccess arrives; while empty, takePhoto opens nothing and
     * submit skips the required-photo check.
     */
    private String queryNeedUpload = "";//0选填1必填

    @Override
    protected int getResViewId() {
        return R.layout.act_order_install_goods_confirm_upload_img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Undoes the bus registration made in initView and releases any running location client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        destroyLocation();
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("上传装货照片");
        // Registered here and unregistered in onDestroy; onEventMainThread depends on it.
        EventBus.getDefault().register(this);
        loadingInfoId = getIntent().getStringExtra("loadingInfoId");
        orderId = getIntent().getStringExtra("orderId");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        mService = new CosService(this);
        // The placeholder below is the only item at first, so size() - 1 is the photo count
        // everywhere in this class.
        mSelectPhotos = new LinkedList<>();
        OrderDetailsConsignorFileLooksImgsBean orderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
        // The placeholder's URI is never loaded here, since the submit loop stops before the last
        // item.
        orderDetailsConsignorFileLooksImgsBean.setImgUri(Uri.parse("d"));
        orderDetailsConsignorFileLooksImgsBean.setType(1);
        mSelectPhotos.add(orderDetailsConsignorFileLooksImgsBean);

        // Three columns; the adapter is built with the cap of 10 that also appears in every count
        // label.
        recyclerSelectUploadUpdateImgPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPhotoAdapter = new CommonSelectPhotoSelectUploadUpdateImgAdapter(R.layout.item_feed_back_select_upload_update_img, mSelectPhotos, 10);
        recyclerSelectUploadUpdateImgPics.setAdapter(mSelectPhotoAdapter);
        mSelectPhotoAdapter.setOnDeleteClickListening(new CommonSelectPhotoSelectUploadUpdateImgAdapter.OnDeleteClickListening() {
            @Override
            public void OnDeleteClickListening(int num, int position) {

                // The label uses num from the adapter over the fixed 10; position is only logged.
                tvSelectUploadUpdateImgPics.setText("图片(" + num + "/" + 10 + ")");
                LogUtil.e("111111position：", position + "position");


            }
        });
        tvSelectUploadUpdateSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Required mode with only the placeholder left (size 1) blocks submit; optional
                // mode falls through.
                if ("1".equals(queryNeedUpload)) {
                    if (mSelectPhotos.size() < 2) {
                        showToast("请上传装货图片");
                        return;
                    }
                }
                // Photos are not uploaded until a location fix exists; this click only starts
                // locating and explains why, so the user has to tap submit again.
                if (latitude == 0 && longitude == 0) {
                    showLocation();
                    // Decides which prompt to show: system location switched off, or switched on
                    // but no fix yet.
                    boolean isopen= isLocServiceEnable(OrderInstallGoodsConfirmUploadImgActivity.this);
                    if (!isopen) {
                        PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRightUploadImg(OrderInstallGoodsConfirmUploadImgActivity.this, "需要打开系统定位开关", "用于提供精确的定位服务", "C", "暂不开启", "#9E9E9E", "去设置", "#18C349",
                                2, 14, new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                                    @Override
                                    public void countersign(PopupWindow popupWindow) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        // NEW_TASK lets the settings screen open as its own task;
                                        // if the location settings screen is missing, general
                                        // settings are tried and a second failure is ignored.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException ex) {
                                            intent.setAction(Settings.ACTION_SETTINGS);
                                            try {
                                                startActivity(intent);
                                            } catch (Exception e) {
                                            }
                                        }
                                        popupWindow.dismiss();
                                    }

                                    @Override
                                    public void cancelersign(PopupWindow popupWindow) {
                                        popupWindow.dismiss();
                                    }
                                });
                    }else{
                        // The confirm callback is empty, so this popup only informs; locating
                        // started above keeps running.
                        PopWindowUtil.getInstance().showPopupWindowUploadZhImg(OrderInstallGoodsConfirmUploadImgActivity.this, "请授予定位权限,上传照片重新提交", new PopWindowUtil.OnCountersignListener() {
                            @Override
                            public void countersign() {

                            }
                        });
                    }

                    return;
                }
                // Cleared so a second submit after a failure or partial upload starts from an
                // empty list.
                pics.clear();
                // No photos at all: the confirm request goes out with an empty list. Required mode
                // never reaches this, because it returned earlier.
                if (mSelectPhotos.size() < 2) {
                    mPresenter.getInstallGoodsConfirmDate(mUserLoginBiz.readUserInfo().getUserId(), loadingInfoId, pics);
                    return;
                }
                int k = 0;
                // Stops before the placeholder. Server images are added at once. Local images are
                // added as each upload succeeds, so the order in pics can differ from the grid
                // order. Whichever addition makes pics reach the photo count triggers the single
                // submit.
                for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                    if (mSelectPhotos.get(i).getType() == 1) {
                        k++;
                        // Per-photo copy of k for the lambda. For a grid of [server, local, local,
                        // placeholder], the two local photos show "compressing 1" and "compressing
                        // 2".
                        int p = k;
                        // Each local photo is compressed and uploaded on its own asynchronous
                        // path, so several uploads can run at once.
                        Luban.with(OrderInstallGoodsConfirmUploadImgActivity.this)
                                .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(i).getImgUri()))                     //传人要压缩的图片
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Only non-empty, non-GIF paths pass this predicate for
                                        // compression; ignoreBy(100) above sets Luban's size
                                        // threshold in kilobytes.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {

                                    @Override
                                    public void onStart() {   // 压缩开始前调用，可以在方法内启动 loading UI
                                        // Each photo reopens the progress dialog with its own
                                        // number; the last completion closes it.
                                        showLoading("正在压缩图片" + p);
                                    }

                                    @Override
                                    public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件

                                        String fileUrl = file.getAbsolutePath();
                                        // The object key, not the local path, goes into the confirm
                                        // request, and only once its upload has succeeded.
                                        initUploadImg(fileUrl, temp -> {
                                            pics.add(temp);
                                            // Equal counts mean every photo has been accounted
                                            // for, so the confirm request is sent once, unless one
                                            // failed.
                                            if (pics.size() == mSelectPhotos.size() - 1 && !pics.contains("")) {
                                                // Closes the dialog opened by the compress callbacks
                                                // before handing over to the presenter, which shows
                                                // its own progress.
                                                stopLoading();
                                                mPresenter.getInstallGoodsConfirmDate(mUserLoginBiz.readUserInfo().getUserId(), loadingInfoId, pics);
                                                //提交业务逻辑
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) { // 当压缩过程出现问题时调用
                                        // The empty marker still counts toward the total, so the
                                        // size check can be met, but the contains("") test then
                                        // holds the submit back. The user must tap submit again,
                                        // and that restarts from a cleared list.
                                        pics.add("");
                                        showToast("图片压缩失败，请重试");
                                        stopLoading();
                                    }
                                }).launch();    //启动压缩
                    } else {
                        // Server photos need no upload; their originUrl goes into the list as is.
                        // With two server photos only, the second add makes size 2 == 3 - 1 and
                        // submits at once.
                        pics.add(mSelectPhotos.get(i).getOriginUrl());
                        if (pics.size() == mSelectPhotos.size() - 1 && !pics.contains("")) {
                            mPresenter.getInstallGoodsConfirmDate(mUserLoginBiz.readUserInfo().getUserId(), loadingInfoId, pics);
                        }
                    }
                }
            }
        });
        // Both requests are asynchronous, so their responses can arrive in either order; the
        // details callback does not depend on queryNeedUpload.
        initOrderDetailsConsignorFileLooksInterFace();
        mPresenter.getQueryNeedUpload(orderId);
    }


    private void initOrderDetailsConsignorFileLooksInterFace() {
        mPresenter.getInstallGoodsDetailsDate(loadingInfoId);
    }

    private void initUploadImg(String url, CosService.OnUploaded onUploaded) {
        // Builds a key such as "order/42_<unique millis>.jpg" for user 42; TimeUtil.uniqueMillis
        // keeps keys distinct between photos uploaded in the same burst.
        String temp = "order/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + TimeUtil.uniqueMillis() + ".jpg";
        // onUploaded gets the key only once this upload has succeeded.
        mService.cosUpload(temp, url, onUploaded);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the app-details settings opened by multiNeverAsk; the permission check is
        // repeated whatever the result code is, and with type 1 it opens the picker again if
        // access is now granted.
        if (requestCode == 20) {
            // The list includes the placeholder, so 11 - size equals 10 - photos. With 3 photos
            // (size 4), up to 7 more may be picked.
            maxPhoto = 11 - mSelectPhotos.size();
            type = 1;
            OrderInstallGoodsConfirmUploadImgActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        // Gallery picker result: each URI is prepended as a local photo, so the placeholder stays
        // last.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                OrderDetailsConsignorFileLooksImgsBean orderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
                orderDetailsConsignorFileLooksImgsBean.setImgUri(uri);
                orderDetailsConsignorFileLooksImgsBean.setType(1);
                mSelectPhotos.addFirst(orderDetailsConsignorFileLooksImgsBean);
            }
            // Minus one for the placeholder.
            tvSelectUploadUpdateImgPics.setText("图片(" + (mSelectPhotos.size() - 1) + "/10)");
            mSelectPhotoAdapter.notifyDataSetChanged();
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
        // Camera result: the image is read from mCameraUri saved by openCamera. That is a
        // MediaStore URI on API 29+, otherwise a FileProvider or file URI.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (isAndroidQ) { // Android 10 使用图片uri加载
                OrderDetailsConsignorFileLooksImgsBean orderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
                orderDetailsConsignorFileLooksImgsBean.setImgUri(mCameraUri);
                orderDetailsConsignorFileLooksImgsBean.setType(1);
                mSelectPhotos.addFirst(orderDetailsConsignorFileLooksImgsBean);
                tvSelectUploadUpdateImgPics.setText("图片(" + (mSelectPhotos.size() - 1) + "/10)");
                mSelectPhotoAdapter.notifyDataSetChanged();
                mSelectPhotoAdapter.notifyDataSetChanged();
            } else {
                OrderDetailsConsignorFileLooksImgsBean orderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
                orderDetailsConsignorFileLooksImgsBean.setImgUri(mCameraUri);
                orderDetailsConsignorFileLooksImgsBean.setType(1);
                mSelectPhotos.addFirst(orderDetailsConsignorFileLooksImgsBean);
                tvSelectUploadUpdateImgPics.setText("图片(" + (mSelectPhotos.size() - 1) + "/10)");
                mSelectPhotoAdapter.notifyDataSetChanged();
                mSelectPhotoAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Any "selectPhoto" string posted on the bus opens the picker for this screen, after the
     * permission check, using the same cap as the settings return path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if ("selectPhoto".equals(msg)) {
            maxPhoto = 11 - mSelectPhotos.size();
            type = 1;
            OrderInstallGoodsConfirmUploadImgActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
    }

    /**
     * Called by the generated PermissionsDispatcher only after camera, storage and both location
     * permissions are granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void takePhoto() {
        // Every permission grant also starts locating, so a fix may already exist by the time
        // submit is tapped.
        showLocation();
        // Optional mode uses the gallery picker with in-picker capture; required mode goes
        // straight to the camera. Type 2 suppresses both.
        if ("0".equals(queryNeedUpload)) {
            if (type != 2) {

                // In-picker captures are shared through the FileProvider authority given here, and
                // results come back on request code 23.
                Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG)) // 选择 mime 的类型
                        .countable(true)
                        .maxSelectable(maxPhoto) // 图片选择的最多数量
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu) // 主题 暗色主题 R.style.Matisse_Dracula
                        .imageEngine(new MyGlideEngine()) // 加载方式
                        .capture(true) // 是否提供拍照功能，兼容7.0系统需要下面的配置
                        .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider")) // 存储到哪里
                        .forResult(23); // 请求码
            }
        } else if ("1".equals(queryNeedUpload)) {
            if (type != 2) {
                openCamera();
            }
        }
    }

    /**
     * Any exception while creating or starting the client is ignored; the coordinates then stay 0
     * and submit keeps prompting.
     */
    private void showLocation() {
        try {
            // A new client is created on every call; the previous one is released first.
            destroyLocation();
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(locationListener);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(800);
            // Continuous updates about every 800 ms; each fix overwrites the fields until
            // destroyLocation stops the client.
            mLocationOption.setOnceLocation(false);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        } catch (Exception e) {
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Stores each successful fix both in this screen's fields and in BaseApplication's static
     * fields, which other code can read.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null or failed location leaves every field unchanged.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    BaseApplication.lat = amapLocation.getLatitude();
                    BaseApplication.lng = amapLocation.getLongitude();
                    BaseApplication.city = amapLocation.getCity();
                    // Keeps the first four digits of the area code and appends "00", e.g. 110105
                    // becomes 110100. An adCode shorter than four characters leaves the previous
                    // value.
                    String adCode = amapLocation.getAdCode();
                    if (adCode != null && adCode.length() >= 4) {
                        BaseApplication.cityCode = adCode.substring(0, 4) + "00";
                    }

                    // The report below is built only for the error log; nothing else reads it.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (amapLocation.getErrorCode() == 0) {
                        stringBuffer.append("定位成功" + "\n");
                        stringBuffer.append("定位类型: " + amapLocation.getLocationType() + "\n");
                        stringBuffer.append("经    度    : " + amapLocation.getLongitude() + "\n");
                        stringBuffer.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                        stringBuffer.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                        stringBuffer.append("提供者    : " + amapLocation.getProvider() + "\n");

                        stringBuffer.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                        stringBuffer.append("角    度    : " + amapLocation.getBearing() + "\n");
                        // 获取当前提供定位服务的卫星个数
                        stringBuffer.append("星    数    : " + amapLocation.getSatellites() + "\n");
                        stringBuffer.append("国    家    : " + amapLocation.getCountry() + "\n");
                        stringBuffer.append("省            : " + amapLocation.getProvince() + "\n");
                        stringBuffer.append("市            : " + amapLocation.getCity() + "\n");
                        stringBuffer.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                        stringBuffer.append("区            : " + amapLocation.getDistrict() + "\n");
                        stringBuffer.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                        stringBuffer.append("地    址    : " + amapLocation.getAddress() + "\n");
                        stringBuffer.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                        //定位完成的时间
                        stringBuffer.append("定位时间: " + StringUtils.formatUTC(amapLocation.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                    } else {
                        //定位失败
                        stringBuffer.append("定位失败" + "\n");
                        stringBuffer.append("错误码:" + amapLocation.getErrorCode() + "\n");
                        stringBuffer.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                        stringBuffer.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                    }

                    stringBuffer.append("***定位质量报告***").append("\n");
                    stringBuffer.append("* WIFI开关：").append(amapLocation.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                    stringBuffer.append("* GPS星数：").append(amapLocation.getLocationQualityReport().getGPSSatellites()).append("\n");
                    stringBuffer.append("* 网络类型：" + amapLocation.getLocationQualityReport().getNetworkType()).append("\n");
                    stringBuffer.append("* 网络耗时：" + amapLocation.getLocationQualityReport().getNetUseTime()).append("\n");
                    stringBuffer.append("****************").append("\n");
                    //定位之后的回调时间
                    stringBuffer.append("回调时间: " + StringUtils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                    String result = stringBuffer.toString();
                    LogUtil.e("11111111", "result的值为："+result);
                }
            }
        }
    };

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void multiDenied() {
    }

    /**
     * Runs when a permission was denied with "don't ask again"; the popup sends the user to this
     * app's settings page.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机/手机存储/定位权限您将不能进行操作哦，请您前往设置页面打开拍照/手机存储/定位权限！", new PopWindowUtil.OnCountersignListener() {
            @Override
            public void countersign() {
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                // Request code 20 brings the user back into onActivityResult, which runs the
                // permission check again.
                startActivityForResult(localIntent, 20);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the generated dispatcher can call takePhoto, multiDenied or
        // multiNeverAsk.
        OrderInstallGoodsConfirmUploadImgActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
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
    public void getOrderListSuc(OrderListInfoBean orderListInfoBean) {

    }

    @Override
    public void getOrderListFail(String msg) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean orderListStatusNumBean) {

    }

    @Override
    public void getOrderListStatusNumFail(String msg) {

    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean orderInstallGoodsListInfoBean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String msg) {

    }

    /**
     * Confirm succeeded: other screens are told through the bus (event 8), then the waybill check
     * decides whether to start location reporting and closes this screen.
     */
    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean orderInstallGoodsListInfoBean) {
        EventBus.getDefault().post(new LoginEventBean((byte) 8));
        initUploadLoca(orderId);
    }

    @Override
    public void getInstallGoodsConfirmFail(String msg) {
        // The screen stays open with its photos; pics is rebuilt on the next submit.
        showToast(msg);
    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean orderDetailsConsignorFileLooksBean) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean cancelOrderArgsBean) {

    }

    @Override
    public void getCancelOrderArgsFail(String msg) {

    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean cancelCompensationBean) {

    }

    @Override
    public void getCancelCompensationFail(String msg) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean cancelAgreeBean) {

    }

    @Override
    public void getCancelAgreeFail(String msg) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean orderReceiptImgLooksBean) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String msg) {

    }

    @Override
    public void getDriverOfferUpdateSuc(String msg) {

    }

    @Override
    public void getDriverOfferUpdateFail(String msg) {

    }

    @Override
    public void getUndoQuoteSuc(String msg) {

    }

    @Override
    public void getUndoQuoteFail(String msg) {

    }

    @Override
    public void getDriverOfferRepealSuc(String msg) {

    }

    @Override
    public void getDriverOfferRepealFail(String msg) {

    }

    @Override
    public void getUpdateQuoteSuc(String msg) {

    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean confirmAgreementDriverContractUrlBean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {

    }

    /**
     * Fills the grid with photos already saved for this loading record, then silently starts the
     * permission check.
     */
    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean installGoodsDetailsBean) {
        if (installGoodsDetailsBean.getPics() != null && installGoodsDetailsBean.getPics().size() > 0) {
            for (int j = 0; j < installGoodsDetailsBean.getPics().size(); j++) {
                OrderDetailsConsignorFileLooksImgsBean orderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
                orderDetailsConsignorFileLooksImgsBean.setUrl(installGoodsDetailsBean.getPics().get(j).getUrl());
                orderDetailsConsignorFileLooksImgsBean.setOriginUrl(installGoodsDetailsBean.getPics().get(j).getOriginUrl());
                orderDetailsConsignorFileLooksImgsBean.setType(0);
                // Server photos get type 0, so submit sends their originUrl back instead of
                // uploading them again.
                mSelectPhotos.addFirst(orderDetailsConsignorFileLooksImgsBean);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
            // The label counts only the server photos, which matches the grid at this point unless
            // local photos were added before this response.
            tvSelectUploadUpdateImgPics.setText("图片(" + installGoodsDetailsBean.getPics().size() + "/10)");
        }
        // Type 2 makes takePhoto only start locating, so opening the screen requests the
        // permissions without opening the camera or gallery.
        type = 2;
        OrderInstallGoodsConfirmUploadImgActivityPermissionsDispatcher.takePhotoWithCheck(this);
    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean unloadingGoodsDetailsBean) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean unloadingGoodsReceiptDetailsBean) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String msg) {

    }

    @Override
    public void getFastCarCancelOrderSuc(String msg) {

    }

    @Override
    public void getFastCarCancelOrderFail(String msg) {

    }

    /**
     * Stores the mode used by takePhoto and submit; "0" shows the hint view and "1" hides it, and
     * any other value leaves its visibility unchanged.
     */
    @Override
    public void getQueryNeedUploadSuccess(String msg) {
        queryNeedUpload = msg;
        if ("0".equals(queryNeedUpload)) {
            tvSelectUploadUpdateImgXt.setVisibility(View.VISIBLE);
        } else if ("1".equals(queryNeedUpload)) {
            tvSelectUploadUpdateImgXt.setVisibility(View.GONE);
        }
    }

    @Override
    public void getQueryNeedUploadFail(String msg) {
        showToast(msg);
    }

    /**
     * Starts the system camera on request code 9 with a prepared output location; if no camera app
     * exists or no location could be made, nothing happens and no message is shown.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(this.getPackageManager()) != null) {
            File imageFile = null;
            Uri imageUri = null;
            // API 29+ inserts a MediaStore row; older versions create a file in the app's external
            // pictures folder.
            if (isAndroidQ) { // Android 10 使用Android10隐私属性创建
                // Android 10 使用图片uri保存
                imageUri = createImageUri();
            } else {
                try {
                    imageFile = createImageFile(); // 创建用来保存照片的文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Android 7.0系统开始 使用本地真实的Uri路径不安全,使用FileProvider封装共享Uri
                // 参数2:清单文件中provider节点里面的authorities ; 参数3:共享的文件,即从相机拍摄之后的照片存储到sd卡的指定图片
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();
                    imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", imageFile) : Uri.fromFile(imageFile);
                }
            }

            // Saved even when null, and read later by onActivityResult.
            mCameraUri = imageUri;
            if (imageUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write into the content URI.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, 9);
            }
        }
    }


    /**
     * 创建存储图片的uri,用于保存拍照后的照片
     */
    private Uri createImageUri() {
        // Inserts an empty image row and returns its content URI, on external storage when mounted
        // and on internal storage otherwise; the insert may return null.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
            return this.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return this.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name is second-precision and has no extension, so two photos taken within the same
        // second get the same file.
        String dateStr = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()); // 手机当前时间，用来作为图片名字
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, dateStr);
        // Returns null when the storage holding the file is not mounted, and openCamera then does
        // not launch the camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Runs only after a successful confirm. It asks the server whether this order needs freight
     * location reporting and, if reporting is required and not yet open, authorizes and starts
     * LocationOpenApi with one shipping note.
     */
    private void initUploadLoca(String orderId) {
        RequestParamsFM reques = new RequestParamsFM();
        // The bearer token goes in a header map, separate from the JSON body, which carries only
        // the orderId.
        reques.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
        final RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("orderId", orderId);

        requestParamsFM.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.CHECKWAYBILL, reques, requestParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onSuccess(int code, String des) {
                if (code == 200) {
                    final OrderUpLoadfreightBean orderUpLoadfreightBean = new Gson().fromJson(des, OrderUpLoadfreightBean.class);
                    if ("1".equals(orderUpLoadfreightBean.getCode())) {
                        //初始化物流上传
                        if (orderUpLoadfreightBean.getData().isUpload()) {
                            // Reporting already open means the auth and start calls are skipped,
                            // and the screen just closes.
                            if (!orderUpLoadfreightBean.getData().isOpen()) {
                                ShippingNoteInfo info = new ShippingNoteInfo();
                                info.setShippingNoteNumber(orderUpLoadfreightBean.getData().getShippingNoteNumber());
                                info.setSerialNumber(orderUpLoadfreightBean.getData().getSerialNumber());
                                info.setStartCountrySubdivisionCode(orderUpLoadfreightBean.getData().getStartCountrySubdivisionCode());
                                info.setEndCountrySubdivisionCode(orderUpLoadfreightBean.getData().getEndCountrySubdivisionCode());
                                // Each coordinate is set only when its string is non-empty; a
                                // non-numeric string makes Double.valueOf throw
                                // NumberFormatException inside this callback.
                                if (!StringUtils.isEmpty(orderUpLoadfreightBean.getData().getStartLongitude())) {
                                    info.setStartLongitude(Double.valueOf(orderUpLoadfreightBean.getData().getStartLongitude()));
                                }
                                if (!StringUtils.isEmpty(orderUpLoadfreightBean.getData().getStartLatitude())) {
                                    info.setStartLatitude(Double.valueOf(orderUpLoadfreightBean.getData().getStartLatitude()));
                                }
                                if (!StringUtils.isEmpty(orderUpLoadfreightBean.getData().getEndLongitude())) {
                                    info.setEndLongitude(Double.valueOf(orderUpLoadfreightBean.getData().getEndLongitude()));
                                }
                                if (!StringUtils.isEmpty(orderUpLoadfreightBean.getData().getEndLatitude())) {
                                    info.setEndLatitude(Double.valueOf(orderUpLoadfreightBean.getData().getEndLatitude()));
                                }
                                info.setStartLocationText(orderUpLoadfreightBean.getData().getStartLocationText());
                                info.setEndLocationText(orderUpLoadfreightBean.getData().getEndLocationText());
                                info.setVehicleNumber(orderUpLoadfreightBean.getData().getVehicleNumber());
                                info.setDriverName(orderUpLoadfreightBean.getData().getDriverName());
                                // LocationOpenApi.start takes an array, so the single note is
                                // wrapped here.
                                final ShippingNoteInfo[] shippingNotes = {info};
                                // Auth must succeed before start is called; both failures are only
                                // logged.
                                LocationOpenApi.auth(OrderInstallGoodsConfirmUploadImgActivity.this, orderUpLoadfreightBean.getData().getAndroidAppId(), orderUpLoadfreightBean.getData().getAndroidAppSecurity(), orderUpLoadfreightBean.getData().getEnterpriseSenderCode(), orderUpLoadfreightBean.getData().getProfile(), new OnResultListener() {
                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {
                                        LogUtil.e("11111111LocationOpenApi1Zh", "onSuccess");

                                        LocationOpenApi.start(OrderInstallGoodsConfirmUploadImgActivity.this, orderUpLoadfreightBean.getData().getVehicleNumber(), orderUpLoadfreightBean.getData().getDriverName(), orderUpLoadfreightBean.getData().getRemark(), shippingNotes, new OnResultListener() {
                                            @Override
                                            public void onSuccess(List<ShippingNoteInfo> list) {
                                                LogUtil.e("11111111LocationOpenApiZh", "网络货运启用定位onSuccess");

                                                // Event 53 tells other screens that reporting has
                                                // started, before the server is told through
                                                // NETFREIGHOPEN below.
                                                EventBus.getDefault().post(new LoginEventBean((byte) 53));
                                                RequestParamsFM reques = new RequestParamsFM();
                                                reques.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
                                                final RequestParamsFM requestParamsFM = new RequestParamsFM();
                                                requestParamsFM.put("orderId", orderId);

                                                requestParamsFM.setUseJsonStreamer(true);
                                                // Tells the server that reporting is open for this
                                                // order; a business failure shows the server's
                                                // message, and an HTTP or IO failure shows a network
                                                // message.
                                                HttpOkhUtils.getInstance().doPostWithHeader(Constant.NETFREIGHOPEN, reques, requestParamsFM, new HttpOkhUtils.HttpCallBack() {
                                                    @Override
                                                    public void onSuccess(int code, String des) {
                                                        if (code == 200) {
                                                            final OrderUpLoadfreightBean orderUpLoadfreightBean = new Gson().fromJson(des, OrderUpLoadfreightBean.class);
                                                            if ("1".equals(orderUpLoadfreightBean.getCode())) {
                                                                LogUtil.e("11111111LocationNETFREIGHOPEN", "onSuccess");
                                                            } else {
                                                                ToastUtils.showToast(orderUpLoadfreightBean.getMsg());
                                                            }
                                                        } else {
                                                            ToastUtils.showToast(mContext, "网络错误" + code);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Request request, IOException e) {
                                                        ToastUtils.showToast(mContext, "网络连接错误");
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(String s, String s1) {
                                                LogUtil.e("11111111LocationOpenApiZh", "网络货运启用定位onFailures:" + s + "s1:" + s1);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(String s, String s1) {
                                        LogUtil.e("11111111LocationOpenApi2Zh", "onFailure,s：" + s + "s1,s" + s1);

                                    }
                                });
                            }
                        }
                    }
                    // Closes after any HTTP 200, whatever the business code, without waiting for
                    // the asynchronous auth and start callbacks above.
                    finish();
                    fininshActivityAnim();
                } else {
                    // On a non-200 status the screen stays open, although the confirm has already
                    // succeeded.
                    ToastUtils.showToast(mContext, "网络错误" + code);
                }
            }

            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(mContext, "网络连接错误");
                // An IO failure closes the screen as well; the confirm already went through, so
                // only the reporting step is skipped.
                finish();
                fininshActivityAnim();
            }
        });
    }

    /**
     * Stops and releases the client so repeated showLocation calls do not leave several clients
     * running.
     */
    private void destroyLocation() {
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * True when either the GPS or the network provider is enabled, which is enough for the AMap
     * client to try a fix.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); // 判断GPS模块是否开启，如果开启则返回true
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); // 判断基于网络定位是否开启，如果开启则返回true
        return (gps || network);
    }

}
