/*
 * Connects VoucherDetailRedeemedFragment to its layout by looking up six views by ID and casting
 * each to its field type; no click listeners are attached. unbind sets all six fields to null and
 * is reached through the Unbinder that the fragment releases in onDestroyView. A missing ID makes
 * the constructor throw, so the layout must keep all six.
 */
package com.melvitra.kelag.fragments.vouchers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class VoucherDetailRedeemedFragment_ViewBinding implements Unbinder {
  private VoucherDetailRedeemedFragment target;

  public VoucherDetailRedeemedFragment_ViewBinding(VoucherDetailRedeemedFragment target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.summary_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.summary_image, "field 'image'", ImageView.class);
    // offlineContainer is declared as a plain View, so no cast is needed.
    target.offlineContainer = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer'");
    target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
    target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
    target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoucherDetailRedeemedFragment target = this.target;
    // A second unbind throws; onDestroyView avoids this by clearing its unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.offlineContainer = null;
    target.iconGroup = null;
    target.offlineInfo = null;
    target.connectionInfoImage = null;
  }
}
