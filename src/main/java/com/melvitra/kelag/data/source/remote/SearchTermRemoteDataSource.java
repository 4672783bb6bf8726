/*
 * Requests search terms from the remote api and returns them through the caller's callback; the
 * forceUpdate flag is not read.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.SearchTermDataSource;

public class SearchTermRemoteDataSource implements SearchTermDataSource {
    @Override
    public void getSearchTerms(boolean forceUpdate, GetSearchTermsCallback getSearchTermsCallback) {
        PlusClub.get().api().getSearchTerms(getSearchTermsCallback);
    }
}
