/*
 * Turns each push message's data map into a system notification whose tap starts the splash screen
 * with the same values as extras. onCreate must inject the fields before any message arrives.
 * onMessageReceived then builds the intent and its PendingIntent, creates the channel on Android O
 * and later, and posts the notification under an id taken from messageId.
 */
package com.app.tbd.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenActivity;
import com.app.tbd.ui.Presenter.PushNotificationPresenter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.otto.Bus;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives push messages (data: title, message, key, messageId) and shows a notification that
 * opens the splash with action NOTIFICATION and the same values; the splash adds the message to
 * the inbox when it is opened.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    static final String CHANNEL_ID = "push";

    @Inject
    PushNotificationPresenter presenter;

    @Inject
    Bus bus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields from the component that MainApplication builds, so the app's
        // Application must be a MainApplication or this cast fails.
        MainApplication.component(this).inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A key missing from the payload reads as null and goes into the extras as null.
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("message");
        String messageId = data.get("messageId");
        // One request code per message, so that each notification opens its own message.
        int id = messageId == null ? 0 : messageId.hashCode();

        Intent intent = new Intent(this, SplashScreenActivity.class);
        // If the splash is already in the task, the activities above it are closed rather than a
        // second splash being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", "NOTIFICATION");
        intent.putExtra("message", message);
        intent.putExtra("title", title);
        intent.putExtra("key", data.get("key"));
        intent.putExtra("messageId", messageId);
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent that already has this
        // request code. Every message without a messageId shares code 0, so tapping any of them
        // opens the latest one's values.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists makes no second channel, so this
            // can run for every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.action_bar_add_notification), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The same id as the request code, so a second push with the same messageId replaces the
        // notification already shown.
        manager.notify(id, builder.build());
    }
}
