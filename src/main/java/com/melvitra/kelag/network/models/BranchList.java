/*
 * Response wrapper for the branches endpoint. The list starts empty, so it is not null when the
 * JSON omits the key.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BranchList implements Serializable {

    @SerializedName("branches")
    public List<Branch> branches = new ArrayList<>();
}
