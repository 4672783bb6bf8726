/*
 * Searches contests by a text term and reports the matches through the use case callback. The term
 * from RequestValues goes straight to the data source, and its callback decides the outcome. Both
 * a data source failure and an empty result are reported as errors, with contests left null.
 */
package com.melvitra.kelag.domain.contest;

import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.support.domain.UseCase;

import java.util.List;

public class SearchContests extends UseCase<SearchContests.RequestValues, SearchContests.ResponseValues> {

    private static final String TAG = "GetContests";
    private final ContestDataSource contestRepository;

    public SearchContests(ContestDataSource contestRepository) {
        this.contestRepository = contestRepository;
    }

    @Override
    protected void executeUseCase(SearchContests.RequestValues requestValues) {


        final ResponseValues responseValues = new ResponseValues();

        contestRepository.searchContests(requestValues.term, new ContestDataSource.GetContestsCallback() {
            @Override
            public void onContestsLoaded(List<Contest> contests) {

                // A null or empty list is treated as failure, so the caller's success handler only
                // ever sees at least one contest.
                if (contests != null && !contests.isEmpty()) {
                    responseValues.contests = contests;
                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    getUseCaseCallback().onError(responseValues);
                }
            }

            @Override
            public void onError() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Defaults to an empty string, so a caller that never sets it still sends a non-null term.
         */
        public String term = "";
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Contest> contests;
    }
}
