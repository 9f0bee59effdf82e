/*
 * Looks up the ten views of the real-name authentication screen and stores each one in the
 * matching field of the activity, then clears those fields again on unbind. The constructor
 * searches under a root view by resource id and casts each result to the field's declared type.
 * unbind nulls exactly the same fields in the same order. A binding can be constructed once and
 * unbound once; the fields are usable only between those two calls.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineTongLianRealNameAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private MineTongLianRealNameAuthenticationActivity target;

    /**
     * Searches under the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public MineTongLianRealNameAuthenticationActivity_ViewBinding(MineTongLianRealNameAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineTongLianRealNameAuthenticationActivity_ViewBinding(MineTongLianRealNameAuthenticationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted text names the field in that error. A failure stops here,
        // leaving earlier fields set and later ones untouched.
        target.tvAuthencationName = Utils.findRequiredViewAsType(source, R.id.tv_authencation_name, "field 'tvAuthencationName'", TextView.class);
        target.tvAuthencationIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_authencation_id_card_number, "field 'tvAuthencationIdCardNumber'", TextView.class);
        target.tvAuthencationPhone = Utils.findRequiredViewAsType(source, R.id.tv_authencation_phone, "field 'tvAuthencationPhone'", TextView.class);
        target.etAuthencationSecondCode = Utils.findRequiredViewAsType(source, R.id.et_authencation_second_code, "field 'etAuthencationSecondCode'", EditText.class);
        target.tvAuthencationSecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_authencation_second_get_code, "field 'tvAuthencationSecondGetCode'", TextView.class);
        target.etAuthencationPayPassword = Utils.findRequiredViewAsType(source, R.id.et_authencation_pay_password, "field 'etAuthencationPayPassword'", EditText.class);
        target.etAuthencationSurePayPassword = Utils.findRequiredViewAsType(source, R.id.et_authencation_sure_pay_password, "field 'etAuthencationSurePayPassword'", EditText.class);
        target.ivAuthencationAgree = Utils.findRequiredViewAsType(source, R.id.iv_authencation_agree, "field 'ivAuthencationAgree'", ImageView.class);
        target.tvAuthencationAgreement = Utils.findRequiredViewAsType(source, R.id.tv_authencation_agreement, "field 'tvAuthencationAgreement'", TextView.class);
        target.tvAuthencationSureUpload = Utils.findRequiredViewAsType(source, R.id.tv_authencation_sure_upload, "field 'tvAuthencationSureUpload'", TextView.class);
    }

    @Override
    public void unbind() {
        MineTongLianRealNameAuthenticationActivity target = this.target;
        // A repeated unbind fails loudly rather than doing nothing, because target was already
        // cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer keeps the activity reachable, even
        // if nulling a field were to fail.
        this.target = null;

        // After this the activity must not read any of these fields, since they no longer point at
        // the views.
        target.tvAuthencationName = null;
        target.tvAuthencationIdCardNumber = null;
        target.tvAuthencationPhone = null;
        target.etAuthencationSecondCode = null;
        target.tvAuthencationSecondGetCode = null;
        target.etAuthencationPayPassword = null;
        target.etAuthencationSurePayPassword = null;
        target.ivAuthencationAgree = null;
        target.tvAuthencationAgreement = null;
        target.tvAuthencationSureUpload = null;
    }
}
