/*
 * Collects an enterprise certification and sends it for audit. Each of the three photo slots asks
 * for camera and storage permission through the PermissionsDispatcher class generated from the
 * annotations. takePhoto then records the slot in photoType and opens a Matisse picker for one
 * image. onActivityResult shows the picked image, uploads it through CosService, keeps the
 * returned URL in photos and asks the presenter to read it by OCR, whose non-empty reads fill the
 * inputs. The region picker's result is joined into the region label, and submit validates the
 * form, packs it into a MineSubmitAuditBean and passes it with a Bearer token and the user id to
 * the presenter.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.findgood.AddressSelectActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineSubmitAuditBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineEnterpriseCertificationPresenter;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineEnterpriseCertificationView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 企业认证 form: 个人/单位, the three photos (ID card, business licence, road transport permit,
 * taken through takePhoto(type) 0, 1 and 2), company name, region, address and contact. A picked
 * photo is read by OCR, and what it reads fills the inputs; 提交 sends the form for audit. View
 * fields are bound by MineEnterpriseCertificationActivity_ViewBinding.
 */
@RuntimePermissions
public class MineEnterpriseCertificationActivity extends BaseActivitys<MineEnterpriseCertificationPresenter> implements MineEnterpriseCertificationView {
    RadioGroup setEnterpriseCertificationRadioGroup;
    RadioButton setEnterpriseCertificationRadioBtnGr;
    RadioButton setEnterpriseCertificationRadioBtnDw;
    ImageView ivIdCardPositive;
    ImageView iv_id_card_positive_yy_zz;
    ImageView iv_id_card_positive_dlysxkz;
    RecyclerView recyclerView;
    TextView tv_enterprise_certification_tj;
    EditText et_enterprise_certification_name;
    TextView tv_enterprise_certification_dq;
    EditText tv_enterprise_certification_xx_address;
    EditText et_company_bbr;

