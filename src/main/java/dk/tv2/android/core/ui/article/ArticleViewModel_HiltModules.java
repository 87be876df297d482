/*
 * Registers ArticleViewModel with Hilt through two Dagger modules: KeyModule adds the view model's
 * fully qualified class name to a set of keys, and BindsModule puts the view model into a
 * ViewModel map.
 */
package dk.tv2.android.core.ui.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "dk.tv2.android.core.ui.article.ArticleViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("dk.tv2.android.core.ui.article.ArticleViewModel")
    public abstract ViewModel binds(ArticleViewModel vm);
  }
}
