/*
 * Binds the six views of the evaluation-management screen to the activity's fields, and clears
 * them again. One constructor uses the activity window's decor view as the root, and the other
 * takes any root view. Each id is looked up and cast to the field's type, and binding throws if an
 * id is missing or has the wrong type. unbind sets all six fields to null and clears its target,
 * so a second call throws.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;

/**
 * 评价管理
 */
public class MineEvaluationManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as used up.
     */
    private MineEvaluationManageActivity target;

    /**
     * The content view must already be set, because the lookups search the window decor view.
     */
    public MineEvaluationManageActivity_ViewBinding(MineEvaluationManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineEvaluationManageActivity_ViewBinding(MineEvaluationManageActivity target, View source) {
        this.target = target;

        target.imgOrderDetailBack = Utils.findRequiredViewAsType(source, R.id.img_order_detail_back, "field 'imgOrderDetailBack'", ImageView.class);
        target.evaluationManageRadioGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_manage_radio_group, "field 'evaluationManageRadioGroup'", RadioGroup.class);
        target.evaluationManageRadioBtnSd = Utils.findRequiredViewAsType(source, R.id.evaluation_manage_radio_btn_sd, "field 'evaluationManageRadioBtnSd'", RadioButton.class);
        target.evaluationManageRadioBtnFb = Utils.findRequiredViewAsType(source, R.id.evaluation_manage_radio_btn_fb, "field 'evaluationManageRadioBtnFb'", RadioButton.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        // The pager must be the project's MyFixedViewpager, because the activity calls
        // setCanScroll on it.
        target.evaluationManageViewPager = Utils.findRequiredViewAsType(source, R.id.evaluationManageViewPager, "field 'evaluationManageViewPager'", MyFixedViewpager.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are, so a repeated call throws
        // IllegalStateException.
        MineEvaluationManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOrderDetailBack = null;
        target.evaluationManageRadioGroup = null;
        target.evaluationManageRadioBtnSd = null;
        target.evaluationManageRadioBtnFb = null;
        target.tablayout = null;
        target.evaluationManageViewPager = null;
    }
}
