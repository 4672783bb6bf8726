/*
 * Routes branch requests between a remote and a local BranchDataSource, held by one shared
 * instance. Only loadBranches reaches the remote, and only while PlusClub reports connectivity;
 * offline it reports onError without trying local data. Lookups by import id or local id, and
 * deletion, go to the local source only, so they work offline but see only what the local store
 * already holds.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.application.PlusClub;

import java.util.List;
import java.util.Set;

/**
 * Repository
 */
public class BranchRepository implements BranchDataSource {

  private static final String TAG = BranchRepository.class.getSimpleName();

  private final BranchDataSource branchRemoteDataSource;
  private final BranchDataSource branchLocalDataSource;

  /**
   * Created on the first getInstance call; later calls return it and ignore the sources they pass.
   */
  private static BranchRepository INSTANCE;

  public static BranchRepository getInstance(BranchDataSource branchRemoteDataSource,
                                             BranchDataSource branchLocalDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new BranchRepository(branchRemoteDataSource, branchLocalDataSource);
    }
    return INSTANCE;
  }

  private BranchRepository(BranchDataSource branchRemoteDataSource,
                           BranchDataSource branchLocalDataSource) {
    this.branchRemoteDataSource = branchRemoteDataSource;
    this.branchLocalDataSource = branchLocalDataSource;
  }

  @Override
  public void deleteBranches() {
    branchLocalDataSource.deleteBranches();
  }

  @Override
  public void loadBranches(Set<Integer> branchIds, GetBranchesCallback getBranchesCallback) {

    if (PlusClub.get().connectivity().isOnline()) {
      // the remote demands an online state, otherwise it fails with an error, even if there were local results available
      branchRemoteDataSource.loadBranches(branchIds, getBranchesCallback);
    } else {
      // Offline, the callback fires synchronously, before loadBranches returns.
      getBranchesCallback.onError();
    }
  }

  @Override
  public void getBranchesByImportId(List<Integer> importIds, GetBranchesCallback getBranchesCallback) {
    // NOTICE: this method will not ask for data from remote, it always asks the local store
    branchLocalDataSource.getBranchesByImportId(importIds, getBranchesCallback);
  }

  @Override
  public void getBranchById(int localId, GetBranchCallback getBranchCallback) {
    branchLocalDataSource.getBranchById(localId, getBranchCallback);
  }
}
