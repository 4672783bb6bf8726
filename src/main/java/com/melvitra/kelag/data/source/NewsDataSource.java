package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.News;

import java.util.List;

/**
 * Provide access to data sources so that it is API independent.
 */
public interface NewsDataSource {

  interface GetNewsCallback {

    void onNewsLoaded(List<News> news);

    void onError();
  }

  interface ReadCallback{

    void onRead();

    void onError();
  }


  void getNews(boolean remote, GetNewsCallback getNewsCallback);

  /**
   * The repository sends this to the remote source only, with no offline check.
   */
  void readNews(int newsId, ReadCallback readCallback);

  void deleteNews();
}
