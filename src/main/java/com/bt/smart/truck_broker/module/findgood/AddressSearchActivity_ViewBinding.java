/*
 * Finds the four views of AddressSearchActivity in its layout and stores them in the activity's
 * fields, then clears those fields again on unbind. If a view is missing or has the wrong type,
 * findRequiredViewAsType throws.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  private AddressSearchActivity target;

  public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressSearchActivity_ViewBinding(AddressSearchActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.etAddressSearch = Utils.findRequiredViewAsType(source, R.id.et_address_search, "field 'etAddressSearch'", EditText.class);
    target.ivAddressSearchClose = Utils.findRequiredViewAsType(source, R.id.iv_address_search_close, "field 'ivAddressSearchClose'", ImageView.class);
    target.listAddressSearch = Utils.findRequiredViewAsType(source, R.id.list_address_search, "field 'listAddressSearch'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    AddressSearchActivity target = this.target;
    // unbind may run only once. The target reference is dropped first, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etAddressSearch = null;
    target.ivAddressSearchClose = null;
    target.listAddressSearch = null;
  }
}
