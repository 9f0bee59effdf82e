/*
 * Shows one picture with a title, both taken from the launching intent's "title" and "url" extras.
 * The url is passed through CosService before Glide loads it into the round image view. Tapping
 * the image opens a pager activity holding just that one url, together with the image view's
 * measured size. initView also registers the activity on the default EventBus, and its login-event
 * handler does nothing.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方法描述:查看图片Activity
 */
public class MineCertificatePictureActivity extends BaseActivitys {
    @BindView(R.id.tv_picture_title)
    TextView tvPictureTitle;
    @BindView(R.id.img_picture)
    RoundImageView imgPicture;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_certificate_picture;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; all of this screen's work happens in initView.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is what routes LoginEventBean posts to onEventMainThread below.
        EventBus.getDefault().register(this);
        final String title;
        String urlImage;
        Intent intent = getIntent();
        // Either extra is null if the caller did not put it.
        title = intent.getStringExtra("title");
        urlImage = intent.getStringExtra("url");
        // The empty check below tests this converted value, not the raw extra.
        urlImage = CosService.getInstance(this).getUrl(urlImage);
        setTitle(title);
        tvPictureTitle.setText(title);
        // With an empty url no image is loaded and no click listener is set, so tapping does
        // nothing.
        if (!StringUtils.isEmpty(urlImage)) {
            Glide.with(this)
                    .load(urlImage)
                    .into(imgPicture);
            // urlImage is reassigned above, so a final copy is needed for the anonymous listener
            // to capture it.
            final String finalUrlImage = urlImage;
            imgPicture.setOnClickListener(
                    new SafeClickListener() {
                        @Override
                        public void safeClick(View view) {
                            List<String> imageUrlList = new ArrayList<String>();
                            imageUrlList.add(finalUrlImage);
                            // The tapped view's measured width and height are handed to the pager.
                            ImagePagerActivityKt.ImageSize imageSize=new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                            // Index 0 selects the only entry; the application context is used as
                            // the launch context.
                            ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, imageUrlList, 0, imageSize);
                        }
                    }
            );
        }
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }

    /**
     * Loading hooks are no-ops because this screen makes no requests of its own.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
