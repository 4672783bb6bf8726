/*
 * Posts push-message notifications that open MainActivity. checkAction unpacks action, id and link
 * from a data map and hands them to createNotification. createNotification raises the launcher
 * badge count and builds the notification on the app's channel, which it creates on Android O and
 * later. It then attaches a PendingIntent whose extras carry the action's target and notifies
 * under a time-based id from createID. isAppRunning separately checks whether a process named
 * after the app's package is running.
 */
package com.melvitra.kelag.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.home.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationUtil {

    /**
     * Extra keys set on the MainActivity intent: contest link, voucher id and a news flag.
     */
    public static final String OPEN_CONTEST = "open_contest";
    public static final String OPEN_VOUCHER = "open_voucher";
    public static final String OPEN_NOTIFICATION = "open_notification";

    /**
     * Values expected in the data map's "action" entry; ACTION_APP matches no case in
     * createNotification, so like any unknown action it opens MainActivity with no extra.
     */
    private static final String ACTION_CONTEST = "contest";
    private static final String ACTION_VOUCHER = "voucher";
    private static final String ACTION_NEWS = "opennews";
    private static final String ACTION_APP = "openApp";

    /**
     * The same id is given to the builder and to createChannel, so both must keep using this
     * constant.
     */
    private static final String CHANNEL_ID = "kelag-plusclub";

    private static final String TAG = "NotificationUtil";

    public static void checkAction(Context context, String title, String message, Map<String, String> data) {
        String action = null;
        String voucherId = null;
        String link = null;
        // A null map leaves action, id and link null, giving a notification that opens
        // MainActivity with no extras.
        if (data != null) {
            action = data.get("action");
            voucherId = data.get("id");
            link = data.get("link");
        }

        checkAction(context, title, message, action, voucherId, link);
    }

    public static void checkAction(Context context, String title, String message, String action, String voucherId, String link) {
        createNotification(title, message, action, voucherId, link);
    }

    private static void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) PlusClub.get().getSystemService(Context.NOTIFICATION_SERVICE);

            CharSequence name = PlusClub.get().getString(R.string.channel_name);
            String description = PlusClub.get().getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(ContextCompat.getColor(PlusClub.get(), R.color.colorAccent));
            mChannel.setShowBadge(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    public static void createNotification(String title, String message, String action, String voucherId, String link) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(PlusClub.get(), CHANNEL_ID);

        Intent i;

        // The stored counter goes up by one for each notification and the new value is pushed to
        // the launcher icon through ShortcutBadger.
        int count = Settings.getBadgeCountAndIncreaseByOne();

        ShortcutBadger.applyCount(PlusClub.get(), count);

        builder.setContentTitle(title);
        builder.setContentText(message);

        builder.setSmallIcon(R.drawable.ic_plus_club);
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

        i = new Intent(PlusClub.get(), MainActivity.class);

        // A null or empty action skips the switch entirely.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ACTION_CONTEST:
                    i.putExtra(OPEN_CONTEST, link);
                    break;
                case ACTION_VOUCHER:
                    i.putExtra(OPEN_VOUCHER, voucherId);
                    break;
                case ACTION_NEWS:
                    i.putExtra(OPEN_NOTIFICATION, true);
                    break;
            }
        }

        // Each notification's request code is the id it is notified under, so FLAG_UPDATE_CURRENT
        // keeps the extras of earlier unopened notifications.
        int id = createID(voucherId);
        PendingIntent intent = PendingIntent.getActivity(PlusClub.get(), id, i, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(intent);

        android.app.Notification notification = builder.build();

        // The channel is registered before notify, so on O and later the channel named in the
        // builder exists when the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        NotificationManager notificationManager = (NotificationManager) PlusClub.get().getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.notify(id, notification);
        }
    }

    /**
     * Id from the day of month and time of day in ddHHmmss form: the 5th at 14:30:22 gives
     * "05143022", parsed as 5143022. The largest, 31235959, fits in an int. Two calls in the same
     * second get the same id, so the later notification replaces the earlier one.
     */
    public static int createID(String voucherId) {
        Date now = new Date();
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss",  Locale.US).format(now));
    }

    public static boolean isAppRunning() {
        ActivityManager manager = (ActivityManager) PlusClub.get().getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();

        // A null process list counts as not running.
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.processName.equals(PlusClub.get().getPackageName())) {
                    return true;
                }
            }
        }

        return false;
    }
}
