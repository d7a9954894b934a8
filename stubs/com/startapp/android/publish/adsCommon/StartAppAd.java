/* Stand-in for the StartApp SDK (no ad service can be reached here): its splash ad, which never
   shows. */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
