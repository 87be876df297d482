/*
 * Registers CoreNavigationViewModel with Hilt's view-model map through two Dagger modules:
 * BindsModule maps the class key to the view model as a ViewModel, and KeyModule adds the same key
 * to the key set.
 */
package dk.tv2.android.core.ui.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreNavigationViewModel_HiltModules {
  private CoreNavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CoreNavigationViewModel.class)
    public abstract ViewModel binds(CoreNavigationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks the key as present in the key set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreNavigationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
