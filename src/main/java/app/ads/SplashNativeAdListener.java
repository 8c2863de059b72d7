/*
 * Moves the splash screen on according to how its native ad load ends. A load error starts
 * StartActivity and finishes the splash at once. A successful load fills the ad views through
 * showNativeAd, and two seconds later hides splashView and shows nativeView.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import lanrevel.livetalkfreevideochat.SplashActivity;
import lanrevel.livetalkfreevideochat.StartActivity;

/* Class to listen Facebook Native Ad */
public class SplashNativeAdListener implements NativeAdListener {
    public final SplashActivity activity;

    @Override
    public void onError(Ad ad, AdError adError) {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public SplashNativeAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // Callbacks for any ad other than the one the activity currently holds in nativeAd are
        // ignored.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        activity.showNativeAd(nativeAd);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.splashView.setVisibility(View.GONE);
                activity.nativeView.setVisibility(View.VISIBLE);
            }
        },2000);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
