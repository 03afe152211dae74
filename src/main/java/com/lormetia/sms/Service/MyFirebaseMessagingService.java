/*
 * Turns each incoming Firebase Cloud Messaging message into a stored NotificationModel and a shown
 * notification that opens LogInActivity. Title, body and image URL come from the data payload when
 * it has entries, and from the notification payload otherwise. The record is saved through
 * ContactRepository before the notification is built. On Android 8 and higher, NotificationHelper
 * builds the notification inside a try block that only logs errors; below that, a
 * NotificationCompat builder is used. onNewToken keeps the latest token in Hawk.
 */
package com.lormetia.sms.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.core.ContactRepository;
import app.notify.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.NotificationModel;
import com.lormetia.sms.ui.LogInActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import androidx.core.app.NotificationCompat;

//This class used to get data form firebase and give an Notification to user
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //this is the Method that will handle data and give Notification with some condition for android 8 or higher

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Only the presence of the "fetch" key matters, not its value. The Hawk flag is set before
        // the version branch, so it is written on every Android version.
        if (message.getData().containsKey("fetch")) {
            Hawk.put("fetch", true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            try {

                //Create object from modal
                NotificationModel notificationModel = new NotificationModel();

                // The data payload wins whenever it has any entry. A data message without a
                // "title" or "body" key stores null for that field.
                if (!message.getData().isEmpty()) {



                    notificationModel.setTitle(message.getData().get("title"));
                    notificationModel.setMessage(message.getData().get("body"));
                    notificationModel.setStatus(0);
                    notificationModel.setTime(message.getSentTime());

                    if (message.getData().get("image_url") != null) {

                        notificationModel.setUrl(message.getData().get("image_url"));

                    }
                } else {


                    // getNotification() returns null for a message without a notification payload.
                    // This branch is reached only when the data map is empty.
                    notificationModel.setTitle(message.getNotification().getTitle());
                    notificationModel.setMessage(message.getNotification().getBody());
                    notificationModel.setStatus(0);
                    notificationModel.setTime(message.getSentTime());

                    if (message.getNotification().getImageUrl() != null) {

                        notificationModel.setUrl(message.getNotification().getImageUrl().toString());
                    }

                }
                // The record is stored before the notification step, so a later exception in this
                // try block still leaves it saved.
                new ContactRepository(getApplicationContext(), 16, 0).addNotification(notificationModel);

                //Intent that opens the log in activity
                Intent intent = new Intent(getApplicationContext(), LogInActivity.class);
                // A service has no activity task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent;

                //A mutability flag must be given from Android 12 or higher
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 0 and the same target intent make every message share one
                    // PendingIntent.
                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                //Show notification if there is an Image or not
                Bitmap bitmap = null;
                if (notificationModel.getUrl() != null) {

                    // The download blocks this handler until it ends. A failed download leaves
                    // bitmap null, giving a notification without a picture.
                    bitmap = fetchBitmap(notificationModel.getUrl());

                }
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationHelper notificationHelper = new NotificationHelper(this);

                Notification.Builder builder = notificationHelper.buildNotification(notificationModel.getTitle(), notificationModel.getMessage(), pendingIntent, sound, bitmap);

                // If the helper's manager field is still null, it is filled from the helper's own
                // system service before use.
                if (notificationHelper.notificationManager == null) {
                    notificationHelper.notificationManager = (NotificationManager) notificationHelper.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                // The fixed id 0 makes each new notification replace the one still shown from an
                // earlier message.
                notificationHelper.notificationManager.notify(0, builder.build());

            } catch (Exception e) {

                // String.valueOf turns a null exception message into the text "null" for the log
                // call.
                Log.d("Exe", String.valueOf(e.getMessage()));

            }


        } else {
            // This branch repeats the parsing and storing above without a try block, so exceptions
            // here leave onMessageReceived.
            Log.d("notify", "sendNotification");

            //Create object from modal
            NotificationModel notificationModel = new NotificationModel();

            if (!message.getData().isEmpty()) {



                notificationModel.setTitle(message.getData().get("title"));
                notificationModel.setMessage(message.getData().get("body"));
                notificationModel.setStatus(0);
                notificationModel.setTime(message.getSentTime());

                if (message.getData().get("image_url") != null) {

                    notificationModel.setUrl(message.getData().get("image_url"));

                }
            } else {


                notificationModel.setTitle(message.getNotification().getTitle());
                notificationModel.setMessage(message.getNotification().getBody());
                notificationModel.setStatus(0);
                notificationModel.setTime(message.getSentTime());

                if (message.getNotification().getImageUrl() != null) {

                    notificationModel.setUrl(message.getNotification().getImageUrl().toString());
                }

            }
            new ContactRepository(getApplicationContext(), 16, 0).addNotification(notificationModel);

            Intent intent = new Intent(getApplicationContext(), LogInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            Bitmap bitmap = null;
            if (notificationModel.getUrl() != null) {

                bitmap = fetchBitmap(notificationModel.getUrl());

            }
            // Channel ids take effect only from Android 8, so "FCMCash" has no effect in this
            // pre-O branch.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "FCMCash");
            builder.setAutoCancel(true);
            long currentTimeMillis = System.currentTimeMillis();
            builder.setWhen(currentTimeMillis);
            builder.setSmallIcon(R.mipmap.ic_launcher_n);
            // 1 is NotificationCompat.PRIORITY_HIGH, which governs how prominently the
            // notification appears on these older versions.
            builder.setPriority(1);
            builder.setContentTitle(notificationModel.getTitle());
            builder.setContentText(notificationModel.getMessage());
            builder.setContentIntent(pendingIntent);
            // The big-picture style is applied only when the download produced an image.
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                builder.setStyle(bigPictureStyle);
            }

            notificationManager.notify(0, builder.build());
        }
    }

    //Download the image from the given URL
    public static Bitmap fetchBitmap(String url) {
        try {
            // Any failure, such as a malformed URL, a network error or an HTTP error status, is
            // caught below and yields null. decodeStream also returns null when the bytes are not
            // a decodable image.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception ex) {
            Log.e("awesome", "Error in getting notification image: " + ex.getLocalizedMessage());

        }
        return null;
    }


    //Store the new token from FireBase Cloud Messaging
    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        // Every token refresh sets the flag to true and stores the new token under "FCM".
        Hawk.put("FCM_UPDATE", true);
        Hawk.put("FCM", token);

    }


}
