/*
 * Shows the receipt photos of one order, grouped by receiver address, in a list whose rows each
 * expand into a grid of thumbnails. initView reads the order id from the launching intent and
 * builds the outer adapter over listDataZh. It then asks OrderListPresenter for the receipt-image
 * data if the user is logged in, and otherwise sends them to login. The presenter answers through
 * the OrderListView callbacks, and only the receipt-image success and failure ones and the loading
 * pair act here. Tapping a thumbnail opens ImagePagerTitleBarActivity over every image URL of that
 * row, starting at the tapped one.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.ImagePagerTitleBarActivity;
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
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单回单照片
 */
public class OrderReceiptImgActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {
    /**
     * Assigned by OrderReceiptImgActivity_ViewBinding, so it is null until binding has run and
     * again after unbind.
     */
    @BindView(R.id.slv_order_receipt_img)
    ScrollListView slvOrderReceiptImg;//中转回单照片

    /**
     * Overwritten in initView by the "orderId" intent extra, which is null if the launcher did not
     * supply it; that value goes to the presenter unchanged.
     */
    private String orderId = "";//订单id

    /**
     * The one backing list for the outer adapter. It is refilled in place on success, and each
     * element's downAndUp flag holds that row's expanded or collapsed state.
     */
    private List<OrderReceiptImgLooksBean.ReceiptPicsBeanX> listDataZh = new ArrayList<>();//中转回单照片数据
    private CommonAdapter<OrderReceiptImgLooksBean.ReceiptPicsBeanX> zhAdapter;//中转回单照片

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * The adapter must exist before the request goes out, because the success callback calls
     * zhAdapter.upDataList and would hit a null adapter if the order were reversed.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // This object is registered with EventBus, so it needs at least one @Subscribe method,
        // which onEventMainThread provides.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        setTitle("回单照片");
        initZhList();
        initInterFace();
    }


    /**
     * 请求网络
     */
    private void initInterFace() {
        // With no logged-in user, no request is made and the list stays empty.
        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
            mPresenter.getOrderReceiptImgLooksDate(orderId);
        } else {
            goLogin();
        }
    }

    /**
     * 中转回单照片
     */
    private void initZhList() {
        // Each outer row is one receiver address with its own list of pictures from
        // getReceiptPics.
        zhAdapter = new CommonAdapter<OrderReceiptImgLooksBean.ReceiptPicsBeanX>(this, listDataZh, R.layout.item_order_loading_and_unloading_img_zh) {
            @Override
            public void convert(ComViewHolder holder, OrderReceiptImgLooksBean.ReceiptPicsBeanX datas) {
                TextView tvItemLoadingAndUnloadingImgAddress = holder.getView(R.id.tv_item_loading_and_unloading_img_address);
                TextView tvItemLoadingAndUnloadingImgOff = holder.getView(R.id.tv_item_loading_and_unloading_img_off);
                ImageView tvItemLoadingAndUnloadingImgDownOrUp = holder.getView(R.id.tv_item_loading_and_unloading_img_down_or_up);
                ScrollGridView sgvItemLoadingAndUnloadingImg = holder.getView(R.id.sgv_item_loading_and_unloading_img);
                // A fresh inner adapter is built on every bind, so the grid always shows the
                // pictures of the item now bound rather than those of a reused row.
                ListZhTwoAdapter adapter = new ListZhTwoAdapter(OrderReceiptImgActivity.this, datas.getReceiptPics(), R.layout.item_order_loading_and_unloading_img_xh_two);
                sgvItemLoadingAndUnloadingImg.setAdapter(adapter);
                tvItemLoadingAndUnloadingImgAddress.setText(datas.getReceiverAddress());
                // The flag on the data item, not the view, holds the expand state, so every bind
                // reapplies the label, arrow and grid visibility from it; rows start collapsed
                // unless the flag is already true.
                if (!datas.isDownAndUp()) {//隐藏
                    tvItemLoadingAndUnloadingImgOff.setText("展开图片");
                    tvItemLoadingAndUnloadingImgDownOrUp.setImageResource(R.mipmap.loading_and_unloading_img_jt_down);
                    sgvItemLoadingAndUnloadingImg.setVisibility(View.GONE);
                } else {
                    tvItemLoadingAndUnloadingImgOff.setText("收起图片");
                    tvItemLoadingAndUnloadingImgDownOrUp.setImageResource(R.mipmap.loading_and_unloading_img_jt_up);
                    sgvItemLoadingAndUnloadingImg.setVisibility(View.VISIBLE);
                }
                // The toggle flips the item's flag and updates the three views directly, without
                // asking the adapter to redraw. The next bind of that row then shows the same
                // state.
                tvItemLoadingAndUnloadingImgOff.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        if (datas.isDownAndUp()) {
                            datas.setDownAndUp(false);
                            tvItemLoadingAndUnloadingImgOff.setText("展开图片");
                            tvItemLoadingAndUnloadingImgDownOrUp.setImageResource(R.mipmap.loading_and_unloading_img_jt_down);
                            sgvItemLoadingAndUnloadingImg.setVisibility(View.GONE);
                        } else {
                            datas.setDownAndUp(true);
                            tvItemLoadingAndUnloadingImgOff.setText("收起图片");
                            tvItemLoadingAndUnloadingImgDownOrUp.setImageResource(R.mipmap.loading_and_unloading_img_jt_up);
                            sgvItemLoadingAndUnloadingImg.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        slvOrderReceiptImg.setAdapter(zhAdapter);
    }

    /**
     * 内部listView
     */
    private class ListZhTwoAdapter extends CommonAdapter<OrderReceiptImgLooksBean.ReceiptPicsBeanX.ReceiptPicsBean> {
        /**
         * Holds the same list that was handed to the superclass, so the click handler sees exactly
         * the pictures this grid shows.
         */
        private List<OrderReceiptImgLooksBean.ReceiptPicsBeanX.ReceiptPicsBean> dataMores;

        ListZhTwoAdapter(Context mContext, List<OrderReceiptImgLooksBean.ReceiptPicsBeanX.ReceiptPicsBean> datas, int layoutId) {
            super(mContext, datas, layoutId);
            this.dataMores = datas;
        }

        @Override
        public void convert(final ComViewHolder holder, final OrderReceiptImgLooksBean.ReceiptPicsBeanX.ReceiptPicsBean bean) {
            ImageView ivItemLoadingAndUnloadingImgXhTwo = holder.getView(R.id.iv_item_order_loading_and_unloading_img_xh_two);
            // Loads each picture's URL into its cell with Glide, using the activity as the
            // lifecycle owner.
            Glide.with(OrderReceiptImgActivity.this).load(bean.getUrl()).into(ivItemLoadingAndUnloadingImgXhTwo);
            ivItemLoadingAndUnloadingImgXhTwo.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // The pager needs all URLs of the row in grid order, so the holder's position
                    // indexes the tapped picture. For example, with three pictures, tapping the
                    // second gives a list of three URLs and start index 1.
                    List<String> datas = new ArrayList<>();
                    for (int i = 0; i < dataMores.size(); i++) {
                        datas.add(dataMores.get(i).getUrl());
                    }
                    // The tapped cell's measured width and height are passed along with the URLs.
                    ImagePagerTitleBarActivity.ImageSize imageSize = new ImagePagerTitleBarActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    // The pager is started from the application context, and "查看大图" (view large
                    // image) is given as its title.
                    ImagePagerTitleBarActivity.startImagePagerActivity2(BaseApplication.AppContext, datas, holder.getPosition(), imageSize, "查看大图");
                }
            });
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

    /**
     * Only a non-empty picture list replaces the rows. A null bean, a null list or zero pictures
     * leaves whatever was shown before, which on first load is an empty list.
     */
    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean bean) {
        if (bean != null && bean.getReceiptPics() != null && bean.getReceiptPics().size() > 0) {
            // The list is cleared and refilled in place so listDataZh and the adapter keep sharing
            // one list object.
            listDataZh.clear();
            listDataZh.addAll(bean.getReceiptPics());
            zhAdapter.upDataList(listDataZh);
        }
    }

    /**
     * A failure only shows the message; the list keeps its previous contents.
     */
    @Override
    public void getOrderReceiptImgLooksFail(String msg) {
        showToast(msg);
    }

    /**
     * This and the other empty OrderListView callbacks up to getGetInstallGoodsListFail exist only
     * to satisfy the interface; this screen triggers just the receipt-image request.
     */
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
    public void getCancelOrderArgsSuc(CancelOrderArgsBean bean) {

    }

    @Override
    public void getCancelOrderArgsFail(String msg) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean bean) {

    }

    @Override
    public void getCancelAgreeFail(String msg) {

    }

    @Override
    public void getFastCarCancelOrderSuc(String msg) {

    }

    @Override
    public void getFastCarCancelOrderFail(String msg) {

    }

    @Override
    public void getDriverOfferRepealSuc(String msg) {

    }

    @Override
    public void getDriverOfferRepealFail(String msg) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String msg) {

    }

    @Override
    public void getDriverOfferUpdateSuc(String msg) {

    }

    @Override
    public void getDriverOfferUpdateFail(String msg) {

    }

    @Override
    public void getQueryNeedUploadFail(String msg) {

    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean bean) {

    }

    @Override
    public void getCancelCompensationFail(String msg) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean bean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean bean) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean bean) {

    }

    @Override
    public void getUpdateQuoteSuc(String msg) {

    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {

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
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean bean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean bean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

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
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean bean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String msg) {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_receipt_img;
    }

    @Override
    protected void initWindowLoaded() {

    }


    /**
     * Receives LoginEventBean on the main thread but does nothing, so a login elsewhere does not
     * reload this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }
}
