/*
 * Registers UpcomingMatchesViewModel with Hilt's view-model maps. BindsModule binds
 * UpcomingMatchesViewModelFactory into the assisted map under the view model's class key.
 * KeyModule enters the same key in the key set. Both use LazyClassKey, which keys by class name
 * string.
 */
package dk.tv2.android.core.sport.ui.upcoming;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpcomingMatchesViewModel_HiltModules {
  private UpcomingMatchesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the factory type, keyed by UpcomingMatchesViewModel's class, so the view
     * model itself is not bound here.
     */
    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(UpcomingMatchesViewModel.class)
    public abstract Object bind(UpcomingMatchesViewModelFactory viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(UpcomingMatchesViewModel.class)
    public static boolean provide() {
      // true is a presence marker; the LazyClassKey on this method identifies which view model is
      // registered.
      return true;
    }
  }
}
