/*
 * Hilt's view model factory reads both entries: the key-set entry marks LocationSearchViewModel as
 * a class it may build, and the bound entry supplies the injected instance, so both must carry the
 * same class key.
 */
package dk.tv2.vejr.locations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers LocationSearchViewModel in two maps keyed by its class: one with the instance binding,
 * one with a marker flag.
 */
public final class LocationSearchViewModel_HiltModules {
  /**
   * Only holds the nested modules, so it is never instantiated.
   */
  private LocationSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    public abstract ViewModel binds(LocationSearchViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key matters.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
