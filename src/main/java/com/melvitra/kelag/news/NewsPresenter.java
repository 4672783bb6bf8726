/*
 * Runs the news use cases for the view: loadNews fetches the list and readNews marks one item
 * read, each through the use case handler, and both report to whichever view was last taken. One
 * instance is shared in the process and holds the current view and the pending future of each
 * task. The view must be taken before either method runs, since both call it at once; dropView
 * cancels both futures and nulls the view, after which every callback returns early.
 */
package com.melvitra.kelag.news;

import android.util.Log;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.news.ReadNews;
import com.melvitra.kelag.domain.sync.LoadNews;
import com.melvitra.kelag.network.models.News;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.concurrent.Future;

public class NewsPresenter implements NewsContract.Presenter {

    private static final String TAG = "NewsPresenter";


    private static NewsPresenter instance;
    private final UseCaseHandler useCaseHandler;

    private NewsContract.View view;
    private Future readNews = null;
    private Future loadNews = null;


    private NewsPresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    /**
     * The handler passed on the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static NewsContract.Presenter get(UseCaseHandler useCaseHandler) {
        if (instance == null) {
            instance = new NewsPresenter(useCaseHandler);
        }
        return instance;
    }

    @Override
    public void loadNews() {
        Log.v(TAG, "[loadNews]");
        view.showLoadingView(true);
        // Cancels the previous load so only the newest result reaches the view; cancelling a
        // finished future has no effect.
        if (loadNews != null) {
            loadNews.cancel(true);
        }
        LoadNews.RequestValues requestValues = new LoadNews.RequestValues();
        requestValues.isSync = false;
        loadNews = useCaseHandler.execute(new LoadNews(PlusClub.get().newsDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<LoadNews.ResponseValues>() {
                    @Override

                    public void onSuccess(LoadNews.ResponseValues responseValues) {
                        // The view may have been dropped while the task ran.
                        if (view == null) {
                            return;
                        }
                        view.showLoadingView(false);
                        // An empty list switches to the empty view; a non-empty list hides it
                        // before the items are shown.
                        if (responseValues.newsList.isEmpty()) {
                            view.showEmptyView(true);
                        } else {
                            view.showEmptyView(false);
                            view.showNews(responseValues.newsList);
                        }
                    }

                    @Override
                    public void onError(LoadNews.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showLoadingView(false);
                        // A failed load also shows the empty view, so an error and an empty list
                        // look the same.
                        view.showEmptyView(true);

                    }


                }
        );
    }

    @Override
    public void readNews(final News news) {
        if (readNews != null) {
            readNews.cancel(true);
        }
        ReadNews.RequestValues requestValues = new ReadNews.RequestValues();
        // Only the id goes to the use case; the full item stays captured for the callbacks, which
        // mark or report that item.
        requestValues.id = news.id;

        view.showLoadingView(true);
        readNews = useCaseHandler.execute(new ReadNews(PlusClub.get().newsDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<ReadNews.ResponseValues>() {
                    @Override
                    public void onSuccess(ReadNews.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showLoadingView(false);
                        view.showNewsAsRead(news);
                    }

                    @Override
                    public void onError(ReadNews.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showLoadingView(false);
                        view.showReadFail(news);
                    }
                }
        );
    }


    @Override
    public void takeView(NewsContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        if (readNews != null) {
            readNews.cancel(true);
        }
        if (loadNews != null) {
            loadNews.cancel(true);
        }
        view = null;
    }
}
