/*
 * Registers ElectionCountdownViewModel with Hilt's view-model lookup in two maps, both keyed by
 * its class. BindsModule puts the assisted factory into the assisted-factory map, and KeyModule
 * adds the class to the key set.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ElectionCountdownViewModel_HiltModules {
  private ElectionCountdownViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(ElectionCountdownViewModel.class)
    public abstract Object bind(ElectionCountdownViewModel.Companion.ElectionCountdownViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ElectionCountdownViewModel.class)
    public static boolean provide() {
      // Only the class key recorded in the key set matters; the value produced for it is a
      // constant true.
      return true;
    }
  }
}
