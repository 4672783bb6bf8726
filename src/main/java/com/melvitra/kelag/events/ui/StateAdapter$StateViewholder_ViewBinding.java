/*
 * Binds a StateAdapter.StateViewholder to its row layout: the constructor fills the holder's name
 * and check box fields and sends debounced taps on the row container to onClickedDistrict. unbind
 * reverses both steps, and it may run only once, after the constructor.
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

public class StateAdapter$StateViewholder_ViewBinding implements Unbinder {
  private StateAdapter.StateViewholder target;

  /**
   * Holds the container view so that unbind can detach its click listener.
   */
  private View view7f0900e1;

  @UiThread
  public StateAdapter$StateViewholder_ViewBinding(final StateAdapter.StateViewholder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.district_tv_name, "field 'tvName'", TextView.class);
    target.checkDistrict = Utils.findRequiredViewAsType(source, R.id.district_check, "field 'checkDistrict'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.container_district, "method 'onClickedDistrict'");
    view7f0900e1 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDistrict(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateAdapter.StateViewholder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.checkDistrict = null;

    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
