/*
 * Runs the screen where a user appeals an order exception or asks to change one: it shows the
 * order, preloads the existing exception, lets the user attach photos, then sends everything to
 * the presenter. The "exceptionType" intent extra picks the mode; "submit" locks the exception
 * type, while "update" lets the user choose it again from a bottom popup. initView starts two
 * presenter requests whose callbacks fill toUserId, exceptionId and the photo list, and the submit
 * path later reads all of them. Newly picked photos are compressed with Luban and uploaded through
 * CosService one by one. The presenter submit runs only once every photo has a key in pics.
 */
package com.bt.smart.truck_broker.module.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.order.adapter.OrderNewExceptionAppealReasonUpdateImgAdapter;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderExceptionPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.glide.MyGlideEngine;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * PermissionsDispatcher builds OrderNewExceptionAppealReasonActivityPermissionsDispatcher from
 * these annotations; takePhotoWithCheck and onRequestPermissionsResult go through that class to
 * reach takePhoto or multiNeverAsk.
 */
@RuntimePermissions
public class OrderNewExceptionAppealReasonActivity extends BaseActivitys<OrderExceptionPresenter> implements OrderExceptionView {
    @BindView(R.id.tv_order_new_exception_appeal_reason_type_title)
    TextView tvOrderNewExceptionAppealReasonTypeTitle;
    @BindView(R.id.tv_order_new_exception_appeal_reason_order_info)
    TextView tvOrderNewExceptionAppealReasonOrderInfo;
    @BindView(R.id.tv_item_order_list_status)
    ImageView tvItemOrderListStatus;
    @BindView(R.id.tv_item_order_list_fh_time)
    TextView tvItemOrderListFhTime;
    @BindView(R.id.tv_item_order_list_fh_area)
    TextView tvItemOrderListFhArea;
    @BindView(R.id.tv_item_order_list_fh_address)
    TextView tvItemOrderListFhAddress;
    @BindView(R.id.tv_item_order_list_xh_time)
    TextView tvItemOrderListXhTime;
    @BindView(R.id.tv_item_order_list_xh_area)
    TextView tvItemOrderListXhArea;
    @BindView(R.id.tv_item_order_list_xh_address)
    TextView tvItemOrderListXhAddress;
    @BindView(R.id.et_order_company_apply_for_settlement_remark)
    EditText etOrderCompanyApplyForSettlementRemark;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.et_order_new_exception_appeal_reason_phone)
    EditText etOrderNewExceptionAppealReasonPhone;
    @BindView(R.id.iv_appeal_reason_phone)
    ImageView ivAppealReasonPhone;
    @BindView(R.id.tv_order_new_exception_appeal_reason_submit)
    TextView tvOrderNewExceptionAppealReasonSubmit;


    @BindView(R.id.ll_order_new_exception_appeal_reason_type_title)
    LinearLayout llOrderNewExceptionAppealReasonTypeTitle;
    @BindView(R.id.iv_order_new_exception_appeal_reason_type_title)
    ImageView ivOrderNewExceptionAppealReasonTypeTitle;
    @BindView(R.id.rv_base_list)
    RecyclerView recyclerView;
    /**
     * Photo grid backing list; its last element is always the add-photo placeholder, because
     * photos are only ever inserted with addFirst. Type 0 marks an image already stored on the
     * server (from the details call), and type 1 marks a local Uri that still needs compressing
     * and uploading.
     */
    private LinkedList<OrderDetailsConsignorFileLooksImgsBean> mSelectPhotos;
    private OrderNewExceptionAppealReasonUpdateImgAdapter mSelectPhotoAdapter;
    private UserLoginBiz mUserLoginBiz;
    private CosService mService;
    /**
     * Set from the intent in initView, so it is null if the caller left out the extra; it is
     * compared with "submit"/"update" only through equals on the literal, which tolerates null.
     */
    private String exceptionType = "";
    private String orderId = "";
    /**
     * exceptionValue and exceptionTitle start as intent extras and are replaced when the user
     * picks a type in the popup; exceptionValue is what gets submitted.
     */
    private String exceptionValue = "";
    private String exceptionTitle = "";
    /**
     * Filled from the order info response (consignor id); stays empty if that call fails or has
     * not returned before submit.
     */
    private String toUserId = "";
    /**
     * Exception types shown in the type popup; the item click handler indexes into this same list,
     * so it must match the adapter's data.
     */
    private List<OrderExceptionTypeListBean> listData = new ArrayList<>();
    /**
     * Server keys for the attached photos, rebuilt on each submit; submission fires when its size
     * equals the photo count (list size minus the placeholder).
     */
    private ArrayList<String> pics = new ArrayList<>();
    private CommonAdapter<OrderExceptionTypeListBean> adapter;
    /**
     * Taken from the details response; sent with the submission so the server can link it to the
     * existing exception.
     */
    String exceptionId = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Status 109 is also what getNewSubmitOrderExceptionSuc posts, so a successful submit
        // closes this screen and any other subscriber that reacts to 109 the same way.
        if (loginEventBean.getLoginStatus() == 109) {
            finish();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_new_exception_appeal_reason;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected OrderExceptionPresenter getPresenter() {
        return new OrderExceptionPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ADJUST_PAN moves the window rather than resizing it, so the bottom fields stay visible
        // above the keyboard.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        exceptionType = getIntent().getStringExtra("exceptionType");
        orderId = getIntent().getStringExtra("orderId");
        exceptionValue = getIntent().getStringExtra("exceptionValue");
        exceptionTitle = getIntent().getStringExtra("exceptionTitle");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        mService = new CosService(this);
        // Submit mode: the type row is disabled and its arrow hidden, and the phone field is
        // prefilled from the stored user profile when it has a phone.
        if ("submit".equals(exceptionType)) {
            setTitle("申诉理由");
            tvOrderNewExceptionAppealReasonSubmit.setText("提交申请");
            ivOrderNewExceptionAppealReasonTypeTitle.setVisibility(View.GONE);
            llOrderNewExceptionAppealReasonTypeTitle.setClickable(false);
            llOrderNewExceptionAppealReasonTypeTitle.setEnabled(false);
            if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getPhone())) {
                etOrderNewExceptionAppealReasonPhone.setText(mUserLoginBiz.readUserInfo().getPhone());
            }
        } else if ("update".equals(exceptionType)) {
            // Update mode: tapping the type row fetches the type list, and the popup opens only
            // after getOrderExceptionTypeSuc returns.
            setTitle("异常反馈申请修改");
            tvOrderNewExceptionAppealReasonSubmit.setText("提交修改申请");
            ivOrderNewExceptionAppealReasonTypeTitle.setVisibility(View.VISIBLE);
            llOrderNewExceptionAppealReasonTypeTitle.setClickable(true);
            llOrderNewExceptionAppealReasonTypeTitle.setEnabled(true);
            llOrderNewExceptionAppealReasonTypeTitle.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    initGetOrderExceptionTypeInterFace();
                }
            });
        }
        tvOrderNewExceptionAppealReasonTypeTitle.setText(exceptionTitle);
        // Registration is needed before any "selectPhoto" event from the photo adapter or any 109
        // login event can reach this activity.
        EventBus.getDefault().register(this);
        mSelectPhotos = new LinkedList<>();
        // 默认添加一个addPic
        OrderDetailsConsignorFileLooksImgsBean addPicModel = new OrderDetailsConsignorFileLooksImgsBean();
        // Placeholder cell for the "add" button. Its Uri is a dummy and is never resolved, because
        // submit2 stops its loop before the last index.
        addPicModel.setImgUri(Uri.parse("d"));
        addPicModel.setType(1);
        mSelectPhotos.add(addPicModel);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid has 3 columns. The cap computed in onEventMainThread(String) (7 minus the list
        // size, which counts the placeholder) also limits the grid to six real photos.
        mSelectPhotoAdapter = new OrderNewExceptionAppealReasonUpdateImgAdapter(R.layout.item_feed_back_select_upload_update_img_num, mSelectPhotos, 6);
        recyclerView.setAdapter(mSelectPhotoAdapter);
        mSelectPhotoAdapter.setOnDeleteClickListening(new OrderNewExceptionAppealReasonUpdateImgAdapter.OnDeleteClickListening() {
            @Override
            public void OnDeleteClickListening(int integer, int id) {
            }
        });
        // Runs after the placeholder is in place so that photos from the details response are
        // inserted in front of it.
        initExceptionOrderInfoInterFace();
        etOrderCompanyApplyForSettlementRemark.setFilters(StringUtils.getInputFilters());
        etOrderCompanyApplyForSettlementRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter and the limit use the trimmed text, so leading or trailing spaces
                // are not counted.
                String str = etOrderCompanyApplyForSettlementRemark.getText().toString().trim();
                tvInputNumber.setText(str.length() + "/200");
                if (str.length() > 200) {
                    ToastUtils.showToast("申诉理由限200字以内");
                    // Cutting to 200 characters calls setText, which runs this watcher again; on
                    // that pass the length is 200 or less, so it does not loop.
                    etOrderCompanyApplyForSettlementRemark.setText(str.substring(0, 200));
                    etOrderCompanyApplyForSettlementRemark.setSelection(200);
                }
            }
        });
        etOrderNewExceptionAppealReasonPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the phone field has non-blank text.
                if (StringUtils.isEmpty(etOrderNewExceptionAppealReasonPhone.getText().toString().trim())) {
                    ivAppealReasonPhone.setVisibility(View.INVISIBLE);
                } else {
                    ivAppealReasonPhone.setVisibility(View.VISIBLE);
                }
            }
        });
        ivAppealReasonPhone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                etOrderNewExceptionAppealReasonPhone.setText("");
                ivAppealReasonPhone.setVisibility(View.INVISIBLE);
            }
        });
        tvOrderNewExceptionAppealReasonSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Checks run in order and stop at the first failure: empty reason, empty phone,
                // then isMobileNO format; only a fully valid form reaches submit2.
                String remark = etOrderCompanyApplyForSettlementRemark.getText().toString();
                String phone = etOrderNewExceptionAppealReasonPhone.getText().toString();
                if (StringUtils.isEmpty(remark)) {
                    ToastUtils.showToast("请输入申诉理由");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入联系电话");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                submit2();
            }
        });
    }

    /**
     * Builds pics and submits. With only the placeholder (size 1) it submits an empty list
     * straight away. Otherwise stored photos contribute their origin URL synchronously, and new
     * photos contribute keys asynchronously after compression and upload. Whichever path fills
     * pics to size-1 first makes the call. For example, with 1 stored and 2 new photos (size 4)
     * the loop adds 1 key, and the second upload callback brings pics to 3 and submits.
     */
    private void submit2() {
        String remark = etOrderCompanyApplyForSettlementRemark.getText().toString();
        String phone = etOrderNewExceptionAppealReasonPhone.getText().toString();
        if (mSelectPhotos.size() > 1) {
            pics.clear();
            int photoNumber = 0;
            // The bound of size()-1 excludes the trailing placeholder.
            for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                if (mSelectPhotos.get(i).getType() != 1) {
                    pics.add(mSelectPhotos.get(i).getOriginUrl());
                    // This synchronous submit fires only when every photo is a stored one; if any
                    // new photo exists, pics cannot reach size-1 inside this loop.
                    if (pics.size() == mSelectPhotos.size() - 1) {
                        mPresenter.getNewOrderExceptionSubmitDate(orderId, mUserLoginBiz.readUserInfo().getUserId(), toUserId, remark,
                                exceptionValue, pics, phone, exceptionId + "");
                    }
                } else {
                    photoNumber++;
                    // A copy is needed because the listener closure needs an effectively final
                    // value; it numbers new photos 1, 2, … for the loading message.
                    int finalPhotoNumber = photoNumber;
                    Luban.with(this)
                            .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(i).getImgUri())) // 传入要压缩的图片
                            .ignoreBy(100)  // 设置忽略图片大小 单位：KB
                            .filter(s -> {
                                // Paths that are empty or end in .gif are excluded from
                                // compression by this filter.
                                return !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif"));
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，启动 loading UI
                                    showLoading("正在压缩图片" + finalPhotoNumber);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Uploads run in parallel, so keys are appended to pics in
                                    // completion order, not in grid order.
                                    String images = file.getAbsolutePath();
                                    // The key is what gets submitted, and it arrives only once its
                                    // upload has succeeded.
                                    initUploadImg(images, imgName -> {
                                        // Called by CosService only after that upload succeeds,
                                        // per the comment above.
                                        pics.add(imgName);
                                        // The check for "" blocks submission when an earlier
                                        // compression failed in this attempt; in that case the
                                        // user must tap submit again, and that clears pics.
                                        if (pics.size() == mSelectPhotos.size() - 1 && !pics.contains("")) {
                                            stopLoading();
                                            mPresenter.getNewOrderExceptionSubmitDate(orderId, mUserLoginBiz.readUserInfo().getUserId(), toUserId, remark,
                                                    exceptionValue, pics, phone, exceptionId);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    pics.add("");
                                    // The "" entry added here keeps pics counting toward size-1
                                    // while the emptiness check above prevents a submit with a
                                    // missing image.
                                    showToast("图片压缩失败，请重试");
                                    stopLoading();
                                }
                            }).launch(); // 启动压缩
                }
            }
        } else {
            // No photos selected: any leftover keys from an earlier attempt are cleared and an
            // empty list is submitted.
            pics.clear();
            mPresenter.getNewOrderExceptionSubmitDate(orderId, mUserLoginBiz.readUserInfo().getUserId(), toUserId, remark, exceptionValue, pics, phone, exceptionId);
        }
    }

    private void initUploadImg(String img, CosService.OnUploaded onUploaded) {
        // The key has the form "order/<userId>_<uniqueMillis>.jpg"; the unique millisecond value
        // keeps parallel uploads in one submit from sharing a name.
        String imgName = "order/" + mUserLoginBiz.readUserInfo().getUserId() + "_" + TimeUtil.uniqueMillis() + ".jpg";
        // onUploaded gets the key only once this upload has succeeded.
        mService.cosUpload(imgName, img, onUploaded);
    }

    /**
     * Fires two independent requests: order info (fills toUserId and the route views) and
     * exception details (fills exceptionId, existing photos, phone and reason). Neither waits for
     * the other.
     */
    private void initExceptionOrderInfoInterFace() {
        //异常反馈查询订单详情
        mPresenter.getOrderExceptionOrderInfoDate(orderId);
        //异常反馈详情
        mPresenter.getOrderExceptionDetailsDate(orderId, mUserLoginBiz.readUserInfo().getUserId(), "");
    }

    private void initGetOrderExceptionTypeInterFace() {
        // The "exceptionTypes" argument selects the list that getOrderExceptionTypeSuc then shows
        // in the popup.
        mPresenter.getOrderExceptionTypeDate("exceptionTypes");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String object) {
        if ("selectPhoto".equals(object)) {
            // The list size includes the placeholder, so with 2 photos (size 3) the picker allows
            // 4 more, for six in total.
            maxPhoto = 7 - mSelectPhotos.size();
            OrderNewExceptionAppealReasonActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
    }


    /**
     * 需要申请的权限
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void takePhoto() {
        // Request code 23 routes the result to onActivityResult. Capture is enabled, and it writes
        // through the named FileProvider authority, which must match the manifest entry.
        Matisse.from(OrderNewExceptionAppealReasonActivity.this)
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.truck_broker.fileprovider"))
                .forResult(23);
    }

    public void multiDenied() {
    }

    /**
     * 拒绝并且不再询问
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void multiNeverAsk() {
        // Shown when a permission was permanently denied; confirming opens this app's system
        // settings page with request code 20.
        PopWindowUtil.getInstance().showPopupWindow(mContext,
                "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", new PopWindowUtil.OnCountersignListener() {
                    @Override
                    public void countersign() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 20);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The generated dispatcher maps the result to takePhoto on grant or multiNeverAsk on
        // "never ask again".
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        OrderNewExceptionAppealReasonActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Set just before launching the picker and read by takePhoto through Matisse's maxSelectable.
     */
    private int maxPhoto;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings page (code 20) runs the permission check again, so a newly
        // granted permission opens the picker at once.
        if (requestCode == 20) {
            OrderNewExceptionAppealReasonActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }
        // Each picked Uri is added at the front as type 1 (a local file to upload), which keeps
        // the placeholder last.
        if (resultCode == Activity.RESULT_OK && requestCode == 23) {
            List<Uri> mSelectdUrls = Matisse.obtainResult(data);
            for (Uri u : mSelectdUrls) {
                OrderDetailsConsignorFileLooksImgsBean model = new OrderDetailsConsignorFileLooksImgsBean();
                model.setImgUri(u);
                model.setType(1);
                mSelectPhotos.addFirst(model);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getOrderExceptionTypeSuc(List<OrderExceptionTypeListBean> beans) {
        // An empty response keeps the previous list, but the popup is still opened below.
        if (beans.size() > 0) {
            listData.clear();
            listData.addAll(beans);
        }
        initOrderExceptionTypeSelectDialog();
    }

    @Override
    public void getOrderExceptionTypeFail(String msg) {

    }

    /**
     * 异常类型选择弹窗
     */
    private void initOrderExceptionTypeSelectDialog() {
        // A new popup and adapter are built each time the type row is tapped; nothing is reused
        // between openings.
        View viewPop = View.inflate(this, R.layout.pop_order_exception_type_select, null);
        PopupWindow popWindow = PopWindowUtil.getInstance().showBottomWindow(OrderNewExceptionAppealReasonActivity.this, viewPop);
        //列表
        ScrollListView scrollListView = (ScrollListView) viewPop.findViewById(R.id.sl_pop_order_exception_type_select);
        initOrderExceptionTypeSelectData(scrollListView, popWindow);
        //取消按钮
        TextView tvPopCancel = (TextView) viewPop.findViewById(R.id.tv_pop_pop_order_exception_type_select);
        tvPopCancel.setOnClickListener(v -> {
            popWindow.dismiss();
        });
    }

    CommonAdapter<OrderExceptionTypeListBean> noteAdapter;
    private List<OrderExceptionTypeListBean> noteData = new ArrayList<>();

    /**
     * 初始化异常类别选择数据
     *
     * @param scrollListView
     * @param popWindow
     */
    private void initOrderExceptionTypeSelectData(ScrollListView scrollListView, PopupWindow popWindow) {
        // Binds each row to the type's name; it shares listData with the click handler below.
        noteAdapter = new CommonAdapter<OrderExceptionTypeListBean>(OrderNewExceptionAppealReasonActivity.this, listData, R.layout.item_pop_order_exception_type_select) {
            @Override
            public void convert(ComViewHolder holder, OrderExceptionTypeListBean orderExceptionTypeListBean) {
                TextView tvOrderExceptionFeedbackNewTitle = (TextView) holder.getView(R.id.tv_order_exception_feedback_new_title);
                tvOrderExceptionFeedbackNewTitle.setText(orderExceptionTypeListBean.getName());
            }
        };

        scrollListView.setAdapter(noteAdapter);
        scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the title and value change here; the new value is used by the next submit2.
                exceptionTitle = listData.get(position).getName();
                exceptionValue = listData.get(position).getValue();
                tvOrderNewExceptionAppealReasonTypeTitle.setText(exceptionTitle);
                popWindow.dismiss();
            }
        });
    }

    @Override
    public void getAgreeExceptionSuc(String msg) {

    }

    @Override
    public void getAgreeExceptionFail(String msg) {

    }

    @Override
    public void getRevocationExceptionSuc(String msg) {

    }

    @Override
    public void getRevocationExceptionFail(String msg) {

    }

    @Override
    public void getRejectExceptionSuc(String msg) {

    }

    @Override
    public void getRejectExceptionFail(String msg) {

    }

    @Override
    public void getMineAbnormalOrderSuc(MineAbnormalOrderDataBean dataBean) {

    }

    @Override
    public void getMineAbnormalOrderFail(String msg) {

    }

    @Override
    public void getOrderExceptionOrderInfoSuc(OrderExceptionOrderInfoBean bean) {
        // The consignor id becomes the recipient of the submission.
        toUserId = bean.getConsignorId();
        tvOrderNewExceptionAppealReasonOrderInfo.setText("订单号：" + bean.getOrderNo());
        tvItemOrderListFhArea.setText(bean.getSenderAddr());
        tvItemOrderListFhAddress.setText(bean.getSenderAddress());
        tvItemOrderListFhTime.setText(bean.getMinPlanLoadTime());

        tvItemOrderListXhArea.setText(bean.getReceiverAddr());
        tvItemOrderListXhAddress.setText(bean.getReceiverAddress());
        tvItemOrderListXhTime.setText(bean.getMaxPlanUnLoadTime());
        // Maps order status codes to badge images; several codes share one badge, and an unlisted
        // code leaves the badge as it was.
        switch (bean.getOrderStatus()) {
            case "1":
            case "B":
            case "C":
            case "2":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ybj);
                break;
            case "D":
            case "E":
            case "3":
            case "4":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqy);
                break;
            case "5":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dzh);
                break;
            case "6":
            case "7":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ysz);
                break;
            case "8":
            case "9":
            case "10":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dhzqr);
                break;
            case "H":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_hzqx);
                break;
            case "J":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_yyz);
                break;
            case "I":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqx);
                break;
            case "11":
            case "13":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_yfyjs);
                break;
            case "12":
            case "14":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_ywc);
                break;
            case "R":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_yqx);
                break;
            case "Q":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_qdcg);
                break;
        }
    }

    @Override
    public void getOrderExceptionOrderInfoFail(String msg) {
        // Shows the presenter's error message; toUserId keeps its previous value, empty if no
        // response has arrived.
        showToast(msg);
    }

    @Override
    public void getSubmitOrderExceptionSuc(OrderExceptionBean dataBean) {

    }

    @Override
    public void getSubmitOrderExceptionFail(String msg) {

    }

    @Override
    public void getOrderExceptionDetailsSuc(OrderExceptionDetailsBean dataBean) {
        // Existing photos are added as type 0, so submit2 reuses their stored URL instead of
        // uploading them again.
        exceptionId = dataBean.getExceptionId();
        if (dataBean.getImgInfos() != null && dataBean.getImgInfos().size() > 0) {
            for (int i = 0; i < dataBean.getImgInfos().size(); i++) {
                // Each is inserted at the front, so the placeholder stays last and the server
                // order comes out reversed in the grid.
                OrderDetailsConsignorFileLooksImgsBean addDishModel = new OrderDetailsConsignorFileLooksImgsBean();
                addDishModel.setUrl(dataBean.getImgInfos().get(i).getOriginalUrl());
                // The value stored with setOriginUrl is the one submit2 sends back for stored
                // photos.
                addDishModel.setOriginUrl(dataBean.getImgInfos().get(i).getUrl());
                addDishModel.setType(0);
                mSelectPhotos.addFirst(addDishModel);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(dataBean.getPhone())) {
            etOrderNewExceptionAppealReasonPhone.setText(dataBean.getPhone());
        }
        // Setting the text runs the 200-character watcher, which truncates a longer stored reason.
        etOrderCompanyApplyForSettlementRemark.setText(dataBean.getContent());
    }

    @Override
    public void getOrderExceptionDetailsFail(String msg) {

    }

    @Override
    public void getNewSubmitOrderExceptionSuc(String msg) {
        // Logs an analytics event with an empty userId before closing.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        MobclickAgent.onEventObject(this, "spOrderException", map);
        // Posting 109 makes onEventMainThread(LoginEventBean) run here too; finish is also called
        // directly afterward.
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        finish();
    }

    @Override
    public void getNewSubmitOrderExceptionFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Empty body, so showLoading and stopLoading calls from submit2 have no visible effect on this
     * screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getApplyPlatformSuc(String msg) {

    }

    @Override
    public void getApplyPlatformFail(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's inflated layout.
        ButterKnife.bind(this);
    }
}
