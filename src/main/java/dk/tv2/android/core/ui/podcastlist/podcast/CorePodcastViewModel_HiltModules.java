/*
 * Registers CorePodcastViewModel in Hilt's view model map. BindsModule puts the instance into the
 * map under its class key, and KeyModule adds the same class key to the key set.
 */
package dk.tv2.android.core.ui.podcastlist.podcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CorePodcastViewModel_HiltModules {
  private CorePodcastViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CorePodcastViewModel.class)
    public abstract ViewModel binds(CorePodcastViewModel corePodcastViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. This entry exists so the class key appears in the key set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CorePodcastViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
