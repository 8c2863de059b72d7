// Stand-in for the push-notification SDK (obfuscated): e(Context) gives a settings builder, C
// holds the current one, and a(...) initializes with the sender id and app id, which are kept
// here. No push service is reached.
package c.f;

import android.content.Context;

public class f1 {
    public static f_2 C = new f_2();
    public static String senderId, appId;

    public static f_2 e(Context context) {
        f_2 builder = new f_2();
        builder.a = context;
        return builder;
    }

    public static void a(Context context, String senderId, String appId) {
        f1.senderId = senderId;
        f1.appId = appId;
    }

    public static class f_2 {
        public Context a;
        public boolean g, i;
        public n j;
    }

    public enum n {
        Notification
    }
}
