/*
 * Fills a read-only vehicle information screen from the current user's certificate data. initView
 * sets the title, reads the user id from UserLoginBiz and asks MineCertificatePresenter for the
 * certificate info. The presenter's reply arrives in getDiverCertificateInfoSuc, which copies each
 * non-empty vehicle field into its TextView; getDiverCertificateInfoFail and getCertificateImgFail
 * show a toast instead. While a request runs, showLoading and stopLoading open and close a
 * progress dialog. The activity registers with EventBus but its login event handler does nothing.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.module.mine.bean.MineDiverCertificateInfoBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineCertificatePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineCertificateView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineVehicleInformationActivity extends BaseActivitys<MineCertificatePresenter> implements MineCertificateView {


    /**
     * Each TextView below shows one field of MineDiverCertificateInfoBean, paired by name with the
     * getter used in getDiverCertificateInfoSuc.
     */
    @BindView(R.id.tv_vehicle_information_license_carPlateNo)
    TextView tvVehicleInformationLicenseCarPlateNo;
    @BindView(R.id.tv_vehicle_information_carVehicleType)
    TextView tvVehicleInformationCarVehicleType;
    @BindView(R.id.tv_vehicle_information_carPlateNoColor)
    TextView tvVehicleInformationCarPlateNoColor;
    @BindView(R.id.tv_vehicle_information_carModel)
    TextView tvVehicleInformationCarModel;
    @BindView(R.id.tv_vehicle_information_carVin)
    TextView tvVehicleInformationCarVin;
    @BindView(R.id.tv_vehicle_information_carLoadQuality)
    TextView tvVehicleInformationCarLoadQuality;
    @BindView(R.id.tv_vehicle_information_carTotalMass)
    TextView tvVehicleInformationCarTotalMass;
    @BindView(R.id.tv_vehicle_information_carVehicleEnergyType)
    TextView tvVehicleInformationCarVehicleEnergyType;
    @BindView(R.id.tv_vehicle_information_carOwner)
    TextView tvVehicleInformationCarOwner;
    @BindView(R.id.tv_vehicle_information_carUserCharacter)
    TextView tvVehicleInformationCarUserCharacter;
    @BindView(R.id.tv_vehicle_information_carRegisterDate)
    TextView tvVehicleInformationCarRegisterDate;
    @BindView(R.id.tv_vehicle_information_carIssueDate)
    TextView tvVehicleInformationCarIssueDate;
    /**
     * Provides the user id for the certificate request. It is set in initView before the request
     * is made.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected int getResViewId() {
        return R.layout.acr_mine_vehicle_information;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEvent) {
    }

    @Override
    protected MineCertificatePresenter getPresenter() {
        return new MineCertificatePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view for every @BindView field, so it must
        // run once the layout is in the window. Otherwise a required view is not found and binding
        // throws.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // Title text for the screen, shown as written.
        setTitle("车辆信息");

        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        initGetDiverCertificateInfoInterFace();
    }

    /**
     * The single place the certificate request is started, keyed by the logged-in user's id.
     */
    private void initGetDiverCertificateInfoInterFace() {
        mPresenter.getDiverCertificateInfoDate(mUserLoginBiz.readUserInfo().getUserId());
    }


    /**
     * The presenter's message is passed straight to the progress dialog.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Certificate images are not used on this screen, so a successful image reply is ignored.
     */
    @Override
    public void getCertificateImgSuc(MineCertificateBean mineCertificateBean) {
    }

    @Override
    public void getCertificateImgFail(String msg) {
        showToast(msg);
    }

    /**
     * Each field is copied only when StringUtils.isEmpty reports it non-empty. Otherwise the
     * TextView keeps the text it already had, such as the layout's default. For example, a reply
     * with only carPlateNo and carVin set updates two views and leaves the other ten unchanged.
     * The twelve checks are independent, so their order does not matter.
     */
    @Override
    public void getDiverCertificateInfoSuc(MineDiverCertificateInfoBean bean) {
        if (!StringUtils.isEmpty(bean.getCarPlateNo())) {
            tvVehicleInformationLicenseCarPlateNo.setText(bean.getCarPlateNo());
        }
        if (!StringUtils.isEmpty(bean.getCarVehicleType())) {
            tvVehicleInformationCarVehicleType.setText(bean.getCarVehicleType());
        }
        if (!StringUtils.isEmpty(bean.getCarPlateNoColor())) {
            tvVehicleInformationCarPlateNoColor.setText(bean.getCarPlateNoColor());
        }
        if (!StringUtils.isEmpty(bean.getCarModel())) {
            tvVehicleInformationCarModel.setText(bean.getCarModel());
        }
        if (!StringUtils.isEmpty(bean.getCarVin())) {
            tvVehicleInformationCarVin.setText(bean.getCarVin());
        }
        if (!StringUtils.isEmpty(bean.getCarLoadQuality())) {
            tvVehicleInformationCarLoadQuality.setText(bean.getCarLoadQuality());
        }
        if (!StringUtils.isEmpty(bean.getCarTotalMass())) {
            tvVehicleInformationCarTotalMass.setText(bean.getCarTotalMass());
        }
        if (!StringUtils.isEmpty(bean.getCarVehicleEnergyType())) {
            tvVehicleInformationCarVehicleEnergyType.setText(bean.getCarVehicleEnergyType());
        }
        if (!StringUtils.isEmpty(bean.getCarOwner())) {
            tvVehicleInformationCarOwner.setText(bean.getCarOwner());
        }
        if (!StringUtils.isEmpty(bean.getCarUserCharacter())) {
            tvVehicleInformationCarUserCharacter.setText(bean.getCarUserCharacter());
        }
        if (!StringUtils.isEmpty(bean.getCarRegisterDate())) {
            tvVehicleInformationCarRegisterDate.setText(bean.getCarRegisterDate());
        }
        if (!StringUtils.isEmpty(bean.getCarIssueDate())) {
            tvVehicleInformationCarIssueDate.setText(bean.getCarIssueDate());
        }

    }

    /**
     * Failure only shows the message. Previously displayed values stay on screen.
     */
    @Override
    public void getDiverCertificateInfoFail(String msg) {
        showToast(msg);
    }

}
