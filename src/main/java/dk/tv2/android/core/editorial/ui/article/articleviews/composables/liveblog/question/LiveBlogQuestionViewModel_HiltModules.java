/*
 * Declares two Dagger modules that make LiveBlogQuestionViewModel known to Hilt's view-model
 * lookup. BindsModule places the assisted factory, which needs a content item at creation, into
 * the assisted map under a lazy class key. KeyModule contributes that same key with the value true
 * to the key set, so the class is listed as injectable.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveBlogQuestionViewModel_HiltModules {
  private LiveBlogQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(LiveBlogQuestionViewModel.class)
    public abstract Object bind(
        LiveBlogQuestionViewModel.Companion.LiveBlogQuestionViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides

    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LiveBlogQuestionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
