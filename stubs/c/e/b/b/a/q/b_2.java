// Stand-in for the ad SDK's initialization status (obfuscated).
package c.e.b.b.a.q;

public class b_2 {
}
