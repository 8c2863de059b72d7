// Stand-in for the ad SDK's mediation adapter creator (obfuscated).
package c.e.b.b.h.a;

public class b9 {
}
