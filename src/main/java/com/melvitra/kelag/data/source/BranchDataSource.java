/*
 * Contract for branch lookups, implemented by the repository and by the remote and local sources
 * it wraps. Every read answers through a callback with either the result or an error that carries
 * no detail.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.Branch;

import java.util.List;
import java.util.Set;

/**
 * Provide access to data sources so that it is API independent.
 */
public interface BranchDataSource {

  interface GetBranchesCallback {

    void onSuccess(List<Branch> branches);

    void onError();
  }

  interface GetBranchCallback {

    void onSuccess(Branch branch);

    void onError();
  }

  void deleteBranches();

  void loadBranches(Set<Integer> branchIds, GetBranchesCallback getBranchesCallback);

  void getBranchesByImportId(List<Integer> importIds, GetBranchesCallback getBranchesCallback);

  void getBranchById(int localId, GetBranchCallback getBranchCallback);

}
