/* Stand-in for Unity Ads (no ad service can be reached here). initialize keeps the listener and
   makes one ad ready, for any placement; show plays the ready one to the listener, start then
   finish, and leaves none ready. */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;
    private static boolean ready;

    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        ready = true;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isReady(String placementId) {
        return ready;
    }

    public static void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
