/*
 * Supplies CoreBottomNavigationBridge objects to Dagger. get() goes through newInstance(), which
 * calls the no-argument constructor, so each get() returns a new bridge.
 */
package dk.tv2.android.core.ui.bottomnavigation;

import dagger.internal.Factory;

public final class CoreBottomNavigationBridge_Factory implements Factory<CoreBottomNavigationBridge> {
  @Override
  public CoreBottomNavigationBridge get() {
    return newInstance();
  }

  public static CoreBottomNavigationBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreBottomNavigationBridge newInstance() {
    return new CoreBottomNavigationBridge();
  }

  /**
   * The holder class delays building the one shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final CoreBottomNavigationBridge_Factory INSTANCE = new CoreBottomNavigationBridge_Factory();
  }
}
