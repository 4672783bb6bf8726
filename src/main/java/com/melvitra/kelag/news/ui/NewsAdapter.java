/*
 * Keeps its own list of news, sorted newest first by validFrom, and binds each row through
 * NewsViewHolder. That list is shared by binding, tap lookup and setNewsRead, so rows only appear
 * after data() has filled it. The tap handler and setNewsRead both go through this list, which is
 * why a tap always resolves to the entry currently shown at that position.
 */
package com.melvitra.kelag.news.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.News;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.FormatUtil;
import com.melvitra.kelag.utils.HtmlTextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * List of news with topic, content, date and an unread marker. Taps report the News object of the
 * tapped row.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * The list belongs to the adapter, but the News objects in it are the caller's, so
     * setNewsRead's change to isRead is visible to anyone else holding them.
     */
    private final List<News> newsList = new ArrayList<>();
    private final NewsListener newsListener;

    public interface NewsListener {

        void onNewsSelected(News news);
    }

    public NewsAdapter(NewsListener listener) {
        newsListener = listener;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        // A position outside the list leaves the holder as it was instead of throwing.
        if (position >= 0 && position < newsList.size()) {
            holder.setNews(newsList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Replaces the whole list, newest first (by validFrom; the stored news come in id order).
     * Entries are copied into the adapter's own list.
     */
    public void data(List<News> news) {
        newsList.clear();
        if (news != null) {
            newsList.addAll(news);
        }
        Collections.sort(newsList, new Comparator<News>() {
            @Override
            public int compare(News one, News other) {
                // The arguments are swapped to get a descending order: for times 2000 and 1000,
                // compare(one=1000, other=2000) gives 1, so the 2000 entry comes first. Entries
                // with equal times keep their incoming order, because the sort is stable.
                return Long.compare(time(other), time(one));
            }
        });
        notifyDataSetChanged();
    }

    private static long time(News news) {
        // A null or empty validFrom skips parsing, and a null parse result also gives 0, so such
        // entries sort after all dated ones.
        Date date = TextUtils.isEmpty(news.validFrom) ? null : DateUtil.getDateFromString(news.validFrom);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Marks the entry with the same id as read and redraws its row.
     */
    public void setNewsRead(News news) {
        for (int i = 0; i < newsList.size(); i++) {
            // The loop does not stop at the first match, so every entry with this id is marked and
            // redrawn.
            if (newsList.get(i).id == news.id) {
                newsList.get(i).isRead = true;
                notifyItemChanged(i);
            }
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        final TextView topic;
        final TextView content;
        final TextView date;
        final View unread;

        public NewsViewHolder(View itemView) {
            super(itemView);
            topic = itemView.findViewById(R.id.news_topic);
            content = itemView.findViewById(R.id.news_content);
            date = itemView.findViewById(R.id.news_date);
            unread = itemView.findViewById(R.id.news_unread);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The news is looked up by the adapter position at tap time.
                    int position = getAdapterPosition();
                    // A row that no longer has an adapter position, such as one being removed,
                    // ignores the tap.
                    if (newsListener != null && position != RecyclerView.NO_POSITION) {
                        newsListener.onNewsSelected(newsList.get(position));
                    }
                }
            });
        }

        void setNews(News news) {
            topic.setText(news.topic);
            content.setText(HtmlTextUtil.getHtmlAsString(news.content));
            FormatUtil.showText(date, DateUtil.getDate(news.validFrom), date);
            // INVISIBLE keeps the marker's space, so the row's layout does not shift when a news
            // item is read.
            unread.setVisibility(news.isRead ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
