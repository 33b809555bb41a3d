// Stand-in for the support library's big-picture style, under its obfuscated name: fills an
// android.app.Notification.BigPictureStyle.
package a.h.b;

import android.app.Notification;
import android.graphics.Bitmap;

public class j {

    /** The picture. */
    public Bitmap b;

    final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

    /** The large icon while expanded. */
    public j d(Bitmap largeIcon) {
        style.bigLargeIcon(largeIcon);
        return this;
    }

}
