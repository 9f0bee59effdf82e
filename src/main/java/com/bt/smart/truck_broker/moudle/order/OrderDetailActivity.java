/*
 * Shows one freight order to a driver and lets the driver act on it according to the order's
 * status. onCreate binds the views in setView, then initOrderData fetches the order named by the
 * "orderId" intent extra, fills the text fields and contact rows, and calls changeButton to decide
 * which action button and photo areas appear. onClick routes each button press by the label it
 * currently shows, leading to quoting, quote changes, cancelling, signing, rating or dialling.
 * Camera results come back through onActivityResult, which rotates, shows and uploads photos, or
 * posts a face photo and then opens a price dialog that leads to takeOrder. The field result holds
 * the loaded order, and every handler that calls result.getData() depends on that load having
 * succeeded first.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.orderAct.SelectPictureActivity;
import com.bt.smart.truck_broker.activity.samedayAct.ShowMapActivity;
import com.bt.smart.truck_broker.activity.userAct.CommentActivity;
import com.bt.smart.truck_broker.fragment.sameDay.OrderDetailFragment;
import com.bt.smart.truck_broker.fragment.sameDay.SignOrderActivity;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.CommonInfo;
import com.bt.smart.truck_broker.messageInfo.ForTXAIFaceInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.OrderOnlyInfo;
import com.bt.smart.truck_broker.messageInfo.TakeOrderResultInfo;
import com.bt.smart.truck_broker.messageInfo.UpPicInfo;
import com.bt.smart.truck_broker.messageInfo.WXOrderResultInfo;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.EditTextUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyAlertDialog;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Request;

/**
 * 订单详情
 */

