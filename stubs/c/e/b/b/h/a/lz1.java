// Stand-in for the ad SDK's wrapper of an ad listener (obfuscated).
package c.e.b.b.h.a;

import c.e.b.b.a.b_2;

public class lz1 {
    public final b_2 a;

    public lz1(b_2 listener) {
        a = listener;
    }
}
