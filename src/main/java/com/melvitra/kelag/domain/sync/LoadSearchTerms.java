/*
 * Fetches a single SearchTerm from the search term data source, with the request's sync flag
 * passed into the call, and hands it back in the response. On error the response goes out with
 * searchTerm still null, so callers reading that field must check which callback they got.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.SearchTermDataSource;
import com.melvitra.kelag.network.models.SearchTerm;
import com.melvitra.support.domain.UseCase;

public class LoadSearchTerms extends UseCase<LoadSearchTerms.RequestValues, LoadSearchTerms.ResponseValues> {

    private static final String TAG = LoadSearchTerms.class.getSimpleName();

    private final SearchTermDataSource searchTermRepository;

    public LoadSearchTerms(SearchTermDataSource searchTermRepository) {
        this.searchTermRepository = searchTermRepository;
    }

    @Override
    protected void executeUseCase(LoadSearchTerms.RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();
        searchTermRepository.getSearchTerms(requestValues.sync, new SearchTermDataSource.GetSearchTermsCallback() {
            @Override
            public void onSuccess(SearchTerm searchTerm) {
                responseValues.searchTerm = searchTerm;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onError() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * False unless a caller sets it; passed unchanged to getSearchTerms.
         */
        public boolean sync = false;

    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        public SearchTerm searchTerm;
    }

}
