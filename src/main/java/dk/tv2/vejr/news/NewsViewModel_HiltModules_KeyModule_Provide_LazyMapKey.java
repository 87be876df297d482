package dk.tv2.vejr.news;

/**
 * A class to make sure the hash key keeps the obfuscated symbol.
 */
public final class NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("KotlinInternal")
  static NewsViewModel keepFieldType = null;

  /**
   * Fully qualified NewsViewModel name used as the lazy map key.
   */
  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "dk.tv2.vejr.news.NewsViewModel";
}
