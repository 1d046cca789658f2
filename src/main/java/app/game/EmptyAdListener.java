/*
 * Callback for Mobile Ads SDK initialization that does nothing; AdInitializer passes its shared
 * INSTANCE, and the completion status is ignored.
 */
package app.game;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdListener implements OnInitializationCompleteListener {
    /**
     * The listener holds no state, so one instance serves every caller.
     */
    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    // Nothing to do once ad initialization completes
    @Override
    public final void onInitializationComplete(final InitializationStatus status)
    {
    }
}
