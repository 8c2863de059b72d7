// Stand-in for an androidx helper (obfuscated): a null check.
package a.a.b.a.h;

public class k {
    public static <T> T b(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
