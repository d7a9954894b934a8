/*
 * The menu screen, with four MagicButtons, a banner ad, and an interstitial that only the start
 * button requests. onCreate signs up for OneSignal and loads the banner. Each button is then given
 * two click listeners in turn through setMagicButtonClickListener: first one that toasts a label,
 * then one that opens another screen. The start button's navigation listener also calls
 * loadInterstitialAd, and onAdLoaded shows the ad as soon as it arrives.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.norvavik.magic.view.MagicButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;

public class Deutsh_Activity3Main extends AppCompatActivity implements InterstitialAdListener {





    /**
     * All four are bound in onCreate before any listener is attached.
     */
    MagicButton buttonHowItWorksDeutsh,buttonStartDeutsh,buttonShareDeutsh,buttonRateDeutsh;
    /**
     * Stays null until the start button is first clicked.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity3_main);

        // Only reports an existing Firebase session.
        if (FirebaseAuth.getInstance().getCurrentUser() !=null){
            Toast.makeText(this, "logged in", Toast.LENGTH_SHORT).show();
        }

        // Same OneSignal setup as the other screens: foreground notifications are shown as
        // notifications, and the device unsubscribes when notifications are disabled.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();


        // Banner in the 90-pixel height size, added to banner_container and loaded immediately.
        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);

        // Find the Facebook Ad Container
        LinearLayout fbAdContainer = findViewById(R.id.banner_container);
        // Add the ad view to the container

        fbAdContainer.addView(adView);

        // Request an ad
        adView.loadAd();



        buttonHowItWorksDeutsh = findViewById(R.id.m_commentcamarcheDeutsh);
        buttonStartDeutsh = findViewById(R.id.m_commencerDeutsh);
        buttonShareDeutsh = findViewById(R.id.m_partagerDeutsh);
        buttonRateDeutsh = findViewById(R.id.m_noteznousDeutsh);

        // This first set of listeners only toasts a label for each button.
        buttonHowItWorksDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Comment ca marche ?",Toast.LENGTH_SHORT).show();


            }
        });

        buttonStartDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Regarder les chaines francaises IPTV", Toast.LENGTH_SHORT).show();

            }
        });

        buttonShareDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Partager cette Application", Toast.LENGTH_SHORT).show();
            }
        });

        buttonRateDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "noter cette Application", Toast.LENGTH_SHORT).show();
            }
        });

        // This second set of listeners navigates: how-it-works opens Deutsh_Activity16Main, share
        // opens Deutsh_Activity5Main, and rate opens Deutsh_Activity4Main.
        buttonHowItWorksDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Deutsh_Activity3Main.this,Deutsh_Activity16Main.class);
                startActivity(intent);

            }
        });

        buttonStartDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Start opens Deutsh_Activity10Main first and then requests the interstitial, which
               // shows when it loads.
               Intent intent = new Intent(Deutsh_Activity3Main.this,Deutsh_Activity10Main.class);
                startActivity(intent);
                loadInterstitialAd();

            }
        });
        buttonShareDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deutsh_Activity5Main raises the share chooser as soon as it is created.
                Intent intent = new Intent(Deutsh_Activity3Main.this, Deutsh_Activity5Main.class);
                startActivity(intent);

            }
        });

        buttonRateDeutsh.setMagicButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Deutsh_Activity3Main.this, Deutsh_Activity4Main.class);
                startActivity(intent);

            }
        });


    }
    /**
     * Every click on the start button destroys the previous ad and builds and loads a new one.
     */
    private void loadInterstitialAd(){
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(Deutsh_Activity3Main.this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {

        interstitialAd.show();

    }

    /**
     * These callbacks and the ones below are empty, so a failed load is neither reported nor
     * retried.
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
    protected void onDestroy() {
        adView.destroy();
        // Guarded because no interstitial exists unless start was clicked.
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

}
