package app.game;

/**
 * Single shared instance, passed as the listener by AdInitializer.
 */
public final class EmptyAdListener implements c.b.b.a.a.u.c_2 {
    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    // Nothing to do once ad initialization completes
    @Override
    public final void a(final c.b.b.a.a.u.b_2 status)
    {
    }
}
