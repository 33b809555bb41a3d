/*
 * Full-screen screen that shows the notification fields it receives as intent extras: a header
 * image sized to about a third of the screen height, the title and the body. Tapping the image
 * opens FullScreenImageGalleryActivity with that single mediaUrl. While the activity lives, it is
 * held in the gallery's static y as the a_3 whose d loads images. Back either returns normally or
 * opens MainActivity, depending on whether another app activity is found among the running tasks.
 */
package it.syberel.centriestetici;

import a.b.c.h_2;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.utils.image.ImageUtils;

import butterknife.ButterKnife;

import c.b.a.a.a.a_2.a_3;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;

import it.syberel.gta.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends h_2 implements a_3 {

    @Override
    public void onBackPressed() {
        // Back only returns normally if another "it.syberel" activity tops one of the first 10
        // tasks. Otherwise MainActivity is started, so back does not leave the app.
        boolean isAppRunning = false;
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(10);
        for (int i = 0; i < runningTaskInfo.size(); i++) {
            Log.i("NotificationActivity", runningTaskInfo.get(i).topActivity.getClassName());

            String runningActivity = runningTaskInfo.get(i).topActivity.getClassName();
            // Matches any class name under it.syberel except this class, so this screen alone on
            // top of a task never counts.
            if (runningActivity.startsWith("it.syberel") && !runningActivity.equals(getClass().getName())) {
                isAppRunning = true;
                break;
            }
        }
        if (isAppRunning) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the target task is brought forward and
            // the activities above it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        String type, title, subtitle, body, mediaUrl, color, icon, badge;
        // Without extras, only super.onCreate runs: no content view, listeners or gallery
        // registration are set up.
        if (extras != null) {
            type = extras.getString("type","");
            title = extras.getString("title",getString(R.string.app_name));
            subtitle = extras.getString("subtitle","");
            body =  extras.getString("body","");
            mediaUrl =  extras.getString("mediaUrl", "");
            color =  extras.getString("color", "#9e9e9e");
            icon =  extras.getString("icon","");
            badge =  extras.getString("badge","0");


            Log.d("NotificationActivity", "Message Notification type: " + type);
            Log.d("NotificationActivity", "Message Notification title: " + title);
            Log.d("NotificationActivity", "Message Notification subtitle: " + subtitle);
            Log.d("NotificationActivity", "Message Notification body: " + body);
            Log.d("NotificationActivity", "Message Notification mediaUrl: " + mediaUrl);
            Log.d("NotificationActivity", "Message Notification color: " + color);
            Log.d("NotificationActivity", "Message Notification icon: " + icon);
            Log.d("NotificationActivity", "Message Notification badge: " + badge);

            // Both window calls come before setContentView; requestWindowFeature throws if called
            // after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.notification_activity);
            // Binding follows setContentView because ButterKnife looks up views in the inflated
            // layout.
            ButterKnife.bind(this);

            // Stores this instance, through its a_3 type, in the static y; each newly created
            // NotificationActivity overwrites the previous one.
            FullScreenImageGalleryActivity.y = this;

            final ImageView imageBlurBackground = findViewById(R.id.imageNotifica);

            imageBlurBackground.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The gallery gets a one-item list with mediaUrl at position 0; an empty
                    // mediaUrl still yields a one-item list holding "".
                    Intent intent = new Intent(NotificationActivity.this, FullScreenImageGalleryActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> urlImage = new ArrayList<String>();
                    urlImage.add(mediaUrl);
                    bundle.putStringArrayList("KEY_IMAGES", urlImage);
                    bundle.putInt("KEY_POSITION", 0);

                    intent.putExtras(bundle);

                    startActivity(intent);
                }
            });

            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // screenWidthDp times density approximates widthPixels, so this is about heightPixels.
            // For example, 360 dp at density 3 on a 2160 by 1080 px screen gives 360*3*2160/1080 =
            // 2160, and the image becomes 720 px tall.
            double widthPorta = ((double) config.screenWidthDp * dm.density * dm.heightPixels) / dm.widthPixels;
            double altezzaImmaginie = widthPorta / 3;
            imageBlurBackground.getLayoutParams().height = (int) altezzaImmaginie;
            imageBlurBackground.requestLayout();

            View scrollView = findViewById(R.id.srollViewIDNotifica);

            TextView labelTitoloImmagine = findViewById(R.id.labelTitleNotifica);
            labelTitoloImmagine.setText(title);
            TextView labelBodyText = findViewById(R.id.labelBodyNotifica);
            labelBodyText.setText(body);

            ImageUtils.loadHeaderImage(this, imageBlurBackground, scrollView, labelTitoloImmagine, mediaUrl, null, null);

            // Copies the title's ColorStateList, read after loadHeaderImage has been given the
            // title view, so both labels share colors.
            labelBodyText.setTextColor(labelTitoloImmagine.getTextColors());
        }
    }

    @Override
    protected void onDestroy() {
        // The gallery's loader is static: let go of this screen unless a newer one took its place.
        if (FullScreenImageGalleryActivity.y == this) {
            FullScreenImageGalleryActivity.y = null;
        }
        super.onDestroy();
    }

    /**
     * Implements a_3: it paints layoutGallery with the coloreNero color, then loads imageUrl
     * through ImageUtils with the given placeholder, or clears the image when the url is null or
     * empty.
     */
    @Override
    public void d(ImageView imageView, String imageUrl, int placeholder, LinearLayout layoutGallery) {
        layoutGallery.setBackgroundColor(getResources().getColor(R.color.coloreNero));

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadImage(imageView.getContext(), imageView, imageUrl, placeholder, 0);
        } else {
            imageView.setImageDrawable(null);
        }
    }

}
