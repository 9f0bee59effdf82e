/*
 * A phone-and-password login screen that also gates first use behind a privacy-agreement popup.
 * Once the window gains focus and the saved "privacy_agreement" flag is still false, a delayed
 * message on popupHandler builds a popup with two panels. While that popup is up, setTouchable is
 * 1 and dispatchKeyEvent swallows the back key. The login button validates both fields, then posts
 * them through HttpOkhUtils. On success it stores the user through UserLoginBiz, posts a
 * LoginEventBean and opens MainActivity. Agreement links call the presenter, which reports back
 * through getAgreementSuccess or getAgreementFail.
 */
package com.bt.smart.truck_broker.moudle.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.messageInfo.LoginInfo;
import com.bt.smart.truck_broker.messageInfo.SMSInfo;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginView;
import com.bt.smart.truck_broker.utils.CommonUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SoftKeyboardUtils;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LoginView so the presenter can report agreement lookups; most other LoginView
 * callbacks are left empty here.
 */
public class LoginActivity extends BaseActivitys<LoginPresenter> implements LoginView, View.OnClickListener {


    private EditText edit_num;
    private EditText edit_psd;
    private Button bt_login;
    private TextView tv_fgt;
    private boolean isRem = false;
    private TextView tv_seragree;
    private TextView tv_pripolicy;
    private TextView tv_create_account;
    /**
     * Seconds left in the verification-code countdown; it starts at 60 and is reset to 60 when the
     * countdown runs out.
     */
    private int count = 60;
    private String mPhone;
    /**
     * Code taken from a successful SMS response in sendMsgFromIntnet; nothing else in this class
     * reads it.
     */
    private String vCode;
    /**
     * Set in onDestroy; the countdown Runnable checks it before changing count.
     */
    private boolean isFinish = false;
    /**
     * Created in setData and nulled in onDestroy; only the countdown uses it.
     */
    private Handler handler;
    /**
     * Shared by popupHandler, dispatchKeyEvent and onWindowFocusChanged: it is 1 from the moment
     * the popup is built until the user agrees or exits.
     */
    private int setTouchable = 0;  //是否拦截返回键 1拦截 0不拦截

    @Override
    protected int getResViewId() {
        return R.layout.login_actiivty;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getView();
        setData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus can be gained many times, for example after returning from another screen. The
        // three checks stop the popup when it was already accepted, when it is already showing, or
        // when one is already queued within the 1 second delay.
        if (hasFocus) {
            if (!SpUtils.getBoolean(this, "privacy_agreement") && setTouchable == 0 && !popupHandler.hasMessages(0)) {
                popupHandler.sendEmptyMessageDelayed(0,1000);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key is consumed while the popup is up; every other key, and every key when
        // setTouchable is 0, goes to the normal dispatch.
        if(setTouchable == 1){
            //拦截返回键事件
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds and wires the privacy popup when message 0 arrives. The top panel asks the user to
     * agree. The bottom panel appears after a refusal and offers either to quit or to go back to
     * the top panel.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (0 == msg.what) {
                //弹框
                setTouchable = 1;
                View contentView = View.inflate(LoginActivity.this, R.layout.login_pop_privacy_agreement, null);
                final PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindowNoTouch(LoginActivity.this, contentView);
                //第一段
                LinearLayout ll_top = contentView.findViewById(R.id.ll_top);
                TextView tv_top_title = contentView.findViewById(R.id.tv_top_title);
                TextView pop_tv_privacy_agreement_cancle = contentView.findViewById(R.id.pop_tv_privacy_agreement_cancle);
                TextView pop_tv_privacy_agreement_ok = contentView.findViewById(R.id.pop_tv_privacy_agreement_ok);
                //弹框第二段
                LinearLayout ll_bottom = contentView.findViewById(R.id.ll_bottom);
                TextView pop_tv_bottom_title = contentView.findViewById(R.id.pop_tv_bottom_title);
                TextView pop_tv_bottom_cancel = contentView.findViewById(R.id.pop_tv_bottom_cancel);
                TextView pop_tv_go_agree_agreement = contentView.findViewById(R.id.pop_tv_go_agree_agreement);

                // Refusing does not close the popup; it only swaps the top panel for the bottom
                // confirmation panel.
                pop_tv_privacy_agreement_cancle.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        LogUtil.e("111111,", "不同意");
                        ll_top.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                });

                pop_tv_bottom_cancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        LogUtil.e("111111,", "退出");
                        // Resets the flag before dismissing; the activity is then finished and the
                        // whole process is ended with System.exit.
                        setTouchable = 0;
                        popupWindow.dismiss();
                        finish();
                        System.exit(0);
                    }
                });

