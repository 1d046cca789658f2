package app.store;

/**
 * The options a store holds.
 */
public final class Options {
}
