/*
 * Response of the favorites endpoint: the ids of favorite vouchers, read from "favoriteVouchers"
 * and empty by default.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoriteList {

    @SerializedName("favoriteVouchers")
    public List<Integer> favoriteIds = new ArrayList<>();
}
