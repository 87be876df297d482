/*
 * Registers CoreBookmarkBridgeViewModel in Hilt's ViewModel map. BindsModule maps the view model's
 * class key to the view model, typed as ViewModel. KeyModule adds the same class key, with the
 * value true, to the key set that goes with the map.
 */
package dk.tv2.android.core.ui.bookmark.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreBookmarkBridgeViewModel_HiltModules {
  private CoreBookmarkBridgeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds

    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CoreBookmarkBridgeViewModel.class)
    public abstract ViewModel binds(CoreBookmarkBridgeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides

    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreBookmarkBridgeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
