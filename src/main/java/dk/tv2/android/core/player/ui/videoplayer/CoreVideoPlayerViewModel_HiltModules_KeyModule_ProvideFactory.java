/*
 * Dagger factory for KeyModule's boolean entry. get() always returns true, by way of provide(),
 * which calls KeyModule.provide(). Because the value never depends on any input, create() hands
 * out a single shared instance held in InstanceHolder, which the JVM initializes on the first call
 * to create().
 */
package dk.tv2.android.core.player.ui.videoplayer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreVideoPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
