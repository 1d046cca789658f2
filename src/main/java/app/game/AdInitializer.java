package app.game;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import c.b.b.a.e.a.aq;
import c.b.b.a.e.a.cr;
import c.b.b.a.e.a.g10;
import c.b.b.a.e.a.kr;
import c.b.b.a.e.a.l10;
import c.b.b.a.e.a.ln;
import c.b.b.a.e.a.xa0;
import c.b.b.a.e.a.xp;
import c.b.b.a.e.a.yp;
import c.b.b.a.e.a.zp;

import com.google.android.gms.ads.AdView;

import taltania.kim.mathgame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the ad view, registers test devices, then loads one ad request into it.
 */
public final class AdInitializer {
    public static final void initAds(final Context context, final AdView adView) {
        adView.setVisibility(View.VISIBLE);

        // Start the Mobile Ads SDK once; later callers are only queued as listeners
        final EmptyAdListener listener = EmptyAdListener.INSTANCE;
        final aq settingManager = aq.a();
        // Holding c_4 makes the e and f checks and the set of e atomic, so two callers cannot both
        // start initialization.
        synchronized (settingManager.c_4) {
            if (settingManager.e) {
                aq.a().b_4.add(listener);
            } else if (settingManager.f) {
                settingManager.c();
            } else {
                // Set e before the work below so that a later or nested call only adds its
                // listener.
                settingManager.e = true;
                aq.a().b_4.add(listener);
                try {
                    // Lets the catch of the checked RemoteException compile; this branch never
                    // runs.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (g10.a == null) {
                        g10.a = new g10();
                    }
                    g10.a.a(context, null);
                    settingManager.d(context);
                    settingManager.d.c1(new zp(settingManager));
                    settingManager.d.n0(new l10());
                    settingManager.d.b();
                    settingManager.d.i0(null, new c.b.b.a.c.b_2<>(null));
                    kr.a(context);
                    final cr<Boolean> flag = kr.c3;
                    if (!ln.a.d.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        b.t.a_2.D2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new yp(settingManager);
                        xa0.a.post(new xp(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    b.t.a_2.P2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Every entry of test_device_id_array is used; an empty array gives an empty list.
        final List<String> stringIds = new ArrayList<>(
                Arrays.asList(
                        context.getResources().getStringArray(
                                R.array.test_device_id_array)));
        final ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(stringIds);
        final c.b.b.a.a.n requestConfiguration = new c.b.b.a.a.n(-1, -1, null, testDeviceIds);
        final aq configManager = aq.a();
        // Same lock as initialization, so this assignment cannot interleave with it.
        synchronized (configManager.c_4) {
            configManager.g = requestConfiguration;
        }
        final c.b.b.a.a.e_2.a_2 requestBuilder = new c.b.b.a.a.e_2.a_2();
        final c.b.b.a.a.e_2 request = new c.b.b.a.a.e_2(requestBuilder);
        // The request is built without setting any option on the builder.
        adView.a(request);
    }
}
