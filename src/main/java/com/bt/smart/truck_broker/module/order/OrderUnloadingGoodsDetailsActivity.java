/*
 * Shows the details of one unloading record. It reads "unloadingInfoId" from the launching intent,
 * asks OrderListPresenter for the unloading details, and fills three text views and a three-column
 * photo grid from the reply. mSelectPhotos is the list that both the success callbacks and
 * CommonSelectPhotoLooksDetailsAdapter use: callbacks add entries, then notify the adapter. The
 * activity implements the shared OrderListView interface, so most callbacks have empty bodies.
 * Only the loading, unloading-details and installation-details callbacks do anything here.
 */
package com.bt.smart.truck_broker.module.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.order.adapter.CommonSelectPhotoLooksDetailsAdapter;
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
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderUnloadingGoodsDetailsActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {
    /**
     * These four view fields are assigned by OrderUnloadingGoodsDetailsActivity_ViewBinding from
     * the layout ids, and unbinding sets them back to null.
     */
    RecyclerView recyclerUnloadingGoodsDetails;
    TextView tvUnloadingGoodsDetailsTime;
    TextView tvUnloadingGoodsDetailsAddress;
    TextView tvUnloadingGoodsDetailsSjTime;
    /**
     * Photo entries for the grid. The adapter is given this same list instance, so it sees new
     * entries only after notifyDataSetChanged is called.
     */
    private LinkedList<OrderDetailsConsignorFileLooksImgsBean> mSelectPhotos;
    private CommonSelectPhotoLooksDetailsAdapter mSelectPhotoAdapter;
    /**
     * Starts as "" and is replaced in initView by the intent extra. If that extra is absent,
     * getStringExtra returns null and null is sent to the presenter.
     */
    private String unloadingInfoId="";


    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Subscribed so EventBus registration has a handler, but the event is ignored on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean messageEvent) {
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_unloading_goods_details;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration happens here; the handler above receives LoginEventBean posts from then on.
        EventBus.getDefault().register(this);
        setTitle("卸货详情");
        mSelectPhotos = new LinkedList<>();
        unloadingInfoId=getIntent().getStringExtra("unloadingInfoId");
        // Three columns per row, so for example 7 photos lay out as rows of 3, 3 and 1.
        recyclerUnloadingGoodsDetails.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPhotoAdapter = new CommonSelectPhotoLooksDetailsAdapter(R.layout.item_feed_back_select_upload_update_img, mSelectPhotos);
        recyclerUnloadingGoodsDetails.setAdapter(mSelectPhotoAdapter);
        // The request is sent last so the list and adapter already exist when a success callback
        // adds photos.
        initUnloadingGoodsDetailsInterFace();
    }

    private void initUnloadingGoodsDetailsInterFace() {
        // The presenter answers through getUnloadingGoodsDetailsSuc or
        // getUnloadingGoodsDetailsFail, and may call showLoading and stopLoading around the
        // request.
        mPresenter.getUnloadingGoodsDetailsDate(unloadingInfoId);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }



    /**
     * Callbacks with empty bodies from here to the end of the class are required by OrderListView
     * but ignore their results on this screen.
     */
    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean mConsignorFileLooks) {
    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String mUploadStatus) {

    }

    @Override
    public void getQueryNeedUploadFail(String msg) {

    }

    @Override
    public void getOrderListSuc(OrderListInfoBean mOrderList) {

    }

    @Override
    public void getOrderListFail(String msg) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean mOrderListStatusNum) {

    }

    @Override
    public void getOrderListStatusNumFail(String msg) {

    }

    @Override
    public void getUpdateQuoteSuc(String mStatusMsg) {

    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getUndoQuoteSuc(String mStatusMsg) {

    }

    @Override
    public void getUndoQuoteFail(String msg) {

    }

    @Override
    public void getDriverOfferUpdateSuc(String mStatusMsg) {


    }

    @Override
    public void getDriverOfferUpdateFail(String msg) {

    }

    @Override
    public void getDriverOfferRepealSuc(String mStatusMsg) {


    }

    @Override
    public void getDriverOfferRepealFail(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String mStatusMsg) {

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
    public void getFastCarCancelOrderSuc(String mStatusMsg) {

    }

    @Override
    public void getFastCarCancelOrderFail(String msg) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean urlBean) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String msg) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean mCancelmAgree) {

    }

    @Override
    public void getCancelAgreeFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean mUnloading) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean bean) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean mUnloading) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {

    }

    /**
     * Copies url and originUrl from each picture into a new grid entry. addFirst reverses the
     * order, so pictures A, B, C end up as C, B, A. The list is not cleared first, so a second
     * reply adds to the entries already shown. A null bean leaves the screen unchanged.
     */
    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean bean) {
        if (bean!=null){
            // getPics() is dereferenced without a null check, so a non-null bean must carry a
            // list. An empty list skips the adapter refresh but still fills the texts.
            if (bean.getPics().size()>0){
                for (int i=0;i<bean.getPics().size();i++){
                    OrderDetailsConsignorFileLooksImgsBean mConsignorFileLooksImgsBean=new OrderDetailsConsignorFileLooksImgsBean();
                    mConsignorFileLooksImgsBean.setUrl(bean.getPics().get(i).getUrl());
                    mConsignorFileLooksImgsBean.setOriginUrl(bean.getPics().get(i).getOriginUrl());
                    mSelectPhotos.addFirst(mConsignorFileLooksImgsBean);
                }
                // One refresh after the loop redraws the whole grid instead of one refresh per
                // picture.
                mSelectPhotoAdapter.notifyDataSetChanged();
            }
            // The three strings are shown exactly as the server sends them: the planned time, the
            // receiver address and the actual unload time.
            tvUnloadingGoodsDetailsTime.setText(bean.getShowPlanUnloadTime());
            tvUnloadingGoodsDetailsAddress.setText(bean.getReceiverAddress());
            tvUnloadingGoodsDetailsSjTime.setText(bean.getActualUnloadTime());
        }

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String msg) {
        // Any failure message from the presenter is shown as a toast and nothing else changes.
        showToast(msg);
    }
    /**
     * Same picture conversion and reversed insertion as the unloading callback, into the same
     * list. It sets no text views, so the times and address stay as they were.
     */
    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean bean) {
        if (bean!=null){
            if (bean.getPics().size()>0){
                for (int i=0;i<bean.getPics().size();i++){
                    OrderDetailsConsignorFileLooksImgsBean mConsignorFileLooksImgsBean=new OrderDetailsConsignorFileLooksImgsBean();
                    mConsignorFileLooksImgsBean.setUrl(bean.getPics().get(i).getUrl());
                    mConsignorFileLooksImgsBean.setOriginUrl(bean.getPics().get(i).getOriginUrl());
                    mSelectPhotos.addFirst(mConsignorFileLooksImgsBean);
                }
                mSelectPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {
        showToast(msg);
    }


    @Override
    public void getCancelCompensationSuc(CancelCompensationBean bean) {

    }

    @Override
    public void getCancelCompensationFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean mMcancelOrderBean) {

    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {

    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getInstallGoodsConfirmFail(String msg) {

    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String msg) {

    }

    /**
     * Order details are not used here even when delivered.
     */
    @Override
    public void getOrderDetailsSuc(OrderDetailsBean mOrderDetails) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

}
