/*
 * Lets the user create a new electronic business card or edit an existing one, choosing the mode
 * from the parcelable "data" extra: null means create, non-null means edit. initView binds the
 * click handlers first and then fills the screen. The goods-type and route pickers return their
 * choices through onActivityResult. That method rebuilds the label lists and the comma-joined
 * goodsResult and cityResult strings, which save() then posts with the login token in the header.
 * Save and delete both close the screen only when the server answers HTTP 200 and the parsed
 * CommenInfo reports ok.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.CityMultiSelectActivity;
import com.bt.smart.truck_broker.adapter.RecyLabelAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.MineECardBean;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.ZxingUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

public class MineECardAddActivity extends BaseActivitys {

    /**
     * The view fields below are assigned by MineECardAddActivity_ViewBinding and must be bound
     * before setViews runs, or its listener calls throw a NullPointerException.
     */
    ImageView imgHead;
    TextView tvName;
    TextView tvMobile;
    TextView tvSign;
    EditText etName;
    EditText etMobile;
    EditText etSign;
    EditText etRemark;
    LinearLayout llCreateButton;
    LinearLayout llEditButton;
    TextView tvDelete;
    TextView tvUpdate;
    LinearLayout llAddCity;
    LinearLayout llAddGoods;

    ImageView imgQrCode;
    LinearLayout llChangeECardStyle;
    /**
     * The card being edited, or null in create mode; save, delete and the QR code all read its id.
     */
    MineECardBean data;
    CosService cosService;
    RecyclerView recyLabelGoods, recyLabelCity;
    RecyLabelAdapter labelGoodsAdapter, labelCityAdapter;
    /**
     * Backing lists shared with the two label adapters, so they are cleared and refilled in place
     * rather than replaced.
     */
    private List<TypeInfo.DataBean> labelData = new ArrayList<>();
    private List<TypeInfo.DataBean> cityData = new ArrayList<>();

    @Override
    protected int getResViewId() {
        return R.layout.act_e_card_add;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Listeners are attached before initViewData reads the extra, so they never depend on
        // which mode is shown.
        setViews();
        initViewData();
    }

    private void setViews() {
        findViewById(R.id.img_toolbar).setOnClickListener((View v) -> finish());
        TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("创建电子名片");
        // This looks up the create button by its id instead of through llCreateButton, which is
        // bound to the same id.
        findViewById(R.id.ll_create_card).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                save();
            }
        });
        tvDelete.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The delete request is sent only after the user confirms in the dialog.
                MessageDialog.show(MineECardAddActivity.this, "提示", "确定删除吗？", "确认", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                delete();
                                return false;
                            }
                        });
            }
        });
        tvUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                save();
            }
        });
        llAddGoods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineECardAddActivity.this, ChoiceGoodsTypeActivity.class);
                // The current comma-joined selection is passed along, so the picker receives what
                // is already chosen.
                intent.putExtra("goodsType", goodsResult);
                startActivityForResult(intent, REQUEST_CODE_GOODS);
            }
        });
        llAddCity.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineECardAddActivity.this, CityMultiSelectActivity.class);
                intent.putExtra("forAddLine", true);
                startActivityForResult(intent, REQUEST_CODE_CITY);
            }
        });
        imgQrCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Builds a larger 200x200 QR code of the card id, with the launcher icon as its
                // logo, each time the dialog opens. Create mode hides img_qr, so this click is
                // only reachable when data is non-null.
                CustomDialog.show(MineECardAddActivity.this, R.layout.dialog_image, (CustomDialog dialog, View v) -> {
                    ImageView dialogImg = v.findViewById(R.id.img_data);
                    Bitmap qrImage = ZxingUtils.createQRImage(data.getId(), 200, 200, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    dialogImg.setImageBitmap(qrImage);
                })
                        .setAlign(CustomDialog.ALIGN.DEFAULT);
            }
        });
        llChangeECardStyle.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineECardStyleActivity.class);
            }
        });
    }

    private void initViewData() {
        // Whether this extra is present decides everything below: the title, which button row is
        // visible, and whether the pickers start with a selection.
        data = getIntent().getParcelableExtra("data");
        cosService = new CosService(this);
        imgHead.setScaleType(ImageView.ScaleType.FIT_XY);
        // Both label grids show four labels per row and draw straight from labelData and cityData.
        recyLabelGoods.setLayoutManager(new GridLayoutManager(MineECardAddActivity.this, 4));
        recyLabelCity.setLayoutManager(new GridLayoutManager(MineECardAddActivity.this, 4));
        labelGoodsAdapter = new RecyLabelAdapter(MineECardAddActivity.this, labelData, false);
        recyLabelGoods.setAdapter(labelGoodsAdapter);
        labelCityAdapter = new RecyLabelAdapter(MineECardAddActivity.this, cityData, false);
        recyLabelCity.setAdapter(labelCityAdapter);
        if (data == null) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
            tvTitle.setText("创建电子名片");
            findViewById(R.id.img_qr).setVisibility(View.GONE);
            llCreateButton.setVisibility(View.VISIBLE);
            // A new card is prefilled from the logged-in user's stored profile, with the default
            // head image shown while loading or on failure.
            GlideLoaderUtil.showImgWithIcon(this, cosService.getUrl(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getAvatar()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgHead);
            tvName.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getName());
            tvMobile.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getPhone());
            etName.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getName());
            etMobile.setText(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getPhone());
        } else {
            TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
            tvTitle.setText("编辑电子名片");
            TextView tvAddGoods = (TextView) findViewById(R.id.tv_add_goods);
            tvAddGoods.setText("编辑常运货物类型");
            TextView tvAddCity = (TextView) findViewById(R.id.tv_add_city);
            tvAddCity.setText("编辑常跑路线");
            llEditButton.setVisibility(View.VISIBLE);
            GlideLoaderUtil.showImgWithIcon(this, cosService.getUrl(data.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgHead);
            // Seeding these from the card lets save() pass its empty-string checks without the
            // user opening either picker again.
            goodsResult = data.getGoodstype();
            cityResult = data.getFroutes();
            tvName.setText(data.getFname());
            tvMobile.setText(data.getFmobile());
            tvSign.setText(data.getIdiograph());
            etName.setText(data.getFname());
            etMobile.setText(data.getFmobile());
            // Name and mobile are locked in edit mode, and save() never reads them in either mode.
            etName.setEnabled(false);
            etMobile.setEnabled(false);
            etSign.setText(data.getIdiograph());
            etRemark.setText(data.getFnote());
            Bitmap qrImage = ZxingUtils.createQRImage(data.getId(), 100, 100, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            imgQrCode.setImageBitmap(qrImage);
            // Splits the stored comma-joined strings back into labels; for example, "Steel,Coal"
            // becomes two labels named Steel and Coal.
            for (String s : data.getGoodstype().split(",")) {
                TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
                dataBean.setFname(s);
                labelData.add(dataBean);
                labelGoodsAdapter.notifyDataSetChanged();
            }
            for (String s : data.getFroutes().split(",")) {
                TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
                dataBean.setFname(s);
                cityData.add(dataBean);
                labelCityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates or updates the card, depending on whether data is set.
     */
    private void save() {
        // An empty string means nothing has been picked; for example, returning from a picker with
        // no items leaves goodsResult as "" and stops the save here.
        if (("").equals(goodsResult)) {
            ToastUtils.showToast("请选择货物类型");
            return;
        }
        if (("").equals(cityResult)) {
            ToastUtils.showToast("请选择常跑路线");
            return;
        }
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put(NetConfig.HEAD, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        String url = NetConfig.ECARD_ADD;
        Map<String, Object> stringMap = new HashMap<>();
        // Editing sends the existing id and switches to the update endpoint; creating uses the add
        // endpoint and sends no id.
        if (data != null) {
            stringMap.put("id", data.getId());
            url = NetConfig.ECARD_UPATE;
        }
        WaitDialog.show(this, "正在保存...");
        stringMap.put("fid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getUserId());
        stringMap.put("fnote", etRemark.getText().toString());
        stringMap.put("froutes", cityResult);
        stringMap.put("goodstype", goodsResult);
        stringMap.put("idiograph", etSign.getText().toString());
        // The style is always sent as "1"; the style screen opened from this activity returns
        // nothing that would change it.
        stringMap.put("styletype", "1");
        RequestParamsFM ecardParams = new RequestParamsFM();
        // The card fields travel as one JSON object under the "ecard" parameter, while the token
        // goes separately in the header parameters.
        ecardParams.put("ecard", JSON.toJSON(stringMap));
        HttpOkhUtils.getInstance().doPostWithHeader(url, requestParams, ecardParams,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络错误" + e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(int code, String msg) {
                        // The wait dialog is dismissed before the status is checked, so it closes
                        // on every reply, not just on success.
                        WaitDialog.dismiss();
                        if (200 != code) {
                            ToastUtils.showToast("网络错误" + code);
                        } else {
                            CommenInfo commenInfo = new Gson().fromJson(msg, CommenInfo.class);
                            if (commenInfo.isOk()) {
                                finish();
                            } else {
                                ToastUtils.showToast(commenInfo.getMessage() + "");
                            }
                        }
                    }
                });
    }

    /**
     * Reads data.getId() without a null check, so it depends on being reached only in edit mode.
     */
    private void delete() {
        WaitDialog.show(this, "正在删除...");
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put(NetConfig.HEAD, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        String url = NetConfig.ECARD_DETELE;
        RequestParamsFM stringMap = new RequestParamsFM();
        stringMap.put("id", data.getId());
        HttpOkhUtils.getInstance().doPostWithHeader(url, requestParams, stringMap,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络错误" + e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(int code, String msg) {
                        WaitDialog.dismiss();
                        if (200 != code) {
                            ToastUtils.showToast("网络错误" + code);
                        } else {
                            CommenInfo commenInfo = new Gson().fromJson(msg, CommenInfo.class);
                            if (commenInfo.isOk()) {
                                finish();
                            } else {
                                ToastUtils.showToast(commenInfo.getMessage() + "");
                            }
                        }
                    }
                });
    }


    /**
     * Comma-joined names of the chosen goods types and routes; "" means none chosen, which save()
     * rejects.
     */
    private String goodsResult = "";
    private String cityResult = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result codes are the ones returned by the goods type and city pickers
        if (requestCode == REQUEST_CODE_GOODS && resultCode == 0x3EA) {
            // Here data is the result Intent, which shadows the card field of the same name.
            List<TypeInfo.DataBean> labelList = data.getParcelableArrayListExtra("labelList");
            labelData.clear();
            labelData.addAll(labelList);
            labelGoodsAdapter.notifyDataSetChanged();
            // Joins the picked names with commas; for example, picking Steel and Coal gives
            // "Steel,Coal", the format save() sends and initViewData splits.
            String[] tag = new String[labelList.size()];
            for (int i = 0; i < tag.length; i++) {
                tag[i] = labelList.get(i).getFname();
            }
            goodsResult = StringUtils.join(tag, ",");
        } else if (requestCode == REQUEST_CODE_CITY && resultCode == 0x271B) {
            List<TypeInfo.DataBean> labelList = data.getParcelableArrayListExtra("cityList");
            cityData.clear();
            cityData.addAll(labelList);
            labelCityAdapter.notifyDataSetChanged();
            String[] city = new String[labelList.size()];
            for (int i = 0; i < city.length; i++) {
                city[i] = labelList.get(i).getFname();
            }
            cityResult = StringUtils.join(city, ",");
        }
    }

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    final int REQUEST_CODE_GOODS = 0x3E9;
    final int REQUEST_CODE_CITY = 0x7D1;


}
