// Stand-in for the image gallery library's full-screen image loader, under its obfuscated name.
package c.b.a.a.a.a_2;

import android.widget.ImageView;
import android.widget.LinearLayout;

public interface a_3 {

    void d(ImageView imageView, String imageUrl, int placeholder, LinearLayout background);

}
