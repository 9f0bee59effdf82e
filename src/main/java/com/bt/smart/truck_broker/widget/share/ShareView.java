/*
 * Renders a shareable poster into a bitmap. The view inflates share_view_layout into itself. It
 * then fills a text line, a large image loaded through GlideLoaderUtil and a second image from a
 * supplied bitmap. createImage lays the view out at a fixed size and draws it onto a new bitmap,
 * so setInfo and loadBigImg must run first for their content to appear.
 */
package com.bt.smart.truck_broker.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;

public class ShareView extends FrameLayout {


    private TextView tvInfo;
    private ImageView iv_share_view_layout_big;
    private ImageView iv_share_view_layout_ewm;
    /**
     * Fixed output size in pixels: 750 wide by 1438 high.
     */
    private final int IMAGE_WIDTH = 750;
    private final int IMAGE_HEIGHT = 1422 + 16;

    public ShareView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View inflate = View.inflate(getContext(), R.layout.share_view_layout, this);
        tvInfo = inflate.findViewById(R.id.tv_info);
        iv_share_view_layout_big = inflate.findViewById(R.id.iv_share_view_layout_big);
        iv_share_view_layout_ewm = inflate.findViewById(R.id.iv_share_view_layout_ewm);
    }


    public void setInfo(String company) {
        tvInfo.setText(company);
    }

    public void loadBigImg(Context context, boolean hasUrl, String url, Bitmap big) {
        // Without a URL, the helper is given an empty URL along with the share_big_img placeholder
        // and error resources.
        if (hasUrl) {
            GlideLoaderUtil.showImgWithIconUrl(context, url, R.mipmap.share_big_img, R.mipmap.share_big_img, iv_share_view_layout_big);
        } else {
            GlideLoaderUtil.showImgWithIconUrl(context, "", R.mipmap.share_big_img, R.mipmap.share_big_img, iv_share_view_layout_big);
        }
        // The bitmap parameter named big goes to the ewm image view, not to the large image view.
        iv_share_view_layout_ewm.setImageBitmap(big);

    }

    public Bitmap createImage() {

        // Exact measure specs and an explicit layout give the view and its children a size even
        // though it is never attached to a window.
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY));
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 uses 4 bytes per pixel, so each call allocates 750 × 1438 × 4 = 4,314,000
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

}
