/*
 * Runs the screen where a user reports an exception on an order. On start it fetches the order's
 * details and its exception labels, then shows them in a grid where the user can select one label.
 * The user writes a note and picks up to maxSelectNum images. submit() uploads each picked image
 * to COS through uploadCOS, and the success callbacks count completions in finish and collect
 * object keys in cosPathList. When the count reaches the number of picked images, submitData()
 * posts the form with the joined keys. The orderno, orderid and fstatus Intent extras feed the
 * display, the label request, the upload keys and the submitted form.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.orderAct.FullyGridLayoutManager;
import com.bt.smart.truck_broker.adapter.GridImageAdapter;
import com.bt.smart.truck_broker.adapter.RecyExceptionLabelAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.OrderExceptionFormInfo;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.moudle.order.presenter.OrderExceptionPresenter;
import com.bt.smart.truck_broker.moudle.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.github.czy1121.view.CornerLabelView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 提交异常
 */
public class OrderExceptionActivity extends BaseActivitys<OrderExceptionPresenter> implements OrderExceptionView {

    @BindView(R.id.img_exception_back)
    ImageView imgExceptionBack;
    @BindView(R.id.tv_order_no)
    TextView tvOrderId;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_yhdh)
    TextView tvTransOrderId;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler_label)
    RecyclerView recyclerViewLabel;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_upload_label)
    TextView tvUploadLabel;
    @BindView(R.id.tv_exception_submit)
    TextView tvExceptionSubmit;
    @BindView(R.id.corner_label_view)
    CornerLabelView label_view;
    private RecyExceptionLabelAdapter  recyLabelAdapter;
    private GridImageAdapter imageAdapter;
    /**
     * Object keys of uploaded images, added in the order the uploads finish rather than the order
     * they were picked; submitData joins them with commas into pics.
     */
    private List cosPathList = new ArrayList();
    //cos存储图片 order/{0}/exception/{1}_{2}.png {0}参数为运单号,{1}为时间,{2}为图片序号
    private final String PATH_PREFIX = "order/{0}/exception/{1}_{2}.png";
    // 已选择的图片
    private List<LocalMedia> selectListPicture = new ArrayList<>();
    /**
     * Passed to both the picker and the image adapter, so both stop at the same count.
     */
    private int maxSelectNum = 10;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private final int REQUEST_ZH = 1001;
    /**
     * Label items built from the server's exceptionlist; the label adapter is built over this list
     * and notified after every change.
     */
    private List<TypeInfo.DataBean> labelData = new ArrayList<>();
    /**
     * Holds the fcode of the tapped label and stays empty until a label is tapped; submit()
     * refuses to proceed while it is empty.
     */
    private String selectedLabel = "";
    /**
     * Number of image uploads that succeeded in the current submission; submit() resets it and
     * only UI-thread callbacks increment it.
     */
    private volatile int finish = 0;

    @Override
    protected OrderExceptionPresenter getPresenter() {
        return new OrderExceptionPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same orderno extra is later put into every upload key in uploadCOS.
        tvOrderId.setText(getIntent().getStringExtra("orderno"));
        recyclerViewLabel.setLayoutManager(new GridLayoutManager(this, 4));
        recyLabelAdapter = new RecyExceptionLabelAdapter(this, labelData);
        recyclerViewLabel.setAdapter(recyLabelAdapter);
        tvExceptionSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                submit();
            }
        });
        // Sets up the image grid and asks for storage permission before the label request goes
        // out.
        initUploadPictureView();
        loadLabelData();
        // Single selection: every flag is cleared before the tapped item is set, so tapping
        // position 2 after position 0 leaves only position 2 selected and selectedLabel holding
        // its code.
        recyLabelAdapter.setOnSomeClickListener((mView, postion) -> {
           // 点击事件
            for (TypeInfo.DataBean info : labelData) {
                info.setSelected(false);
            }
            labelData.get(postion).setSelected(true);
            selectedLabel = labelData.get(postion).getFcode();
            recyLabelAdapter.notifyDataSetChanged();
        });
        imgExceptionBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
    }

    /**
     * Maps the order's fstatus to a fill colour and text on the corner label. Codes 4, 5 and C
     * share one label, and any code not listed leaves the label as it was.
     */
    private void setCornerLabelView(OrderExceptionFormInfo.DataBean bean){
        if ("0".equals(bean.getFstatus())) {
            label_view.setFillColor(Color.parseColor("#3591C2"));
            label_view.setText1("未接单");
        } else if ("B".equals(bean.getFstatus())) {
            label_view.setFillColor(Color.parseColor("#C75450"));
            label_view.setText1("待签约");
        } else if ("A".equals(bean.getFstatus())) {
            label_view.setFillColor(Color.parseColor("#FFB900"));
            label_view.setText1("待装货");
        } else if ("4".equals(bean.getFstatus()) || "5".equals(bean.getFstatus()) || "C".equals(bean.getFstatus())) {
            label_view.setFillColor(Color.parseColor("#70B603"));
            label_view.setText1("运输中");
        } else if ("6".equals(bean.getFstatus())) {
            label_view.setFillColor(Color.parseColor("#6489AA"));
            label_view.setText1("司机取消");
        } else if ("7".equals(bean.getFstatus())) {
            label_view.setFillColor(Color.parseColor("#D7D7D7"));
            label_view.setText1("取消/退款");
        }
    }


    /**
     * POSTs the orderid with the user's token as the X-AUTH-TOKEN header. On success it fills the
     * date and logistics number, sets the corner label and appends one label item per exception
     * entry. A non-200 code shows a toast with that code, and a failed isOk shows the server's
     * message.
     */
    private void loadLabelData() {
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("id", getIntent().getStringExtra("orderid"));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EXCEPTION_LABEL, headers, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String res) {
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                OrderExceptionFormInfo info = new Gson().fromJson(res, OrderExceptionFormInfo.class);
                if (info.isOk()) {
                    tvTransOrderId.setText(info.getData().getFlogisticno());
                    tvDate.setText(info.getData().getFaddtime());
                    setCornerLabelView(info.getData());
                    // Each entry is copied into a TypeInfo.DataBean carrying only name and code,
                    // so its selected flag starts false.
                    for (OrderExceptionFormInfo.Item i : info.getData().getExceptionlist()) {
                        TypeInfo.DataBean bean = new TypeInfo.DataBean();
                        bean.setFname(i.getName());
                        bean.setFcode(i.getCode());
                        labelData.add(bean);
                        recyLabelAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(info.getMessage());
                }
            }
        });
    }


    /**
     * Passes the current selection back in through selectionMedia so the picker opens with it
     * already checked. The result arrives in onActivityResult under REQUEST_ZH.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerZh = () -> {
        PictureSelector.create(OrderExceptionActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(true)//是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .selectionMedia(selectListPicture)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_ZH);
    };


    private void submit() {
        // Counter reset so successes from an earlier attempt are not counted toward this one.
        finish = 0;
        if ("".equals(selectedLabel)) {
            ToastUtils.showToast("请选择异常类型");
            return;
        }
        // Keys from an earlier attempt are cleared so that a retry does not send them twice in
        // pics.
        cosPathList.clear();
        // With no pictures, the form goes out at once and pics is joined from an empty list.
        if (selectListPicture.size() == 0) {
            submitData();
        }
        WaitDialog.show(OrderExceptionActivity.this, "正在提交数据...");
        // Starts one upload per picture from its compressed file. The uploads run side by side,
        // and submitData fires from whichever success callback brings finish up to the list size.
        for (int i = 0; i < selectListPicture.size(); i++) {
            uploadCOS(i, selectListPicture.get(i).getCompressPath());
        }
    }

    private void initSubmitExceptionInterFace() {
        HashMap<String, String> map = new HashMap<>();
        //运单ID
        map.put("orderid", getIntent().getStringExtra("orderid"));
        //运单状态
        map.put("fstatus", getIntent().getStringExtra("fstatus"));
        //异常内容描述
        map.put("fnote", etContent.getText().toString());
        //异常来源
        map.put("usertype", "0");
        // 异常照片（多个，逗号分隔）
        map.put("pics", StringUtils.join(cosPathList, ","));
        // 异常标签
        map.put("fcode", selectedLabel);
        mPresenter.getOrderExceptionSubmitDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken()
                , JSON.toJSON(map).toString());
    }

    /**
     * Builds the same field map as the presenter path, converts it to JSON under the single
     * parameter zException and POSTs it with the token header. The wait dialog is dismissed on
     * both error and response. On success it posts a LoginEventBean and closes the screen.
     */
    private void submitData() {
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        Map<String, String> map = new HashMap<>();
        //运单ID
        map.put("orderid", getIntent().getStringExtra("orderid"));
        //运单状态
        map.put("fstatus", getIntent().getStringExtra("fstatus"));
        //异常内容描述
        map.put("fnote", etContent.getText().toString());
        //异常来源
        map.put("usertype", "0");
        // 异常照片（多个，逗号分隔）
        map.put("pics", StringUtils.join(cosPathList, ","));
        // 异常标签
        map.put("fcode", selectedLabel);
        RequestParamsFM paramsFM = new RequestParamsFM();
        // For two uploaded images, pics might read
        // "order/A1/exception/1234_0.png,order/A1/exception/1240_1.png" inside this JSON object.
        paramsFM.put("zException", JSON.toJSON(map));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EXCEPTION_SUBMIT, headers, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(int code, String res) {
                WaitDialog.dismiss();
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                CommenInfo info = new Gson().fromJson(res, CommenInfo.class);
                if (info.isOk()) {
                    EventBus.getDefault().post(new LoginEventBean((byte) 109));
                    finish();
                } else {
                    ToastUtils.showToast(info.getMessage());
                }
            }
        });
    }

    /**
     * Requests storage permission, then lays out the picked images in a 4-column grid whose add
     * tile opens the picker. Deleting an image refreshes the count text.
     */
    private void initUploadPictureView() {
        openPermission();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(OrderExceptionActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(OrderExceptionActivity.this,
                onAddPicClickListenerZh);
        // onActivityResult replaces selectListPicture with a new list, so it calls setList again
        // for the adapter to show the new selection.
        imageAdapter.setList(selectListPicture);
        imageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setmOnDelPicClickListener(() -> tvUploadLabel.setText("上传图片（" + selectListPicture.size() + "/10)"));
    }

    /**
     * Builds the object key by filling the template's three placeholders, then uploads the file
     * under that key. The key includes the current time and the image's position, so two images in
     * one submission get different keys.
     */
    private void uploadCOS(int position, String fileName) {
        // Example: orderno "A1" at millisecond 1234, position 0 gives "order/A1/exception/1234_0.png".
        String temp = PATH_PREFIX.replace("{0}", getIntent().getStringExtra("orderno")).
                replace("{1}", "" + System.currentTimeMillis()).
                replace("{2}", "" + position);
        // Both callbacks hand their work to the UI thread with runOnUiThread, so finish,
        // cosPathList and the dialog are only touched there.
        CosService.getInstance(this).uploadNotCallBack(temp,
                fileName, new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        runOnUiThread(() -> {
                            // With 3 pictures, the third success brings finish to 3, matching the
                            // list size, so submitData runs on that callback. A failure keeps
                            // finish short of the size, which blocks submission until the user
                            // taps submit again.
                            finish += 1;
                            cosPathList.add(temp);
                            // 全部图片上传完成后提交
                            if (selectListPicture.size() == finish) {
                                submitData();
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException
                            clientException, CosXmlServiceException serviceException) {
                        // On failure the dialog is dismissed and a toast asks the user to retry;
                        // the keys already collected are cleared on the next submit.
                        runOnUiThread(() -> {
                            WaitDialog.dismiss();
                            ToastUtils.showToast("图片上传失败，请重试");
                        });
                    }
                });
    }

    /**
     * Asks for external-storage write permission. If granted, it clears the picture selector's
     * cache directory; if refused, it shows the picture_jurisdiction message.
     */
    private void openPermission() {
        RxPermissions permissions = new RxPermissions(this);
        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissions.request(permission).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
                if (value) {
                    //权限通过
                    PictureFileUtils.deleteCacheDirFile(OrderExceptionActivity.this);
                } else {
                    Toast.makeText(OrderExceptionActivity.this, getString(R.string.picture_jurisdiction),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Acts only on RESULT_OK with REQUEST_ZH. The returned list replaces the selection instead of
     * adding to it, which works because the picker was opened with the previous selection already
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ZH:
                    // 图片选择结果回调
                    selectListPicture = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListPicture) {
                        // Logs each compressed path, which is the file uploadCOS later sends.
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    imageAdapter.setList(selectListPicture);
                    imageAdapter.notifyDataSetChanged();
                    // Shows the picked count against a maximum of 10.
                    tvUploadLabel.setText("上传照片（" + selectListPicture.size() + "/10)");
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Loading callbacks from the presenter, mapped to the base activity's progress dialog.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Presenter success path; it posts the same LoginEventBean code as submitData's success branch
     * and then closes the screen.
     */
    @Override
    public void getOrderExceptionSubmitdSuc(String msg) {
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        finish();
    }

    @Override
    public void getOrderExceptionSubmitFail(String result) {
        showToast(result);
    }

    /**
     * Layout resource for this screen, holding every id that the binding class looks up.
     */
    @Override
    protected int getResViewId() {
        return R.layout.activity_exception;
    }
}
