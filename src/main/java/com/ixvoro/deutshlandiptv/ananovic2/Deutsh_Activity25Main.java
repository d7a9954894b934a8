/*
 * A screen with two buttons, each opening another activity and then requesting a fresh
 * interstitial. It also shows a banner and uses Unity Ads. In onCreate, Audience Network is
 * initialised before the banner loads, and Unity either shows an ad at once if it is already ready
 * or is initialised with unityAdsListener. A Facebook interstitial appears as soon as onAdLoaded
 * fires. adfacebook keeps the loaded ad so a back press can show it again before leaving.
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
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Deutsh_Activity25Main extends AppCompatActivity implements InterstitialAdListener {
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Created with the activity. As an inner class it can call findViewById and
     * DisplayInterstitialAd on this screen.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity25_main);

        // Audience Network is initialised before the first AdView is built and loaded.
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();


        // Only reports an existing Firebase session.
        if (FirebaseAuth.getInstance().getCurrentUser() !=null){
            Toast.makeText(this, "logged in", Toast.LENGTH_SHORT).show();
        }
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();


        Button buttonFacebook = findViewById(R.id.btnfacebookDeutsh);
        Button buttonTelegram = findViewById(R.id.btntelegrramDeutsh);


        // When Unity is not ready yet, it is initialised with the listener and no ad is shown from
        // this call.
        if (UnityAds.isReady()) {
            UnityAds.show(Deutsh_Activity25Main.this);
        }else{
            UnityAds.initialize(Deutsh_Activity25Main.this, "YOUR_UNITY_GAME_ID",unityAdsListener);
        }


        buttonTelegram.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                // The next screen is started first and the interstitial is requested afterwards,
                // so the ad appears whenever onAdLoaded fires, usually over the new screen.
                Intent intent = new Intent(Deutsh_Activity25Main.this,Deutsh_Activity20Main.class);
                startActivity(intent);
               loadInterstitialAd();

            }
        });

        buttonFacebook.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Deutsh_Activity25Main.this, Deutsh_Activity26Main.class);
                startActivity(intent);
                loadInterstitialAd();
            }
        });

    }



    /**
     * Of its callbacks, only onUnityAdsStart does anything.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String zoneId) {

        }

        @Override
        public void onUnityAdsStart(String zoneId) {
            ((Button) findViewById(R.id.btnfr1Deutsh)).setText( "Show Ad");
            DisplayInterstitialAd();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {


        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {


        }
    }
    /**
     * Shows a Unity ad only if the "inter1589" placement reports ready; otherwise it does nothing.
     */
    public void DisplayInterstitialAd() {
        if (UnityAds.isReady("inter1589")) UnityAds.show(Deutsh_Activity25Main.this);
    }


    /**
     * A click on either button destroys any earlier ad object and builds a fresh one.
     */
    private void loadInterstitialAd(){
        if (interstitialAd != null) interstitialAd.destroy();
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
     * These callbacks and the ones below are empty, so a failed load is not retried.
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
        // the interstitial only exists once a button has been clicked
        if (interstitialAd != null && adfacebook == interstitialAd) {

            interstitialAd.show();}

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // No interstitial exists until a button has been clicked, hence the null check.
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Written only by onAdLoaded; it stays null until an interstitial has loaded.
     */
    Ad adfacebook;

}
