/*
 * Wires one month row to its MonthAdapter.MonthViewHolder: the label view is stored in tvName. A
 * click on the row root reaches onClickedMonth through a debouncing listener. unbind clears both
 * and fails if called again.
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

public class MonthAdapter$MonthViewHolder_ViewBinding implements Unbinder {
  private MonthAdapter.MonthViewHolder target;

  private View view7f090276;

  @UiThread
  public MonthAdapter$MonthViewHolder_ViewBinding(final MonthAdapter.MonthViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the row layout lacks this id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_month_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_month, "method 'onClickedMonth'");
    // Kept so unbind can take the click listener off this view.
    view7f090276 = view;
    // Further clicks are dropped until the debouncer's main-thread reset runs. A quick double tap
    // therefore selects the month once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedMonth(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthAdapter.MonthViewHolder target = this.target;
    // The first unbind nulls the target field, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    view7f090276.setOnClickListener(null);
    view7f090276 = null;
  }
}
