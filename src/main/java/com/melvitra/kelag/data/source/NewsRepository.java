/*
 * Shared singleton that routes news requests to a remote or local NewsDataSource. For getNews, a
 * false flag reads local data; a true flag reads remote only when PlusClub reports connectivity
 * and otherwise fails with onError. Marking news as read always goes to the remote with no
 * connectivity check, and deletion is local only.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.application.PlusClub;

/**
 * Repository
 */
public class NewsRepository implements NewsDataSource {

  private static final String TAG = NewsRepository.class.getSimpleName();

  private final NewsDataSource newsRemoteDataSource;
  private final NewsDataSource newsLocalDataSource;

  /**
   * Set by the first getInstance call; later calls get it back and their sources are ignored.
   */
  private static NewsRepository INSTANCE;

  public static NewsDataSource getInstance(NewsDataSource newsRemoteDataSource,
                                           NewsDataSource newsLocalDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new NewsRepository(newsRemoteDataSource, newsLocalDataSource);
    }
    return INSTANCE;
  }

  private NewsRepository(NewsDataSource newsRemoteDataSource,
                         NewsDataSource newsLocalDataSource) {
    this.newsRemoteDataSource = newsRemoteDataSource;
    this.newsLocalDataSource = newsLocalDataSource;
  }

  @Override
  public void getNews(boolean remote, GetNewsCallback getNewsCallback) {

     if (!remote) {
      newsLocalDataSource.getNews(remote, getNewsCallback);
    }else {
      if (PlusClub.get().connectivity().isOnline()) {
        newsRemoteDataSource.getNews(remote, getNewsCallback);
      } else {
        getNewsCallback.onError();
      }

    }

  }

  @Override
  public void readNews(int newsId, ReadCallback readCallback){

    newsRemoteDataSource.readNews(newsId, readCallback);

  }

  @Override
  public void deleteNews() {
    newsLocalDataSource.deleteNews();
  }
}
