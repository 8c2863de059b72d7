// Stand-in for the ad SDK's logger (obfuscated): hands on to android.util.Log.
package c.e.b.b.d.m.s;

import android.util.Log;

public class b_2 {
    private static final String TAG = "Ads";

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
