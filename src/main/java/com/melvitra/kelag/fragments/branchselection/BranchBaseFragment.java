/*
 * Common state for the branch list and map fragments: a shared branch list and the last known
 * location, which subclasses load from their arguments and refresh through updateLocation.
 */
package com.melvitra.kelag.fragments.branchselection;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.melvitra.kelag.network.models.Branch;

import java.util.ArrayList;

public abstract class BranchBaseFragment extends Fragment {
    public final ArrayList<Branch> branchList = new ArrayList<>();
    public LatLng location;

    /**
     * Returns null instead of throwing for an out-of-range position such as -1.
     */
    public Branch getBranch(int position)
    {
        if (position >= 0 && position < branchList.size())
            return branchList.get(position);
        return null;
    }

    public abstract void updateLocation(LatLng location, ArrayList<Branch> branches, int selectedPosition);
}
