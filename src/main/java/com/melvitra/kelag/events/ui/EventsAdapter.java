/*
 * Shows events either in date order with calendar-style day blocks and lines, or in distance order
 * with a plain date text and a separator. setSortedByDistance reorders the list in place and sets
 * a mode flag. onBindViewHolder passes that flag to each holder, which switches which views are
 * visible. In date mode, row decoration is left to an EventSortingUtil, which must be present
 * before any row binds in that mode. Clicks look up the event at the holder's current adapter
 * position and pass it to the EventClickListener.
 */
package com.melvitra.kelag.events.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.EventSortingUtil;
import com.melvitra.kelag.utils.HtmlTextUtil;
import com.melvitra.kelag.utils.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventCalendarViewHolder> {

    /**
     * Read during every bind, so a mode change takes effect only on the notifyDataSetChanged that
     * follows it.
     */
    boolean isSortedByDistance = false;

    public interface EventClickListener
    {
        void onEventClicked(Event event);
    }

    /**
     * The adapter owns this list. setData refills it, and the sort helpers reorder it in place.
     */
    List<Event> eventList = new ArrayList<>();
    final EventClickListener onEventClickListener;

    /**
     * Null until setSorting or setSortedByDistance(false) supplies one. Date-mode binding calls
     * showLineViews on it.
     */
    EventSortingUtil sorting;

    public EventsAdapter(EventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    @NonNull
    @Override
    public EventCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventCalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_events, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventCalendarViewHolder holder, int position) {
        // Out-of-range positions are skipped rather than throwing.
        if(position < 0 || position >= eventList.size())
        {
            return;
        }
        Event eventEntry = eventList.get(position);
        if(eventEntry == null)
            return;
        holder.setEvent(eventEntry, position, isSortedByDistance);
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public void setData(List<Event> events)
    {
        // Null input is ignored, so the previous events stay on screen. An empty list, by
        // contrast, clears the adapter.
        if(events == null)
            return;
        eventList.clear();
        eventList.addAll(events);
        notifyDataSetChanged();
    }

    public void setSorting(EventSortingUtil sorting)
    {
        this.sorting = sorting;
        // Rebinds every row so the new util decides the line and date views from now on.
        notifyDataSetChanged();
    }

    /**
     * The origin is used only when sorting by distance. The date branch ignores it.
     */
    public void setSortedByDistance(boolean sortedByDistance, LatLng origin)
    {
        isSortedByDistance = sortedByDistance;
        if(sortedByDistance)
        {
            SortHelper.sortEventsByDistance(eventList, origin);
        }
        else
        {
            SortHelper.sortEventsByDate(eventList);
            // A util is created on demand so date-mode binding never finds it null after this
            // call.
            if(sorting == null)
                sorting = new EventSortingUtil();
            // Recomputed after the date sort, because the row decorations depend on the final
            // order.
            sorting.updateStates(eventList);
        }
        notifyDataSetChanged();
    }

    public boolean isSortedByDistance()
    {
        return isSortedByDistance;
    }

    public class EventCalendarViewHolder extends RecyclerView.ViewHolder
    {
        Event event;

        @BindView(R.id.events_container_lines)
        View containerLines;
        @BindView(R.id.events_container_date)
        View containerDate;
        @BindView(R.id.event_date_day)
        TextView tvDateDay;
        @BindView(R.id.event_date_month)
        TextView tvDateMonth;
        @BindView(R.id.events_date)
        TextView tvDate;
        @BindView(R.id.events_name)
        TextView tvName;
        @BindView(R.id.events_location)
        TextView tvAddress;
        @BindView(R.id.events_time)
        TextView tvTime;
        @BindView(R.id.events_distance)
        TextView tvDistance;
        @BindView(R.id.event_container_normal_price)
        View containerNormalPrice;
        @BindView(R.id.events_normal_price)
        TextView tvNormalPrice;
        @BindView(R.id.event_container_reduced_price)
        View containerReducedPrice;
        @BindView(R.id.events_reduced_price)
        TextView tvReducedPrice;
        @BindView(R.id.separator)
        View separator;


        public EventCalendarViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setEvent(Event event, int position, boolean sortedByDistance)
        {
            this.event = event;

            // Hidden by default so a reused holder does not keep the date text from a previous
            // distance-mode bind.
            tvDate.setVisibility(View.GONE);
            tvName.setText(HtmlTextUtil.getHtmlAsString(event.name));
            tvAddress.setText(HtmlTextUtil.getHtmlAsString(event.location));
            tvTime.setText(DateUtil.getTimeForEvent(event.startTime, event.endTime));
            tvDateDay.setText(DateUtil.getDayFromDate(event.startDate));
            tvDateMonth.setText(DateUtil.getMonthFromDate(event.startDate));
            // Uses one decimal in the device locale. A distance of 3.46 shows as "3.5 km " in
            // English and "3,5 km " where a comma is the decimal mark.
            tvDistance.setText(String.format(Locale.getDefault(),"%.1f",event.distance) + " km ");
            // The offer block appears only when both the old and new price are non-empty. If
            // either is missing, both containers are hidden.
            if(!TextUtils.isEmpty(event.oldPrice) && !TextUtils.isEmpty(event.newPrice))
            {
                //have an offer
                tvNormalPrice.setText(HtmlTextUtil.getHtmlAsString(event.oldPrice));
                containerNormalPrice.setVisibility(View.VISIBLE);
                tvReducedPrice.setText(HtmlTextUtil.getHtmlAsString(event.newPrice));
                containerReducedPrice.setVisibility(View.VISIBLE);
            }
            else
            {
                containerNormalPrice.setVisibility(View.GONE);
                containerReducedPrice.setVisibility(View.GONE);
            }

            if(sortedByDistance)
            {
                // Produces day, a dot, the abbreviated month name and the year, in the default
                // locale.
                SimpleDateFormat formatter = new SimpleDateFormat("dd. MMM yyyy", Locale.getDefault());
                Date date = new Date(event.startDate);
                separator.setVisibility(View.VISIBLE);
                containerDate.setVisibility(View.GONE);
                containerLines.setVisibility(View.GONE);
                // In distance mode the calendar block and lines are hidden and this single date
                // text replaces them.
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(formatter.format(date.getTime()));
            }
            else
            {
                containerLines.setVisibility(View.VISIBLE);
                separator.setVisibility(View.GONE);
                containerDate.setVisibility(View.VISIBLE);
                // Passes the row position so the sorting util can decide, from the date-sorted
                // list, whether this row shows the separator and the date block.
                sorting.showLineViews(position, separator, containerDate);
            }
        }

        @OnClick(R.id.events_root)
        protected void onClickedEvent(View view)
        {
            // The current position is taken, not the one given at bind time, because the list may
            // have been reordered since. NO_POSITION occurs while the row is being removed or the
            // data is changing.
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION)
                return;
            onEventClickListener.onEventClicked(eventList.get(position));
        }
    }
}
