/*
 * Wraps KeyModule's constant true as a Factory: create returns one shared instance from a holder
 * class, and get boxes the value that provide returns.
 */
package dk.tv2.android.core.ui.mypage.notification;

import dagger.internal.Factory;

public final class CoreNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreNotificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class once, on the first create call, so every call returns
   * the same object.
   */
  private static final class InstanceHolder {
    static final CoreNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
