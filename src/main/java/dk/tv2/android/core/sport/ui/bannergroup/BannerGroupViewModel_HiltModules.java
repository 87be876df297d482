/*
 * Registers BannerGroupViewModel with Hilt's view-model maps. BindsModule puts
 * BannerGroupViewModelFactory into the assisted map under the view model's class key. KeyModule
 * adds the same key to the key set. LazyClassKey keys the entries by class name string.
 */
package dk.tv2.android.core.sport.ui.bannergroup;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BannerGroupViewModel_HiltModules {
  private BannerGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry's value is the BannerGroupViewModelFactory, not a view model, keyed by
     * BannerGroupViewModel's class.
     */
    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(BannerGroupViewModel.class)
    public abstract Object bind(BannerGroupViewModelFactory viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(BannerGroupViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters; the boolean value itself carries no other
      // meaning.
      return true;
    }
  }
}
