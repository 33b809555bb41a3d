// Stand-in for the support library's compat TextView, under its obfuscated name: a plain TextView.
package a.b.g;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class f0 extends TextView {

    public f0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
