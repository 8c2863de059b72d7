/*
 * Covers the connecting screen. On create it drops from StartActivity.videos every entry whose URL
 * is in the watched table, puts a native ad view in its container, and counts down. The countdown
 * then opens CallActivity with the remaining video (V at index 0 here) and finishes. given() seeds
 * the shared list and the database before the screen is built, and reset() clears the statics that
 * outlive each test. Delayed steps run only as idle() advances the paused main looper.
 */
package lanrevel.livetalkfreevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.VideoEntry;
import app.ads.db.VideoDbHelper;

import c.e.b.b.h.a.b3;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String U = "https://videos.test/u.mp4", V = "https://videos.test/v.mp4", W = "https://videos.test/w.mp4";

    @Before
    public void reset() {
        StartActivity.videos.clear();
        MainActivity.videoUrl = null;
    }

    /**
     * Watched URLs go in as separate rows, so a URL given twice yields two rows, as the row-id
     * test shows.
     */
    private static void given(String[] videos, String... watched) {
        for (String url : videos) {
            VideoEntry entry = new VideoEntry();
            entry.url = url;
            StartActivity.videos.add(entry);
        }
        VideoDbHelper db = new VideoDbHelper(RuntimeEnvironment.getApplication());
        for (String url : watched) {
            db.insertVideo(url);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void connectingDropsWatchedVideosCountsDownAndOpensTheCall() {
        // U is watched twice and V not at all, so [U, V] must shrink to [V]. The duplicate row
        // removes U once and never touches V.
        given(new String[]{U, V}, U, U);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(1, StartActivity.videos.size());
        assertEquals(V, StartActivity.videos.get(0).url);
        assertTrue(main.nativeAdContainer.getChildAt(0) instanceof UnifiedNativeAdView);
        // the first tick comes a few milliseconds after "00:4" is set, so it shows whole seconds left
        assertEquals("00:03", main.timerText.getText().toString());
        // Each idle(1000) advances one tick, from 3 to 2 to 1. The call opens on the next tick,
        // about 3000 ms after setup.
        idle(1000);
        assertEquals("00:02", main.timerText.getText().toString());
        idle(1000);
        assertEquals("00:01", main.timerText.getText().toString());
        // After two seconds nothing has started yet, which pins the launch to the third tick.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(1000);
        assertEquals(CallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(V, MainActivity.videoUrl);
        assertEquals(0, MainActivity.selectedIndex);
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyWatchedVideoIsDroppedAndAnEmptyListOpensNoCall() {
        given(new String[]{U, W}, U, W);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(StartActivity.videos.isEmpty());
        // Once both entries are dropped, the list is empty and no call opens even after 4000 ms,
        // which is longer than the countdown.
        idle(4000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backCancelsThePendingCallAndTheAdIsDestroyed() {
        given(new String[]{U});
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        final int[] destroyed = {0};
        // Replaces the screen's ad with one that counts calls to a(), so the test can see how many
        // times the screen calls it.
        main.nativeAd = new b3() {
            @Override
            public void a() {
                destroyed[0]++;
            }
        };

        // Back pressed before the countdown ends; idling 4000 ms afterwards proves the pending
        // launch was cancelled rather than just delayed.
        main.onBackPressed();
        idle(4000);

        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
        // Driving the lifecycle to destroy gives a count of exactly 1, so a() runs once in total,
        // not once on back and again on destroy.
        controller.pause().stop().destroy();
        assertEquals(1, destroyed[0]);
    }

    @Test
    public void watchedStoreReturnsTheNewRowIds() {
        VideoDbHelper db = new VideoDbHelper(RuntimeEnvironment.getApplication());
        // insertVideo returns the new row id. A fresh database starts at 1, and the same URL again
        // gets 2, so Videourl is not unique.
        assertEquals(1, db.insertVideo(U));
        assertEquals(2, db.insertVideo(U));
        // The watched table lives in the file Countdata.db in the app's database folder.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("Countdata.db").exists());
    }
}
