/*
 * Registers CoreReelListViewModel with Hilt's view model lookup in two parts: BindsModule puts its
 * assisted factory into the assisted map, and KeyModule marks the class in the key set.
 */
package dk.tv2.android.core.editorial.ui.reellist;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreReelListViewModel_HiltModules {
  private CoreReelListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Bound as Object because an assisted map entry holds the factory, not a view model.
     */
    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(CoreReelListViewModel.class)
    public abstract Object bind(CoreReelListViewModel.Companion.CoreReelListViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreReelListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
