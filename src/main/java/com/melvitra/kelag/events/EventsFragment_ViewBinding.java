/*
 * Connects the events fragment's layout to its fields and sends clicks on eight views to the
 * fragment's handler methods. The constructor finds each view under the source root by id, stores
 * it on the target, and for each clickable view sets a debouncing listener and keeps a private
 * reference to that view. unbind later uses those references to remove the listeners and clears
 * every bound field; it may run only once, and a second call throws IllegalStateException. Every
 * lookup is required, so a layout without one of these ids fails in the constructor rather than at
 * first use.
 */
package com.melvitra.kelag.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class EventsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how unbind detects a repeated call.
   */
  private EventsFragment target;

  /**
   * Each of the eight View fields that follow keeps a view that got a click listener, so unbind
   * can remove that listener; the fragment never reads them.
   */
  private View view7f090155;

  private View view7f090156;

  private View view7f090164;

  private View view7f09016c;

  private View view7f090166;

  private View view7f090316;

  private View view7f0900ef;

  private View view7f09015c;

  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.containerFilter = Utils.findRequiredView(source, R.id.event_filter_container, "field 'containerFilter'");
    View view;
    // The description names both the field and the handler, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.event_container_date_from, "field 'containerFrom' and method 'onClickedFrom'");
    target.containerFrom = view;
    view7f090155 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFrom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_container_date_to, "field 'containerTo' and method 'onClickedTo'");
    target.containerTo = view;
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTo(p0);
      }
    });
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.event_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.event_to, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.events_month, "field 'tvMonth' and method 'onClickedMonth'");
    // The view is found once and then cast, because it serves both as a typed TextView field and
    // as a click source; a non-TextView under this id fails with a message naming the field.
    target.tvMonth = Utils.castView(view, R.id.events_month, "field 'tvMonth'", TextView.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.events_this_week, "field 'tvThisWeek' and method 'onClickedThisWeek'");
    target.tvThisWeek = Utils.castView(view, R.id.events_this_week, "field 'tvThisWeek'", TextView.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedThisWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.events_next_week, "field 'tvNextWeek' and method 'onClickedNextWeek'");
    target.tvNextWeek = Utils.castView(view, R.id.events_next_week, "field 'tvNextWeek'", TextView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNextWeek(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_districts, "field 'tvDistrict' and method 'onClickedDistricts'");
    target.tvDistrict = Utils.castView(view, R.id.tv_districts, "field 'tvDistrict'", TextView.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDistricts(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.events_tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvSorting = Utils.findRequiredViewAsType(source, R.id.tv_sorting, "field 'tvSorting'", TextView.class);
    target.srlEvents = Utils.findRequiredViewAsType(source, R.id.events_srl, "field 'srlEvents'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer' and method 'onClickedOffline'");
    target.offlineContainer = view;
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one is called without the clicked view.
        target.onClickedOffline();
      }
    });
    target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
    target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
    target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
    // The reset view is bound only for its click: no fragment field holds it, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.event_filter_reset, "method 'onClickedResetFilter'");
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedResetFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // Guards against a second unbind, which would otherwise find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.containerFilter = null;
    target.containerFrom = null;
    target.containerTo = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvMonth = null;
    target.tvThisWeek = null;
    target.tvNextWeek = null;
    target.recyclerView = null;
    target.tvDistrict = null;
    target.tvNoData = null;
    target.tvSorting = null;
    target.srlEvents = null;
    target.offlineContainer = null;
    target.iconGroup = null;
    target.offlineInfo = null;
    target.connectionInfoImage = null;

    // Removing each listener stops the views from holding the anonymous listeners, which keep a
    // reference to the fragment, before the references are dropped.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
  }
}
