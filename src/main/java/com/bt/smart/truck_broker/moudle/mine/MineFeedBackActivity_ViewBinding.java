/*
 * Binds MineFeedBackActivity's view fields from a layout root and routes clicks on the back row
 * and the submit card to onViewClicked. The constructor looks up each id under source and casts it
 * to the field's type. It keeps the two clickable views so unbind can detach their listeners.
 * unbind then nulls every bound field and refuses a second call.
 */
package com.bt.smart.truck_broker.moudle.mine;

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

    private View view2131297057;

    private View view2131296406;

    /**
     * Uses the window's decor view as the root. It must therefore run after the activity's content
     * view is set, or the required lookups throw.
     */
    public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field if the id is absent from
        // the layout, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        view2131297057 = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession on bound views.
        // This filters double taps on these controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvToolbarRight'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", EditText.class);
        target.etFeedBackPhone = Utils.findRequiredViewAsType(source, R.id.et_feed_back_phone, "field 'etFeedBackPhone'", EditText.class);
        target.rvFeedBack = Utils.findRequiredViewAsType(source, R.id.rv_feed_back, "field 'rvFeedBack'", RecyclerView.class);
        target.tvSubmitFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_submit_feed_back, "field 'tvSubmitFeedBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardview_submit, "field 'cardviewSubmit' and method 'onViewClicked'");
        target.cardviewSubmit = Utils.castView(view, R.id.cardview_submit, "field 'cardviewSubmit'", CardView.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MineFeedBackActivity target = this.target;
        // A second unbind fails immediately instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // The anonymous listeners capture the activity, so removing them stops these views from
        // holding it.
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
    }
}
