/*
 * Binds MineFeedBackActivity's view fields by id and sends clicks on the toolbar back area and the
 * submit card to onViewClicked. The constructor fills the fields and attaches the listeners.
 * unbind clears both, and it may run only once.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.utils.flowlayout.TagFlowLayout;

public class MineFeedBackActivity_ViewBinding implements Unbinder {
    private MineFeedBackActivity target;

    private View viewLlToolbarLeft;
    private View viewCardviewSubmit;

    @UiThread
    public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
        // Looks views up under the window's decor view, so it must run after the activity's layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFeedBackActivity_ViewBinding(final MineFeedBackActivity target, View source) {
        this.target = target;

        View view;
        // When the id is missing, findRequiredView fails with a message naming the quoted field
        // and method, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        // The view is kept so that unbind can remove its listener later.
        viewLlToolbarLeft = view;
        // The debouncing listener drops a click that arrives right after another, which stops a
        // quick double tap on submit from starting compressPhotos twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", EditText.class);
        target.etFeedBackPhone = Utils.findRequiredViewAsType(source, R.id.et_feed_back_phone, "field 'etFeedBackPhone'", EditText.class);
        target.rvFeedBack = Utils.findRequiredViewAsType(source, R.id.rv_feed_back, "field 'rvFeedBack'", RecyclerView.class);
        target.tvSubmitFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_submit_feed_back, "field 'tvSubmitFeedBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardview_submit, "field 'cardviewSubmit' and method 'onViewClicked'");
        target.cardviewSubmit = Utils.castView(view, R.id.cardview_submit, "field 'cardviewSubmit'", CardView.class);
        viewCardviewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFeedBackActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.flowlayout = null;
        target.etFeedBackContent = null;
        target.etFeedBackPhone = null;
        target.rvFeedBack = null;
        target.tvSubmitFeedBack = null;
        target.cardviewSubmit = null;

        // The listeners reach the activity through the captured target, so they are removed along
        // with the fields.
        viewLlToolbarLeft.setOnClickListener(null);
        viewLlToolbarLeft = null;
        viewCardviewSubmit.setOnClickListener(null);
        viewCardviewSubmit = null;
    }
}
