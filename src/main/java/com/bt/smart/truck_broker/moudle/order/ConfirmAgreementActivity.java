/*
 * Shows the freight transport agreement for one driver order and lets the driver either refuse it
 * or agree and continue to OrderPayActivity. initView wires the views, builds the clickable rule
 * text (which also requests the agreement HTML for the WebView), builds the two-tab contact
 * switcher, requests the order detail and installs the click listeners. The order response fills
 * orderInfo and the screen. Until then, orderInfo is null and tab switching does nothing. The
 * intent extras "orderId" and "driverorderid" drive the request and are forwarded to the payment
 * screen, while "onlyShow" and "text" change which rows and tips are visible.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.samedayAct.SelfRuleActivity;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.CommonInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.OrderOnlyInfo;
import com.bt.smart.truck_broker.utils.CommonUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.diy_util.ToastDialogUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  确认协议
 */
public class ConfirmAgreementActivity extends BaseActivitys implements View.OnClickListener {
    private WebView web_detail;
    private ImageView img_searching;
    private LinearLayout llFhContainer;
    private TabLayout tablayout;
    private RadioButton radbt_agree;
    /**
     * Mirrors the checked state of radbt_agree so a second tap can uncheck it; a plain RadioButton
     * stays checked when tapped again.
     */
    private boolean radioSelect = false;
    private TextView tv_rule;
    private TextView tv_refuse;
    private TextView tv_sure;
    private TextView tv_cyf_order_no;//承运方 订单号
    private TextView tv_xyNum;//发货方协议号
    TextView tvContractLabel;
    /**
     * Tab titles, added in order, so index 0 is the shipper side and index 1 the carrier side,
     * matching the positions tested in onTabSelected.
     */
    private List<String> contsList;//发货方承运方集合
    private String orderid,driverorderid;
    /**
     * Null until the order request returns an ok result; the tab listener relies on this to skip
     * updates before data exists.
     */
    private OrderInfoBean orderInfo;
    /**
     * Closes this screen when a LoginEventBean with status 117 is posted; delivered on the main
     * thread because finish must run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginMsgData) {
        if (loginMsgData.getLoginStatus() == 117) {
            finish();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_driver_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("货物运输协议");
        web_detail = (WebView) findViewById(R.id.web_detail);
        img_searching=(ImageView) findViewById(R.id.img_searching);
        llFhContainer= (LinearLayout) findViewById(R.id.llFhContainer);
        tablayout= (TabLayout) findViewById(R.id.tablayout);
        radbt_agree=(RadioButton) findViewById(R.id.radbt_agree);
        tv_rule= (TextView) findViewById(R.id.tv_rule);
        tv_refuse=(TextView) findViewById(R.id.tv_refuse);
        tv_sure= (TextView) findViewById(R.id.tv_sure);
        tv_cyf_order_no= (TextView) findViewById(R.id.tv_cyf_order_no);
        tv_xyNum= (TextView) findViewById(R.id.tv_xyNum);
        tvContractLabel = (TextView) findViewById(R.id.tv_contract_label);

        // Toggles by hand using radioSelect, so tapping a checked button clears it; setChecked
        // also fires the checked-change listener that recolours tv_sure.
        radbt_agree.setOnClickListener(v -> {
            if (radioSelect) {
                radbt_agree.setChecked(false);
                radioSelect = false;
            } else {
                radbt_agree.setChecked(true);
                radioSelect = true;
            }
        });
        //用于展示协议规则内容
        initRuleTextView();

        //发货方 承运方tablayout选择内容
        initTabLayoutCont();

        //获取订单详情,初始化orderInfo
        getOrderInfo();

        //设置监听器
        setViewListener();


        TextView tipsView= (TextView) findViewById(R.id.tv_tips);
        // Read-only mode: the refuse/confirm and agree rows are hidden and replaced by a single
        // back row, so onClick's agreement checks are never reached.
        if (getIntent().getBooleanExtra("onlyShow",false)) {
            findViewById(R.id.ll_option).setVisibility(View.GONE);
            findViewById(R.id.ll_agree).setVisibility(View.GONE);
            findViewById(R.id.ll_option_back).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_option_back).setOnClickListener(v -> finish());
            tipsView.setText("您好，该货物运输协议已生效\n如遇到纠纷，您可电话投诉或从订单中详情页发起投诉");
            tvContractLabel.setBackgroundColor(Color.parseColor("#80b337"));
        }
        // A "text" value of 1 shows the not-yet-effective tip; when the extra is absent (default
        // -1) the driver deposit note is shown instead; any other value changes neither.
        if (getIntent().getIntExtra("text",-1)==1) { //协议未生效
            tipsView.setText("您好，协议暂未生效，请及时签署协议");
        } else if (getIntent().getIntExtra("text",-1)==-1){ //未传入text时显示司机保证金说明
            findViewById(R.id.tv_sjbzj_online).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refusing only asks for confirmation and then closes the screen, with no request sent;
     * confirming requires the agree button to be checked before moving on to payment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                ToastDialogUtil.getInstance().setContext(ConfirmAgreementActivity.this)
                        .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                        .setTitle("拒绝协议")
                        .setCont("您好，请确认是否拒绝协议")
                        .showCancelView(true, "取消", (util, dialogView) -> util.dismiss())
                        .showSureView(true, "确认", (util, dialogView) -> finish())
                        .show();
                break;
            case R.id.tv_sure:
                if (!radbt_agree.isChecked()) {
                    ToastUtils.showToast("请先阅读并同意协议");
                    break;
                }
                toSureSubmit();
                break;
        }
    }

    /**
     * 跳到支付页面继续支付
     */
    private void toSureSubmit() {
        upDateXieYi();

    }

