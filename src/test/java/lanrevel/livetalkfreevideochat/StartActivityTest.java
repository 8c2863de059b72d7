/*
 * Runs StartActivity against a real local HTTP server. VideoApiServer serves the lines of a temp
 * file at /get-videos, and launch() points loadVideosUrl at it before setup, so the on-create load
 * reaches it. The list fills asynchronously, so awaitVideos sleeps and drains the main looper
 * until the expected count arrives. The remaining tests cover the consent dialog stored in
 * preferences, the permission-gated start image, the choice between mobile and Wi-Fi, the native
 * ad's lifecycle, the exit dialog and SDK start-up.
 */
package lanrevel.livetalkfreevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import c.e.b.b.h.a.b3;
import c.f.f1;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final String U = "https://videos.test/u.mp4", V = "https://videos.test/v.mp4";
    /**
     * One server per test, started on port 0 so the system picks a free port and tests cannot
     * clash.
     */
    private HttpServer server;
    private Path links;

    @Before
    public void startServer() throws Exception {
        StartActivity.videos.clear();
        // One URL per line; rewriting the file later changes what the next request returns,
        // without restarting the server.
        links = Files.createTempFile("links", ".txt");
        Files.write(links, Arrays.asList(U, V));
        server = VideoApiServer.start(0, links);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ActivityController<StartActivity> launch() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        // The field is set on the activity before setup(); set afterwards, onCreate would already
        // have loaded from the default URL.
        controller.get().loadVideosUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/get-videos";
        return controller.setup();
    }

    private static void awaitVideos(int count) throws InterruptedException {
        // Waits up to 500 × 10 ms, about 5 s, then the assertion reports the size actually
        // reached.
        for (int i = 0; i < 500 && StartActivity.videos.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, StartActivity.videos.size());
    }

    private static void disconnect() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Network type 0 is the mobile radio, marked disconnected, and no other network is set up
        // here.
        shadowOf(cm).setNetworkInfo(0, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 0, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void consentDialogShowsOnceAndAcceptStoresItAndAsksForPermissions() {
        StartActivity start = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside tap cannot dismiss the dialog without accepting.
        assertFalse(shadowOf(dialog).isCancelable());
        WebView webView = dialog.findViewById(R.id.webView1);
        assertEquals("https://sites.google.com/view/exampleapp/home", shadowOf(webView).getLastLoadedUrl());
        // Returning true means the app loads the link itself inside the same WebView, which is why
        // it becomes the last loaded URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://sites.test/terms"));
        assertEquals("https://sites.test/terms", shadowOf(webView).getLastLoadedUrl());

        start.btnAccept.performClick();

        assertFalse(dialog.isShowing());
        // The default of true is passed, so reading false proves that accept wrote false
        // explicitly.
        assertFalse(start.getSharedPreferences("privecy", Context.MODE_PRIVATE).getBoolean("acceptpermission", true));
        assertTrue(Arrays.equals(StartActivity.PERMISSIONS, shadowOf(start).getLastRequestedPermission().requestedPermissions));
        // A second launch in the same test shares the preferences, so the stored flag suppresses
        // the dialog, and the latest dialog is still the first one.
        launch();
        assertSame("no second consent dialog", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void videoListIsFilledFromTheApi() throws Exception {
        launch();
        awaitVideos(2);
        assertEquals(U, StartActivity.videos.get(0).url);
        assertEquals(V, StartActivity.videos.get(1).url);
    }

    @Test
    public void startAsksForStoragePermissionsThenReloadsAndOpensMain() throws Exception {
        StartActivity start = launch().get();
        awaitVideos(2);
        // READ and CAMERA are granted but WRITE is not. The click therefore asks for permissions
        // with request code 100 instead of opening the main screen, and Robolectric records that
        // request as a started permission activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        start.startImage.performClick();
        assertEquals(100, shadowOf(start).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The file gets a third line before the second click, so reaching three entries proves
        // that a click with every permission granted reloads the list as well as opening
        // MainActivity.
        Files.write(links, Arrays.asList(U, V, U + "?next"));
        start.startImage.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        awaitVideos(3);
    }

    @Test
    public void withoutAMobileRadioTheListLoadsOverWifi() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no mobile network and Wi-Fi (type 1) connected, the list must still load.
        shadowOf(cm).setNetworkInfo(0, null);
        shadowOf(cm).setNetworkInfo(1, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        launch();
        awaitVideos(2);
    }

    @Test
    public void withoutConnectionNoListLoadsAndStartOnlyToasts() throws Exception {
        disconnect();
        StartActivity start = launch().get();
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the one checked next can only come from the click.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartActivity.PERMISSIONS);

        start.startImage.performClick();

        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Gives any background load time to finish and post its result; the list staying empty
        // shows that no load ran.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartActivity.videos.isEmpty());
    }

    @Test
    public void nativeAdFillsTheAdFrameAndIsDestroyedWithTheScreen() {
        ActivityController<StartActivity> controller = launch();
        StartActivity start = controller.get();
        UnifiedNativeAdView adView = (UnifiedNativeAdView) start.frameLayout.getChildAt(0);
        // The ad view is bound to the same ad instance the screen keeps in nativeAd.
        assertSame(start.nativeAd, adView.nativeAd);

        final int[] destroyed = {0};
        // Swapped in after setup, so destroy acts on whatever the field holds at that time. A
        // count of 1 shows a() runs exactly once.
        start.nativeAd = new b3() {
            @Override
            public void a() {
                destroyed[0]++;
            }
        };
        controller.pause().stop().destroy();
        assertEquals(1, destroyed[0]);
    }

    @Test
    public void backShowsExitDialogWithTheAdWhereNoStaysAndYesLeaves() {
        StartActivity start = launch().get();

        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog carries its own native ad view in the natads frame.
        assertTrue(((FrameLayout) exit.findViewById(R.id.natads)).getChildAt(0) instanceof UnifiedNativeAdView);
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        // No only dismisses the dialog; the screen keeps running and a later back opens a new
        // dialog.
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void startUpInitialisesCrashReportsAnalyticsAndPushFromTheManifest() {
        // These statics persist across tests in the same JVM, so they are nulled first; values
        // seen after launch can then only come from this start-up.
        d.a.a.a.f_2.kits = null;
        FirebaseAnalytics.instance = null;
        f1.senderId = f1.appId = null;
        launch();
        assertTrue(d.a.a.a.f_2.kits[0] instanceof c.d.a.a_2);
        assertNotNull(FirebaseAnalytics.instance);
        assertEquals("123456789012", f1.senderId);
        assertEquals("YOUR_ONESIGNAL_APP_ID", f1.appId);
        assertEquals(f1.n.Notification, f1.C.j);
    }
}
