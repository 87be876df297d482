/*
 * Registers ConsentScreenViewModel with Hilt's ViewModel map through two Dagger modules.
 * BindsModule binds the injected instance as a ViewModel under its class key. KeyModule puts that
 * same class key into the key set with the value true.
 */
package dk.tv2.android.core.login.ui.consent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConsentScreenViewModel_HiltModules {
  private ConsentScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ConsentScreenViewModel.class)
    public abstract ViewModel binds(ConsentScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ConsentScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
