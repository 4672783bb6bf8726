/*
 * Wires one event row to its EventsAdapter.EventCalendarViewHolder. It looks up the layout views
 * for the date block, the line containers, the name, place, time and distance texts, the two price
 * containers with their texts, and the separator, and stores each in the holder. A click on the
 * row root goes through a debouncing listener to onClickedEvent. unbind nulls every field and
 * detaches that listener, and it may run only once.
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

public class EventsAdapter$EventCalendarViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.EventCalendarViewHolder target;

  private View view7f09016a;

  @UiThread
  public EventsAdapter$EventCalendarViewHolder_ViewBinding(final EventsAdapter.EventCalendarViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Plain findRequiredView is used where the holder field is typed View, so no cast check is
    // needed. It still throws IllegalStateException if the id is absent.
    target.containerLines = Utils.findRequiredView(source, R.id.events_container_lines, "field 'containerLines'");
    target.containerDate = Utils.findRequiredView(source, R.id.events_container_date, "field 'containerDate'");
    // This variant also checks that the found view is a TextView and throws if it is not.
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.event_date_day, "field 'tvDateDay'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.event_date_month, "field 'tvDateMonth'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.events_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.events_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.events_location, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.events_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.events_distance, "field 'tvDistance'", TextView.class);
    target.containerNormalPrice = Utils.findRequiredView(source, R.id.event_container_normal_price, "field 'containerNormalPrice'");
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.events_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.containerReducedPrice = Utils.findRequiredView(source, R.id.event_container_reduced_price, "field 'containerReducedPrice'");
    target.tvReducedPrice = Utils.findRequiredViewAsType(source, R.id.events_reduced_price, "field 'tvReducedPrice'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    view = Utils.findRequiredView(source, R.id.events_root, "method 'onClickedEvent'");
    // Kept so unbind can remove the listener from the row root.
    view7f09016a = view;
    // Clicks that come before the debouncer's reset on the main thread are ignored. A double tap
    // therefore opens the event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsAdapter.EventCalendarViewHolder target = this.target;
    // The target field is nulled on the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the holder keeps no view references after unbinding.
    target.containerLines = null;
    target.containerDate = null;
    target.tvDateDay = null;
    target.tvDateMonth = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.containerNormalPrice = null;
    target.tvNormalPrice = null;
    target.containerReducedPrice = null;
    target.tvReducedPrice = null;
    target.separator = null;

    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
  }
}
