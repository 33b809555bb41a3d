// Stand-in for the job library's JobService, under its obfuscated name: a Service that binds nothing.
package c.c.a;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class q extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
