/*
 * Shows and uploads the photos of one unloading record. initView builds mSelectPhotos with only
 * the add-photo cell, wires the submit button and asks the presenter for the stored photos, which
 * getUnloadingGoodsDetailsSuc puts in front as type 0. A "selectPhoto" event runs the permission
 * check, then takePhoto, which starts a one-shot location fix into BaseApplication.lat/lng and
 * opens Matisse. Picks come back through onActivityResult as type 1 entries. Submit fills pics
 * from server urls at once and from upload keys as compression and upload finish, and sends the
 * request when every photo has a path. Success posts event 9 and closes the screen.
 */
package com.bt.smart.truck_broker.module.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderListPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传卸货照片: photos of one unloading record (extras "unloadingInfoId" and "orderId"), the
 * unloading counterpart of OrderInstallGoodsConfirmUploadImgActivity. Photos already on the
 * server and newly picked ones share one list that ends with the add-photo cell; submit uploads
 * the new ones and sends every path with the position of the upload. View fields are bound by
 * OrderUnloadingGoodsConfirmUploadImgActivity_ViewBinding.
 */
@RuntimePermissions
public class OrderUnloadingGoodsConfirmUploadImgActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {
    /**
     * Shows the photo count as 图片(n/10), where n excludes the add-photo cell.
     */
    TextView tvSelectUnloadingGoodsConfirmUpdateImgPics;
    TextView tvSelectUnloadingGoodsConfirmUpdateImgXt;
    RecyclerView recyclerUnloadingGoodsConfirmImgPics;
    TextView tvUnloadingGoodsConfirmUpdateSubmit;

    /**
     * The last entry is always the add-photo cell; photos are inserted with addFirst, so every
     * count subtracts one for it. Type 1 is a local photo to compress and upload, type 0 one
     * already on the server whose origin url is sent as it is.
     */
    private LinkedList<OrderDetailsConsignorFileLooksImgsBean> mSelectPhotos;
    private CommonSelectPhotoSelectUploadUpdateImgAdapter mSelectPhotoAdapter;
    /**
     * Paths for the request, cleared on each submit. Local keys are appended as their uploads
     * finish, so the order follows completion, not the list. A "" entry marks a failed compression
     * and stops the upload callbacks from sending.
     */
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * Replaced in initView by the intent extra, which is null rather than "" when the extra is
     * absent.
     */
    private String unloadingInfoId = "";
    private String orderId = "";
    private UserLoginBiz mUserLoginBiz;
    private CosService mService;
    /**
     * Set from the list size on each "selectPhoto" event and read by takePhoto. For example, 3
     * photos plus the add cell gives size 4, and 11 - 4 = 7 more may be picked.
     */
    private int maxPhoto;
    /**
     * Created by the first showLocation call and kept until onDestroy. Because showLocation
     * returns early while it exists, later takePhoto calls start no new fix.
     */
    private AMapLocationClient mlocationClient;

