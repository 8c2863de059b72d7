/*
 * On each a(g) call it calls a() on the g that StartActivity already holds and stores the new one
 * in its place. It then inflates the unifiednativead layout, has StartActivity.populateNativeAd
 * fill it, and makes it the only child of the activity's frameLayout.
 */
package app.ads;

import c.e.b.b.a.n.g;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import lanrevel.livetalkfreevideochat.R;
import lanrevel.livetalkfreevideochat.StartActivity;

public class StartNativeAdListener implements g.b_2 {

    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g nativeAd) {
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }

        activity.nativeAd = nativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.unifiednativead, null);
        activity.populateNativeAd(nativeAd, adView);

        // Make sure the FrameLayout contains no previous NativeAdView.
        activity.frameLayout.removeAllViews();
        // Place the new NativeAdView in the FrameLayout.
        activity.frameLayout.addView(adView);
    }
}
