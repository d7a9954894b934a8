/*
 * Shows a web page whose address is read from the database node "urldeutshland" and hands stream
 * links from that page to one external player app. onCreate sets up the banner, the StartApp and
 * OneSignal SDKs, an interstitial, and a WebView whose client intercepts links. onStart then
 * attaches the database listener that loads the page, and onStop detaches it. A link with a stream
 * suffix or one of the listed prefixes goes out as a VIEW intent pinned to IPTV_CORE_PACKAGE_NAME
 * instead of loading in the WebView. If that package is missing, checkInstalledwuffy offers a
 * dialog that opens its store listing.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * The activity is its own InterstitialAdListener, so the callbacks below all belong to the single
 * interstitialAd field.
 */
public class Deutsh_Activity21Main extends AppCompatActivity implements InterstitialAdListener {

    /**
     * Created once in onCreate through loadInterstitialAd and destroyed in onDestroy.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Holds the listener returned by addValueEventListener so that onStop can remove that same
     * instance; each onStart replaces it.
     */
    private ValueEventListener urlListener;

    /**
     * Package every stream intent is pinned to.
     */
    private static final String IPTV_CORE_PACKAGE_NAME = "co.wuffy.player"; //Supported player package
    private static final String IPTV_CORE_CLASS_NAME = "org.wuffy.videoplayer.WuffyPlayer";//Supported player class


    /**
     * These three references are built when the activity object is constructed, before onCreate
     * runs; childReference is the node whose String value becomes the page address.
     */
    private FirebaseDatabase firebaseDatabase =  FirebaseDatabase.getInstance();
    private DatabaseReference reference  = firebaseDatabase.getReference();

    private DatabaseReference childReference = reference.child("urldeutshland");


    /**
     * Assigned in onCreate, which runs before onStart attaches the database listener that calls
     * loadUrl on it.
     */
    private WebView  webViewDeutsh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity21_main);

        // Instantiate an AdView view

        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();

        // StartApp is initialised here and its splash screen turned off; no StartApp ad is
        // requested anywhere in this class.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        // OneSignal shows notifications that arrive while the app is in the foreground as normal
        // notifications, and unsubscribes the device when the user disables notifications.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();

        // Only reports an existing Firebase session; this screen never signs anyone in.
        if (FirebaseAuth.getInstance().getCurrentUser() !=null){
            Toast.makeText(this, "logged in", Toast.LENGTH_SHORT).show();
        }

        // The interstitial load starts before the WebView is set up, and it shows whenever it
        // loads, whatever the page is doing.
        loadInterstitialAd();
        webViewDeutsh = findViewById(R.id.webview);
        webViewDeutsh.getSettings().setJavaScriptEnabled(true);

        webViewDeutsh.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webViewDeutsh.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);

        webViewDeutsh.setWebViewClient(new WebViewClient() {
                                             // On a load error the page is replaced with a static
                                             // message and the activity finishes, which returns
                                             // the user to the previous screen.
                                             public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                                 webViewDeutsh.loadData("<html><head></head><body><center></br></br></br></br></br></br></br></br><h1>OOPS! Error Occurred</br> </br>Error occuring due to internet connection Issue or server on maintanance.</br></br>Please check your internet connection and relaunch application.</br></br>Or</br></br> Try after sometime. </h1></body></html>", "text/html", null);
                                                 finish();
                                             }

                                             @Override
                                             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                               if (url.endsWith(".mp4") || url.endsWith(".m3u") || url.endsWith(".ts") || url.endsWith(".m3u8") || url.endsWith(".m3u8$http-refferer=http://localhost") || url.startsWith("httphost://$http-raw=http://linkprotect.xmtvplayer.com:8080") || url.startsWith("httphost://$http-raw=") || url.startsWith("https://arembed")) {
                                                    // A VIEW intent with the stream URL as its data.
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setData(Uri.parse(url));
                                                    // With a package set, Android resolves only to that
                                                    // app. If the app is not installed, startActivity
                                                    // throws ActivityNotFoundException, and the player
                                                    // is offered again.
                                                    intent.setPackage(IPTV_CORE_PACKAGE_NAME);
                                                    try {
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {
                                                        checkInstalledwuffy();
                                                    }
                                                    // True is returned even when the player is missing,
                                                    // so a stream link is never loaded inside the
                                                    // WebView.
                                                    return true;

                                               } else {
                                                   return false;
                                               }
                                             }
                                         });

        // Runs on every creation, so the install prompt comes back each time the screen opens
        // while the player is absent.
        checkInstalledwuffy();
    }

    /**
     * loadAd is asynchronous; the result arrives later through onAdLoaded or onError on this
     * activity.
     */
    private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        adfacebook = ad;
        interstitialAd.show();

    }
    /**
     * Does nothing when isPackageExisted finds the player. Otherwise it shows a cancellable
     * dialog: "Yes" opens the store page for that package, and "No" only closes the dialog.
     */
    private void checkInstalledwuffy (){

        getPackageManager().getLaunchIntentForPackage(IPTV_CORE_PACKAGE_NAME);
        if (!isPackageExisted(IPTV_CORE_PACKAGE_NAME)){
            AlertDialog.Builder alert = new AlertDialog.Builder(Deutsh_Activity21Main.this);
            alert.setMessage("You must need supported player for smooth streaming.It's free on Google Play Store. Install it now??");
            alert.setCancelable(true);

            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=co.wuffy.player"));
                    startActivity(intent);

                }
            });

            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            alert.create().show();

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached in onStart and removed in onStop. Firebase calls onDataChange
        // once with the current value and again on every later change, and each call reloads the
        // page.
        urlListener = childReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                // The node's value is read as a String and passed straight to loadUrl, so any
                // change to it in the database reloads the WebView with the new address.
                String url=dataSnapshot.getValue(String.class);
                webViewDeutsh.loadUrl(url);

            }

            @Override
            public void onCancelled( DatabaseError databaseError) {
                // On cancellation, for example when database rules deny the read, the message is
                // only toasted, and no listener is active again until the next onStart.
                Toast.makeText(Deutsh_Activity21Main.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the listener here stops page reloads while the screen is not visible.
        childReference.removeEventListener(urlListener);
    }

    @Override
    protected void onDestroy() {
        // Releases both ad objects before the activity is torn down.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed or not visible
     * to this app, and that case is turned into false.
     */
    private boolean isPackageExisted(String targetPackage)
    {
        try {
            getPackageManager().getPackageInfo(targetPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /**
     * These callbacks and the ones below are empty, so clicks, impressions, dismissal and load
     * errors trigger nothing, and a failed load is not retried.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onBackPressed() {
        // adfacebook stays null until an ad loads, so before that, back simply leaves. After a
        // load, the ad is shown and then super.onBackPressed finishes the activity.
        if (adfacebook == interstitialAd) {

            interstitialAd.show();}

        super.onBackPressed();
    }

    /**
     * Written only by onAdLoaded.
     */
    Ad adfacebook;

}
