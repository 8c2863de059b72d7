// Stand-in for the ad SDK's initialization-complete listener (obfuscated).
package c.e.b.b.a.q;

public interface c_2 {
    void a(b_2 initializationStatus);
}
