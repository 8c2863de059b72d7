/*
 * Exercises CallActivity through the static state it reads and clears. chooseVideo seeds
 * StartActivity.videos with one entry for U, sets MainActivity's chosen URL and index, and zeroes
 * ClickCounter before each test, because these statics outlive any activity and would otherwise
 * carry over. Each test builds the screen with setup() and fires the video view's listeners or the
 * buttons directly. It then checks the latest toast, finishing, the emptied list, and how many
 * VideoTab rows hold U.
 */
package lanrevel.livetalkfreevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;

import app.ads.ClickCounter;
import app.ads.VideoEntry;
import app.ads.db.VideoDbHelper;

import c.e.b.b.a.g;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    /**
     * U is both the only list entry and the URL that watched looks up, so a row counted there can
     * only come from this call.
     */
    private static final String U = "https://videos.test/u.mp4";

    @Before
    public void chooseVideo() {
        StartActivity.videos.clear();
        VideoEntry entry = new VideoEntry();
        entry.url = U;
        StartActivity.videos.add(entry);
        MainActivity.videoUrl = U;
        MainActivity.selectedIndex = 0;
        ClickCounter.count = 0;
    }

    private static CallActivity call() {
        return Robolectric.buildActivity(CallActivity.class).setup().get();
    }

    private static long watched(CallActivity call) {
        // Counts the rows whose Videourl equals U, through a helper opened on the same database
        // file the activity writes to.
        return DatabaseUtils.queryNumEntries(new VideoDbHelper(call).getReadableDatabase(), "VideoTab", "Videourl=?", new String[]{U});
    }

    private static void assertEnded(CallActivity call, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        // Every ending path is expected to empty the shared list, which is why a second call in
        // the same test needs chooseVideo again.
        assertTrue(StartActivity.videos.isEmpty());
    }

    @Test
    public void callPlaysTheVideoAndSwapsCamerasOncePrepared() {
        CallActivity call = call();
        ShadowVideoView video = shadowOf(call.videoView);
        assertTrue((call.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(U, video.getVideoURIString());
        // START means start() was called on the view during setup, before any prepared callback.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(call.mainCamera.started);
        assertFalse(call.faceCamera.started);

        // The prepared handler is given a null player, so it must not use its argument or this
        // line throws.
        video.getOnPreparedListener().onPrepared(null);

        assertTrue(call.faceCamera.started);
        assertEquals(View.VISIBLE, call.faceCamera.getVisibility());
        assertFalse(call.mainCamera.started);
        assertEquals(View.GONE, call.mainCamera.getVisibility());
        assertEquals(View.GONE, call.connectionText.getVisibility());
        // Exactly one row for U is expected, whichever step of the call writes it.
        assertEquals(1, watched(call));
    }

    @Test
    public void completionOrPlaybackErrorEndsTheCallWithItsToast() {
        CallActivity call = call();
        shadowOf(call.videoView).getOnCompletionListener().onCompletion(null);
        assertEnded(call, "Call Ended");
        assertEquals(1, watched(call));

        // The first call emptied the list, so the entry and statics are seeded again before the
        // second call is built.
        chooseVideo();
        call = call();
        assertTrue("handled, so no completion follows", shadowOf(call.videoView).getOnErrorListener().onError(null, 1, 0));
        // The error path differs from completion only in its toast text.
        assertEnded(call, "All Line Busy");
    }

    @Test
    public void controlsMuteSwitchTheCameraAndEndTheCall() {
        CallActivity call = call();
        AudioManager audio = call.getSystemService(AudioManager.class);

        // The first click sets the music stream to 0 and switches the icon to sound_off, and the
        // second click gives the stream a positive volume and sound_on. The icon is compared by
        // the resource it was created from, since drawables are not equal by value.
        call.volumeButton.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sound_off, shadowOf(call.volumeButton.getDrawable()).getCreatedFromResId());
        call.volumeButton.performClick();
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        assertEquals(R.drawable.sound_on, shadowOf(call.volumeButton.getDrawable()).getCreatedFromResId());

        // Each click flips the facing between 1 and 0 (front and back), and autofocus is on after
        // the switch.
        call.cameraButton.performClick();
        assertEquals(1, call.faceCamera.getFacing());
        assertTrue(call.faceCamera.autoFocus);
        call.cameraButton.performClick();
        assertEquals(0, call.faceCamera.getFacing());

        // The red button is a third way to end the call; it also leaves one watched row, and it
        // sets no toast that is checked here.
        call.redButton.performClick();
        assertTrue(call.isFinishing());
        assertEquals(1, watched(call));
    }

    @Test
    public void thirdBackShowsTheLoadedInterstitialAndResetsTheCount() {
        CallActivity call = call();
        // With the count at 2 this back press is the third. The interstitial loaded during setup,
        // so it is shown (b() turns false) and the count goes back to 0.
        ClickCounter.count = 2;
        call.onBackPressed();
        assertEquals(0, ClickCounter.count);
        assertFalse("shown", call.interstitialAd.a_5.b());
        assertTrue(call.isFinishing());

        chooseVideo();
        call = call();
        // A fresh g stays unloaded, because only a(d_2) sets loaded. The same third press
        // therefore skips the show and only increments the count, from 2 to 3.
        call.interstitialAd = new g(call);
        ClickCounter.count = 2;
        call.onBackPressed();
        assertEquals("not loaded, so the count stays", 3, ClickCounter.count);
    }
}
