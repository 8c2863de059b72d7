/*
 * Adds no behavior: the constructor ignores its activity and a(int) is empty.
 */
package app.ads;

import c.e.b.b.a.b_2;

import lanrevel.livetalkfreevideochat.MainActivity;

public class MainAdListener extends b_2 {

    public MainAdListener(MainActivity activity) {
    }

    @Override
    public void a(int errorCode) {
    }
}
