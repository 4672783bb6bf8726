/*
 * Gson container for a voucher overview, holding four voucher lists keyed by the ATTR_ names. Each
 * list starts empty, so a missing key gives an empty list, but an explicit JSON null leaves the
 * field null.
 */
package com.melvitra.kelag.network.models;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoucherOverview implements Serializable {

    public static final String TAG = "VoucherOverview";
    public static final String ATTR_GIFTVOUCHERS = "giftVouchers";
    public static final String ATTR_GIVEAWAYVOUCHERS = "giveAwayVouchers";
    public static final String ATTR_REDEEMEDVOUCHERS = "redeemedVouchers";
    public static final String ATTR_VOUCHERS = "vouchers";
    @SerializedName(ATTR_GIFTVOUCHERS)
    public List<Voucher> giftVouchers = new ArrayList<>();
    @SerializedName(ATTR_GIVEAWAYVOUCHERS)
    public List<Voucher> giveAwayVouchers = new ArrayList<>();
    @SerializedName(ATTR_REDEEMEDVOUCHERS)
    public List<Voucher> redeemedVouchers = new ArrayList<>();
    @SerializedName(ATTR_VOUCHERS)
    public List<Voucher> vouchers = new ArrayList<>();

    /**
     * Only logs each null list under its attribute name and repairs nothing, so it is useful after
     * parsing and callers still need their own null checks.
     */
    public void checkObjectForNullValues() {
        checkForNull(giftVouchers, ATTR_GIFTVOUCHERS);
        checkForNull(giveAwayVouchers, ATTR_GIVEAWAYVOUCHERS);
        checkForNull(redeemedVouchers, ATTR_REDEEMEDVOUCHERS);
        checkForNull(vouchers, ATTR_VOUCHERS);
    }

    private void checkForNull(Object object, String attribute) {
        if (object == null) Log.e(TAG, "JSON Object null! Field: " + attribute);
    }

}
