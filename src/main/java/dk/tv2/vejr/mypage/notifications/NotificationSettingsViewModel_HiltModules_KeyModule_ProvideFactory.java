/*
 * Gives Dagger the Boolean that the notification settings view model's key module provides. get()
 * boxes the result of the static provide(), which calls straight through to the module. create()
 * always returns the same instance from the nested holder, so callers never build a new factory.
 */
package dk.tv2.vejr.mypage.notifications;

import dagger.internal.Factory;

/**
 * Supplies the constant true marker for the key module; holds no state, so one shared instance
 * suffices.
 */
public final class NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The result is boxed here because Factory is typed on Boolean.
    return provide();
  }

  public static NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is created on first create() call, thread-safely by class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
