/*
 * Binds MineCertificatePictureActivity's title TextView and RoundImageView fields by resource id,
 * from a given root view or from the window's decor view. unbind() nulls both fields, and calling
 * it a second time throws.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.RoundImageView;

public class MineCertificatePictureActivity_ViewBinding implements Unbinder {
  private MineCertificatePictureActivity target;

  public MineCertificatePictureActivity_ViewBinding(MineCertificatePictureActivity target) {
    // The content view must already be set for the decor-view lookup to find both ids.
    this(target, target.getWindow().getDecorView());
  }

  public MineCertificatePictureActivity_ViewBinding(MineCertificatePictureActivity target,
      View source) {
    this.target = target;

    target.tvPictureTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_picture_title, "field 'tvPictureTitle'", TextView.class);
    target.imgPicture =
        Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    MineCertificatePictureActivity target = this.target;
    // A repeated unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPictureTitle = null;
    target.imgPicture = null;
  }
}
