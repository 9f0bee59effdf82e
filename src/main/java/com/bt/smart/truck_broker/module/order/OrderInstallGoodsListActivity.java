/*
 * Shows the loading stops of one order, with a "done/total" count and one row per stop, and lets
 * the user navigate to a stop or open its upload or details screen. initView reads "orderId" from
 * the intent, builds the RecyclerView over the shared listData, and asks OrderListPresenter for
 * the data; getGetInstallGoodsListSuc fills listData and refreshes the adapter. A row's navigation
 * button writes the stop's coordinates into latTarg/lngTarg, which the Baidu and Amap launchers
 * read after a map choice. A loading-confirm popup, coordinate conversion helpers and a waybill
 * location-reporting chain (server check, enable call, LocationOpenApi auth and start) sit
 * alongside.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.bt.smart.truck_broker.module.order.bean.OrderUpLoadfreightBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderListPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*订单装货列表*/
public class OrderInstallGoodsListActivity extends BaseActivitys<OrderListPresenter> implements OrderListView {


    /**
     * Bound by ButterKnife from the layout returned by getResViewId, so these are non-null only
     * after the base class has bound views.
     */
    @BindView(R.id.recycler_order_install_goods_list)
    RecyclerView recyclerOrderInstallGoodsList;
    @BindView(R.id.tv_order_install_goods_list_num)
    TextView tvOrderInstallGoodsListNum;




