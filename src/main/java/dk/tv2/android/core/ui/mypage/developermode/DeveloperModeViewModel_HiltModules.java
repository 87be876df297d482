/*
 * Registers DeveloperModeViewModel with Hilt's view model factory through two maps that share one
 * lazy class key. The key set tells the factory that Hilt may create this class, and the bindings
 * map supplies the instance Dagger builds for it. Dagger reads only the annotated static and
 * abstract methods.
 */
package dk.tv2.android.core.ui.mypage.developermode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Written by hand in the form Hilt gives it.
 * Pairs two modules keyed by the same view model class: one marks it as injectable, the other
 * binds it as a ViewModel.
 */
public final class DeveloperModeViewModel_HiltModules {
  /**
   * Private, so the holder is never instantiated; it only groups the two modules.
   */
  private DeveloperModeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks membership in the key map; the value itself is never varied.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(DeveloperModeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds into a map keyed lazily by class, so the view model class is not loaded until looked
     * up.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(DeveloperModeViewModel.class)
    public abstract ViewModel binds(DeveloperModeViewModel vm);
  }
}
