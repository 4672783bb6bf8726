package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.SearchTerm;

/**
 * Provide access to data sources so that it is API independent.
 */
public interface SearchTermDataSource {

  interface GetSearchTermsCallback {

    void onSuccess(SearchTerm searchTerm);

    void onError();
  }


  /**
   * The remote flag states a preference, and the repository may still answer from local.
   */
  void getSearchTerms(boolean remote, GetSearchTermsCallback getSearchTermsCallback);

}
