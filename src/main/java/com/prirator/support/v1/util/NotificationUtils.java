/*
 * Posts one notification whose tap launches the given intent as an activity. On API 26 and later
 * it first registers a default-importance channel, named after the app's label, and builds on that
 * channel. Older versions use the builder without a channel. The id is both the notification id
 * and the PendingIntent request code, so a second post with the same id replaces the shown
 * notification.
 */
package com.prirator.support.v1.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

/**
 * Posts a notification that opens an activity when tapped.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "default";

    @SuppressWarnings("deprecation")
    public static void notification(int id, Context context, int icon, int smallIcon, String ticker,
            String title, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // FLAG_UPDATE_CURRENT puts this intent's extras into a matching earlier PendingIntent, and
        // FLAG_IMMUTABLE stops receivers from changing it.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
