/*
 * Gives the lazy class key of the key-set entry as a string, and a typed field that keeps the
 * view-model type referenced.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.configuration;

public final class TeaserHomeScreenWidgetConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeaserHomeScreenWidgetConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.widget.teaser.configuration.TeaserHomeScreenWidgetConfigurationViewModel";
}
