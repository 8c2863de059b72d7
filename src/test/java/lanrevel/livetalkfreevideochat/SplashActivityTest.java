/*
 * Checks the splash screen's two ad paths and its skip button. During setup the native ad reports
 * itself loaded at once and the interstitial loads, so both are ready when setup returns. The
 * tests then advance the paused main looper across the 2000 ms swap from splash to ad, fire the
 * native ad's error callback directly, or press skip after the swap.
 */
package lanrevel.livetalkfreevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.ads.SplashNativeAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loadedNativeAdIsBoundAndReplacesTheSplashAfter2000ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Binding the loaded native ad puts nativeAdView in as the first child of nativeAdLayout.
        assertEquals(splash.nativeAdView, splash.nativeAdLayout.getChildAt(0));
        assertTrue(splash.interstitialAd.a_5.b());
        // At 1900 ms the splash still shows; the next 100 ms make it switch. So the swap is posted
        // with a delay above 1900 ms and at most 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, splash.splashView.getVisibility());
        assertEquals(View.GONE, splash.nativeView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, splash.splashView.getVisibility());
        assertEquals(View.VISIBLE, splash.nativeView.getVisibility());
    }

    @Test
    public void failedNativeAdOpensStartAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // A new listener built on the same screen drives the error path the registered one would
        // take; a null error is accepted there.
        new SplashNativeAdListener(splash).onError(splash.nativeAd, null);

        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensStartShowsTheInterstitialAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling 2000 ms first makes the click land on the native view that is shown after the
        // swap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        splash.skipButton.performClick();

        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse("shown once, the interstitial is used up", splash.interstitialAd.a_5.b());
        assertTrue(splash.isFinishing());
    }
}
