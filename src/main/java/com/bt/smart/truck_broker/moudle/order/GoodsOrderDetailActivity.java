/*
 * Shows one freight order to the logged-in driver and runs the driver's actions on it: quoting,
 * changing or withdrawing a quote, signing, paying a deposit and calling the shipper. initView
 * wires the fixed buttons and then initOrderData fetches the order asynchronously. Its success
 * callback stores the response in result and currOrderInfoBean, fills the views and attaches the
 * listeners that need the loaded item. The order's fstatus picks the status label (setLabelView)
 * and the action buttons' visibility and text (changeButton), and the button handlers later
 * dispatch on that text. Quote, cancel, take-order and call-log requests go straight through
 * HttpOkhUtils with an X-AUTH-TOKEN header, while contract preview goes through
 * ConfirmAgreementPresenter, whose view callbacks this activity implements.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.CommentActivity;
import com.bt.smart.truck_broker.adapter.OrderExceptionListAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.fragment.sameDay.OrderDetailFragment;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.CommonInfo;
import com.bt.smart.truck_broker.messageInfo.ForTXAIFaceInfo;
import com.bt.smart.truck_broker.messageInfo.OrderExceptionInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.OrderOnlyInfo;
import com.bt.smart.truck_broker.messageInfo.TakeOrderResultInfo;
import com.bt.smart.truck_broker.messageInfo.UpPicInfo;
import com.bt.smart.truck_broker.moudle.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.moudle.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.moudle.order.presenter.ConfirmAgreementPresenter;
import com.bt.smart.truck_broker.moudle.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.moudle.route.DiverOrderWjdActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderDzhActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderLsGjActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderYszActivity;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.EditTextUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyAlertDialog;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SoftKeyboardUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.viewmodel.InputFilterMinMax;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;
import com.bt.smart.truck_broker.widget.web.SignContractHtmlActivity;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The generic argument makes ConfirmAgreementPresenter the base class's mPresenter. Implementing
 * ConfirmAgreementView is how that presenter reports back, through getLooksSignContractSuc/Fail
 * and showLoading/stopLoading.
 */
