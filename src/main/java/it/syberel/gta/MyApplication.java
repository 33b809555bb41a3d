/*
 * Fills static AppConfig fields (API key from resources, a process name, the app name) when the
 * process starts, and counts launches in private SharedPreferences. Then it calls
 * AppConfig.initialize, so every field it sets is already in place before that call.
 */
package it.syberel.gta;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import shared.app.core.AppConfig;

import java.util.Iterator;
import java.util.List;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig.apiKey = getResources().getString(R.string.google_api_key);

        Context context = getApplicationContext();
        if (context != null) {

            ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

            //get all running app processes on device
            List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
            // getRunningAppProcesses can return null. In that case AppConfig.processName is left
            // as it was.
            if (processList != null) {
                //take the first process in the list
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processList.iterator();
                if (iterator.hasNext()) {
                    // Records the name of whichever entry the list returns first.
                    AppConfig.processName = iterator.next().processName;
                    Log.d("CustomerValue", "packageString: " + AppConfig.processName);
                }
            }
        }
        AppConfig.appName = "gta";

        if (context != null) {
            SharedPreferences openTimesPrefs = context.getSharedPreferences(context.getString(R.string.openedTimes), MODE_PRIVATE);
            // A missing key reads as 0, so the first launch stores 1, the second stores 2, and so
            // on.
            int openTimes = openTimesPrefs.getInt("openedTimes", 0);
            openTimes++;
            SharedPreferences.Editor editor = openTimesPrefs.edit();
            editor.putInt("openedTimes", openTimes);
            // apply() commits the new count in memory at once and writes it to disk in the
            // background.
            editor.apply();
        }
        AppConfig.initialize(AppConfig.appName, 3);

    }

}
