/* Stand-in for Facebook Audience Network (no ad service can be reached here): its start. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
