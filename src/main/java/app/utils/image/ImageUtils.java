/*
 * Downloads a picture from a URL on a new thread and decodes it to a Bitmap. The result is then
 * posted back to the main looper, so the ImageView is changed only there. The placeholder is set
 * at once, on the calling thread. The error resource is used only when no bitmap comes out of the
 * download.
 */
package app.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads pictures from a url into ImageViews: downloaded off the main thread, shown on it.
 */
public class ImageUtils {

    /** Shows placeholder while loading and error when the download fails; 0 shows none. */
    public static void loadImage(Context context, final ImageView imageView, final String url, int placeholder, final int error) {
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        // The handler is built on the context's main looper rather than the caller's, so the
        // result reaches the UI thread even when loadImage is called from another thread.
        final Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // A failed connection or an HTTP error throws here, and decodeStream gives
                    // null for data that isn't a picture; every one of these ends with bitmap
                    // null, and so with the error resource if it is not 0.
                    bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) connection.disconnect();
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (result != null) {
                            imageView.setImageBitmap(result);
                        } else if (error != 0) {
                            imageView.setImageResource(error);
                        }
                    }
                });
            }
        }).start();
    }

    /** Loads a non-empty url into the header image. */
    public static void loadHeaderImage(Activity activity, ImageView imageView, View scrollView, TextView title, String url, TextView subtitle, TextView body) {
        // A null or empty url skips loading, so the header keeps whatever image it already had.
        if (!TextUtils.isEmpty(url)) {
            loadImage(activity, imageView, url, 0, 0);
        }
    }

}
