/*
 * Gives KeyModule's constant true to Dagger as a Factory<Boolean>, through one shared instance.
 */
package dk.tv2.android.core.ui.bookmark;

import dagger.internal.Factory;

public final class CoreBookmarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreBookmarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder builds the shared instance when it is first used. The factory has no state,
    // so one instance can serve every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreBookmarkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreBookmarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreBookmarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
