// Stand-in for the ad SDK's wrapper of a native-ad listener (obfuscated).
package c.e.b.b.h.a;

import c.e.b.b.a.n.g;

public class k3 {
    public final g.b_2 a;

    public k3(g.b_2 listener) {
        a = listener;
    }
}
