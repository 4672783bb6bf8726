/*
 * Wires one day row to its DaysAdapter.DaysViewHolder: it finds the label view and stores it in
 * the holder's tvName. A click on the row's root view is sent through a debouncing listener to
 * onClickedDay. unbind undoes both steps and may run only once.
 */
package com.melvitra.kelag.events.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class DaysAdapter$DaysViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already released.
   */
  private DaysAdapter.DaysViewHolder target;

  private View view7f090274;

  @UiThread
  public DaysAdapter$DaysViewHolder_ViewBinding(final DaysAdapter.DaysViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the described field, if the row layout lacks this id or
    // the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_day_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_day, "method 'onClickedDay'");
    // Kept so unbind can detach the click listener from the same view later.
    view7f090274 = view;
    // The debouncing listener ignores clicks that arrive before its pending reset runs on the main
    // thread. A rapid double tap therefore reaches onClickedDay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedDay(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysAdapter.DaysViewHolder target = this.target;
    // A second call to unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
