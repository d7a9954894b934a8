package com.ixvoro.deutshlandiptv.ananovic2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Splash screen. It shows a spinner, loads an interstitial, and opens Deutsh_Activity3Main after
 * SPLASH_TIME_OUT.
 */
public class Deutsh_Activity2MainActivity extends AppCompatActivity implements InterstitialAdListener {
    private InterstitialAd interstitialAd;
    private ProgressBar spinner;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity2_main);
        spinner = findViewById(R.id.progressBar);
        spinner.setVisibility(View.VISIBLE);

        // The runnable starts the next screen and finishes this one after the delay. It is
        // cancelled when this screen is destroyed first, as on back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Deutsh_Activity2MainActivity.this, Deutsh_Activity3Main.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);

        // Instantiate the interstitial ad


        loadInterstitialAd();
    }
    /**
     * The delay is in milliseconds, so 4000 is 4 seconds.
     */
    private static int SPLASH_TIME_OUT = 4000;

    private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_SPLASH_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * If loading takes longer than 4 seconds, the ad is destroyed with this activity and never
     * arrives.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        interstitialAd.show();

    }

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
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        super.onDestroy();
    }

}
