package dk.tv2.vejr.news;

/**
 * A class to make sure the hash key keeps the obfuscated symbol.
 */
public final class NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("KotlinInternal")
  static NewsViewModel keepFieldType = null;

  /**
   * Key string that must equal NewsViewModel's fully qualified class name.
   */
  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "dk.tv2.vejr.news.NewsViewModel";
}
