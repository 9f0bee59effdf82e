/*
 * Shows the logged-in user's invite screen and the ways to share it. initView asks the presenter
 * for share data for the stored user id, and getMineShareSuc fills in the invite code, draws a QR
 * bitmap from the returned URL into the qr field, and wires the title, copy and share buttons to
 * that bean. The share button opens a bottom popup whose options build a poster bitmap with
 * ShareView from qr and the bean. The poster is then sent through Umeng's ShareAction, or saved as
 * a JPEG, or the QR URL is copied instead. onActivityResult passes results on to UMShareAPI so
 * that shareListener receives the outcome.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineSharePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineShareView;
import com.bt.smart.truck_broker.utils.QRCodeUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.share.ShareView;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;
import me.jessyan.autosize.internal.CustomAdapt;

public class MineShareActivity extends BaseActivitys<MineSharePresenter> implements MineShareView, CustomAdapt {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_act_mine_share_qr_code)
    ImageView ivActMineShareQrCode;
    @BindView(R.id.tv_mine_share_invite_code)
    TextView tvMineShareInviteCode;
    @BindView(R.id.tv_mine_share_copy_invite_code)
    TextView tvMineShareCopyInviteCode;
    @BindView(R.id.tv_mine_share_go_share)
    TextView tvMineShareGoShare;

    /**
     * Set in initView before the share request, because that request reads the stored user's id
     * from it.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Filled by initQrCodeImg on each successful load and reused by every popup option. The popup
     * can only be opened after qr is set, because the go-share listener is attached in
     * getMineShareSuc after initQrCodeImg runs.
     */
    private Bitmap qr;

    @Override
    protected MineSharePresenter getPresenter() {
        return new MineSharePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_share;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });

        // The reply arrives through getMineShareSuc or getMineShareFail; the "a" and "1" arguments
        // are passed to the presenter as they are.
        initMineShareInterFace();
    }

    private void initMineShareInterFace() {
        mPresenter.getMineShareDate(mUserLoginBiz.readUserInfo().getUserId(),"a", "1");
    }

    /**
     * Builds the same poster as createShareImage but returns it without saving or recycling, since
     * the caller hands the bitmap to UMImage.
     */
    private Bitmap createShareImageShare(Bitmap qr,MineShareBean mineShareBean) {
        ShareView shareView = new ShareView(this);

        shareView.setInfo(""+mineShareBean.getShareCode());

        shareView.loadBigImg(this,mineShareBean.isUseImage(), mineShareBean.getImageUrl(), qr);
        return shareView.createImage();
    }

    /**
     * The poster is written to storage and then recycled, because nothing keeps it after the save.
     * The guard skips a null or already recycled bitmap.
     */
    private void createShareImage(Bitmap qr, MineShareBean mineShareBean) {
        ShareView shareView = new ShareView(this);

        shareView.setInfo(""+mineShareBean.getShareCode());

        shareView.loadBigImg(this,mineShareBean.isUseImage(), mineShareBean.getImageUrl(), qr);
        Bitmap bitmapNew = shareView.createImage();
        saveImageToGallery(bitmapNew);

        if (bitmapNew != null && !bitmapNew.isRecycled()) {
            bitmapNew.recycle();
        }
    }

    /**
     * Writes to the truck_broker folder under external storage, named after the current
     * millisecond count plus ".jpg", at JPEG quality 60. mkdir creates only that last folder
     * level.
     */
    private String saveImageToGallery(Bitmap bitmap) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "truck_broker";
        File filePic;
        String fileName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(savePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        filePic = new File(appDir, fileName);

        try (FileOutputStream fos = new FileOutputStream(filePic)) {
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 通知图库更新
            Uri uri = Uri.fromFile(filePic);
            // The scan broadcast is sent even when compress returned false; only the success toast
            // depends on that result.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                Toast.makeText(this, getResources().getString(R.string.save_picture_success, appDir.getAbsolutePath()), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败");
        }
        // Returns the target file's path whether or not the write succeeded.
        return filePic.getAbsolutePath();
    }

    /**
     * Shared by every share path here; each outcome shows a long toast, onError adds the
     * throwable's message, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(MineShareActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MineShareActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(MineShareActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs these results to finish a share flow; without this call shareListener
        // would get no result after returning from the share target.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shares the given bitmap as-is to the WEIXIN platform, using it for both the image and its
     * thumbnail.
     */
    public void shareImageLocal(Bitmap qr) {
        UMImage image = new UMImage(this, qr);
        image.setThumb(new UMImage(this, qr));
        new ShareAction(MineShareActivity.this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineShareSuc(MineShareBean mineShareBean) {
        // Each successful load replaces all three click listeners with new ones bound to this
        // bean, so clicks always use the latest data.
        tvMineShareInviteCode.setText(mineShareBean.getShareCode());

        initQrCodeImg(mineShareBean.getQrcodeUrl());

        tvTitleRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only a vipType of exactly "0" opens MineMyInvitationActivity; any other value,
                // including null, opens MineMyPartnerActivity.
                if ("0".equals(mineShareBean.getVipType())) {
                    //未开通
                    ActivityUtils.startActivity(MineMyInvitationActivity.class);
                } else {
                    //已开通
                    ActivityUtils.startActivity(MineMyPartnerActivity.class);
                }
            }
        });

        tvMineShareCopyInviteCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Copies the text shown on screen, which is the share code set above.
                StringUtils.copyContentToClipboard(tvMineShareInviteCode.getText().toString(), MineShareActivity.this);
                ToastUtils.showToast("复制成功");
            }
        });

        tvMineShareGoShare.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initGoSharePop(mineShareBean);
            }
        });
    }

    @Override
    public void getMineShareFail(String msg) {
        showToast(msg);
    }

    private void initQrCodeImg(String url) {
        // Encodes the URL into a 402 by 402 pixel QR bitmap with the share_qr_code_logo image,
        // keeping it in qr for the posters.
        qr = QRCodeUtil.createQRImage(url, 402, 402, BitmapFactory.decodeResource(getResources(), R.mipmap.share_qr_code_logo));
        Glide.with(mContext).load(qr).into(ivActMineShareQrCode);
    }

    private void initGoSharePop(MineShareBean mineShareBean) {
        // A new popup view is inflated on each tap, and every option closes the popup once its
        // action has run.
        View popView = View.inflate(mContext, R.layout.pop_mine_share_go_share, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(mContext, popView);
        LinearLayout llShareGoShareWx = popView.findViewById(R.id.ll_mine_share_go_share_wx);
        LinearLayout llShareGoSharePyq = popView.findViewById(R.id.ll_mine_share_go_share_pyq);
        LinearLayout llShareGoShareDownload = popView.findViewById(R.id.ll_mine_share_go_share_download);
        LinearLayout llShareGoShareCopyUrl = popView.findViewById(R.id.ll_mine_share_go_share_copy_url);
        TextView tvShareGoShareCancel = popView.findViewById(R.id.tv_mine_share_go_share_cancel);

        llShareGoShareWx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //创建分享真实信息shareView
                Bitmap bmp = createShareImageShare(qr,mineShareBean);
                UMImage image = new UMImage(MineShareActivity.this, bmp);
                image.setThumb(new UMImage(MineShareActivity.this, bmp));
                new ShareAction(MineShareActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();

                popupWindow.dismiss();
            }
        });

        llShareGoSharePyq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //创建分享真实信息shareView
                Bitmap bmp = createShareImageShare(qr,mineShareBean);
                UMImage image = new UMImage(MineShareActivity.this, bmp);
                image.setThumb(new UMImage(MineShareActivity.this, bmp));
                // Same as the option above except that the platform is WEIXIN_CIRCLE.
                new ShareAction(MineShareActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();

                popupWindow.dismiss();
            }
        });

        llShareGoShareDownload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //保存到图库中,添加到相册，清理缓存
                createShareImage(qr,mineShareBean);
                popupWindow.dismiss();
            }
        });

        llShareGoShareCopyUrl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Copies the same URL that the QR code encodes.
                StringUtils.copyContentToClipboard(mineShareBean.getQrcodeUrl(), MineShareActivity.this);
                ToastUtils.showToast("链接复制成功");

                popupWindow.dismiss();
            }
        });

        tvShareGoShareCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * This and the other empty callbacks below exist only to meet MineShareView; this screen makes
     * no requests that would trigger them.
     */
    @Override
    public void getMineShareReferrerSubmitInvitationSuc(MineShareReferrerSubmitInvitationBean mineShareReferrerSubmitInvitationBean) {

    }

    @Override
    public void getMineShareReferrerSubmitInvitationFail(String msg) {

    }

    @Override
    public void getMineShareReferrerSubmitDetailSuc(MineShareReferrerSubmitDetailBean mineShareReferrerSubmitDetailBean) {

    }

    @Override
    public void getMineShareReferrerSubmitDetailFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getMineShareCountVipInvitationSuc(MineShareCountVipInvitationBean mineShareCountVipInvitationBean) {

    }

    @Override
    public void getMineShareCountVipInvitationFail(String msg) {

    }

    @Override
    public boolean isBaseOnWidth() {
        // With false here, AutoSize scales this screen by height, and getSizeInDp gives the design
        // height as 640 dp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 640;
    }

    /**
     * The empty body means permission results sent to this activity lead to no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void getMineShareListVipInvitationSuc(MineShareListVipInvitationBean mineShareListVipInvitationBean) {

    }

    @Override
    public void getMineShareListVipInvitationFail(String msg) {

    }

    @Override
    public void getMineShareListNovipInvitationSuc(MineShareListNovipInvitationBean mineShareListNovipInvitationBean) {

    }

    @Override
    public void getMineShareListNovipInvitationFail(String msg) {

    }
}
