/*
 * Registers LivePollViewModel with Hilt's view-model lookup through two Dagger modules that use
 * the same lazy class key, so the two map entries refer to the same class.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LivePollViewModel_HiltModules {
  private LivePollViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the assisted factory rather than the view model itself, because the view model needs
     * content that is only known when it is created.
     */
    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(LivePollViewModel.class)
    public abstract Object bind(LivePollViewModel.Companion.LivePollViewModelFactory sharedFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LivePollViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
