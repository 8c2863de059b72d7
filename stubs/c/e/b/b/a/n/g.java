// Stand-in for the ad SDK's unified native ad (obfuscated): a() destroys it, b() body,
// c() call to action, d() headline; b_2 is the listener that receives a loaded ad.
package c.e.b.b.a.n;

public abstract class g {
    public abstract void a();

    public abstract CharSequence b();

    public abstract CharSequence c();

    public abstract CharSequence d();

    public interface b_2 {
        void a(g nativeAd);
    }
}
