/*
 * Exposes KeyModule.provide as a Factory of Boolean so the graph can read the key-set value.
 * create always returns one shared instance, held in a nested class that the JVM initializes on
 * first access.
 */
package dk.tv2.android.core.editorial.ui.article;

import dagger.internal.Factory;

public final class CoreArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreArticleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