public class GoodsOrderDetailActivity extends BaseActivitys<ConfirmAgreementPresenter> implements ConfirmAgreementView {



    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rlt_contact_man)
    RelativeLayout rltContactMan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ffee)
    TextView tvFfee;
    @BindView(R.id.tv_yhdh)
    TextView tvYhdh;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Gets one row per loading point from getZhXhView in initOrderData. After a successful load, a
     * click on it opens a map or track screen.
     */
    @BindView(R.id.ll_fh_container)
    LinearLayout llFhContainer;
    @BindView(R.id.ll_zxh)
    LinearLayout llZxh;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.list_exception)
    RecyclerView listException;
    @BindView(R.id.ll_exception)
    LinearLayout llException;
    /**
     * Set to the loading and unloading point counts, for example "2装1卸" for two loading points and
     * one unloading point.
     */
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.rl_zh)
    RelativeLayout rlZh;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_zh_detail)
    TextView tvZhDetail;
    @BindView(R.id.tv_xh_detail)
    TextView tvXhDetail;
    /**
     * The unloading-point counterpart of llFhContainer, with identical click routing.
     */
    @BindView(R.id.ll_xh_container)
    LinearLayout llXhContainer;
    @BindView(R.id.tv_use_car_type)
    TextView tvUseCarType;
    /**
     * changeButton sets this text to "暂无" (none yet) for fstatus "0", and the rlHzzl click handler
     * refuses to open the upload screen while it reads exactly that.
     */
    @BindView(R.id.tv_order_details_data_status)
    TextView tvOrderDetailsDataStatus;
    @BindView(R.id.rl_hzzl)
    RelativeLayout rlHzzl;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.tv_hz_phone)
    TextView tvHzPhone;
    @BindView(R.id.llinfo)
    LinearLayout llInfo;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * A secondary action button whose behaviour is chosen by its displayed text, not by a stored
     * state.
     */
    @BindView(R.id.tv_contact)
    TextView tvContact;
    /**
     * The main action button. changeButton writes its text and the click handler in
     * initOnClickListner compares against those same literals, so a change to one of the strings
     * must be made in both places.
     */
    @BindView(R.id.tv_baojia)
    TextView tvBaojia;
    @BindView(R.id.tv_see_pdf)
    TextView tvSeePdf;
    /**
     * Its caption, "查看地图" (view map) or "查看轨迹" (view track), is set from fstatus after loading and
     * then decides which screen the point containers open.
     */
    @BindView(R.id.tv_goods_details_look_map)
    TextView tvGoodsDetailsLookMap;


    /**
     * 当前订单数据
     */
    private OrderInfoBean currOrderInfoBean;
    /**
     * 启动来源，为 "url" 时返回键回到主界面
     */
    private String type = "";
    /**
     * Passed to setResult after takeOrder succeeds, so the screen that started this one can tell
     * that the order was taken.
     */
    private int RESULT_TAKE_ORDER = 12088;
    /**
     * The whole parsed detail response. It stays null until initOrderData succeeds, yet the
     * modify-quote, upload, handling-detail and take-order paths read result.getData(), so they
     * depend on a completed load.
     */
    OrderOnlyInfo result;
    private List<OrderInfoBean.OrderFhcontactlistBean> listFhContact;
    /**
     * Overwritten for every loading contact in initOrderData, so after a load it holds the last
     * loading point's mobile number.
     */
    private String phone;
    /**
     * onActivityResult treats this request code as a face-photo result: the "face_pic_url" extra
     * is compressed, uploaded, and then the amount dialog opens.
     */
    private static final int FOR_FACE = 10086;
    /**
     * Request code used by signOrder when it opens ConfirmAgreementActivity for fstatus "B".
     */
    private int REQUEST_CODE_CONFIRM = 1010;
    /**
     * Request code used by checkZXhDetail when it opens HandlingDetailActivity.
     */
    private static final int REQUEST_CODE = 1003;

    /**
     * Listeners are wired before the data exists. Handlers that read currOrderInfoBean or result
     * do so only at click time, after initOrderData's callback has filled them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays null when the launcher sends no "type" extra. Every later check pairs
        // StringUtils.isEmpty with "url".equals, so null behaves like any launch that is not
        // "url".
        type = getIntent().getStringExtra("type");
        initOnClickListner();
        initOrderData();
        // Records an "OrderDetails" analytics event keyed by the registered driver's id each time
        // the screen is created.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        MobclickAgent.onEventObject(this, "OrderDetails", map);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }


    /**
     * Only listeners that need no per-load data are set here. Those that capture the loaded order
     * (rlZh, rltContactMan, rlGoods, rlMoney, the point containers and the head image) are
     * attached inside initOrderData's success callback.
     */
    private void initOnClickListner() {
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!StringUtils.isEmpty(type) && "url".equals(type)) {
                    startActivity(new Intent(GoodsOrderDetailActivity.this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });

        tvContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The "联系货主" (contact shipper) branch dials a loading contact and logs the call.
                // The "撤销报价" (withdraw quote) text is set by changeButton for fstatus "0", and
                // that branch cancels with the loaded order's id.
                if (tvContact.getText().equals("联系货主")) {
                    dialogCallPhone();
                    call();
                } else if ("撤销报价".equals(tvContact.getText())) {
                    cancelOrder(currOrderInfoBean.getId());
                }
            }
        });

        tvBaojia.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Dispatches on the button's current text. changeButton sets "修改报价" for fstatus
                // "0", "确认签约" for "B", "支付保证金" for "3" and "提交装车照片" for "A". Any text not listed
                // in this chain makes the click do nothing.
                if ("我要报价".equals(tvBaojia.getText())) {
                    baojiaDialog();
                } else if ("修改报价".equals(tvBaojia.getText())) {
                    // An assign_status other than "0" passes "指派订单", which makes popWindow lock
                    // the freight field, while "0" leaves it editable. The foilcard Double is
                    // turned into text by concatenation, for example 200.0 becomes "200.0".
                    if (!"0".equals(result.getData().getAssign_status())) {
                        popWindow(currOrderInfoBean.getDriverorderid(), currOrderInfoBean.getFoilcard() + "", currOrderInfoBean.getSjffee(), currOrderInfoBean.getDbz_ffee(), "指派订单");
                    } else {
                        popWindow(currOrderInfoBean.getDriverorderid(), currOrderInfoBean.getFoilcard() + "", currOrderInfoBean.getSjffee(), currOrderInfoBean.getDbz_ffee(), "订单");
                    }

                } else if ("确认签约".equals(tvBaojia.getText())) {
                    signOrder();
                } else if ("支付保证金".equals(tvBaojia.getText())) {
                    // Deposit payment is handed to OrderPayActivity with the same orderId extra.
                    // This screen finishes at once, so backing out of payment skips it.
                    Intent intent = new Intent(GoodsOrderDetailActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent);
                    finish();
                } else if ("评价货主".equals(tvBaojia.getText())) {
                    startActivity(new Intent(GoodsOrderDetailActivity.this, CommentActivity.class));
                }

            }
        });

        tvZhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Flag 1 selects the loading points. checkZXhDetail sends the loading contact list
                // and the loading progress text.
                checkZXhDetail(1);
            }
        });

        tvXhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Flag 2 selects the unloading points and sends the unloading list and progress
                // text instead.
                checkZXhDetail(2);
            }
        });

        tvSeePdf.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Asks the presenter for the signed-contract preview using the token, driver id
                // and the orderId extra. The answer arrives asynchronously in
                // getLooksSignContractSuc or getLooksSignContractFail.
                mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), getIntent().getStringExtra("orderId"));
            }
        });

        llPhone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // ACTION_DIAL only opens the dialer prefilled with the shipper's fmobile, it does
                // not place the call. call() then reports the contact to the server separately.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currOrderInfoBean.getFmobile())));
                call();
            }
        });

        rlHzzl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the upload screen with the order's id, number, pictures and documents
                // under request code 1011. This is blocked while changeButton's "暂无" text is
                // shown, which is the fstatus "0" case.
                if (!"暂无".equals(tvOrderDetailsDataStatus.getText().toString())) {
                    Intent intent = new Intent(GoodsOrderDetailActivity.this, HzUpLoadDataActivity.class);
                    intent.putExtra("orderid", result.getData().getId());
                    intent.putExtra("orderno", result.getData().getOrderno());
                    intent.putExtra("orderpics", result.getData().getOrderpics());
                    intent.putExtra("orderdocs", result.getData().getOrderdocs());
                    startActivityForResult(intent, 1011);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a "url" launch, Back behaves like the back arrow: it opens MainActivity, finishes,
        // and returns false without passing the key to the superclass. Any other key or launch
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty(type) && "url".equals(type)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Both buttons are hidden first, so each call starts from the same state and only the branches
     * below bring them back. For "0", withdraw/modify are shown and the contact, loading-photo and
     * PDF rows are hidden. For "B", only the sign button shows, and for "3" the deposit button.
     * For "A" only the text changes and the button keeps the GONE set above. "4", "5" and unlisted
     * codes leave both buttons hidden.
     */
    private void changeButton(String fstatus, String orderStatus) {
        tvContact.setVisibility(View.GONE);
        tvBaojia.setVisibility(View.GONE);
        if ("0".equals(fstatus)) {
            rltContactMan.setVisibility(View.GONE);
            tvContact.setVisibility(View.VISIBLE);
            tvBaojia.setVisibility(View.VISIBLE);
            tvSeePdf.setVisibility(View.GONE);
            tvContact.setText("撤销报价");
            tvBaojia.setText("修改报价");
            rlZh.setVisibility(View.GONE);
            rlHzzl.setVisibility(View.VISIBLE);
            // This "暂无" text is what the rlHzzl click handler checks before it opens the upload
            // screen.
            tvOrderDetailsDataStatus.setText("暂无");
        } else if ("B".equals(fstatus)) {
            rltContactMan.setVisibility(View.GONE);
            tvBaojia.setText("确认签约");
            tvBaojia.setVisibility(View.VISIBLE);
            rlZh.setVisibility(View.GONE);

        } else if ("4".equals(fstatus) || "5".equals(fstatus)) {

        } else if ("3".equals(fstatus)) {
            tvBaojia.setText("支付保证金");
            tvBaojia.setVisibility(View.VISIBLE);
        } else if ("A".equals(fstatus)) {
            tvBaojia.setText("提交装车照片");
        }
    }

    private void dialogCallPhone() {
        // With exactly one contact the dialer opens directly. Otherwise a bottom menu lists each
        // contact's address, and the tapped index selects the mobile at the same list position.
        // For example, with three contacts, tapping the second entry dials listFhContact.get(1).
        // Every dial is followed by call() to log it.
        if (listFhContact.size() == 1) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listFhContact.get(0).getFmobile())));
            call();
        } else {
            String[] strings = new String[listFhContact.size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = listFhContact.get(i).getFaddress();
            }
            BottomMenu.show(GoodsOrderDetailActivity.this, strings, (text, index) -> {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listFhContact.get(index).getFmobile())));
                call();
            }).setTitle("选择发货点");
        }

    }

    /**
     * 订单详情
     */
    private void initOrderData() {
        // Both ids come from the launching intent. The driverorderid extra is null when the
        // launcher does not send it, and it is still put into the query.
        String driverOrderId = getIntent().getStringExtra("driverorderid");
        String orderId = getIntent().getStringExtra("orderId");

        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        // driver_id is added only when the stored driver id is non-empty, while orderid and
        // driverorderid are always sent.
        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId()))
            params.put("driver_id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("orderid", orderId);
        params.put("driverorderid", driverOrderId);
        // The wait dialog is dismissed in both onError and onSuccess, so no request outcome leaves
        // it on screen.
        WaitDialog.showWait(GoodsOrderDetailActivity.this, "正在加载...");
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.DRIVER_ORDER, requestParamsFM, params, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                // A network failure only removes the dialog: no message is shown and the views
                // keep their layout defaults.
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(int code, String info) {
                WaitDialog.dismiss();
                // A non-200 code or a response that is not ok leaves the screen unfilled without
                // any message.
                if (code==200){
                    Gson gson = new Gson();
                    result = gson.fromJson(info, OrderOnlyInfo.class);
                    if (result.isOk()) {
                        OrderInfoBean item = result.getData();

                        // The label is set before changeButton runs. Both read the same fstatus,
                        // and this call also decides whether llZxh is visible.
                        setLabelView(item.getFstatus());
                        // currOrderInfoBean and result.getData() are the same object, so
                        // modifyBaojia's setters change what both references see.
                        currOrderInfoBean = result.getData();
                        tvOrderNo.setText(item.getOrderno());
                        tvName.setText(item.getCompany_lxr());
                        tvFfee.setText(item.getSjffee() + " 元/趟");

                        tvYhdh.setText(item.getFlogisticno());
                        tvDate.setText(item.getFaddtime());
                        // Both contact lists are cast to Serializable for the intent. The cast
                        // succeeds only if the runtime list type implements Serializable.
                        rlZh.setOnClickListener(v -> {
                            //跳转查看全部照片的界面
                            Intent intent = new Intent(GoodsOrderDetailActivity.this, AllOrderPicsActivity.class);
                            intent.putExtra("zhPics", (Serializable) result.getData().getOrderFhcontactlist());
                            intent.putExtra("xhPics", (Serializable) result.getData().getOrderShcontactlist());
                            intent.putExtra("frecePics", result.getData().getFrecepics());
                            intent.putExtra("orderId", result.getData().getOrder_id());
                            intent.putExtra("addressId", result.getData().getAddr());
                            startActivity(intent);
                        });

                        // Each loading contact becomes a row labelled with type 0. Rows are
                        // appended to the container, so the container keeps whatever it already
                        // held.
                        List<OrderInfoBean.OrderFhcontactlistBean> zhFhContactList = item.getOrderFhcontactlist();
                        for (int i = 0; i < zhFhContactList.size(); i++) {
                            OrderInfoBean.OrderFhcontactlistBean orderFhcontactlistBean = zhFhContactList.get(i);
                            View view = getZhXhView(orderFhcontactlistBean.getFaddress(), orderFhcontactlistBean.getZhtime(), 0);
                            llFhContainer.addView(view);
                            phone = orderFhcontactlistBean.getFmobile();
                        }

                        // Unloading contacts become type 1 rows, shown with their xhtime.
                        List<OrderInfoBean.OrderShcontactlistBean> xhFhContactList = item.getOrderShcontactlist();
                        for (int i = 0; i < xhFhContactList.size(); i++) {
                            OrderInfoBean.OrderShcontactlistBean orderFhcontactlistBean = xhFhContactList.get(i);
                            View view = getZhXhView(orderFhcontactlistBean.getFaddress(), orderFhcontactlistBean.getXhtime(), 1);
                            llXhContainer.addView(view);

                        }

                        // Combines the two list sizes. A missing list would fail here and in the
                        // loops above, so the response is expected to carry both lists.
                        tvZx.setText(item.getOrderFhcontactlist().size() + "装" + item.getOrderShcontactlist().size() + "卸");
                        tvUseCarType.setText(item.getUse_cartype());

                        tvHzPhone.setText(item.getFmobile());
                        changeButton(item.getFstatus(), item.getOrder_status());

                        // These three listeners capture this load's item, which is why they are
                        // attached here and not in initOnClickListner.
                        rltContactMan.setOnClickListener(v -> {
                            initThAndShManInfo(item);
                        });

                        rlGoods.setOnClickListener(v -> {
                            initGoodsInfo(item);
                        });

                        rlMoney.setOnClickListener(v -> {
                            // Passes the freight as a String and the oil-card amount as a Double.
                            // initYunfei subtracts the second from the first.
                            initYunfei(item.getSjffee(), item.getFoilcard());
                        });

                        // Shows progress as done/total. For example, yizhuang 1 and zhuang 3 give
                        // "装货详情(1/3)", which checkZXhDetail later trims to "装货(1/3)".
                        tvZhDetail.setText("装货详情" + "(" + item.getYizhuang() + "/" + item.getZhuang() + ")");
                        tvXhDetail.setText("卸货详情" + "(" + item.getYixie() + "/" + item.getXie() + ")");



                        // Statuses "C", "8", "9", "10" and "11" switch the caption to track view.
                        // The container click handlers then route by this caption, not by fstatus.
                        if ("C".equals(item.getFstatus()) || "8".equals(item.getFstatus()) || "9".equals(item.getFstatus()) || "10".equals(item.getFstatus()) || "11".equals(item.getFstatus())) {
                            tvGoodsDetailsLookMap.setText("查看轨迹");
                        } else {
                            tvGoodsDetailsLookMap.setText("查看地图");
                        }

                        llFhContainer.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View v) {
                                // With the map caption, "A" goes to OwnerOrderDzhActivity with the
                                // driver id. The pre-transport codes "0", "1", "2", "2B", "B", "3"
                                // and "3A" go to DiverOrderWjdActivity through the base class's
                                // startActivity(Class, Bundle) with an empty diverId. Every other
                                // code goes to OwnerOrderYszActivity. With the track caption,
                                // OwnerOrderLsGjActivity is always used.
                                if ("查看地图".equals(tvGoodsDetailsLookMap.getText().toString())) {
                                    if ("A".equals(item.getFstatus())) {
                                        Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                                        intent.putExtra("orderId", item.getId());
                                        intent.putExtra("diverId", item.getDriver_id());
                                        startActivity(intent);
                                    } else if ("0".equals(item.getFstatus()) || "1".equals(item.getFstatus()) || "2".equals(item.getFstatus()) || "2B".equals(item.getFstatus()) || "B".equals(item.getFstatus()) || "3".equals(item.getFstatus()) || "3A".equals(item.getFstatus())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", item.getId());
                                        bundle.putString("diverId", "");
                                        startActivity(DiverOrderWjdActivity.class, bundle);
                                    } else {
                                        Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                                        intent.putExtra("orderId", item.getId());
                                        intent.putExtra("diverId", item.getDriver_id());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                                    intent.putExtra("orderId", item.getId());
                                    intent.putExtra("diverId", item.getDriver_id());
                                    startActivity(intent);
                                }

                                // Logs a "LooksMap" analytics event. Unlike initView's event, this
                                // one sends an empty userid.
                                Map<String, Object> map = new HashMap<>();
                                map.put("userid", "");
                                MobclickAgent.onEventObject(GoodsOrderDetailActivity.this, "LooksMap", map);
                            }

                        });

                        llXhContainer.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View v) {
                                // Same routing as llFhContainer's handler. A change to the status
                                // lists must be made in both places.
                                if ("查看地图".equals(tvGoodsDetailsLookMap.getText().toString())) {
                                    if ("A".equals(item.getFstatus())) {
                                        Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                                        intent.putExtra("orderId", item.getId());
                                        intent.putExtra("diverId", item.getDriver_id());
                                        startActivity(intent);
                                    } else if ("0".equals(item.getFstatus()) || "1".equals(item.getFstatus()) || "2".equals(item.getFstatus()) || "2B".equals(item.getFstatus()) || "B".equals(item.getFstatus()) || "3".equals(item.getFstatus()) || "3A".equals(item.getFstatus())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", item.getId());
                                        bundle.putString("diverId", "");
                                        startActivity(DiverOrderWjdActivity.class, bundle);
                                    } else {
                                        Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                                        intent.putExtra("orderId", item.getId());
                                        intent.putExtra("diverId", item.getDriver_id());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                                    intent.putExtra("orderId", item.getId());
                                    intent.putExtra("diverId", item.getDriver_id());
                                    startActivity(intent);
                                }

                                Map<String, Object> map = new HashMap<>();
                                map.put("userid", "");
                                MobclickAgent.onEventObject(GoodsOrderDetailActivity.this, "LooksMap", map);
                            }

                        });


                        // The head picture key is turned into a URL by CosService, and
                        // ic_default_head is passed in both placeholder positions.
                        GlideLoaderUtil.showImgWithIcon(GoodsOrderDetailActivity.this, CosService.getInstance(GoodsOrderDetailActivity.this).getUrl(item.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgHead);

                        imgHead.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View v) {
                                //跳转货主详情
                                Intent intent = new Intent(GoodsOrderDetailActivity.this, HomeOwnerDetailsActivity.class);
                                // The shipper details screen gets the shipper's fid and mobile
                                // from the loaded item, and orderId from this screen's intent.
                                intent.putExtra("userId", item.getFid());
                                intent.putExtra("mobile", item.getFmobile());
                                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                                ActivityUtils.startActivity(intent);
                            }
                        });

                        // When exce is 1, the exception section is shown, its list is loaded by
                        // order id, and the status label set by setLabelView is replaced with "异常"
                        // (exception).
                        if (item.getExce() == 1) {
                            findViewById(R.id.ll_exception).setVisibility(View.VISIBLE);
                            loadExceptionView(item.getId());
                            tvStatus.setText("异常");
                        }
                    }
                }




            }


        });

    }

    private void setLabelView(String fstatus) {
        // Maps fstatus to the status label. "0" and "2B" show quoted, "B" and "3A" awaiting
        // signing, and "A" through "11" plus "C" also reveal llZxh. Codes with no branch, such as
        // "1", "2" or "3", reach the final else, which hides llZxh and clears the label. For "3",
        // for example, the label is empty while changeButton shows the deposit button.
        if ("0".equals(fstatus) || "2B".equals(fstatus)) {
            tvStatus.setText("已报价");
        } else if ("B".equals(fstatus) || "3A".equals(fstatus)) {
            tvStatus.setText("待签约");
        } else if ("A".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("待装货");
        } else if ("4".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("运输中");
        } else if ("5".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("运输中");
        } else if ("6".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("取消/退款");
        } else if ("7".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("货主取消");
        } else if ("C".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("待确认");
        } else if ("8".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("待支付");
        } else if ("9".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("待评价");
        } else if ("10".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("货主已评价");
        } else if ("11".equals(fstatus)) {
            llZxh.setVisibility(View.VISIBLE);
            tvStatus.setText("已评价");
        } else {
            llZxh.setVisibility(View.GONE);
            tvStatus.setText("");
        }
    }

    private void initThAndShManInfo(OrderInfoBean orderInfoBean) {
        // Reuses the goods popup layout, hides its goods block and fills its contact block, so the
        // same tv_back and title views serve both popups.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout linearGoods = view.findViewById(R.id.linear_goods);
        LinearLayout linearContact = view.findViewById(R.id.linear_contact);
        linearGoods.setVisibility(View.GONE);
        tvTitle.setText("提货收货联系人");
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

        // The first divider keeps the layout's own label. The second, inflated below, is
        // relabelled "收货联系人" (receiving contact) to separate the unloading contacts.
        linearContact.addView(View.inflate(this, R.layout.diy_split_view, null));
        for (OrderInfoBean.OrderFhcontactlistBean orderFhcontactlistBean : orderInfoBean.getOrderFhcontactlist()) {
            // Loading contacts supply fname1/fmobile1, while unloading contacts below supply
            // fname/fmobile. The time passed is the order-level zhtime or xhtime, not a
            // per-contact one.
            linearContact.addView(getContactView(orderFhcontactlistBean.getFaddress(), orderInfoBean.getZhtime(), 2, orderFhcontactlistBean.getFname1(), orderFhcontactlistBean.getFmobile1()));
        }

        View split_view = View.inflate(this, R.layout.diy_split_view, null);
        TextView tv_manType = split_view.findViewById(R.id.tv_manType);
        tv_manType.setText("收货联系人");
        linearContact.addView(split_view);

        for (OrderInfoBean.OrderShcontactlistBean orderShcontactlistBean : orderInfoBean.getOrderShcontactlist()) {
            linearContact.addView(getContactView(orderShcontactlistBean.getFaddress(), orderInfoBean.getXhtime(), 1, orderShcontactlistBean.getFname(), orderShcontactlistBean.getFmobile()));
        }

    }


    /**
     * Builds one contact row with address, name and phone. Its dial action uses the phone number
     * captured by the lambda.
     */
    private View getContactView(String address, String time, int type, String name, String phone) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View itemView = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);
        TextView tvZhAddress = itemView.findViewById(R.id.tv_zh_address);
        TextView tvZhName = itemView.findViewById(R.id.tv_zh_name);
        TextView tvZhPhone = itemView.findViewById(R.id.tv_zh_phone);
        ImageView imgCall = itemView.findViewById(R.id.img_call);

        tvZhAddress.setText(address);
        tvZhName.setText(name);
        tvZhPhone.setText(phone);

        // Dialing is wired to a touch listener rather than a click listener. Returning false
        // leaves each touch event unconsumed.
        imgCall.setOnTouchListener((v, event) -> {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            call();
            return false;
        });

        // Explicit match-parent width is needed because the row was inflated with no parent, so
        // its layout params are not taken from the XML root.
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }


    /**
     * 货物详情展示
     *
     * @param orderInfoBean
     */
    public void initGoodsInfo(OrderInfoBean orderInfoBean) {
        // Shows the goods name, the weight/volume text that LabelUtil builds from the two weight
        // and two volume fields, the requirements note and the general note.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGoodsName.setText(orderInfoBean.getGoodsname());
        TextView tvWeight = view.findViewById(R.id.tv_goods_weight);
        tvWeight.setText(LabelUtil.getWeightVolume(orderInfoBean.getFweight(), orderInfoBean.getFweight1(), orderInfoBean.getFvolume(), orderInfoBean.getFvolume1()));
        TextView tvRequeset = view.findViewById(R.id.tv_require);
        tvRequeset.setText(orderInfoBean.getRequire_fnote());
        TextView tvMark = view.findViewById(R.id.tv_mark);
        tvMark.setText(orderInfoBean.getFnote());

        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }


    /**
     * 运费详情展示
     */
    public void initYunfei(String ffee, Double foilcard) {
        // The total shows ffee as given, the freight line shows ffee minus foilcard, and the
        // oil-card line shows foilcard, each formatted by MyNumUtils.getDoubleStr2P. For example,
        // "1500" and 200.0 give 1500.0, 1300.0 and 200.0 before formatting. ffee must parse as a
        // number and foilcard must be non-null, or this throws before the popup is filled.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_money, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvZongfeiyong = view.findViewById(R.id.tv_zongfeiyong);
        double yun = Double.parseDouble(ffee) - foilcard;
        tvZongfeiyong.setText("￥" + MyNumUtils.getDoubleStr2P(Double.parseDouble(ffee)));
        TextView tvYunfei = view.findViewById(R.id.tv_yunfei);
        tvYunfei.setText("￥" + MyNumUtils.getDoubleStr2P(yun));
        TextView tvYouka = view.findViewById(R.id.tv_youka);
        tvYouka.setText("￥" + MyNumUtils.getDoubleStr2P(foilcard));
        view.findViewById(R.id.tv_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Type 0 labels the row as a loading point, 1 as an unloading point, and any other value as a
     * pickup point. The time string is reformatted by TimeUtil before display.
     */
    private View getZhXhView(String address, String time, int type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View itemView = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tvZhLabel = itemView.findViewById(R.id.tv_zh_label);
        TextView tvZhAddress = itemView.findViewById(R.id.tv_zh_address);
        TextView tvZhTimeLabel = itemView.findViewById(R.id.tv_zh_time_label);
        TextView tvZhTime = itemView.findViewById(R.id.tv_zh_time);

        tvZhAddress.setText(address);
        tvZhTime.setText(TimeUtil.changeFormatTime2ShowTime(time));
        if (type == 0) {
            tvZhLabel.setText("装货地址");
            tvZhTimeLabel.setText("装货时间");

        } else if (type == 1) {
            tvZhLabel.setText("卸货地址");
            tvZhTimeLabel.setText("卸货时间");

        } else {
            tvZhLabel.setText("提货地址");
            tvZhTimeLabel.setText("提货时间");

        }
        // Set explicitly for the same reason as in getContactView: inflating with a null parent
        // drops the XML layout params.
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }


    /**
     * 查看装卸货点的详情
     */
    private void checkZXhDetail(int flag) {
        // The detail screen gets the flag and order id, plus the matching contact list and the
        // progress text with "详情" removed. For example, "卸货详情(0/2)" becomes "卸货(0/2)" under the
        // key "xh00". A flag other than 1 or 2 sends neither list nor text.
        Intent intent = new Intent(this, HandlingDetailActivity.class);
        intent.putExtra("zxType", flag);
        intent.putExtra("orderId", currOrderInfoBean.getId());
        if (1 == flag) {
            intent.putExtra("conList", (Serializable) result.getData().getOrderFhcontactlist());
            intent.putExtra("zh00", tvZhDetail.getText().toString().replace("详情", ""));
        } else if (2 == flag) {
            intent.putExtra("conList", (Serializable) result.getData().getOrderShcontactlist());
            intent.putExtra("xh00", tvXhDetail.getText().toString().replace("详情", ""));
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 拨打货主电话统计接口
     */
    private void call() {
        // Posts the order id, driver id and ftype 0 to the contact-call endpoint. Only errors are
        // shown to the user: a 200 reply is parsed and nothing more happens.
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put("orderid", getIntent().getStringExtra("orderId"));
        requestParams.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        requestParams.put("ftype", 0);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, requestParamsFM, requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Hides any ProgressDialogUtil dialog even though this method shows none, so a
                // dialog shown elsewhere through that utility is closed too.
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(getApplication(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String responseInfo) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    Gson gson = new Gson();
                    CommonInfo result = gson.fromJson(responseInfo, CommonInfo.class);
                } else {
                    ToastUtils.showToast(getApplication(), "网络错误" + code);
                }
            }
        });
    }
    /**
     * 报价对话框
     */
    private void baojiaDialog() {
        // Opens the quote popup with focus and the soft keyboard on the deposit field, requested
        // twice through KeyboardUtils and SoftKeyboardUtils.
        View view = LayoutInflater.from(this).inflate(R.layout.goods_buttom_baojia, null);
        //customPopWindow中的dissmiss()方法，就会隐藏弹出框的。
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        EditText etQwyf = view.findViewById(R.id.et_qwyf);
        EditText etBzj = view.findViewById(R.id.et_bzj);
        //设置弹出软件盘在界面弹出时 就是获取焦点
        etBzj.setFocusableInTouchMode(true);
        etBzj.setFocusable(true);
        etBzj.requestFocus();
        KeyboardUtils.showSoftInput(etBzj);
        SoftKeyboardUtils.ShowSoftKeyboard(GoodsOrderDetailActivity.this);
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {

            String trim = etQwyf.getText().toString();
            // A freight quote is required, while the deposit is optional. When both are given the
            // deposit may not exceed the freight: freight 1000 with deposit 1200 shows a toast and
            // keeps the popup open, and an empty deposit skips the comparison and is sent as "".
            if (!"".equals(trim)) {

                String trim1 = etBzj.getText() + "";
                if (!"".equals(trim1)) {
                    Double trims1 = Double.parseDouble(trim1);
                    Double trims = Double.parseDouble(trim);
                    if (trims1 > trims) {
                        ToastUtils.showToast(getApplicationContext(), "保证金不能大于运费");
                        return;
                    }
                }

                // The request is sent and the popup closed without waiting for the reply. Failure
                // toasts appear after the popup is gone.
                baojia(trim, etBzj.getText().toString());
                customPopWindow.dissmiss();
            } else {
                ToastUtils.showToast(getApplicationContext(), "报价不能为空");

            }


        });
    }

    /**
     * 提交报价
     */
    private void baojia(String trim, String trim1) {
        // Posts orderId, driverId, ffee and dbz_ffee as a JSON body (setUseJsonStreamer) to the
        // same controller URL that takeOrder uses.
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put("orderId", getIntent().getStringExtra("orderId"));
        requestParams.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        requestParams.put("ffee", trim);
        requestParams.put("dbz_ffee", trim1);
        requestParams.setUseJsonStreamer(true);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERORDERCONTROLLER, requestParamsFM, requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(getApplication(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String responseInfo) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    Gson gson = new Gson();
                    CommenInfo takeOrderResultInfo = gson.fromJson(responseInfo, CommenInfo.class);
                    // An ok reply finishes the screen, so a fresh status appears only when the
                    // previous screen reloads. A reply that is not ok shows the server's message
                    // and keeps the screen open.
                    if (takeOrderResultInfo.isOk()) {
                        ToastUtils.showToast(getApplication(), "报价成功");
                        finish();

                    } else {
                        ToastUtils.showToast(getApplication(), takeOrderResultInfo.getMessage());
                    }
                } else {
                    ToastUtils.showToast(getApplication(), "网络错误" + code);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 and FOR_FACE are handled here. Code 200 re-runs the full detail
        // load, while results for this class's own codes 1003, 1010 and 1011 are ignored.
        if (requestCode == 200) {
            initOrderData();
        } else if (requestCode == FOR_FACE) {
            if (data != null) {
                // The image path comes back in the "face_pic_url" extra. compressImage writes a
                // smaller copy, and OrderDetailFragment.getImgStr turns that file into the "str"
                // parameter posted with the driver id.
                String url = data.getStringExtra("face_pic_url");
                //压缩图片
                File upfile = compressImage(url);
                RequestParamsFM requestParamsFM = new RequestParamsFM();
                requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

                RequestParamsFM requestParams = new RequestParamsFM();
                requestParams.put("str", OrderDetailFragment.getImgStr((upfile)));
                requestParams.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.FACE, requestParamsFM, requestParams, new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(GoodsOrderDetailActivity.this, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String info) {
                        if (code == 200) {
                            Gson gson = new Gson();
                            // The reply's data field is itself a JSON string and is parsed a
                            // second time as ForTXAIFaceInfo. This local data String shadows the
                            // Intent parameter inside the callback.
                            String data = gson.fromJson(info, UpPicInfo.class).getData();
                            ForTXAIFaceInfo msg = gson.fromJson(data, ForTXAIFaceInfo.class);
                            ToastUtils.showToast(GoodsOrderDetailActivity.this, msg.getMsg());
                            // The amount dialog opens after any 200 reply, whatever the face
                            // result's message says.
                            show2WriteMoney();
                        } else {
                            ToastUtils.showToast(GoodsOrderDetailActivity.this, "网络错误" + code);
                        }

                    }
                });
            }
        }
    }

    /**
     * 压缩图片
     */
    public File compressImage(String path) {
        // The first decode with inJustDecodeBounds reads only the dimensions and allocates no
        // pixels. Those dimensions set the sample size for the second, real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        //按短边缩放到约100像素，短边不足100时缩放比例为2
        int min = Math.min(options.outHeight, options.outWidth);
        // For example, a 3000x4000 image has a shorter side of 3000 and gets be = 30, while a
        // 80x60 image gets be = 2. Android's decoder may round inSampleSize down to a power of
        // two, so 30 can decode at 1/16 scale.
        int be = min > 100 ? (int) (min / 100.0F) : 2;

        //重新读入图片，再次decodeFile()返回的bitmap就是缩放后的bitmap了
        options.inJustDecodeBounds = false;
        options.inSampleSize = be; //设置缩放比例
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // The name is the current time to the second, written in the external storage root. Two
        // calls within the same second produce the same path, and the second write replaces the
        // first file.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG loss minimal. The size reduction comes from the sample size, not
        // from compression.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String filename = sf.format(new Date(System.currentTimeMillis()));
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");

        // Write and close failures are only printed. The File is returned either way, so the
        // caller gets a path even if writing failed or was partial.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }
    /**
     * 填写金额和备注
     */
    private void show2WriteMoney() {
        // Builds a custom-view dialog with an amount field and a note field. Cancel only closes
        // it.
        MyAlertDialogHelper alertDialogHelper = new MyAlertDialogHelper();
        View view = View.inflate(this, R.layout.dailog_write_money, null);
        alertDialogHelper.setDIYView(this, view);
        EditText etMoney = view.findViewById(R.id.et_money);
        EditText etNote = view.findViewById(R.id.et_note);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(v -> {
            alertDialogHelper.disMiss();
        });

        // The amount is parsed by MyNumUtils.getDoubleNum and passed to takeOrder together with
        // the note. The dialog closes at once, before the request returns.
        tvSure.setOnClickListener(v -> {
            Double money = MyNumUtils.getDoubleNum(EditTextUtils.getContent(etMoney));
            String content = EditTextUtils.getContent(etNote);
            takeOrder(money, content);
            alertDialogHelper.disMiss();
        });

        alertDialogHelper.show();

    }

    private void signOrder() {
        // Fstatus "B" opens the native agreement screen with text 0, the order id and the driver
        // order id under REQUEST_CODE_CONFIRM, and logs a "SureSigning" event. Fstatus "3A" opens
        // the HTML contract screen with type "1" and does not wait for a result. Any other status
        // does nothing.
        if ("B".equals(currOrderInfoBean.getFstatus())) {
            Intent intent = new Intent(this, ConfirmAgreementActivity.class);

            intent.putExtra("text", 0);
            intent.putExtra("orderId", currOrderInfoBean.getId());
            intent.putExtra("driverorderid", currOrderInfoBean.getDriverorderid());

            startActivityForResult(intent, REQUEST_CODE_CONFIRM);
            Map<String, Object> map = new HashMap<>();
            map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
            MobclickAgent.onEventObject(this, "SureSigning", map);
        } else if ("3A".equals(currOrderInfoBean.getFstatus())) {

            Intent intent = new Intent(this, SignContractHtmlActivity.class);
            intent.putExtra("orderId", currOrderInfoBean.getId());
            intent.putExtra("driverorderid", currOrderInfoBean.getDriverorderid());
            intent.putExtra("type", "1");
            startActivity(intent);
        }

    }
    /**
     * 接单
     */
    private void takeOrder(double money, String note) {
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM jsonParams = new RequestParamsFM();
        // The driver's id is sent as both driverId and id. The order id comes from result, so a
        // successful detail load is required.
        jsonParams.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        jsonParams.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        jsonParams.put("orderId", result.getData().getId());
        // Requests are fixed at orderStatus "0". The amount and note from show2WriteMoney become
        // ffee and fnote in the JSON body.
        jsonParams.put("orderStatus", "0");
        jsonParams.put("ffee", money);
        jsonParams.put("fnote", note);
        jsonParams.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERORDERCONTROLLER, requestParamsFM, jsonParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(GoodsOrderDetailActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String responseInfo) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    Gson gson = new Gson();
                    TakeOrderResultInfo takeOrderResultInfo = gson.fromJson(responseInfo, TakeOrderResultInfo.class);
                    // The server's message is shown whether the reply is ok or not. Only an ok
                    // reply sets RESULT_TAKE_ORDER and finishes.
                    ToastUtils.showToast(GoodsOrderDetailActivity.this, takeOrderResultInfo.getMessage());
                    if (takeOrderResultInfo.isOk()) {
                        setResult(RESULT_TAKE_ORDER);
                        finish();
                    }
                } else {
                    ToastUtils.showToast(GoodsOrderDetailActivity.this, "网络错误" + code);
                }
            }
        });
    }


    /**
     * 撤销订单请求
     *
     * @param orderId
     */
    private void cancelOrder(String orderId) {

        // Nothing is sent until the user confirms. The confirm handler dismisses the dialog first
        // and then posts the request.
        new MyAlertDialog(this, 0)
                .setTitleText("确定要取消订单吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(false)
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();

                    RequestParamsFM headParams = new RequestParamsFM();
                    headParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

                    RequestParamsFM urlParams = new RequestParamsFM();
                    urlParams.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());//司机id
                    urlParams.put("orderid", orderId);//订单id

                    RequestParamsFM jsonParams = new RequestParamsFM();
                    // The JSON string is assembled by concatenation. For example, driver "d1" and
                    // order "o9" give {"driverid":"d1","orderid":"o9"}, and it is sent with type 2
                    // to the EXECUTESQL endpoint.
                    jsonParams.put("jsonstr", "{\"driverid\":\"" + UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId()
                            + "\",\"orderid\":\"" + orderId + "\"}");
                    jsonParams.put("type", 2);
                    HttpOkhUtils.getInstance()
                            .doPostWithHeader(NetConfig.EXECUTESQL, headParams, jsonParams, new HttpOkhUtils.HttpCallBack() {
                                @Override
                                public void onError(Request request, IOException e) {
                                    ToastUtils.showToast(GoodsOrderDetailActivity.this, "网络连接错误");
                                }

                                @Override
                                public void onSuccess(int code, String responseInfo) {
                                    if (code == 200) {
                                        Gson gson = new Gson();
                                        CommenInfo checkInfo = gson.fromJson(responseInfo, CommenInfo.class);
                                        // An ok reply shows "取消成功" (cancelled) and finishes. A
                                        // reply that is not ok closes nothing and shows no
                                        // message.
                                        if (checkInfo.isOk()) {
                                            ToastUtils.showToast(GoodsOrderDetailActivity.this, "取消成功");
                                            finish();
                                        }
                                    } else {
                                        ToastUtils.showToast(GoodsOrderDetailActivity.this, "网络错误" + code);
                                    }
                                }
                            });
                })
                .setCancelClickListener(null)
                .show();
    }

    //修改价格======================

    /**
     * 点击：重新报价
     * 弹出重新报价框
     */
    private void popWindow(String driverorderid, String goodsYouka, String orderSjffee, String dbz, String orderType) {
        // Opens the modify-quote popup prefilled with the current freight, oil-card amount and
        // deposit. The freight and deposit fields are limited by InputFilterMinMax(0, 99999).
        View popupView = View.inflate(this, R.layout.pop_baojia_pop_layout_new, null);
        final PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(this, popupView);
        EditText etMoney = popupView.findViewById(R.id.et_money);
        etMoney.setText(orderSjffee);
        InputFilterMinMax inputFilterMinMax = new InputFilterMinMax(0, 99999);
        etMoney.setFilters(new InputFilter[]{inputFilterMinMax});
        // Moves the cursor to the end of the prefilled freight so typing appends to it.
        etMoney.setSelection(etMoney.getText().length());
        EditText etOil = popupView.findViewById(R.id.et_oil);
        etOil.setText(goodsYouka);
        EditText etBzj = popupView.findViewById(R.id.et_bzj);
        etBzj.setText(dbz);
        InputFilterMinMax inputFilterMinMax1 = new InputFilterMinMax(0, 99999);
        etBzj.setFilters(new InputFilter[]{inputFilterMinMax1});

        TextView tvCancle = popupView.findViewById(R.id.tv_cancle);
        TextView tvSure = popupView.findViewById(R.id.tv_sure);
        // For assigned orders the freight field is not focusable, so only the deposit can be
        // changed.
        if ("指派订单".equals(orderType)) {
            etMoney.setFocusable(false);
            etMoney.setFocusableInTouchMode(false);
        } else {
            etMoney.setFocusable(true);
            etMoney.setFocusableInTouchMode(true);

        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                popupWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.showToast("请输入报价");
                    return;
                }
                if (StringUtils.isEmpty(etBzj.getText().toString())) {
                    ToastUtils.showToast("请输入保证金");
                    return;
                }
                // Both fields must be non-empty and each must lie in 1..99999. For example, a
                // deposit of 0 shows the deposit range toast and keeps the popup open.
                Double ffee = Double.parseDouble(etMoney.getText().toString());
                Double bzj = Double.parseDouble(etBzj.getText().toString());
                if (ffee < 1 || ffee > 99999) {
                    ToastUtils.showToast("请填写1到99999之内的报价金额！");
                    return;
                }
                if (bzj < 1 || bzj > 99999) {
                    ToastUtils.showToast("请填写1到99999之内的保证金金额！");
                    return;
                }
                // The goodsYouka argument is passed on as received, while the freight and deposit
                // come from the fields. modifyBaojia then checks the deposit against freight minus
                // oil card.
                modifyBaojia(driverorderid, goodsYouka, etMoney.getText().toString(), etBzj.getText() + "");
                KeyboardUtils.hideSoftInput(v);
                popupWindow.dismiss();
            }
        });

        //pop dismiss时，输入法消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Waits 200 ms on the calling thread before the base class restores the window
                // brightness (setDarkWindow(false)) and the adjust-pan mode and the keyboard is
                // hidden.
                try {
                    Thread.sleep(200);    //延时
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setDarkWindow(false);
                windowsAdjustPan();
                KeyboardUtils.hideSoftInput(popupView);
            }
        });
    }

    /**
     * 修改价格
     */
    private void modifyBaojia(String driverorderid, String goodsYouka,
                              String sjffee, String dbz) {
        // The deposit may not exceed the freight minus the oil card. For example, freight "1500",
        // oil card "200.0" and deposit "1400" give 1400 > 1300, so a toast is shown and no request
        // is sent. All three strings must parse as numbers.
        if (Double.parseDouble(dbz) > (Double.parseDouble(sjffee) - Double.parseDouble(goodsYouka))) {
            ToastUtils.showToast("保证金不能大于运费减油费");
            return;
        }
        RequestParamsFM headparams1 = new RequestParamsFM();
        headparams1.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM urlparams = new RequestParamsFM();
        // Sent as a GET query keyed by the driver-order id, with the new freight and deposit.
        urlparams.put("id", driverorderid);
        urlparams.put("ffee", sjffee);
        urlparams.put("dbz_ffee", dbz);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_BAOJIA_MODFITY, headparams1, urlparams, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {

            }

            @Override
            public void onSuccess(int code, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    CommenInfo checkInfo = gson.fromJson(info, CommenInfo.class);
                    // On success the shared order object is updated before the screen finishes.
                    // Because it is the same instance as result.getData(), both references see the
                    // new values.
                    if (checkInfo.isOk()) {
                        ToastUtils.showToast(GoodsOrderDetailActivity.this, checkInfo.getMessage());
                        currOrderInfoBean.setSjffee(sjffee);
                        currOrderInfoBean.setDbz_ffee(dbz);

                        finish();
                    } else {
                        ToastUtils.showToast(GoodsOrderDetailActivity.this, checkInfo.getMessage());
                    }
                } else {
                    ToastUtils.showToast(GoodsOrderDetailActivity.this, "下单失败");
                }
            }


        });
    }

    private void loadExceptionView(String mineExceptID) {
        // A new adapter is created and attached on each call. The list is filled asynchronously
        // once EXCEPTION_GET answers for the given order id.
        OrderExceptionListAdapter exceptionListAdapter = new OrderExceptionListAdapter(this);
        RecyclerView listExceptionView = (RecyclerView) findViewById(R.id.list_exception);
        listExceptionView.setLayoutManager(new LinearLayoutManager(this));
        listExceptionView.setAdapter(exceptionListAdapter);

        RequestParamsFM headParams = new RequestParamsFM();
        headParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM urlParams = new RequestParamsFM();
        urlParams.put("id", mineExceptID);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EXCEPTION_GET, headParams, urlParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {

            }

            @Override
            public void onSuccess(int code, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    OrderExceptionInfo result = gson.fromJson(info, OrderExceptionInfo.class);
                    if (result.isOk()) {
                        // The returned items are appended to the adapter and the whole list is
                        // redrawn. A reply that is not ok shows the server's message, while a
                        // network error shows nothing.
                        exceptionListAdapter.addAll(result.getData());
                        exceptionListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(GoodsOrderDetailActivity.this, result.getMessage());
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }

            }

        });
    }

    /**
     * No-op: this screen loads its detail through initOrderData, and the only presenter call made
     * here is the contract preview request.
     */
    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderInfoBean result) {

    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String string) {

    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {

        // Opens the shared web viewer titled "预览合同" (preview contract) at the URL returned by the
        // presenter.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "预览合同").putExtra("url", bean.getUrl()));
    }

    @Override
    public void getLooksSignContractFail(String string) {
        // Shows the presenter's failure text as a toast.
        showToast(string);
    }

    @Override
    public void showLoading(String content) {
        // The presenter's loading hooks map onto the base class's progress dialog, started here
        // and stopped in stopLoading.
        startProgressDialog(content);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's content view, so it must run
        // after the layout from getResViewId has been set.
        ButterKnife.bind(this);
    }
}
