/*
 * Loads news through the news data source, passing the request's isSync flag straight through, and
 * returns the list on success. The response list is created once per execution and filled when
 * onNewsLoaded fires; on error the caller gets the same response with its list still empty.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.NewsDataSource;
import com.melvitra.kelag.network.models.News;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class LoadNews extends UseCase<LoadNews.RequestValues, LoadNews.ResponseValues> {

    private static final String TAG = LoadNews.class.getSimpleName();

    private final NewsDataSource newsRepository;

    public LoadNews(NewsDataSource newsRepository) {
        this.newsRepository = newsRepository;
    }

    @Override
    protected void executeUseCase(LoadNews.RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();
        newsRepository.getNews(requestValues.isSync, new NewsDataSource.GetNewsCallback() {
            @Override
            public void onNewsLoaded(List<News> news) {
                // Clearing first keeps the list to just the latest delivery should this callback
                // run more than once; addAll then copies the received elements into the response's
                // own list.
                responseValues.newsList.clear();
                responseValues.newsList.addAll(news);
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onError() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * False unless a caller sets it; getNews receives it unchanged.
         */
        public boolean isSync;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        public final List<News> newsList = new ArrayList<News>();
    }

}
