/*
 * Lets a driver pick up to ten receipt photos for an unloading record, compresses and uploads the
 * new ones to object storage, and submits the full list of image keys through the presenter. On
 * start it loads the receipt photos the server already holds. The shared list mSelectPhotos
 * therefore mixes server images (type 0), newly picked local images (type 1) and one trailing
 * placeholder entry that is never submitted. New photos arrive through an EventBus "selectPhoto"
 * message, a PermissionsDispatcher camera/storage check and the Matisse picker, whose result lands
 * in onActivityResult. After the presenter reports a successful submit, initUploadLoca asks the
 * server whether the order's shipping note needs a LocationOpenApi stop call, makes that call when
 * needed, and closes the screen.
 */
package com.bt.smart.truck_broker.module.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bt.smart.truck_broker.module.order.bean.UnloadNumBean;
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
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RuntimePermissions
public class OrderUnloadingGoodsConfirmUploadReceiptActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {

    @BindView(R.id.recycler_unloading_goods_receipt_confirm_img_pics)
    RecyclerView recyclerUnloadingGoodsReceiptConfirmImgPics;

    @BindView(R.id.tv_unloading_goods_receipt_confirm_update_submit)
    TextView tvUnloadingGoodsReceiptConfirmUpdateSubmit;

    @BindView(R.id.tv_select_unloading_goods_receipt_confirm_update_img_pics)
    TextView tvSelectUnloadingGoodsReceiptConfirmUpdateImgPics;

    /**
     * Ordered list backing the photo grid. Every insert uses addFirst, so the placeholder added in
     * initView stays the last element. The submit loop, the count label and the picker limit all
     * rely on this, taking size minus one as the number of real photos.
     */
    private LinkedList<OrderDetailsConsignorFileLooksImgsBean> mSelectPhotos;
    private CommonSelectPhotoSelectUploadUpdateImgAdapter mSelectPhotoAdapter;
    /**
     * Image keys for the submit request. The list is cleared on each tap, filled at once for
     * server images and later from upload callbacks, and gets "" when a compression fails.
     */
    private ArrayList<String> pics = new ArrayList<>();//图片链接
    private String unloadingInfoId = "";
    private String orderId = "";
    private UserLoginBiz mUserLoginBiz;
    private CosService mService;
    /**
     * Remaining picker slots, recomputed from mSelectPhotos on each "selectPhoto" message before
     * takePhoto reads it.
     */
    private int maxPhoto;
    /**
     * Starts at 1 and is set to 2 once LocationOpenApi.auth has been dispatched. Any later pass
     * through initUploadLoca on this instance then skips the CHECKWAYBILL request.
     */
    private int uploadType = 1;//1开启上传，2关闭上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers "selectPhoto"
        // messages to a destroyed activity.
        EventBus.getDefault().unregister(this);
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
        EventBus.getDefault().register(this);
        setTitle("上传回单照片");
        // Both ids come from the launching Intent. unloadingInfoId drives the detail query and the
        // submit, and orderId is only used by initUploadLoca after a successful submit.
        unloadingInfoId = getIntent().getStringExtra("unloadingInfoId");
        orderId = getIntent().getStringExtra("orderId");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        mService = new CosService(OrderUnloadingGoodsConfirmUploadReceiptActivity.this);
        mSelectPhotos = new LinkedList<>();
        // Builds the trailing placeholder entry. Its type is 1, the same as a fresh local photo,
        // so any walk over mSelectPhotos must stop one short of the end, as the submit loop does.
        OrderDetailsConsignorFileLooksImgsBean mOrderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
        mOrderDetailsConsignorFileLooksImgsBean.setImgUri(Uri.parse("d"));
        mOrderDetailsConsignorFileLooksImgsBean.setType(1);
        mSelectPhotos.add(mOrderDetailsConsignorFileLooksImgsBean);
        recyclerUnloadingGoodsReceiptConfirmImgPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter gets the item layout, the shared list itself and the limit 10, so later
        // changes to mSelectPhotos only show after notifyDataSetChanged.
        mSelectPhotoAdapter = new CommonSelectPhotoSelectUploadUpdateImgAdapter(R.layout.item_feed_back_select_upload_update_img, mSelectPhotos, 10);
        recyclerUnloadingGoodsReceiptConfirmImgPics.setAdapter(mSelectPhotoAdapter);
        mSelectPhotoAdapter.setOnDeleteClickListening(new CommonSelectPhotoSelectUploadUpdateImgAdapter.OnDeleteClickListening() {
            @Override
            public void OnDeleteClickListening(int position, int position1) {
                LogUtil.e("111111position：", position1 + "position");
                tvSelectUnloadingGoodsReceiptConfirmUpdateImgPics.setText("回单上传（" + position + "/10）");
            }
        });


