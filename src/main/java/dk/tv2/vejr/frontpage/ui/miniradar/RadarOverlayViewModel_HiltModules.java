/*
 * Registers RadarOverlayViewModel with Hilt through two Dagger modules that share the same lazy
 * class key. BindsModule puts the view model into the HiltViewModelMap-qualified ViewModel map.
 * KeyModule marks the key as present by contributing true to the key set, and its private
 * constructors keep either module from being instantiated.
 */
package dk.tv2.vejr.frontpage.ui.miniradar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RadarOverlayViewModel_HiltModules {
  private RadarOverlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(RadarOverlayViewModel.class)
    public abstract ViewModel binds(RadarOverlayViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(RadarOverlayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
