/*
 * Forwards a set of branch ids to the remote api, which reports the matching branches through the
 * caller's callback; the import-id, single-branch and delete operations throw
 * UnsupportedOperationException, so a caller must send those to another BranchDataSource.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.BranchDataSource;

import java.util.List;
import java.util.Set;

/**
 * Implementation of BranchDataSource abstraction
 */
public class BranchRemoteDataSource implements BranchDataSource {

    /**
     * The callback is handed through unchanged, so results and errors arrive however the api
     * delivers them.
     */
    @Override
    public void loadBranches(Set<Integer> branchIds, GetBranchesCallback getBranchesCallback) {
        // retrieve branches by id
        PlusClub.get().api().branches(branchIds, getBranchesCallback);
    }

    @Override
    public void getBranchesByImportId(List<Integer> importIds, GetBranchesCallback branchesCallback) {
        throw new UnsupportedOperationException("getBranchesByImportId - not valid for remote");
    }

    @Override
    public void getBranchById(int branchId, GetBranchCallback branchCallback) {
        throw new UnsupportedOperationException("getBranchById - not valid for remote");
    }

    @Override
    public void deleteBranches() {
        throw new UnsupportedOperationException("deleteBranches - not valid for remote");
    }
}
