/*
 * Shows the banner view, starts the Mobile Ads SDK, registers the device IDs from a string-array
 * resource as test devices, and then loads one default ad request into the view.
 */
package app.game;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import taltania.kim.mathgame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdInitializer {
    public static final void initAds(final Context context, final AdView adView) {
        adView.setVisibility(View.VISIBLE);

        // Start the Mobile Ads SDK; it tells the listener when initialization is complete
        final EmptyAdListener listener = EmptyAdListener.INSTANCE;
        MobileAds.initialize(context, listener);

        // Test device IDs come from the test_device_id_array resource; an empty array registers no
        // test devices.
        final List<String> stringIds = new ArrayList<>(
                Arrays.asList(
                        context.getResources().getStringArray(
                                R.array.test_device_id_array)));
        final ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(stringIds);
        // The configuration is set before the request is built, so the load below runs with this
        // test device list.
        final RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest request = requestBuilder.build();
        adView.loadAd(request);
    }
}
