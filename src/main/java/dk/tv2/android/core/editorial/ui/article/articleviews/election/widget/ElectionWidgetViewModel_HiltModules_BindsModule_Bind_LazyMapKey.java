package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget;

/**
 * Holds the class key name used by the lazy class-key map binding.
 */
public final class ElectionWidgetViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * Refers to the widget view model type so that it is kept alongside the key.
   */
  static ElectionWidgetViewModel keepFieldType;

  /**
   * Must match the widget view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.articleviews.election.widget.ElectionWidgetViewModel";
}
