/*
 * Shows one certificate picture with a caption and lets the user open it full screen. The title
 * and a url value arrive as intent extras. The url value is turned into a loadable address by
 * CosService. The title is used both as the screen title and as the caption, and a non-empty
 * address is loaded with Glide and made clickable. No presenter is used, and the loading callbacks
 * do nothing.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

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
    protected void initView(Bundle savedInstanceState) {
        String titlePicture = getIntent().getStringExtra("title");
        // The "url" extra is not loaded directly. What gets loaded is whatever
        // CosService.getInstance(this).getUrl returns for it.
        String pictureUrl = CosService.getInstance(this).getUrl(getIntent().getStringExtra("url"));
        setTitle(titlePicture);
        tvPictureTitle.setText(titlePicture);
        // With an empty resolved address the picture stays blank and is not clickable, while the
        // title is still shown.
        if (!StringUtils.isEmpty(pictureUrl)) {
            Glide.with(this).load(pictureUrl).into(imgPicture);
            imgPicture.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // pictureUrl is captured by the listener, so a tap always opens the address
                    // resolved in initView, as a one-item list starting at index 0.
                    List<String> newLists = new ArrayList<>();
                    newLists.add(pictureUrl);
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, newLists, 0, imageSize);
                }
            });
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
