// Stand-in for the ad SDK's loaded unified native ad (obfuscated). It carries no assets: no
// headline, body, call to action or icon (c_4).
package c.e.b.b.h.a;

import android.graphics.drawable.Drawable;

import c.e.b.b.a.n.g;

public class b3 extends g {
    public Icon c_4;

    public static class Icon {
        public Drawable b;
    }

    @Override
    public void a() {
    }

    @Override
    public CharSequence b() {
        return null;
    }

    @Override
    public CharSequence c() {
        return null;
    }

    @Override
    public CharSequence d() {
        return null;
    }
}
