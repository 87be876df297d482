/*
 * Supplies the lazy map key string naming CoreArticleViewModel for the KeyModule key-set binding.
 */
package dk.tv2.android.core.editorial.ui.article;

public final class CoreArticleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.CoreArticleViewModel";

  static CoreArticleViewModel keepFieldType;
}
