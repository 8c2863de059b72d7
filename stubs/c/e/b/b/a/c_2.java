// Stand-in for the ad SDK's native ad loader (obfuscated): a load hands the builder's native-ad
// listener one loaded ad that carries no assets. No ad network is reached.
package c.e.b.b.a;

import android.content.Context;

import c.e.b.b.h.a.b3;
import c.e.b.b.h.a.m02;

public class c_2 {
    private final m02 builder;

    public c_2(Context context, m02 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        if (builder.nativeAdListener != null) {
            builder.nativeAdListener.a.a(new b3());
        }
    }
}
