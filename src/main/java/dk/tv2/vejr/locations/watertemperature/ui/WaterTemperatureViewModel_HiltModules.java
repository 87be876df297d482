/*
 * Registers WaterTemperatureViewModel in Hilt's view model map under its class key. BindsModule
 * exposes the view model typed as ViewModel, and KeyModule contributes the same class key to the
 * key set, so both annotations must name the same class.
 */
package dk.tv2.vejr.locations.watertemperature.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaterTemperatureViewModel_HiltModules {
  private WaterTemperatureViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The method has no body; with Binds, Dagger routes requests for this map entry to the view
     * model's own binding.
     */
    @Binds

    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(WaterTemperatureViewModel.class)
    public abstract ViewModel binds(WaterTemperatureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(WaterTemperatureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
