/*
 * Request body for the branches endpoint. It sends the import ids as a JSON list under
 * "branchImportIds".
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BranchImportIds {

    @SerializedName("branchImportIds")
    public List<Integer> ids = new ArrayList<>();
}
