/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get and provide always return true.
 * Its create method returns one stateless instance kept in a holder class and shared by all
 * callers.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget;

import dagger.internal.Factory;

public final class ElectionWidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ElectionWidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ElectionWidgetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ElectionWidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ElectionWidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
