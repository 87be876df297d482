/*
 * Registers SSeTestViewModel with Hilt's view model map in two halves: BindsModule maps the class
 * key to the instance as a ViewModel, and KeyModule adds the same key to the key set.
 */
package dk.tv2.vejr.frontpage.ui.ssetest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SSeTestViewModel_HiltModules {
  private SSeTestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by the class name string, the same string kept as
     * lazyClassKeyName in the matching key holder classes.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(SSeTestViewModel.class)
    public abstract ViewModel binds(SSeTestViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides

    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(SSeTestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
