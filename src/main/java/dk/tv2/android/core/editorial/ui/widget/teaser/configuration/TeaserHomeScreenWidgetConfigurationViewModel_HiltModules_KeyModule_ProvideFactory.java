/*
 * Dagger factory for the key-set entry. get() and the static provide() both return
 * KeyModule.provide(), which is always true. The factory holds no state, so create() hands out one
 * shared instance.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.configuration;

import dagger.internal.Factory;

public final class TeaserHomeScreenWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeaserHomeScreenWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeaserHomeScreenWidgetConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance the first time create() reads it.
   */
  private static final class InstanceHolder {
    static final TeaserHomeScreenWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeaserHomeScreenWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
