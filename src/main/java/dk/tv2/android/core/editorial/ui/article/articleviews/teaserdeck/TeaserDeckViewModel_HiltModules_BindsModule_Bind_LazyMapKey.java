/*
 * Supplies the class name used as the lazy map key and keeps TeaserDeckViewModel referenced
 * through a typed field.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck;

public final class TeaserDeckViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static TeaserDeckViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck.TeaserDeckViewModel";
}
