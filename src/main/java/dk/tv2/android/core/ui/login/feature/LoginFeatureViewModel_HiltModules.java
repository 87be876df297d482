/*
 * Both nested modules key their entries by LoginFeatureViewModel.class through LazyClassKey, so
 * the key set entry and the view model map entry refer to the same class.
 */
package dk.tv2.android.core.ui.login.feature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules binding {@link LoginFeatureViewModel} into the view model map ({@link BindsModule})
 * and registering its key ({@link KeyModule}).
 */
public final class LoginFeatureViewModel_HiltModules {
  private LoginFeatureViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LoginFeatureViewModel.class)
    public static boolean provide() {
      // The value is a constant true; the class key attached to it is what this binding
      // contributes to the key set.
      return true;
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as its ViewModel supertype without a hand-written provider
     * method.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(LoginFeatureViewModel.class)
    public abstract ViewModel binds(LoginFeatureViewModel vm);
  }
}
