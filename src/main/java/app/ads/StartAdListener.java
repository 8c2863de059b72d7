/*
 * Adds no behavior: the constructor ignores its activity and a(int) is empty.
 */
package app.ads;

import c.e.b.b.a.b_2;

import lanrevel.livetalkfreevideochat.StartActivity;

public class StartAdListener extends b_2 {

    public StartAdListener(StartActivity startActivity) {
    }

    @Override
    public void a(int errorCode) {
    }
}