    @Override
    protected int getResViewId() {
        return R.layout.act_order_unloading_goods_confirm_upload_img;
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Receives the "selectPhoto" event of the add-photo cell.
        EventBus.getDefault().register(this);
        setTitle("上传卸货照片");
        unloadingInfoId = getIntent().getStringExtra("unloadingInfoId");
        orderId = getIntent().getStringExtra("orderId");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        mService = new CosService(this);
        mSelectPhotos = new LinkedList<>();
        // The add-photo cell. It must stay last, because every count and the submit loop skip the
        // final entry; this also keeps its placeholder Uri out of compression even though its type
        // is 1.
        OrderDetailsConsignorFileLooksImgsBean addCell = new OrderDetailsConsignorFileLooksImgsBean();
        addCell.setImgUri(Uri.parse("d"));
        addCell.setType(1);
        mSelectPhotos.add(addCell);
        // Three tiles per row.
        recyclerUnloadingGoodsConfirmImgPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The 10 matches the /10 shown in every count label.
        mSelectPhotoAdapter = new CommonSelectPhotoSelectUploadUpdateImgAdapter(R.layout.item_feed_back_select_upload_update_img, mSelectPhotos, 10);
        recyclerUnloadingGoodsConfirmImgPics.setAdapter(mSelectPhotoAdapter);
        mSelectPhotoAdapter.setOnDeleteClickListening(new CommonSelectPhotoSelectUploadUpdateImgAdapter.OnDeleteClickListening() {
            @Override
            public void OnDeleteClickListening(int num, int position) {
                // The adapter reports the count after a delete, and the label shows it as given.
                tvSelectUnloadingGoodsConfirmUpdateImgPics.setText("图片(" + num + "/10)");
            }
        });
        tvUnloadingGoodsConfirmUpdateSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A size of 1 means only the add-photo cell is left, i.e. nothing to upload.
                if (mSelectPhotos.size() < 2) {
                    showToast("请上传卸货图片");
                    return;
                }
                // Each submit starts from an empty list, so after a failed compression, pressing
                // submit again rebuilds every path.
                pics.clear();
                int photonum = 0;
                // The request goes once pics holds one path per photo, whichever addition gets
                // there last (server photos at once, local ones as their upload succeeds).
                for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                    if (mSelectPhotos.get(i).getType() != 1) {
                        pics.add(mSelectPhotos.get(i).getOriginUrl());
                        // With only server photos the request goes from here, synchronously, on
                        // the last one. For example, two server photos give size 3, and the
                        // request is sent when pics reaches 2.
                        if (pics.size() == mSelectPhotos.size() - 1) {
                            mPresenter.getUploadUnloadingGoodsImgDate(mUserLoginBiz.readUserInfo().getUserId(), unloadingInfoId, pics);
                        }
                    } else {
                        // Counts local photos only, to number the loading text; p is the
                        // effectively final copy the anonymous listener needs to capture.
                        photonum = photonum + 1;
                        int p = photonum;
                        // ignoreBy(100) leaves files under 100 KB as they are, and the filter
                        // keeps empty paths and GIFs out of compression.
                        Luban.with(OrderUnloadingGoodsConfirmUploadImgActivity.this)
                                .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(i).getImgUri()))
                                .ignoreBy(100)
                                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // For example, the third local photo in the list shows
                                        // 正在压缩图片3.
                                        showLoading("正在压缩图片" + p);
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The key is appended only after the cloud upload
                                        // succeeds, so a failed upload leaves pics short and
                                        // nothing is sent.
                                        initUploadImg(file.getAbsolutePath(), key -> {
                                            pics.add(key);
                                            // The last upload to land finds one path per photo.
                                            // With photos [A local, B server, add cell], B's url
                                            // is added during the loop (size 1 of 2), and A's key
                                            // later makes 2, which sends the request.
                                            if (pics.size() == mSelectPhotos.size() - 1 && !pics.contains("")) {
                                                stopLoading();
                                                mPresenter.getUploadUnloadingGoodsImgDate(mUserLoginBiz.readUserInfo().getUserId(), unloadingInfoId, pics);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The "" still counts toward the total, but contains("")
                                        // then blocks every later send from this submit; the user
                                        // has to submit again.
                                        pics.add("");
                                        showToast("图片压缩失败，请重试");
                                        stopLoading();
                                    }
                                }).launch();
                    }
                }
            }
        });
        // Photos already stored for this record come back as type 0 entries.
        mPresenter.getUnloadingGoodsDetailsDate(unloadingInfoId);
    }

    /**
     * Key "order/<userId>_<millis>.jpg"; onUploaded gets it only once the upload has succeeded.
     */
    private void initUploadImg(String url, CosService.OnUploaded onUploaded) {
        String temp = "order/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + TimeUtil.uniqueMillis() + ".jpg";
        mService.cosUpload(temp, url, onUploaded);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings page: ask again.
        if (requestCode == 20) {
            OrderUnloadingGoodsConfirmUploadImgActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        // 23 is the request code takePhoto passes to forResult. Each pick is added in front, so
        // the add cell stays last: [A, add] plus picks X, Y becomes [Y, X, A, add].
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                OrderDetailsConsignorFileLooksImgsBean bean = new OrderDetailsConsignorFileLooksImgsBean();
                bean.setImgUri(uri);
                bean.setType(1);
                mSelectPhotos.addFirst(bean);
            }
            tvSelectUnloadingGoodsConfirmUpdateImgPics.setText("图片(" + (mSelectPhotos.size() - 1) + "/10)");
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Other strings posted on the bus are ignored here.
        if ("selectPhoto".equals(msg)) {
            // Slots left under 10; the list size counts the add-photo cell.
            maxPhoto = 11 - mSelectPhotos.size();
            // The dispatcher calls takePhoto once all three permissions are granted; a denial
            // reaches multiDenied and a "never ask again" reaches multiNeverAsk.
            OrderUnloadingGoodsConfirmUploadImgActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION})
    void takePhoto() {
        // The upload carries the position, so a fix is taken along with the pictures.
        showLocation();
        // capture(true) adds the camera to the picker; the CaptureStrategy authority must match a
        // FileProvider the app declares for camera output.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                .forResult(23);
    }

    private void showLocation() {
        if (mlocationClient != null) {
            return;
        }
        // Any failure is swallowed, so picking goes on and BaseApplication.lat/lng keep their
        // earlier values. If the constructor is what threw, the client stays null and the next
        // takePhoto tries again.
        try {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.setLocationListener(locationListener);
            mlocationClient.startLocation();
        } catch (Exception e) {
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only a fix with error code 0 overwrites the shared static coordinates.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                BaseApplication.lat = amapLocation.getLatitude();
                BaseApplication.lng = amapLocation.getLongitude();
            }
        }
    };

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION})
    public void multiDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION})
    public void multiNeverAsk() {
        // Confirming opens this app's system details page with request code 20, which
        // onActivityResult uses to check the permissions again on return.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机/手机存储/定位权限您将不能进行操作哦，请您前往设置页面打开拍照/手机存储/定位权限！", () -> {
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(localIntent, 20);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the generated dispatcher, which then calls takePhoto or one of
        // the denial handlers.
        OrderUnloadingGoodsConfirmUploadImgActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and drops the reference.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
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
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean) {
        showToast("上传成功");
        // 9: the order lists, the order detail and the unloading list reload.
        EventBus.getDefault().post(new LoginEventBean((byte) 9));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {
        // pics is left as it is; the next submit clears and rebuilds it.
        showToast(msg);
    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean unloadingGoodsDetailsBean) {
        // An empty or null list leaves the screen and the label unchanged.
        if (unloadingGoodsDetailsBean.getPics() != null && unloadingGoodsDetailsBean.getPics().size() > 0) {
            for (int j = 0; j < unloadingGoodsDetailsBean.getPics().size(); j++) {
                OrderDetailsConsignorFileLooksImgsBean bean = new OrderDetailsConsignorFileLooksImgsBean();
                // url is what the tile shows; originUrl is what submit sends for a type 0 photo.
                bean.setUrl(unloadingGoodsDetailsBean.getPics().get(j).getUrl());
                bean.setOriginUrl(unloadingGoodsDetailsBean.getPics().get(j).getOriginUrl());
                bean.setType(0);
                // addFirst in ascending j reverses the server order: stored [P0, P1] becomes [P1,
                // P0, add]. If photos were picked before this reply arrived, the stored ones go in
                // front of them.
                mSelectPhotos.addFirst(bean);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
            tvSelectUnloadingGoodsConfirmUpdateImgPics.setText("图片(" + (mSelectPhotos.size() - 1) + "/10)");
        }
    }

    @Override
    public void getUnloadingGoodsDetailsFail(String msg) {
        showToast(msg);
    }

    /**
     * This screen acts only on the unloading upload and unloading details callbacks; the other
     * OrderListView callbacks are left empty.
     */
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
    public void getOrderDetailsSuc(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getDriverOfferUpdateSuc(String msg) {

    }

    @Override
    public void getDriverOfferUpdateFail(String msg) {

    }

    @Override
    public void getDriverOfferRepealSuc(String msg) {

    }

    @Override
    public void getDriverOfferRepealFail(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String msg) {

    }

    @Override
    public void getUndoQuoteSuc(String msg) {

    }

    @Override
    public void getUndoQuoteFail(String msg) {

    }

    @Override
    public void getUpdateQuoteSuc(String msg) {

    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean cancelOrderArgsBean) {

    }

    @Override
    public void getCancelOrderArgsFail(String msg) {

    }

    @Override
    public void getFastCarCancelOrderSuc(String msg) {

    }

    @Override
    public void getFastCarCancelOrderFail(String msg) {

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
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean installGoodsDetailsBean) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {

    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean orderInstallGoodsListInfoBean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String msg) {

    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean orderInstallGoodsListInfoBean) {

    }

    @Override
    public void getInstallGoodsConfirmFail(String msg) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean orderDetailsConsignorFileLooksBean) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean bean) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String err) {

    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean unloadingGoodsReceiptDetailsBean) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String err) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String bean) {

    }

    @Override
    public void getQueryNeedUploadFail(String err) {

    }
}
