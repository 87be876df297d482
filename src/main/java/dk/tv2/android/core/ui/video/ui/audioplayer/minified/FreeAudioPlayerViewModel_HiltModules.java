/*
 * Registers FreeAudioPlayerViewModel for view model lookup with two Dagger modules. BindsModule
 * adds the view model into a String-keyed map of ViewModel bindings, and KeyModule contributes the
 * same string to a set of keys.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.minified;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FreeAudioPlayerViewModel_HiltModules {
  private FreeAudioPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name, so moving or renaming the class means updating
     * this literal and the one in KeyModule together.
     */
    @Binds
    @IntoMap
    @StringKey("dk.tv2.android.core.ui.video.ui.audioplayer.minified.FreeAudioPlayerViewModel")
    public abstract ViewModel binds(FreeAudioPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "dk.tv2.android.core.ui.video.ui.audioplayer.minified.FreeAudioPlayerViewModel";
    }
  }
}
