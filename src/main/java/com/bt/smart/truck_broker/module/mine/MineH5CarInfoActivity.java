/*
 * Edits the logged-in user's vehicle and owner record for insurance: on open it passes the user's
 * id to the presenter, and the view callback getMineH5CarInfoSuccess fills the form from a
 * MineH5CarInfoBean. The region comes back from AddressSelectActivity through onActivityResult,
 * and two lazily built date pickers fill the registration date and insurance end date. On submit
 * every field is checked in screen order, and the values go to the presenter together with the
 * region as a comma-joined province, city and county. A successful submit turns the button grey
 * and disables it.
 */
package com.bt.smart.truck_broker.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.AddressSelectActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineH5CarInfoBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineH5CarInfoPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineH5CarInfoView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.datepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.BindView;

public class MineH5CarInfoActivity extends BaseActivitys<MineH5CarInfoPresenter> implements MineH5CarInfoView {

    /**
     * Cached login helper; its readUserInfo() supplies the user id for both the load and the
     * submit calls.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Registration-date picker, built on its first click and reused after that so it keeps one
     * callback.
     */
    private CustomDatePicker birthdayPicker;
    private CustomDatePicker endTimePicker;
    /**
     * The three region parts are kept apart from the displayed text because submit rebuilds them
     * as "province,city,county". They start empty, so they stay empty until a region is picked or
     * loaded.
     */
    private String provinceSelect = "";//省
    private String citySelect = "";//市
    private String countySelect = "";//县

