/*
 * Returns the first stored search-term row from the app database, or onError when none is stored.
 */
package com.melvitra.kelag.data.source.local;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.SearchTermDataSource;
import com.melvitra.kelag.network.models.SearchTerm;

import java.util.List;

public class SearchTermLocalDataSource implements SearchTermDataSource {
    @Override
    public void getSearchTerms(boolean overwrite, GetSearchTermsCallback cb) {
        List<SearchTerm> terms = PlusClub.get().db().searchTermDao().getSearchTerms();

        // Only index 0 is used; any further rows are ignored.
        if (terms.size() > 0) {
            cb.onSuccess(terms.get(0));
        } else {
            cb.onError();
        }
    }
}
