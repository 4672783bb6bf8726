package com.melvitra.support.webservices;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply that carries a list of items besides the plain ApiResponse fields.
 */
public class ApiListResponse<T extends ApiModel> extends ApiResponse {

    private List<T> items = new ArrayList<>();

    public List<T> items() {
        return items;
    }
}
