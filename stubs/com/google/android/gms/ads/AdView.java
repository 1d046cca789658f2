// Stand-in for the Google Mobile Ads SDK's AdView, which this project cannot fetch: a plain View,
// so layouts inflate it, that shows nothing and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request, so no ad ever shows; the SDK's AdView fetches an ad and displays it.
     */
    public void loadAd(AdRequest request) {
    }
}
