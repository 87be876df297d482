/*
 * Declares the Hilt modules for NewsViewModel. The binds module puts the injected instance into
 * the HiltViewModelMap under its class. The key module adds that class to the key set with a
 * constant true value.
 */
package dk.tv2.vejr.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers NewsViewModel in two maps keyed by its class: one with the instance binding,
 * one with a marker flag.
 */
public final class NewsViewModel_HiltModules {
  /**
   * The private constructor keeps the holder from being instantiated. Only its nested modules are
   * used.
   */
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The module is abstract because Dagger generates the binding. The private constructor blocks
     * outside subclassing.
     */
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(NewsViewModel.class)
    public abstract ViewModel binds(NewsViewModel viewmodel);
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
    @LazyClassKey(NewsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
