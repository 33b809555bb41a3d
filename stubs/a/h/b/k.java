// Stand-in for the support library's big-text style, under its obfuscated name: fills an
// android.app.Notification.BigTextStyle.
package a.h.b;

import android.app.Notification;

public class k {

    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    public k d(CharSequence text) {
        style.bigText(text);
        return this;
    }

}
