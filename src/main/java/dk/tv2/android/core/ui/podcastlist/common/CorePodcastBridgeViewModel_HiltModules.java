/*
 * Registers CorePodcastBridgeViewModel with Hilt's view-model map: BindsModule exposes it as a
 * ViewModel under its lazy class key, and KeyModule records the same key in the key set.
 */
package dk.tv2.android.core.ui.podcastlist.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CorePodcastBridgeViewModel_HiltModules {
  private CorePodcastBridgeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CorePodcastBridgeViewModel.class)
    public abstract ViewModel binds(CorePodcastBridgeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no data; the entry only signals that this key exists in the key
     * set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CorePodcastBridgeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
