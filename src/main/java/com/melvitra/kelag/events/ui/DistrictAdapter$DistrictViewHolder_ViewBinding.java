/*
 * Wires one district row to its DistrictAdapter.DistrictViewHolder. It looks up the name TextView
 * and the CheckBox and stores them in the holder's fields. A click on the row container goes
 * through a debouncing listener to onClickedDistrict. unbind clears the two fields, detaches the
 * listener, and may run only once.
 */
package com.melvitra.kelag.events.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class DistrictAdapter$DistrictViewHolder_ViewBinding implements Unbinder {
  private DistrictAdapter.DistrictViewHolder target;

  private View view7f0900e1;

  @UiThread
  public DistrictAdapter$DistrictViewHolder_ViewBinding(final DistrictAdapter.DistrictViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.district_tv_name, "field 'tvName'", TextView.class);
    // Fails with IllegalStateException if the layout has no view with this id or the view found is
    // not a CheckBox.
    target.checkDistrict = Utils.findRequiredViewAsType(source, R.id.district_check, "field 'checkDistrict'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.container_district, "method 'onClickedDistrict'");
    // Kept so unbind can remove the click listener from this same container.
    view7f0900e1 = view;
    // Taps that arrive before the debouncer's main-thread reset are dropped. Quick repeat taps
    // therefore toggle the district only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedDistrict(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictAdapter.DistrictViewHolder target = this.target;
    // Calling unbind twice throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.checkDistrict = null;

    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
