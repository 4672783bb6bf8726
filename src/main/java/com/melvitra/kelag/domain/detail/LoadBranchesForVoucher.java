/*
 * Loads the branches matching a list of import ids from the branch data source and relays them to
 * the use case callback. The ids travel unchanged to getBranchesByImportId, and the data source's
 * callback picks success or error.
 */
package com.melvitra.kelag.domain.detail;

import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class LoadBranchesForVoucher extends UseCase<LoadBranchesForVoucher.RequestValues, LoadBranchesForVoucher.ResponseValues> {

    private static final String TAG = "LoadBranchesForVoucher";
    private final BranchDataSource branchRepository;

    public LoadBranchesForVoucher(BranchDataSource branchRepository) {
        this.branchRepository = branchRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        branchRepository.getBranchesByImportId(requestValues.branchImportIds, new BranchDataSource.GetBranchesCallback() {
            @Override
            public void onSuccess(List<Branch> branches) {
                // This replaces the default empty list with whatever the data source supplies.
                responseValues.branches = branches;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onError() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public List<Integer> branchImportIds;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        /**
         * Starts as an empty list, so the error path hands the caller an empty, non-null list.
         */
        public List<Branch> branches = new ArrayList<>();
    }
}
