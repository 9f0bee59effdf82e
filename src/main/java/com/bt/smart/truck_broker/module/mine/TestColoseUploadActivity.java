/*
 * On a tap, loads "222.json" through StringUtils.getJson, parses it with Gson into a
 * DriverSendListBean and copies its waybill fields into a single ShippingNoteInfo. It then
 * authenticates with LocationOpenApi using the app id, security, sender code and profile taken
 * from the same data. Only inside the auth success callback does it call LocationOpenApi.stop for
 * that one waybill, along with the vehicle number, driver name and remark. A successful stop posts
 * a LoginEventBean with code 53 on the default EventBus, while each failure callback only writes a
 * log line.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.DriverSendListBean;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 报错数据测试关闭页面
 */
public class TestColoseUploadActivity extends BaseActivitys {

    /**
     * Bound by ButterKnife.bind in onCreate; it is the only trigger for the auth-then-stop flow.
     */
    TextView tvTestCloseClick;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.test_test_colose_upload;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTestCloseClick.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Parsing expects the file to hold one JSON object. Any field missing from it
                // comes back null from Gson.
                String json = StringUtils.getJson(TestColoseUploadActivity.this, "222.json");
                DriverSendListBean data = new Gson().fromJson(json, DriverSendListBean.class);
                ShippingNoteInfo info = new ShippingNoteInfo();
                info.setShippingNoteNumber(data.getShippingNoteNumber());
                info.setSerialNumber(data.getSerialNumber());
                info.setStartCountrySubdivisionCode(data.getStartCountrySubdivisionCode());
                info.setEndCountrySubdivisionCode(data.getEndCountrySubdivisionCode());
                // Coordinates arrive as strings, and Double.valueOf throws on "", so empty values
                // are skipped and leave the ShippingNoteInfo field unset. For example, "116.4"
                // becomes 116.4, while "" is not converted.
                if (!StringUtils.isEmpty(data.getStartLongitude())) {
                    info.setStartLongitude(Double.valueOf(data.getStartLongitude()));
                }
                if (!StringUtils.isEmpty(data.getStartLatitude())) {
                    info.setStartLatitude(Double.valueOf(data.getStartLatitude()));
                }

                if (!StringUtils.isEmpty(data.getEndLongitude())) {
                    info.setEndLongitude(Double.valueOf(data.getEndLongitude()));
                }
                if (!StringUtils.isEmpty(data.getEndLatitude())) {
                    info.setEndLatitude(Double.valueOf(data.getEndLatitude()));
                }
                info.setStartLocationText(data.getStartLocationText());
                info.setEndLocationText(data.getEndLocationText());
                info.setVehicleNumber(data.getVehicleNumber());
                info.setDriverName(data.getDriverName());
                // The stop call takes an array of waybills, so the one record is wrapped. It is
                // final so the anonymous callbacks can capture it.
                final ShippingNoteInfo[] listData2 = {info};
                // Logs the parsed start and end longitude, which shows whether the string
                // conversion above took effect.
                LogUtil.e("11111111" + "ShippingNoteInfo" + "listData2-" + "0" + "startlong", "" + listData2[0].getStartLongitude());
                LogUtil.e("11111111" + "ShippingNoteInfo" + "listData2-" + "0" + "endlong", "" + listData2[0].getEndLongitude());

                // Stop is nested in the auth success callback, so it runs only after
                // authentication succeeds.
                LocationOpenApi.auth(TestColoseUploadActivity.this,
                        data.getAndroidAppId(),//appId
                        data.getAndroidAppSecurity(),//appSecurity
                        data.getEnterpriseSenderCode(),//enterpriseSenderCode
                        data.getProfile(),//profileId
                        new OnResultListener() {
                            @Override
                            public void onSuccess(List<ShippingNoteInfo> result) {
                                //开始定位操作
                                LogUtil.e("11111111" + "LocationOpenApi" + 1 + "Hd", "onSuccess");

                                // Ends location reporting for the waybills in listData2, reusing
                                // the data object captured from the click.
                                LocationOpenApi.stop(TestColoseUploadActivity.this, data.getVehicleNumber(),//车牌号 (非必选项,非空时会上报此参数,最大20字符)
                                        data.getDriverName(), //司机名称(非必选项非空时会上报此参数,最大30字符)
                                        data.getRemark(),//备注信息(非必选项，非空时上报此参数, 最大50字符)
                                        listData2,//运单信息
                                        new OnResultListener() {
                                            @Override
                                            public void onFailure(String s, String s1) {
                                                LogUtil.e("1111111111111" + "LocationOpenApi" + "Hd", "网络货运结束定位onFailures:" + s + "s1:" + s1);
                                            }

                                            @Override
                                            public void onSuccess(List<ShippingNoteInfo> list) {
                                                LogUtil.e("1111111111111" + "LocationOpenApi" + "Hd", "网络货运结束定位onSuccess");
                                                // Code 53 is meant for other subscribers; this class
                                                // never registers on EventBus itself.
                                                EventBus.getDefault().post(new LoginEventBean((byte) 53));
                                            }
                                        });
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                // An auth failure only logs the code and message: the user sees
                                // nothing and stop is never called.
                                LogUtil.e("11111111" + "LocationOpenApi" + 2 + "Hd", "onFailure," + "s：" + errorCode + "s1,s" + errorMsg);
                            }
                        });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

}
