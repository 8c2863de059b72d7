// Stand-in for androidx's ContextCompat (obfuscated): the permission check hands on to Android.
package b.i.f;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
