/*
 * One voucher redemption, sent inside RedeemItemList to redeemVoucher. It carries an optional
 * event, branch and ticket code, whether it was redeemed offline, and a redeemed timestamp string.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Internal shopping cart item object
 */
public class RedeemItem implements Serializable {

    @SerializedName("voucherCode")
    public String voucherCode;
    public String id;

    @SerializedName("oeTicketCode")
    public String oeTicketCode;

    @SerializedName("eventId")
    public Integer eventId;

    @SerializedName("branchId")
    public Integer branchId;

    @SerializedName("redeemedOffline")
    public boolean redeemedOffline;

    // dates
    @SerializedName("redeemed")
    public String redeemed;
}
