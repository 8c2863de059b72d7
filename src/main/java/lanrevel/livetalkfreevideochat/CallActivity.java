/*
 * Plays the video at MainActivity.videoUrl in a call screen. While the video loads, the mainCamera
 * preview and the connection text show; once it is prepared, faceCamera starts in their place and
 * the URL is stored in VideoTab. Playback completion, playback errors and the red button all end
 * the screen through onBackPressed, which removes the chosen entry from StartActivity.videos,
 * stores the URL again and finishes. interstitialAd is built in onCreate and used only from
 * onBackPressed.
 */
package lanrevel.livetalkfreevideochat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import c.e.b.b.a.b_2;
import c.e.b.b.a.d_2;
import c.e.b.b.a.g;

import com.google.android.cameraview.CameraView;

import app.ads.ClickCounter;
import app.ads.VideoEntry;
import app.ads.db.VideoDbHelper;
import app.ads.db.VideoRecord;

import java.util.ArrayList;

public class CallActivity extends Activity {

    public VideoView videoView;
    public TextView connectionText;
    public boolean callReady, soundOn = true;
    public ImageView redButton, cameraButton, volumeButton;
    public CameraView faceCamera, mainCamera;

    public VideoDbHelper videoDb;
    /**
     * True once the one-time preferences branch in onCreate has already given videoView its URI,
     * so the later check skips setting it again.
     */
    public Boolean recorded = false;
    /**
     * Filled in onCreate with every Videourl in VideoTab at that moment.
     */
    public ArrayList<VideoRecord> history = new ArrayList<>();
    public Uri videoUri;
    public AudioManager audioManager;
    public g interstitialAd;

    //loading interstitial Ad
    public void loadInterstitialAd() {
        // Builds a g for this activity with the interestialfb_add string, passes the a field of a
        // freshly built d_2 request to a_5.a, and attaches a b_2 whose callbacks all do nothing;
        // onBackPressed later uses a_5.b() and a_5.c().
        interstitialAd = new g(CallActivity.this);
        interstitialAd.a(getResources().getString(R.string.interestialfb_add));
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
    public void onBackPressed() {
        // The count is static, so presses add up across calls. From the third press on it resets
        // only when a_5.b() returns true, so an ad not yet loaded is tried again on the next press.
        ClickCounter.count++;
        if (ClickCounter.count>=3) {
            try {
                if (interstitialAd.a_5.b()) {
                    interstitialAd.a_5.c();
                    ClickCounter.count = 0;
                }
            }
            catch (Exception e){}
        }
        // This takes whatever entry currently sits at MainActivity.selectedIndex; get throws
        // IndexOutOfBoundsException if the list has shrunk to that size or below.
        VideoEntry entry = StartActivity.videos.get(MainActivity.selectedIndex);
        StartActivity.videos.remove(entry);
        // When playback was prepared, onPrepared already stored the same URL, so one call leaves
        // two rows; MainActivity's filter only needs one matching row.
        videoDb.insertVideo(String.valueOf(videoUri));
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Making  app full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.callactivity);
        loadInterstitialAd();

        // Assigning views to their ID's
        faceCamera = findViewById(R.id.facecamara);
        mainCamera = findViewById(R.id.mainface);
        connectionText = findViewById(R.id.txt_con);
        cameraButton = findViewById(R.id.btn_camara);
        volumeButton = findViewById(R.id.btn_vol);

        // Starting main camera
        mainCamera.start();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Music volume starts at index 20, the same value the volume button restores on unmute;
        // flags 0 keep the system volume UI hidden.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
        videoView = findViewById(R.id.wb_vid);
        redButton = findViewById(R.id.btn_red);

        videoDb = new VideoDbHelper(CallActivity.this);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        // videoUrl is the static that MainActivity's delayed runnable sets just before starting
        // this activity.
        videoUri = Uri.parse(MainActivity.videoUrl);
        // Null keeps playback controls off the video, so the MediaController built above is never
        // shown.
        videoView.setMediaController(null);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mainaa", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // This pending true is written only if the branch below runs, and there it is replaced by
        // false before apply. So the branch runs while the stored value is missing or true, as on
        // the first launch, and is skipped for as long as it stays false.
        editor.putBoolean("recordPref", true);

        // Set the video, remove its entry from the history table and mark it
        if (prefs.getBoolean("recordPref", true)) {
            videoView.setVideoURI(videoUri);
            // Every VideoTab row for this URL is deleted before the table is read below, so
            // history does not list it.
            videoDb.getWritableDatabase().delete("VideoTab", "Videourl=?", new String[]{String.valueOf(videoUri)});
            editor.putBoolean("recordPref", false);

            recorded = true;
            editor.apply();
        }

        // Getting the video entries from database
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
        try {
            // When the branch above did not run, the URI is set here, so videoView has videoUri in
            // either case before start.
            if (recorded.equals(false)) {
                videoView.setVideoURI(videoUri);
                recorded = false;
            }
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Runs once the video can play: the face camera takes over from the main
                    // camera preview, and the URL is stored so MainActivity filters it out next
                    // time.
                    callReady = true;
                    faceCamera.start();
                    videoDb.insertVideo(String.valueOf(videoUri));
                    mainCamera.stop();
                    faceCamera.setVisibility(View.VISIBLE);
                    mainCamera.setVisibility(View.GONE);
                    connectionText.setVisibility(View.GONE);
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Toast.makeText(CallActivity.this, "Call Ended", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning true marks the error handled, so the completion listener above
                    // does not run onBackPressed a second time.
                    onBackPressed();
                    Toast.makeText(CallActivity.this, "All Line Busy", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
            videoView.start();

        } catch (Exception e) {
            // Any exception from setting the URI, attaching the listeners or starting playback
            // ends here; the screen stays open with only this toast.
            Toast.makeText(this, "Error connecting", Toast.LENGTH_SHORT).show();
        }
        redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // soundOn holds the current state; muting sets music volume to 0 and unmuting sets
                // it back to 20.
                if (soundOn) {
                    volumeButton.setImageResource(R.drawable.sound_off);
                    soundOn = false;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    volumeButton.setImageResource(R.drawable.sound_on);
                    soundOn = true;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
                }
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press switches between back and front.
                if (faceCamera.getFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    faceCamera.setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
                } else {
                    faceCamera.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                }
                // Auto-focus is requested again after every facing change.
                faceCamera.setAutoFocus(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mainCamera is stopped here too, though onPrepared may already have stopped it.
        faceCamera.stop();
        mainCamera.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
