/*
 * Registers VideoPlayerViewModel for view model lookup through two Dagger modules: one binds it
 * into a String-keyed ViewModel map, the other adds its name to a key set.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("dk.tv2.android.core.ui.video.ui.videoplayer.VideoPlayerViewModel")
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same fully qualified name used as the map key in BindsModule; the two literals
     * have to stay identical.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "dk.tv2.android.core.ui.video.ui.videoplayer.VideoPlayerViewModel";
    }
  }
}
