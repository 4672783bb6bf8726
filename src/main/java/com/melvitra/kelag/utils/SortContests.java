/*
 * Orders contests by end time ascending, taking validToLong when it is set and otherwise parsing
 * the ISO 8601 validTo text in validTo.
 */
package com.melvitra.kelag.utils;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.melvitra.kelag.network.models.Contest;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Comparator;

/**
 * The contest that ends first comes first.
 */
public class SortContests implements Comparator<Contest> {

    @Override
    public int compare(Contest contest, Contest other) {
        return Long.compare(validTo(contest), validTo(other));
    }

    private static long validTo(Contest contest) {
        // A nonzero stored value wins; with neither value set, 0 is returned.
        if (contest.validToLong != 0 || contest.validTo == null) {
            return contest.validToLong;
        }
        try {
            return ISO8601Utils.parse(contest.validTo, new ParsePosition(0)).getTime();
        } catch (ParseException e) {
            // An unreadable end text counts as 0, which puts that contest before all with a real
            // end time.
            return 0;
        }
    }
}
