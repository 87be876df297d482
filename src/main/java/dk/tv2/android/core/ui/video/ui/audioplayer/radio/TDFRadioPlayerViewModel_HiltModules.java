/*
 * Registers TDFRadioPlayerViewModel for view model lookup. BindsModule puts the view model into a
 * String-keyed map of ViewModel bindings, and KeyModule adds the matching name to a set of keys.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.radio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TDFRadioPlayerViewModel_HiltModules {
  private TDFRadioPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This literal and the one returned by KeyModule.provide are both the fully qualified class
     * name and must be changed together if the class moves.
     */
    @Binds
    @IntoMap
    @StringKey("dk.tv2.android.core.ui.video.ui.audioplayer.radio.TDFRadioPlayerViewModel")
    public abstract ViewModel binds(TDFRadioPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "dk.tv2.android.core.ui.video.ui.audioplayer.radio.TDFRadioPlayerViewModel";
    }
  }
}