public class OrderDetailActivity extends Activity implements View.OnClickListener {
    /**
     * Views filled from the loaded order in initOrderData; each is bound once in setView.
     */
    private TextView tvName;
    private TextView tvBaojia;
    private TextView tvOrderNo;
    private TextView tvShowMap;
    private TextView tvContact;
    private TextView tvFfee;
    private TextView tvCard;
    private TextView tvCarPing;
    private TextView tvCarType;
    private TextView tvVolumeWeight;
    private TextView tvGoodsName;
    private TextView tvNote;
    private ImageView img_back;
    private LinearLayout llFhContainer;
    private TextView tvFh;
    private TextView tvXh;
    /**
     * Mobile number dialled by the contact button; initOrderData sets it to the last shipper
     * contact in the loaded list.
     */
    private String phone;
    private IWXAPI iwxapi;
    /**
     * Request code that onActivityResult matches to handle a returned face photo.
     */
    private static final int FOR_FACE = 10086;
    /**
     * Request code for load photos, handled in onActivityResult by filling the three load-photo
     * slots in turn.
     */
    private static final int TAKE_PHOTO = 1002;    // 拍照
    private static final int REQUEST_CODE = 1003;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 1001;
    /**
     * Request code for the receipt photo, handled in onActivityResult by showing it in iv_r1 and
     * uploading it with kind 2.
     */
    private static final int TAKE_PHOTO_HD = 1004;    // 回单拍照
    private TextView tvBefore;
    /**
     * Parsed detail response, assigned in initOrderData's success callback and read later by
     * onClick, UpDataPic and takeOrder.
     */
    OrderOnlyInfo result;
    private ImageView iv_l1, iv_l2, iv_l3, iv_load, iv_r1, iv_rece;
    private LinearLayout ll_load, ll_rece;
    /**
     * Scratch state shared by both photo branches of onActivityResult; each result overwrites the
     * previous values.
     */
    private File file;
    private FileInputStream is = null;
    private Bitmap bitmap1 = null;
    /**
     * Count of load photos already shown, from 0 to 3; its value picks the next image slot in the
     * TAKE_PHOTO branch.
     */
    private int lcount = 0;
    private int hcount = 0;
    /**
     * Same object as result.getData() after a successful load; signOrder passes it to the signing
     * screen and stays null until then.
     */
    private OrderInfoBean currOrderInfoBean;
    /**
     * Full path of the photo file that both photo branches decode and upload; built in setView
     * from the external storage root.
     */
    private String mFilePath;
    /**
     * Result code handed back to the calling screen when takeOrder succeeds.
     */
    private int RESULT_TAKE_ORDER=12088;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before setView looks up views, and setView must run before
        // initOrderData because the request's callback writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_source_detail);
        setView();
        initOrderData();
    }

    /**
     * Overrides resource lookup so that every call resets the configuration to default values, for
     * example a font scale of 1. Text sizes on this screen therefore do not follow the system
     * font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected void setView() {
        // The back arrow gets its own lambda here, so this listener, and not onClick, closes the
        // screen.
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvBaojia = (TextView) findViewById(R.id.tv_baojia);
        tvShowMap = (TextView) findViewById(R.id.tv_show_map);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvFfee = (TextView) findViewById(R.id.tv_ffee);
        tvCard = (TextView) findViewById(R.id.tv_card);

        tvCarPing = (TextView) findViewById(R.id.tv_car_ping);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        tvVolumeWeight = (TextView) findViewById(R.id.tv_volume_weight);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvNote = (TextView) findViewById(R.id.tv_note);
        tvFh = (TextView) findViewById(R.id.tv_fh_area);
        tvXh = (TextView) findViewById(R.id.tv_xh_area);
        llFhContainer = (LinearLayout) findViewById(R.id.ll_fh_container);
        // Only these three text views and the six photo images register the activity as their
        // click listener.
        tvContact.setOnClickListener(this);
        tvBaojia.setOnClickListener(this);
        tvShowMap.setOnClickListener(this);
        //装卸车
        iv_l1 = (ImageView) findViewById(R.id.iv_l1);
        iv_l2 = (ImageView) findViewById(R.id.iv_l2);
        iv_l3 = (ImageView) findViewById(R.id.iv_l3);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        iv_r1 = (ImageView) findViewById(R.id.iv_r1);
        iv_rece = (ImageView) findViewById(R.id.iv_rece);
        ll_load = (LinearLayout) findViewById(R.id.ll_load);
        ll_rece = (LinearLayout) findViewById(R.id.ll_rece);
        iv_l1.setOnClickListener(this);
        iv_l2.setOnClickListener(this);
        iv_l3.setOnClickListener(this);
        iv_r1.setOnClickListener(this);
        iv_load.setOnClickListener(this);
        iv_rece.setOnClickListener(this);
        // External storage root plus "/photo.png" is the single location both photo branches of
        // onActivityResult read from.
        mFilePath = Environment.getExternalStorageDirectory().getPath();
        mFilePath = mFilePath + "/photo.png";
    }

    /**
     * Maps the order's fstatus (status) and order_status (orderStatus) to the visible buttons and
     * photo areas. It hides all four first so each branch only has to reveal what it needs, and
     * any unlisted status leaves everything hidden. The labels set here are the strings onClick
     * compares against, so a label changed in one place must also be changed in the other.
     */
    private void changeButton(String status, String orderStatus) {
        tvContact.setVisibility(View.GONE);
        tvBaojia.setVisibility(View.GONE);
        ll_load.setVisibility(View.GONE);
        ll_rece.setVisibility(View.GONE);
        // Status "0" with order status "0" shows both buttons, labelled to revoke or modify the
        // quote.
        if ("0".equals(status)) {
            if ("0".equals(orderStatus)) {
                tvContact.setVisibility(View.VISIBLE);
                tvBaojia.setVisibility(View.VISIBLE);
                tvContact.setText("撤销报价");
                tvBaojia.setText("修改报价");
            } else if ("1".equals(orderStatus)) {
                // Only tvBaojia is revealed here, so the new tvContact label stays hidden; the
                // same holds in the "2" branch below.
                tvBaojia.setVisibility(View.VISIBLE);
                tvContact.setText("已经中标");
            } else if ("2".equals(orderStatus)) {
                tvBaojia.setVisibility(View.VISIBLE);
                tvContact.setText("未中标");
            } else {
                tvContact.setVisibility(View.VISIBLE);
                tvBaojia.setVisibility(View.VISIBLE);
            }

        } else if ("2".equals(status)) {
            tvBaojia.setText("签约");
            tvBaojia.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            tvBaojia.setText("支付保证金");
            tvBaojia.setVisibility(View.VISIBLE);

        } else if ("A".equals(status)) {
            // This sets the label, but tvBaojia stays hidden from the reset above; only the
            // load-photo area appears.
            tvBaojia.setText("提交装车照片");
            ll_load.setVisibility(View.VISIBLE);

        } else if ("4".equals(status)) {
            tvBaojia.setVisibility(View.VISIBLE);
            ll_load.setVisibility(View.VISIBLE);
            // Disabling the container only affects the LinearLayout itself; the image views keep
            // their own listeners.
            ll_load.setEnabled(false);
            ll_rece.setVisibility(View.VISIBLE);
        } else if ("5".equals(status)) {
            ll_load.setVisibility(View.VISIBLE);
            ll_load.setEnabled(false);
            ll_rece.setVisibility(View.VISIBLE);
            ll_rece.setEnabled(false);
        } else if ("6".equals(status)) {
            // 状态6 按钮保持隐藏
        } else if ("7".equals(status)) {
            // Repeats the hidden state already set at the top of the method.
            tvBaojia.setVisibility(View.GONE);
        } else if ("8".equals(status)) {
            tvBaojia.setVisibility(View.GONE);
        } else if ("9".equals(status)) {
            // Status "9" turns the main button into the rate-the-shipper action handled in
            // onClick.
            tvBaojia.setVisibility(View.VISIBLE);
            tvBaojia.setText("评价货主");
        }
    }

    @Override
    public void onClick(View v) {
        // The tv_baojia and tv_contact actions are chosen by the text the button currently shows,
        // not by a stored state, so they follow the labels written by changeButton.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_baojia:
                if ("我要报价".equals(tvBaojia.getText())) {
                    baojiaDialog();
                } else if ("修改报价".equals(tvBaojia.getText())) {
                    // Prefills the modify dialog with the driver-order id, fee and deposit from
                    // the loaded order; this needs the earlier load to have set result.
                    popWindow(result.getData().getDriverorderid(), result.getData().getFfee(), result.getData().getDbz_ffee());
                } else if ("签约".equals(tvBaojia.getText())) {// 电子签约
                    // Opens the signing screen with currOrderInfoBean.
                    signOrder();  //签约协议
                } else if ("支付保证金".equals(tvBaojia.getText())) {// 支付保证金
                    // 暂不处理
                } else if ("评价货主".equals(tvBaojia.getText())) {
                    // Opens CommentActivity with no extras.
                    startActivity(new Intent(this, CommentActivity.class));
                }

                break;
            case R.id.tv_contact:
                if (tvContact.getText().equals("联系货主")) {
                    // ACTION_DIAL only opens the dialer with the number filled in and needs no
                    // call permission. call() then reports the contact to the server.
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(i);
                    call();
                } else if ("撤销报价".equals(tvContact.getText())) {
                    // Passes the loaded order's id to the confirmation dialog that cancels the
                    // quote.
                    cancelOrder(result.getData().getId());
                }

                break;
            case R.id.tv_show_map:
                Intent i1 = new Intent(this, ShowMapActivity.class);
                startActivity(i1);
                break;
            case R.id.tv_take:
                signOrder();
                break;
            default:
                break;
        }
    }

    private void initOrderData() {
        // The order id comes from the launching intent and becomes the last path segment of the
        // detail URL.
        String orderId = getIntent().getStringExtra("orderId");
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        // The token goes into the header parameters, and query parameters are kept in the separate
        // paramsFM.
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        // The driver id is sent only when comeinType is "1", so the same screen serves callers
        // with and without a driver filter.
        if ("1".equals(getIntent().getStringExtra("comeinType"))) {
            paramsFM.put("driver_id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        }
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ALL_ORDER_DETAIL + "/" + orderId, requestParamsFM, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(OrderDetailActivity.this, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // Non-200 responses are dropped without a message, leaving the views as
                        // bound in setView.
                        if (statusCode != 200) {    // 请求失败
                            return;
                        }
                        Gson gson = new Gson();
                        result = gson.fromJson(response, OrderOnlyInfo.class);
                        // Fields are filled only when the server flags success; otherwise result
                        // is still assigned but the screen stays empty.
                        if (result.isOk()) {
                            OrderInfoBean data = result.getData();
                            tvOrderNo.setText(data.getOrderno());
                            currOrderInfoBean = result.getData();
                            tvName.setText(data.getCompany_lxr());
                            tvCarPing.setText("整车 " + data.getCarlength());
                            tvCarType.setText(data.getCartype());
                            tvVolumeWeight.setText(LabelUtil.getWeightVolume(data.getFweight(), data.getFweight1(), data.getFvolume(), data.getFvolume1()));
                            tvGoodsName.setText(data.getGoodsname());
                            tvNote.setText(data.getFnote());
                            tvFh.setText(MyTextUtils.getPlace(data.getCfd()));
                            tvXh.setText(MyTextUtils.getPlace(data.getMdd()));
                            // The fuel-card amount is formatted by MyNumUtils.getDoubleStr2P
                            // before " 元" is appended, while ffee is shown as the raw string.
                            tvCard.setText(MyNumUtils.getDoubleStr2P(data.getFoilcard()) + " 元");
                            tvFfee.setText(data.getFfee() + " 元/趟");
                            // This listener is attached only after a successful load, because the
                            // intent needs the order's order_id; type 1 is passed with it.
                            findViewById(R.id.rl_zh).setOnClickListener(view -> {
                                //拍照
                                Intent intent = new Intent(OrderDetailActivity.this, SelectPictureActivity.class);
                                intent.putExtra("orderId", data.getOrder_id());
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            });
                            // Shipper contacts become loading rows, each appended to
                            // llFhContainer. phone is overwritten on every pass, so with two
                            // contacts the second one's mobile is the number dialled.
                            for (OrderInfoBean.OrderFhcontactlistBean fh : data.getOrderFhcontactlist()) {
                                llFhContainer.addView(getZhXhView(fh.getFaddress(), data.getZhtime(), 0, fh.getFname(), fh.getFmobile()));
                                phone = fh.getFmobile();
                            }
                            // Receiver contacts are appended after the shipper rows into the same
                            // container, so loading rows always come first. Rows are only added,
                            // never cleared.
                            for (OrderInfoBean.OrderShcontactlistBean xh : data.getOrderShcontactlist()) {
                                llFhContainer.addView(getZhXhView(xh.getFaddress(), data.getXhtime(), 1, xh.getFname(), xh.getFmobile()));
                            }
                            // The receipt image URL is IMG_HEAD plus frecepics, and the default
                            // head icon is used both while loading and on failure.
                            GlideLoaderUtil.showImgWithIcon(OrderDetailActivity.this, NetConfig.IMG_HEAD + data.getFrecepics(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, iv_rece);
                            // Called last, once all fields are set, so the button labels match the
                            // freshly loaded statuses.
                            changeButton(data.getFstatus(), data.getOrder_status());
                        }
                    }
                }
        );

    }

    //生成装货地、卸货地
    private View getZhXhView(String zhAddress, String zhTime, int type, String name, String phone) {
        // Builds one contact row. Because the row is inflated with a null parent, the full-width
        // layout params must be set by hand before it is added. The phone parameter shadows the
        // field of the same name, and this method never changes the field.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView labelView = (TextView) view.findViewById(R.id.tv_zh_label);
        TextView addressView = (TextView) view.findViewById(R.id.tv_zh_address);
        TextView tvZhTimeLabel = (TextView) view.findViewById(R.id.tv_zh_time_label);
        TextView zhTimeView = (TextView) view.findViewById(R.id.tv_zh_time);
        TextView zhNameView = (TextView) view.findViewById(R.id.tv_zh_name);
        TextView zhPhoneView = (TextView) view.findViewById(R.id.tv_zh_phone);
        addressView.setText(zhAddress);
        zhTimeView.setText(zhTime);
        zhNameView.setText(name);
        zhPhoneView.setText(phone);
        // type 0 gives loading labels; any other value gives unloading labels.
        if (type == 0) {
            labelView.setText("装货地址");
            tvZhTimeLabel.setText("装货时间");
        } else {
            labelView.setText("卸货地址");
            tvZhTimeLabel.setText("卸货时间");
        }
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Records a contact attempt for this order by posting the order id, driver id and ftype 0. The
     * request is sent after the dialer has already been started, so a failure only produces a
     * toast.
     */
    private void call() {
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("orderid", getIntent().getStringExtra("orderId"));
        paramsFM.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("ftype", 0);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, requestParamsFM, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Both callbacks hide the shared progress dialog first, whether or not one is
                // showing.
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(OrderDetailActivity.this.getApplication(), "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {    // 请求失败
                    ToastUtils.showToast(OrderDetailActivity.this.getApplication(), "网络错误" + statusCode);
                    return;
                }
                Gson gson = new Gson();
                CommonInfo result = gson.fromJson(response, CommonInfo.class);
            }
        });
    }

    /**
     * Shows the quote form as a bottom popup. It is focusable so its text fields can take keyboard
     * input, and it ignores touches outside it. The popup is only closed once all checks pass.
     */
    private void baojiaDialog() {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.goods_buttom_baojia, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(bottomView).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(false).enableBackgroundDark(true).create().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0); // 弹出窗口的布局, 宽, 高, 焦点
        EditText etQwyf = (EditText) bottomView.findViewById(R.id.et_qwyf);
        EditText etBzj = (EditText) bottomView.findViewById(R.id.et_bzj);
        bottomView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qwyf = etQwyf.getText().toString();
                // Checks run in order: empty quote, empty deposit, parse both, deposit above zero,
                // then deposit not above the quote.
                if ("".equals(qwyf)) {
                    ToastUtils.showToast(getApplicationContext(), "报价不能为空");
                    return;
                }
                String bzj = etBzj.getText() + "";
                if ("".equals(bzj)) {
                    ToastUtils.showToast("保证金不能为0");
                    return;
                }
                Double bzjNumber = Double.parseDouble(bzj);
                Double qwyfNumber = Double.parseDouble(qwyf);
                // Written as a negation, so a NaN deposit also fails this check along with zero
                // and negatives.
                if (!(bzjNumber > 0)) {
                    ToastUtils.showToast(getApplicationContext(), "保证金不能小于等于0");
                    return;
                }
                // Example: quote 500 with deposit 600 is rejected here, while 500 with 100 goes on
                // to baojia("500", "100").
                if (bzjNumber > qwyfNumber) {
                    ToastUtils.showToast(getApplicationContext(), "保证金不能大于运费");
                    return;
                }
                // Reads the deposit field again, which yields the same text as bzj.
                baojia(qwyf, etBzj.getText().toString());
                popWindow.dissmiss();
            }
        });
    }

    /**
     * Submits a new quote as a JSON body holding order id, driver id, fee and deposit. On success
     * the screen closes; otherwise the server's message is shown and the screen stays open.
     */
    private void baojia(String qwyf, String bzj) {
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("orderId", getIntent().getStringExtra("orderId"));
        paramsFM.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("ffee", qwyf);
        paramsFM.put("dbzffee", bzj);
        // Switches the request body to JSON instead of form fields; takeOrder and payYj set the
        // same flag.
        paramsFM.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERORDERCONTROLLER, requestParamsFM, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(OrderDetailActivity.this.getApplication(), "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {    // 请求失败
                    ToastUtils.showToast(OrderDetailActivity.this.getApplication(), "网络错误" + statusCode);
                    return;
                }
                Gson gson = new Gson();
                CommenInfo result = gson.fromJson(response, CommenInfo.class);
                if (result.isOk()) {
                    ToastUtils.showToast(OrderDetailActivity.this.getApplication(), "报价成功");
                    finish();
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this.getApplication(), result.getMessage());
                }
            }
        });
    }

    //修改报价
    private void upDatePopWindow() {
        // Centred confirmation popup for a changed quote. It is not focusable and ignores outside
        // touches, so it closes only through its own buttons.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.pop_baojia_pop_layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(bottomView)
                .setFocusable(false).setOutsideTouchable(false).enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create().showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0); // 弹出窗口的布局, 宽, 高, 焦点
        TextView tvNextStep = (TextView) bottomView.findViewById(R.id.tv_next_step);
        TextView tvThinkAgain = (TextView) bottomView.findViewById(R.id.tv_think_again);
        EditText etMoney = (EditText) bottomView.findViewById(R.id.et_money);
        tvNextStep.setOnClickListener(v -> {
            etMoney.getText();
            //点击下一步

        });
        // "Think again" just dismisses the popup.
        tvThinkAgain.setOnClickListener(v -> popWindow.dissmiss());
    }

    //提交装车照片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photo results are ignored unless the camera returned RESULT_OK. FOR_FACE depends only on
        // data being present.
        switch (requestCode) {

            case TAKE_PHOTO_HD:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The inner catch handles a missing photo file, and the finally block closes the
                // stream. If opening fails, is may still be null, so close throws a
                // NullPointerException that the outer catch absorbs. The same catch covers
                // decodeStream returning null.
                try {
                    try {
                        try {
                            is = new FileInputStream(mFilePath);
                            bitmap1 = BitmapFactory.decodeStream(is);
                            Matrix matrix = new Matrix();
                            // Rotates by 90 degrees. createBitmap with this matrix returns a new
                            // bitmap with width and height swapped, e.g. 4000x3000 becomes
                            // 3000x4000.
                            matrix.postRotate(90);
                            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);

                            // Shows the rotated receipt photo and hides the receipt placeholder.
                            iv_r1.setVisibility(View.VISIBLE);
                            iv_r1.setImageBitmap(bitmap1);
                            iv_rece.setVisibility(View.GONE);
                            file = new File(mFilePath);
                            // Uploads the file from mFilePath, not the rotated bitmap, so the
                            // server receives the image as the camera saved it.
                            UpDataPic(file, 2);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case TAKE_PHOTO:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    try {
                        try {
                            is = new FileInputStream(mFilePath);
                            bitmap1 = BitmapFactory.decodeStream(is);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(90);
                            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
                            // lcount picks the next empty slot: 0 fills iv_l1, 1 fills iv_l2, and
                            // 2 fills iv_l3 and hides the iv_load placeholder. At 3 or more, no
                            // slot changes but the photo is still uploaded.
                            if (lcount == 0) {
                                iv_l1.setVisibility(View.VISIBLE);
                                iv_l1.setImageBitmap(bitmap1);
                                lcount++;
                            } else if (lcount == 1) {
                                iv_l2.setVisibility(View.VISIBLE);
                                iv_l2.setImageBitmap(bitmap1);
                                lcount++;
                            } else if (lcount == 2) {
                                iv_l3.setVisibility(View.VISIBLE);
                                iv_l3.setImageBitmap(bitmap1);
                                iv_load.setVisibility(View.GONE);
                                lcount++;
                            }
                            file = new File(mFilePath);
                            // Each load photo is uploaded as soon as it is taken, with kind 1.
                            UpDataPic(file, 1);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case FOR_FACE:
                // A face result with no data intent is skipped entirely.
                if (null != data) {
                    // This local file shadows the field of the same name. compressImage writes a
                    // downsampled copy under a timestamped name.
                    File file = compressImage(data.getStringExtra("face_pic_url"));
                    RequestParamsFM requestParamsFM = new RequestParamsFM();
                    requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
                    RequestParamsFM paramsFM = new RequestParamsFM();
                    // The compressed image is turned into a string by
                    // OrderDetailFragment.getImgStr and posted together with the driver id.
                    paramsFM.put("str", OrderDetailFragment.getImgStr(file));
                    paramsFM.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                    HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.FACE, requestParamsFM, paramsFM, new HttpOkhUtils.HttpCallBack() {
                        @Override
                        public void onError(Request request, IOException e) {
                            ToastUtils.showToast(OrderDetailActivity.this, "网络连接错误");
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            if (statusCode != 200) {    // 请求失败
                                ToastUtils.showToast(OrderDetailActivity.this, "网络错误" + statusCode);
                                return;
                            } else {
                                Gson gson = new Gson();
                                UpPicInfo upPicInfo = gson.fromJson(response, UpPicInfo.class);
                                // The data field of the response is itself JSON and is parsed a
                                // second time into ForTXAIFaceInfo, whose message is shown.
                                ForTXAIFaceInfo forTXAIFaceInfo = gson.fromJson(upPicInfo.getData(), ForTXAIFaceInfo.class);
                                ToastUtils.showToast(OrderDetailActivity.this, forTXAIFaceInfo.getMsg());
                                // After any 200 response the price dialog opens, which is the path
                                // that leads to takeOrder.
                                show2WriteMoney();
                            }
                        }
                    });
                }
                break;
        }

    }

    /**
     * Shows a copy of an image view's current content in a fullscreen dialog that closes when
     * tapped.
     */
    protected void expandImg(final ImageView v) {
        v.setDrawingCacheEnabled(true);
        // The cache is copied before it is disabled, because turning the drawing cache off
        // releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);

        final AlertDialog builder =
                new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                        .create();
        builder.show();

        /**  show() 之后 getWindow() 才能取到对象  */
        Window window = builder.getWindow();
        /**   这里是把Dialog的背景设置成了透明  */
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        /** 全屏显示放大的图片 */
        window.setContentView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }

    /**
     * 提交装卸车照片
     */
    private void UpDataPic(final File file, final int kindPic) {
        // Uploads one photo for the loaded order as a multipart file field named "file". The
        // folder is "order", kind is 1 for load and 2 for receipt, and result.getData().getId()
        // and the driver id are also sent. A missing file never reaches the network.
        if (file != null && file.exists()) {
            RequestParamsFM requestParamsFM = new RequestParamsFM();
            requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM paramsFM = new RequestParamsFM();
            paramsFM.put("folder", "order");
            paramsFM.put("kind", kindPic);
            paramsFM.put("id", result.getData().getId());
            paramsFM.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
            /**
             * Post请求上传文件
             */
            HttpOkhUtils.getInstance().upDateFile(NetConfig.PHOTO1, requestParamsFM, paramsFM, "file", file,
                    new HttpOkhUtils.HttpCallBack() {
                        @Override
                        public void onError(Request request, IOException e) {
                            ProgressDialogUtil.hideDialog();
                            // Failure text depends on kindPic; a kind other than 1 or 2 gets no
                            // message.
                            if (1 == kindPic) {
                                ToastUtils.showToast(OrderDetailActivity.this, "装车照片上传失败");
                            } else if (2 == kindPic) {
                                ToastUtils.showToast(OrderDetailActivity.this, "回单照片上传失败");
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // A non-200 response only shows a toast and leaves the shown photo in
                            // place.
                            if (statusCode != 200) {    // 请求失败
                                ToastUtils.showToast(OrderDetailActivity.this, "网络错误" + statusCode);
                            } else {
                                Gson gson = new Gson();
                                UpPicInfo upPicInfo = gson.fromJson(response, UpPicInfo.class);
                                // The server's own message is shown first, then a kind-specific
                                // success toast if the upload is flagged ok.
                                ToastUtils.showToast(OrderDetailActivity.this, upPicInfo.getMessage());
                                if (upPicInfo.isOk()) {
                                    if (1 == kindPic) {
                                        ToastUtils.showToast(OrderDetailActivity.this, "装车照片上传成功");
                                    } else if (2 == kindPic) {
                                        ToastUtils.showToast(OrderDetailActivity.this, "回单照片上传成功");
                                        // Hides the receipt placeholder again; onActivityResult
                                        // already hid it when the photo was shown.
                                        iv_rece.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }
                    });
        } else {
            // Reached when the photo file does not exist, e.g. the camera never wrote to
            // mFilePath.
            ToastUtils.showToast(this, "照片获取失败,请返回重新拍摄");
        }
    }


    /**
     * Downsamples an image file and writes it as a new file on external storage, returning that
     * file even if writing failed.
     */
    public File compressImage(String pathUrl) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathUrl, opts);
        // The sample size is the shorter side divided by 100, truncated, or 2 when the shorter
        // side is 100 or less. Example: 3000x4000 gives ratio 30; the decoder rounds down to a
        // power of two, 16, giving about 187x250. An 80x60 image uses 2 and decodes to 40x30.
        int minLen = Math.min(opts.outHeight, opts.outWidth);
        int sampleSize = 2;
        int maxLen = 100;
        if (minLen > maxLen) {
            float ratio = (float) minLen / maxLen;
            sampleSize = (int) ratio;
        }
        // The flag must be cleared, or the second decode would again return no bitmap.
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        Bitmap bitMap = BitmapFactory.decodeFile(pathUrl, opts);
        // Store the bitmap to your phone
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");// 格式化时间
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bytes are JPEG at quality 100, even though the file name ends in .png.
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 100 表示不压缩
        // The name is the current time to the second, so two calls within the same second write to
        // the same file.
        String filename = sdf.format(new Date(System.currentTimeMillis()));
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        // Write and close errors are only printed, and the file is returned either way.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    //拍摄之后弹出输入价格的dailog

    private void show2WriteMoney() {
        // Price-and-note dialog opened after the face check. Confirming sends the values to
        // takeOrder and closes the dialog at once, without waiting for the response.
        MyAlertDialogHelper dialogHelper = new MyAlertDialogHelper();
        View dailogView = View.inflate(this, R.layout.dailog_write_money, null);
        dialogHelper.setDIYView(this, dailogView);
        EditText et_money = (EditText) dailogView.findViewById(R.id.et_money);
        EditText et_note = (EditText) dailogView.findViewById(R.id.et_note);
        TextView tv_cancle = (TextView) dailogView.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) dailogView.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.disMiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MyNumUtils.getDoubleNum turns the entered text into the fee that takeOrder sends
                // as ffee.
                double money = MyNumUtils.getDoubleNum(EditTextUtils.getContent(et_money));
                String noteStr = EditTextUtils.getContent(et_note);
                takeOrder(money,noteStr);
                dialogHelper.disMiss();
            }
        });
        dialogHelper.show();
    }

    /**
     * 签约
     */
    private void signOrder() {
        // Opens the signing screen with the loaded order as the "orderBean" extra; this is null if
        // the detail load has not succeeded.
        Intent intent = new Intent(this, SignOrderActivity.class);
        intent.putExtra("orderBean", currOrderInfoBean);
        startActivity(intent);
    }

    /**
     * 接单
     */
    private void takeOrder(double money,String noteStr) {
        // Accepts the order as a JSON post carrying the driver id, order id, note and fee, with
        // orderStatus "0". The server message is shown in every case, and the screen closes only
        // on success.
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        // Both id and driverId carry the driver's id.
        paramsFM.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("orderId", result.getData().getId());
        paramsFM.put("orderStatus", "0");
        paramsFM.put("ffee", money);
        paramsFM.put("fnote",noteStr);
        paramsFM.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERORDERCONTROLLER, requestParamsFM, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(OrderDetailActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {    // 请求失败
                    ToastUtils.showToast(OrderDetailActivity.this, "网络错误" + statusCode);
                    return;
                }
                Gson gson = new Gson();
                TakeOrderResultInfo result=gson.fromJson(response,TakeOrderResultInfo.class);
                ToastUtils.showToast(OrderDetailActivity.this,result.getMessage());
                if(result.isOk()){// 判断是否成功
                    // Hands RESULT_TAKE_ORDER to the caller's onActivityResult, then closes, so
                    // the list that opened this screen can react to the accepted order.
                    setResult(RESULT_TAKE_ORDER);
                    finish();
                }
            }
        });
    }

    /**
     * Requests a payment order from NetConfig.WX for the given order and starts payment when the
     * server reports success.
     */
    private void payYj(String orderId, String orderNo) {
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("ip", "203.0.113.5");
        paramsFM.put("fee", "0.01");
        // The attach value is "DDYJ" followed by the order id.
        paramsFM.put("attach", "DDYJ" + orderId);
        paramsFM.put("orderno", orderNo);
        paramsFM.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.WX, requestParamsFM, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(OrderDetailActivity.this, "下单失败");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast(OrderDetailActivity.this, "下单失败");
                    return;
                }
                // Checked on the raw text before parsing, so a response with result_code FAIL
                // stops here even if return_code is SUCCESS.
                if (response.contains("\"result_code\":\"FAIL\"")) {
                    ToastUtils.showToast(OrderDetailActivity.this, "订单异常");
                    return;
                }
                Gson gson = new Gson();
                WXOrderResultInfo info = gson.fromJson(response, WXOrderResultInfo.class);
                String return_code = info.getReturn_code();
                info.getReturn_msg();
                // Any return_code other than SUCCESS ends silently.
                if (return_code.equals("SUCCESS")) {
                    String appId = info.getAppId();
                    String partnerId = info.getPartnerId();
                    String prepayId = info.getPrepayId();
                    String nonceStr = info.getNonceStr();
                    int timeStamp = info.getTimeStamp();
                    String sign = info.getSign();
                    // The prepay fields from the response are passed unchanged to toWXPay.
                    toWXPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign);
                }
            }
        });
    }

    private void toWXPay(String appId, String partnerId, String prepayId, String nonceStr, int timeStamp, String sign) {
        // A new IWXAPI is created and registered for the returned appId on every call, replacing
        // the field's previous instance.
        iwxapi = WXAPIFactory.createWXAPI(this, appId); //初始化微信api
        iwxapi.registerApp(appId); //注册appid
        // The request is sent from a new background thread, one per call.
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                PayReq request = new PayReq(); //调起微信APP的对象
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                // packageValue is the fixed string "Sign=WXPay", and the integer timestamp is sent
                // as its decimal string.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp + "";
                request.sign = sign;
                iwxapi.sendReq(request);//发送调起微信的请求
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 取消、撤销报价
     */
    private void cancelOrder(String id) {
        // Asks for confirmation before cancelling. Nothing is sent if the user declines.
        new MyAlertDialog(this, 0)
                .setTitleText("确定要取消订单吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(false)
                .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog sweetAlertDialog) {
                        // The dialog closes before the request starts, so a slow or failed request
                        // leaves no dialog on screen.
                        sweetAlertDialog.dismiss();
                        RequestParamsFM requestParamsFM = new RequestParamsFM();
                        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
                        RequestParamsFM paramsFM = new RequestParamsFM();
                        paramsFM.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                        paramsFM.put("orderid", id);

                        // The request actually sent is executeParams: a JSON string with driverid
                        // and orderid, both as strings, under "jsonstr", plus type 2, posted to
                        // EXECUTESQL.
                        RequestParamsFM executeParams = new RequestParamsFM();
                        JsonObject jsonStr = new JsonObject();
                        jsonStr.addProperty("driverid", String.valueOf(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId()));
                        jsonStr.addProperty("orderid", String.valueOf(id));
                        executeParams.put("jsonstr", new Gson().toJson(jsonStr));
                        executeParams.put("type", 2);
                        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EXECUTESQL, requestParamsFM, executeParams, new HttpOkhUtils.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException e) {
                                ToastUtils.showToast(OrderDetailActivity.this, "网络连接错误");
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                if (statusCode != 200) {    // 请求失败
                                    ToastUtils.showToast(OrderDetailActivity.this, "网络错误" + statusCode);
                                    return;
                                }
                                Gson gson = new Gson();
                                CommenInfo result = gson.fromJson(response, CommenInfo.class);
                                // On success the screen closes; a response not flagged ok shows
                                // nothing.
                                if (result.isOk()) {
                                    ToastUtils.showToast(OrderDetailActivity.this, "取消成功");
                                    finish();
                                }
                            }
                        });
                    }
                })
                .setCancelClickListener(null)
                .show();
    }


    /**
     * 修改报价
     */
    private void popWindow(String id, String ffee, String dbzFfee) {
        // Modify-quote dialog prefilled with the current fee and deposit. Confirming calls
        // modifyBaojia with the edited text and closes the dialog at once. The note field is
        // looked up but not sent.
        MyAlertDialogHelper dialogHelper = new MyAlertDialogHelper();
        View dailogView = View.inflate(this, R.layout.pop_baojia_pop_layout, null);
        dialogHelper.setDIYView(this, dailogView);
        EditText et_money = (EditText) dailogView.findViewById(R.id.et_money);
        et_money.setText(ffee);
        EditText et_bzj = (EditText) dailogView.findViewById(R.id.et_bzj);
        et_bzj.setText(dbzFfee);
        EditText etNote=(EditText) dailogView.findViewById(R.id.et_note);
        TextView tv_cancle = (TextView) dailogView.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) dailogView.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.disMiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyBaojia(id, et_money.getText().toString(), et_bzj.getText().toString());
                dialogHelper.disMiss();
            }
        });
        dialogHelper.show();
    }

    private void modifyBaojia(String id, String ffee, String dbzFfee) {
        // The empty check comes first, so "" never reaches parseDouble. A deposit of "0" or "-5"
        // is rejected, while the fee text is sent without any check.
        if ("".equals(dbzFfee) || Double.valueOf(Double.parseDouble(dbzFfee)) <= 0) {
            ToastUtils.showToast("保证金必须大于0");
            return;
        }
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("id", id);
        paramsFM.put("ffee", ffee);
        paramsFM.put("dbz_ffee", dbzFfee);
        // The change goes out as a GET with id, ffee and dbz_ffee as query parameters.
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_BAOJIA_MODFITY, requestParamsFM, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(OrderDetailActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {    // 请求失败
                    ToastUtils.showToast(OrderDetailActivity.this, "下单失败");
                    return;
                }
                Gson gson = new Gson();
                CommenInfo result = gson.fromJson(response, CommenInfo.class);
                // The server's message is shown in both cases, but the screen closes only on
                // success.
                if (result.isOk()) {
                    ToastUtils.showToast(OrderDetailActivity.this, result.getMessage());
                    finish();
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this, result.getMessage());
                }
            }
        });
    }
}
