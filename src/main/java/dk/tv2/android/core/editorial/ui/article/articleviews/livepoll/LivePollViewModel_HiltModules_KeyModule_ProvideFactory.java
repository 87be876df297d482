/*
 * Supplies the key-set entry for LivePollViewModel by delegating to KeyModule.provide, which
 * always returns true.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll;

import dagger.internal.Factory;

public final class LivePollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LivePollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LivePollViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is created when create first touches this class, and class
   * initialisation makes that thread safe.
   */
  private static final class InstanceHolder {
    static final LivePollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivePollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
