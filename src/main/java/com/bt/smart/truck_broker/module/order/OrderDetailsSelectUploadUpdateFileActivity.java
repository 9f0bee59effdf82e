/*
 * Shows one order's shipper pictures and documents in two three-column grids, and lets the user
 * open each document, downloading it first when there is no local copy. initView reads the order
 * id from the launching intent, builds the document grid over mSelectPhotos and asks the presenter
 * for the data only when the user is logged in. getOrderDetailsConsignorFileLooksSuc then fills
 * the picture grid from the returned pics and puts each returned resource at the head of
 * mSelectPhotos. A tap on a document runs lookFileDetail, then either openLocalFile or
 * downloadFile; downloadFile saves the local path on the item before opening it. onActivityResult
 * adds items chosen in Matisse (request 23) or in the file picker (REQUEST_CODE_FOR_FILE), and
 * most other OrderListView callbacks are empty.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.DownLoadFileUtil;
import com.bt.smart.truck_broker.module.order.adapter.CommonSelectPhotoSelectLookUpdateImgAdapter;
import com.bt.smart.truck_broker.module.order.adapter.CommonSelectPhotoSelectUploadUpdateFileAdapter;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksFilesBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksImgsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksImgsNewsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderListPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.util.ConfigParams;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.diy_util.FileInfo;
import com.bt.smart.truck_broker.utils.diy_util.OpenLocalFileUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsSelectUploadUpdateFileActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {
    /**
     * Fetched in initView and used only to decide whether to query the server or call goLogin.
     */
    private UserLoginBiz mUserLoginBiz;

    /******************************上传图片********************************/
    TextView tv_select_upload_update_img_pics;
    /**
     * Picture grid, set by the view binding; its adapter is created only once a response carries
     * at least one picture.
     */
    RecyclerView recycler_select_upload_update_img_pics;
    private CommonSelectPhotoSelectLookUpdateImgAdapter mSelectImgsAdapter;
    private LinkedList<OrderDetailsConsignorFileLooksImgsBean> mSelectImgs;

    /******************************上传资料********************************/
    TextView tvSelectUploadUpdateImgPics;
    RecyclerView recyclerSelectUploadUpdateImgPics;
    TextView tvSelectUploadUpdateSubmit;
    private CommonSelectPhotoSelectUploadUpdateFileAdapter mSelectPhotoAdapter;
    /**
     * Backing list of the document adapter, which holds the same list, so changes here show after
     * notifyDataSetChanged. New items are always added at the head, and positions passed back by
     * the adapter index this list directly.
     */
    private LinkedList<OrderDetailsConsignorFileLooksFilesBean> mSelectPhotos;

    /**
     * Stays empty if the intent has no extras; Bundle.getString returns null when the extras exist
     * but lack the "orderId" key.
     */
    private String orderId = "";

    /**
     * Backing list of the picture adapter; each response clears it and refills it, so pictures
     * never pile up over repeated loads.
     */
    private List<OrderDetailsConsignorFileLooksImgsNewsBean> pics = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);//解除订阅
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here so onEventMainThread can receive LoginEventBean; EventBus needs at least
        // one @Subscribe method on any class it registers.
        EventBus.getDefault().register(this);//订阅
        Bundle b = getIntent().getExtras();

        if (null != b) {
            orderId = b.getString("orderId");
        }
        setTitle("货主资料");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        mSelectPhotos = new LinkedList<>();
        mSelectImgs = new LinkedList<>();
        //这里创建Adapter
        recyclerSelectUploadUpdateImgPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The third argument, 10, matches the "/10" shown in the counter label.
        mSelectPhotoAdapter = new CommonSelectPhotoSelectUploadUpdateFileAdapter(R.layout.item_feed_back_select_upload_update_file, mSelectPhotos, 10);
        recyclerSelectUploadUpdateImgPics.setAdapter(mSelectPhotoAdapter);
        // The adapter reports the new count after a delete, and the position of a tapped item,
        // which lookFileDetail resolves in mSelectPhotos.
        mSelectPhotoAdapter.setOnDeleteClickListening(new CommonSelectPhotoSelectUploadUpdateFileAdapter.OnDeleteClickListening() {
            @Override
            public void OnDeleteClickListening(int pics_size, int position) {
                tvSelectUploadUpdateImgPics.setText("资料（" + pics_size + "/10）");
            }

            @Override
            public void OnLookFileListening(int position) {
                lookFileDetail(position);
            }
        });


        // Runs only after both lists and the document adapter exist, because the success callback
        // writes into mSelectPhotos and notifies mSelectPhotoAdapter.
        initOrderDetailsConsignorFileLooksInterFace();
    }


    /**
     * 货主资料获取详情 接口
     */
    private void initOrderDetailsConsignorFileLooksInterFace() {
        if (mUserLoginBiz.detectUserLoginStatus()) {
            // Both the order id and the literal "1" go to the presenter unchanged.
            mPresenter.getOrderDetailsConsignorFileLooksDate(orderId, "1");
        } else {
            goLogin();
        }
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_details_select_upload_update_file;
    }


    /**
     * Compared with requestCode in onActivityResult to pick out file-picker results, while 23
     * marks Matisse image results.
     */
    private int REQUEST_CODE_FOR_FILE = 10071;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each chosen Uri becomes a type-1 item put at the head of the list, so the order is
        // reversed: picking A then B gives [B, A, …older items].
        if (resultCode == RESULT_OK && requestCode == 23) {
            //选择的图片
            List<Uri> uriList = Matisse.obtainResult(data);
            for (int i = 0; i < uriList.size(); i++) {
                OrderDetailsConsignorFileLooksFilesBean item2 = new OrderDetailsConsignorFileLooksFilesBean();
                item2.setFileUri(uriList.get(i));
                item2.setFileType(1);
                mSelectPhotos.addFirst(item2);
            }
            // The label shows the list size minus one; with 3 items in mSelectPhotos it reads "3 -
            // 1", i.e. 2/10.
            tvSelectUploadUpdateImgPics.setText("资料（" + (mSelectPhotos.size() - 1) + "/10）");
            mSelectPhotoAdapter.notifyDataSetChanged();
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
        // The picker returns a parcelable FileInfo list under "file_data"; a null or empty list
        // adds nothing.
        if (requestCode == REQUEST_CODE_FOR_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<FileInfo> docs = data.getParcelableArrayListExtra("file_data");
                if (docs != null && docs.size() > 0) {

                    for (int i = 0; i < docs.size(); i++) {
                        // Each path is checked on its own, so one bad file shows a toast while the
                        // others are still added.
                        showFile(docs.get(i).getFilePath());
                    }
                }
            }
        }
    }


    /**
     * Adds a locally chosen document as a type-1 item that has a local path and file name but no
     * URL; a missing or zero-length file shows a toast and adds nothing.
     */
    private void showFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) {
            ToastUtils.showShort("文件获取失败，请重新选择");
            return;
        }
        OrderDetailsConsignorFileLooksFilesBean item2 = new OrderDetailsConsignorFileLooksFilesBean();
        item2.setLocalPath(filePath);
        item2.setFileName(file.getName());
        item2.setFileType(1);
        mSelectPhotos.addFirst(item2);
        mSelectPhotoAdapter.notifyDataSetChanged();
        tvSelectUploadUpdateImgPics.setText("资料（" + (mSelectPhotos.size() - 1) + "/10）");
    }


    @Override
    public void showLoading(String tag) {
        startProgressDialog(tag);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOrderListSuc(OrderListInfoBean bean) {

    }

    @Override
    public void getOrderListFail(String msg) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean bean) {

    }

    @Override
    public void getOrderListStatusNumFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean bean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean bean) {
        // With no pictures the picture grid gets no adapter and its label is left unchanged.
        if (null != bean.getPics() && bean.getPics().size() > 0) {
            LogUtil.e("11111111111111for", "Url()size" + bean.getPics().size());
            pics.clear();
            pics.addAll(bean.getPics());
            LogUtil.e("11111111111111aaa", "item.getUrl()pics.size" + pics.size());
            LogUtil.e("11111111111111aaa", "item.getUrl()pics.size" + bean.getPics().get(0).getUrl());
            if (bean.getPics().size() > 1) {
                LogUtil.e("11111111111111aaa", "item.getUrl()pics.size" + bean.getPics().get(1).getUrl());
            }
            //这里创建Adapter
            recycler_select_upload_update_img_pics.setLayoutManager(new GridLayoutManager(mContext, 3));
            mSelectImgsAdapter = new CommonSelectPhotoSelectLookUpdateImgAdapter(R.layout.item_feed_back_select_upload_update_img, pics, 10);
            recycler_select_upload_update_img_pics.setAdapter(mSelectImgsAdapter);
            mSelectImgsAdapter.notifyDataSetChanged();

            tv_select_upload_update_img_pics.setText("图片（" + bean.getPics().size() + "/10）");
        }
        // Server resources come in as type-0 items with a URL and origin URL but no local path, so
        // the first tap on one always starts a download. Each goes to the head of the list, which
        // reverses their order, and the label counts only these resources, not any items already
        // in the list.
        if (null != bean.getResources() && bean.getResources().size() > 0) {

            for (int i = 0; i < bean.getResources().size(); i++) {
                OrderDetailsConsignorFileLooksFilesBean item2 = new OrderDetailsConsignorFileLooksFilesBean();

                item2.setUrl(bean.getResources().get(i).getUrl());
                item2.setOriginUrl(bean.getResources().get(i).getOriginUrl());

                item2.setFileType(0);
                // Empty name, so setLoadInfo in downloadFile is given just DOWN_LOAD_PATH for
                // these items; the saved file's name comes from the origin URL instead.
                item2.setFileName("");
                mSelectPhotos.addFirst(item2);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
            tvSelectUploadUpdateImgPics.setText("资料（" + bean.getResources().size() + "/10）");
        }

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {
        // The presenter's failure message is shown as is, and both grids keep their current
        // contents.
        showToast(msg);
    }

    @Override
    public void getFastCarCancelOrderSuc(String bean) {

    }

    @Override
    public void getFastCarCancelOrderFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean bean) {

    }

    @Override
    public void getCancelOrderArgsFail(String msg) {

    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean bean) {

    }

    @Override
    public void getCancelCompensationFail(String msg) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean bean) {

    }

    @Override
    public void getCancelAgreeFail(String msg) {

    }

    @Override
    public void getUpdateQuoteSuc(String bean) {

    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getUndoQuoteSuc(String bean) {

    }

    @Override
    public void getUndoQuoteFail(String msg) {

    }

    @Override
    public void getDriverOfferUpdateSuc(String bean) {

    }

    @Override
    public void getDriverOfferUpdateFail(String msg) {

    }

    @Override
    public void getDriverOfferRepealSuc(String bean) {

    }

    @Override
    public void getDriverOfferRepealFail(String msg) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean bean) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean bean) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String msg) {

    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getInstallGoodsConfirmFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean bean) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {

    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String msg) {

    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String bean) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String msg) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String bean) {

    }

    @Override
    public void getQueryNeedUploadFail(String msg) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean bean) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String msg) {

    }

    /**
     * Opens the document straight away only when it has a non-empty local path and that file still
     * exists; in every other case it downloads first.
     */
    private void lookFileDetail(int position) {
        String path = mSelectPhotos.get(position).getLocalPath();
        if (null != path && !"".equals(path)) {
            File file = new File(path);
            if (!file.exists()) {
                // 去下载
                downloadFile(position);
            } else {
                // 打开
                openLocalFile(position);
            }
        } else {
            // 去下载
            downloadFile(position);
        }
    }


    /**
     * Hands the item's saved local path to OpenLocalFileUtil, so it is called only once a path is
     * set.
     */
    private void openLocalFile(int position) {
        OpenLocalFileUtil.getInstance().openLocalFile(this, mSelectPhotos.get(position).getLocalPath());
    }

    // 下载文件
    private void downloadFile(final int position) {
        // Downloads the item's URL into DOWN_LOAD_PATH and then opens it. An item with no URL,
        // such as a file just picked on the device, only shows the "path empty" toast.
        OrderDetailsConsignorFileLooksFilesBean filesBean = mSelectPhotos.get(position);


        String path = filesBean.getUrl();
        if (null != path && !"".equals(path)) {
            // The wait dialog is closed in both onFailure and onResponse, so each outcome removes
            // it.
            WaitDialog.show(this, "正在下载...");

            // Gives DownLoadFileUtil the URL and a target path; the bytes below are fetched
            // through HttpOkhUtils and saved to fileNamePath, not to this path.
            DownLoadFileUtil.getInstance(this).setLoadInfo(path, ConfigParams.DOWN_LOAD_PATH + filesBean.getFileName());
            // 文件名取原始地址最后一个下划线之后的部分
            String originUrl = filesBean.getOriginUrl();

            String fileName = "";
            // The saved name is the part after the last underscore, e.g. "x_12_report.pdf" gives
            // "report.pdf", and a string with no underscore is used whole. One made only of
            // underscores splits to an empty array, which leaves fileName empty.
            String[] arrStr = originUrl.split("_");
            if (arrStr.length > 0) {
                fileName = toLocalFileName(arrStr[arrStr.length - 1]);
            }

            final String fileNamePath = ConfigParams.DOWN_LOAD_PATH + fileName;

            HttpOkhUtils.getInstance().download(path, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.e("11111111111111onFailure", "onFailure");
                    WaitDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.e("11111111111111onResponse", "onResponse");
                    WaitDialog.dismiss();
                    // A non-2xx response closes the body and shows a toast, and no file is
                    // written.
                    if (!response.isSuccessful()) {
                        response.close();
                        ToastUtils.showShort("下载失败");
                        return;
                    }
                    // Copies the body in 2048-byte chunks; FileOutputStream replaces any file
                    // already at that path.
                    InputStream is = response.body().byteStream();
                    File file = new File(fileNamePath);
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[2048];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    // 刷新缓冲区
                    fos.flush();
                    fos.close();
                    // Saving the path lets the next tap on this item open the copy without
                    // downloading again.
                    mSelectPhotos.get(position).setLocalPath(fileNamePath);
                    // 打开
                    openLocalFile(position);
                }
            });
        } else {
            ToastUtils.showShort("文件下载路径为空");

        }
    }


    /**
     * File.getName keeps only the last path segment, so "a/b/c.pdf" becomes "c.pdf" and the file
     * stays inside DOWN_LOAD_PATH. A bare "." or ".." becomes "".
     */
    private static String toLocalFileName(String name) {
        String baseName = new File(name).getName();
        if (".".equals(baseName) || "..".equals(baseName)) {
            return "";
        }
        return baseName;
    }


    /**
     * The empty body only satisfies EventBus's need for a subscriber method; login events cause no
     * change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)// 在主线程接收这个消息
    public void onEventMainThread(LoginEventBean event) {

    }
}
