/*
 * Request body for redeemVoucher, wrapping the items under "redeemVoucherCodes". The constructor
 * starts the list empty.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RedeemItemList {

    public RedeemItemList() {
        redeemItems = new ArrayList<>();
    }

    @SerializedName("redeemVoucherCodes")
    public List<RedeemItem> redeemItems;
}
