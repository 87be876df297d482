/*
 * Supplies the key-set entry for TeaserDeckViewModel by delegating to KeyModule.provide, which
 * always returns true.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck;

import dagger.internal.Factory;

public final class TeaserDeckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeaserDeckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeaserDeckViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is created when create first touches this class, and class
   * initialisation makes that thread safe.
   */
  private static final class InstanceHolder {
    static final TeaserDeckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeaserDeckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
