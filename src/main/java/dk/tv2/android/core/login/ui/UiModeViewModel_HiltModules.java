/*
 * Registers UiModeViewModel with Hilt's ViewModel map through two Dagger modules. BindsModule maps
 * the class key to the injected instance as a ViewModel. KeyModule adds the same class key to the
 * key set, with the value true.
 */
package dk.tv2.android.core.login.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UiModeViewModel_HiltModules {
  private UiModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(UiModeViewModel.class)
    public abstract ViewModel binds(UiModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(UiModeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
