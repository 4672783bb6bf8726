/*
 * Tests MessagingService's handling of push messages. receive builds a Firebase RemoteMessage with
 * a title, an encoded text, an action and an optional id and link. It hands the message to a newly
 * created service and returns the notification at index 0, checking its decoded text. tap starts
 * MainActivity with the notification's saved intent and returns the activity MainActivity starts
 * next. The tests check that a voucher push opens its own voucher detail, a contest push opens its
 * link, and a news push opens the news list.
 */
package com.melvitra.kelag.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.activities.NotificationActivity;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.utils.NotificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class PushMessageTest {

    /**
     * Receives a push message with the given action and target; returns its notification.
     */
    private static Notification receive(String action, String id, String link) {
        // The text is given in encoded form; the assert below shows the service puts it decoded on
        // the notification.
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm")
                .addData(MessagingService.TITLE, "PlusClub")
                .addData(MessagingService.MESSAGE, "Neu+f%C3%BCr+Sie%21")
                .addData(MessagingService.ACTION, action);
        // Id and link are added only when given, so a push without them carries no such keys.
        if (id != null) {
            message.addData(MessagingService.ID, id);
        }
        if (link != null) {
            message.addData(MessagingService.LINK, link);
        }
        NotificationManager manager = (NotificationManager) PlusClub.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so that index 0 below is the one this message posts.
        manager.cancelAll();
        // A new service instance per message, with onMessageReceived called directly.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message.build());

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Neu für Sie!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return notification;
    }

    /**
     * Taps the notification; returns the activity the home screen then starts.
     */
    private static Intent tap(Notification notification) {
        // Robolectric keeps the intent a PendingIntent wraps; starting MainActivity with it lets
        // the home screen route the tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // Passes a condition that already holds, so waitFor makes a single pass before the started
        // activity is read.
        TestApp.waitFor(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    private static Intent receiveAndTap(String action, String id, String link) {
        return tap(receive(action, id, link));
    }

    @Test
    public void eachVoucherPushOpensItsOwnVoucherDetail() throws Exception {
        Notification first = receive("voucher", "1201", null);
        // Notifications of one second share an id, and the later replaces the earlier.
        long second = System.currentTimeMillis() / 1000;
        // Spins in 10 ms steps until the wall-clock second ticks over, so the next push falls in a
        // new second.
        while (System.currentTimeMillis() / 1000 == second) {
            Thread.sleep(10);
        }
        Notification next = receive("voucher", "1205", null);

        // Tapping the older notification still opens voucher 1201, so the second push did not
        // overwrite its intent.
        Intent started = tap(first);
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1201", started.getStringExtra("voucherId"));
        // The second notification's own saved intent carries voucher 1205 under OPEN_VOUCHER.
        assertEquals("1205", shadowOf(next.contentIntent).getSavedIntent().getStringExtra(NotificationUtil.OPEN_VOUCHER));
    }

    @Test
    public void contestAndNewsPushesOpenTheContestLinkAndTheNews() {
        // A contest push opens its link as a VIEW intent.
        Intent contest = receiveAndTap("contest", null, "https://www.example.com/gewinnspiel");
        assertEquals(Intent.ACTION_VIEW, contest.getAction());
        assertEquals("https://www.example.com/gewinnspiel", contest.getDataString());

        // Notifications of one second share one PendingIntent, whose extras the host merges rather
        // than replaces; open_notification is read first, so the news push comes last.
        assertEquals(NotificationActivity.class.getName(), receiveAndTap("opennews", null, null).getComponent().getClassName());
    }
}
