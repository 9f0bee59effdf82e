/*
 * Lets the user change or delete one saved common contact. initView fills the form from the
 * launching Intent's extras through extra() and wires four clicks. The region picker and the
 * system contact picker return through onActivityResult, which updates regionName or the name and
 * phone inputs, while save and delete go to MineContactPresenter. Save first checks region, name
 * and phone, then sends the contact id, the user id and the form. The presenter answers through
 * the MineContactView callbacks, and success on either the edit or the delete closes the screen.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.AddressSelectActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineContactPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineContactView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑常用联系人: the contact of the "id" extra, prefilled from the "regionName", "address",
 * "name", "phone" and "alias" extras of the list. Saving or deleting posts 12, which reloads
 * MineCommonContactActivity. View fields are bound by MineCommonContactEditActivity_ViewBinding.
 */
public class MineCommonContactEditActivity extends BaseActivitys<MineContactPresenter> implements MineContactView {
    TextView tvTitlebarRight;
    TextView tvMineCommonContactEditCitySelected;
    LinearLayout llMineCommonContactEditCitySelect;
    EditText etMineCommonContactEditInfoAddress;
    EditText etMineCommonContactEditName;
    ImageView ivMineCommonContactEditLxr;
    EditText etMineCommonContactEditPhone;
    EditText etMineCommonContactEditAlias;
    TextView tvMineCommonContactEditCancel;
    TextView tvMineCommonContactEditTrue;

    /**
     * Request codes for startActivityForResult; onActivityResult compares against them to tell a
     * region result from a contact result, so the two must differ.
     */
    private static final int REQUEST_REGION = 0x2330;
    private static final int REQUEST_CONTACT = 0x2331;
    /**
     * Source of the logged-in user's id, which the save request sends with the contact.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * "省,市,区" of the contact; empty until a region is picked or located.
     */
    private String regionName = "";
    /**
     * Server id of the contact being edited; initView replaces it with the "id" extra, and both
     * save and delete send it.
     */
    private String id = "";

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_common_contact_edit;
    }

    @Override
    protected MineContactPresenter getPresenter() {
        return new MineContactPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("编辑联系人");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        id = getIntent().getStringExtra("id");
        // extra() never returns null, so the replace below runs even when the list sent no region;
        // a value like "省,市,区" shows as "省 市 区".
        regionName = extra("regionName");
        tvMineCommonContactEditCitySelected.setText(regionName.replace(",", " "));
        etMineCommonContactEditInfoAddress.setText(extra("address"));
        etMineCommonContactEditName.setText(extra("name"));
        etMineCommonContactEditPhone.setText(extra("phone"));
        etMineCommonContactEditAlias.setText(extra("alias"));
        // Both bottom buttons get their labels in code: the confirm one saves and the cancel one
        // deletes.
        tvMineCommonContactEditTrue.setText("保存");
        tvMineCommonContactEditCancel.setText("删除");
        llMineCommonContactEditCitySelect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineCommonContactEditActivity.this, AddressSelectActivity.class);
                // Sends the same "only" flag the enterprise form sends; the picked region comes
                // back under REQUEST_REGION.
                intent.putExtra(Constant.ADDRESS_SELECT_REQUEST, "only");
                startActivityForResult(intent, REQUEST_REGION);
            }
        });
        ivMineCommonContactEditLxr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the system picker over phone-number entries of the contacts provider; the
                // chosen row comes back under REQUEST_CONTACT.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
            }
        });
        tvMineCommonContactEditTrue.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String name = etMineCommonContactEditName.getText().toString().trim();
                String phone = etMineCommonContactEditPhone.getText().toString().trim();
                // Checks run in the order region, name, phone and stop at the first failure, so
                // only one toast shows; alias and detailed address may stay empty. Example: a
                // filled name with an empty region only toasts 请选择所在地区.
                if (StringUtils.isEmpty(regionName)) {
                    showToast("请选择所在地区");
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入联系人姓名");
                    return;
                }
                // Checked after trim(), so spaces typed around the number don't fail
                // StringUtils.isMobile.
                if (!StringUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Order of the presenter: name, phone, region, alias, detailed address.
                mPresenter.getEditMineCommonContactListInfoDate(id, mUserLoginBiz.readUserInfo().getUserId(), name, phone, regionName,
                        etMineCommonContactEditAlias.getText().toString().trim(), etMineCommonContactEditInfoAddress.getText().toString().trim());
            }
        });
        tvMineCommonContactEditCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Sends only the id; the fields on the form play no part in deleting.
                mPresenter.getDeleteMineCommonContactListInfoDate(id);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards both results: a cancelled picker or a missing Intent leaves the region and the
        // inputs as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_REGION) {
            // Read through the add screen's helper so both screens take the region the same way;
            // regionName changes only here and in initView, and save checks it, not the label.
            regionName = MineCommonContactAddActivity.regionOf(data);
            tvMineCommonContactEditCitySelected.setText(regionName.replace(",", " "));
        }
        if (requestCode == REQUEST_CONTACT) {
            // Shares the contact-result handling with the add screen by passing it this screen's
            // name and phone inputs.
            MineCommonContactAddActivity.fillContact(this, data, etMineCommonContactEditName, etMineCommonContactEditPhone);
        }
    }

    /**
     * The list sends missing values as the text "null"; they show as empty fields.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return StringUtils.isEmpty(value) || "null".equals(value) ? "" : value;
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

    }

    @Override
    public void getAddMineCommonContactListInfoFail(String mess) {

    }

    @Override
    public void getEditMineCommonContactListInfoSuc(String mess) {
        // The screen closes only after a successful save; the same three steps end a successful
        // delete.
        showToast(mess);
        EventBus.getDefault().post(new LoginEventBean((byte) 12));
        finish();
    }

    @Override
    public void getEditMineCommonContactListInfoFail(String mess) {
        // On failure the form stays open with its input, so the user can change it and save again.
        showToast(mess);
    }

    @Override
    public void getDeleteMineCommonContactListInfoSuc(String mess) {
        showToast(mess);
        EventBus.getDefault().post(new LoginEventBean((byte) 12));
        finish();
    }

    @Override
    public void getDeleteMineCommonContactListInfoFail(String mess) {
        // After a failed delete both the contact and the screen stay.
        showToast(mess);
    }
}
