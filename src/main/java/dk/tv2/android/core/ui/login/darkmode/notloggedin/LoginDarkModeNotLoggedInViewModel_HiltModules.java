/*
 * Registers LoginDarkModeNotLoggedInViewModel with Hilt through two Dagger modules keyed by its
 * class. KeyModule adds the class to the key set, and BindsModule maps that same key to the view
 * model instance.
 */
package dk.tv2.android.core.ui.login.darkmode.notloggedin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginDarkModeNotLoggedInViewModel_HiltModules {
  private LoginDarkModeNotLoggedInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LoginDarkModeNotLoggedInViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key in the key set has any effect.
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
    @LazyClassKey(LoginDarkModeNotLoggedInViewModel.class)
    public abstract ViewModel binds(LoginDarkModeNotLoggedInViewModel vm);
  }
}
