/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory of String. get() and the static
 * provide() both return the key string, and Preconditions rejects a null result with an exception.
 */
package dk.tv2.android.core.ui.podcasts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodcastsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PodcastsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PodcastsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create() first loads this holder, and JVM class-initialisation rules
   * run that only once.
   */
  private static final class InstanceHolder {
    private static final PodcastsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PodcastsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
