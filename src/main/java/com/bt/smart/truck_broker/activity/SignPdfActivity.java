/*
 * Shows a PDF agreement and, unless the caller asks for view-only mode, lets the user confirm it
 * once a radio button is checked. The PDF location comes from the "pdf" extra and is resolved
 * through CosService before loading. Confirming posts the stored auth token, the registered
 * driver's id and the "orderId" extra to the driver-confirm endpoint. An ok reply opens the order
 * payment screen with the same order id and closes this one. Colour lookups here go through the
 * getResources override below.
 */
package com.bt.smart.truck_broker.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.moudle.order.OrderPayActivity;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class SignPdfActivity extends AppCompatActivity implements View.OnClickListener {

    PDFView pdfView;
    TextView tvTitle, tvSave;
    private RadioButton radioSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_pdf);

        // With onlyShow true, the radio row and the linearLayout container are hidden, so no
        // signing can start, though the click listeners below are still attached.
        if (getIntent().getBooleanExtra("onlyShow", false)){
            findViewById(R.id.ll_sign_raido).setVisibility(View.GONE);
            findViewById(R.id.linearLayout).setVisibility(View.GONE);
        }

        tvTitle = (TextView) findViewById(R.id.tv_title);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        tvSave = (TextView) findViewById(R.id.tv_sign);
        radioSure = (RadioButton) findViewById(R.id.radio_sure);

        tvSave.setOnClickListener(this);
        findViewById(R.id.img_back_a).setOnClickListener(this);
        tvTitle.setText("签署协议");
        initData();


        // The sign button's enabled state and colour follow the radio: checked gives accent and
        // enabled, unchecked gives grey and disabled.
        radioSure.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvSave.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                tvSave.setEnabled(true);
            } else {
                tvSave.setBackgroundColor(getResources().getColor(R.color.gray_10));
                tvSave.setEnabled(false);
            }
        });
    }

    // Resets the resource configuration to defaults on every access
    @Override
    public Resources getResources() {
        // The same Resources object is updated in place on each call, so settings such as font
        // scale go back to defaults before any value is read.
        Resources customResource = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        customResource.updateConfiguration(configuration, customResource.getDisplayMetrics());
        return customResource;
    }

    private void initData() {
        CosService cosService = new CosService(this);
        // The raw extra is not parsed directly; CosService.getUrl turns it into the address handed
        // to Uri.parse.
        String url = getIntent().getStringExtra("pdf");
        url = cosService.getUrl(url);
        pdfView.fromUri(Uri.parse(url));
    }

    @Override
    public void onClick(View view) {
        // Only the back image and the sign button use this listener; any other view id is ignored.
        if (view.getId() == R.id.img_back_a) {
            finish();
        } else if (view.getId() == R.id.tv_sign) {
            confirm();
        }
    }

    private void confirm() {
        // The dialog opened here is closed in every callback branch, before any message or
        // navigation.
        ProgressDialogUtil.startShow(this, "签署协议...");
        RequestParamsFM params = new RequestParamsFM();
        // The token travels in a separate params map from the body fields, and both go to
        // doPostByUrl, which also takes the "jsonstr" key.
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        requestParams.put("type", 1);
        requestParams.put("orderid", getIntent().getStringExtra("orderId"));

        HttpOkhUtils.getInstance().doPostByUrl(NetConfig.DRIVER_CONFIRM, params, "jsonstr", requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String responseInfo) {
                ProgressDialogUtil.hideDialog();
                // A status other than 200 gets the same network error message as a transport
                // failure, and the response body is not parsed.
                if (200 != statusCode) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                    return;
                }
                CommenInfo info = new Gson().fromJson(responseInfo, CommenInfo.class);
                // A reply that is not ok leaves the user on this screen with a message.
                if (info.isOk()) {
                    Intent intent = new Intent(SignPdfActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent);
                    // Finishing after starting the payment screen removes this screen from the
                    // back stack, so Back from payment does not return to signing.
                    finish();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), "签署失败");
                }
            }
        });
    }
}
