/*
 * Builds and posts a system notification from a Bundle of string fields. Each field is read with a
 * default: the title falls back to the app name, the color to #9e9e9e and the icon to
 * R.drawable.info. When type is non-blank and mediaUrl starts with "http", the image is downloaded
 * synchronously inside showNotification and used with a j style; otherwise a k style carries the
 * body. The full bundle rides on the tap intent, so NotificationActivity reads the same keys.
 * Every notification is posted under id 0 on a channel whose id and name are the app name.
 */
package it.syberel.centriestetici;

import a.h.b.j;
import a.h.b.k;
import a.h.b.l;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import c.c.a.q;

import it.syberel.gta.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyJobService extends q {

    public final void showNotification(Bundle bundle) {
        // getString with a default returns that default when the key is absent, maps to null or
        // holds a non-String, so none of these locals ends up null.
        String type = bundle.getString("type","");
        String title = bundle.getString("title",getString(R.string.app_name));
        String subtitle = bundle.getString("subtitle","");
        String body =  bundle.getString("body","");
        String mediaUrl =  bundle.getString("mediaUrl","");
        String color =  bundle.getString("color","#9e9e9e");
        String icon =  bundle.getString("icon","");
        String badge =  bundle.getString("badge","0");

        Bitmap bitmap = null;
        int idIcon;

        // The match is exact and case-sensitive: "Helmet", an empty string or any unlisted name
        // all select R.drawable.info.
        switch (icon) {
            case "medaglia":
                idIcon = R.drawable.medaglia;
                break;
            case "gold_medal":
                idIcon = R.drawable.gold_medal;
                break;
            case "helmet":
                idIcon = R.drawable.helmet;
                break;
            case "gallery":
                idIcon = R.drawable.gallery;
                break;
            case "play":
                idIcon = R.drawable.play;
                break;
            case "news":
                idIcon = R.drawable.news;
                break;
            case "price":
                idIcon = R.drawable.price;
                break;
            case "livenews":
                idIcon = R.drawable.livenews;
                break;
            default:
                idIcon = R.drawable.info;
        }

        Log.d("MyJobService", "Message Notification type: " + type);
        Log.d("MyJobService", "Message Notification title: " + title);
        Log.d("MyJobService", "Message Notification subtitle: " + subtitle);
        Log.d("MyJobService", "Message Notification body: " + body);
        Log.d("MyJobService", "Message Notification mediaUrl: " + mediaUrl);
        Log.d("MyJobService", "Message Notification color: " + color);
        Log.d("MyJobService", "Message Notification icon: " + icon);
        Log.d("MyJobService", "Message Notification badge: " + badge);

        // NEW_TASK with CLEAR_TASK opens NotificationActivity as the root of its task, finishing
        // any activities already in that task.
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once. Request code 0 is the same for
        // every call, so FLAG_UPDATE_CURRENT puts this bundle on the PendingIntent already made.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Sound
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        l notificationBuilder;

        // Example: type "promo" with a mediaUrl starting "https" takes this branch; a blank type,
        // or a mediaUrl of "" or "ftp...", takes the text branch.
        if (type != null && type.trim().length() > 0 && mediaUrl != null && mediaUrl.startsWith("http")) {
            //build message for Big Picture
            HttpURLConnection connection = null;
            // Any failure in connecting, reading or decoding is only printed and leaves bitmap
            // null; decodeStream also returns null for data it cannot decode.
            try {
                URL url = new URL(mediaUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure, so the connection is released even when the read
                // or decode throws.
                if (connection != null) connection.disconnect();
            }

            // Its second argument is the same app_name string used as the channel id at
            // createNotificationChannel below.
            notificationBuilder = new l(this,getString(R.string.app_name));
            notificationBuilder.e(title);
            // subtitle line
            notificationBuilder.m = l.b(subtitle);
            notificationBuilder.d(body);
            // bitmap may be null here after a failed download; it is passed on unchanged, here and
            // to bigPictureStyle.b.
            notificationBuilder.f(bitmap);
            // small icon
            notificationBuilder.t.icon = idIcon;
            j bigPictureStyle = new j();
            bigPictureStyle.b = bitmap;
            bigPictureStyle.d(null);
            notificationBuilder.h(bigPictureStyle);
            notificationBuilder.c(true);
        } else {
            //Build message for Big Text
            notificationBuilder = new l(this,getString(R.string.app_name));
            notificationBuilder.e(title);
            // subtitle line
            notificationBuilder.m = l.b(subtitle);
            // Unlike the picture branch, d receives the subtitle here, and the body reaches only
            // bigTextStyle.
            notificationBuilder.d(subtitle);
            // small icon
            notificationBuilder.t.icon = idIcon;
            notificationBuilder.c(true);
            k bigTextStyle = new k();
            bigTextStyle.d(body);
            notificationBuilder.h(bigTextStyle);
        }
        // The sound is the device's default notification sound, looked up through RingtoneManager
        // on each call.
        notificationBuilder.g(defaultSoundUri);
        // notification color; an empty or unknown value takes the default #9e9e9e
        try {
            notificationBuilder.p = Color.parseColor(color);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            notificationBuilder.p = Color.parseColor("#9e9e9e");
        }

        // action when the notification is tapped
        notificationBuilder.g = pendingIntent;

        // The channel is created on every call; creating one whose id already exists keeps its
        // user settings and only refreshes the name.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later drop a notification whose channel doesn't exist.
        notificationManager.createNotificationChannel(new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

        // The fixed id 0 makes each new notification replace the one still shown, in line with the
        // single request code of the PendingIntent.
        notificationManager.notify(0, notificationBuilder.a() /* Notification */);
    }

}