    /**
     * 打开订单支付页面
     */
    private void upDateXieYi() {

        // Forwards the same order ids this screen received, then finishes so that going back from
        // payment does not return to the agreement.
        Intent startNextOrder = new Intent(this, OrderPayActivity.class);
        startNextOrder.putExtra("orderId",getIntent().getStringExtra("orderId"));
        startNextOrder.putExtra("driverorderid",getIntent().getStringExtra("driverorderid"));
        startActivity(startNextOrder);
        finish();
    }


    /**
     * 初始化顶部tablayout选项卡
     */
    private void initTabLayoutCont() {
        contsList =new ArrayList<>();
        contsList.add("发货方");
        contsList.add("承运方");
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#18C349"));
        tablayout.setTabTextColors(Color.parseColor("#9E9E9E"),Color.parseColor("#18C349"));

        // Each tab is created empty and then titled from contsList, so the tab count always equals
        // the list size.
        for (int i = 0; i < contsList.size(); i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(contsList.get(i));
        }

        // Shows shipper contact data on tab 0 and carrier data on any other tab. Only an empty
        // agree-time string shows the pending text; a null time is passed through to setText
        // unchanged.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//根据选择项刷新数据
                //订单详情尚未加载
                if (orderInfo == null) {
                    return;
                }
                if(tab.getPosition()==0) {
                    setText(R.id.tv_fhside,"发货方");
                    setText(R.id.tv_contactName,orderInfo.getCompany_lxr());
                    setText(R.id.tv_phone,orderInfo.getFmobile());
                    setText(R.id.tv_contactAddress,orderInfo.getAddr());
                    setText(R.id.tv_sureTime,"发起时间");
                    if("".equals(orderInfo.getHz_agreetime())){
                        setText(R.id.tv_time,"待确认");
                    }else {
                        setText(R.id.tv_time, orderInfo.getHz_agreetime());
                    }
                }else {
                    setText(R.id.tv_fhside,"承接方");
                    setText(R.id.tv_contactName,orderInfo.getSjfname());
                    setText(R.id.tv_phone,orderInfo.getSjfmobile());
                    setText(R.id.tv_contactAddress,orderInfo.getSjaddj());
                    setText(R.id.tv_sureTime,"发起时间");
                    if("".equals(orderInfo.getSj_agreetime())){
                        setText(R.id.tv_time,"待确认");
                    }else {
                        setText(R.id.tv_time, orderInfo.getSj_agreetime());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs while orderInfo is still null, because getOrderInfo is called later in initView, so
        // the listener returns early here; setViewData writes the shipper side directly instead.
        tablayout.getTabAt(0).select();
    }


    private void setViewListener() {
        tv_refuse.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // Recolours the confirm button green when agreed and grey otherwise; the click handler
        // checks isChecked separately, so the colour is only a visual hint.
        radbt_agree.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tv_sure.setBackgroundColor(Color.parseColor("#18C349"));
                tv_sure.setTextColor(getResources().getColor(R.color.white));
            }else {
                tv_sure.setBackgroundColor(getResources().getColor(R.color.gray_e0));
                tv_sure.setTextColor(getResources().getColor(R.color.word_gray7A));
            }
        });


    }

    /**
     * 获取订单详情
     */
    private void getOrderInfo() {
        orderid=getIntent().getStringExtra("orderId");
        driverorderid = getIntent().getStringExtra("driverorderid");
        // The request is sent only when both ids are present; otherwise orderInfo stays null, the
        // details stay empty and the tabs never update.
        if (orderid!=null && driverorderid != null) {
            getOrderInfoData();
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderInfoData() {
        ProgressDialogUtil.startShow(ConfirmAgreementActivity.this, "正在加载");
        img_searching.setVisibility(View.VISIBLE);
        RequestParamsFM params = new RequestParamsFM();
        // The login token goes in the X-AUTH-TOKEN header, while the driver id and both order ids
        // are sent as query parameters.
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsUrl = new RequestParamsFM();
        paramsUrl.put("driver_id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        paramsUrl.put("orderid", orderid);
        paramsUrl.put("driverorderid", driverorderid);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.DRIVER_ORDER, params, paramsUrl, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast( "网络连接错误");
            }
            @Override
            public void onSuccess(int status, String result) {
                ProgressDialogUtil.hideDialog();
                // The searching image is hidden only after an ok parse; a 200 response that
                // reports not ok leaves it visible with no toast.
                if (status == 200) {
                    OrderOnlyInfo info = new Gson().fromJson(result, OrderOnlyInfo.class);
                    if (info.isOk()) {
                        orderInfo=info.getData();
                        //设置控件数据
                        setViewData(orderInfo);
                        img_searching.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }

    /**
     * 设置控件数据
     */
    private void setViewData(OrderInfoBean orderInfo) {
        // Fills every detail row from one order object, prefixing the fee fields with "¥ " and
        // formatting the oil-card amount through MyNumUtils.getDoubleStr2P.
        if(orderInfo==null){
            return;
        }
        //订单信息
        setText(R.id.tv_order_no,orderInfo.getOrderno());
        setText(R.id.tv_syFee,orderInfo.getConfirm_day());//剩余时间
        //起始地、目的地详细地址
        setText(R.id.tv_start_address,orderInfo.getCfd());//设置起始地
        setText(R.id.tv_end_address,orderInfo.getMdd());//设置目的地
        //费用信息
        setText(R.id.tv_sum,"¥ "+orderInfo.getSjffee());
        setText(R.id.tv_yfOrdj,"¥ "+orderInfo.getXydj_ffee());
        setText(R.id.tv_oilFee,"¥ "+ MyNumUtils.getDoubleStr2P(orderInfo.getFoilcard()));
        setText(R.id.tv_hzbzj,"¥ "+orderInfo.getHbz_ffee());
        setText(R.id.tv_sjbzj,"¥ "+orderInfo.getDbz_ffee());
        //车型及车长
        setText(R.id.tv_carType,orderInfo.getCartype()+"\n"+orderInfo.getCarlength());
        //发货方、收货方数量
        if (orderInfo.getOrderFhcontactlist()!=null && orderInfo.getOrderShcontactlist()!=null) {
            // Builds the stop summary from the two list sizes; for example two loading contacts
            // and one unloading contact give "2装1卸".
            setText(R.id.tv_zxType,orderInfo.getOrderFhcontactlist().size()+"装"+orderInfo.getOrderShcontactlist().size()+"卸");
        }
        setText(R.id.tv_goodstype, orderInfo.getGoodsname());//货物类型
        //设置体积、重量
        setText(R.id.tv_volume_weight, LabelUtil.getWeightVolume(orderInfo.getFweight(),orderInfo.getFweight1(),orderInfo.getFvolume(),orderInfo.getFvolume1()));
        //添加装卸货地址
        if (orderInfo.getOrderFhcontactlist() != null && orderInfo.getOrderShcontactlist() != null) {
            // Loading rows are appended first and unloading rows after them. The rows are added
            // without clearing the container first, so each call adds a fresh set.
            for (OrderInfoBean.OrderFhcontactlistBean fhinfo : orderInfo.getOrderFhcontactlist()) {
                View viewFh = getZhXhView(fhinfo.getFaddress(), fhinfo.getZhtime(), 0);
                llFhContainer.addView(viewFh);

            }
            for (OrderInfoBean.OrderShcontactlistBean shinfo : orderInfo.getOrderShcontactlist()) {
                View viewSh = getZhXhView(shinfo.getFaddress(), shinfo.getXhtime(), 1);
                llFhContainer.addView(viewSh);
            }
        }

        //服务要求
        setText(R.id.tv_request,orderInfo.getRequire_fnote());
        //备注信息
        setText(R.id.tv_note,orderInfo.getFnote());

        //设置发货方信息
        setText(R.id.tv_contactName,orderInfo.getCompany_lxr());
        setText(R.id.tv_phone,orderInfo.getFmobile());

        //以下为tablayout中联系人发货方、承运方
        setText(R.id.tv_fhside,"发货方");
        setText(R.id.tv_contactName,orderInfo.getCompany_lxr());
        setText(R.id.tv_phone,orderInfo.getFmobile());
        setText(R.id.tv_contactAddress,orderInfo.getAddr());
        setText(R.id.tv_sureTime,"发起时间");

        if("".equals(orderInfo.getHz_agreetime())){
            setText(R.id.tv_time,"待确认");
        }else {
            setText(R.id.tv_time, orderInfo.getHz_agreetime());
        }

        //协议号
        setText(R.id.tv_xyNum,orderInfo.getFagreementno());
        // An empty carrier order number shows the pending-generation text instead of a blank.
        setText(R.id.tv_cyf_order_no,"".equals(orderInfo.getFlogisticno())?"待生成":orderInfo.getFlogisticno());

        //设置协议状态
        if (orderInfo.getFstatus().equals("B") || orderInfo.getFstatus().equals("0")) {
            tvContractLabel.setText("协议待确认");
        } else {
            tvContractLabel.setText("已生效");
        }

    }

    /**
     * 构建装卸货地址view
     */
    private View getZhXhView(String address ,String time,int where) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the layout's own root params are dropped; the explicit
        // full-width params set below replace them.
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tv_zh_label= (TextView) view.findViewById(R.id.tv_zh_label);
        TextView tv_zh_time_label= (TextView) view.findViewById(R.id.tv_zh_time_label);
        TextView tv_zh_address= (TextView) view.findViewById(R.id.tv_zh_address);
        TextView tv_zh_time= (TextView) view.findViewById(R.id.tv_zh_time);
        tv_zh_address.setText(address);
        tv_zh_time.setText(TimeUtil.changeFormatTime2ShowTime(time));
        if(where==0){
            tv_zh_label.setText("装货地址");
            tv_zh_time_label.setText("装货时间");
        }else {
            tv_zh_label.setText("卸货地址");
            tv_zh_time_label.setText("卸货时间");
        }
        view.setLayoutParams(lp);
        return view;
    }



    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * 初始化富文本textview内容
     */
    private void initRuleTextView() {
        // Positions count single characters of this sentence. The text begins with 9 characters
        // before the first 《, so span 9–17 covers the first bracketed title (characters 9–16) and
        // span 18–34 covers the second (characters 18–33), leaving 和 and the final 。 plain.
        // Changing the wording requires updating all four index pairs.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("我已仔细阅读并同意《货物运输协议》和《星途速达平台货物运输交易规则》。");
        // Opens SelfRuleActivity with the title, content key and code for the transport agreement
        // page.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到规则页面
                Intent intent = new Intent(ConfirmAgreementActivity.this, SelfRuleActivity.class);
                intent.putExtra("title", "货物运输协议");
                intent.putExtra("cont", "货物运输协议");
                intent.putExtra("code", "A0008");
                startActivity(intent);
            }
        }, 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#18C349")), 9, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Same as above, but for the transaction rules page, passing its own title and code.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到规则页面
                Intent intent = new Intent(ConfirmAgreementActivity.this, SelfRuleActivity.class);
                intent.putExtra("title", "运输交易规则");
                intent.putExtra("cont", "运输交易规则");
                intent.putExtra("code", "A0009");
                startActivity(intent);
            }
        }, 18, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#18C349")), 18, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tv_rule.setMovementMethod(LinkMovementMethod.getInstance());
        tv_rule.setText(spannable);

        // Starts the request for the agreement HTML shown in the WebView; this runs from
        // initRuleTextView, before the order detail request.
        getXieYiContent();
    }

    /**
     * 获取协议内容
     */
    private void getXieYiContent() {
        ProgressDialogUtil.startShow(this, "正在获取协议文本...");
        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsUrl = new RequestParamsFM();
        // Asks for the agreement text by the fixed code "A0010"; on an ok result its fcontent is
        // handed to setWebViewCont.
        paramsUrl.put("code", "A0010");
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.GETYSAGREE, params, paramsUrl, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String result) {
                ProgressDialogUtil.hideDialog();
                if (200 == code) { //网络访问正常
                    CommonInfo info = new Gson().fromJson(result, CommonInfo.class);
                    if (info.isOk()) {
                        String cont = info.getData().getFcontent();
                        setWebViewCont(cont);
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }


    /**
     * 用webview显示协议内容
     */
    private void setWebViewCont(String content) {
        // The HTML is passed through CommonUtil.getNewContent and loaded with an empty base URL,
        // so relative links inside it have no base to resolve against.
        String newContent = CommonUtil.getNewContent(content);
        web_detail.loadDataWithBaseURL("", newContent, "text/html", "utf-8", "");

        WebSettings webSettings = web_detail.getSettings();
        //让webview 支持js功能
        webSettings.setJavaScriptEnabled(true);
        //页面自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //阻止WebView调用外部浏览器，在当前的webview中跳转新的url
        web_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回true表示由当前WebView处理该url
                return true;
            }

        });
    }

    /**
     * Each id passed here must refer to a TextView in the current layout, because the found view
     * is cast without a check.
     */
    private void setText(int id,String cont){
        ((TextView)findViewById(id)).setText(cont);
    }

    /**
     * Returns no presenter; this screen makes its network calls directly through HttpOkhUtils.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
