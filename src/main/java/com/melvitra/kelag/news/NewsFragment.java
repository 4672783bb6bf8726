/*
 * Shows the news list in a swipe-to-refresh recycler and hands loading and marking as read to a
 * presenter through NewsContract. The fragment sets itself as the presenter's view on creation and
 * again on each resume, where it also starts a load; onDestroy detaches it, and callbacks that
 * arrive later are dropped. A notification-update broadcast triggers a reload two seconds later.
 * When the list is empty it shows a plain message, or, if notifications are off for this app, a
 * link to the system notification settings.
 */
package com.melvitra.kelag.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.News;
import com.melvitra.kelag.news.ui.NewsAdapter;
import com.melvitra.kelag.utils.ClickSpan;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.List;

public class NewsFragment extends Fragment implements NewsContract.View {

    private static final String TAG = NewsFragment.class.getSimpleName();

    /**
     * NewsPresenter.get returns one shared presenter, so every NewsFragment instance talks to the
     * same object and the last takeView wins.
     */
    private final NewsContract.Presenter presenter = NewsPresenter.get(UseCaseHandler.getInstance());

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.refresh_news)
    SwipeRefreshLayout refreshNews;
    @BindView(R.id.notifications_recycler)
    RecyclerView rvNews;

    @BindView(R.id.no_notifications)
    TextView noNotifications;

    NewsAdapter newsAdapter;

    private NotificationsUpdateReceiver notificationsUpdateReceiver = new NotificationsUpdateReceiver();

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    /*************************************************
     * BROADCAST_RECEIVER
     *************************************************/
    private class NotificationsUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            Log.v(TAG, "[onReceive] " + intent);
            // new Handler() uses the looper of the thread running onReceive; after 2000 ms it asks
            // the presenter to load news again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadUpdateNotifications(context);
                }
            }, 2000);
        }
    }

    /*************************************************
     * LIFE_CYCLE
     *************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Must run before any bound field is touched; title, toolbar and the list views are null
        // until it fills them.
        ButterKnife.bind(this, view);
        title.setText(getString(R.string.news));

        // Enables menu callbacks; the following lines cast the host to AppCompatActivity to
        // install the toolbar, so this fragment needs such a host, and they blank the toolbar's
        // own title.
        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is created before the view is handed to the presenter, so a callback from an
        // earlier load cannot reach a null adapter.
        setupList();
        presenter.takeView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taken again because the shared presenter may have been given another view or dropped;
        // loadNews calls the view at once, so it must be set first.
        presenter.takeView(this);
        presenter.loadNews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both pending tasks and clears the view, so late results are ignored instead of
        // touching destroyed views.
        presenter.dropView();
    }

    private void setupList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);

        rvNews.setLayoutManager(layoutManager);

        newsAdapter = new NewsAdapter(new NewsAdapter.NewsListener() {
            @Override
            public void onNewsSelected(News news) {
                // Users of type "VISITOR" can tap items, but nothing is marked read for them.
                if (!Settings.getUserType(PlusClub.get()).equals("VISITOR")) {
                    presenter.readNews(news);
                }
            }
        });

        rvNews.setAdapter(newsAdapter);

        refreshNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter turns the spinner off again in its success and error callbacks.
                presenter.loadNews();
            }
        });
    }

    /*************************************************
     * CONTRACT
     *************************************************/
    @Override
    public void showNews(List<News> news) {
        newsAdapter.data(news);

    }

    @Override
    public void showNewsAsRead(News news) {
        newsAdapter.setNewsRead(news);
    }

    @Override
    public void showReadFail(News news) {
        // The failed item is not used; the toast text is the same for every item.
        Toast.makeText(getContext(), getString(R.string.news_read_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAllNewsRead() {

    }

    @Override
    public void showLoadingView(boolean loading) {
        // Maps the presenter's loading state onto the swipe spinner, so it also shows while a read
        // request runs.
        refreshNews.setRefreshing(loading);
    }

    @Override
    public void showEmptyView(boolean empty) {
        if (empty) {
            // The empty message depends on whether this app may post notifications: when enabled,
            // plain text; when disabled, HTML text whose clickable phrase opens the settings.
            if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                noNotifications.setText(R.string.notifications_no_notifications_available);
            } else {
                noNotifications.setText(Html.fromHtml(getString(R.string.notifications_push_not_activated)));
                ClickSpan.clickify(noNotifications, getString(R.string.notification_push_not_activated_clickable_text),
                        new ClickSpan.OnClickListener() {
                            @Override
                            public void onClick() {

                                Intent intent = null;
                                // Android 8.0 (API 26) and later can open this app's notification
                                // page directly with the package extra; older versions fall back
                                // to the app details page addressed by a package: URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", PlusClub.get().getPackageName());
                                } else {
                                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                            Uri.fromParts("package", PlusClub.get().getPackageName(), null))
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                PlusClub.get().navigator().startIntent(intent);
                            }
                        });
            }

            rvNews.setVisibility(View.GONE);
            noNotifications.setVisibility(View.VISIBLE);
        } else {
            // Each branch shows one of the two views and hides the other, so exactly one is
            // visible.
            rvNews.setVisibility(View.VISIBLE);
            noNotifications.setVisibility(View.GONE);
        }
    }

    private void reloadUpdateNotifications(Context context) {
        Log.v(TAG, "[reloadUpdateNotifications]");
        // Logs and starts a new load through the presenter, which cancels any load still running.
        presenter.loadNews();
    }

}
