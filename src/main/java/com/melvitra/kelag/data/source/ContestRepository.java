/*
 * Serves contests from a shared singleton that chooses between a remote and a local
 * ContestDataSource. getContests uses the remote flag to pick the source, and a remote request
 * made while PlusClub reports no connectivity ends in onError rather than falling back to local
 * data. Search, save and delete always use the local source.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.Contest;

public class ContestRepository implements ContestDataSource {

  private static final String TAG = ContestRepository.class.getSimpleName();

  private final ContestDataSource contestRemoteDataSource;
  private final ContestDataSource contestLocalDataSource;

  /**
   * Built once by the first getInstance call; the sources given to later calls are ignored.
   */
  private static ContestRepository INSTANCE;

  public static ContestRepository getInstance(
      ContestDataSource contestRemoteDataSource, ContestDataSource contestLocalDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new ContestRepository(contestRemoteDataSource, contestLocalDataSource);
    }
    return INSTANCE;
  }

  private ContestRepository(ContestDataSource contestRemoteDataSource,
                            ContestDataSource contestLocalDataSource) {
    this.contestRemoteDataSource = contestRemoteDataSource;
    this.contestLocalDataSource = contestLocalDataSource;

  }


  @Override
  public void getContests(boolean remote, final GetContestsCallback getContestsCallback) {
    if (!remote) {
      // The flag is passed on unchanged, so the local source always sees false here.
      contestLocalDataSource.getContests(remote, getContestsCallback);
    }else {
      if (PlusClub.get().connectivity().isOnline()) {
        contestRemoteDataSource.getContests(remote, getContestsCallback);
      } else {
        getContestsCallback.onError();
      }

    }

  }

  @Override
  public void searchContests(String query, GetContestsCallback getContestsCallback) {
    contestLocalDataSource.searchContests(query, getContestsCallback);
  }

  @Override
  public void saveContest(Contest contest) {
    contestLocalDataSource.saveContest(contest);
  }

  @Override
  public void deleteContests() {
    contestLocalDataSource.deleteContests();
  }
}
