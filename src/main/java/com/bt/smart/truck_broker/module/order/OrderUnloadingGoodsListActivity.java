/*
 * Shows the unloading stops of one order, passed in as the "orderId" extra, as a list, and lets
 * the driver confirm an unload, upload a receipt, open details or navigate to a stop. initView
 * asks the presenter for the list, and getGetUnloadingGoodsListSuc stores the result in infos and
 * listData, which the adapter renders. Each row's navigation tap writes the stop's coordinates
 * into latTarg and lngTarg before any map launcher runs, and those launchers read these two
 * fields. The list reloads when a LoginEventBean with status 9 or 10 is posted on the event bus.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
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
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * Acts as the OrderListView for its presenter, so it must implement every callback. Only the
 * unloading-list, loading and install-confirm-failure callbacks do anything here; the others are
 * left empty.
 */
public class OrderUnloadingGoodsListActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {
    @BindView(R.id.tv_unloading_goods_list_num)
    TextView tvUnloadingGoodsListNum;//卸货数量
    @BindView(R.id.recycler_unloading_goods_list)
    RecyclerView recyclerUnloadingGoodsList;//卸货列表
    GoodListRclAdapter goodListRclAdapter;
    /**
     * Owned by this activity and shared by reference with the adapter. Refreshes must change this
     * same list in place and then notify the adapter, not assign a new list.
     */
    private List<OrderUnloadingGoodsListInfoBean.UnloadingInfosBean> listData = new ArrayList<>();
    String orderId =  "";
    /**
     * Holds the last successful list response. It is null until the first response arrives, and
     * while it is null the bottom button does nothing for rows that are not awaiting unload
     * confirmation.
     */
    private OrderUnloadingGoodsListInfoBean infos;

    private ArrayList pics = new ArrayList();

    UserLoginBiz mUserLoginBiz;

    /**
     * Destination of the most recent navigation tap. The map launchers and the popup read these
     * values rather than taking parameters, so a tap must set them first.
     */
    private double lngTarg = 0;
    private double latTarg = 0;


    /**
     * Reloads the list when the posted status is 9 or 10, for example after another screen has
     * changed this order's stops. Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        //刷新卸货列表
        if (loginEventBean.getLoginStatus() == 9||loginEventBean.getLoginStatus()==10) {
            initGetUnloadingGoodsListInterFace();
        }
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(OrderUnloadingGoodsListActivity.this);
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_unloading_goods_list;
    }

    /**
     * The steps run in a fixed order. initListView must attach the adapter before the first
     * request, because the success callback calls notifyDataSetChanged on it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive LoginEventBean posts on the main thread.
        EventBus.getDefault().register(this);


        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        // If the extra is absent this becomes null, and the null is passed as is to the presenter
        // request.
        orderId = getIntent().getStringExtra("orderId");

        setTitle("卸货详情");

        initListView();

        initGetUnloadingGoodsListInterFace();
    }

    /**
     * Sends the request only. The result comes back asynchronously through
     * getGetUnloadingGoodsListSuc or getGetUnloadingGoodsListFail.
     */
    private void initGetUnloadingGoodsListInterFace() {
        mPresenter.getGetUnloadingGoodsListDate(orderId);
    }

    /**
     * Renders one row per unloading stop. Each bind sets up the row's navigation and bottom-button
     * handlers around that row's bean, and those handlers call back into the activity's popups and
     * launchers.
     */
    public class GoodListRclAdapter extends RecyclerView.Adapter<GoodListRclAdapter.ViewHolder> {
        private List<OrderUnloadingGoodsListInfoBean.UnloadingInfosBean> dataList;
        Context context;

