/*
 * Pairs the news screen's view, which the presenter drives to show items, read results, loading
 * and empty states, with the presenter that the view calls to load news or mark one item read.
 */
package com.melvitra.kelag.news;

import com.melvitra.kelag.network.models.News;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

public interface NewsContract {

    interface View extends BaseView<Presenter> {

        void showNews(List<News> news);

        void showNewsAsRead(News news);

        void showReadFail(News news);

        void showAllNewsRead();

        void showLoadingView(boolean loading);

        /**
         * True shows the empty state and false shows the list.
         */
        void showEmptyView(boolean empty);
    }

    interface Presenter extends BasePresenter<View> {

        void loadNews();

        void readNews(News selectedNews);
    }

}
