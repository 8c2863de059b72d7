// Stand-in for the ad SDK's ad listener (obfuscated): every callback does nothing unless overridden.
package c.e.b.b.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
