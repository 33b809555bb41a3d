// Stand-in for the support library's notification builder, under its obfuscated name: hands on to
// android.app.Notification.Builder.
package a.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class l {

    /** Sub text. */
    public CharSequence m;
    /** Holds the small icon in its icon field. */
    public Notification t = new Notification();
    /** Colour. */
    public int p;
    /** Content intent. */
    public PendingIntent g;

    private final Notification.Builder builder;

    public l(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /**
     * Returns the text whole in this stub; the support library's builder cuts such text to 5120
     * characters.
     */
    public static CharSequence b(CharSequence text) {
        return text;
    }

    public l e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public l d(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public l f(Bitmap largeIcon) {
        builder.setLargeIcon(largeIcon);
        return this;
    }

    public l c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public l g(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public l h(j style) {
        builder.setStyle(style.style.bigPicture(style.b));
        return this;
    }

    public l h(k style) {
        builder.setStyle(style.style);
        return this;
    }

    public Notification a() {
        return builder.setSubText(m).setSmallIcon(t.icon).setColor(p).setContentIntent(g).build();
    }

}
