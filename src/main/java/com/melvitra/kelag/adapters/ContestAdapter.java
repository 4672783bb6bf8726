/*
 * Lists contests in a RecyclerView. Each row shows the name, location, bonus, an end date prefixed
 * with "Bis " and an image loaded by Picasso. Tapping a row hands the Contest at that position to
 * the OnContestSelectedListener given to the constructor, which the adapter passes on to each
 * holder. setData copies a new list into the adapter's own list and redraws all rows.
 */
package com.melvitra.kelag.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.FormatUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ContestAdapter extends RecyclerView.Adapter<ContestAdapter.ContestViewHolder> {

    private static final String TAG = "ContestAdapter";

    /**
     * Owned by the adapter and only changed through setData, which copies entries in, so callers'
     * lists are never shared.
     */
    private final List<Contest> contests;
    private final OnContestSelectedListener onContestSelectedListener;

    public ContestAdapter(OnContestSelectedListener listener) {

        contests = new ArrayList<>();
        onContestSelectedListener = listener;
    }

    @Override
    public ContestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_contest, parent, false);

        // Every holder gets the same listener the adapter was built with.
        return new ContestViewHolder(view, onContestSelectedListener);
    }

    @Override
    public void onBindViewHolder(ContestViewHolder holder, final int position) {

        // Guards against a position outside the list; such a row keeps whatever a recycled holder
        // showed before.
        if (position >= 0 && position < contests.size()) {

            Contest contest = contests.get(position);

            FormatUtil.showText(holder.title, contest.name, holder.title);
            FormatUtil.showText(holder.location, contest.location, holder.location);
            FormatUtil.showText(holder.bonus, contest.bonus, holder.bonus);
            // String concatenation makes this text non-null and non-empty whatever
            // DateUtil.getDate returns.
            FormatUtil.showText(holder.date, "Bis " + DateUtil.getDate(contest.validTo), holder.date);

            // fit() sizes the image to the ImageView's measured bounds and centerCrop() fills
            // them, cutting off the overflow; the placeholder shows until the load finishes.
            Picasso.get()
                    .load(contest.imageUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_adapter)
                    .into(holder.image);
        }
    }

    @Override
    public int getItemCount() {

        return contests.size();
    }

    /**
     * data must not be null: addAll would throw after clear had already emptied the list.
     */
    public void setData(List<Contest> data) {

        contests.clear();
        contests.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnContestSelectedListener {

        void onContestSelected(Contest contest);
    }

    public class ContestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contest_name)
        TextView title;
        @BindView(R.id.contest_valid_to)
        TextView date;
        @BindView(R.id.contest_location)
        TextView location;
        @BindView(R.id.contest_image)
        ImageView image;
        @BindView(R.id.contest_bonus)
        TextView bonus;
        @BindView(R.id.container_contest)
        View container;

        private final OnContestSelectedListener onContestSelectedListener;

        public ContestViewHolder(View itemView, OnContestSelectedListener listener) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            onContestSelectedListener = listener;
        }

        @OnClick(R.id.container_contest)
        protected void onClickedContest(View view) {

            // Without a listener the click has nowhere to go and is dropped.
            if (onContestSelectedListener == null) {
                return;
            }

            int position = getAdapterPosition();
            // The bounds check keeps contests.get from throwing when the position is stale.
            if (position == RecyclerView.NO_POSITION || position >= contests.size()) {
                return;
            }
            onContestSelectedListener.onContestSelected(contests.get(position));
        }
    }
}
