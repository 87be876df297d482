/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide
 * forward to it, so the value is always true, and create hands out one shared holder instance.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown;

import dagger.internal.Factory;

public final class ElectionCountdownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ElectionCountdownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ElectionCountdownViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ElectionCountdownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ElectionCountdownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
