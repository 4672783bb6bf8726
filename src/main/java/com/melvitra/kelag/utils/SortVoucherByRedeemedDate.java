/*
 * Orders vouchers by startTimer, the largest value first.
 */
package com.melvitra.kelag.utils;

import com.melvitra.kelag.network.models.Voucher;

import java.util.Comparator;

/**
 * Most recently redeemed on this device first.
 */
public class SortVoucherByRedeemedDate implements Comparator<Voucher> {

    @Override
    public int compare(Voucher voucher, Voucher other) {
        // Swapped arguments give descending order; equal startTimer values compare as 0.
        return Long.compare(other.startTimer, voucher.startTimer);
    }
}
