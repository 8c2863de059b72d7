/*
 * StartActivity is the launch screen. onCreate styles the status bar, starts a native ad request,
 * and shows a full-screen policy page with an accept button that asks for storage and camera
 * permissions. It also fetches the video list when a network is connected. Tapping the start image
 * either asks for the permissions again or fetches the videos and opens MainActivity. The back key
 * opens an exit dialog that shows the native ad held in the nativeAd field, and onDestroy hands
 * that same field to a() when it is set.
 */
package lanrevel.livetalkfreevideochat;

import a.a.b.a.h.k;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.e.b.b.a.c_2;
import c.e.b.b.d.m.s.b_2;
import c.e.b.b.h.a.b3;
import c.e.b.b.h.a.b9;
import c.e.b.b.h.a.f02;
import c.e.b.b.h.a.k3;
import c.e.b.b.h.a.lz1;
import c.e.b.b.h.a.m02;
import c.f.f1;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import app.ads.StartNativeAdListener;
import app.ads.StartAdListener;
import app.ads.VideoEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends Activity {

    /**
     * The tap target that moves on from this screen; its listener is set at the end of onCreate.
     */
    public ImageView startImage;
    /**
     * Static, so it outlives this instance; each loadVideos response replaces what earlier calls
     * and earlier instances loaded.
     */
    public static ArrayList<VideoEntry> videos = new ArrayList<VideoEntry>();
    /**
     * Read by onBackPressed to fill the exit dialog. While it is null, populateNativeAd throws
     * inside that method's try, and the dialog shows without an ad.
     */
    public c.e.b.b.a.n.g nativeAd;
    /**
     * The response must be a JSON object whose "data" array holds objects, each with a
     * "video_link" string.
     */
    public String loadVideosUrl = "https://api.example/get-videos";
    /**
     * Order matters: the start-image check tests only indices 0 and 1, the two storage
     * permissions. CAMERA is requested with them but never checked before navigating.
     */
    public static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    public TextView btnAccept;
    /**
     * Starts as this screen's ad container, but onBackPressed repoints it at the exit dialog's
     * container.
     */
    public FrameLayout frameLayout;

    /** The state of the given network type, or null where the device has no such network. */
    public final NetworkInfo.State networkState(ConnectivityManager cm, int type) {
        NetworkInfo info = cm.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    /**
     * On API 22 and below permissions are granted at install, so this returns true without asking;
     * from API 23 on it checks the runtime grant.
     */
    public final boolean hasPermission(String perm) {
        return(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(this, perm)== PackageManager.PERMISSION_GRANTED);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starting_activity);

        // setStatusBarColor exists from API 21 on. The color takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, which is why
        // both flag calls come first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(8);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.topbar));
        }
        startImage = findViewById(R.id.ivStart);
        frameLayout = findViewById(R.id.frag_natads);


//        ###### Native Ads

        String adUnitId = getResources().getString(R.string.small_native_ad);
        k.b(this, "context cannot be null");
        // Each listener is attached in its own try, so a RemoteException on one is logged and the
        // other listener and the build still go ahead.
        m02 builder = f02.j.b.a(this, adUnitId, new b9());
        StartNativeAdListener nativeAdListener = new StartNativeAdListener(StartActivity.this);
        try {
            builder.a(new k3(nativeAdListener));
        } catch (RemoteException e) {
            b_2.d("Failed to add google native ad listener", e);
        }
        StartAdListener adListener = new StartAdListener(StartActivity.this);
        try {
            builder.a(new lz1(adListener));
        } catch (RemoteException e) {
            b_2.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(this, builder.l0());
        } catch (RemoteException e) {
            b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }


//        Requet Ads
        adLoader.a(new c.e.b.b.a.d_2.a_2().a());


        //Privicy pollicy
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("privecy", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("acceptpermission", true);

        d.a.a.a.f_2.a(this, new c.d.a.a_2());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(this);

//          OneSignal
        f1.f_2 oneSignalBuilder = f1.e(this);
        // Unless the previously stored builder has its i flag set, the new builder keeps j as
        // Notification; if it is set, j is copied from the previous builder. The new builder then
        // replaces the stored one.
        oneSignalBuilder.i = false;
        oneSignalBuilder.j = f1.n.Notification;
        oneSignalBuilder.g = true;
        f1.f_2 previousBuilder = f1.C;
        if (previousBuilder.i) {
            oneSignalBuilder.j = previousBuilder.j;
        }
        f1.C = oneSignalBuilder;
        f1.f_2 initBuilder = f1.C;
        // The context is taken out and the builder's reference to it is cleared, so the builder no
        // longer holds the context.
        Context initContext = initBuilder.a;
        initBuilder.a = null;
        try {
            // Without GET_META_DATA, metaData would be null and the lookups below would throw
            // into the catch.
            Bundle metaData = initContext.getPackageManager().getApplicationInfo(initContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number carries a 4-character prefix
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            f1.a(initContext, senderId, appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The default of true makes the first launch show the dialog; after accepting, the stored
        // false skips it.
        boolean acceptpermission = prefs.getBoolean("acceptpermission", true);
        if (acceptpermission) {

            // The full-screen theme together with setCancelable(false) means only the accept
            // button can close this dialog.
            final Dialog dialog = new Dialog(StartActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            LayoutInflater inflater = (LayoutInflater) StartActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View dialogView=inflater.inflate(R.layout.dialog_prefix, null);
            btnAccept=dialogView.findViewById(R.id.btn_Accept) ;
//            open prefix link
            final WebView webView = dialogView.findViewById(R.id.webView1);
            // Keeps links followed from the policy page inside this WebView.
            webView.setWebViewClient(new InAppWebViewClient());

            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.loadUrl("https://sites.google.com/view/exampleapp/home");
            dialog.setCancelable(false);
            dialog.setContentView(dialogView);
            dialog.show();
            btnAccept.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // This false replaces the pending true from the same editor, and apply writes
                    // it asynchronously. All three permissions are then requested with code 100.
                    editor.putBoolean("acceptpermission", false);
                    editor.apply();
                    ActivityCompat.requestPermissions(StartActivity.this,PERMISSIONS,100);

                }
            });
        }
        // Final so the start-image listener below can reuse it.
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The toast appears only when one reports DISCONNECTED; other states, such as CONNECTING,
        // show nothing.
        if (networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            // Fetching at startup lets the static list fill before the user taps through.
            loadVideos();
        } else if (networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Toast.makeText(StartActivity.this, "No Internet Available", Toast.LENGTH_SHORT).show();
        }
        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 this branch is skipped. If either storage permission is missing,
                // all three are requested again and no navigation happens, so the user must tap
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!hasPermission(PERMISSIONS[0]) || !hasPermission(PERMISSIONS[1]))) {
                    ActivityCompat.requestPermissions(StartActivity.this, PERMISSIONS, 100);
                }
                else
                {

                    if (networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                            || networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
                        // loadVideos returns at once, so MainActivity starts before this request
                        // completes and sees whatever the static list holds at that moment.
                        loadVideos();
                        Intent intent = new Intent(StartActivity.this, MainActivity.class);
                        startActivity(intent);

                    } else if (networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                            || networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
                        Toast.makeText(StartActivity.this, "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


//            prefix webView

    public class InAppWebViewClient extends WebViewClient {
        InAppWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    /**
     * Each asset view is registered by id from the unifiednativead layout before it is filled. The
     * headline, body and call-to-action views must be TextViews and the icon an ImageView, or the
     * casts throw. A missing body or call-to-action text becomes INVISIBLE and keeps its space,
     * while a missing icon becomes GONE.
     */
    public final void populateNativeAd( c.e.b.b.a.n.g nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline) );
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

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
       b3 unifiedNativeAd = (b3) nativeAd;
        if (unifiedNativeAd.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
    public void loadVideos() {

        // A new client for each call, so repeated taps start independent requests.
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(loadVideosUrl, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // If "data" is missing, the exception skips the clear and the previous list
                    // stays. If an entry lacks "video_link", the entries before it remain. For
                    // example, with three entries and the second one bad, the list ends with one
                    // video.
                    JSONArray videoList = response.getJSONArray("data");
                    // Each list replaces the one before, so a reload does not add the videos again.
                    videos.clear();
                    for (int i = 0; i < videoList.length(); i++) {
                        JSONObject obj = videoList.getJSONObject(i);

                        VideoEntry video = new VideoEntry();
                        video.url = obj.getString("video_link");
                        videos.add(video);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press, and frameLayout now points into it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_activity);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        frameLayout = dialog.findViewById(R.id.natads);
        // Any exception while filling the ad, such as a null nativeAd, is swallowed and the dialog
        // shows without it.
        try {
            UnifiedNativeAdView adview=(UnifiedNativeAdView)getLayoutInflater()
                    .inflate(R.layout.unifiednativead, null);
            populateNativeAd(nativeAd,adview);
            frameLayout.removeAllViews();
            frameLayout.addView(adview);
        }catch (Exception e){

        }

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and then sends the whole task to the background.
                finish();
                moveTaskToBack(true);
            }
        });

        dialog.show();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where no ad ever arrived.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

}
