// Stand-in for the Google Mobile Ads SDK's MobileAds entry point, which this project cannot fetch:
// no ad service is reached; initialization completes at once and the configuration is only kept.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, on the calling thread, before returning. The SDK reports
        // completion later, after starting its ad adapters.
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
