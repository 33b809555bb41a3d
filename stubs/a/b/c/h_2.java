// Stand-in for the support library's compat Activity, under its obfuscated name: a plain Activity.
package a.b.c;

import android.app.Activity;

public class h_2 extends Activity {
}
