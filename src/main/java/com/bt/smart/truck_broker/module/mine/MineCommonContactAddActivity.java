/*
 * Collects a new common contact and submits it through MineContactPresenter, finishing after
 * posting an event once the add succeeds. The region string is shared state, filled either from
 * the address picker's result or from a one-shot location fix started at init once the fine
 * location permission is held. A location fix never overwrites a region already set. Name and
 * phone can be filled from a phone book pick. Permission results must be forwarded to the
 * generated dispatcher for startLocation or multiNeverAsk to run.
 */
package com.bt.smart.truck_broker.module.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.AddressSelectActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineContactPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineContactView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * 添加常用联系人: region (picked, or taken from the current position), detailed address, name and
 * phone (typed or picked from the phone book) and an alias. A saved contact posts 12, which
 * reloads MineCommonContactActivity. View fields are bound by
 * MineCommonContactAddActivity_ViewBinding.
 */
@RuntimePermissions
public class MineCommonContactAddActivity extends BaseActivitys<MineContactPresenter> implements MineContactView {
    TextView tvTitlebarRight;
    TextView tvMineCommonContactAddCitySelected;
    LinearLayout llMineCommonContactAddCitySelect;
    EditText etMineCommonContactAddInfoAddress;
    EditText etMineCommonContactAddName;
    ImageView ivMineCommonContactAddLxr;
    EditText etMineCommonContactAddPhone;
    EditText etMineCommonContactAddAlias;
    TextView tvMineCommonContactAddTrue;

