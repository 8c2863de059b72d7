package app.ads;

import c.e.b.b.a.n.g;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import lanrevel.livetalkfreevideochat.MainActivity;
import lanrevel.livetalkfreevideochat.R;

/* Class listen AdMob NativeAd */
public class MainNativeAdListener implements g.b_2 {
    /**
     * Only the newest ad is kept here; the previous one gets a() before it is replaced.
     */
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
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
        activity.nativeAdContainer.removeAllViews();
        // Place the new NativeAdView in the FrameLayout.
        activity.nativeAdContainer.addView(adView);
    }
}