        public GoodListRclAdapter(Context context, List<OrderUnloadingGoodsListInfoBean.UnloadingInfosBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_unloading_goods_list, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Each bind creates new click listeners that capture this position's bean, so a recycled
         * holder always acts on the row it currently shows.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OrderUnloadingGoodsListInfoBean.UnloadingInfosBean datas = dataList.get(position);
            TextView tvItemOrderUnloadingGoodsListTime = holder.tvItemOrderUnloadingGoodsListTime;
            TextView tvItemOrderUnloadingGoodsListAddress = holder.tvItemOrderUnloadingGoodsListAddress;
            TextView tvItemOrderUnloadingGoodsListGoDh = holder.tvItemOrderUnloadingGoodsListGoDh;
            TextView tvItemOrderUnloadingGoodsListSjTime = holder.tvItemOrderUnloadingGoodsListSjTime;
            TextView tvItemOrderUnloadingGoodsListBottomBtn = holder.tvItemOrderUnloadingGoodsListBottomBtn;



                tvItemOrderUnloadingGoodsListTime.setText(datas.getShowPlanUnloadTime());
                tvItemOrderUnloadingGoodsListAddress.setText(datas.getReceiverAddress());
                tvItemOrderUnloadingGoodsListSjTime.setText(datas.getActualUnloadTime());

                //去地址导航
                tvItemOrderUnloadingGoodsListGoDh.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Navigation only starts when both coordinate strings are non-empty, and
                        // both must then parse as decimals. The address passed on is the text
                        // already shown in the row.
                        if (!StringUtils.isEmpty(datas.getLat())&&!StringUtils.isEmpty(datas.getLng())) {
                            latTarg = Double.valueOf(datas.getLat());
                            lngTarg = Double.valueOf(datas.getLng());
                            showChoseView(view,tvItemOrderUnloadingGoodsListAddress.getText().toString());
                        }
                    }
                });

                // The bottom button's action is chosen from the label that the status block
                // further down in this bind sets. Changing that label text would change which
                // branch runs here.
                tvItemOrderUnloadingGoodsListBottomBtn.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // A stop awaiting unload confirmation opens the upload popup in "卸货确认"
                        // mode. In that mode the popup's receipt button only shows a hint.
                        if ("卸货确认".equals(tvItemOrderUnloadingGoodsListBottomBtn.getText().toString())) {
                            initUnloadingGoodsTruePop(datas.getReceiverAddress(),datas.getUnloadingInfoId(),"卸货确认");
                        } else {
                            if (infos != null) {
                                // For order status strings "5" through "10", the popup opens in
                                // "修改或回单" mode, which allows both photo and receipt upload. Any
                                // other status opens the read-only details screen for this stop.
                                if("5".equals(infos.getOrderStatus()) ||
                                        "6".equals(infos.getOrderStatus()) ||
                                        "7".equals(infos.getOrderStatus()) ||
                                        "8".equals(infos.getOrderStatus()) ||
                                        "9".equals(infos.getOrderStatus()) ||
                                        "10".equals(infos.getOrderStatus())){
                                    initUnloadingGoodsTruePop(datas.getReceiverAddress(),datas.getUnloadingInfoId(),"修改或回单");
                                } else {
                                    //卸货详情
                                    Intent intent = new Intent(OrderUnloadingGoodsListActivity.this, OrderUnloadingGoodsDetailsActivity.class);
                                    intent.putExtra("unloadingInfoId",datas.getUnloadingInfoId());
                                    startActivity(intent);
                                }
                            }
                        }

                    }
                });

            // Decides the label and background. An unload status of "0" gives "卸货确认". Otherwise a
            // receipt status of "0" gives "上传回单", and anything else gives "查看详情" with the grey
            // background. For example, unload "1" and receipt "0" gives "上传回单".
            if ("0".equals(datas.getUnloadStatus())) {//卸货状态
                tvItemOrderUnloadingGoodsListBottomBtn.setText("卸货确认");
                tvItemOrderUnloadingGoodsListBottomBtn.setBackground(ContextCompat.getDrawable(OrderUnloadingGoodsListActivity.this, R.drawable.bg_btn_order_details_details_orange));
            } else {
                if ("0".equals(datas.getReceiptStatus())) {//回单状态
                    tvItemOrderUnloadingGoodsListBottomBtn.setText("上传回单");
                    tvItemOrderUnloadingGoodsListBottomBtn.setBackground(ContextCompat.getDrawable(OrderUnloadingGoodsListActivity.this, R.drawable.bg_btn_order_details_details_orange));
                } else {
                    tvItemOrderUnloadingGoodsListBottomBtn.setText("查看详情");
                    tvItemOrderUnloadingGoodsListBottomBtn.setBackground(ContextCompat.getDrawable(OrderUnloadingGoodsListActivity.this, R.drawable.bg_order_install_goods_list_looks_details));
                }
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up the five row views once per holder, so binds do not repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemOrderUnloadingGoodsListTime;
            TextView tvItemOrderUnloadingGoodsListAddress;
            TextView tvItemOrderUnloadingGoodsListGoDh;
            TextView tvItemOrderUnloadingGoodsListSjTime;
            TextView tvItemOrderUnloadingGoodsListBottomBtn;

            public ViewHolder(View itemView) {
                super(itemView);

                tvItemOrderUnloadingGoodsListTime = itemView.findViewById(R.id.tv_item_order_unloading_goods_list_time);
                tvItemOrderUnloadingGoodsListAddress = itemView.findViewById(R.id.tv_item_order_unloading_goods_list_address);
                tvItemOrderUnloadingGoodsListGoDh = itemView.findViewById(R.id.tv_item_order_unloading_goods_list_go_dh);
                tvItemOrderUnloadingGoodsListSjTime = itemView.findViewById(R.id.tv_item_order_unloading_goods_list_sj_time);
                tvItemOrderUnloadingGoodsListBottomBtn = itemView.findViewById(R.id.tv_item_order_unloading_goods_list_bottom_btn);

            }

        }
    }

    /**
     * Requesting focus on the list keeps the initial focus on the RecyclerView.
     */
    private void initListView() {
        recyclerUnloadingGoodsList.setFocusableInTouchMode(true);
        recyclerUnloadingGoodsList.requestFocus();

        // The adapter wraps listData directly, which is why later refreshes only clear and refill
        // that list.
        goodListRclAdapter = new GoodListRclAdapter(OrderUnloadingGoodsListActivity.this, listData);
        recyclerUnloadingGoodsList.setAdapter(goodListRclAdapter);
        recyclerUnloadingGoodsList.setLayoutManager(new LinearLayoutManager(OrderUnloadingGoodsListActivity.this));
    }

    //卸货上传弹窗
    private void initUnloadingGoodsTruePop(String address,String unloadingInfoId,String type) {

        // Builds a fresh popup on every call. The address, unloadingInfoId and type are captured
        // by that popup's listeners, so each popup acts only on the row that opened it.
        View truePop = View.inflate(mContext, R.layout.dailog_unloading_goods_true, null);

        // The window returned here is the one dismissed after a choice. Once it is dismissed, its
        // listeners have no further effect.
        final PopupWindow window = PopWindowUtil.getInstance().showPopupWindowTrue(mContext, truePop);

        TextView tv_title_address = (TextView) truePop.findViewById(R.id.tv_unloading_goods_true_title_address);

        tv_title_address.setText(address);



        TextView tv_upload_img = (TextView) truePop.findViewById(R.id.tv_unloading_goods_true_bottom_upload_img);
        TextView tv_upload_receipt = (TextView) truePop.findViewById(R.id.tv_unloading_goods_true_bottom_upload_receipt);
        TextView tv_sh_upload = (TextView) truePop.findViewById(R.id.tv_unloading_goods_true_bottom_sh_upload);

        // Photo upload is allowed in both modes. It forwards both the stop id and the order id to
        // the upload screen.
        tv_upload_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(OrderUnloadingGoodsListActivity.this, OrderUnloadingGoodsConfirmUploadImgActivity.class);
                intent.putExtra("unloadingInfoId",unloadingInfoId);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                window.dismiss();

            }
        });

        tv_upload_receipt.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // In "卸货确认" mode the receipt button shows a toast and keeps the popup open, so
                // photos must come before receipts. In the other mode it opens the receipt upload
                // screen and closes the popup.
                if ("卸货确认".equals(type)) {
                    showToast("请先上传卸货照片");
                } else {
                    Intent intent = new Intent(OrderUnloadingGoodsListActivity.this, OrderUnloadingGoodsConfirmUploadReceiptActivity.class);
                    intent.putExtra("unloadingInfoId",unloadingInfoId);
                    intent.putExtra("orderId",orderId);
                    startActivity(intent);
                    window.dismiss();
                }
            }
        });

        // Only closes the popup; nothing is sent.
        tv_sh_upload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                window.dismiss();
            }
        });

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
    public void getOrderListSuc(OrderListInfoBean date) {

    }

    @Override
    public void getOrderListFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean date) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean date) {

    }

    @Override
    public void getOrderListStatusNumFail(String msg) {

    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean date) {

    }

    /**
     * This is the only other presenter failure that is reported to the user, as a toast.
     */
    @Override
    public void getInstallGoodsConfirmFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getUpdateQuoteSuc(String date) {

    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getUndoQuoteSuc(String date) {

    }

    @Override
    public void getUndoQuoteFail(String msg) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String date) {

    }

    @Override
    public void getQueryNeedUploadFail(String msg) {

    }

    /**
     * Stores the response for the bottom-button status check, then updates the header and the
     * rows.
     */
    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean date) {
        infos = date;
        // Builds the header from the done and total counts. For example, done 2 and total 5 gives
        // "卸货(2/5)".
        tvUnloadingGoodsListNum.setText("卸货" + "(" + date.getDone() + "/" + date.getTotal() + ")");
        // When the returned list is null or empty, the rows already on screen are left as they
        // are. Only a non-empty result replaces them.
        if (date.getUnloadingInfos() != null && date.getUnloadingInfos().size() > 0) {
            listData.clear();
            listData.addAll(date.getUnloadingInfos());
            goodListRclAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean date) {

    }

    @Override
    public void getGetInstallGoodsListFail(String msg) {

    }

    @Override
    public void getFastCarCancelOrderSuc(String date) {

    }

    @Override
    public void getFastCarCancelOrderFail(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String date) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String msg) {

    }

    @Override
    public void getDriverOfferRepealSuc(String date) {

    }

    @Override
    public void getDriverOfferRepealFail(String msg) {

    }

    @Override
    public void getDriverOfferUpdateSuc(String date) {

    }

    @Override
    public void getDriverOfferUpdateFail(String msg) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean date) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {

    }



    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean date) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean date) {

    }

    @Override
    public void getCancelOrderArgsFail(String msg) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean date) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {

    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean date) {

    }

    @Override
    public void getCancelCompensationFail(String msg) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean date) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean date) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String msg) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean date) {

    }

    @Override
    public void getCancelAgreeFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean date) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean date) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean date) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String msg) {

    }



    /**
     * Only one choice popup is tracked at a time. showChoseView checks it so that a second popup
     * does not open on top of the first.
     */
    private PopupWindow popupWindow;

    /**
     * 显示popupWindow
     *
     * @param view
     */
    private void showChoseView(View view,String address) {
        //百度地图 com.baidu.BaiduMap  高德地图  com.autonavi.minimap
        if (isAvilible(this, "com.baidu.BaiduMap") && !isAvilible(this, "com.autonavi.minimap")) {
            toBaiduMap(address);
        } else if (isAvilible(this, "com.autonavi.minimap") && !isAvilible(this, "com.baidu.BaiduMap")) {
            toGaodeMap(address);
        } else {
            // This branch runs when both map packages or neither are installed. If the popup is
            // already showing, the tap is ignored.
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            View view1 = LayoutInflater.from(this).inflate(R.layout.view_choice_map_popup, null);
            popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting a background drawable together with outside-touchable lets a tap outside the
            // popup dismiss it, which in turn triggers the dismiss listener that restores the
            // screen alpha.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            popupWindow.setOnDismissListener(new poponDismissListener());
            setOnPopupViewClick(view1,address);
            //设置背景半透明
            setBackgroundAlpha(0.5f);
        }

    }


    /**
     * 判断是否安装百度，高德
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageinfos中取出包名放入packageNames
        if (packageInfos != null) {
            // Collects every installed package name and then checks membership. Each call lists
            // all packages again, and showChoseView may call this up to four times per tap.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有Ture没有False
        return packageNames.contains(packageName);
    }


    /**
     * 跳转百度地图
     *
     * @param address 目的地
     */
    private void toBaiduMap(String address) {
        StringUtils.isEmpty(address);
        //起点
        CoodinateCovertor coodinateCovertor = new CoodinateCovertor();
        // Converts both the current position and the target with bd_encrypt before building the
        // URI. The gaode path uses the same coordinates unconverted.
        LngLat lngLat = coodinateCovertor.bd_encrypt(new LngLat(BaseApplication.lng, BaseApplication.lat));
        //终点
        LngLat lngLat1 = coodinateCovertor.bd_encrypt(new LngLat(lngTarg, latTarg));


        // Checks again at launch time, because the choice popup can call this method even when the
        // package is missing. In that case only a toast is shown.
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Toast.makeText(this, "百度地图已经安装", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The URI puts each point in latitude-then-longitude order, taken from the converted
            // LngLat values, and asks for driving mode.
            intent.setData(Uri.parse("baidumap://map/direction?" +
                    "region=0" +
                    "&origin=" + lngLat.getLantitude() + "," + lngLat.getLongitude() +
                    "&destination=" + lngLat1.getLantitude() + "," + lngLat1.getLongitude() + "" +
                    "&mode=driving"));
            startActivity(intent);
        } else {
            Toast.makeText(this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转高德地图
     *
     * @param address 目的地
     */
    private void toGaodeMap(String address) {
        // An empty address is replaced by "目的地" so that the destination name in the URI is never
        // blank.
        if (StringUtils.isEmpty(address)) {
            address = "目的地";
        }
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            //跳转高德地图
            Intent intent = new Intent();
            // Pinning the intent to the package means only that app can handle the route URI.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            //sourceApplication 第三方app名称 slat起点纬度 slon起点经度 sname起点名称 dlat终点纬度 dlon终点经度 dname终点名称
            Uri uri = Uri.parse("androidamap://route?sourceApplication=BaseApplication&slat=" +
                    BaseApplication.lat + "&slon=" +
                    BaseApplication.lng + "&sname=" +
                    "我的位置" + "&dlat=" +
                    latTarg + "&dlon=" +
                    lngTarg + "&dname=" +
                    Uri.encode(address) + "&dev=0&t=2");
            // The coordinates go in as raw doubles and only the destination name is URI-encoded.
            // The start point is labelled "我的位置".
            intent.setData(uri);
            startActivity(intent);

        } else {
            Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws when the package is not installed. The catch leaves packageInfo null,
     * so this returns false instead of crashing.
     */
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. 0.5f dims the screen behind the popup
        // and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 添加popupWindow关闭的事件，主要是为了将背景透明度改回来
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Runs however the popup closes, whether by a button or by a tap outside, so the dimming
         * is always undone.
         */
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }

    }

    /**
     * The three buttons share the activity's popupWindow field. Each launch dismisses it after
     * starting navigation, and that dismissal triggers the alpha reset.
     */
    private void setOnPopupViewClick(View view, String address) {
        Log.e("111111111111", "经度：" + lngTarg + "维度" + latTarg);


        TextView txGd = (TextView) view.findViewById(R.id.tv_gd);
        TextView txBd = (TextView) view.findViewById(R.id.tv_bd);
        TextView txCancel = (TextView) view.findViewById(R.id.tv_cancel);


        txGd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toGaodeMap(address);
                // Called right after the launch. The target activity starts independently, so
                // dismissing here does not cancel it.
                popupWindow.dismiss();
            }
        });
        txBd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toBaiduMap(address);
                popupWindow.dismiss();
            }
        });

        txCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    //GCJ-02与BD-09坐标互转
    public class CoodinateCovertor {
        /**
         * Used as a multiplier inside the sine and cosine terms of both conversions. bd_decrypt's
         * steps only reverse bd_encrypt when both use the same value.
         */
        private double x_pi = 52.35987755982988;

        /**
         * Always rounds to six decimal places with HALF_UP; the digit argument does not change
         * that. For example, 1.23456789 becomes 1.234568.
         */
        double dataDigit(int digit, double data) {
            BigDecimal bigDecimal = new BigDecimal(data);
            return bigDecimal.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        /**
         * Goes through polar form: the radius is perturbed by a sine term, the angle by a cosine
         * term, and the result is converted back and shifted by 0.0065 in longitude and 0.006 in
         * latitude.
         */
        public LngLat bd_encrypt(LngLat gcjLngLat) {
            double x = gcjLngLat.getLongitude(), y = gcjLngLat.getLantitude();
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
            // The fixed offsets are added after the polar-to-Cartesian step. bd_decrypt subtracts
            // them first, before anything else.
            double tempLon = z * Math.cos(theta) + 0.0065;
            double tempLat = z * Math.sin(theta) + 0.006;
            return new LngLat(dataDigit(6, tempLon), dataDigit(6, tempLat));
        }

        /**
         * Reverses bd_encrypt in the opposite order: it removes the offsets, then subtracts the
         * radius and angle perturbations instead of adding them, and rounds to six places.
         */
        LngLat bd_decrypt(LngLat bdLngLat) {
            double x = bdLngLat.getLongitude() - 0.0065, y = bdLngLat.getLantitude() - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
            double tempLon = z * Math.cos(theta);
            double tempLat = z * Math.sin(theta);
            return new LngLat(dataDigit(6, tempLon), dataDigit(6, tempLat));
        }

        /**
         * Decodes one fixed sample point with bd_decrypt and prints it through LngLat.toString.
         */
        public void main(String[] args) {
            LngLat gcjLngLat = new LngLat(120.153192, 30.25897);
            // bd 09 --> gcj 02
            LngLat gcjLngLat2 = bd_decrypt(gcjLngLat);
            System.out.println(gcjLngLat2);
        }
    }

    /**
     * A plain holder for one longitude/latitude pair in degrees, passed into and out of
     * CoodinateCovertor. The constructor takes longitude first.
     */
    public class LngLat {
        private double longitude;  // 经度
        private double lantitude;  // 纬度

        public LngLat() {

        }

        public LngLat(double lon, double lat) {
            this.longitude = lon;
            this.lantitude = lat;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        /**
         * Returns the latitude. The toBaiduMap URI places this value before the longitude in each
         * point.
         */
        public double getLantitude() {
            return lantitude;
        }

        public void setLantitude(double lantitude) {
            this.lantitude = lantitude;
        }

        @Override
        public String toString() {
            return "LngLat{" +
                    "longitude=" + longitude +
                    ", lantitude=" + lantitude +
                    '}';
        }
    }
}
