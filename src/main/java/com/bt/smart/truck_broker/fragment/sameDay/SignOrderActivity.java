/*
 * Shows a cargo transport agreement screen for one order and lets the driver sign it. onCreate
 * inflates the layout, initView binds the views, and initData sets the title, shows the back and
 * sign controls, then calls setData. setData reads the order from the launching Intent's
 * "orderBean" extra and fills the text views from it and from the stored login record. Tapping the
 * sign control posts the driver id, type 1 and the order id to the driver endpoint, then toasts
 * the server's message and closes the screen when the reply reports success. signOrder reads the
 * order field that setData stores, so signing depends on setData having run during onCreate.
 */
package com.bt.smart.truck_broker.fragment.sameDay;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.OrderOnlyInfo;
import com.bt.smart.truck_broker.messageInfo.SignInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class SignOrderActivity extends Activity implements View.OnClickListener {
    //装货地卸货地货主企业货主姓名货主手机号货物类型货物规格装货时间
    private TextView tv_place, tv_hzName, tv_hzPhone, tv_fhPlace, tv_company, tv_sjName, tv_sjPhone, tv_goodsname, tv_carType, tv_fhTime, tv_title, tv_sign, tv_orderNum;
    private ImageView img_back;
    private WebView wv;
    private LinearLayout ll_rece, ll_load;
    private ImageView img_hzHead, img_sjHead, img_sign;
    private OrderInfoBean orderDetailInfo;
    private String orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_order);
        initView();
        initData();
    }

    /**
     * Each call resets the Resources configuration to defaults (for example fontScale back to 1)
     * before returning it, so system settings such as a larger font size do not change how this
     * screen is laid out.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Must run after setContentView, otherwise findViewById finds none of these views.
     */
    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_fhTime = (TextView) findViewById(R.id.tv_fhTime);
        tv_orderNum = (TextView) findViewById(R.id.tv_orderNum);
        tv_place = (TextView) findViewById(R.id.tv_place);
        tv_goodsname = (TextView) findViewById(R.id.tv_goodsname);
        tv_carType = (TextView) findViewById(R.id.tv_carType);
        img_hzHead = (ImageView) findViewById(R.id.img_hzHead);
        tv_hzName = (TextView) findViewById(R.id.tv_hzName);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_fhPlace = (TextView) findViewById(R.id.tv_fhPlace);
        tv_hzPhone = (TextView) findViewById(R.id.tv_hzPhone);
        img_sjHead = (ImageView) findViewById(R.id.img_sjHead);
        tv_sjName = (TextView) findViewById(R.id.tv_sjName);
        tv_sjPhone = (TextView) findViewById(R.id.tv_sjPhone);
        img_sign = (ImageView) findViewById(R.id.img_sign);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
    }

    private void initData() {
        tv_title.setText("货物运输交易协议");
        img_back.setVisibility(View.VISIBLE);
        tv_sign.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(this);
        tv_sign.setOnClickListener(this);
        setData();
    }

    /**
     * The back arrow and the sign text are the only views given this listener, so other ids fall
     * through to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sign:
                signOrder();
                break;
            default:
                break;
        }
    }

    //确认签单确认签单
    private void signOrder() {
        // Two parameter sets are built: this one carries the login token under "X-AUTH-TOKEN", and
        // the second carries the signing fields passed to the post call under the name "jsonstr".
        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM param = new RequestParamsFM();
        param.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        // The type is fixed at 1 for every request this screen sends.
        param.put("type", 1);
        // orderDetailInfo is the object loaded from the Intent in setData.
        param.put("orderid", orderDetailInfo.getOrder_id());
        HttpOkhUtils.getInstance().doPostByUrl(NetConfig.DRIVER, params, "jsonstr", param, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(SignOrderActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int status, String resultJson) {
                ProgressDialogUtil.hideDialog();
                // Any HTTP status other than 200 gets the same toast as a connection failure, and
                // the body is not parsed.
                if (200 != status) {
                    ToastUtils.showToast(SignOrderActivity.this, "网络连接错误");
                    return;
                }
                // The server's message is shown whether signing succeeded or not; only an ok reply
                // closes the screen.
                SignInfo bean = new Gson().fromJson(resultJson, SignInfo.class);
                ToastUtils.showToast(SignOrderActivity.this, bean.getMessage());
                if (bean.isOk()) {
                    finish();
                }
            }
        });
    }

    //设置数据
    private void setData() {
        // The order arrives as a Parcelable under the key "orderBean"; every field below and the
        // later signing request read from it.
        orderDetailInfo = getIntent().getParcelableExtra("orderBean");
        tv_orderNum.setText(orderDetailInfo.getOrderno());//订单号
        tv_hzName.setText("货主：" + orderDetailInfo.getCompany_lxr());
        // Start and destination are each formatted by MyTextUtils.getPlace and joined with an
        // arrow, for example "A  →  B".
        tv_place.setText(MyTextUtils.getPlace(orderDetailInfo.getCfd()) + "  →  " + MyTextUtils.getPlace(orderDetailInfo.getMdd()));//起始地
        // Goods name, vehicle type and vehicle length are joined with single spaces into one line.
        tv_goodsname.setText(orderDetailInfo.getGoodsname() + " " + orderDetailInfo.getCartype() +
                " " + orderDetailInfo.getCarlength());//运输方式
        tv_fhTime.setText("装货时间：" + orderDetailInfo.getZhtime()); //发货时间
        tv_hzPhone.setText("电话：" + orderDetailInfo.getFmobile());//货主电话
        // The driver's name and phone come from the stored login user, not from the order.
        tv_sjName.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFname());//司机姓名
        tv_sjPhone.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFmobile());//司机电话
    }

    //实现set方法
    public void setDataList(OrderOnlyInfo serviceInfo) {
    }
}
