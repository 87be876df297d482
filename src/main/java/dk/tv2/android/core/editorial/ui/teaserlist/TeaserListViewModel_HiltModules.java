/*
 * Registers TeaserListViewModel with Hilt's view model lookup: BindsModule maps the class to the
 * view model itself, and KeyModule marks the class in the key set.
 */
package dk.tv2.android.core.editorial.ui.teaserlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeaserListViewModel_HiltModules {
  private TeaserListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model directly, not a factory, because building it needs no arguments from
     * the caller.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(TeaserListViewModel.class)
    public abstract ViewModel binds(TeaserListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(TeaserListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