    /**
     * Request codes keep the region picker and contact picker results apart in onActivityResult.
     */
    private static final int REQUEST_REGION = 0x2330;
    private static final int REQUEST_CONTACT = 0x2331;
    /**
     * Read at save time for the current user's id, the first argument passed to the presenter.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * "省,市,区" of the contact; empty until a region is picked or located.
     */
    private String regionName = "";
    /**
     * Held so onDestroy can release it; null until startLocation runs, and again after destroy.
     */
    private AMapLocationClient mlocationClient;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_common_contact_add;
    }

    @Override
    protected MineContactPresenter getPresenter() {
        return new MineContactPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加联系人");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // The save button's text is set in code, overriding whatever the layout gives it.
        tvMineCommonContactAddTrue.setText("保存");
        llMineCommonContactAddCitySelect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineCommonContactAddActivity.this, AddressSelectActivity.class);
                // "only" is passed under ADDRESS_SELECT_REQUEST, and the picker's reply is read
                // back by regionOf.
                intent.putExtra(Constant.ADDRESS_SELECT_REQUEST, "only");
                startActivityForResult(intent, REQUEST_REGION);
            }
        });
        ivMineCommonContactAddLxr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // ACTION_PICK on the phone content URI returns a single phone row, which
                // fillContact reads for both name and number.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
            }
        });
        tvMineCommonContactAddTrue.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String name = etMineCommonContactAddName.getText().toString().trim();
                String phone = etMineCommonContactAddPhone.getText().toString().trim();
                // Checks stop at the first failure in the order region, name, phone; an empty
                // phone fails isMobile and shows the format message. Alias and detailed address
                // are optional and may be sent as empty strings.
                if (StringUtils.isEmpty(regionName)) {
                    showToast("请选择所在地区");
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入联系人姓名");
                    return;
                }
                if (!StringUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Order of the presenter: name, phone, region, alias, detailed address.
                mPresenter.getAddMineCommonContactListInfoDate(mUserLoginBiz.readUserInfo().getUserId(), name, phone, regionName,
                        etMineCommonContactAddAlias.getText().toString().trim(), etMineCommonContactAddInfoAddress.getText().toString().trim());
            }
        });
        // The region starts at the current position when location may be used.
        MineCommonContactAddActivityPermissionsDispatcher.startLocationWithCheck(this);
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        try {
            // If building or starting the client throws, the catch below ends the attempt and the
            // region stays empty for the user to pick.
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // A single fix is requested, so the listener fires once and the client does not keep
            // tracking.
            option.setOnceLocation(true);
            mlocationClient.setLocationOption(option);
            mlocationClient.setLocationListener(this::onLocationChanged);
            mlocationClient.startLocation();
        } catch (Exception e) {
        }
    }

    private void onLocationChanged(AMapLocation location) {
        // A region picked meanwhile is kept.
        if (location != null && location.getErrorCode() == 0 && StringUtils.isEmpty(regionName)
                && !StringUtils.isEmpty(location.getProvince())) {
            // Only error code 0 with a non-empty province is used; province A, city B and district
            // C give regionName "A,B,C" and the label "A B C".
            regionName = location.getProvince() + "," + location.getCity() + "," + location.getDistrict();
            tvMineCommonContactAddCitySelected.setText(regionName.replace(",", " "));
        }
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void multiNeverAsk() {
        // The popup's action opens this app's system details page, where location can be granted
        // by hand.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有定位权限将不能自动填写所在地区，您可以前往设置页面打开定位权限！", () -> {
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(localIntent);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher run startLocation on a grant, or multiNeverAsk when
        // further prompts are blocked.
        MineCommonContactAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the client stops a pending fix from reaching a finished activity, and the null
        // reset prevents a second release.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data changes nothing, so an earlier region or typed
        // contact is kept.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_REGION) {
            // A picked region replaces any located one, and because onLocationChanged only fills
            // an empty region, a late fix cannot undo it.
            regionName = regionOf(data);
            tvMineCommonContactAddCitySelected.setText(regionName.replace(",", " "));
        }
        if (requestCode == REQUEST_CONTACT) {
            fillContact(this, data, etMineCommonContactAddName, etMineCommonContactAddPhone);
        }
    }

    /**
     * Fills name and phone from a contact picked in the phone book.
     */
    static void fillContact(Context context, Intent data, EditText name, EditText phone) {
        if (data == null || data.getData() == null) {
            return;
        }
        // Only the first row is read; if the cursor has no row, the fields keep their previous
        // text.
        Cursor cursor = context.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name.setText(cursor.getString(0));
                // Spaces and hyphens are stripped, so "123-4567 8901" becomes "12345678901" before
                // the save check sees it.
                phone.setText(cursor.getString(1).replace(" ", "").replace("-", ""));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
    }

    /**
     * The picked region as "省,市,区" (the form the contact list shows without commas).
     */
    static String regionOf(Intent data) {
        StringBuilder region = new StringBuilder();
        // Up to four parts are joined in this order, skipping any empty or missing one: province
        // P, city C, no county and street S give "P,C,S".
        for (String key : new String[]{"slect_province", "slect_city", "slect_counties", "slect_streets"}) {
            String name = data.getStringExtra(key);
            if (!StringUtils.isEmpty(name)) {
                // A comma goes before every part but the first, so none leads or trails; when
                // nothing is picked the result is an empty string, which the save check rejects.
                if (region.length() > 0) {
                    region.append(",");
                }
                region.append(name);
            }
        }
        return region.toString();
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineCommonContactListInfoSuc(MineCommonContactListInfoBean bean) {

    }

    @Override
    public void getMineCommonContactListInfoFail(String mess) {

    }

    @Override
    public void getAddMineCommonContactListInfoSuc(String mess) {
        showToast(mess);
        // The event is posted before finish, while this activity still exists; on the failure path
        // below the form only shows the message and stays open for another try.
        EventBus.getDefault().post(new LoginEventBean((byte) 12));
        finish();
    }

    @Override
    public void getAddMineCommonContactListInfoFail(String mess) {
        showToast(mess);
    }

    @Override
    public void getEditMineCommonContactListInfoSuc(String mess) {

    }

    @Override
    public void getEditMineCommonContactListInfoFail(String mess) {

    }

    @Override
    public void getDeleteMineCommonContactListInfoSuc(String mess) {

    }

    @Override
    public void getDeleteMineCommonContactListInfoFail(String mess) {

    }
}
