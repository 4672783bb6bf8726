/*
 * Response of the search terms endpoint: a list of strings, empty by default.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchTerm {

    @SerializedName("searchTerms")
    public List<String> searchTerms = new ArrayList<>();
}
