/*
 * Shows a list of day numbers in a RecyclerView and reports a tapped day to a
 * DaySelectionListener. The adapter passes its listener into each holder it creates. Each holder
 * remembers the day it last displayed, so a click reports that value. setDays replaces the whole
 * list and redraws every row.
 */
package com.melvitra.kelag.events.ui;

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

import java.util.ArrayList;
import java.util.List;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DaysViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setDays is called.
     */
    private List<Integer> days = new ArrayList<>();
    private final DaySelectionListener daySelectionListener;

    public interface DaySelectionListener
    {
        void onDaySelected(Integer day);
    }

    public DaysAdapter(DaySelectionListener daySelectionListener)
    {
        this.daySelectionListener = daySelectionListener;
    }

    @NonNull
    @Override
    public DaysViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new DaysViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_days, parent, false), daySelectionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DaysViewHolder holder, int position)
    {
        // Positions outside the list leave the holder's previous content untouched instead of
        // throwing.
        if(position < 0 || position >= days.size())
        {
            return;
        }
        Integer day = days.get(position);
        holder.setData(day);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public void setDays(List<Integer> days)
    {
        // Keeps the caller's list object itself rather than a copy. Later changes the caller makes
        // to it show up on the next rebind.
        this.days = days;
        notifyDataSetChanged();
    }

    public class DaysViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_day_name)
        protected TextView tvName;
        private Integer day;
        private final DaySelectionListener daySelectionListener;

        public DaysViewHolder(@NonNull View itemView, DaySelectionListener daySelectionListener)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.daySelectionListener = daySelectionListener;
        }

        /**
         * Records the day for the click handler, then shows it as plain decimal text, so 7 is
         * shown as "7".
         */
        private void setData(Integer day)
        {
            this.day = day;
            tvName.setText(day.toString());
        }

        @OnClick(R.id.root_day)
        public void onClickedDay(View view)
        {
            // Reports the day from the most recent setData call on this holder. Holders are
            // reused, so this is the day currently on screen.
            daySelectionListener.onDaySelected(day);
        }
    }
}
