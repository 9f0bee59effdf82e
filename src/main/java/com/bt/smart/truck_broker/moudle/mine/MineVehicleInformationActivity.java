/*
 * Shows the signed-in driver's vehicle details on one screen. initView caches the login helper and
 * calls getDriverInfoByWeb, which posts the saved token (key X-AUTH-TOKEN) and the registered
 * driver's id (key id) to the driver-info endpoint. The callback hides the progress dialog. It
 * parses a 200 reply with Gson and, when the reply is marked ok, passes its car part to
 * initViewByData. That method copies each non-empty value into its TextView. Any other status, or
 * a connection failure, only shows a toast.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.messageInfo.DrivierInfo;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.Request;

public class MineVehicleInformationActivity extends BaseActivitys {

    @BindView(R.id.tv_vehicle_information_license_plate_number)
    TextView tvVehicleInformationLicensePlateNumber;
    @BindView(R.id.tv_vehicle_information_license_type)
    TextView tvVehicleInformationLicenseType;
    @BindView(R.id.tv_vehicle_information_people)
    TextView tvVehicleInformationPeople;
    @BindView(R.id.tv_vehicle_information_brand)
    TextView tvVehicleInformationBrand;
    @BindView(R.id.tv_vehicle_information_zc_time)
    TextView tvVehicleInformationZcTime;
    @BindView(R.id.tv_vehicle_information_fz_time)
    TextView tvVehicleInformationFzTime;
    @BindView(R.id.tv_vehicle_information_ns_time)
    TextView tvVehicleInformationNsTime;
    /**
     * Set in initView; getDriverInfoByWeb looks the instance up again rather than reading this
     * field.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected int getResViewId() {
        return R.layout.acr_mine_vehicle_information;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning no presenter means this screen runs its single request directly in the
        // activity.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("车辆信息");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // The request starts on every initView call; no result is kept between runs, so each
        // creation fetches again.
        getDriverInfoByWeb();
    }

    /**
     * 填充身份认证基本信息--车辆
     */
    private void initViewByData(DrivierInfo.CarInfo caddresse) {
        // Each field is checked on its own. An empty value leaves its TextView untouched, so it
        // keeps the layout's text instead of being blanked.
        if (!StringUtils.isEmpty(caddresse.getFcarno())) {
            tvVehicleInformationLicensePlateNumber.setText(caddresse.getFcarno());
        }
        if (!StringUtils.isEmpty(caddresse.getFcartype())) {
            tvVehicleInformationLicenseType.setText(caddresse.getFcartype());
        }
        if (!StringUtils.isEmpty(caddresse.getFowner())) {
            tvVehicleInformationPeople.setText(caddresse.getFowner());
        }
        if (!StringUtils.isEmpty(caddresse.getModel())) {
            tvVehicleInformationBrand.setText(caddresse.getModel());
        }
        if (!StringUtils.isEmpty(caddresse.getVehregdate())) {
            tvVehicleInformationZcTime.setText(caddresse.getVehregdate());
        }
        if (!StringUtils.isEmpty(caddresse.getVehregdate())) {
            tvVehicleInformationFzTime.setText(caddresse.getVehregdate());
        }
        if (!StringUtils.isEmpty(caddresse.getDrivingdate())) {
            tvVehicleInformationNsTime.setText(caddresse.getDrivingdate());
        }
    }

    /**
     * 根据网络得到用户信息
     */
    private void getDriverInfoByWeb() {

        RequestParamsFM formParams = new RequestParamsFM();
        // Both values come from the saved login state. The request assumes a user, and a
        // registered driver under it, were stored earlier.
        formParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM stringParams = new RequestParamsFM();
        stringParams.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVER_INFO,
                formParams,
                stringParams,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(int stateCode, String responJson) {
                        // The dialog is hidden before the status check so every outcome of a
                        // completed call clears it.
                        ProgressDialogUtil.hideDialog();
                        if (200 == stateCode) {
                            // Only a 200 reply is parsed. Any other code is shown in the toast,
                            // for example 500 gives the prefix followed by 500.
                            DrivierInfo responseData = new Gson().fromJson(responJson, DrivierInfo.class);
                            // When the reply is not ok, nothing is shown and no toast appears, so
                            // the views keep their layout text.
                            if (responseData.isOk()) {
                                initViewByData(responseData.getData().getCarinfo());
                            }
                        } else {
                            ToastUtils.showToast("网络错误" + stateCode);
                        }

                    }

                    @Override
                    public void onError(okhttp3.Request request, IOException e) {
                        // A failed connection gets a fixed message with no status code, unlike the
                        // non-200 branch above.
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast("网络连接错误");
                    }
                });
    }

    /**
     * Required by the base class; this screen does nothing when asked to show or stop loading.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
