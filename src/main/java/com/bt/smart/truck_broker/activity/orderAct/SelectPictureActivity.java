/*
 * Lets the user pick up to ten photos for one of three sections (loading, unloading, receipt),
 * chosen by the "type" extra as 0, 1 or 2, and shows them in three-column grids. Setup reads the
 * extras and reveals the matching section. It asks for storage permission so the picker cache can
 * be cleared, then wires the three grids. Each grid's add button opens the picture selector with
 * its own request code, and onActivityResult swaps in that section's new list. Submit records the
 * photo count in size and starts one upload per photo a second later. Every upload callback goes
 * through onUploadFinished, which counts finishes in shared fields and, when the last one arrives,
 * dismisses the wait dialog and reports the outcome.
 */
package com.bt.smart.truck_broker.activity.orderAct;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.GridImageAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SelectPictureActivity extends BaseActivitys implements View.OnClickListener {

    public static final int  REQUEST_SELECT_PICTURE = 2001;
    /**
     * Set as the result, together with the launching intent, when the user closes the completion
     * dialog.
     */
    public static final int RESULT_SELECT_PICTURE = 2002;
    private RecyclerView recyclerViewZh,recyclerViewXh,recyclerViewHd;
    private GridImageAdapter adapterZh,adapterXh,adapterHd;
    /**
     * These lists are replaced outright in onActivityResult, so the adapters are handed the new
     * list each time.
     */
    private List<LocalMedia> selectListZh = new ArrayList<>(),selectListXh = new ArrayList<>();
    List<LocalMedia> selectListHd= new ArrayList<>();
    /**
     * Cap passed to both the adapters and the picker; the "/10" in the count labels is a separate
     * hardcoded text.
     */
    private int maxSelectNum =10;

    private int type;
    private TextView tvZhCount,tvXhCount,tvHdCount;
    private String addressId,orderId;

    @Override
    protected int getResViewId() {
        return R.layout.activity_order_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 0, so the loading section is shown.
        type = getIntent().getIntExtra("type",0);
        addressId = getIntent().getStringExtra("addressId");
        orderId = getIntent().getStringExtra("orderId");
        // Only the matching section is made visible here; the others keep whatever visibility the
        // layout gives them.
        if (type == 0){
            findViewById(R.id.ll_zh).setVisibility(View.VISIBLE);
        }else if (type ==1){
            findViewById(R.id.ll_xh).setVisibility(View.VISIBLE);
        }else if (type == 2){
            findViewById(R.id.ll_hd).setVisibility(View.VISIBLE);
        }

        // When storage permission is granted, the picker's cached crops and compressed copies are
        // deleted; when it is denied, only a toast is shown and the screen still opens.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 清空图片缓存，包括裁剪、压缩后的图片
                            PictureFileUtils.deleteCacheDirFile(SelectPictureActivity.this);
                        } else {
                            Toast.makeText(SelectPictureActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Calls the private no-argument overload below, which wires the buttons and grids.
        initView();

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    private void initView(){
        findViewById(R.id.left_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

//        装货
        recyclerViewZh = (RecyclerView)findViewById(R.id.recyclerZh);
        tvZhCount = (TextView)findViewById(R.id.tv_zh_count);
        tvXhCount = (TextView)findViewById(R.id.tv_xh_count);
        tvHdCount = (TextView)findViewById(R.id.tv_hd_count);


        // Each grid gets its own layout manager because a RecyclerView layout manager can be
        // attached to only one view.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewZh.setLayoutManager(manager);
        adapterZh = new GridImageAdapter(this, onAddPicClickListenerZh);
        adapterZh.setList(selectListZh);
        adapterZh.setSelectMax(maxSelectNum);
        recyclerViewZh.setAdapter(adapterZh);
        // After a deletion, the label is recomputed from the section's list size.
        adapterZh.setmOnDelPicClickListener(() -> {
            tvZhCount.setText("装货照片（"+selectListZh.size()+"/10)");
        });
        // The preview opens only when the section has photos, and it starts at the tapped
        // position.
        adapterZh.setOnItemClickListener((position, v) -> {
            // 预览图片
            if (selectListZh.size() > 0) {
                PictureSelector.create(SelectPictureActivity.this).externalPicturePreview(position,  selectListZh);
            }
        });

//        卸货
        recyclerViewXh = (RecyclerView)findViewById(R.id.recyclerXh);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewXh.setLayoutManager(manager2);
        adapterXh = new GridImageAdapter(this, onAddPicClickListenerXh);
        adapterXh.setList(selectListXh);
        adapterXh.setSelectMax(maxSelectNum);
        recyclerViewXh.setAdapter(adapterXh);
        adapterXh.setmOnDelPicClickListener(() -> {
            tvXhCount.setText("卸货照片（"+selectListXh.size()+"/10)");
        });
        adapterXh.setOnItemClickListener((position, v) -> {
            // 预览图片
            if (selectListXh.size() > 0) {
                PictureSelector.create(SelectPictureActivity.this).externalPicturePreview(position, selectListXh);
            }
        });

//        回单
        recyclerViewHd= (RecyclerView)findViewById(R.id.recyclerHd);
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewHd.setLayoutManager(manager3);
        adapterHd = new GridImageAdapter(this, onAddPicClickListenerHd);
        adapterHd.setList(selectListHd);
        adapterHd.setSelectMax(maxSelectNum);
        recyclerViewHd.setAdapter(adapterHd);
        adapterHd.setmOnDelPicClickListener(() -> {
            tvHdCount.setText("回单照片（"+selectListHd.size()+"/10)");
        });
        adapterHd.setOnItemClickListener((position, v) -> {
            // 预览图片
            if (selectListHd.size() > 0) {
                PictureSelector.create(SelectPictureActivity.this).externalPicturePreview(position, selectListHd);
            }
        });

    }

    /**
     * Each request code tells onActivityResult which section's picker has returned.
     */
    private final int REQUEST_ZH = 1001,REQUEST_XH =1002,REQUEST_HD = 1003;
    /**
     * The lambda reads selectListZh each time it runs, so the picker opens with the current
     * selection pre-checked, even after the list has been replaced.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerZh = () -> PictureSelector.create(SelectPictureActivity.this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style)//主题样式
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or  PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .selectionMedia(selectListZh)// 是否传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(REQUEST_ZH);//结果回调onActivityResult code

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerXh = () -> PictureSelector.create(SelectPictureActivity.this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style)//主题样式
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or  PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .selectionMedia(selectListXh)// 是否传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(REQUEST_XH);//结果回调onActivityResult code

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerHd = () -> PictureSelector.create(SelectPictureActivity.this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style)//主题样式
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or  PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .selectionMedia(selectListHd)// 是否传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(REQUEST_HD);//结果回调onActivityResult code


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, which leaves every list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ZH:
                    // 图片选择结果回调
                    selectListZh = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectListZh) {
                        // compress(true) is set in the picker chain, so each result is expected to
                        // carry a compressed path.
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    // The adapter still holds the old list, so it must be handed the new one
                    // before the refresh.
                    adapterZh.setList(selectListZh);
                    adapterZh.notifyDataSetChanged();
                    tvZhCount.setText("装货照片（"+selectListZh.size()+"/10)");
                    break;
                case REQUEST_XH:
                    // 图片选择结果回调
                    selectListXh= PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListXh) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    adapterXh.setList(selectListXh);
                    adapterXh.notifyDataSetChanged();
                    tvXhCount.setText("卸货照片（"+selectListXh.size()+"/10)");
                    break;
                case REQUEST_HD:
                    // 图片选择结果回调
                    selectListHd= PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListHd) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    adapterHd.setList(selectListHd);
                    adapterHd.notifyDataSetChanged();
                    tvHdCount.setText("回单照片（"+selectListHd.size()+"/10)");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Photo count of the section being submitted. Upload callbacks count finished uploads
     * against it to spot the last one.
     */
    private int size;
    /**
     * Upload callbacks received for the current submission; it is reset to 0 once the last one
     * arrives.
     */
    private int finishedCount;
    /**
     * Becomes true on any failed upload and stays true until the last callback reads it and clears
     * it.
     */
    private boolean uploadFailed;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_back:
                finish();
                break;
            case R.id.tv_submit:
                // Each branch records size before starting uploads, and an empty section returns
                // before any dialog appears.
                if (type == 0){
                    size = selectListZh.size();
                    if (size == 0 ){
                        ToastUtils.showToast("无图片可提交");
                        return;
                    }
                    WaitDialog.show(SelectPictureActivity.this,"正在加载");
                    // Uploads start a second after the wait dialog appears, and the loop reads the
                    // list at that moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int index=0;index<selectListZh.size();index++){
                                // Indexes are passed 1-based, so three photos are stored as
                                // Load1.png, Load2.png and Load3.png.
                                uploadZhPicture(selectListZh.get(index).getPath(),index+1);
                            }
                        }
                    },1000);

                }else if (type == 1){
                    size = selectListXh.size();
                    if (size == 0 ){
                        ToastUtils.showToast("无图片可提交");
                        return;
                    }
                    WaitDialog.show(SelectPictureActivity.this,"正在加载");
                    new Handler().postDelayed(() -> {
                        for (int index=0;index<selectListXh.size();index++){
                            uploadXhPicture(selectListXh.get(index).getPath(),index+1);
                        }
                    },1000);

                }else if (type == 2){
                    size = selectListHd.size();
                    if (size == 0 ){
                        ToastUtils.showToast("无图片可提交");
                        return;
                    }
                    // Only the receipt section asks for confirmation before the wait dialog and
                    // uploads.
                    MessageDialog.show(SelectPictureActivity.this, "提示", "确定提交所有回单","确定","取消").setOnOkButtonClickListener((baseDialog, v1) -> {
                        WaitDialog.show(SelectPictureActivity.this,"正在加载");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (int i=0;i<selectListHd.size();i++){
                                    uploadHdPicture(selectListHd.get(i).getPath(),i+1);
                                }

                            }
                        },1000);
                        return true;
                    });
                }
                break;
        }
    }

    private void uploadZhPicture(String imagepath,int i){
        // The storage path joins addressId and the index: addressId "A1" with i = 2 gives
        // "LoadPics/A1Load2.png". All three upload methods build this same pattern and pass the
        // same "6" argument.
        String defaultBucketPath = "LoadPics/"+addressId+"Load"+i+".png";
        // Both callbacks report to onUploadFinished, so every started upload counts toward
        // reaching size.
        CosService.getInstance(SelectPictureActivity.this).upload(defaultBucketPath, imagepath,orderId,"6",new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A failure is counted; the last upload to finish reports it.
                onUploadFinished(false);
            }

            @Override
            public void onSuccess(int code, String msg) {
                // The last upload to finish dismisses the wait dialog and shows the result.
                onUploadFinished(true);
            }
        });
    }


    /**
     * Same path pattern and counting as uploadZhPicture, used for the unloading section.
     */
    private void uploadXhPicture(String imagepath,int i){
        String defaultBucketPath = "LoadPics/"+addressId+"Load"+i+".png";
        CosService.getInstance(SelectPictureActivity.this).upload(defaultBucketPath, imagepath,orderId,"6",new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                onUploadFinished(false);
            }

            @Override
            public void onSuccess(int code, String msg) {
                // Same as the loading path: the last upload to finish shows the result.
                onUploadFinished(true);

            }
        });
    }

    /**
     * Same path pattern and counting as uploadZhPicture, used for the receipt section.
     */
    final void uploadHdPicture(String imagepath,int i){
        String defaultBucketPath = "LoadPics/"+addressId+"Load"+i+".png";
        CosService.getInstance(SelectPictureActivity.this).upload(defaultBucketPath, imagepath,orderId,"6",new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                onUploadFinished(false);
            }

            @Override
            public void onSuccess(int code, String msg) {
                // Same as the loading path: the last upload to finish shows the result.
                onUploadFinished(true);
            }
        });
    }


    /**
     * Example with size 3 and callbacks in the order success, failure, success: finishedCount goes
     * 1, 2, 3, and uploadFailed is set on the second call. On the third call the flag is read,
     * both fields are reset, the dialog is dismissed and the failure toast is shown.
     */
    private void onUploadFinished(boolean ok){
        finishedCount++;
        if (!ok){
            uploadFailed = true;
        }
        // Earlier callbacks only record their outcome; nothing is shown until every upload has
        // answered.
        if (finishedCount < size){
            return;
        }
        // The flag is copied before the reset so that the next submission starts clean while this
        // one still reports correctly.
        boolean failed = uploadFailed;
        finishedCount = 0;
        uploadFailed = false;
        WaitDialog.dismiss();
        if (failed){
            ToastUtils.showToast("上传失败");
        }else {
            ToastUtils.showToast("上传成功");
            // The completion dialog appears only when every upload succeeded.
            showDialog();
        }
    }

    /**
     * The dialog text is chosen from the "placeCounts" extra and type. Any placeCounts other than
     * 1 or 2 leaves the layout's default text.
     */
    private void showDialog(){
        CustomDialog.show(SelectPictureActivity.this, R.layout.dailog_select_zhuanghuo_ok, (dialog, v) -> {
            // With placeCounts 1, types 0 and 2 set a coloured status word, while type 1 hides
            // that word.
            if (getIntent().getIntExtra("placeCounts",0) ==1){
                TextView tvTips = (TextView)v.findViewById(R.id.tv_tips);
                TextView tvTipsColor = (TextView)v.findViewById(R.id.tv_tips_color);
                if (type == 0){
                    tvTips.setText("您好，该订单已完成装货，状态为");
                    tvTipsColor.setText("运输中");
                }else if (type == 1){
                    tvTips.setText("您好，该订单已完成装货\n请及时上传回单");
                    tvTipsColor.setVisibility(View.GONE);
                }else if (type == 2) {
                    tvTips.setText("您好，该订单回单完成，状态为");
                    tvTipsColor.setText("待结算");
                }

            }
            // With placeCounts 2, the coloured status word is hidden for every type, and only the
            // tip text changes.
            if (getIntent().getIntExtra("placeCounts",0) ==2){
                TextView tvTips = (TextView)v.findViewById(R.id.tv_tips);
                TextView tvTipsColor = (TextView)v.findViewById(R.id.tv_tips_color);
                tvTipsColor.setVisibility(View.GONE);
                if (type == 0){
                    tvTips.setText("您好，该订单其中一个装点装货完成\n请及时赶往下一个装货点");
                }else if (type == 1){
                    tvTips.setText("您好，该订单其中一个卸货点卸货完成\n请及时上传回单");
                }else if (type == 2){
                    tvTips.setText("您好，该订单其中一个回单完成\n请及时赶往下一个卸货点");
                }

            }


            // Closing the dialog returns RESULT_SELECT_PICTURE with the launching intent and
            // finishes the screen.
            v.findViewById(R.id.tv_back).setOnClickListener(view -> {
                dialog.doDismiss();
                setResult(RESULT_SELECT_PICTURE, getIntent());
                finish();
            });
        });
    }
}
