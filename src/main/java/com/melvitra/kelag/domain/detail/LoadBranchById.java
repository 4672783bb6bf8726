/*
 * Fetches one branch by its id from the branch data source and passes it to the use case callback,
 * filling ResponseValues only on success.
 */
package com.melvitra.kelag.domain.detail;

import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.support.domain.UseCase;

public class LoadBranchById extends UseCase<LoadBranchById.RequestValues, LoadBranchById.ResponseValues> {

    private static final String TAG = "LoadBranchById";
    private final BranchDataSource branchRepository;

    public LoadBranchById(BranchDataSource branchRepository) {
        this.branchRepository = branchRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        branchRepository.getBranchById(requestValues.id, new BranchDataSource.GetBranchCallback() {
            @Override
            public void onSuccess(Branch branch) {
                responseValues.branch = branch;
                // Whatever branch the data source hands back, null included, is reported as
                // success; no check is made here.
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onError() {
                // On error the response is sent with branch still null.
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * A primitive int, so an unset request asks for id 0 rather than failing.
         */
        public int id;

    }

    public static class ResponseValues implements UseCase.ResponseValues {
        public Branch branch;
    }
}
