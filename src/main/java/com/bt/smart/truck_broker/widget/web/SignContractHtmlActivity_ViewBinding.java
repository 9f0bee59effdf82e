/*
 * Generated binding that finds SignContractHtmlActivity's WebView, left toolbar layout, title
 * TextView and right TextView by id in a source view and assigns them to the activity's fields.
 * findRequiredViewAsType fails if an id is missing or has the wrong view type. unbind nulls all
 * four fields and throws when called a second time. No click listeners are bound here, because the
 * activity sets its own in initView.
 */
package com.bt.smart.truck_broker.widget.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class SignContractHtmlActivity_ViewBinding implements Unbinder {
  private SignContractHtmlActivity target;

  public SignContractHtmlActivity_ViewBinding(SignContractHtmlActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignContractHtmlActivity_ViewBinding(SignContractHtmlActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llSignContractLeft = Utils.findRequiredViewAsType(source, R.id.ll_sign_contract_left, "field 'llSignContractLeft'", LinearLayout.class);
    target.tvSignContractTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract_title, "field 'tvSignContractTitle'", TextView.class);
    target.tvSignContractRight = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract_right, "field 'tvSignContractRight'", TextView.class);
  }

  @Override
  public void unbind() {
    SignContractHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.webview = null;
    target.llSignContractLeft = null;
    target.tvSignContractTitle = null;
    target.tvSignContractRight = null;
  }
}
