/*
 * Serves branches from the app database through its branch DAO and reports results through
 * callbacks, calling onError when the DAO returns null. Loading by a set of ids is not offered
 * locally and throws UnsupportedOperationException.
 */
package com.melvitra.kelag.data.source.local;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.network.models.Branch;

import java.util.List;
import java.util.Set;

public class BranchLocalDataSource implements BranchDataSource {

    @Override
    public void deleteBranches() {
        PlusClub.get().db().branchDao().deleteAll();
    }

    @Override
    public void loadBranches(Set<Integer> ids, GetBranchesCallback cb) {
        throw new UnsupportedOperationException("loadBranches - not supported for local");
    }

    @Override
    public void getBranchesByImportId(List<Integer> branchImportIds, final GetBranchesCallback cb) {
        List<Branch> l = PlusClub.get().db().branchDao().getBranchesByImportId(branchImportIds);
        // A non-null but empty list still counts as success.
        if(l != null){
            cb.onSuccess(l);
        } else {
            cb.onError();
        }
    }

    @Override
    public void getBranchById(int id, final GetBranchCallback cb) {
        Branch b = PlusClub.get().db().branchDao().getBranchById(id);
        if(b != null){
            cb.onSuccess(b);
        } else {
            cb.onError();
        }
    }


}
