/*
 * Registers LocationPickerMapViewModel with Hilt's view model map in two parts. BindsModule maps
 * the class key to the view model typed as ViewModel, and KeyModule adds the same class key to the
 * key set.
 */
package dk.tv2.vejr.locations.watertemperature.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationPickerMapViewModel_HiltModules {
  private LocationPickerMapViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds

    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(LocationPickerMapViewModel.class)
    public abstract ViewModel binds(LocationPickerMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LocationPickerMapViewModel.class)
    public static boolean provide() {
      // The true value only marks the key as present in the set.
      return true;
    }
  }
}
