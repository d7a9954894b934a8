/*
 * Application startup that registers default Remote Config values for a force-update check, then
 * fetches values from the server and activates them only if the fetch succeeds. Until an
 * activation happens, reads of these keys return the defaults set here.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {
    private static final String TAG= App.class.getSimpleName();
    @Override
    public void onCreate() {
        super.onCreate();

        // 1. Get Firebase Instance
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 2. Default Values
        Map<String, Object> defaultValue = new HashMap<>();
        // The defaults turn the force-update flag off and give version "1.0" and a store address,
        // so reads before any successful fetch still get a value for each key.
        defaultValue.put("force_update_required_ananovicfrancetv", false);
        defaultValue.put("force_update_current_version_ananovicfrancetv", "1.0");
        defaultValue.put("force_update_store_url_ananovicfrancetv", "https://play.google.com/store/apps/details?id=com.ixvoro.deutshlandiptv.ananovic2");
        // Defaults are registered before the fetch starts; fetch(60) lets cached values up to 60
        // seconds old satisfy the request instead of contacting the server.
        firebaseRemoteConfig.setDefaults(defaultValue);
         // 3. Fetch Remote Config (Current Version, etc)
        firebaseRemoteConfig.fetch(60)
                                                  .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                      @Override
                                                      public void onComplete(Task<Void> task) {
                                                          // A failed fetch is ignored, so the defaults or
                                                          // previously activated values stay in effect.
                                                          if (task.isSuccessful()) {
                                                              Log.d(TAG, "remote config is fetched.");
                                                              // Activation swaps in the fetched values, so later
                                                              // reads of these keys return server values where the
                                                              // server defines them.
                                                              firebaseRemoteConfig.activateFetched();
                                                          }
                                                      }
                                                  });

    }
}
