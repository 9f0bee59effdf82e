/*
 * Shows one loading record: its planned and actual load times, the sender address and a
 * three-column grid of loading photos. initView reads the record id from the launching intent,
 * prepares the grid and then asks the OrderListPresenter for the details. Of the OrderListView
 * callbacks, only the loading-dialog pair and the install-goods-details pair do any work.
 * getInstallGoodsDetailsSuc fills the photo list and refreshes the adapter before filling the text
 * views. OrderInstallGoodsDetailsActivity_ViewBinding writes the view fields.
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

/**
 * @ClassName OrderInstallGoodsDetailsActivity
 * @Description 装货详情
 */
public class OrderInstallGoodsDetailsActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {

    /**
     * Package-visible rather than private because OrderInstallGoodsDetailsActivity_ViewBinding
     * assigns these four views directly and nulls them on unbind.
     */
    RecyclerView recyclerInstallGoodsDetails;//装货图片
    TextView tvInstallGoodsDetailsTime;//计划装货时间
    TextView tvInstallGoodsDetailsAddress;//地址
    TextView tvItemOrderInstallGoodsListSjTime;//实际装货时间

    //装货信息id
    private String loadingInfoId = "";

    //装货图片
    private LinkedList<OrderDetailsConsignorFileLooksImgsBean> mSelectPhotos;
    /**
     * Built in initView over mSelectPhotos; getInstallGoodsDetailsSuc calls notifyDataSetChanged
     * on it after adding photos.
     */
    private CommonSelectPhotoLooksDetailsAdapter mSelectPhotoAdapter;

    /**
     * Creates the OrderListPresenter with this activity passed in as its view; the details request
     * later goes through mPresenter.
     */
    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * The layout must contain the four ids that the ViewBinding class looks up, or binding fails.
     */
    @Override
    protected int getResViewId() {
        return R.layout.act_order_install_goods_details;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for EventBus events; the handler declared in this class is onEventMainThread,
        // which takes LoginEventBean and does nothing.
        EventBus.getDefault().register(this);
        setTitle("装货详情");

        // The list has to exist before the adapter is built from it just below.
        mSelectPhotos = new LinkedList<>();

        // getStringExtra returns null when the intent has no "loadingInfoId" extra, so the ""
        // default only lasts until here; whatever this yields is the id sent with the details
        // request.
        loadingInfoId = getIntent().getStringExtra("loadingInfoId");
        //装货图片
        recyclerInstallGoodsDetails.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Each photo uses item_feed_back_select_upload_update_img inside the three-column grid set
        // just above; for example, seven photos fill rows of 3, 3 and 1.
        mSelectPhotoAdapter = new CommonSelectPhotoLooksDetailsAdapter(R.layout.item_feed_back_select_upload_update_img, mSelectPhotos);
        recyclerInstallGoodsDetails.setAdapter(mSelectPhotoAdapter);

        // Issued last, so the id, list and adapter are all in place before any result is handled.
        initInstallGoodsDetailsInterFace();
    }


    /**
     * 装货详情
     */
    private void initInstallGoodsDetailsInterFace() {
        // The matching results in this class are getInstallGoodsDetailsSuc and
        // getInstallGoodsDetailsFail.
        mPresenter.getInstallGoodsDetailsDate(loadingInfoId);
    }

    /**
     * Loading hooks of OrderListView, mapped onto the base class's progress dialog; stopLoading
     * dismisses it.
     */
    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * From here on, the OrderListView callbacks with empty bodies belong to requests this activity
     * never makes, since it calls only getInstallGoodsDetailsDate; they are present because the
     * interface requires them.
     */
    @Override
    public void getOrderListSuc(OrderListInfoBean bean) {

    }


    @Override
    public void getOrderListFail(String error) {


    }

    @Override
    public void getQueryNeedUploadSuccess(String queryNeedUploadImg) {


    }

    @Override
    public void getQueryNeedUploadFail(String error) {


    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean bean) {


    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String error) {


    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean bean) {


    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String error) {


    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean bean) {


    }

