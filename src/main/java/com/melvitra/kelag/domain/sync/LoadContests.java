/*
 * Triggers a contest load through the contest data source with its boolean argument fixed to true,
 * and maps the two callback outcomes onto success or error. The contests received are ignored and
 * the response carries no fields, so callers only learn which callback fired.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.support.domain.UseCase;

import java.util.List;

public class LoadContests extends UseCase<LoadContests.RequestValues, LoadContests.ResponseValues> {

    private static final String TAG = LoadContests.class.getSimpleName();

    private final ContestDataSource contestRepository;

    public LoadContests(ContestDataSource contestRepository) {
        this.contestRepository = contestRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        // RequestValues has no fields, so this fixed true is the only input to the load and
        // callers cannot change it.
        contestRepository.getContests(true, new ContestDataSource.GetContestsCallback() {
            @Override
            public void onContestsLoaded(List<Contest> contests) {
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

    }

}
