/*
 * Loads news from the remote api and marks a news item read there by its id, both through caller
 * callbacks; deletion throws UnsupportedOperationException.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.NewsDataSource;

public class NewsRemoteDataSource implements NewsDataSource {

    /**
     * forceUpdate is not read.
     */
    @Override
    public void getNews(boolean forceUpdate, GetNewsCallback getNewsCallback) {
        PlusClub.get().api().news(getNewsCallback);
    }

    @Override
    public void readNews(int newsId, ReadCallback readCallback) {
        PlusClub.get().api().readNews(newsId, readCallback);
    }

    @Override
    public void deleteNews() {
        throw new UnsupportedOperationException("delete news - remote not supported");
    }

}
