/*
 * Registers CoreVideoPlayerViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the class key to CoreVideoPlayerViewModelFactory in the assisted map rather
 * than binding the view model itself. Hilt therefore obtains the factory, and the caller supplies
 * the video and the configuration. KeyModule adds the same class key, with the value true, to the
 * key set.
 */
package dk.tv2.android.core.player.ui.videoplayer;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreVideoPlayerViewModel_HiltModules {
  private CoreVideoPlayerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The factory is bound as Object because the assisted map holds factories of different
     * interface types.
     */
    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(CoreVideoPlayerViewModel.class)
    public abstract Object bind(
        CoreVideoPlayerViewModel.Companion.CoreVideoPlayerViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the presence of the key matters, not the boolean value.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreVideoPlayerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