    @Override
    public void getGetUnloadingGoodsListFail(String error) {


    }


    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String error) {

    }


    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getInstallGoodsConfirmFail(String error) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean bean) {
        // A null bean leaves the screen unchanged.
        if (bean != null) {
            // With no pictures the adapter is not notified, but the three text fields below are
            // still filled.
            if (bean.getPics().size() > 0) {
                for (int i = 0; i < bean.getPics().size(); i++) {
                    // Each returned picture becomes an OrderDetailsConsignorFileLooksImgsBean
                    // carrying only its url and originUrl.
                    OrderDetailsConsignorFileLooksImgsBean imgsBean = new OrderDetailsConsignorFileLooksImgsBean();
                    imgsBean.setUrl(bean.getPics().get(i).getUrl());
                    imgsBean.setOriginUrl(bean.getPics().get(i).getOriginUrl());
                    // addFirst reverses the returned order: pictures A, B, C end up as C, B, A in
                    // the grid.
                    mSelectPhotos.addFirst(imgsBean);
                }
                // One refresh after the whole loop, not one per added item.
                mSelectPhotoAdapter.notifyDataSetChanged();
            }
            // The planned time comes from the display string getShowPlanLoadTime; the actual time
            // goes into tvItemOrderInstallGoodsListSjTime.
            tvInstallGoodsDetailsTime.setText(bean.getShowPlanLoadTime());
            tvInstallGoodsDetailsAddress.setText(bean.getSenderAddress());
            tvItemOrderInstallGoodsListSjTime.setText(bean.getActualLoadTime());
        }
    }

    /**
     * Only a toast; the grid and the text fields keep whatever they showed before.
     */
    @Override
    public void getInstallGoodsDetailsFail(String error) {
        this.showToast(error);
    }


    @Override
    public void getUndoQuoteSuc(String bean) {

    }


    @Override
    public void getUndoQuoteFail(String error) {

    }


    @Override
    public void getUpdateQuoteSuc(String bean) {
    }

    @Override
    public void getUpdateQuoteFail(String error) {
    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean bean) {
    }

    @Override
    public void getOrderDetailsFail(String error) {
    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean bean) {
    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String error) {
    }

    @Override
    public void getDriverOfferUpdateSuc(String bean) {
    }


    @Override
    public void getDriverOfferUpdateFail(String error) {
    }


    @Override
    public void getFastCarCancelOrderSuc(String bean) {
    }

    @Override
    public void getFastCarCancelOrderFail(String error) {
    }

    @Override
    public void getWatchFaillDriverOfferSuc(String bean) {

    }


    @Override
    public void getWatchFaillDriverOfferFail(String error) {

    }


    /**
     * 获取取消原因对象集合
     *
     * @param bean 成功结果
     */
    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean bean) {

    }

    /**
     * 获取取消原因对象集合结果失败
     *
     * @param error 失败结果
     */
    @Override
    public void getCancelOrderArgsFail(String error) {

    }

    /**
     * 计算取消补偿费
     *
     * @param bean 成功结果
     */
    @Override
    public void getCancelCompensationSuc(CancelCompensationBean bean) {

    }

    /**
     * 计算取消补偿费失败
     *
     * @param error 失败结果
     */
    @Override
    public void getCancelCompensationFail(String error) {

    }

    /**
     * 同意取消
     *
     * @param bean 成功结果
     */
    @Override
    public void getCancelAgreeSuc(CancelAgreeBean bean) {

    }

    /**
     * 同意取消失败
     *
     * @param error 失败结果
     */
    @Override
    public void getCancelAgreeFail(String error) {

    }


    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean bean) {
    }

    @Override
    public void getUnloadingGoodsDetailsFail(String error) {
    }

    /**
     * 获取合同协议文本接口成功
     */
    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean) {

    }

    /**
     * 获取合同协议文本接口失败
     */
    @Override
    public void getConfirmAgreementDriverContractUrlFail(String error) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean bean) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String error) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }


    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean bean) {
    }

    @Override
    public void getOrderListStatusNumFail(String error) {
    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean bean) {
    }

    @Override
    public void getOrderReceiptImgLooksFail(String error) {
    }

    @Override
    public void getDriverOfferRepealSuc(String bean) {

    }

    @Override
    public void getDriverOfferRepealFail(String error) {

    }
}
