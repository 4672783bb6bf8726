/*
 * Shared singleton that fetches search terms from a remote or local SearchTermDataSource. Unlike
 * the other repositories here, a remote request made offline falls back to the local source
 * instead of failing, so this class never calls onError itself.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.application.PlusClub;

public class SearchTermRepository implements SearchTermDataSource {

  private static final String TAG = SearchTermRepository.class.getSimpleName();

  private final SearchTermDataSource searchRemoteDataSource;
  private final SearchTermDataSource searchLocalDataSource;

  private static SearchTermRepository INSTANCE;

  public static SearchTermRepository getInstance(SearchTermDataSource searchRemoteDataSource,
                                                 SearchTermDataSource searchLocalDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new SearchTermRepository(searchRemoteDataSource, searchLocalDataSource);
    }
    return INSTANCE;
  }

  private SearchTermRepository(SearchTermDataSource searchRemoteDataSource,
                               SearchTermDataSource searchLocalDataSource) {
    this.searchRemoteDataSource = searchRemoteDataSource;
    this.searchLocalDataSource = searchLocalDataSource;
  }

  @Override
  public void getSearchTerms(boolean remote, GetSearchTermsCallback getSearchTermsCallback) {

     if (!remote) {
      searchLocalDataSource.getSearchTerms(remote, getSearchTermsCallback);
    }else {
      if (PlusClub.get().connectivity().isOnline()) {
        searchRemoteDataSource.getSearchTerms(remote, getSearchTermsCallback);
      } else {
        // The fallback passes remote as true to the local source, so the flag cannot tell the
        // local source which of the two local paths it came from.
        searchLocalDataSource.getSearchTerms(remote, getSearchTermsCallback);
      }

    }

  }
}
