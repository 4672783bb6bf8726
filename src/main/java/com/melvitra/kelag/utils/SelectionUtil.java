package com.melvitra.kelag.utils;

import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Event;

import java.util.List;

/**
 * Positions of a selected item in a list; 0, the first item, when it is not there.
 */
public class SelectionUtil {

    private SelectionUtil() {
        // no public constructor
    }

    public static int getBranchPositionInList(List<Branch> branches, int branchId) {
        for (int i = 0; i < branches.size(); i++) {
            if (branches.get(i).id == branchId) {
                return i;
            }
        }
        return 0;
    }

    public static int getEventPositionInList(List<Event> events, String eventIdentifier) {
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).identifier.equalsIgnoreCase(eventIdentifier)) {
                return i;
            }
        }
        return 0;
    }
}
