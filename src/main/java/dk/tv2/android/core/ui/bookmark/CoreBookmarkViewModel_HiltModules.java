/*
 * Registers CoreBookmarkViewModel in Hilt's ViewModel map. BindsModule maps the view model's class
 * key to the view model, typed as ViewModel. KeyModule adds the same class key, with the value
 * true, to the map's key set.
 */
package dk.tv2.android.core.ui.bookmark;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreBookmarkViewModel_HiltModules {
  private CoreBookmarkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds

    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CoreBookmarkViewModel.class)
    public abstract ViewModel binds(CoreBookmarkViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides

    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreBookmarkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
