/*
 * Declares two Dagger modules that register CoreArticleViewModel with Hilt's view-model lookup.
 * BindsModule puts the assisted factory into the assisted map, keyed lazily by the class.
 * KeyModule adds the same class key with the value true to the key set, marking the class as an
 * injectable view model.
 */
package dk.tv2.android.core.editorial.ui.article;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreArticleViewModel_HiltModules {
  private CoreArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(CoreArticleViewModel.class)
    public abstract Object bind(
        CoreArticleViewModel.Companion.CoreArticleViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreArticleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
