/*
 * Wraps a context to register a high-importance "Cash" notification channel on Android O and
 * later, and to build notifications that post to that channel. On O and later the constructor must
 * run before any builder from buildNotification is posted, so that the channel exists.
 * notificationManager is set only in that branch, so on older versions it stays null.
 * buildNotification returns a builder that has not been posted: the caller still builds it and
 * hands it to a manager.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.lormetia.sms.R;

public final class NotificationHelper extends ContextWrapper {
    /**
     * Filled from the system service only inside the API 26+ branch of the constructor, and only
     * if it is still null.
     */
    public NotificationManager notificationManager;

    public Notification.Builder buildNotification(String title, String message
            , PendingIntent pendingIntent, Uri soundUri
            , Bitmap bitmap) {
        // Uses the channel-aware builder on O and later so the notification goes to the "Cash"
        // channel. A non-null bitmap selects a big-picture style, otherwise big text. The same
        // intent serves as the tap action and the full-screen intent, and auto-cancel removes the
        // notification once tapped.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(getApplicationContext(), "Cash")
                : new Notification.Builder(getApplicationContext()))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_n)
                .setTicker("Fcm T")
                .setNumber(10)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle((bitmap == null)
                        ? new Notification.BigTextStyle()
                        : new Notification.BigPictureStyle().bigPicture(bitmap))
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .setSound(soundUri)
                .setContentInfo("Info");
    }

    // Registers the "Cash" notification channel on Android O and later
    public NotificationHelper(Context base) {
        super(base);
        // Notification channels exist only from API 26. Creating a channel again with the same id
        // updates the existing one instead of adding a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Cash", "Cash"
                    , NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Cash notify");
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Lazily fetches the manager so a value already in the field is reused.
            if (notificationManager == null)
                notificationManager = (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
