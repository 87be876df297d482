/*
 * Supplies, as a string, the lazy map key naming CoreArticleViewModel for the BindsModule binding.
 */
package dk.tv2.android.core.editorial.ui.article;

public final class CoreArticleViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.CoreArticleViewModel";

  static CoreArticleViewModel keepFieldType;
}
