/*
 * Registers TeaserDeckViewModel with Hilt's view-model lookup through two Dagger modules that use
 * the same lazy class key, so the two map entries refer to the same class.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeaserDeckViewModel_HiltModules {
  private TeaserDeckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the assisted factory rather than the view model itself, because the view model needs a
     * urn, display mode and count that are only known when it is created.
     */
    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(TeaserDeckViewModel.class)
    public abstract Object bind(TeaserDeckViewModel.Companion.TeaserDeckViewModelFactory sharedFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(TeaserDeckViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
