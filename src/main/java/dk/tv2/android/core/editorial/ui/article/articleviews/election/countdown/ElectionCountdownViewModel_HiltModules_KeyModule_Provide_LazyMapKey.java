package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown;

/**
 * Holds the class key name used by the lazy class-key map binding.
 */
public final class ElectionCountdownViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Refers to the view model type so that it is kept alongside the string key below.
   */
  static ElectionCountdownViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name used by the key map.
   */
  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownViewModel";
}
