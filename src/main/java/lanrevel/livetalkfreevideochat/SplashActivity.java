/*
 * Shows a splash screen while an Audience Network native ad loads, then hands off to
 * StartActivity. SplashNativeAdListener either starts StartActivity on a load error, or calls
 * showNativeAd, which fills and registers the ad layout, and then swaps splashView for nativeView
 * after two seconds. The skip button starts StartActivity on its own. interstitialAd is built in
 * onCreate and used only from the skip button.
 */
package lanrevel.livetalkfreevideochat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.e.b.b.a.b_2;
import c.e.b.b.a.d_2;
import c.e.b.b.a.g;
import c.e.b.b.a.q.c_2;
import c.e.b.b.h.a.k22;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.SplashNativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    /**
     * Read by SplashNativeAdListener, which ignores any loaded ad other than this instance.
     */
    public NativeAd nativeAd;
    public TextView skipButton;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout splashView, nativeView, nativeAdView;

    /*For loading Interstitial*/
    public g interstitialAd;

    /* method to load InterstitialAd */
    public void loadInterstitialAd() {
        // Same setup as CallActivity.loadInterstitialAd, but with the interestial_add string;
        // every callback of the attached b_2 is empty.
        interstitialAd = new g(SplashActivity.this);
        interstitialAd.a(getResources().getString(R.string.interestial_add));
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        interstitialAd.a(new b_2() {
            @Override
            public void e() {

            }

            @Override
            public void d() {
            }

            @Override
            public void c() {
            }

            @Override
            public void a() {

            }

            @Override
            public void a(int i) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.splash_lay);
        splashView = findViewById(R.id.splash_view);
        nativeView = findViewById(R.id.native_view);
        skipButton = findViewById(R.id.btn_skip_ad);

        c_2 listener = new c_2() {
            @Override
            public void a(c.e.b.b.a.q.b_2 initialization) {
            }
        };

        k22.a().a(this, null, listener);
        AudienceNetworkAds.initialize(this);
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new SplashNativeAdListener(SplashActivity.this);
        // The listener is attached before loadAd so the load result reaches
        // SplashNativeAdListener, which finishes this activity on an error.
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();

        loadInterstitialAd();

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StartActivity is started before the interstitial check, so the user moves on
                // whether or not a_5.b() is true; any exception there is swallowed and finish
                // still runs.
                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(intent);
                try {
                    if (interstitialAd.a_5.b()) {
                        interstitialAd.a_5.c();
                    }
                }
                catch (Exception e){}
                finish();
            }
        });
    }

    public final void showNativeAd(NativeAd nativeAd) {
        // unregisterView detaches the ad from any earlier views, so registerViewForInteraction at
        // the end binds only the layout inflated here.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With attachToRoot false the inflater returns the splash_native root itself, which is
        // then added to nativeAdLayout explicitly.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.splash_native, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(SplashActivity.this, nativeAd, nativeAdLayout);
        // Clearing the container first leaves exactly one AdOptionsView in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views go in as the ad's own media and icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