        tvUnloadingGoodsReceiptConfirmUpdateSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A size below 2 means only the placeholder is present, so there is nothing to
                // submit.
                if (mSelectPhotos.size() < 2) {
                    showToast("请上传回单图片");
                    return;
                }
                // Clearing first lets a retry after a failed compression start from an empty key
                // list instead of one that still holds "".
                pics.clear();
                int photonum = 0;
                // The bound size minus one skips the placeholder at the end. Server images (any
                // type other than 1) are added at once by their origin URL, while local images go
                // through compression and upload.
                for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                    if (mSelectPhotos.get(i).getType() != 1) {
                        pics.add(mSelectPhotos.get(i).getOriginUrl());
                        // Covers the case with no local photos. Example: two server images give a
                        // size of 3, and on the second pass pics reaches 2, which equals 3 - 1, so
                        // the request is sent right away. When local photos are present this check
                        // stays false and the upload callback sends the request instead.
                        if (pics.size() == mSelectPhotos.size() - 1) {
                            mPresenter.getUploadUnloadingGoodsReceiptImgDate(mUserLoginBiz.readUserInfo().getUserId(), unloadingInfoId, pics);
                        }
                    } else {
                        // Numbers the local photos 1, 2, 3… for the loading message. The copy into
                        // finalI2 is needed because the anonymous listener can only capture an
                        // effectively final local.
                        photonum = photonum + 1;
                        int finalI2 = photonum;
                        // Luban compresses the file behind the content Uri. With ignoreBy(100),
                        // files under 100 KB are not compressed. Paths that are empty or end in
                        // ".gif" fail the filter, so Luban does not compress them.
                        Luban.with(OrderUnloadingGoodsConfirmUploadReceiptActivity.this)
                                .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(i).getImgUri()))
                                .ignoreBy(100)
                                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用，可以在方法内启动 loading UI
                                showLoading("正在压缩图片" + finalI2);
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                String file_pic1 = file.getAbsolutePath();
                                // The compressed file path is handed to the COS upload, and the
                                // callback receives the stored object key.
                                initUploadImg(file_pic1, pic1 -> {
                                    // Upload callbacks arrive asynchronously, so pics grows in
                                    // completion order. Whichever callback brings the count to the
                                    // total sends the request.
                                    pics.add(pic1);
                                    // Example: one new photo and two server images give a size of
                                    // 4. The loop adds the two server keys at once, and this
                                    // callback adds the third key. With 3 keys, which equals 4 -
                                    // 1, and no "" marker, loading stops and the keys are
                                    // submitted.
                                    if (pics.size() == mSelectPhotos.size() - 1 && !pics.contains("")) {
                                        stopLoading();
                                        mPresenter.getUploadUnloadingGoodsReceiptImgDate(mUserLoginBiz.readUserInfo().getUserId(), unloadingInfoId, pics);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                pics.add("");
                                showToast("图片压缩失败，请重试");
                                stopLoading();
                            }
                        }).launch();
                    }


                }


            }
        });
        initUnloadingGoodsReceiptDetailsLooksInterFace();
    }

    /**
     * 卸货单详情接口
     */

    private void initUnloadingGoodsReceiptDetailsLooksInterFace() {
        mPresenter.getUnloadingGoodsReceiptDetailsDate(unloadingInfoId);
    }


    //cos上传图片
    private void initUploadImg(String imgUrl, CosService.OnUploaded onUploaded) {
        // The object key has the form "order/<userId>_<TimeUtil.uniqueMillis()>.jpg". It is built
        // from the logged-in user's id, so readUserInfo must return a user here.
        String orderPath = "order/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + TimeUtil.uniqueMillis() + ".jpg";
        // onUploaded gets the key only once this upload has succeeded, so the submit request
        // never carries a key with no picture behind it.
        mService.cosUpload(orderPath, imgUrl, onUploaded);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is the return from the app settings page opened in multiNeverAsk. The
        // permission check runs again whatever resultCode is, so the picker opens if the user
        // granted the permissions there.
        if (requestCode == 20) {
            OrderUnloadingGoodsConfirmUploadReceiptActivityPermissionsDispatcher.takePhotoWithCheck(OrderUnloadingGoodsConfirmUploadReceiptActivity.this);
        }
        if (resultCode == RESULT_OK) {
            // Request code 23 is the Matisse picker started in takePhoto. Only a RESULT_OK return
            // is read.
            if (requestCode == 23) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                for (Uri pic : mSelected) {
                    OrderDetailsConsignorFileLooksImgsBean mOrderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
                    mOrderDetailsConsignorFileLooksImgsBean.setImgUri(pic);
                    mOrderDetailsConsignorFileLooksImgsBean.setType(1);
                    // Each picked Uri goes in front as a type 1 entry, which keeps the placeholder
                    // last. The picker limit keeps the total at ten or fewer.
                    mSelectPhotos.addFirst(mOrderDetailsConsignorFileLooksImgsBean);
                }
                // Shows the real photo count by leaving out the placeholder. For example, a list
                // of 5 shows "4/10".
                tvSelectUnloadingGoodsReceiptConfirmUpdateImgPics.setText("回单上传（" + (mSelectPhotos.size() - 1) + "/10）");
                mSelectPhotoAdapter.notifyDataSetChanged();
                mSelectPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if ("selectPhoto".equals(msg)) {
            // 11 minus the list size equals 10 minus the real photo count, because the list
            // includes the placeholder. Example: three photos give a size of 4, so maxPhoto is 7,
            // and picking all seven brings the total to ten.
            maxPhoto = 11 - mSelectPhotos.size();
            // Goes through the generated dispatcher, which calls takePhoto only once
            // WRITE_EXTERNAL_STORAGE and CAMERA are both granted.
            OrderUnloadingGoodsConfirmUploadReceiptActivityPermissionsDispatcher.takePhotoWithCheck(OrderUnloadingGoodsConfirmUploadReceiptActivity.this);
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void takePhoto() {
        // Opens the picker for JPEG and PNG only, with numbered selection and the camera capture
        // entry. Captured shots are written through the app's FileProvider authority. The result
        // comes back under request code 23.
        Matisse.from(OrderUnloadingGoodsConfirmUploadReceiptActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                .forResult(23);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void multiDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void multiNeverAsk() {
        // After a "never ask again" answer, the system will not show the permission prompt again.
        // The popup offers the settings page, started under request code 20 so onActivityResult
        // can recheck the permissions on return.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 20);//打开应用设置页
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the generated dispatcher, which then calls takePhoto,
        // multiDenied or multiNeverAsk.
        OrderUnloadingGoodsConfirmUploadReceiptActivityPermissionsDispatcher.onRequestPermissionsResult(OrderUnloadingGoodsConfirmUploadReceiptActivity.this, requestCode, grantResults);
    }

    @Override
    public void showLoading(String msg) {
        // Routes the presenter's loading calls and the compression progress message to the base
        // activity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOrderListSuc(OrderListInfoBean mOrderListInfoBean) {

    }

    @Override
    public void getOrderListFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean mOrderDetailsBean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean mOrderListStatusNumBean) {

    }

    @Override
    public void getOrderListStatusNumFail(String msg) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean mOrderDetailsConsignorFileLooksBean) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean msg) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String msg) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String msg) {

    }

    @Override
    public void getQueryNeedUploadFail(String msg) {

    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean mOrderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean mOrderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {

    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean mOrderInstallGoodsListInfoBean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String msg) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean mInstallGoodsDetailsBean) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean mUnloadingGoodsDetailsBean) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String msg) {
        // Shows the presenter's error text without changing the photo list.
        showToast(msg);
    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean mUnloadingGoodsReceiptDetailsBean) {
        // Server images are stored as type 0 with both the display URL and the origin URL. The
        // submit loop sends only the origin URL for them. Because each one goes in with addFirst,
        // the server order ends up reversed: pictures [A, B] become [B, A, placeholder].
        if (mUnloadingGoodsReceiptDetailsBean.getPics() != null && mUnloadingGoodsReceiptDetailsBean.getPics().size() > 0) {
            for (int i = 0; i < mUnloadingGoodsReceiptDetailsBean.getPics().size(); i++) {
                OrderDetailsConsignorFileLooksImgsBean mOrderDetailsConsignorFileLooksImgsBean = new OrderDetailsConsignorFileLooksImgsBean();
                mOrderDetailsConsignorFileLooksImgsBean.setUrl(mUnloadingGoodsReceiptDetailsBean.getPics().get(i).getUrl());
                mOrderDetailsConsignorFileLooksImgsBean.setOriginUrl(mUnloadingGoodsReceiptDetailsBean.getPics().get(i).getOriginUrl());
                mOrderDetailsConsignorFileLooksImgsBean.setType(0);
                mSelectPhotos.addFirst(mOrderDetailsConsignorFileLooksImgsBean);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
            // The label uses the server's picture count, which here matches the list size minus
            // the placeholder as long as nothing else has been added yet.
            tvSelectUnloadingGoodsReceiptConfirmUpdateImgPics.setText("回单上传（" + mUnloadingGoodsReceiptDetailsBean.getPics().size() + "/10）");
        }
    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String msg) {
        // A failed detail query leaves only the placeholder in the list, so the user starts with
        // an empty grid.
        showToast(msg);
    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean mOrderInstallGoodsListInfoBean) {

    }

    @Override
    public void getInstallGoodsConfirmFail(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String msg) {

    }

    @Override
    public void getUpdateQuoteSuc(String msg) {

    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getUndoQuoteSuc(String msg) {

    }

    @Override
    public void getUndoQuoteFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean mOrderUnloadingGoodsListInfoBean) {
        // The follow-up waybill check runs first, and then a LoginEventBean with code 10 is posted
        // to other EventBus subscribers. Closing the screen is left to initUploadLoca's callbacks.
        initUploadLoca(orderId);
        EventBus.getDefault().post(new LoginEventBean((byte) 10));
    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {
        // On a failed submit the screen stays open with its photos, so the user can tap submit
        // again.
        showToast(msg);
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
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean mConfirmAgreementDriverContractUrlBean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean mCancelAgreeBean) {

    }

    @Override
    public void getCancelAgreeFail(String msg) {

    }


    @Override
    public void getCancelCompensationSuc(CancelCompensationBean mCancelCompensationBean) {

    }

    @Override
    public void getCancelCompensationFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean mCancelOrderArgsBean) {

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
    protected int getResViewId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.act_order_unloading_goods_receipt_confirm_upload_img;
    }

    /**
     * 查询是否需要上传运单
     *
     * @param orderId
     */
    private void initUploadLoca(String orderId) {
        // Both follow-up requests send the stored access token as a Bearer Authorization header
        // and the order id as a JSON body.
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("Authorization", "Bearer " +
                mUserLoginBiz.readUserInfo().getAccess_token());
        RequestParamsFM params = new RequestParamsFM();
        params.put("orderId", orderId);
        params.setUseJsonStreamer(true);

        // First request. Each of its outcomes closes the activity: a network error after a toast,
        // a non-200 code after a toast, and a 200 response after its branches.
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.UNLOADNUM, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {

                ToastUtils.showToast("网络连接错误");
                finish();
                fininshActivityAnim();

            }


            @Override
            public void onSuccess(int code, String data) {

                if (code == 200) {

                    Gson mGson = new Gson();
                    UnloadNumBean unloadNumBean = mGson.fromJson(data, UnloadNumBean.class);

                    // The nested request is sent only when the response code is "1", the data is
                    // "0" and uploadType is still 1. A code other than "1" shows the server
                    // message, and every other case simply falls through to finish.
                    if ("1".equals(unloadNumBean.getCode())) {
                        if ("0".equals(unloadNumBean.getData())) {
                            if (uploadType == 1) {

                                RequestParamsFM headers = new RequestParamsFM();
                                headers.put("Authorization", "Bearer " +
                                        mUserLoginBiz.readUserInfo().getAccess_token());
                                RequestParamsFM params = new RequestParamsFM();
                                params.put("orderId", orderId);
                                params.setUseJsonStreamer(true);

                                // The second request is sent without waiting, and finish runs
                                // right after it is queued. Its callbacks can therefore still run
                                // while the activity is finishing, and they only show toasts, log,
                                // or start location calls.
                                HttpOkhUtils.getInstance().doPostWithHeader(Constant.CHECKWAYBILL, headers, params, new HttpOkhUtils.HttpCallBack() {
                                    @Override
                                    public void onError(Request request, IOException e) {

                                        ToastUtils.showToast("网络连接错误");

                                    }


                                    @Override
                                    public void onSuccess(int code, String data) {

                                        if (code == 200) {

                                            Gson mGson = new Gson();


                                            OrderUpLoadfreightBean orderUpLoadfreightBean = mGson.fromJson(data, OrderUpLoadfreightBean.class);


                                            if ("1".equals(orderUpLoadfreightBean.getCode())) {
                                                // The location calls are made only when the server
                                                // marks the shipping note for upload. Otherwise
                                                // nothing further happens.
                                                if (orderUpLoadfreightBean.getData().isUpload()) {
                                                    // 单据信息
                                                    ShippingNoteInfo info = new ShippingNoteInfo();
                                                    info.setShippingNoteNumber(orderUpLoadfreightBean.getData().getShippingNoteNumber());
                                                    info.setSerialNumber(orderUpLoadfreightBean.getData().getSerialNumber());
                                                    info.setStartCountrySubdivisionCode(orderUpLoadfreightBean.getData().getStartCountrySubdivisionCode());
                                                    info.setEndCountrySubdivisionCode(orderUpLoadfreightBean.getData().getEndCountrySubdivisionCode());
                                                    // Each coordinate is set only when its text is
                                                    // non-empty. Double.valueOf throws
                                                    // NumberFormatException for text that is not a
                                                    // number.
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

                                                    // LocationOpenApi.stop takes an array, so the single
                                                    // note is wrapped in a one-element array. The stop
                                                    // callback below reads the same array.
                                                    ShippingNoteInfo[] listData2 = {info};
                                                    LogUtil.e("11111111ShippingNoteInfolistData2-0startlong", "" + listData2[0].getStartLongitude());
                                                    LogUtil.e("11111111ShippingNoteInfolistData2-0endlong", "" + listData2[0].getEndLongitude());
                                                    // The app id, secret, sender code and profile all
                                                    // come from the CHECKWAYBILL response. stop is only
                                                    // called from the success callback, so a failed auth
                                                    // just logs and never reaches stop.
                                                    LocationOpenApi.auth(OrderUnloadingGoodsConfirmUploadReceiptActivity.this, orderUpLoadfreightBean.getData().getAndroidAppId(), orderUpLoadfreightBean.getData().getAndroidAppSecurity(),
                                                            orderUpLoadfreightBean.getData().getEnterpriseSenderCode(), orderUpLoadfreightBean.getData().getProfile(),
                                                            new OnResultListener() {
                                                                @Override
                                                                public void onSuccess(List<ShippingNoteInfo> data) {
                                                                    LogUtil.e("11111111LocationOpenApi1Hd", "onSuccess");
                                                                    // Stops tracking for the same vehicle, driver and
                                                                    // shipping note. On success a LoginEventBean with
                                                                    // code 53 is posted, and on failure only the error
                                                                    // code and message are logged.
                                                                    LocationOpenApi.stop(OrderUnloadingGoodsConfirmUploadReceiptActivity.this, orderUpLoadfreightBean.getData().getVehicleNumber(), orderUpLoadfreightBean.getData().getDriverName(), orderUpLoadfreightBean.getData().getRemark(), listData2,
                                                                            new OnResultListener() {
                                                                                @Override
                                                                                public void onSuccess(List<ShippingNoteInfo> data) {
                                                                                    LogUtil.e("1111111111111LocationOpenApiHd", "网络货运结束定位onSuccess");
                                                                                    EventBus.getDefault().post(new LoginEventBean((byte) 53));

                                                                                }

                                                                                @Override
                                                                                public void onFailure(String errorCode, String errorMsg) {
                                                                                    LogUtil.e("1111111111111LocationOpenApiHd", "网络货运结束定位onFailures:" + errorCode + "s1:" + errorMsg);

                                                                                }
                                                                            });
                                                                }

                                                                @Override
                                                                public void onFailure(String errorCode, String errorMsg) {
                                                                    LogUtil.e("11111111LocationOpenApi2Hd", "onFailure,s：" + errorCode + "s1,s" + errorMsg);
                                                                }
                                                            });
                                                    // Set as soon as auth has been dispatched, before
                                                    // its result is known, so a failed auth still blocks
                                                    // another CHECKWAYBILL request from this activity.
                                                    uploadType = 2;
                                                }


                                            } else {
                                                ToastUtils.showToast(orderUpLoadfreightBean.getMsg());
                                            }

                                        } else {
                                            // A non-200 code from the second request only shows a
                                            // toast, because the activity was already finished
                                            // after the first request.
                                            ToastUtils.showToast(mContext, "网络错误" + code);

                                        }

                                    }
                                });
                            }
                        }
                    } else {
                        ToastUtils.showToast(unloadNumBean.getMsg());

                    }
                    // Runs for every 200 response, whichever branch was taken above, so the screen
                    // closes after a successful submit even if no location call was needed.
                    finish();
                    fininshActivityAnim();

                } else {
                    // A non-200 answer to the first request still closes the screen, after a toast
                    // that shows the code.
                    ToastUtils.showToast(mContext, "网络错误" + code);
                    finish();
                    fininshActivityAnim();

                }
            }
        });
    }
}
