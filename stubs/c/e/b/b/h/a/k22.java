// Stand-in for the ad SDK's initializer (obfuscated): k22.a() is the one instance, and
// initialization completes at once, with no ad network reached.
package c.e.b.b.h.a;

import android.content.Context;

import c.e.b.b.a.q.b_2;
import c.e.b.b.a.q.c_2;

public class k22 {
    private static final k22 instance = new k22();

    public static k22 a() {
        return instance;
    }

    public void a(Context context, String appId, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
