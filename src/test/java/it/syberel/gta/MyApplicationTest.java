/*
 * Checks what MyApplication's startup leaves in AppConfig, and that each onCreate adds one to the
 * launch count kept in shared preferences.
 */
package it.syberel.gta;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.app.core.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startConfiguresAppAndCountsLaunches() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.google_api_key), AppConfig.apiKey);
        assertEquals("it.syberel.gta", AppConfig.processName);
        assertEquals("gta", AppConfig.appName);
        assertEquals(3, AppConfig.n);
        // Robolectric already ran onCreate once when it created the application, so the count
        // starts at 1 and the explicit call makes it 2.
        assertEquals(1, launches(app));

        app.onCreate();
        assertEquals(2, launches(app));
    }

    private static int launches(Context context) {
        return context.getSharedPreferences(context.getString(R.string.openedTimes), Context.MODE_PRIVATE).getInt("openedTimes", 0);
    }

}
