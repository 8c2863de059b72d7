// Stand-in for androidx's AppCompatDelegate (obfuscated): a(boolean) would turn on vector
// drawables from resources, which the platform already loads by itself.
package b.b.k;

public class l {
    public static void a(boolean enabled) {
    }
}
