/*
 * Wraps KeyModule.provide as a Factory of String. create hands out one shared instance, and every
 * get goes through the same non-null check.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.minified;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreeAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FreeAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FreeAudioPlayerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create first touches this holder, and class initialization
   * guarantees that exactly one instance exists across threads.
   */
  private static final class InstanceHolder {
    private static final FreeAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
