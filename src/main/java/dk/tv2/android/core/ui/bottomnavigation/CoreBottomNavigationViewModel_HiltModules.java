/*
 * Registers CoreBottomNavigationViewModel in Hilt's view model maps through two Dagger modules,
 * both keyed by the view model class. KeyModule adds the class to the key set, and BindsModule
 * maps the same key to the view model instance.
 */
package dk.tv2.android.core.ui.bottomnavigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreBottomNavigationViewModel_HiltModules {
  private CoreBottomNavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreBottomNavigationViewModel.class)
    public static boolean provide() {
      // The constant true carries no information, so only the presence of the key in the key set
      // matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CoreBottomNavigationViewModel.class)
    public abstract ViewModel binds(CoreBottomNavigationViewModel vm);
  }
}
