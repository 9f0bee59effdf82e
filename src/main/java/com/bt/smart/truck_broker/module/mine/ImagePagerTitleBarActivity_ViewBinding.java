/*
 * Assigns the four view fields of ImagePagerTitleBarActivity by looking up their ids in a source
 * view, and unbind nulls them again. Each lookup throws if the id is missing or the view has
 * another type, and the quoted text names the field in that error.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.FxScaleBUGViewPager;

public class ImagePagerTitleBarActivity_ViewBinding implements Unbinder {
    private ImagePagerTitleBarActivity target;

    /**
     * Uses the window's decor view as the source, so the content view must already be set.
     */
    @UiThread
    public ImagePagerTitleBarActivity_ViewBinding(ImagePagerTitleBarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePagerTitleBarActivity_ViewBinding(ImagePagerTitleBarActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", FxScaleBUGViewPager.class);
        target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
        target.tv_selectwhere = Utils.findRequiredViewAsType(source, R.id.tv_selectwhere, "field 'tv_selectwhere'", TextView.class);
        target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    }

    @Override
    public void unbind() {
        ImagePagerTitleBarActivity target = this.target;
        // The first unbind nulls target, so a second call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.guideGroup = null;
        target.tv_selectwhere = null;
        target.tv_sum = null;
    }
}
