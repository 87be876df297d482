/*
 * Registers CorePodcastListViewModel with Hilt's view-model map: BindsModule binds it as a
 * ViewModel under its lazy class key, and KeyModule adds that key to the key set.
 */
package dk.tv2.android.core.ui.podcastlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CorePodcastListViewModel_HiltModules {
  private CorePodcastListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding has no body; the map value comes from the existing binding for
     * CorePodcastListViewModel.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CorePodcastListViewModel.class)
    public abstract ViewModel binds(CorePodcastListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CorePodcastListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
