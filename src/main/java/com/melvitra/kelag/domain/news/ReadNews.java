/*
 * Calls readNews on the news data source with the id from the request and converts the data
 * source's onRead or onError into success or error on the use case callback. Neither outcome
 * carries data. A single empty response object is created before the call and shared by both
 * branches.
 */
package com.melvitra.kelag.domain.news;

import com.melvitra.kelag.data.source.NewsDataSource;
import com.melvitra.support.domain.UseCase;

public class ReadNews extends UseCase<ReadNews.RequestValues, ReadNews.ResponseValues> {

    private static final String TAG = "ReadNews";

    private final NewsDataSource newsRepository;

    public ReadNews(NewsDataSource newsRepository) {
        this.newsRepository = newsRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        final ResponseValues responseValues = new ResponseValues();

        newsRepository.readNews(requestValues.id, new NewsDataSource.ReadCallback() {
            @Override
            public void onRead() {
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
         * A primitive int, so an unset request sends 0 to readNews.
         */
        public int id;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {}
}
