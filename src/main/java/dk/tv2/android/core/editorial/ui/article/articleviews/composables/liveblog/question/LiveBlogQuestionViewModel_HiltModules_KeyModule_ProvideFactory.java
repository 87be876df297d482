/*
 * Exposes KeyModule.provide as a Factory of Boolean so the graph can read the key-set value, which
 * is always true. create returns one shared instance held in a nested holder class, which the JVM
 * initializes on first access.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question;

import dagger.internal.Factory;

public final class LiveBlogQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveBlogQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveBlogQuestionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LiveBlogQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveBlogQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
