// Stand-in for the ad SDK's native ad loader builder (obfuscated): it keeps the listeners that
// the loader (c.e.b.b.a.c_2) hands its ad to; l0() builds.
package c.e.b.b.h.a;

import android.os.RemoteException;

public class m02 {
    public k3 nativeAdListener;

    public void a(k3 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void a(lz1 listener) throws RemoteException {
    }

    public m02 l0() throws RemoteException {
        return this;
    }
}
