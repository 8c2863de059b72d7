// Stand-in for the ad SDK's client factory (obfuscated): f02.j.b.a(...) gives a native ad
// loader builder.
package c.e.b.b.h.a;

import android.content.Context;

public class f02 {
    public static final f02 j = new f02();
    public final f02 b = this;

    public m02 a(Context context, String adUnitId, b9 adapterCreator) {
        return new m02();
    }
}
