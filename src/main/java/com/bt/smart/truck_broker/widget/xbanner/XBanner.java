/*
 * A ViewPager shows one inflated item view per model. setBannerData refills both lists, applies
 * the side padding if asked, installs a new pager adapter and restarts auto play. Pages are built
 * once and kept; BannerPagerAdapter only adds and removes those same views, and it calls the
 * XBannerAdapter each time a page is instantiated. Auto play is a Runnable that reposts itself on
 * this view's queue. Each start removes it first, so at most one copy is queued. loadImage,
 * setAutoPlayAble and setIsClipChildrenMode take effect only if called before setBannerData,
 * because it reads them.
 */
package com.bt.smart.truck_broker.widget.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每条数据用同一个条目布局，图片由XBannerAdapter加载；可自动轮播、可露出左右两页的边
 */
public class XBanner extends RelativeLayout {
    /**
     * 自动轮播的间隔
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    /**
     * Created in the constructor and sized to match this layout.
     */
    private final ViewPager mViewPager;
    /**
     * mModels and mViews run in parallel: index i of each belongs to page i, and setBannerData
     * refills them together.
     */
    private final List<Object> mModels = new ArrayList<>();
    private final List<View> mViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private XBannerAdapter mAdapter;
    /**
     * Read only by startAutoPlay, so a change after the data is set applies at the next attach or
     * the next setBannerData.
     */
    private boolean mIsAutoPlay = true;
    /**
     * Read only in setBannerData; setting it to false later leaves the padding and clipping
     * already applied.
     */
    private boolean mIsClipChildrenMode;

    private final Runnable mAutoSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                // Wraps with a modulo: with 3 pages, item 2 becomes (2+1)%3 = 0, so the pager
                // returns to the first page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            }
            // Reposts regardless of the page count, so the task keeps cycling until stopAutoPlay
            // removes it.
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 设置加载每一页图片的方式
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mIsAutoPlay = autoPlayAble;
    }

    /**
     * 一屏露出左右两页的边
     */
    public void setIsClipChildrenMode(boolean isClipChildrenMode) {
        mIsClipChildrenMode = isClipChildrenMode;
    }

    /**
     * 设置数据：每条数据用layoutResId生成一页
     */
    public void setBannerData(int layoutResId, List<?> models) {
        stopAutoPlay();
        mModels.clear();
        mViews.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            // Inflated with the pager as parent to get its layout params, but not attached;
            // instantiateItem adds it later.
            final View itemView = inflater.inflate(layoutResId, mViewPager, false);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reads mModels when clicked, using the position captured for this page;
                        // each setBannerData builds new listeners for its new list.
                        mOnItemClickListener.onItemClick(XBanner.this, mModels.get(position), itemView, position);
                    }
                }
            });
            mViews.add(itemView);
        }
        if (mIsClipChildrenMode) {
            // 20 dp in pixels. At density 2.0 this gives 40 px, so each neighbour shows 40 px and
            // pages sit 20 px apart.
            int side = (int) (20 * getResources().getDisplayMetrics().density);
            // Clipping is turned off on this layout and on the pager so neighbouring pages drawn
            // in the padding stay visible.
            setClipChildren(false);
            mViewPager.setClipChildren(false);
            mViewPager.setClipToPadding(false);
            mViewPager.setPadding(side, 0, side, 0);
            mViewPager.setPageMargin(side / 2);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        // A limit equal to the page count keeps every page attached once loaded; Math.max keeps
        // the limit at 1 when the list is empty.
        mViewPager.setOffscreenPageLimit(Math.max(1, mViews.size()));
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing the task first prevents a second copy, for example when the banner is attached
        // after setBannerData has already started it.
        stopAutoPlay();
        // A single page never rotates.
        if (mIsAutoPlay && mViews.size() > 1) {
            postDelayed(mAutoSwitchTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mAutoSwitchTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes rotation when the banner returns to a window, since detaching removed the task.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the queued task so it does not keep switching pages for a detached banner.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Hands out the stored view for this position; destroyItem removes it from the pager
            // but mViews keeps it for the next time.
            View view = mViews.get(position);
            // Runs on every instantiation, so the image is reloaded whenever a page is added back.
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mModels.get(position), view, position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
