/*
 * Contract for contest reads, search, saving and deletion. The remote flag on getContests lets the
 * repository pick the source, and both outcomes arrive through GetContestsCallback.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.Contest;

import java.util.List;

public interface ContestDataSource {

  interface GetContestsCallback {
    void onContestsLoaded(List<Contest> contests);

    void onError();
  }


  void getContests(boolean remote, GetContestsCallback getContestsCallback);

  void searchContests(String query, GetContestsCallback getContestsCallback);

  void saveContest(Contest contest);

  void deleteContests();


}
