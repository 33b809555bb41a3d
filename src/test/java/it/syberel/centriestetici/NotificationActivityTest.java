/*
 * Robolectric tests of NotificationActivity, opened with an intent carrying title, body and
 * mediaUrl extras. They check the screen's text and header height, and the header picture
 * downloaded from PictureServer. They also cover the full-screen gallery a header tap opens, and
 * where back leads depending on the running tasks. The qualifiers fix a 360 by 640 dp screen at
 * xxhdpi, so the header height is predictable.
 */
package it.syberel.centriestetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;

import it.syberel.gta.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NotificationActivityTest {

    private static NotificationActivity open(String title, String mediaUrl) {
        Intent intent = new Intent().putExtra("title", title).putExtra("body", "Long text").putExtra("mediaUrl", mediaUrl);
        // setup drives the activity through create, start and resume, so it is showing when open
        // returns.
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNotificationAndNothingWithoutExtras() throws Exception {
        NotificationActivity activity = open("Race", PictureServer.start());
        TextView title = activity.findViewById(R.id.labelTitleNotifica);
        TextView body = activity.findViewById(R.id.labelBodyNotifica);
        ImageView header = activity.findViewById(R.id.imageNotifica);
        assertEquals("Race", title.getText().toString());
        assertEquals("Long text", body.getText().toString());
        assertEquals(title.getTextColors(), body.getTextColors());
        // 360 dp * 3.0 * 1920 / 1080 = 1920, a third of it high
        assertEquals(640, header.getLayoutParams().height);
        // The header picture arrives asynchronously, so the main looper is idled until it shows.
        PictureServer.awaitPicture(header);
        assertNotNull(header.getDrawable());

        // Without extras the activity doesn't show the notification layout, so its title view
        // isn't found.
        activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertNull(activity.findViewById(R.id.labelTitleNotifica));
    }

    @Test
    public void headerTapShowsThePictureFullScreen() throws Exception {
        String url = PictureServer.start();
        NotificationActivity activity = open("Race", url);
        activity.findViewById(R.id.imageNotifica).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery gets a one-element list holding the same URL, and position 0.
        assertEquals(Arrays.asList(url), gallery.getStringArrayListExtra("KEY_IMAGES"));
        assertEquals(0, gallery.getIntExtra("KEY_POSITION", -1));

        // The gallery loads its picture through FullScreenImageGalleryActivity.y, so this relies
        // on that loader having been set before this point.
        FullScreenImageGalleryActivity screen = Robolectric.buildActivity(FullScreenImageGalleryActivity.class, gallery).setup().get();
        LinearLayout background = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ImageView picture = (ImageView) background.getChildAt(0);
        // The loader is expected to paint the gallery's background black.
        assertEquals(Color.BLACK, ((ColorDrawable) background.getBackground()).getColor());
        PictureServer.awaitPicture(picture);
        assertNotNull(picture.getDrawable());

        // Calling the loader method directly with an empty URL must leave the picture empty.
        activity.d(picture, "", 0, background);
        assertNull(picture.getDrawable());
    }

    /**
     * Fakes the running tasks, each named by its top activity in the it.syberel.gta package, then
     * presses back so the activity decides from them.
     */
    private static void back(NotificationActivity activity, String... topActivities) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (String topActivity : topActivities) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName("it.syberel.gta", topActivity);
            tasks.add(task);
        }
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(tasks);
        activity.onBackPressed();
    }

    @Test
    public void backOpensMainActivityUnlessAnotherAppScreenIsRunning() {
        NotificationActivity activity = open("Race", "");
        // With only this screen and the launcher running, back starts MainActivity in a new,
        // cleared task and leaves this activity unfinished.
        back(activity, NotificationActivity.class.getName(), "com.android.launcher.Launcher");
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertFalse(activity.isFinishing());

        // Once MainActivity is among the tasks, back starts nothing and just finishes this screen.
        back(activity, NotificationActivity.class.getName(), MainActivity.class.getName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

}
