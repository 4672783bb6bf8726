/*
 * Asks the injected branch data source to load branches for a set of import ids and relays only
 * whether that worked. The loaded list is not handed on: both callbacks deliver the same empty
 * ResponseValues created before the request, so running this use case triggers a load rather than
 * returning data.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.support.domain.UseCase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadBranches extends UseCase<LoadBranches.RequestValues, LoadBranches.ResponseValues> {

    private static final String TAG = LoadBranches.class.getSimpleName();

    private final BranchDataSource branchRepository;

    public LoadBranches(BranchDataSource branchRepository) {
        this.branchRepository = branchRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        branchRepository.loadBranches(requestValues.importIds, new BranchDataSource.GetBranchesCallback() {
            @Override
            public void onSuccess(List<Branch> branches) {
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
         * Starts empty and mutable; callers add ids before executing, and the set goes to
         * loadBranches as it stands, so an empty set is forwarded too.
         */
        public Set<Integer> importIds = new HashSet<>();
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

    }

}
