/*
 * Shows a web page whose URL is read from the Firebase Realtime Database node
 * "urlyoutubedeutshland", reloading the page whenever that value changes while the activity is
 * started. onCreate sets up OneSignal, Unity Ads and a WebView with JavaScript enabled. onStart
 * attaches the database listener and onStop removes it, so each start is paired with one stop and
 * the two stay in step.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Deutsh_Activity13Main extends AppCompatActivity {
    private WebView webViewDeutsh;
    private ValueEventListener urlListener;

    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    /**
     * The database references are built when the instance is created, before onCreate runs.
     */
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference reference = firebaseDatabase.getReference();
    private DatabaseReference childReference = reference.child("urlyoutubedeutshland");
    @SuppressLint("SetJavaScriptEnabled")

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity13_main);
     OneSignal.startInit(this)
             .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
             .unsubscribeWhenNotificationsAreDisabled(true)
             .init();
        // Called before Unity may be initialized; it shows the "sporttvintr" placement only if
        // that placement is already ready.
        DisplayInterstitialAd() ;
       // Same ready-or-initialize check as the home screen, but with this screen's own game id.
       if (UnityAds.isReady()) {
            UnityAds.show(this);
        }
        else{
            UnityAds.initialize(this, "UNITY_GAME_ID_2", unityAdsListener);
        }

        webViewDeutsh= findViewById(R.id.webview);
        webViewDeutsh.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webViewDeutsh.setWebViewClient(new WebViewClient());
        // The same settings object as above: JavaScript is enabled again, zoom is turned off and
        // file access is allowed.
        WebSettings settings = webViewDeutsh.getSettings();

// don't remove the line below
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);

    }

    @Override
    protected void onStart() {
        // A new listener is attached on every start and removed on stop.
        super.onStart();
        // Load the page whose URL is stored in the database
        urlListener = childReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Fires once with the current value and again on every change, and each time the
                // page reloads with the new string.
                String url = dataSnapshot.getValue(String.class);
                webViewDeutsh.loadUrl(url);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // If the read is cancelled, the error message is shown and the page currently
                // loaded stays as it is.
                Toast.makeText(Deutsh_Activity13Main.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // urlListener is the instance that onStart attached, so removing it stops page reloads
        // while the activity is stopped.
        childReference.removeEventListener(urlListener);
    }

    private class UnityAdsListener implements IUnityAdsListener {
        public void onUnityAdsReady(String placementId) {
        }

        public void onUnityAdsStart(String placementId) {
            DisplayInterstitialAd();
        }

        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {}
    }



    /**
     * Does nothing unless the "sporttvintr" placement is ready; there is no retry.
     */
    public void DisplayInterstitialAd(){
        if (UnityAds.isReady("sporttvintr")) {
            UnityAds.show(this);
        }
    }


}
