/*
 * Registers LoginPageViewModel with Hilt's ViewModel map through two Dagger modules. BindsModule
 * binds the injected instance as a ViewModel under its class key. KeyModule adds the same class
 * key to the key set, always mapped to true.
 */
package dk.tv2.android.core.login.ui.loginWall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginPageViewModel_HiltModules {
  private LoginPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(LoginPageViewModel.class)
    public abstract ViewModel binds(LoginPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LoginPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
