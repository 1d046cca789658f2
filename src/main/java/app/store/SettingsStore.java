/*
 * A final BaseStore subclass that holds one Options object, created with each store.
 */
package app.store;

public final class SettingsStore extends BaseStore {
  /**
   * The final field means callers can't swap this reference after construction.
   */
  public final Options options = new Options();
}
