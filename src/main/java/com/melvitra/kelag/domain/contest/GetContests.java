/*
 * Loads the full contest list from the contest data source and relays it to the use case callback.
 * executeUseCase builds one ResponseValues, asks the data source for contests, and fills that
 * object only on the loaded path before reporting success. The error path reports the same object
 * with contests still null.
 */
package com.melvitra.kelag.domain.contest;

import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.support.domain.UseCase;

import java.util.List;

public class GetContests extends UseCase<GetContests.RequestValues, GetContests.ResponseValues> {

    private static final String TAG = "GetContests";
    private final ContestDataSource contestRepository;

    public GetContests(ContestDataSource contestRepository) {
        this.contestRepository = contestRepository;
    }

    @Override
    protected void executeUseCase(GetContests.RequestValues requestValues) {


        final ResponseValues responseValues = new ResponseValues();

        // The first argument is fixed at false, so every run makes the same request; RequestValues
        // carries nothing.
        contestRepository.getContests(false, new ContestDataSource.GetContestsCallback() {
            @Override
            public void onContestsLoaded(List<Contest> contests) {

                responseValues.contests = contests;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onError() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Contest> contests;
    }
}
