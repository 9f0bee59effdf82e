package com.bt.smart.truck_broker.moudle.findgood;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.CommonInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.OrderOnlyInfo;
import com.bt.smart.truck_broker.messageInfo.TsTypeInfo;
import com.bt.smart.truck_broker.moudle.findgood.adapter.TsTypeAdapter;
import com.bt.smart.truck_broker.moudle.findgood.bean.FindGoodBean;
import com.bt.smart.truck_broker.moudle.findgood.bean.StringGeneralBean;
import com.bt.smart.truck_broker.moudle.findgood.presenter.FindGoodPresenter;
import com.bt.smart.truck_broker.moudle.findgood.view.FindGoodView;
import com.bt.smart.truck_broker.moudle.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.moudle.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.moudle.route.DiverOrderWjdActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderDzhActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderLsGjActivity;
import com.bt.smart.truck_broker.moudle.route.OwnerOrderYszActivity;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.viewmodel.NumberDecimalFilter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class GoodsSourceDetailActivity extends BaseActivitys<FindGoodPresenter> implements FindGoodView, View.OnClickListener {

    @Override
    protected FindGoodPresenter getPresenter() {
        return new FindGoodPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_goods_source_detail;
    }

    @Override
    public void getFindGoodSuccess(List<FindGoodBean> mGoodsForm) {

    }

    @Override
    public void getFindGoodFail(String failMsg) {

    }

    private TextView tvBefore;
    private TextView tvDistance;
    private TextView tvDealNumber;
    private TextView tvGoodRate;
    private TextView tvName;
    private TextView tvCarPing;
    private TextView tvCarType;
    private TextView tvVolumeWeight;
    private TextView tvGoodsName;
    private TextView tvNote;
    private TextView tvFh;
    private TextView tvXh;
    private LinearLayout llFhContainer;
    private TextView tvFfee;
    private TextView tvCard;
    private List<OrderInfoBean.OrderFhcontactlistBean> listFhContact = new ArrayList<>();
    private List<OrderInfoBean.OrderShcontactlistBean> listShContact = new ArrayList<>();
    String phone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        tvBefore = (TextView) findViewById(R.id.tv_before);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvDealNumber = (TextView) findViewById(R.id.tv_deal_number);
        tvDealNumber.setText(getIntent().getStringExtra("dealNumber"));
        tvGoodRate = (TextView) findViewById(R.id.tv_hpl);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvShowMap = (TextView) findViewById(R.id.tv_show_map);
        tvFfee = (TextView) findViewById(R.id.tv_ffee);
        tvCard = (TextView) findViewById(R.id.tv_card);
        tvCarPing = (TextView) findViewById(R.id.tv_car_ping);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        tvVolumeWeight = (TextView) findViewById(R.id.tv_volume_weight);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvNote = (TextView) findViewById(R.id.tv_note);
        tvFh = (TextView) findViewById(R.id.tv_fh_area);
        tv_info = findViewById(R.id.tv_info);
        tvXh = (TextView) findViewById(R.id.tv_xh_area);
        llFhContainer = (LinearLayout) findViewById(R.id.ll_fh_container);
        tv_info.setOnClickListener(this);
        String dealNumber = getIntent().getStringExtra("dealNumber");
        String goodRateNumber = getIntent().getStringExtra("goodrateNumber");
        tvDealNumber.setText(dealNumber);
        tvGoodRate.setText(goodRateNumber);

        // The action is chosen by the button's current text. The labels are set in changeButton
        // and in the assignment branch of initOrderData, so any change to those strings must keep
        // these literals matching.
        tvContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                if ("联系货主".equals(tvContact.getText())) {
                    PopWindowUtil.getInstance().showPopupCallWindow(GoodsSourceDetailActivity.this, "您即将拨打该货主的电话", () -> {
                        initGetPhoneNumber(getIntent().getStringExtra("orderId"), "1");
                    });
                } else if ("撤销报价".equals(tvContact.getText())) {

                } else if ("暂不接单".equals(tvContact.getText())) {
                    showDeleteView();
                }

            }
        });

        // Like tvContact, the branch follows the label text. Both quoting and accepting need
        // paystatus "1" on the registered driver. Otherwise a popup offers the real-name
        // authentication screen instead.
        tvBaojias.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("我要报价".equals(tvBaojias.getText())) {
                    if ("1".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getPaystatus())) {
                        baojiaDialog("我要报价");
                    } else {
                        View view = View.inflate(GoodsSourceDetailActivity.this, R.layout.mine_pop_no_certification, null);
                        PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(GoodsSourceDetailActivity.this, view);
                        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> {
                            window.dismiss();
                        });
                        view.findViewById(R.id.pop_tv_ok).setOnClickListener(v1 -> {
                            window.dismiss();
                            ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                        });
                    }
                } else if ("确认接单".equals(tvBaojias.getText())) {
                    if ("1".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getPaystatus())) {
                        baojiaDialog("确认接单");
                    } else {
                        View view = View.inflate(GoodsSourceDetailActivity.this, R.layout.mine_pop_no_certification, null);
                        PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(GoodsSourceDetailActivity.this, view);
                        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> {
                            window.dismiss();
                        });
                        view.findViewById(R.id.pop_tv_ok).setOnClickListener(v1 -> {
                            window.dismiss();
                            ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                        });
                    }
                }
            }
        });
        // initOrderData is asynchronous, so the views it fills stay empty until the response
        // arrives.
        initOrderData();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        // Analytics event for opening the detail page, keyed by the driver id.
        MobclickAgent.onEventObject(this, "GoodsDetail", map);
        // The owner's number is fetched and reported on open, separately from the call flow behind
        // tvContact.
        initGetPhoneNumberJoin(getIntent().getStringExtra("orderId"), "1");
    }

    TextView tvContact;
    TextView tvBaojias;
    LinearLayout llFindGoodDetailsBottom;
    private TextView tv_info;
    private TextView tvShowMap;
    private OrderInfoBean currOrderInfoBean;
    PopupWindow window;

    private List<TsTypeInfo.DataBean> mReasonData = new ArrayList<>();

    /**
     * Rebuilds the four fixed decline reasons each time. The list is cleared first so repeated
     * opens do not stack duplicates. The popup is kept in window so getRevocationCarrierSuc can
     * dismiss it.
     */
    private void showDeleteView() {
        mReasonData.clear();
        for (int i = 0; i < 4; i++) {
            TsTypeInfo.DataBean dataBean = new TsTypeInfo.DataBean();
            dataBean.setChecked(false);
            // The typecodes come out as "000" to "003" for i = 0 to 3.
            dataBean.setTypecode("00" + i);
            switch (i) {
                case 0:
                    dataBean.setTypename("有货源在运输");
                    break;
                case 1:
                    dataBean.setTypename("没时间");
                    break;
                case 2:
                    dataBean.setTypename("路线不熟");
                    break;
                case 3:
                    dataBean.setTypename("其他原因");
                    break;
                default:
                    break;
            }
            mReasonData.add(dataBean);
        }
        View view = View.inflate(mContext, R.layout.dailog_delete_reason, null);
        window = PopWindowUtil.getInstance().showPopupWindow(this, view);
        view.findViewById(R.id.tv_back).setOnClickListener(v -> {
            window.dismiss();
        });
        ListView lvReason = (ListView) view.findViewById(R.id.lv_reason);
        lvReason.setAdapter(new TsTypeAdapter(mContext, mReasonData));
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a reason submits at once and sends the reason's display name, not its
                // typecode.
                mPresenter.getRevocationCarrierDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        getIntent().getStringExtra("orderId"), "0", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(),
                        mReasonData.get(position).getTypename());
            }
        });
    }

    /**
     * Both buttons are hidden first, then revealed by status. Statuses not listed leave both
     * hidden. For status "0" with order_status "0", and for status "A", the labels change but the
     * buttons stay hidden.
     */
    private void changeButton(String status, String order_status) {
        tvContact.setVisibility(View.GONE);
        tvBaojias.setVisibility(View.GONE);
        if ("0".equals(status)) {
            if ("0".equals(order_status)) {
                tvContact.setVisibility(View.GONE);
                tvBaojias.setVisibility(View.GONE);
                tvContact.setText("撤销报价");
                tvBaojias.setText("修改报价");
            } else if ("1".equals(order_status)) {
                tvBaojias.setVisibility(View.VISIBLE);
                tvContact.setText("已经中标");
            } else if ("2".equals(order_status)) {
                tvBaojias.setVisibility(View.VISIBLE);
                tvContact.setText("未中标");
            } else {
                tvContact.setVisibility(View.VISIBLE);
                tvBaojias.setVisibility(View.VISIBLE);

            }
        } else if ("2".equals(status)) {
            tvBaojias.setText("签约");
            tvBaojias.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            tvBaojias.setText("支付保证金");
            tvBaojias.setVisibility(View.VISIBLE);
        } else if ("A".equals(status)) {
            tvBaojias.setText("提交装车照片");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_info: {
                Intent intent = new Intent(GoodsSourceDetailActivity.this, HomeOwnerDetailsActivity.class);
                // result comes from initOrderData, so this click relies on the order having
                // loaded.
                if (result == null || result.getData() == null) {
                    break;
                }
                intent.putExtra("userId", result.getData().getFid());
                intent.putExtra("mobile", result.getData().getFmobile());
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                ActivityUtils.startActivity(intent);
                break;
            }
            case R.id.img_back:
                finish();
            default:
                break;
        }
    }

    /**
     * 订单详情
     */
    OrderOnlyInfo result;

    /**
     * Loads the order named by the "orderId" extra with a GET that carries the token header. A
     * non-200 code or a failed isOk only closes the wait dialog, and nothing is filled in. result
     * and currOrderInfoBean are set only here.
     */
    private void initOrderData() {
        String orderid = getIntent().getStringExtra("orderId");

        // header
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("driver_id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("orderid", orderid);
        WaitDialog.show(this, "正在加载...");
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.DRIVER_ZHAOHUO, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(int code, String msg) {
                        WaitDialog.dismiss();
                        if (code != 200)
                            return;

                        Gson mGson = new Gson();
                        result = mGson.fromJson(msg, OrderOnlyInfo.class);
                        if (result.isOk()) {
                            OrderInfoBean item = result.getData();
                            currOrderInfoBean = result.getData();
                            ImageView ivHeader = (ImageView) findViewById(R.id.iv_driver);
                            //头像
                            GlideLoaderUtil.showImgWithIcon(GoodsSourceDetailActivity.this, CosService.getInstance(GoodsSourceDetailActivity.this).getUrl(item.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, ivHeader);
                            tvName.setText(item.getCompany_lxr());
                            tvCarPing.setText(item.getUse_cartype() + " " + item.getCarlength());
                            tvCarType.setText(item.getCartype());
                            tvVolumeWeight.setText(LabelUtil.getWeightVolume(item.getFweight(),
                                    item.getFweight1(), item.getFvolume(), item.getFvolume1()));
                            tvGoodsName.setText(item.getGoodsname());
                            tvNote.setText(item.getFnote());
                            tvFh.setText(MyTextUtils.getPlace(item.getCfd()));
                            tvXh.setText(MyTextUtils.getPlace(item.getMdd()));
                            tvCard.setText(MyNumUtils.getDoubleStr2P(item.getFoilcard()) + " 元");
                            // ffee arrives as a string and is parsed here, so the display expects
                            // a numeric value. foilcard is formatted directly.
                            tvFfee.setText(StringUtils.isEmpty(item.getFfee()) ? "" : MyNumUtils.getDoubleStr2P(Double.parseDouble(item.getFfee())) + " 元/趟");
                            ((TextView) findViewById(R.id.tv_requst)).setText(item.getRequire_fnote());
                            tvBefore.setText(TimeUtil.getBefore(item.getFaddtime()));
                            tvDistance.setText(item.getDistance());
                            listFhContact = item.getOrderFhcontactlist();
                            listShContact = item.getOrderShcontactlist();
                            //装货点和卸货点的联系人信息
                            for (OrderInfoBean.OrderFhcontactlistBean fhContact : item.getOrderFhcontactlist()) {
                                llFhContainer.addView(
                                        getZhXhView(fhContact.getFaddress(), fhContact.getZhtime(), 0, fhContact.getFname(), fhContact.getFmobile()));
                            }
                            // Loading rows are appended first, then unloading rows, into the same
                            // container. This method adds rows without clearing the container, so
                            // it is meant to run once per screen.
                            for (OrderInfoBean.OrderShcontactlistBean xhContact : item.getOrderShcontactlist()) {
                                llFhContainer.addView(
                                        getZhXhView(xhContact.getFaddress(), xhContact.getXhtime(), 1, xhContact.getFname(), xhContact.getFmobile()));
                            }
                            ((TextView) findViewById(R.id.tv_zx)).setText(item.getOrderFhcontactlist().size() + "装"
                                    + item.getOrderShcontactlist().size() + "卸");

                            //逻辑处理
                            changeButton(item.getFstatus(), item.getOrder_status());
                            // Statuses C, 8, 9, 10 and 11 get the track label. The click handler
                            // below branches on this label text, so the two must stay in step.
                            if ("C".equals(item.getFstatus())||"8".equals(item.getFstatus())
                                    ||"9".equals(item.getFstatus())
                                    ||"10".equals(item.getFstatus())
                                    ||"11".equals(item.getFstatus())){
                                tvShowMap.setText("查看轨迹");
                            }else {
                                tvShowMap.setText("查看地图");
                            }
                            tvShowMap.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void safeClick(View v) {
                                    // In map mode the target screen depends on the status. "A"
                                    // opens OwnerOrderDzhActivity. The listed early statuses open
                                    // DiverOrderWjdActivity with an empty diverId. Every other
                                    // status opens OwnerOrderYszActivity. The track label always
                                    // opens OwnerOrderLsGjActivity.
                                    if ("查看地图".equals(tvShowMap.getText().toString())) {
                                        if ("A".equals(item.getFstatus())) {
                                            Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                                            intent.putExtra("orderId", item.getId());
                                            intent.putExtra("diverId", item.getDriver_id());
                                            startActivity(intent);
                                        } else if ("0".equals(item.getFstatus())
                                                || "1".equals(item.getFstatus())
                                                || "2".equals(item.getFstatus())
                                                || "2B".equals(item.getFstatus())
                                                || "B".equals(item.getFstatus())

                                                || "3".equals(item.getFstatus())
                                                || "3A".equals(item.getFstatus())) {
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
                                    MobclickAgent.onEventObject(GoodsSourceDetailActivity.this, "LooksMap", map);
                                }
                            });

                            //订单已指派给司机
                            if (!"0".equals(item.getAssign_status())) {
                                tvContact.setText("暂不接单");
                                tvBaojias.setText("确认接单");
                                if ("1".equals(item.getAssign_status())) {
                                    llFindGoodDetailsBottom.setVisibility(View.VISIBLE);
                                } else {
                                    llFindGoodDetailsBottom.setVisibility(View.GONE);
                                }
                            }


                        }
                    }
                });
    }

    /**
     * 单个的联系人
     */
    private View getZhXhView(String address, String time, int type, String name, String mobile) {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The view is inflated with a null root, so the XML layout params of the row are not
        // applied. That is why line 457 sets MATCH_PARENT/WRAP_CONTENT explicitly before the row
        // is added to llFhContainer.
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tvZhLabel = (TextView) view.findViewById(R.id.tv_zh_label);
        TextView tvZhAddress = (TextView) view.findViewById(R.id.tv_zh_address);
        TextView tvZhTimeLabel = (TextView) view.findViewById(R.id.tv_zh_time_label);
        TextView tvZhTime = (TextView) view.findViewById(R.id.tv_zh_time);

        tvZhAddress.setText(address);
        tvZhTime.setText(TimeUtil.changeFormatTime2ShowTime(time));
        if (type == 0) {
            tvZhLabel.setText("装货地址");
            tvZhTimeLabel.setText("装货时间");
        } else {
            tvZhLabel.setText("卸货地址");
            tvZhTimeLabel.setText("卸货时间");
        }
        view.setLayoutParams(mParams);
        return view;
    }

    /**
     * 拨打货源配置联系人电话
     */
    private void dialogCallPhone() {
        //只有一个联系人直接呼出
        if (listShContact.size() == 1) {
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + listShContact.get(0).getFmobile())));
            call();
        } else {
            String names[] = new String[listShContact.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = listShContact.get(i).getFaddress();
            }
            BottomMenu.show(this, names, (text, index) -> {
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + listShContact.get(index).getFmobile())));
                call();
            }).setTitle("选择发货点");
        }
    }

    private void call() {

        // header
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("orderid", getIntent().getStringExtra("orderId"));
        paramsFM.put("driverid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("ftype", 0);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CONTACT_CALL, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(getApplication(), "网络连接错误");
                    }


                    @Override
                    public void onSuccess(int code, String msg) {
                        ProgressDialogUtil.hideDialog();
                        if (code != 200) {
                            ToastUtils.showToast(getApplication(), "网络错误" + code);
                            return;
                        }
                        Gson mGson = new Gson();
                        CommonInfo mInfo = mGson.fromJson(msg, CommonInfo.class);
                    }
                });
    }

    /**
     * 报价dialog
     *
     * @param name 按钮文字，决定是报价还是确认接单
     */
    private void baojiaDialog(String name) {
        View inflate = View.inflate(this, R.layout.goods_buttom_baojia_new, null);
        PopupWindow dialogHelper = PopWindowUtil.getInstance().showPopupWindow(this, inflate);
        EditText et_qwyf = (EditText) inflate.findViewById(R.id.et_qwyf);
        et_qwyf.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
        EditText et_bzj = (EditText) inflate.findViewById(R.id.et_bzj);
        et_bzj.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
        EditText et_yfjz = (EditText) inflate.findViewById(R.id.et_oil);

        // When present, the order's ffee is pre-filled and the cursor is placed at its end.
        if (!StringUtils.isEmpty(currOrderInfoBean.getFfee())) {
            et_qwyf.setText(currOrderInfoBean.getFfee());
            et_qwyf.requestFocus();
            et_qwyf.setSelection(et_qwyf.getText().length());
        }
        // When accepting, the freight stays at the order's ffee and cannot be edited. Only the
        // deposit is user input.
        if ("确认接单".equals(name)) {
            et_qwyf.setFocusable(false);
            et_qwyf.setFocusableInTouchMode(false);
        } else {
            et_qwyf.setFocusable(true);
            //该属性获取焦点
            et_qwyf.setFocusableInTouchMode(true);
        }

        et_yfjz.setText(MyNumUtils.getDoubleStr2P(currOrderInfoBean.getFoilcard()));

        ((TextView) inflate.findViewById(R.id.tv_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                dialogHelper.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_save).setOnClickListener(v -> {
            String et_qwyf_text = et_qwyf.getText().toString();
            // The empty checks come first, so the parseDouble calls below always receive non-empty
            // text.
            if ("".equals(et_qwyf_text)) {
                ToastUtils.showToast(getApplicationContext(), "报价不能为空");
                return;
            }

            String et_bzj_text = "" + et_bzj.getText();
            if ("".equals(et_bzj_text)) {
                ToastUtils.showToast("保证金不能为0");
                return;
            }

            Double baoZhengJin = Double.parseDouble(et_bzj_text);
            Double baoJia = Double.parseDouble(et_qwyf_text);
            if (baoZhengJin <= 0) {
                ToastUtils.showToast("保证金不能小于等于0");
                return;
            }

            // The deposit may not exceed the freight minus the oil-card amount. For example, a
            // freight of 5000 with a foilcard of 1200 allows a deposit of at most 3800. This check
            // runs before the 1 to 99999 range checks, so an out-of-range freight can still be
            // reported with this message first.
            double yun_fei_jian_you = MyNumUtils.getDoubleNum(et_qwyf_text) - currOrderInfoBean.getFoilcard();
            if (baoZhengJin > yun_fei_jian_you) {
                ToastUtils.showToast("保证金不能大于运费减油费");
                return;
            }
            //运费
            if (baoJia < 1 || (baoJia > 99999)) {
                ToastUtils.showToast("请填写1到99999之内的运费金额！");
                return;
            }
            //保证金
            if (baoZhengJin < 1 || baoZhengJin > 99999) {
                ToastUtils.showToast("请填写1到99999之内的保证金金额！");
                return;
            }
            if (baoZhengJin > baoJia) {
                ToastUtils.showToast("保证金不能大于运费");
                return;
            }
            // minMargin is the order's lower bound for the deposit, applied after the generic
            // range check.
            if (baoZhengJin < MyNumUtils.getDoubleNum(currOrderInfoBean.getMinMargin())) {
                ToastUtils.showToast("保证金不能低于" + MyNumUtils.getDoubleNum(currOrderInfoBean.getMinMargin()));
                return;
            }
            if ("确认接单".equals(name)) {
                assignDriverPriceInterFace(et_bzj.getText().toString());
            } else {
                baojia(et_qwyf_text, et_bzj.getText().toString());
            }
            KeyboardUtils.hideSoftInput(v);
            dialogHelper.dismiss();
        });
        // On dismiss the screen dimming and adjustPan mode are restored and the keyboard is
        // hidden.
        dialogHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setDarkWindow(false);
                windowsAdjustPan();
                KeyboardUtils.hideSoftInput(inflate);
            }
        });

    }

    /**
     * 分配后的接口
     *
     * @param dbzffee 保证金
     */
    private void assignDriverPriceInterFace(String dbzffee) {
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();

        paramsFM.put("orderId", getIntent().getStringExtra("orderId"));
        paramsFM.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("dbzffee", dbzffee);
        paramsFM.setUseJsonStreamer(true);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ASSIGNDRIVERPRICE, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(getApplication(), "网络连接错误");
                    }


                    @Override
                    public void onSuccess(int code, String msg) {
                        ProgressDialogUtil.hideDialog();
                        if (code != 200) {
                            ToastUtils.showToast(getApplication(), "网络错误" + code);
                            return;
                        }
                        Gson mGson = new Gson();
                        CommenInfo mInfo = mGson.fromJson(msg, CommenInfo.class);
                        if (mInfo.isOk()) {
                            ToastUtils.showToast("已成功接单");
                            EventBus.getDefault().post(new LoginEventBean((byte) 126));
                            finish();
                        } else {
                            ToastUtils.showToast(getApplication(), mInfo.getMessage());
                        }
                    }
                });
    }

    /**
     * 报价
     *
     * @param ffee    运费
     * @param dbzffee 保证金
     */
    private void baojia(String ffee, String dbzffee) {
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("orderId", getIntent().getStringExtra("orderId"));
        paramsFM.put("driverId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsFM.put("ffee", ffee);
        paramsFM.put("dbzffee", dbzffee);
        paramsFM.setUseJsonStreamer(true);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVERORDERCONTROLLER, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(getApplication(), "网络连接错误");
                    }


                    @Override
                    public void onSuccess(int code, String msg) {
                        ProgressDialogUtil.hideDialog();
                        if (code != 200) {
                            ToastUtils.showToast(getApplication(), "网络错误" + code);
                            return;
                        }
                        Gson mGson = new Gson();
                        CommenInfo mInfo = mGson.fromJson(msg, CommenInfo.class);
                        if (mInfo.isOk()) {
                            Intent intent = new Intent(GoodsSourceDetailActivity.this, BaojiaSuccessActivity.class);
                            intent.putExtra("name", currOrderInfoBean.getCompany_lxr());
                            intent.putExtra("ffee", ffee);
                            intent.putExtra("baozhengjin", dbzffee);
                            startActivityForResult(intent, 191);
                            Map<String, Object> map = new HashMap<>();
                            map.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                            MobclickAgent.onEventObject(GoodsSourceDetailActivity.this, "QuoteSuccess", map);
                        } else {
                            ToastUtils.showToast(getApplication(), mInfo.getMessage());
                        }
                    }
                });
    }

    /**
     * Every activity started for a result ends this screen, whatever the request code. The
     * resultCode is passed up to the caller. In the code shown, the only such start is the
     * BaojiaSuccessActivity launch in baojia with request code 191, so a successful quote always
     * closes this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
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
     * Only the decline flow from showDeleteView leads here, so window is that reason popup. The
     * event posted here differs from the one sent after accepting.
     */
    @Override
    public void getRevocationCarrierSuc(String successMsg) {
        window.dismiss();
        EventBus.getDefault().post(new LoginEventBean((byte) 125));
        finish();
    }

    @Override
    public void getRevocationCarrierFail(String failMsg) {
        showToast(failMsg);

    }

    /**
     * Runs once when the screen opens. It fetches and decrypts the owner's number and reports it
     * with initReportJoinInterFace. Unlike initGetPhoneNumber, it never dials. phone is cleared
     * first so an earlier number does not linger if this request fails.
     */
    private void initGetPhoneNumberJoin(String id, String type) {
        phone = "";
        // header
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("id", id);
        paramsFM.put("type", type);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETDRIVERMOBILE, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }


                    @Override
                    public void onSuccess(int code, String msg) {

                        if (code != 200) {
                            ToastUtils.showToast(mContext, "网络错误" + code);
                            return;
                        }

                        Gson mGson = new Gson();
                        StringGeneralBean result = mGson.fromJson(msg, StringGeneralBean.class);

                        if (result.isOk()) {
                            // The decrypted number is kept in the field only. In this join path it
                            // goes to the report request, and no call is placed.
                            phone = AesUtils.decrypt(result.getData(), AesUtils.KEY, AesUtils.IV);
                            initReportJoinInterFace(id, phone);
                        }
                    }
                });
    }

    /**
     * Runs after the user confirms the call popup. It fetches and decrypts the owner's number,
     * starts the permission-checked call, then reports the number.
     */
    private void initGetPhoneNumber(String id, String type) {
        phone = "";
        // header
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("id", id);
        paramsFM.put("type", type);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETDRIVERMOBILE, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }


                    @Override
                    public void onSuccess(int code, String msg) {

                        if (code != 200) {
                            ToastUtils.showToast(mContext, "网络错误" + code);
                            return;
                        }

                        Gson mGson = new Gson();
                        StringGeneralBean result = mGson.fromJson(msg, StringGeneralBean.class);

                        if (result.isOk()) {
                            // calls() takes no arguments and dials whatever is in phone. So phone
                            // must be assigned before callsWithCheck.
                            phone = AesUtils.decrypt(result.getData(), AesUtils.KEY, AesUtils.IV);
                            // The PermissionsDispatcher helper runs calls() straight away when
                            // CALL_PHONE is granted. Otherwise it asks for it, and calls() then
                            // runs from onRequestPermissionsResult. The report below is sent
                            // either way, without waiting for the call.
                            GoodsSourceDetailActivityPermissionsDispatcher.callsWithCheck(GoodsSourceDetailActivity.this);
                            initReportInterFace(id, phone);
                        }
                    }
                });
    }

    /**
     * Reports the fetched number with appType "2". The response body is not read, and only a
     * non-200 code is shown.
     */
    private void initReportJoinInterFace(String donateId, String mobile) {
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("id", "" + donateId);
        paramsFM.put("appType", "2");
        paramsFM.put("mobile", "" + mobile);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.pcImportOrdereport, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String msg) {
                        if (200 != code) {
                            ToastUtils.showToast("网络错误" + code);
                            return;
                        }
                        Gson mGson = new Gson();
                    }
                });
    }

    private void initReportInterFace(String donateId, String mobile) {
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("id", "" + donateId);
        paramsFM.put("appType", "2");
        paramsFM.put("mobile", "" + mobile);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.pcImportOrdereport, headerParams, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String msg) {
                        if (200 != code) {
                            ToastUtils.showToast("网络错误" + code);
                            return;
                        }
                        Gson mGson = new Gson();
                    }
                });
        // The CallOwner event is logged as soon as the report request is sent, not when it
        // succeeds. Its userid is empty, unlike GoodsDetail and QuoteSuccess, which send the
        // driver id.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", "");
        MobclickAgent.onEventObject(this, "CallOwner", map);
    }

    //直接拨打货主电话
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void calls() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    //rationale，向用户说明需要电话权限
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(final PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> {
            //再次调用权限申请
            request.proceed();
        });
    }

    /**
     * The result has to reach the generated dispatcher, or calls() never runs after the user
     * grants the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //交给代理类处理权限申请结果
        GoodsSourceDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
