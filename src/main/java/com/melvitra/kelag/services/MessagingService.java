/*
 * Receives Firebase push messages and hands them to NotificationUtil.checkAction. A non-empty data
 * map is preferred: its title, message, action, id and link entries are read, and the message is
 * URL-decoded before use. A message without such a map falls back to the title and body of its
 * notification part. A token refresh makes the application update its push registration.
 */
package com.melvitra.kelag.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.utils.NotificationUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "PlusClubMessageService";

    /**
     * Keys of the data payload that onMessageReceived reads and passes on.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String LINK = "link";

    /**
     * Key of the action entry in the data payload, followed by the action values that may
     * accompany it.
     */
    public static final String ACTION = "action";
    public static final String ACTION_OPEN_DETAIL = "openDetail";
    public static final String ACTION_OPEN_FAVORITE = "openFavorite";
    public static final String ACTION_OPEN_INFO = "openInfoSite";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "[onMessageReceived] from: " + remoteMessage);
        Log.d(TAG, "[onMessageReceived] data: " + remoteMessage.getData().toString());

        Map<String, String> data = remoteMessage.getData();

        // A non-empty data map wins even when a notification part is present, so a data message
        // without a message entry shows nothing.
        if (data != null && !data.isEmpty()) {

            String title = data.get(TITLE);
            String message = data.get(MESSAGE);
            String action = data.get(ACTION);
            String id = data.get(ID);
            String link = data.get(LINK);
            // Without a message entry nothing is passed on, even if a title or action is present.
            if (message != null) {
                try {
                    // Decoding turns "+" into a space and %XX sequences into UTF-8 characters,
                    // e.g. "Hello%20World+!" becomes "Hello World !".
                    message = URLDecoder.decode(message, "UTF-8");

                    Log.i(TAG, String.format("[onMessageReceived] %s", message));
                    NotificationUtil.checkAction(this, title, message, action, id, link);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

        } else if (remoteMessage.getNotification() != null) {
            // The data map passed here is the same null or empty map tested above.
            NotificationUtil.checkAction(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData());

        }

    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        // Get updated InstanceID token.
        Log.d(TAG, String.format("[onTokenRefresh] Refreshed token: %s", FirebaseInstanceId.getInstance().getToken()));

        // Runs on every token change, after the token is logged.
        PlusClub.get().updatePushRegistration();


    }


}
