// Stand-in for the image gallery library's full-screen viewer: shows the picture at KEY_POSITION of
// KEY_IMAGES through the loader set in y.
package com.etiennelawlor.imagegallery.library.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.b.a.a.a.a_2.a_3;

public class FullScreenImageGalleryActivity extends Activity {

    public static a_3 y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        ImageView imageView = new ImageView(this);
        layout.addView(imageView);
        setContentView(layout);
        // Shows one picture with no pager; the library's viewer pages through KEY_IMAGES.
        String imageUrl = getIntent().getStringArrayListExtra("KEY_IMAGES").get(getIntent().getIntExtra("KEY_POSITION", 0));
        y.d(imageView, imageUrl, 0, layout);
    }

}
