/*
 * Binds FindGoodFragment's view fields to views found by id in the given root view, and clears
 * them again. The constructor fills each field, and unbind sets the same fields back to null. A
 * binding can be unbound only once.
 */
package com.bt.smart.truck_broker.moudle.findgood;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodFragment_ViewBinding implements Unbinder {
    private FindGoodFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or the view has a different
     * type. Every listed id must therefore exist in the fragment's layout, and this constructor
     * must run after that layout is inflated.
     */
    public FindGoodFragment_ViewBinding(FindGoodFragment target, View source) {
        this.target = target;
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flHomeMessage =  Utils.findRequiredViewAsType(source, R.id.fl_home_message, "field 'flHomeMessage'", FrameLayout.class);
        target.lineStart = Utils.findRequiredViewAsType(source, R.id.line_start, "field 'lineStart'", LinearLayout.class);
        target.tvStart = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.imgStart = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
        target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", LinearLayout.class);
        target.tvEnd = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.imgEnd = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
        target.lineOrder = Utils.findRequiredViewAsType(source, R.id.line_order, "field 'lineOrder'", LinearLayout.class);
        target.tvFindGoodDefaultPx = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_find_good_default_px, "field 'tvFindGoodDefaultPx'", TextView.class);
        target.llAdvance = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
        target.refreshFindGoods = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refresh_find_goods, "field 'refreshFindGoods'", SmartRefreshLayout.class);
        target.listFindGoods = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.list_find_goods, "field 'listFindGoods'", RecyclerView.class);
    }

    /**
     * Clears this.target before nulling the fields, so a second unbind finds null and throws
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        FindGoodFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
      // The fields cleared here must match those assigned in the constructor; a field bound but
      // not cleared would keep its view reachable from the fragment after unbind.
      target.tvTitle = null;
      target.flHomeMessage = null;
        target.lineStart = null;
        target.tvStart = null;
        target.imgStart = null;
        target.lineEnd = null;
        target.tvEnd = null;
        target.imgEnd = null;
        target.lineOrder = null;
        target.tvFindGoodDefaultPx = null;
        target.llAdvance = null;
        target.refreshFindGoods = null;
        target.listFindGoods = null;
    }
}
