// Stand-in for the ad SDK's interstitial ad (obfuscated): a load makes it loaded, and a loaded ad
// can be shown once. No ad network is reached.
package c.e.b.b.a;

import android.content.Context;

public class g {
    public final g a_5 = this;
    private boolean loaded;

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
    }

    public void a(d_2 request) {
        loaded = true;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (!loaded) {
            throw new IllegalStateException("The interstitial has not loaded");
        }
        loaded = false;
    }
}
