/*
 * Shows branches in a RecyclerView with one checked row, each branch's address and, when a
 * location is known, its distance from that location. The selection is kept as an index,
 * selectedPosition, which the adapter and its view holders share. A row click sets it and tells
 * the InteractionListener. updatePosition, updateData and setSelectedBranch set it from outside.
 * Every change redraws all rows with notifyDataSetChanged, and getSelectedBranch maps the index
 * back to a branch.
 */
package com.melvitra.kelag.adapters;

import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.utils.SelectionUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> {

    private static final String TAG = BranchAdapter.class.getSimpleName();

    private InteractionListener interactionListener;
    private final List<Branch> branchList;
    /**
     * Reference point for the distances. A null value, or a latitude or longitude of -1, hides the
     * distance in every row.
     */
    private LatLng location;
    /**
     * Index of the checked row, never checked against the list size; -1 or a value past the end
     * checks no row and makes getSelectedBranch return null.
     */
    private int selectedPosition;
    /**
     * When true, only row 0 shows its divider.
     */
    private boolean shouldMakeFirstEntryHeader;

    public BranchAdapter(
            List<Branch> branchList,
            LatLng initialLocation,
            int initialSelectedPosition,
            boolean makeFirstEntryHeader,
            InteractionListener listener) {

        selectedPosition = 0;
        shouldMakeFirstEntryHeader = false;
        // A null list becomes an empty one. A non-null list is kept as given, so later clear and
        // addAll calls in updateData change the caller's list too.
        this.branchList = branchList == null ? new ArrayList<Branch>() : branchList;
        location = initialLocation;
        selectedPosition = initialSelectedPosition;
        shouldMakeFirstEntryHeader = makeFirstEntryHeader;
        interactionListener = listener;
    }

    public void updatePosition(int newSelectedPosition) {
        selectedPosition = newSelectedPosition;
        notifyDataSetChanged();
    }

    /**
     * A null newLocation keeps the last location and a null newBranchList keeps the current rows,
     * but the selected index is replaced on every call.
     */
    public void updateData(List<Branch> newBranchList, LatLng newLocation, int newSelectedPosition) {

            if (newLocation != null) {

                location = newLocation;
            }

        if (newBranchList != null) {

            branchList.clear();
            branchList.addAll(newBranchList);
        }

        selectedPosition = newSelectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_branch, parent, false);
        return new BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {

        Branch currentBranch = branchList.get(position);

        holder.tvName.setText(currentBranch.companyName);
        holder.tvAddress.setText(
                currentBranch.street + ", " + currentBranch.zip + " " + currentBranch.city);

        holder.selectItem(position == selectedPosition);
        Log.v(TAG, "[onBindViewHolder] selectedPosition: " + selectedPosition);

        // Do we have a valid location?
        if (location != null && location.latitude != -1 && location.longitude != -1) {

            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.ivDistanceIcon.setVisibility(View.VISIBLE);
            // distanceBetween writes the distance in meters to index 0; the array also has room
            // for the bearings it writes to indexes 1 and 2.
            float distance[] = new float[3];

            Location.distanceBetween(
                    location.latitude,
                    location.longitude,
                    currentBranch.latitude,
                    currentBranch.longitude,
                    distance);

            Float distanceMeters = distance[0];

            // Worked cases: 850.4 m shows "850 m", 12340 m shows "12.34 km", 250000 m shows "250
            // km".
            if (distanceMeters < 1000.0f) {
                // less than 1.0 kilometers - display as m
                holder.tvDistance.setText(new DecimalFormat("###").format(distanceMeters) + " m");
            } else if (distanceMeters < 100000.0f) {
                // less than 100 kilometers - display with 2 decimals
                Float distanceKilometers = distanceMeters / 1000;
                holder.tvDistance.setText(
                        new DecimalFormat("###.##").format(distanceKilometers) + " km");
            } else {
                // more than 100 kilometers - display without decimals
                Float distanceKilometers = distanceMeters / 1000;
                holder.tvDistance.setText(new DecimalFormat("####").format(distanceKilometers) + " km");
            }

        } else {
            // Calculating distance not possible
            holder.tvDistance.setVisibility(View.GONE);
            holder.ivDistanceIcon.setVisibility(View.GONE);
        }

        if (shouldMakeFirstEntryHeader && position == 0) {
            // first element should act as header of cardview
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    public Branch getSelectedBranch() {

        if (selectedPosition >= 0 && selectedPosition < branchList.size()) {

            return branchList.get(selectedPosition);
        }

        return null;
    }

    public List<Branch> getBranchList() {

        return branchList;
    }

    /**
     * The branch must not be null, since its id is read here; SelectionUtil maps that id to an
     * index in branchList.
     */
    public void setSelectedBranch(Branch branch) {

        selectedPosition = SelectionUtil.getBranchPositionInList(branchList, branch.id);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return branchList.size();
    }

    /**
     * Receives the position of a row the user newly checks; a click on the row that is already
     * checked is not reported.
     */
    public interface InteractionListener {


        void onBranchSelected(int branchPosition);
    }

    /**
     * Inner, non-static class, so its click handler can write the adapter's selectedPosition and
     * call notifyDataSetChanged.
     */
    public class BranchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        protected TextView tvName;
        @BindView(R.id.tv_address)
        protected TextView tvAddress;
        @BindView(R.id.tv_distance)
        protected TextView tvDistance;
        @BindView(R.id.iv_distance_icon)
        protected ImageView ivDistanceIcon;
        @BindView(R.id.check_branch)
        protected CheckBox checkBox;
        @BindView(R.id.v_divider)
        protected View divider;

        /**
         * Holds the state from the last bind; onClickedRoot reads it before the redraw to tell a
         * new selection from a repeat click.
         */
        protected boolean isSelected = false;

        public BranchViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Selected rows get green texts and a green icon, others grey, and the checkbox follows.
         * Every bind calls this, so a recycled holder does not keep an old row's look.
         */
        public void selectItem(boolean select) {

            isSelected = select;
            int color = ContextCompat.getColor(itemView.getContext(), (isSelected ? R.color.kelag_ci_green : R.color.greyBodyText));

            tvName.setTextColor(color);
            tvAddress.setTextColor(color);
            tvDistance.setTextColor(color);
            ivDistanceIcon.setImageResource(
                    isSelected ? R.drawable.ic_location_green : R.drawable.ic_location_grey);
            checkBox.setChecked(select);
        }

        @OnClick(R.id.root)
        protected void onClickedRoot() {

            // NO_POSITION means the holder no longer maps to an adapter row, for example after
            // notifyDataSetChanged and before the next layout; the click is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;

            // isSelected still holds the old state here, so clicking the row that is already
            // checked updates the index but does not notify the listener.
            if(!isSelected && interactionListener != null) {

                interactionListener.onBranchSelected(selectedPosition);
            }

            // Redraws every row so the previously checked row loses its check.
            notifyDataSetChanged();
        }
    }
}
