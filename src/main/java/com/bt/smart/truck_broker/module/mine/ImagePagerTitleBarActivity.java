/*
 * Full-screen image gallery. Callers launch it through one of two static starters, which pack a
 * URL list, a start index, an optional size object and, in the second starter, a title into the
 * Intent. On setup the activity reads those extras back and shows a one-based "current / total"
 * counter. It then hands the URL list to ImageAdapter, which inflates one zoomable PhotoView per
 * page and loads it with Glide. Page changes update the counter, a tap on an image closes the
 * screen, and a long press offers to save the shown bitmap. The Intent keys are shared by the
 * starters and getIntentData, so a new extra must be written in a starter and read in
 * getIntentData.
 */
package com.bt.smart.truck_broker.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.widget.FxScaleBUGViewPager;
import com.bt.smart.truck_broker.widget.SaveImageTask;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImagePagerTitleBarActivity extends BaseActivitys {

    /**
     * Extra keys written by the starters and read back in getIntentData; a key changed on one side
     * only makes the other side see its default (0 or null).
     */
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_IMAGESIZE = "imagesize";
    public static final String INTENT_TITLE = "title";

    /**
     * Launch-time size object read from INTENT_IMAGESIZE. ImageAdapter only checks whether it is
     * null, and adds an extra overlay view to each page when it is not.
     */
    public ImageSize    imageSize;
    /**
     * These view fields are package-private rather than private so the binding class in this
     * package can assign them.
     */
    @BindView(R.id.viewPager)
    FxScaleBUGViewPager viewPager;
    @BindView(R.id.guideGroup)
    LinearLayout        guideGroup;
    @BindView(R.id.tv_selectwhere)
    TextView            tv_selectwhere;
    @BindView(R.id.tv_sum)
    TextView            tv_sum;

    /**
     * Null when the launching Intent had no INTENT_IMGURLS extra; initView and ImageAdapter both
     * tolerate that.
     */
    private ArrayList<String>            imgUrls;
    private List<View>                   guideViewList = new ArrayList<>();
    /**
     * Zero-based page to open, defaulting to 0 when the extra is absent.
     */
    private int                          startPos;
    /**
     * Null when the activity was launched through startImagePagerActivity, which puts no title
     * extra.
     */
    private String                       title;

    /**
     * Launches the gallery without a title. imgUrls must be non-null because it is copied into an
     * ArrayList, the type putStringArrayListExtra requires. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start the screen.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position,
                                               ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerTitleBarActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as startImagePagerActivity, but it also stores the title extra that initView passes to
     * setTitle.
     */
    public static void startImagePagerActivity2(Context context, List<String> imgUrls, int position,
                                                ImageSize imageSize, String title) {
        Intent intent = new Intent(context, ImagePagerTitleBarActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        intent.putExtra(INTENT_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Must run before the lines below, because they all read the fields it fills.
        getIntentData();
        setTitle(title);
        // The counter is one-based: with startPos 2 the label reads 3. tv_sum keeps its layout
        // text when no URL list was passed.
        tv_selectwhere.setText(String.format("%d", startPos + 1));
        if (imgUrls != null) {
            tv_sum.setText(String.format("%d", imgUrls.size()));
        }

        // The adapter keeps the activity so a page tap can finish it and the save dialog can
        // attach to it.
        ImageAdapter adapter = new ImageAdapter(this);
        adapter.setDatas(imgUrls);
        adapter.setImageSize(imageSize);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so selecting position 3 shows 4.
                tv_selectwhere.setText(String.valueOf(position + 1));
            }
        });

        // Runs after the adapter and the listener are set, so the pager has pages to move to and
        // the counter listener is already attached.
        viewPager.setCurrentItem(startPos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
    }

    @Override
    protected void initWindowLoaded() {

    }

    /**
     * Missing extras give 0 for the position and null for everything else. The cast targets this
     * file's ImageSize, the type both starters store.
     */
    private void getIntentData() {
        startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        title = getIntent().getStringExtra(INTENT_TITLE);
    }

    private void addGuideView(LinearLayout ll, int firstPosition, ArrayList<String> imgUrlList) {
        if (imgUrlList != null && imgUrlList.size() > 0) {
            guideViewList.clear();
            for (int i = 0; i < imgUrlList.size(); i++) {
                View guideView = new View(this);
                guideView.setBackgroundResource(R.drawable.selector_guide_bg);
                guideView.setSelected(i == firstPosition);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.gudieview_width), getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
                params.setMargins(10, 0, 0, 0);
                ll.addView(guideView, params);
                guideViewList.add(guideView);
            }
        }
    }

    /**
     * One page per URL. Each page is freshly inflated, added to the container and removed again
     * when the pager drops it, so this adapter neither reuses nor caches page views.
     */
    public static class ImageAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        private ImageSize     imageSize;
        /**
         * Starts as an empty list so getCount is 0 until setDatas gets a non-null list; setDatas
         * stores the caller's list by reference.
         */
        private List<String>  datas       = new ArrayList<String>();
        private ImageView     smallImageView = null;
        private Activity context;

        public ImageAdapter(Activity context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null argument keeps the current list instead of clearing it.
         */
        public void setDatas(List<String> datas) {
            if (datas != null) {
                this.datas = datas;
            }
        }

        public void setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        /**
         * instantiateItem returns the page view itself as its key, so the match test is equality
         * with that child view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Returning null here and ignoring restoreState means the adapter keeps no state of its
         * own across recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Inflates with attachToRoot false and then adds the page at index 0 itself, because the
         * returned key must be the child that was added. The pager passes a position in
         * 0..getCount()-1, so datas.get stays in range.
         */
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            if (imageLayout != null) {
                final PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.image);
                // When a size was supplied, a full-size, centred ImageView is stacked over the
                // page; the cast requires the root of item_pager_image to be a FrameLayout.
                if (imageSize != null) {
                    smallImageView = new ImageView(context);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    smallImageView.setLayoutParams(layoutParams);
                    ((FrameLayout) imageLayout).addView(smallImageView);
                }
                // A single tap anywhere on the photo closes the gallery.
                photoView.setOnPhotoTapListener((view1, x, y) -> context.finish());
                photoView.setOnLongClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // A one-item menu whose item turns on the drawing cache and passes the current
                    // bitmap to SaveImageTask. The save is skipped when the cache gives no bitmap.
                    builder.setItems(new String[]{"保存图片"}, (dialog, which) -> {
                        photoView.setDrawingCacheEnabled(true);
                        Bitmap bm = photoView.getDrawingCache();
                        if (bm != null) {
                            new SaveImageTask(context, photoView).execute(bm);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    // Showing a dialog on a finishing activity fails for lack of a valid window,
                    // so the dialog is skipped then.
                    if (!context.isFinishing()) {
                        dialog.show();
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                });
                String url = datas.get(position);
                loadImage(url, photoView);
                view.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        /**
         * The same placeholder is used while loading and on failure. DiskCacheStrategy.ALL caches
         * both the source and the transformed image, and Glide.with(context) ties the request to
         * the activity's lifecycle.
         */
        private void loadImage(String url, PhotoView photoView) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_bg_img_not).error(R.mipmap.ic_bg_img_not).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(url).apply(options).into(photoView);
        }
    }

    /**
     * Serializable so it can travel as the INTENT_IMAGESIZE extra.
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * No presenter backs this screen.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Layout for the activity; it must hold the ids bound in
     * ImagePagerTitleBarActivity_ViewBinding with matching view types.
     */
    @Override
    protected int getResViewId() {
        return R.layout.act_imagepager_title;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
