/* Stand-in for Facebook Audience Network (no ad service can be reached here): a plain banner view
   of the size's height, filled with one colour; it holds nothing to release. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        int height = Math.round(size.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
