/*
 * Picks one of three orders from the mode given at construction; compare switches on it for each
 * pair, and the redeemed order parses the ISO 8601 redeemed text in redeemed.
 */
package com.melvitra.kelag.utils;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.melvitra.kelag.network.models.Voucher;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Comparator;

/**
 * Mode 0: soonest end of validity first. Mode 1: newest first. Mode 2: most recently redeemed
 * first (vouchers without a readable redemption date last).
 */
public class SortVoucherByDate implements Comparator<Voucher> {

    private final int mode;

    public SortVoucherByDate(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Voucher voucher, Voucher other) {
        switch (mode) {
            case 0:
                return Long.compare(voucher.validToInLong, other.validToInLong);
            case 1:
                // The arguments are swapped to sort descending, the larger createdLong first.
                return Long.compare(other.createdLong, voucher.createdLong);
            default:
                // Every mode other than 0 or 1 lands here, not only 2.
                return Long.compare(redeemed(other), redeemed(voucher));
        }
    }

    private static long redeemed(Voucher voucher) {
        if (voucher.redeemed == null) {
            // 0 is below any real epoch time, so in this descending order such vouchers come last.
            return 0;
        }
        try {
            return ISO8601Utils.parse(voucher.redeemed, new ParsePosition(0)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
