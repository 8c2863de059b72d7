// Stand-in for the ad SDK's ad request (obfuscated); a is the request that loaders take.
package c.e.b.b.a;

public class d_2 {
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
