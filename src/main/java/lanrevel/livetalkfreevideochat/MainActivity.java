/*
 * Shows a short countdown screen with a native ad, then starts CallActivity with a randomly picked
 * video. onCreate loads the ad through MainNativeAdListener, then reads every URL stored in
 * VideoTab and removes the matching entries from StartActivity.videos, so videos already played
 * are not picked again. After 3000 ms a runnable picks one of the remaining entries and publishes
 * it through the static videoUrl and selectedIndex that CallActivity reads. It then starts
 * CallActivity and finishes; pressing back before then cancels that runnable.
 */
package lanrevel.livetalkfreevideochat;

import a.a.b.a.h.k;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.b.a.c_2;
import c.e.b.b.a.d_2;
import c.e.b.b.a.n.g;
import c.e.b.b.h.a.b3;
import c.e.b.b.h.a.b9;
import c.e.b.b.h.a.f02;
import c.e.b.b.h.a.k3;
import c.e.b.b.h.a.lz1;
import c.e.b.b.h.a.m02;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.MainAdListener;
import app.ads.MainNativeAdListener;
import app.ads.VideoEntry;
import app.ads.db.VideoDbHelper;
import app.ads.db.VideoRecord;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity {

    /**
     * Set by MainNativeAdListener, which calls a() on the previous one before replacing it;
     * onDestroy does the same for the last one.
     */
    public g nativeAd;
    public FrameLayout nativeAdContainer;
    public Handler handler = new Handler();
    public Random random = new Random();
    public String selectedUrl;
    /**
     * videoUrl and selectedIndex are static so CallActivity can read the choice made here;
     * selectedIndex indexes StartActivity.videos after this activity's filtering.
     */
    public static String videoUrl;
    public VideoDbHelper videoDb;
    public ArrayList<VideoRecord> history = new ArrayList<>();

    public TextView timerText;
    public static int selectedIndex;

    /**
     * Binds a loaded g to the inflated UnifiedNativeAdView for MainNativeAdListener. The views
     * must be registered before the getters below read them back, and setNativeAd runs last, after
     * every asset is in place.
     */
    public final void populateNativeAd(g nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.c());
        }
        // The cast throws ClassCastException for any g that is not a b3. Without c_4 the icon
        // becomes GONE and frees its space, unlike the body and call-to-action, which turn
        // INVISIBLE and keep theirs.
        b3 ad = (b3) nativeAd;

        if (ad.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ad.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        //  Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //to color the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            View decorView = getWindow().getDecorView();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.topbar));
            decorView.setSystemUiVisibility(8);
        }

        videoDb= new VideoDbHelper(MainActivity.this);

        nativeAdContainer = findViewById(R.id.frag_main_natads);
        timerText = findViewById(R.id.timer);


        String adUnitId = getResources().getString(R.string.small_native_ad);
        k.b(this, "context cannot be null");
        m02 builder = f02.j.b.a(this, adUnitId, new b9());
        MainNativeAdListener listener = new MainNativeAdListener(this);
        // A RemoteException from attaching either listener is only logged, and building the loader
        // goes on without that listener.
        try {
            builder.a(new k3(listener));
        } catch (RemoteException e) {
            c.e.b.b.d.m.s.b_2.d("Failed to add google native ad listener", e);
        }
        MainAdListener mainAdListener=new MainAdListener(MainActivity.this);
        try {
            builder.a(new lz1(mainAdListener));
        } catch (RemoteException e) {
            c.e.b.b.d.m.s.b_2.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(this, builder.l0());
        } catch (RemoteException e) {
            c.e.b.b.d.m.s.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        adLoader.a(new d_2.a_2().a());


        // Making a list of all videos which are showed on this app , so it dont repeat
        Cursor cursor = videoDb.getWritableDatabase().rawQuery("select * from VideoTab", null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                VideoRecord videoRecord = new VideoRecord();
                videoRecord.url = cursor.getString(1);
                history.add(videoRecord);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        // Remove all videos from array which matches with our recently visited history
        for (int i = 0; i < StartActivity.videos.size(); i++) {
            String url = StartActivity.videos.get(i).url;
            for (int j = 0; j < history.size(); j++) {
                if (history.get(j).url.equals(url)) {
                    try {
                        VideoEntry videoEntry = StartActivity.videos.get(i);
                        StartActivity.videos.remove(videoEntry);
                        // The next entry moves into index i, so it is checked on the next pass.
                        i--;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // onTick turns the remaining time into whole seconds: 3999 ms gives 3 and the text 00:03,
        // a two-digit value such as 12 would give 00:12, and 0 leaves the text as it was.
        timerText.setText("00:4");
        new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                if (Integer.toString((int) secondsLeft).length() == 2) {
                    timerText.setText("00:" + secondsLeft);
                } else {
                    if (secondsLeft != 0) {
                        timerText.setText("00:0" + secondsLeft);
                    }
                }
            }

            public void onFinish() {

            }
        }.start();
        // Fires at 3000 ms, one second before the countdown ends. If filtering left no videos,
        // nextInt(0) throws IllegalArgumentException, which is caught and printed, so no call
        // starts and this screen stays open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int index = random.nextInt(StartActivity.videos.size());
                    VideoEntry video = StartActivity.videos.get(index);
                    selectedUrl = video.url;

                    videoUrl = selectedUrl;
                    selectedIndex = index;
                    Intent intent = new Intent(MainActivity.this, CallActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // Removing every pending callback cancels the 3000 ms runnable, so no CallActivity starts
        // after back is pressed.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
