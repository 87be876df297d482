/*
 * Serves the ReelListViewModel key string as a Dagger Factory of String. create() always returns
 * the one lazily built holder instance, and both get() and the static provide() pass the KeyModule
 * value through a null check that throws on null.
 */
package dk.tv2.android.core.ui.reellist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReelListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReelListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReelListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReelListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReelListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
