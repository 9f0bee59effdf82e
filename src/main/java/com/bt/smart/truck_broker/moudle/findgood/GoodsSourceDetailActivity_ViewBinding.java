/*
 * Binds and clears three view fields of GoodsSourceDetailActivity: the bottom bar, the contact
 * text and the quote text. Unbinding is allowed only once.
 */
package com.bt.smart.truck_broker.moudle.findgood;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class GoodsSourceDetailActivity_ViewBinding implements Unbinder {
    private GoodsSourceDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so it must be called after the activity's
     * content view is set.
     */
    public GoodsSourceDetailActivity_ViewBinding(GoodsSourceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSourceDetailActivity_ViewBinding(GoodsSourceDetailActivity target, View source) {
        this.target = target;
        target.llFindGoodDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_find_good_details_bottom, "field 'llFindGoodDetailsBottom'", LinearLayout.class);
        target.tvContact = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        // The field tvBaojias is bound to the view with id tv_baojia.
        target.tvBaojias = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaojias'", TextView.class);
    }

    /**
     * Nulling this.target first makes a repeated unbind throw IllegalStateException rather than
     * run twice.
     */
    @Override
    public void unbind() {
        GoodsSourceDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llFindGoodDetailsBottom = null;
        target.tvContact = null;
        target.tvBaojias = null;
    }
}
