/*
 * Works as a runnable entry point rather than a set of assertions. It builds MainActivity, turns
 * the system properties into a push Bundle and has MyJobService post it. It then fires the
 * notification's content intent and opens NotificationActivity with the intent that was started.
 */
package it.syberel.gta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import it.syberel.centriestetici.MainActivity;
import it.syberel.centriestetici.MyJobService;
import it.syberel.centriestetici.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host: mvn -q test -Dtest=Start [-Dtitle=... -Dbody=...].
 * Any of -Dtype -Dtitle -Dsubtitle -Dbody -DmediaUrl -Dcolor -Dicon -Dbadge is handed to
 * MyJobService as a push would; the notification posted is printed, then tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + main.getLocalClassName());
        Bundle push = new Bundle();
        // Properties that are not set are left out of the bundle rather than stored as null.
        for (String key : new String[] {"type", "title", "subtitle", "body", "mediaUrl", "color", "icon", "badge"}) {
            if (System.getProperty(key) != null) {
                push.putString(key, System.getProperty(key));
            }
        }
        // With none of the properties set, it only starts MainActivity and stops, since there is
        // no push to show.
        if (push.isEmpty()) {
            return;
        }
        MyJobService service = Robolectric.setupService(MyJobService.class);
        service.showNotification(push);
        // The posted notification is read back under id 0, as in MyJobServiceTest.
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        System.out.println("Notification posted:");
        System.out.println("  title:      " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println("  text:       " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println("  big text:   " + notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        System.out.println("  small icon: " + service.getResources().getResourceEntryName(notification.getSmallIcon().getResId()));
        // Masking with 0xffffff drops the alpha byte, so an opaque red prints as #ff0000.
        System.out.println("  colour:     " + String.format("#%06x", notification.color & 0xffffff));

        notification.contentIntent.send();
        // The intent started by the tap is recorded on the application, so it is read from there
        // and replayed to build NotificationActivity.
        Intent tap = shadowOf(main.getApplication()).getNextStartedActivity();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        System.out.println("Tapped, " + screen.getLocalClassName() + " shows:");
        System.out.println("  title: " + ((TextView) screen.findViewById(R.id.labelTitleNotifica)).getText());
        System.out.println("  body:  " + ((TextView) screen.findViewById(R.id.labelBodyNotifica)).getText());
    }

}
