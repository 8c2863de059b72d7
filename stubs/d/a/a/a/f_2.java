// Stand-in for the crash-reporting SDK's entry point (obfuscated): a(...) starts the given kits,
// which are kept here; no report is sent anywhere.
package d.a.a.a;

import android.content.Context;

public class f_2 {
    public static Object[] kits;

    public static void a(Context context, Object... kits) {
        f_2.kits = kits;
    }
}
