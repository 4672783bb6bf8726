/*
 * Lists states in a RecyclerView, with one row per state showing its name and a check box.
 * Selection is kept in the isSelected flags on the State and District objects and in
 * selectedState. setData must run first to fill the list. After that, setStateSelected,
 * setDistrictSelected and row taps change the flags through resetSelections and then refresh the
 * rows. setData also changes the district lists of the states passed to it, so callers see the
 * added entry.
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
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.State;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewholder> {

    private static final String TAG = "StateAdapter";
    private List<State> states = new ArrayList<>();
    /**
     * The state picked by a tap or a setter call, or null when none is picked.
     */
    private State selectedState = null;


    public StateAdapter() {

    }

    @NonNull
    @Override
    public StateViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new StateViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_district, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull StateViewholder holder, int position) {
        // Positions outside the list leave the holder unbound instead of throwing.
        if (position < 0 || position >= this.states.size()) return;
        holder.setData(this.states.get(position));
    }


    @Override
    public int getItemCount() {
        return this.states.size();
    }


    public void setData(List<State> states) {

        this.states.clear();

        // Runs before the copy so that the stored states already carry the extra entry.
        addAllToStates(states);

        this.states.addAll(states);

        this.notifyDataSetChanged();
    }

    /**
     * Inserts a new unselected District at index 0 of each state's district list. Its name comes
     * from the district_all string.
     */
    private void addAllToStates(List<State> states) {
        for (State state : states) {
            final District dist = new District();
            dist.name = PlusClub.get().getString(R.string.district_all);
            dist.isSelected = false;
            state.districts.add(0, dist);
        }
    }

    public State getSelectedState() {
        return selectedState;
    }

    /**
     * Reset all selections of this adapter. Only one state and district may be set to selected at the time.
     */
    public void resetSelections(final State state, final District district) {
        // This stays null unless a district matches. With resetSelections(A, null), A gets its
        // flag but selectedState stays null, which is why setStateSelected assigns it afterwards.
        this.selectedState = null;
        for (final State s : this.states) {
            // Compares by equals, so a null state clears the flag of every state.
            s.isSelected = s.equals(state);

            for (final District d : s.districts) {
                // A matching district also flags its owning state. With resetSelections(null, d)
                // where d is in state B, every state is cleared, then B is flagged and becomes
                // selectedState.
                if (d.equals(district)) {
                    d.isSelected = true;
                    s.isSelected = true;
                    this.selectedState = s;
                } else {
                    d.isSelected = false;
                }
            }
        }
    }

    /**
     * A non-null state becomes the only selected state, and all district flags are cleared. A null
     * state clears every flag and selectedState. Both paths rebind every row.
     */
    public void setStateSelected(final State state) {
        if(state != null){
            resetSelections(state, null);
            selectedState = state;
            // Sets the flag directly, so it holds even for a state that is not in the list.
            state.isSelected = true;
            this.notifyDataSetChanged();
        }else{
            resetSelections(null,null);
            this.notifyDataSetChanged();
        }


    }

    public void setDistrictSelected(final District district) {
        // A null district changes nothing and triggers no refresh.
        if (null == district) return;

        // Clears all state flags, then flags the district and its owning state, which becomes
        // selectedState.
        resetSelections(null, district);
        this.notifyDataSetChanged();
    }


    public class StateViewholder extends RecyclerView.ViewHolder {

        /*
         *
         * Views
         *
         */

        @BindView(R.id.district_tv_name)
        TextView tvName;
        @BindView(R.id.district_check)
        CheckBox checkDistrict;

        /**
         * The state last bound to this row, read by the click handler.
         */
        private State state;

        private DistrictAdapter districtAdapter;

        public StateViewholder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(State state) {
            this.state = state;

            this.tvName.setText(state.name);
            // Selected states are drawn in green, others in grey body text.
            this.tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), state.isSelected ? R.color.kelag_ci_green : R.color.greyBodyText));
            this.checkDistrict.setChecked(state.isSelected);

        }
        /*
         *
         * user interface
         *
         */

        @OnClick(R.id.container_district)
        protected void onClickedDistrict(View view) {
            // A tap that deselects clears this row's flag and selectedState. A tap that selects goes through
            // setStateSelected, which deselects every other state and rebinds all rows.
            state.isSelected = !state.isSelected;
            // The row is updated by hand because the deselect path below never calls
            // notifyDataSetChanged.
            this.checkDistrict.setChecked(state.isSelected);
            this.tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), state.isSelected ? R.color.kelag_ci_green : R.color.greyBodyText));
            if(state.isSelected) StateAdapter.this.setStateSelected(this.state);
            else StateAdapter.this.selectedState = null;
        }


    }

}
