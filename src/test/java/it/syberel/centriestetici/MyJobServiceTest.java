/*
 * Robolectric tests of MyJobService.showNotification. Each test builds a push Bundle, posts it,
 * and reads back what the shadow NotificationManager recorded. Together they fix the text layout,
 * the big-picture layout, which notification a tap opens, and the fallbacks for missing or bad
 * fields. The picture cases rely on PictureServer for a real local HTTP download.
 */
package it.syberel.centriestetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;

import it.syberel.gta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyJobServiceTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh service and
     * notification manager from these initializers.
     */
    private final MyJobService service = Robolectric.setupService(MyJobService.class);
    private final NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    private Notification post(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.showNotification(bundle);
        // Reads the notification with id 0, which these tests expect every post to use, so each
        // post replaces the one before.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void textLayoutShowsSubtitleAndBody() {
        Notification notification = post("title", "Race", "subtitle", "Sunday", "body", "Long text",
                "icon", "helmet", "color", "#ff0000", "mediaUrl", "www.example.com/a.png", "type", "image");
        assertEquals("Race", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sunday", notification.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertEquals("Sunday", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Long text", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(R.drawable.helmet, notification.getSmallIcon().getResId());
        assertEquals(Color.RED, notification.color);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void pictureLayoutNeedsTypeAndHttpUrl() throws Exception {
        String url = PictureServer.start();
        Notification notification = post("type", "image", "mediaUrl", url, "body", "Long text");
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(notification.getLargeIcon());
        assertEquals("Long text", notification.extras.getString(Notification.EXTRA_TEXT));

        // The server only answers /picture.png, so this path gets a 404 and no picture: the
        // big-picture style stays, but no large icon is set.
        notification = post("type", "image", "mediaUrl", url.replace("picture", "missing"));
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(notification.getLargeIcon());

        // A blank type falls back to the big-text style even with a working URL.
        notification = post("type", " ", "mediaUrl", url);
        assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void tapOpensTheNewestNotification() throws Exception {
        post("title", "A");
        // The tap is checked against the second post's title, so a pending intent still holding
        // A's extras fails here.
        post("title", "B").contentIntent.send();
        assertEquals("B", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void missingOrBadFieldsTakeDefaults() {
        // An icon name with no drawable falls back to info, and a missing title to the app name.
        // The colour defaults to #9e9e9e, as it does for an empty or unparsable colour.
        Notification notification = post("icon", "unknown");
        assertEquals(R.drawable.info, notification.getSmallIcon().getResId());
        assertEquals(service.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Color.parseColor("#9e9e9e"), notification.color);
        assertEquals(Color.parseColor("#9e9e9e"), post("color", "").color);
        assertEquals(Color.parseColor("#9e9e9e"), post("color", "viola").color);
    }

}
