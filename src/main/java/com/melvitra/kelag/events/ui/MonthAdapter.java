/*
 * Lists Month entries and highlights the one at a stored selected index. Each holder reports its
 * month to the MonthSelectionListener on click. The adapter does not change the highlight itself;
 * callers set it through setSelectedMonth or resetSelection, and the new colour appears when rows
 * are next bound.
 */
package com.melvitra.kelag.events.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.events.data.Month;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    private static final String TAG = MonthAdapter.class.getSimpleName();

    List<Month> months = new ArrayList<>();
    private final MonthSelectionListener monthSelectionListener;
    /**
     * Index into months, not a month id. -1 means no row is highlighted, because no position
     * equals it.
     */
    int selectedMonth = -1;

    public interface MonthSelectionListener
    {
        void onMonthSelected(Month month);
    }

    public MonthAdapter(MonthSelectionListener monthSelectionListener)
    {
        this.monthSelectionListener = monthSelectionListener;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_month, parent, false), monthSelectionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position)
    {
        if(position < 0 || position >= months.size())
        {
            return;
        }
        Month month = months.get(position);
        // Only the row whose position equals selectedMonth gets the highlight colour; every other
        // row is drawn black.
        holder.setData(month, position == selectedMonth);
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    /**
     * Copies the items into the adapter's own list. The stored selected index is kept, so after a
     * refill it points at whatever month now sits at that position.
     */
    public void setData(List<Month> items)
    {
        months.clear();
        months.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Matches on id alone and takes the first row with that id. Passing null clears the highlight,
     * and a month with no matching row leaves the previous index in place.
     */
    public void setSelectedMonth(Month selectedMonth)
    {
        if(selectedMonth == null)
        {
            this.selectedMonth = -1;
            return;
        }
        for(int i = 0; i < months.size(); i++)
        {
            if(selectedMonth.id == months.get(i).id)
            {
                this.selectedMonth = i;
                break;
            }
        }
    }

    public void resetSelection()
    {
        // Points the highlight at the first row, position 0, rather than clearing it.
        selectedMonth = 0;
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_month_name)
        protected TextView tvName;

        private final MonthSelectionListener monthSelectionListener;

        private Month month;

        public MonthViewHolder(@NonNull View itemView, MonthSelectionListener monthSelectionListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.monthSelectionListener = monthSelectionListener;
        }

        protected void setData(Month month, boolean isSelected)
        {
            this.month = month;
            this.tvName.setText(month.name);
            // The selection flag comes from the adapter. The holder keeps no selection state of
            // its own.
            this.tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), isSelected ? R.color.kelag_ci_green : R.color.black));
        }

        @OnClick(R.id.root_month)
        public void onClickedMonth(View view)
        {
            // Reports the month this holder last bound. Holders are reused, so this is the month
            // currently displayed.
            monthSelectionListener.onMonthSelected(month);
        }

    }
}
