/*
 * Shows the branches as a vertical RecyclerView list and reports taps through a local broadcast.
 * newInstance packs the branches, location and selected index into arguments, and onCreate unpacks
 * them into the inherited fields. onCreateView then binds the view and builds the adapter from
 * that state. updateLocation later replaces the list and location and, once the adapter exists,
 * pushes the new data to it and scrolls to the selected row.
 */
package com.melvitra.kelag.fragments.branchselection;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.melvitra.kelag.R;
import com.melvitra.kelag.adapters.BranchAdapter;
import com.melvitra.kelag.network.models.Branch;

import java.util.ArrayList;

public class BranchListFragment extends BranchBaseFragment implements com.melvitra.kelag.adapters.BranchAdapter.InteractionListener {

    private static final String KEY_BRANCH_LIST = "KEY_LOCATION";
    private static final String KEY_LOCATION_LAT = "KEY_LOCATION_LAT";
    private static final String KEY_LOCATION_LNG = "KEY_LOCATION_LNG";
    private static final String KEY_SELECTED_ITEM = "KEY_SELECTED_ITEM";

    private int selectedItem;
    private LinearLayoutManager linearLayoutManager;

    private BranchAdapter branchAdapter;
    @BindView(R.id.rv_list)
    protected RecyclerView rvList;

    /**
     * A missing location is stored as -1 for both latitude and longitude, so onCreate can always
     * build a LatLng; the map fragment treats that exact pair as no location.
     */
    public static BranchListFragment newInstance(ArrayList<Branch> branches, @Nullable Location currentLocation, int selectedItem) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BRANCH_LIST, branches);
        args.putDouble(KEY_LOCATION_LAT, currentLocation != null ? currentLocation.getLatitude() : -1);
        args.putDouble(KEY_LOCATION_LNG, currentLocation != null ? currentLocation.getLongitude() : -1);
        args.putInt(KEY_SELECTED_ITEM, selectedItem);
        BranchListFragment branchListFragment = new BranchListFragment();
        branchListFragment.setArguments(args);
        return branchListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, so the list is refilled from them on each
        // creation; branchList is an instance field and starts empty.
        if (getArguments() != null) {
            branchList.addAll((ArrayList<Branch>) getArguments().getSerializable(KEY_BRANCH_LIST));
            location = new LatLng(getArguments().getDouble(KEY_LOCATION_LAT), getArguments().getDouble(KEY_LOCATION_LNG));
            // Defaults to row 0 when the key is absent.
            selectedItem = getArguments().getInt(KEY_SELECTED_ITEM, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_branch_list, container, false);
        ButterKnife.bind(this, view);
        this.setupList();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because rvList is null until then; the adapter receives
     * this fragment's own branchList object.
     */
    private void setupList() {
        this.branchAdapter = new BranchAdapter(branchList, this.location, selectedItem, false, this);
        this.rvList.setAdapter(this.branchAdapter);
        this.linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.rvList.setLayoutManager(this.linearLayoutManager);
        this.rvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Sends the same EVENT_BRANCH_UPDATE action and SELECTED_POSITION extra as a marker tap in the
     * map fragment, so a receiver can handle both views alike.
     */
    @Override
    public void onBranchSelected(int position) {
        Intent intent = new Intent("EVENT_BRANCH_UPDATE");
        intent.putExtra("SELECTED_POSITION", position);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void updateLocation(LatLng location, ArrayList<Branch> branches, int selectedBranch) {
        if (getActivity() == null) return;

        if (location != null && !location.equals(this.location))
            this.location = location;

        if (branches != null)
        {
            branchList.clear();
            branchList.addAll(branches);
        }
        // The adapter and layout manager exist only after onCreateView; an update that arrives
        // earlier still changes branchList and location, which setupList then uses. With
        // selectedBranch 7, row 7 is scrolled into view.
        if (this.branchAdapter != null && this.linearLayoutManager != null) {
            this.branchAdapter.updateData(branches, this.location, selectedBranch);
            this.linearLayoutManager.scrollToPosition(selectedBranch);
        }
    }

}
