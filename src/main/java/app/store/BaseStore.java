package app.store;

/**
 * Base of the stores.
 */
public abstract class BaseStore {
}