    /**
     * The map-choice popup; kept in a field so showChoseView can see if one is already showing and
     * the popup buttons can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Last list response; the row click handler reads its order status, so it stays null until the
     * first successful load.
     */
    private OrderInstallGoodsListInfoBean infos;
    //装货信息列表
    private List<OrderInstallGoodsListInfoBean.LoadingInfosBean> listData = new ArrayList<>();
    /**
     * Taken in initView from the application context; used to read the user id and access token
     * for requests.
     */
    UserLoginBiz mUserLoginBiz;
    /**
     * Filled from the "orderId" intent extra; passed to the list request and forwarded to the
     * upload screen.
     */
    String orderId = "";

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_layout_order_install_goods_list;
    }

    @Override
    protected void initWindowLoaded() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // EventBus requires the registered object to declare at least one @Subscribe method, which
        // onEventMainThread provides.
        EventBus.getDefault().register(this);

        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        // Read before the list request below, because that request sends this id.
        orderId = getIntent().getStringExtra("orderId");

        setTitle("装货详情");
        // The adapter must exist before the request is made, since the success callback calls
        // notifyDataSetChanged on it.
        initListView();
        initGetInstallGoodsListInterFace();


    }
    //获取装货列表
    private void initGetInstallGoodsListInterFace() {

        // The result arrives in getGetInstallGoodsListSuc or getGetInstallGoodsListFail; it is
        // called again after a confirm succeeds to refresh the list.
        mPresenter.getGetInstallGoodsListDate(orderId);

    }
    /**
     * Holds the same listData object as the activity, so clearing and refilling listData followed
     * by notifyDataSetChanged updates the rows.
     */
    GoodListRclAdapter goodListRclAdapter;
    private void initListView() {
        // Making the list focusable and requesting focus gives it the initial focus when the
        // screen opens.
        recyclerOrderInstallGoodsList.setFocusableInTouchMode(true);
        recyclerOrderInstallGoodsList.requestFocus();
        // The adapter is given listData itself, not a copy.
        goodListRclAdapter = new GoodListRclAdapter(this,listData);
        recyclerOrderInstallGoodsList.setAdapter(goodListRclAdapter);
        recyclerOrderInstallGoodsList.setLayoutManager(new LinearLayoutManager(this));

    }
    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOrderListSuc(OrderListInfoBean data) {

    }

    @Override
    public void getOrderListFail(String msg) {
    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean data) {

    }

    @Override
    public void getOrderListStatusNumFail(String message) {
    }

    @Override
    public void getUndoQuoteSuc(String data) {
    }

    @Override
    public void getUndoQuoteFail(String msg) {

    }

    @Override
    public void getFastCarCancelOrderSuc(String msg) {

    }

    @Override
    public void getFastCarCancelOrderFail(String msg) {
    }

    @Override
    public void getUpdateQuoteSuc(String msg) {
    }

    @Override
    public void getUpdateQuoteFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean context) {
    }

    @Override
    public void getOrderDetailsFail(String msg) {
    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean consignorFileLooksBean) {


    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String msg) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean url) {
    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean context) {

    }

    @Override
    public void getCancelOrderArgsFail(String msg) {

    }

    @Override
    public void getCancelAgreeFail(String msg) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean context) {

    }

    @Override
    public void getCancelCompensationFail(String msg) {

    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean context) {

    }

    /**
     * Stores the whole response in infos for the row click handler, writes the header count, and
     * replaces the rows only when the response has at least one loading entry.
     */
    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean oaItemListBeean) {

        this.infos = oaItemListBeean;
        // For example, done 2 and total 5 give "装货(2/5)".
        tvOrderInstallGoodsListNum.setText("装货("+infos.getDone()+"/"+infos.getTotal()+")");

        // When the list is null or empty, listData is not cleared, so rows from an earlier load
        // stay on screen.
        if (oaItemListBeean.getLoadingInfos()!=null&&oaItemListBeean.getLoadingInfos().size()>0){
            listData.clear();
            listData.addAll(oaItemListBeean.getLoadingInfos());
            goodListRclAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Only the failure message is shown; the existing rows and header are left as they were.
     */
    @Override
    public void getGetInstallGoodsListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean resultBean) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String msg) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean resultBean) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String msg) {

    }



    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean oaItemListBeean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean resultBean) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean infos) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String msg) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean infos) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String msg) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean infos) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String msg) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String msg) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String msg) {

    }

    @Override
    public void getQueryNeedUploadFail(String msg) {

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
    /**
     * Navigation target in longitude and latitude. Each navigation click overwrites these before
     * the map app is launched, and toBaiduMap, toGaodeMap and the popup log read them.
     */
    private double lngTarg = 108.940174;
    private double latTarg = 34.341568;

    /*装货适配器*/
    public class GoodListRclAdapter extends RecyclerView.Adapter<GoodListRclAdapter.ViewHolder> {

        /**
         * Inflates a layout per row and binds one LoadingInfosBean per position from the list it
         * is given.
         */
        Context context;
        private List<OrderInstallGoodsListInfoBean.LoadingInfosBean> dataList;

        public GoodListRclAdapter(Context context, List<OrderInstallGoodsListInfoBean.LoadingInfosBean> dataList) {
            this.context = context;
            // Stored by reference, so the adapter sees changes the activity makes to listData.
            this.dataList = dataList;
        }

        @Override
        public GoodListRclAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_install_goods_list, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GoodListRclAdapter.ViewHolder holder, int position) {

            // The click listeners below capture this row's bean, so each button acts on the stop
            // it was bound to.
            OrderInstallGoodsListInfoBean.LoadingInfosBean datas = dataList.get(position);

            TextView tvItemOrderInstallGoodsListTime = holder.tvItemOrderInstallGoodsListTime;
            TextView tvItemOrderInstallGoodsListAddress = holder.tvItemOrderInstallGoodsListAddress;
            TextView tvItemOrderInstallGoodsListGoDh = holder.tvItemOrderInstallGoodsListGoDh;
            TextView tvItemOrderInstallGoodsListSjTime = holder.tvItemOrderInstallGoodsListSjTime;
            TextView tvItemOrderInstallGoodsListBottomBtn = holder.tvItemOrderInstallGoodsListBottomBtn;

            // Texts are set straight from the bean; a null value shows as an empty view.
            tvItemOrderInstallGoodsListTime.setText(datas.getShowPlanLoadTime());
            tvItemOrderInstallGoodsListAddress.setText(datas.getSenderAddress());
            tvItemOrderInstallGoodsListSjTime.setText(datas.getActualLoadTime());


            //去导航
            tvItemOrderInstallGoodsListGoDh.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {

                    // Navigation starts only when both coordinates are non-empty; Double.valueOf
                    // throws NumberFormatException if either is not a number.
                    if (!StringUtils.isEmpty(datas.getLat()) && !StringUtils.isEmpty(datas.getLng())) {
                        // Written into activity fields, not passed as arguments, so the map
                        // launchers read whichever stop was clicked last.
                        latTarg = Double.valueOf(datas.getLat());
                        lngTarg = Double.valueOf(datas.getLng());

                        // The address is read back from the row's own TextView, which holds the
                        // bean's sender address.
                        showChoseView(view, tvItemOrderInstallGoodsListAddress.getText().toString());
                    }

                }
            });
            //装货
            tvItemOrderInstallGoodsListBottomBtn.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {

                    // The label is read at click time; it is set further down from loadStatus, "0"
                    // giving "装货确认", so such rows go straight to the upload screen.
                    if ("装货确认".equals(tvItemOrderInstallGoodsListBottomBtn.getText().toString())) {

                        Intent intent2 = new Intent(OrderInstallGoodsListActivity.this, OrderInstallGoodsConfirmUploadImgActivity.class);
                        intent2.putExtra("loadingInfoId", datas.getLoadingInfoId());
                        intent2.putExtra("orderId", orderId);
                        startActivity(intent2);
                    } else {
                        // Rows showing "查看详情" need the order status from infos; if infos is null
                        // the click does nothing.
                        if (infos!=null){
                            if ("5".equals(infos.getOrderStatus())||"6".equals(infos.getOrderStatus())||"7".equals(infos.getOrderStatus())||"8".equals(infos.getOrderStatus())||"9".equals(infos.getOrderStatus())||"10".equals(infos.getOrderStatus())){
                                //订单状态为 5-10 时进入装货凭证页
                                Intent intent3 = new Intent(OrderInstallGoodsListActivity.this, OrderInstallGoodsConfirmUploadImgActivity.class);
                                intent3.putExtra("loadingInfoId", datas.getLoadingInfoId());
                                intent3.putExtra("orderId", orderId);
                                startActivity(intent3);

                            }else {
                                //其他状态进入装货详情页
                                Intent intent = new Intent(OrderInstallGoodsListActivity.this, OrderInstallGoodsDetailsActivity.class);
                                intent.putExtra("loadingInfoId", datas.getLoadingInfoId());
                                startActivity(intent);

                            }

                        }
                    }


                }
            });

            // Only loadStatus "0" shows the orange confirm button; any other value, null included,
            // shows the details button.
            if ("0".equals(datas.getLoadStatus())) {
                tvItemOrderInstallGoodsListBottomBtn.setText("装货确认");
                tvItemOrderInstallGoodsListBottomBtn.setBackground(ContextCompat.getDrawable(OrderInstallGoodsListActivity.this, R.drawable.bg_btn_order_details_details_orange));
            } else {
                tvItemOrderInstallGoodsListBottomBtn.setText("查看详情");
                tvItemOrderInstallGoodsListBottomBtn.setBackground(ContextCompat.getDrawable(OrderInstallGoodsListActivity.this, R.drawable.bg_order_install_goods_list_looks_details));
            }
        }

        @Override
        public int getItemCount() {
            // Follows the shared listData, so it is 0 until the first non-empty response.
            return dataList.size();
        }

        /**
         * Looks up the five TextViews once per inflated row so onBindViewHolder does not repeat
         * findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            //装货时间
            TextView tvItemOrderInstallGoodsListTime;
            //装货地址
            TextView tvItemOrderInstallGoodsListAddress;
            //去导航
            TextView tvItemOrderInstallGoodsListGoDh;
            //实际装货时间
            TextView tvItemOrderInstallGoodsListSjTime;
            //底部按钮
            TextView tvItemOrderInstallGoodsListBottomBtn;

            public ViewHolder(View view) {
                super(view);

                // Ids come from item_order_install_goods_list; if one is absent from that layout
                // the field is null and binding it throws.
                tvItemOrderInstallGoodsListTime = (TextView) view.findViewById(R.id.tv_item_order_install_goods_list_time);
                tvItemOrderInstallGoodsListAddress = (TextView) view.findViewById(R.id.tv_item_order_install_goods_list_address);
                tvItemOrderInstallGoodsListGoDh = (TextView) view.findViewById(R.id.tv_item_order_install_goods_list_go_dh);
                tvItemOrderInstallGoodsListSjTime = (TextView) view.findViewById(R.id.tv_item_order_install_goods_list_sj_time);
                tvItemOrderInstallGoodsListBottomBtn = (TextView) view.findViewById(R.id.tv_item_order_install_goods_list_bottom_btn);
            }
        }
    }

    /**
     * Receives LoginEventBean events on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean str) {

    }





    /**
     * Builds a loading-confirm popup for one loading entry. type "upload" shows the confirm/cancel
     * section, any other value shows the add-image/cancel section. It also stores both sections in
     * fields so getInstallGoodsConfirmSuc can switch them.
     */
    private void initInstallGoodsTruePop(String address, final String loadingInfoId,final String type) {


        // PopWindowUtil builds and shows the window from this view; the listeners below keep a
        // final reference to it to dismiss it.
        View inflate = View.inflate(mContext, R.layout.dailog_install_goods_true, null);
        //构造PopupWindow
        final PopupWindow window = PopWindowUtil.getInstance().showPopupWindowTrue(mContext, inflate);

        TextView tvInstallGoodsTrueTitleAddress = inflate.findViewById(R.id.tv_install_goods_true_title_address);
        tvInstallGoodsTrueTitleAddress.setText(address);


        // Assigned to fields rather than locals because the confirm success callback toggles them
        // later.
        llInstallGoodsTrueTop = (LinearLayout) inflate.findViewById(R.id.ll_install_goods_true_top);
        TextView tvInstallGoodsTrueTopTrueZh = (TextView) inflate.findViewById(R.id.tv_install_goods_true_top_true_zh);
        TextView tvInstallGoodsTrueTopShQr = (TextView) inflate.findViewById(R.id.tv_install_goods_true_top_sh_qr);
        llInstallGoodsTrueBottom = (LinearLayout) inflate.findViewById(R.id.ll_install_goods_true_bottom);
        TextView tvInstallGoodsTrueBottomUploadImg = (TextView) inflate.findViewById(R.id.tv_install_goods_true_bottom_upload_img);
        TextView tvInstallGoodsTrueBottomUploadVideo = (TextView) inflate.findViewById(R.id.tv_install_goods_true_bottom_upload_video);
        TextView tvInstallGoodsTrueBottomShUpload = (TextView) inflate.findViewById(R.id.tv_install_goods_true_bottom_sh_upload);

        // A null type falls into the else branch and shows the bottom section.
        if ("upload".equals(type)){
            //未传凭证
            llInstallGoodsTrueTop.setVisibility(View.VISIBLE);
            llInstallGoodsTrueBottom.setVisibility(View.GONE);
        }else {
            //已经传了凭证,等待确认
            llInstallGoodsTrueTop.setVisibility(View.GONE);
            llInstallGoodsTrueBottom.setVisibility(View.VISIBLE);
        }


        //真的装货了
        tvInstallGoodsTrueTopTrueZh.setOnClickListener(new SafeClickListener() {
            // Sends the current user id, this entry's id and the pics list; the popup stays open,
            // and getInstallGoodsConfirmSuc or getInstallGoodsConfirmFail handles the reply.
            @Override
            public void safeClick(View view) {
                //确认真装货

                mPresenter.getInstallGoodsConfirmDate(mUserLoginBiz.readUserInfo().getUserId(), loadingInfoId, pics);
            }
        });

        //取消
        tvInstallGoodsTrueTopShQr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                window.dismiss();
            }
        });

        //添加图片
        tvInstallGoodsTrueBottomUploadImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {



                // Unlike the row button, this intent carries only loadingInfoId and no orderId.
                Intent intent2 = new Intent(OrderInstallGoodsListActivity.this, OrderInstallGoodsConfirmUploadImgActivity.class);
                intent2.putExtra("loadingInfoId", loadingInfoId);
                startActivity(intent2);


                window.dismiss();
            }
        });

        //取消
        tvInstallGoodsTrueBottomShUpload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                window.dismiss();
            }
        });


    }

    /**
     * Image list sent with the confirm request; nothing in the shown code adds to it.
     */
    private ArrayList pics = new ArrayList();

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean resultBean) {

        // These fields are assigned only in initInstallGoodsTruePop, so this handler relies on
        // that popup having been built first.
        llInstallGoodsTrueTop.setVisibility(View.GONE);
        llInstallGoodsTrueBottom.setVisibility(View.VISIBLE);

        // Reloads the list so the header count and row buttons reflect the confirmed entry.
        initGetInstallGoodsListInterFace();

        // Broadcasts a LoginEventBean with code 8 to other EventBus subscribers.
        EventBus.getDefault().post(new LoginEventBean((byte)8));

    }

    @Override
    public void getInstallGoodsConfirmFail(String msg) {
        showToast(msg);
    }

    /**
     * Top and bottom sections of the loading-confirm popup, shared between initInstallGoodsTruePop
     * and the confirm success callback.
     */
    LinearLayout llInstallGoodsTrueTop, llInstallGoodsTrueBottom;

    /**
     * If exactly one of the Baidu and Amap packages is installed, that app is opened directly. If
     * both or neither are installed, a bottom popup lets the user pick one, and the screen is
     * dimmed while it shows.
     */
    private void showChoseView(View view, String address) {


        //只安装了百度地图
        if (isAvilible(this, "com.baidu.BaiduMap") && !isAvilible(this, "com.autonavi.minimap")) {

            // Returns early so the chooser is not built when only one app can handle navigation.
            toBaiduMap(address);
            return;
        }

        //只安装了高德地图
        if (!isAvilible(this, "com.baidu.BaiduMap") && isAvilible(this, "com.autonavi.minimap")) {

            toGaodeMap(address);
            return;
        }

        //选择框已在显示则直接返回
        if (popupWindow != null && popupWindow.isShowing()) {
            // Stops a second popup from stacking over one that is already visible.
            return;
        }

        // Inflated with a null parent, so the root's layout params come from the PopupWindow
        // constructor below.
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_choice_map_popup, null);
        //创建布局
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置可触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);
        //设置弹出动画
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        //显示在屏幕底部(相对于父控件)
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whatever way the popup closes: a button, an outside touch
                // or back.
                setBackgroundAlpha(1f);
            }
        });

        //设置popup的点击事件
        setOnPopupViewClick(popupView, address);
        //设置透明
        setBackgroundAlpha(0.5f);

    }

    //判断地图是否安装
    private boolean isAvilible(Context context, String packageName) {

        // Lists every installed package and checks whether the given name is among them; pinfo
        // being null gives false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        // An exact string match on the package name, returning true only for an installed package.
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    //使用百度地图
    private void toBaiduMap(String address) {

        // The address is not used in this method; the route is built from coordinates alone.
        if (StringUtils.isEmpty(address)) {

        }

        // Both the current position from BaseApplication and the target go through bd_encrypt,
        // which adds the Baidu offsets and rounds to 6 decimals.
        CoodinateCovertor covertor = new CoodinateCovertor();
        LngLat lnglatMy = new LngLat(BaseApplication.lng,BaseApplication.lat);
        LngLat myLatlngBaiDuGps = covertor.bd_encrypt(lnglatMy);

        CoodinateCovertor covertor1 = new CoodinateCovertor();
        LngLat lnglatEnd = new LngLat(lngTarg,latTarg);
        LngLat bcaDuLatLact = covertor1.bd_encrypt(lnglatEnd);


        //判断百度地图是否安装
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            // Shows a short confirmation toast before launching.
            Toast.makeText(OrderInstallGoodsListActivity.this, "百度地图已经安装", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The URI puts latitude before longitude in origin and destination, hence getLantitude
            // first, with driving mode.
            intent.setData(Uri.parse("baidumap://map/direction?region=0&origin="+myLatlngBaiDuGps.getLantitude()+","+myLatlngBaiDuGps.getLongitude()+"&destination="+bcaDuLatLact.getLantitude()+","+bcaDuLatLact.getLongitude()+"&mode=driving"));
            startActivity(intent); //启动调用
        } else {
            Toast.makeText(OrderInstallGoodsListActivity.this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }

    }

    //使用高德地图
    private void toGaodeMap(String address) {

        // An empty or null address is replaced by the text "目的地" so the dname parameter is never
        // blank.
        if (StringUtils.isEmpty(address)) {
            address = "目的地";
        }


        // Checked again here because the popup can send the user to this method even when the app
        // is absent.
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory("android.intent.category.DEFAULT");
            // Amap receives the raw coordinates with no conversion, in separate lat and lon
            // parameters. sourceApplication is the literal text "BaseApplication". The address is
            // URI-encoded before it is added to the query.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=" + "BaseApplication" + "&slat=" + BaseApplication.lat + "&slon=" + BaseApplication.lng + "&sname=" + "我的位置" + "&dlat=" + latTarg + "&dlon=" + lngTarg + "&dname=" + Uri.encode(address) + "&dev=" + 0 + "&t=" + 2));
            startActivity(intent); //启动调用高德地图
        } else {
            Toast.makeText(OrderInstallGoodsListActivity.this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses getPackageInfo for one package instead of listing them all; the lookup throws for an
     * unknown package, and the catch turns that into false.
     */
    public boolean checkMapAppsIsExist(Context context, String packname) {

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packname, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     * 弹出popwindow背景半透明显示
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window: 0.5 while the map chooser is open, 1
        // after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置点击事件
     */
    private void setOnPopupViewClick(View popupView, String address) {
        // Logs the target that the chosen map app will receive.
        Log.e("111111111111", "经度："+lngTarg + "维度"+latTarg);

        // Ids come from view_choice_map_popup; the three buttons send the user to Amap, Baidu, or
        // close the popup.
        TextView gdMap = (TextView) popupView.findViewById(R.id.tv_gd);
        TextView bdMap = (TextView) popupView.findViewById(R.id.tv_bd);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);

        gdMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGaodeMap(address);

                // Dismissing fires the dismiss listener, which restores the background alpha.
                popupWindow.dismiss();
            }
        });
        bdMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaiduMap(address);
                popupWindow.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null-checked although this listener is only attached after popupWindow has been
                // assigned.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Conversion between the two coordinate systems named in its comments. bd_encrypt shifts by
     * the x_pi terms, adds 0.0065 to longitude and 0.006 to latitude, and rounds; bd_decrypt
     * subtracts the offsets first and applies the corrections with the opposite sign.
     */
    public class CoodinateCovertor {
        //π * 3000 / 180
        private double x_pi = 52.35987755982988;

        /**
         * Rounds half up to len decimals through BigDecimal; for example 1.23456789 with len 6
         * gives 1.234568.
         */
        double dataDigit(int len, double number) {
            BigDecimal bd = new BigDecimal(number);
            // new BigDecimal(double) keeps the exact binary value of number, so a decimal that
            // looks like a tie may round either way.
            bd = bd.setScale(len, BigDecimal.ROUND_HALF_UP);
            number = bd.doubleValue();
            return number;
        }

        //火星坐标转百度坐标
        public LngLat bd_encrypt(LngLat point) {
            double bd_lon;
            double bd_lat;
            // Treats the point as a vector (longitude x, latitude y) and works on its length z and
            // angle theta.
            double x = point.longitude, y = point.lantitude;
            // The sine and cosine terms are tiny corrections of 0.00002 in length and 0.000003 in
            // angle.
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
            bd_lon = z * Math.cos(theta);
            bd_lat = z * Math.sin(theta);
            // The fixed offsets are added after converting back from polar form, then the result
            // is rounded to 6 decimals.
            bd_lon = dataDigit(6, bd_lon + 0.0065);
            bd_lat = dataDigit(6, bd_lat + 0.006);
            return new LngLat(bd_lon, bd_lat);
        }

        //百度坐标转火星坐标
        LngLat bd_decrypt(LngLat bdpoint) {
            double gg_lat;
            double gg_lon;
            // Removes the offsets before the polar step, the reverse order of bd_encrypt.
            double x = bdpoint.longitude - 0.0065, y = bdpoint.lantitude - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
            gg_lon = z * Math.cos(theta);
            gg_lat = z * Math.sin(theta);
            gg_lon = dataDigit(6, gg_lon);
            gg_lat = dataDigit(6, gg_lat);
            return new LngLat(gg_lon, gg_lat);
        }

        /**
         * An instance method, not static, so it is not a program entry point; it prints the
         * decrypted form of a fixed point through LngLat.toString.
         */
        public void main(String[] args) {
            LngLat test = new LngLat(120.153192, 30.25897);
            System.out.println(bd_decrypt(test));
        }
    }

    /**
     * Mutable pair of longitude and latitude passed to and returned from the converter; the field
     * name "lantitude" holds the latitude.
     */
    public class LngLat {
        private double longitude;
        private double lantitude;

        public LngLat() {
        }

        public LngLat(double longitude, double lantitude) {
            this.longitude = longitude;
            this.lantitude = lantitude;
        }


        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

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


    /**
     * 调用API上传物流信息
     *
     * @param orderId 物流订单id
     */
    private void initUploadLoca(String orderId) {
        // Two parameter sets: params becomes the request headers (the bearer token) and params1
        // the JSON body with orderId.
        RequestParamsFM params = new RequestParamsFM();
        // Reads the token from the stored login; the result is "Bearer " followed by the token.
        params.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());

        RequestParamsFM params1 = new RequestParamsFM(); // 网络请求所需的参数
        params1.put("orderId", orderId);
        // Sends the body as JSON rather than form fields.
        params1.setUseJsonStreamer(true);

        // Asks the server whether this order's waybill needs location reporting; only a 200 reply
        // whose code is "1" goes further.
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.CHECKWAYBILL, params,
                params1, new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int responseCode, String response) {
                        // Any status other than 200 shows the number, for example "网络错误500", and
                        // stops.
                        if (responseCode != 200) {
                            ToastUtils.showToast(mContext, "网络错误" + responseCode);
                        } else {
                            // The body is parsed only after a 200; a body that is not valid JSON
                            // makes Gson throw.
                            OrderUpLoadfreightBean ber = new Gson().fromJson(response, OrderUpLoadfreightBean.class);

                            // A code other than "1" shows the server's message instead.
                            if ("1".equals(ber.getCode())) {

                                // Reporting starts only when the server says upload is needed and
                                // it is not already open.
                                if (ber.getData().isUpload()) {
                                    if (!ber.getData().isOpen()) {
                                        //调用api加载物流信息
                                        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                                        //运单号
                                        shippingNoteInfo.setShippingNoteNumber(ber.getData().getShippingNoteNumber());
                                        //分单号
                                        shippingNoteInfo.setSerialNumber(ber.getData().getSerialNumber());
                                        //起点、终点行政区域代码
                                        shippingNoteInfo.setStartCountrySubdivisionCode(ber.getData().getStartCountrySubdivisionCode());
                                        shippingNoteInfo.setEndCountrySubdivisionCode(ber.getData().getEndCountrySubdivisionCode());

                                        //发货地址经度
                                        if (!StringUtils.isEmpty(ber.getData().getStartLongitude())) {
                                            // Each coordinate is set only when its string is
                                            // non-empty, so a missing one leaves that field of
                                            // ShippingNoteInfo unset.
                                            shippingNoteInfo.setStartLongitude(Double.valueOf(ber.getData().getStartLongitude()));

                                        }
                                        //发货地址纬度
                                        if (!StringUtils.isEmpty(ber.getData().getStartLatitude())) {
                                            shippingNoteInfo.setStartLatitude(Double.valueOf(ber.getData().getStartLatitude()));

                                        }


                                        //收货地址经度
                                        if (!StringUtils.isEmpty(ber.getData().getEndLongitude())) {
                                            shippingNoteInfo.setEndLongitude(Double.valueOf(ber.getData().getEndLongitude()));

                                        }

                                        //收货地址纬度
                                        if (!StringUtils.isEmpty(ber.getData().getEndLatitude())) {
                                            shippingNoteInfo.setEndLatitude(Double.valueOf(ber.getData().getEndLatitude()));

                                        }

                                        //起点位置
                                        shippingNoteInfo.setStartLocationText(ber.getData().getStartLocationText());

                                        //终点位置
                                        shippingNoteInfo.setEndLocationText(ber.getData().getEndLocationText());
                                        //车牌号
                                        shippingNoteInfo.setVehicleNumber(ber.getData().getVehicleNumber());
                                        shippingNoteInfo.setDriverName(ber.getData().getDriverName());

                                        // LocationOpenApi.start takes an array, so the single note
                                        // is wrapped in a one-element array.
                                        ShippingNoteInfo shippingNoteInfos[] = {shippingNoteInfo};

                                        //网络货运启用接口
                                        RequestParamsFM params2 = new RequestParamsFM();
                                        params2.put("Authorization",
                                                "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());

                                        RequestParamsFM params3 = new RequestParamsFM(); // 网络请求所需的参数
                                        params3.put("orderId", orderId);
                                        params3.setUseJsonStreamer(true);

                                        // Tells the server reporting is being enabled. The auth
                                        // call below is made right after this request is sent,
                                        // without waiting for its reply.
                                        HttpOkhUtils.getInstance().doPostWithHeader(Constant.NETFREIGHOPEN,
                                                params2, params3, new HttpOkhUtils.HttpCallBack() {

                                                    @Override
                                                    public void onError(Request request, IOException e) {
                                                        ToastUtils.showToast(mContext, "网络连接错误");
                                                    }

                                                    @Override
                                                    public void onSuccess(int responseCode, String response) {

                                                        if (responseCode != 200) {
                                                            ToastUtils.showToast(mContext, "网络错误" + responseCode);
                                                        } else {


                                                            // This ber shadows the outer one and holds only the
                                                            // enable response.
                                                            OrderUpLoadfreightBean ber = new Gson().fromJson(response, OrderUpLoadfreightBean.class);
                                                            if ("1".equals(ber.getCode())) {

                                                                LogUtil.e("1111111111111LocationNETFREIGHOPEN","onSuccess");

                                                            } else {

                                                                ToastUtils.showToast(ber.getMsg());
                                                            }

                                                        }
                                                    }
                                                });
                                        // Authenticates with the app id, secret, sender code and
                                        // profile from the check response; only on success does
                                        // start run, with the vehicle, driver, remark and the note
                                        // array.
                                        LocationOpenApi.auth(OrderInstallGoodsListActivity.this, ber.getData().getAndroidAppId(),
                                                ber.getData().getAndroidAppSecurity(), ber.getData().getEnterpriseSenderCode(),
                                                ber.getData().getProfile(), new OnResultListener() {
                                                    @Override
                                                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfo) {

                                                        LogUtil.e("111111111LocationOpenApi1","onSuccess");


                                                        // The outer ber is still in scope here, so the
                                                        // vehicle and driver come from the check response.
                                                        LocationOpenApi.start(mContext, ber.getData().getVehicleNumber(),
                                                                ber.getData().getDriverName(), ber.getData().getRemark(),
                                                                shippingNoteInfos, new OnResultListener() {
                                                                    @Override
                                                                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfo) {

                                                                        LogUtil.e("1111111111111LocationOpenApi","网络货运启用定位onSuccess");


                                                                    }

                                                                    @Override
                                                                    public void onFailure(String s, String s1) {

                                                                        LogUtil.e("1111111111111LocationOpenApi","网络货运启用定位onFailure");

                                                                    }
                                                                });


                                                    }

                                                    @Override
                                                    public void onFailure(String s, String s1) {

                                                        // Auth failures are only logged with the two codes
                                                        // it returns; nothing is shown to the user.
                                                        LogUtil.e("111111111LocationOpenApi2","onFailure,s："+s+"s1,s"+s1);

                                                    }
                                                });
                                    }


                                }


                            } else {
                                // The server message is shown as a toast when the check returns a
                                // code other than "1".
                                ToastUtils.showToast(ber.getMsg());
                            }

                        }

                    }
                });

    }
}
