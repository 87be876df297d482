/*
 * Registers LoginDarkModeLoggedInViewModel with Hilt through two Dagger modules keyed by its
 * class. KeyModule puts the class into the key set, and BindsModule maps that same key to the view
 * model instance.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginDarkModeLoggedInViewModel_HiltModules {
  private LoginDarkModeLoggedInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LoginDarkModeLoggedInViewModel.class)
    public static boolean provide() {
      // The boolean value is constant, so only the key's membership in the set has any effect.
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
    @LazyClassKey(LoginDarkModeLoggedInViewModel.class)
    public abstract ViewModel binds(LoginDarkModeLoggedInViewModel vm);
  }
}
