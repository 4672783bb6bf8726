/*
 * Lists events for a selection dialog with one checked row. Each row shows the name and an address
 * built from street, number and city. It also shows a date converted from ISO 8601 to dd.MM.yyyy
 * and a start–end time, and hides the parts that are missing. Tapping a row sets the shared
 * selectedPosition, reports the event to OnEventSelectedListener and redraws every row.
 * getSelectedEvent reads that index back, and setData replaces the events, ignoring null.
 */
package com.melvitra.kelag.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.Event;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogSelectEventAdapter extends RecyclerView.Adapter<DialogSelectEventAdapter.DialogViewHolder> {

    private OnEventSelectedListener onEventSelectedListener;
    /**
     * Owned by the adapter; setData copies entries into it rather than keeping the caller's list.
     */
    private List<Event> selectableEvents = new ArrayList<>();
    /**
     * Not bounded by the list size; an index outside it checks no row and makes getSelectedEvent
     * return null.
     */
    private int selectedPosition = 0;
    private boolean shouldMakeFirstEntryHeader = false;


    public DialogSelectEventAdapter(OnEventSelectedListener listener, int initialSelectedPosition, boolean shouldMakeFirstEntryHeader) {

        onEventSelectedListener = listener;
        selectedPosition = initialSelectedPosition;
        this.shouldMakeFirstEntryHeader = shouldMakeFirstEntryHeader;
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_dialog_select, parent, false);

        return new DialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {

        // currentItem.address is read without a null check, so every event passed to setData needs
        // an address object.
        Event currentItem = getItemAt(position);

        holder.title.setText(currentItem.name);
        holder.selectItem(position == selectedPosition);


        String addressText = null;

        // Example: street "Hauptweg", number "5", city "Linz" gives "Hauptweg 5, Linz". Without a
        // number it gives "Hauptweg, Linz", and with a street only the comma and space stay at the
        // end.
        StringBuilder stringBuilder = new StringBuilder();

        if (currentItem.address.street != null && !currentItem.address.street.isEmpty()) {

            stringBuilder.append(currentItem.address.street);

            if (currentItem.address.streetNumber != null && !currentItem.address.streetNumber.isEmpty()) {

                stringBuilder.append(" " + currentItem.address.streetNumber + ", ");
            } else {

                stringBuilder.append(", ");
            }

        }

        if (currentItem.address.city != null && !currentItem.address.city.isEmpty()) {

            stringBuilder.append(currentItem.address.city);
        }

        addressText = stringBuilder.toString();

        // The address is hidden only when street and city are both null or empty; a street number
        // without a street is dropped.
        if (addressText.isEmpty()) {

            holder.address.setVisibility(View.GONE);
        } else {

            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(addressText);
        }


        if (currentItem.date != null && !currentItem.date.isEmpty()) {

            holder.date.setVisibility(View.VISIBLE);

            try {

                // parse starts at index 0 and throws ParseException on a malformed value. The view
                // was already made visible, so it then keeps whatever text a recycled holder last
                // had.
                Date tempDate = ISO8601Utils.parse(currentItem.date, new ParsePosition(0));
                // SimpleDateFormat uses the device's default time zone, so the shown day can
                // differ from the day written in the string when its offset differs.
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
                holder.date.setText(df.format(tempDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {

            holder.date.setVisibility(View.GONE);
        }

        // Both times must be non-empty, and an endTime of "none" means open-ended. Start "18:00"
        // with end "22:00" gives "Von 18:00 bis 22:00 Uhr", while end "none" gives "Ab 18:00 Uhr".
        if (currentItem.startTime != null && !currentItem.startTime.isEmpty() && currentItem.endTime != null && !currentItem.endTime.isEmpty()) {

            StringBuilder sb = new StringBuilder();

            if (currentItem.endTime.equals("none")) {

                sb.append("Ab ");
                sb.append(currentItem.startTime + " Uhr");
            } else {

                sb.append("Von ");
                sb.append(currentItem.startTime + " bis");
                sb.append(" " + currentItem.endTime + " Uhr");
            }

            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(sb.toString());
        } else {

            holder.time.setVisibility(View.GONE);
        }


        if (shouldMakeFirstEntryHeader && position == 0) {

            // first element should act as header of cardview
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Same conversion as in onBindViewHolder, but it returns null for null, empty or unparseable
     * input instead of touching a view.
     */
    private String formatDate(String dateStr) {
        Date tempDate = null;
        String formattedDate = null;

        if (dateStr != null
                && !dateStr.isEmpty()) {

            try {

                tempDate = ISO8601Utils.parse(dateStr, new ParsePosition(0));
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
                formattedDate = df.format(tempDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        return formattedDate;
    }

    /**
     * Skips a null event. Any exception from the call is printed and swallowed, including the
     * NullPointerException raised when no listener was given.
     */
    private void notifyEventSelection(Event selectedEvent) {
        if (selectedEvent != null) {
            try {
                onEventSelectedListener.onEventSelected(selectedEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {

        return selectableEvents.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Event getItemAt(int position) {

        return selectableEvents.get(position);
    }

    /**
     * A null list leaves the current rows alone. selectedPosition is never reset, so after a
     * change it may point at another event or past the end.
     */
    public void setData(List<Event> eventList) {

        if (eventList == null) {
            return;
        }
        selectableEvents.clear();
        selectableEvents.addAll(eventList);
        notifyDataSetChanged();
    }

    public Event getSelectedEvent() {

        if (selectedPosition >= 0 && selectedPosition < selectableEvents.size()) {

            return selectableEvents.get(selectedPosition);
        }

        return null;
    }

    public interface OnEventSelectedListener {

        void onEventSelected(Event event);
    }

    public class DialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textviewDialogTitle) TextView title;
        @BindView(R.id.textviewDialogAddress) TextView address;
        @BindView(R.id.textviewDialogDate) TextView date;
        @BindView(R.id.textviewDialogTime) TextView time;
        @BindView(R.id.root_event) View layoutDialog;
        @BindView(R.id.check_event) CheckBox checkBox;
        @BindView(R.id.v_divider) View divider;


        protected boolean isSelected = false;

        public DialogViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Recolours the four texts and sets the checkbox; every bind calls this, so a recycled
         * holder is always reset.
         */
        public void selectItem(boolean select) {

            isSelected = select;
            int color = ContextCompat.getColor(itemView.getContext(), isSelected ? R.color.kelag_ci_green : R.color.greyBodyText);
            title.setTextColor(color);
            address.setTextColor(color);
            date.setTextColor(color);
            time.setTextColor(color);

            checkBox.setChecked(select);
        }

        @OnClick(R.id.root_event)
        protected void onClickedItem(View view) {

            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Unlike BranchAdapter, the listener is told on every click, including a click on the
            // row that is already checked.
            selectedPosition = position;


            if (onEventSelectedListener != null) {

                onEventSelectedListener.onEventSelected(selectableEvents.get(selectedPosition));
            }

            // Redraws all rows so that only the new position shows as checked.
            notifyDataSetChanged();

        }
    }
}