                pop_tv_go_agree_agreement.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        LogUtil.e("111111,", "去同意协议");
                        ll_bottom.setVisibility(View.GONE);
                        ll_top.setVisibility(View.VISIBLE);
                    }
                });

                // Accepting saves the preference, so later focus changes no longer queue the
                // popup.
                pop_tv_privacy_agreement_ok.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        LogUtil.e("111111,", "同意并继续");
                        setTouchable = 0;
                        SpUtils.putBoolean(LoginActivity.this, "privacy_agreement", true);
                        popupWindow.dismiss();
                    }
                });

                SpannableStringBuilder builder = new SpannableStringBuilder(tv_top_title.getText().toString());
                // Both links get the same blue text without underline. Each asks the presenter for
                // a different agreement by its code, and the result comes back in
                // getAgreementSuccess.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //点击事件
                        mPresenter.getAgreementDate("A0003");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff409eff"));
                        ds.setUnderlineText(false);   //去掉下划线
                    }
                };
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mPresenter.getAgreementDate("A0013");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff409eff"));
                        ds.setUnderlineText(false);   //去掉下划线
                    }
                };
                //SPAN_EXCLUSIVE_EXCLUSIVE spans cannot have a zero length
                builder.setSpan(clickableSpan, tv_top_title.getText().toString().length() - 25, tv_top_title.getText().toString().length() - 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(clickableSpan1, tv_top_title.getText().toString().length() - 15, tv_top_title.getText().toString().length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the ClickableSpan onClick methods never fire.
                tv_top_title.setMovementMethod(LinkMovementMethod.getInstance());//如果要点击 ClickableSpan就需要设置这个
                tv_top_title.setText(builder);
                //去掉点击背景
                tv_top_title.setHighlightColor(Color.parseColor("#00000000"));
                SpannableStringBuilder builder2 = new SpannableStringBuilder(pop_tv_bottom_title.getText().toString());
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //点击事件
                        mPresenter.getAgreementDate("A0003");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff409eff"));
                        ds.setUnderlineText(false);   //去掉下划线
                    }
                };
                ClickableSpan clickableSpan3 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mPresenter.getAgreementDate("A0013");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff409eff"));
                        ds.setUnderlineText(false);   //去掉下划线
                    }
                };
                // Unlike the top panel, these offsets are fixed from the start: characters 6 to 14
                // and 16 to 24. The bottom title therefore needs at least 24 characters.
                builder2.setSpan(clickableSpan2, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder2.setSpan(clickableSpan3, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pop_tv_bottom_title.setMovementMethod(LinkMovementMethod.getInstance());//如果要点击 ClickableSpan就需要设置这个
                pop_tv_bottom_title.setText(builder2);
                //去掉点击背景
                pop_tv_bottom_title.setHighlightColor(Color.parseColor("#00000000"));
            }
        }
    };

    /**
     * Binds the views and pre-fills the phone field with the number saved under "name" by the last
     * successful login; setData repeats the same pre-fill.
     */
    private void getView() {
        edit_num = findViewById(R.id.edit_num);
        edit_psd = findViewById(R.id.edit_psd);
        bt_login = findViewById(R.id.bt_login);
        tv_fgt = findViewById(R.id.tv_fgt);
        tv_seragree = findViewById(R.id.tv_seragree);
        tv_pripolicy = findViewById(R.id.tv_pripolicy);
        tv_create_account = findViewById(R.id.tv_create_account);
        //修改头部布局为返回键
        View llToolbarLeft = findViewById(R.id.ll_toolbar_left);
        // The toolbar's left area just closes this screen; it uses its own listener rather than
        // this activity's onClick.
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
            }
        });
        String phone = SpUtils.getString(this, "name");
        edit_num.setText(phone);

    }

    /**
     * Styles the two agreement links and registers this activity as the click listener for the
     * login, forgot-password, create-account and agreement views.
     */
    private void setData() {
        //为两个协议加下划线并加粗
        UnderlineSpan underlineSpan = new UnderlineSpan();//下划线
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//加粗
        //服务
        SpannableString seragree = new SpannableString("《" + "服务协议" + "》");
        seragree.setSpan(underlineSpan, 0, seragree.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        seragree.setSpan(styleSpan, 0, seragree.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_seragree.setText(seragree);

        //隐私
        SpannableString pripolicy = new SpannableString("《" + "隐私政策" + "》");
        pripolicy.setSpan(underlineSpan, 0, pripolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        pripolicy.setSpan(styleSpan, 0, pripolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_pripolicy.setText(pripolicy);

        tv_seragree.setOnClickListener(this);
        tv_pripolicy.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        tv_fgt.setOnClickListener(this);
        tv_create_account.setOnClickListener(this);
        handler = new Handler();
        // Empty when no login has been saved yet.
        String phone = SpUtils.getString(this, "name");
        edit_num.setText(phone);
    }

    @Override
    public void onClick(View v) {

        // The code-request case is only reached by a click on a view that has this activity set as
        // its listener.
        switch (v.getId()) {
            case R.id.bt_login:
                //登录
                SoftKeyboardUtils.hideSoftKeyboard(this);
                // String.valueOf guards against a null Editable. The literal compared next is
                // treated like empty input, as if placeholder text had ended up as the value.
                String fmobile = String.valueOf(edit_num.getText()).trim();
                if ("".equals(fmobile) || "手机号".equals(fmobile)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                // Only the length is checked: any 11 characters pass, for example "13800000000",
                // while a 10-digit entry is rejected with a toast.
                if (fmobile.length() != 11) {
                    ToastUtils.showToast(this, "手机号码格式不正确");
                    break;
                }

                String pwd = String.valueOf(edit_psd.getText()).trim();
                if ("".equals(pwd) || "请输入密码".equals(pwd)) {
                    ToastUtils.showToast(this, "请输入密码");
                    break;
                }

                // Reached only after both fields pass validation; loginToService shows the
                // progress dialog and sends the request.
                loginToService(fmobile, pwd);
                break;
            case R.id.tv_seragree:
                CommonUtil.showProtocol(this, 0);
                break;
            case R.id.tv_pripolicy:
                CommonUtil.showProtocol(this, 1);
                break;
            case R.id.tv_create_account:
                //注册账号
                Intent intent2 = new Intent(this, RegisterActivity.class);
                // RegisterActivity handles both registration and password recovery; the "kind"
                // extra ("rgs" or "fgt") tells it which one to show.
                intent2.putExtra("kind", "rgs");
                startActivity(intent2);
                break;
            case R.id.tv_gcode:
                //获取验证码
                mPhone = String.valueOf(edit_num.getText()).trim();
                if ("".equals(mPhone) || "手机号".equals(mPhone)) {
                    ToastUtils.showToast(this, "请输入手机号码");
                    break;
                }
                // Same 11-character rule as the login button; the value is kept in mPhone because
                // sendMsgFromIntnet reads it from there.
                if (mPhone.length() != 11) {
                    ToastUtils.showToast(this, "手机号码格式不正确");
                    break;
                }
                //从网络获取验证码
                sendMsgFromIntnet();
                break;
            case R.id.tv_fgt:
                //忘记密码
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("kind", "fgt");
                startActivity(intent);
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the screen as gone so the countdown stops changing count.
        isFinish = true;
        handler = null;
    }

    /**
     * 登录请求
     *
     * @param fmobile
     * @param pwd
     */
    private void loginToService(final String fmobile, final String pwd) {
        // Every callback path hides this dialog first, whether the request failed, was rejected or
        // succeeded.
        ProgressDialogUtil.startShow(this, "正在登录请稍后");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("fmobile", fmobile);
        fm.put("password", pwd);
        HttpOkhUtils.getInstance().doPost(NetConfig.LOGINURL, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(LoginActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    LoginInfo info = new Gson().fromJson(response, LoginInfo.class);
                    if (info.isOk()) {
                        // Sets the app-wide face-check flag from the response: only a checkface
                        // value of 1 turns it on, and every other value turns it off.
                        if (info.getData().getRegisterDriver().getCheckface() == 1) {
                            MyApplication.checkFace = true;
                        } else {
                            MyApplication.checkFace = false;
                        }
                        // The phone saved under "name" is what getView and setData pre-fill next
                        // time.
                        SpUtils.putString(LoginActivity.this, "name", fmobile);
                        SpUtils.putString(LoginActivity.this, "psd", pwd);
                        //更新当前登录用户信息
                        UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(info.getData());

                        EventBus.getDefault().post(new LoginEventBean((byte) 0));
                        //重置余额显示状态
                        boolean isHidden = SpUtils.getBoolean(LoginActivity.this, "MoneyHidden", false);
                        LoginBean userInfo = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo();
                        userInfo.setMoneyHidden(isHidden);
                        UserLoginBiz.getInstance(MyApplication.getContext()).updataSuccess(userInfo);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack once MainActivity
                        // has started.
                        finish();
                    } else {
                        // A rejection whose message contains the "not registered" wording opens
                        // the registration prompt; any other rejection just shows the server's
                        // message.
                        if (info.getMessage().contains("未注册")) {
                            loginFail();
                        } else {
                            ToastUtils.showToast(LoginActivity.this, info.getMessage());
                        }
                    }
                } else {
                    // Covers any HTTP status other than 200; the code is appended to the toast
                    // text.
                    ToastUtils.showToast(LoginActivity.this, "网络错误" + statusCode);
                }
            }
        });
    }

    /**
     * 从网络获取验证码
     */
    private void sendMsgFromIntnet() {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("fmobile", mPhone);
        // Uses doPostBean, unlike the login request, and shows no progress dialog.
        HttpOkhUtils.getInstance().doPostBean(NetConfig.CHECKMESSAGE, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(LoginActivity.this, "网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode == 200) {
                    SMSInfo smsInfo = new Gson().fromJson(response, SMSInfo.class);
                    if (1 == smsInfo.getResult()) {
                        ToastUtils.showToast(LoginActivity.this, "验证码发送成功");
                        LoginActivity.this.vCode = smsInfo.getCode();

                        //倒计时
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.postDelayed(this, 1000);
                                if (!isFinish) {
                                    if (count > 0) {
                                        count--;
                                    } else {
                                        count = 60;
                                        handler.removeCallbacks(this);
                                    }
                                }
                            }
                        }, 1000);
                    } else {
                        ToastUtils.showToast(LoginActivity.this, "验证码获取失败");
                    }
                } else {
                    ToastUtils.showToast(LoginActivity.this, "发送失败");
                }
            }
        });
    }

    /**
     * 登陆账号未注册
     */
    private void loginFail() {
        // The OK button opens registration with the typed phone number passed as "phone"; the
        // cancel button has no listener of its own.
        MessageDialog.show(this, "提示", "您暂未注册", "立即注册", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("kind", "rgs");
                // Concatenating with "" turns the Editable into a String for the extra.
                intent.putExtra("phone", edit_num.getText() + "");
                startActivity(intent);
                return false;
            }
        });

    }

    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * This and the following LoginView callbacks, down to getRetrievePaymentPasswordFail, do
     * nothing on this screen.
     */
    @Override
    public void getGetCodeSuccess(String msg) {

    }

    @Override
    public void getGetCodeFail(String msg) {

    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean msg) {

    }

    @Override
    public void getUpdataHeadPicFail(String msg) {

    }

    @Override
    public void getChangePhoneNumSuccess(String msg) {

    }

    @Override
    public void getChangePhoneNumFail(String msg) {

    }

    @Override
    public void getChangePaymentPasswordSuccess(String msg) {

    }

    @Override
    public void getChangePaymentPasswordFail(String msg) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String msg) {

    }

    @Override
    public void getSettingPayPassWordFail(String msg) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String msg) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String msg) {

    }

    /**
     * Reached after either agreement link calls getAgreementDate; the agreement content and name
     * are passed to HetmlActivity to display.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {
        //打开h5界面
        HetmlActivity.startGoActivity(this, signPlatformBean.getFcontent(), signPlatformBean.getFname());
    }

    /**
     * Shows the presenter's failure message as a toast; the popup stays open.
     */
    @Override
    public void getAgreementFail(String s) {
        showToast(s);
    }
}
