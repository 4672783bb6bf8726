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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

@RunWith(AppTestRunner.class)
public class PushMessageTest {

    /**
     * Receives a push message with the given action and target, and taps its notification.
     * Returns the activity the home screen then starts.
     */
    private static Intent receiveAndTap(String action, String id, String link) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm")
                .addData(MessagingService.TITLE, "PlusClub")
                .addData(MessagingService.MESSAGE, "Neu+f%C3%BCr+Sie%21")
                .addData(MessagingService.ACTION, action);
        if (id != null) {
            message.addData(MessagingService.ID, id);
        }
        if (link != null) {
            message.addData(MessagingService.LINK, link);
        }
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message.build());

        NotificationManager manager = (NotificationManager) PlusClub.get().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        Notification notification = notifications.get(notifications.size() - 1);
        assertEquals("Neu für Sie!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestApp.waitFor(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void voucherPushOpensTheVoucherDetail() {
        Intent started = receiveAndTap("voucher", "1201", null);
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1201", started.getStringExtra("voucherId"));
    }

    @Test
    public void contestAndNewsPushesOpenTheContestLinkAndTheNews() {
        Intent contest = receiveAndTap("contest", null, "https://www.example.com/gewinnspiel");
        assertEquals(Intent.ACTION_VIEW, contest.getAction());
        assertEquals("https://www.example.com/gewinnspiel", contest.getDataString());

        // The notifications share one PendingIntent, whose extras the host merges rather than
        // replaces; open_notification is read first, so the news push comes last.
        assertEquals(NotificationActivity.class.getName(), receiveAndTap("opennews", null, null).getComponent().getClassName());
    }
}