    /**
     * Request codes told apart in onActivityResult; the photo code is the one passed to
     * Matisse.forResult.
     */
    private static final int REQUEST_PHOTO = 0x2340;
    private static final int REQUEST_REGION = 0x2341;
    /**
     * The photo slot of the running pick: 0 ID card, 1 business licence, 2 road transport permit.
     */
    private int photoType;
    /**
     * Uploaded URLs, indexed like photoType; an entry stays null until its upload succeeds, and
     * submit reads entries 0 and 1.
     */
    private final String[] photos = new String[3];

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_enterprise_certification;
    }

    @Override
    protected MineEnterpriseCertificationPresenter getPresenter() {
        return new MineEnterpriseCertificationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("企业认证");
        setEnterpriseCertificationRadioBtnGr.setText("个人");
        setEnterpriseCertificationRadioBtnDw.setText("单位");
        // 个人 is the default, so a business licence is only required after 单位 is chosen.
        setEnterpriseCertificationRadioBtnGr.setChecked(true);
        tv_enterprise_certification_tj.setText("提交");
        // The array index is the photo type: the click on slot i passes i, and onActivityResult
        // rebuilds the same array to show the result in slot photoType.
        ImageView[] slots = {ivIdCardPositive, iv_id_card_positive_yy_zz, iv_id_card_positive_dlysxkz};
        for (int i = 0; i < slots.length; i++) {
            final int type = i;
            slots[i].setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // Calls takePhoto directly when both permissions are already granted;
                    // otherwise the answer to the request reaches the dispatcher through
                    // onRequestPermissionsResult.
                    MineEnterpriseCertificationActivityPermissionsDispatcher.takePhotoWithCheck(MineEnterpriseCertificationActivity.this, type);
                }
            });
        }
        tv_enterprise_certification_dq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineEnterpriseCertificationActivity.this, AddressSelectActivity.class);
                intent.putExtra(Constant.ADDRESS_SELECT_REQUEST, "only");
                startActivityForResult(intent, REQUEST_REGION);
            }
        });
        tv_enterprise_certification_tj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only the first failing check toasts. photos entries change only after a
                // successful upload, so a picked image whose upload failed still counts as
                // missing; the region is read from the label text written by onActivityResult.
                if (photos[0] == null) {
                    showToast("请上传身份证照片");
                } else if (setEnterpriseCertificationRadioBtnDw.isChecked() && photos[1] == null) {
                    showToast("请上传营业执照");
                } else if (StringUtils.isEmpty(et_enterprise_certification_name.getText().toString())) {
                    showToast("请输入企业名称");
                } else if (StringUtils.isEmpty(tv_enterprise_certification_dq.getText().toString())) {
                    showToast("请选择所在地区");
                } else {
                    MineSubmitAuditBean bean = new MineSubmitAuditBean();
                    bean.setCompanyName(et_enterprise_certification_name.getText().toString());
                    bean.setCompanyArea(tv_enterprise_certification_dq.getText().toString());
                    bean.setCompanyAddress(tv_enterprise_certification_xx_address.getText().toString());
                    bean.setCompanyLxr(et_company_bbr.getText().toString());
                    bean.setFidentityFront(photos[0]);
                    // photos[1] may be null for 个人, since its check applies only to 单位.
                    bean.setCompanyLicence(photos[1]);
                    bean.setIsfr(setEnterpriseCertificationRadioBtnDw.isChecked() ? "1" : "0");
                    // UserLoginBiz is read at click time, so the token and id are those of the
                    // current session.
                    mPresenter.getSubmitAuditDate(auth(), UserLoginBiz.getInstance(MineEnterpriseCertificationActivity.this).readUserInfo().getUserId(), bean);
                }
            }
        });
    }

    @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void takePhoto(int type) {
        // Stored before the picker opens because the result arrives later in onActivityResult with
        // no slot in it.
        photoType = type;
        // At most one JPEG or PNG can be chosen, so onActivityResult uses only the first Uri of
        // the result.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the generated dispatcher can run takePhoto, with the slot
        // type it kept, once the user allows both permissions.
        MineEnterpriseCertificationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result changes nothing; the slot keeps its old image and
        // URL.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            List<Uri> selected = Matisse.obtainResult(data);
            if (selected != null && !selected.isEmpty()) {
                // Copied into a final local because the upload callback runs later, and a second
                // pick may have changed photoType by then.
                final int type = photoType;
                ImageView[] slots = {ivIdCardPositive, iv_id_card_positive_yy_zz, iv_id_card_positive_dlysxkz};
                slots[type].setImageURI(selected.get(0));
                // The upload key joins the user id and the current milliseconds, e.g. user 42 at
                // millisecond 123456 gives Auth/42_123456.jpg, so repeated uploads by one user get
                // distinct names.
                String userId = UserLoginBiz.getInstance(this).readUserInfo().getUserId();
                // uploaded as the other certification screens do; the OCR reads it where it is served
                CosService.getInstance(this).upload("Auth/" + userId + "_" + System.currentTimeMillis() + ".jpg", FileUtil.getRealFilePath(this, selected.get(0)), "", String.valueOf(type), new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        // After an error photos[type] keeps its previous value, so submit still
                        // sees the last successful upload, or none.
                        showToast("图片上传失败，请重试");
                    }

                    @Override
                    public void onSuccess(int code, String url) {
                        // Stored before the OCR call, so submit can use the URL even if OCR fails.
                        photos[type] = url;
                        mPresenter.getMineEnterpriseCertificationOcrDate(auth(), userId, url, String.valueOf(type));
                    }
                });
            }
        }
        if (requestCode == REQUEST_REGION) {
            StringBuilder region = new StringBuilder();
            // Empty parts are skipped, so a pick of province and city alone gives "省 市", with the
            // trailing space removed by trim().
            for (String key : new String[]{"slect_province", "slect_city", "slect_counties"}) {
                if (!StringUtils.isEmpty(data.getStringExtra(key))) {
                    region.append(data.getStringExtra(key)).append(" ");
                }
            }
            tv_enterprise_certification_dq.setText(region.toString().trim());
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    private String auth() {
        return "Bearer " + UserLoginBiz.getInstance(this).readUserInfo().getAccess_token();
    }

    @Override
    public void getSubmitAuditSuc(String s) {
        showToast(s);
        // The screen closes only after the audit submission succeeds; a failure toasts and keeps
        // the form.
        finish();
    }

    @Override
    public void getSubmitAuditFail(String message) {
        showToast(message);
    }

    /**
     * The presenter leaves its loading dialog up after the OCR, so both answers close it here.
     */
    @Override
    public void getMineEnterpriseCertificationSuc(MineEnterpriseCertificationBean bean) {
        stopLoading();
        // inputs[i] takes read[i]: name, address, contact. An empty OCR field leaves its input as
        // typed; e.g. a read with only a company name changes just the name input.
        EditText[] inputs = {et_enterprise_certification_name, tv_enterprise_certification_xx_address, et_company_bbr};
        String[] read = {bean.getCompany_name(), bean.getCompany_address(), bean.getCompany_lxr()};
        for (int i = 0; i < inputs.length; i++) {
            if (!StringUtils.isEmpty(read[i])) {
                inputs[i].setText(read[i]);
            }
        }
    }

    @Override
    public void getMineEnterpriseCertificationFail(String message) {
        // OCR failure leaves the inputs and the stored photo URL as they are.
        stopLoading();
        showToast(message);
    }
}
