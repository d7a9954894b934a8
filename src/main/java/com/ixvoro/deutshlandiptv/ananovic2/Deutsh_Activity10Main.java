/*
 * Home screen that loads a Facebook banner, shows a toast if a Firebase user is signed in, starts
 * OneSignal, and either shows a Unity ad or initializes Unity Ads. Four buttons open other
 * activities, and two of them also request a Facebook interstitial and try a Unity placement. The
 * activity is the interstitial's listener, so Facebook load callbacks arrive here and onAdLoaded
 * shows the ad as soon as it loads. The banner and any interstitial are destroyed in onDestroy.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Deutsh_Activity10Main extends AppCompatActivity implements InterstitialAdListener {

    /**
     * Set in onAdLoaded; onBackPressed compares it with interstitialAd, so after a new load starts
     * the old reference no longer matches until the new ad loads.
     */
    Ad adfacebook;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Passed to UnityAds.initialize, so Unity lifecycle events for this activity arrive in the
     * inner listener class.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity10_main);
        // The banner view is added to the container before loadAd, so it fills in place once the
        // ad arrives.
        adView = new AdView(this, "FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
         Button btnrateapp, btnfr1, btncmfont,btntelegrram;
        // Only a signed-in user gets the toast; with no user nothing else happens here.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            Toast.makeText(this, "logged in", Toast.LENGTH_SHORT).show();
        }
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device unsubscribes when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        btnrateapp = findViewById(R.id.buttonrateappDeutsh);
        btnfr1 = findViewById(R.id.btnfr1Deutsh);
        btncmfont= findViewById(R.id.btncmfontDeutsh);
        btntelegrram= findViewById(R.id.btntelegrramDeutsh);
        // If Unity Ads is already ready the default placement is shown at once; otherwise the SDK
        // is initialized first with this activity's listener.
        if (UnityAds.isReady()) {
            UnityAds.show(this);
        }
        else{
            UnityAds.initialize(this, "UNITY_GAME_ID", unityAdsListener);
        }
            // The target activity starts first; the Facebook interstitial is shown later from
            // onAdLoaded, and the Unity placement only if it is already ready.
            btntelegrram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               final Intent intent = new Intent(Deutsh_Activity10Main.this, Deutsh_Activity25Main.class);
                startActivity(intent);
                loadInterstitialAd();
                DisplayInterstitialAd() ;
            }

        });
        // Opens Deutsh_Activity4Main with no ad request.
        btnrateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Deutsh_Activity10Main.this, Deutsh_Activity4Main.class);
               startActivity(intent);
            }
        });
            // Same pattern as the previous ad-bearing button: open Deutsh_Activity21Main, then
            // load a Facebook interstitial and try the Unity placement.
            btnfr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Deutsh_Activity10Main.this,  Deutsh_Activity21Main.class);
                startActivity(intent);
                loadInterstitialAd();
                DisplayInterstitialAd() ;
            }
        });
            // Opens Deutsh_Activity13Main with no ad request from this screen.
            btncmfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Deutsh_Activity10Main.this, Deutsh_Activity13Main.class);
                startActivity(intent);
            }
        });
    }
    private class UnityAdsListener implements IUnityAdsListener {
        public void onUnityAdsReady(String placementId) {
        }

        /**
         * When a Unity ad starts, the btnfr1 button is relabelled and the interstitial placement
         * is tried as well.
         */
        public void onUnityAdsStart(String placementId) {
            ((Button) findViewById(R.id.btnfr1Deutsh)).setText("Show Ad");
            DisplayInterstitialAd();
        }

        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {}
    }

     /**
      * Shows the "inter1589" placement only if it is ready; otherwise the call does nothing and is
      * not retried.
      */
     public void DisplayInterstitialAd(){
            if(UnityAds.isReady("inter1589")) {
           UnityAds.show(this);
          }
       }

    /**
     * Each call destroys the previous InterstitialAd and replaces it with a new instance, so only
     * the latest one is tracked and shown.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) interstitialAd.destroy();
        // 1. Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // 2. Required
        interstitialAd.setAdListener(this);
        // 3. Load ad
        interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    /**
     * Each load requested from a button click ends here in an immediate show, so no separate
     * display step is needed.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        adfacebook = ad;
         interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
    @Override
    public void onBackPressed() {
        // The interstitial is shown again only if the most recently loaded ad is still the current
        // instance; super.onBackPressed runs either way.
        if (interstitialAd != null && adfacebook == interstitialAd) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // adView always exists after onCreate, but interstitialAd stays null until a button has
        // requested one, hence the check.
        adView.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }
}
