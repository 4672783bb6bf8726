/*
 * Lists districts as rows that each carry a checkbox and a name, and lets the user toggle them. A
 * row click flips the isSelected flag on the District object itself and restyles the row in place.
 * It then passes that same object to the DistrictListener. setData copies the incoming entries
 * into the adapter's own list and redraws everything.
 */
package com.melvitra.kelag.events.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.District;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder>
{
    private static final String TAG = DistrictAdapter.class.getSimpleName();

    public interface DistrictListener
    {
        void districtSelected(District district);
    }

    /**
     * The adapter owns this list object. setData refills it rather than replacing it.
     */
    private List<District> districts = new ArrayList<>();
    private final DistrictListener districtListener;

    public DistrictAdapter(DistrictListener districtListener)
    {
        this.districtListener = districtListener;
    }

    @NonNull
    @Override
    public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new DistrictViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_district, parent, false), districtListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictViewHolder holder, int position)
    {
        // An out-of-range position leaves the holder's current content as it is.
        if(position < 0 || position >= districts.size())
        {
            return;
        }
        District district = districts.get(position);
        holder.setData(district);
    }

    @Override
    public int getItemCount()
    {
        return districts.size();
    }

    public void setData(List<District> districts)
    {
        // Only the references are copied. A toggle made through a row changes the same District
        // objects the caller holds.
        this.districts.clear();
        this.districts.addAll(districts);
        notifyDataSetChanged();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.district_tv_name)
        TextView tvName;

        @BindView(R.id.district_check)
        CheckBox checkDistrict;

        /**
         * Set by setData. A click acts on this object, not on the list entry at the adapter
         * position.
         */
        District district;
        private final DistrictListener districtListener;

        public DistrictViewHolder(@NonNull View itemView, DistrictListener districtListener)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.districtListener = districtListener;
        }

        public void setData(District district)
        {
            this.district = district;
            tvName.setText(district.name);
            checkDistrict.setChecked(district.isSelected);
            // Selected districts get the green colour and unselected ones the grey body-text
            // colour. The click handler repeats this rule so both paths stay in step.
            tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), district.isSelected ? R.color.kelag_ci_green : R.color.greyBodyText));
        }

        @OnClick(R.id.container_district)
        protected void onClickedDistrict(View view)
        {
            // The flag is flipped before the views and the listener are updated, so the listener
            // always sees the new state. Nothing calls notifyDataSetChanged here, because the
            // row's views are updated directly.
            district.isSelected = !district.isSelected;
            checkDistrict.setChecked(district.isSelected);
            tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), district.isSelected ? R.color.kelag_ci_green : R.color.greyBodyText));
            districtListener.districtSelected(district);
        }
    }
}
