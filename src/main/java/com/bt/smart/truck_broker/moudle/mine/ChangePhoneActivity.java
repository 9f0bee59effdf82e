/*
 * Changes the logged-in user's phone number in three network steps. Tapping the code button checks
 * the new number on the server; when that check is not ok, an SMS code is requested and a
 * 60-second countdown locks the button. Submit compares the typed code with the code returned by
 * the SMS call, and only on a match sends the change with the user id read from UserLoginBiz. The
 * phone and vCode fields carry state from the earlier steps to submit.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.RegisterInfo;
import com.bt.smart.truck_broker.messageInfo.SMSInfo;
import com.bt.smart.truck_broker.utils.CallPhoneUtils;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class ChangePhoneActivity extends Activity implements View.OnClickListener {

    private EditText etNewPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private TextView tvSubmit;
    /**
     * Never assigned in this class; each callback's code parameter hides it.
     */
    private String code;
    /**
     * Set by checkPhoneExists and reused by sendMessageCode and modifyPhone, so submit sends the
     * number that was last checked, not whatever the field shows now.
     */
    private String phone;
    private TextView tv_gcode;
    /**
     * Seconds left in the resend countdown.
     */
    private int count;
    /**
     * Starts false and is never changed here, so the countdown body always runs.
     */
    private boolean isFinish = false;
    private Handler handler;
    /**
     * Holds the code returned by the SMS response; until a send succeeds it is null, and
     * equals(null) is false, so submit is refused.
     */
    private String vCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setView();
    }
    private void setView() {
        etNewPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        // Both tvSendCode and tv_gcode point to the same view, R.id.tv_gcode.
        tvSendCode = (TextView) findViewById(R.id.tv_gcode);
        tv_gcode = (TextView) findViewById(R.id.tv_gcode);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        // Created on the main thread, so posted runnables run there and may update views.
        handler = new Handler();
    }

    private void checkPhoneExists() {
        phone = etNewPhone.getText().toString();
        // An empty number stops here with a toast before the format check.
        if ("".equals(phone)) {
            ToastUtils.showToast(ChangePhoneActivity.this, "手机号码不能为空");
            return;
        } else if (!CallPhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(ChangePhoneActivity.this, "手机号码格式不对");
            return;
        } else {
            RequestParamsFM params = new RequestParamsFM();
            // The request is sent with "ftype" set to 0 and the number as "fmobile".
            params.put("ftype", 0);
            params.put("fmobile", phone);
            ProgressDialogUtil.startShow(ChangePhoneActivity.this, "正在提交...");
            HttpOkhUtils.getInstance().doPostByUrl(NetConfig.CHECKMOBILE, null, "zRegisterJson",params, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    // The dialog is hidden on every outcome, so an error cannot leave it stuck on
                    // screen.
                    ProgressDialogUtil.hideDialog();
                    ToastUtils.showToast(getApplicationContext(), "网络错误");
                }

                @Override
                public void onSuccess(int code, String response) {
                    ProgressDialogUtil.hideDialog();
                    if (code != 200) {
                        ToastUtils.showToast(getApplicationContext(), "网络连接错误" + code);
                        return;
                    }
                    RegisterInfo info = new Gson().fromJson(response, RegisterInfo.class);
                    // The flow continues only when isOk() is false; when it is true, the server's
                    // message is shown and no code is sent.
                    if (!info.isOk()) {
                        sendMessageCode();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), info.getMessage());

                    }

                }
            });
        }

    }

    private void sendMessageCode() {
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", phone);
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMESSAGE, params, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(MyApplication.getContext(), "网络错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (code != 200) {
                    ToastUtils.showToast(MyApplication.getContext(), "发送失败");
                    return;
                }
                SMSInfo info = new Gson().fromJson(response, SMSInfo.class);
                // A result of 1 means the code was sent; any other value only shows a toast.
                if (1 == info.getResult()) {
                    ToastUtils.showToast(MyApplication.getContext(), "验证码发送成功");
                    vCode = info.getCode();
                    count = 60;
                    // The first tick runs after 1 second. Each tick reposts itself before
                    // checking, and with count at 60 it shows 59, 58 and so on down to 0 over 60
                    // ticks. On the 61st tick count is 0, so the button is reset and unlocked, and
                    // removeCallbacks cancels the repost just made.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            handler.postDelayed(this, 1000);
                            if (!isFinish) {
                                if (count > 0) {
                                    count--;
                                    tv_gcode.setText(count + "秒再获取");
                                    tv_gcode.setTextColor(getResources().getColor(R.color.gray_d7));
                                    // Keeping the button unclickable stops a second countdown from
                                    // being started on top of the running one.
                                    tv_gcode.setClickable(false);
                                } else {
                                    count = 60;
                                    tv_gcode.setText("发送验证码");
                                    tv_gcode.setTextColor(getResources().getColor(R.color.colorAccent));
                                    tv_gcode.setClickable(true);
                                    handler.removeCallbacks(this);
                                }
                            }

                        }

                    }, 1000);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), "验证码获取失败");
                }

            }
        });
    }

    private void modifyPhone() {
        // The typed code must exactly equal vCode; surrounding spaces or a code from an earlier
        // send will not match.
        if(!etCode.getText().toString().equals(vCode)){
            ToastUtils.showToast(MyApplication.getContext(), "验证码不对");
            return;
        }
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", phone);
        params.put("type", 0);
        // Reads the driver id from the stored login info; this assumes the user info and its
        // registered driver are present.
        params.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        HttpOkhUtils.getInstance().doPost(NetConfig.MODIFYPHONE,params, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(MyApplication.getContext(), "网络错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (code != 200) {
                    ToastUtils.showToast(MyApplication.getContext(), "发送失败");
                    return;
                }
                CommenInfo info = new Gson().fromJson(response, CommenInfo.class);
                // Both outcomes only show a toast, and the activity stays open.
                if (info.isOk()) {
                    ToastUtils.showToast(MyApplication.getContext(), "修改号码成功");
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), info.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, which stops a running countdown from
        // touching views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gcode:
                checkPhoneExists();
                break;
            case R.id.tv_submit:
                modifyPhone();
                break;
        }
    }
}