    /**
     * Starts as today's date: the "yyyy-MM-dd HH:mm" string is split at its space and index 0
     * keeps only the date part. Each picker pick overwrites it, and it is the date the picker
     * opens at.
     */
    private String mBirthdayStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()).split(" ")[0];
    /**
     * Same as mBirthdayStr, but for the insurance end-date picker, so the two pickers remember
     * their dates separately.
     */
    private String mBirthdayStr2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()).split(" ")[0];

    @Override
    protected int getResViewId() {
        return R.layout.act_layout_mine_h5_car_info;
    }

    @Override
    protected MineH5CarInfoPresenter getPresenter() {
        return new MineH5CarInfoPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // ADJUST_PAN pans the window to keep the focused input visible above the keyboard instead
        // of resizing the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("车辆信息");

        llMineH5CarInfoCity.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(MineH5CarInfoActivity.this, AddressSelectActivity.class);
                // The request code passed here must match the one tested in onActivityResult, or
                // the picked region is ignored.
                intent.putExtra("address_select_request","fhr");
                startActivityForResult(intent, 0X2329);
            }
        });

        llMineH5CarInfoDjData.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (birthdayPicker == null) {
                    // The callback shows only the date part of the picked value but stores the
                    // full string, so the next show() reopens at the same choice.
                    birthdayPicker = new CustomDatePicker(MineH5CarInfoActivity.this, (dateTime) -> {
                        tvMineH5CarInfoDjData.setText(dateTime.split(" ")[0]);
                        mBirthdayStr = dateTime;
                    });
                    // Passing false to showSpecificTime sets the picker's time-of-day option,
                    // while the text box keeps only the date part in any case.
                    birthdayPicker.showSpecificTime(false);
                }
                birthdayPicker.show(mBirthdayStr);
            }
        });

        llMineH5CarInfoBxDqData.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (endTimePicker == null) {
                    endTimePicker = new CustomDatePicker(MineH5CarInfoActivity.this, (dateTime) -> {
                        tvMineH5CarInfoBxDqData.setText(dateTime.split(" ")[0]);
                        mBirthdayStr2 = dateTime;
                    });
                    endTimePicker.showSpecificTime(false);
                }
                endTimePicker.show(mBirthdayStr2);
            }
        });

        tvMineH5CarInfoSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // Everything is read as plain text. Nothing is trimmed, so a field holding only
                // spaces passes the emptiness checks unless StringUtils.isEmpty handles that
                // itself.
                String tvMineH5CarInfoCityStr = tvMineH5CarInfoCity.getText().toString();
                String tvMineH5CarInfoCarNumberStr = etMineH5CarInfoCarNumber.getText().toString();
                String etMineH5CarInfoCarJNumStr = etMineH5CarInfoCarJNum.getText().toString();
                String etMineH5CarInfoFdjNumStr = etMineH5CarInfoFdjNum.getText().toString();
                String etMineH5CarInfoCarZNumStr = etMineH5CarInfoCarZNum.getText().toString();
                String etMineH5CarInfoCarXhStr = etMineH5CarInfoCarXh.getText().toString();
                String tvMineH5CarInfoDjDataStr = tvMineH5CarInfoDjData.getText().toString();
                String etMineH5CarInfoCzNameStr = etMineH5CarInfoCzName.getText().toString();
                String etMineH5CarInfoCzIdCardStr = etMineH5CarInfoCzIdCard.getText().toString();
                String etMineH5CarInfoPhoneStr = etMineH5CarInfoPhone.getText().toString();
                String etMineH5CarInfoAddressStr = etMineH5CarInfoAddress.getText().toString();
                String etMineH5CarInfoMailStr = etMineH5CarInfoMail.getText().toString();
                String tvMineH5CarInfoBxDqDataStr = tvMineH5CarInfoBxDqData.getText().toString();

                // The checks run top to bottom, and the first failing one shows its toast and
                // returns, so the user sees one problem at a time and nothing is sent.
                if (StringUtils.isEmpty(tvMineH5CarInfoCityStr)) {
                    ToastUtils.showToast("请选择投保地区");
                    return;
                }

                if (StringUtils.isEmpty(tvMineH5CarInfoCarNumberStr)) {
                    ToastUtils.showToast("请输入车牌号");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoCarJNumStr)) {
                    // Only emptiness is checked here, whatever the prompt says; the value's length
                    // is never tested.
                    ToastUtils.showToast("请输入17位车架号/车辆识别代码");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoFdjNumStr)) {
                    ToastUtils.showToast("请输入发动机号");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoCarZNumStr)) {
                    ToastUtils.showToast("请输入车座数");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoCarXhStr)) {
                    ToastUtils.showToast("请输入品牌型号");
                    return;
                }

                if (StringUtils.isEmpty(tvMineH5CarInfoDjDataStr)) {
                    ToastUtils.showToast("请选择日期");
                    return;
                }

                if (StringUtils.isEmpty(tvMineH5CarInfoBxDqDataStr)) {
                    ToastUtils.showToast("请选择保险到期时间");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoCzNameStr)) {
                    ToastUtils.showToast("请输入车主姓名");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoCzIdCardStr)) {
                    ToastUtils.showToast("请输入身份证号");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoPhoneStr)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }

                // Runs only after the emptiness check has passed, so an empty phone number gets
                // the "enter a number" toast rather than the format one.
                if (!StringUtils.isMobileNO(etMineH5CarInfoPhoneStr)) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoAddressStr)) {
                    ToastUtils.showToast("请输入车主地址");
                    return;
                }

                if (StringUtils.isEmpty(etMineH5CarInfoMailStr)) {
                    ToastUtils.showToast("请输入车主邮箱");
                    return;
                }

                // The region is rebuilt from the three stored parts, not taken from the displayed
                // text, so any street part shown on screen is never sent. The two dates are sent
                // as the text the user sees.
                mPresenter.getSubmitMineH5CarInfoDate(mUserLoginBiz.readUserInfo().getUserId(), provinceSelect + "," + citySelect + "," + countySelect, tvMineH5CarInfoCarNumberStr, etMineH5CarInfoCarJNumStr
                        , etMineH5CarInfoFdjNumStr, etMineH5CarInfoCarZNumStr, etMineH5CarInfoCarXhStr, tvMineH5CarInfoDjDataStr, etMineH5CarInfoCzNameStr
                        , etMineH5CarInfoCzIdCardStr, etMineH5CarInfoPhoneStr, etMineH5CarInfoAddressStr, etMineH5CarInfoMailStr, tvMineH5CarInfoBxDqDataStr);
            }
        });

        // Runs once, at the end of initView, after every listener is set.
        mPresenter.getMineFeedBackListDate(mUserLoginBiz.readUserInfo().getUserId());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled; a cancelled pick leaves the old region
        // and text as they were.
        if (requestCode == 0X2329) {
            if (resultCode == Activity.RESULT_OK) {
                String slect_province = data.getStringExtra("slect_province");
                String slect_city = data.getStringExtra("slect_city");
                String slect_counties = data.getStringExtra("slect_counties");
                // The street is added to the displayed text only and is not stored, so a later
                // submit sends just the province, city and county.
                String slect_streets = data.getStringExtra("slect_streets");
                provinceSelect = slect_province;
                citySelect = slect_city;
                countySelect = slect_counties;
                tvMineH5CarInfoCity.setText(slect_province + slect_city + slect_counties + slect_streets);
            }
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getMineH5CarInfoSuccess(MineH5CarInfoBean mineH5CarInfoBeans) {
        // A null bean changes nothing. Any field whose value is empty also keeps what is already
        // on screen.
        if (mineH5CarInfoBeans != null) {

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getRegionName())) {
                // For a region name of "A,B,C", province becomes A, city B and county C, and the
                // view shows "ABC". With only "A,B", county keeps its earlier value.
                String[] split = mineH5CarInfoBeans.getRegionName().split(",");
                if (split.length > 0) {
                    provinceSelect = split[0];
                }
                if (split.length > 1) {
                    citySelect =  split[1];
                }
                if (split.length > 2) {
                    countySelect = split[2];
                }
                tvMineH5CarInfoCity.setText(provinceSelect + citySelect  + countySelect);
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getCarPlateNo())) {
                etMineH5CarInfoCarNumber.setText(mineH5CarInfoBeans.getCarPlateNo());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getCarVin())) {
                etMineH5CarInfoCarJNum.setText(mineH5CarInfoBeans.getCarVin());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getCarEngineNo())) {
                etMineH5CarInfoFdjNum.setText(mineH5CarInfoBeans.getCarEngineNo());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getCarSeating())) {
                etMineH5CarInfoCarZNum.setText(mineH5CarInfoBeans.getCarSeating());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getCarModel())) {
                etMineH5CarInfoCarXh.setText(mineH5CarInfoBeans.getCarModel());
            }

            // Only the text is filled; mBirthdayStr is not changed, so the picker still opens at
            // its own stored date rather than at this loaded one.
            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getCarRegisterDate())) {
                tvMineH5CarInfoDjData.setText(mineH5CarInfoBeans.getCarRegisterDate());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getEndTime())) {
                tvMineH5CarInfoBxDqData.setText(mineH5CarInfoBeans.getEndTime());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getDriverName())) {
                etMineH5CarInfoCzName.setText(mineH5CarInfoBeans.getDriverName());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getDriverCardNo())) {
                etMineH5CarInfoCzIdCard.setText(mineH5CarInfoBeans.getDriverCardNo());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getDriverPhone())) {
                etMineH5CarInfoPhone.setText(mineH5CarInfoBeans.getDriverPhone());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getDriverAddress())) {
                etMineH5CarInfoAddress.setText(mineH5CarInfoBeans.getDriverAddress());
            }

            if (!StringUtils.isEmpty(mineH5CarInfoBeans.getDriverEmail())) {
                etMineH5CarInfoMail.setText(mineH5CarInfoBeans.getDriverEmail());
            }

        }
    }

    @Override
    public void getMineH5CarInfoFail(String message) {
        // showToast here is the inherited method, not ToastUtils, and it shows the failure message
        // as it comes.
        showToast(message);
    }

    @Override
    public void getSubmitMineH5CarInfoSuccess(String message) {
        showToast(message);
        // The button stays disabled and grey for the rest of this activity instance, so a saved
        // form can't be sent twice.
        tvMineH5CarInfoSubmit.setEnabled(false);
        tvMineH5CarInfoSubmit.setBackgroundColor(Color.parseColor("#9e9e9e"));
    }

    @Override
    public void getSubmitMineH5CarInfoFail(String message) {
        showToast(message);
    }

    /**
     * These fields are left package-private so that MineH5CarInfoActivity_ViewBinding, in the same
     * package, can assign them and clear them.
     */
    @BindView(R.id.ll_mine_h5_car_info_city)
    LinearLayout llMineH5CarInfoCity;
    @BindView(R.id.tv_mine_h5_car_info_city)
    TextView tvMineH5CarInfoCity;
    @BindView(R.id.et_mine_h5_car_info_car_number)
    EditText etMineH5CarInfoCarNumber;
    @BindView(R.id.et_mine_h5_car_info_car_j_num)
    EditText etMineH5CarInfoCarJNum;
    @BindView(R.id.et_mine_h5_car_info_fdj_num)
    EditText etMineH5CarInfoFdjNum;
    @BindView(R.id.et_mine_h5_car_info_car_z_num)
    EditText etMineH5CarInfoCarZNum;
    @BindView(R.id.et_mine_h5_car_info_car_xh)
    EditText etMineH5CarInfoCarXh;
    @BindView(R.id.ll_mine_h5_car_info_dj_data)
    LinearLayout llMineH5CarInfoDjData;
    @BindView(R.id.tv_mine_h5_car_info_dj_data)
    TextView tvMineH5CarInfoDjData;
    @BindView(R.id.ll_mine_h5_car_info_bx_dq_data)
    LinearLayout llMineH5CarInfoBxDqData;
    @BindView(R.id.tv_mine_h5_car_info_bx_dq_data)
    TextView tvMineH5CarInfoBxDqData;
    @BindView(R.id.et_mine_h5_car_info_cz_name)
    EditText etMineH5CarInfoCzName;
    @BindView(R.id.et_mine_h5_car_info_cz_id_card)
    EditText etMineH5CarInfoCzIdCard;
    @BindView(R.id.et_mine_h5_car_info_phone)
    EditText etMineH5CarInfoPhone;
    @BindView(R.id.et_mine_h5_car_info_address)
    EditText etMineH5CarInfoAddress;
    @BindView(R.id.et_mine_h5_car_info_mail)
    EditText etMineH5CarInfoMail;
    @BindView(R.id.tv_mine_h5_car_info_submit)
    TextView tvMineH5CarInfoSubmit;
}
