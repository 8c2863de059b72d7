// Stand-in for androidx's ActivityCompat (obfuscated): the permission request hands on to Android.
package b.i.e;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
