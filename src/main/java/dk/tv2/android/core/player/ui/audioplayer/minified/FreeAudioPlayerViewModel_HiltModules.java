/*
 * Registers FreeAudioPlayerViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule places the view model under its class key in the map Hilt builds view models from.
 * KeyModule adds the same class key, with the value true, to the key set that marks a class as a
 * Hilt view model.
 */
package dk.tv2.android.core.player.ui.audioplayer.minified;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeAudioPlayerViewModel_HiltModules {
  private FreeAudioPlayerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The view model is bound as a plain ViewModel, so the map can hold many view model types
     * under their class keys.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(FreeAudioPlayerViewModel.class)
    public abstract ViewModel binds(FreeAudioPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The boolean itself carries no meaning; only the presence of the key matters.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(FreeAudioPlayerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
