/*
 * Serves news from the app database and can clear it. Marking news as read is not offered locally
 * and throws UnsupportedOperationException. getTestNews builds ten sample items whose validFrom
 * dates come from appending the loop index to a fixed prefix.
 */
package com.melvitra.kelag.data.source.local;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.NewsDataSource;
import com.melvitra.kelag.network.models.News;

import java.util.ArrayList;
import java.util.List;

public class NewsLocalDataSource implements NewsDataSource {

    @Override
    public void getNews(boolean overwrite, GetNewsCallback cb) {
        // The DAO result is copied into a fresh ArrayList, so the callback gets a list separate
        // from the one the DAO returned.
        List<News> l = new ArrayList<>();
        l.addAll(PlusClub.get().db().newsDao().getAllNews());
        cb.onNewsLoaded(l);
    }
    private List<News> getTestNews() {
        List<News> l = new ArrayList<>();

        for(int i = 0; i < 10; i++){
            News n = new News();
            n.id = i;
            n.topic = "Test " + i;
            n.isRead = false;
            n.content = "Das ganze wurde ganze " + i + " Mal hinzugefügt. Ein langer Beispieltext sieht ein bisschen anders aus, aber was soll's.";
            n.validFrom = "2018-05-1" + i + "T13:04:00.000+0000";
            n.validTo = "2018-12-31T03:00:00.000+0000";

            l.add(n);
        }
        return l;
    }

    @Override
    public void readNews(int newsId, ReadCallback cb) {
        // Callers must send read requests to a non-local source.
        throw new UnsupportedOperationException("read news for local not supported!");
    }

    @Override
    public void deleteNews() {
        PlusClub.get().db().newsDao().deleteAll();
    }
}
