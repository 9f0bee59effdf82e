/*
 * Pages through a list of image URLs, putting each image into a zoomable PhotoView loaded through
 * the Glide helper. Each page view is added to the container and also returned as the page's key.
 * That is why isViewFromObject compares by identity and destroyItem can remove the key directly as
 * a view.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.viewmodel.zoom_pic_view.PhotoView;

import java.util.List;

public class PicsViewPagerAdapter extends PagerAdapter {

    private List<String> mArrayList;
    private Context context;

    public PicsViewPagerAdapter(Context context, List<String> mArrayList) {
        this.context = context;
        this.mArrayList = mArrayList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mArrayList == null ? 0 : mArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is inflated without a parent, so its layout params are set by hand: full width
        // and wrap-content height.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zoom_pic, null);
        view.setLayoutParams(param);

        TextView tv_time = view.findViewById(R.id.tv_time);
        PhotoView photoView = view.findViewById(R.id.zpview);
        GlideLoaderUtil.showImageView(context, mArrayList.get(position), photoView);
        tv_time.setText("2017/08/08");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This works only because instantiateItem returns the page view itself as the key object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
