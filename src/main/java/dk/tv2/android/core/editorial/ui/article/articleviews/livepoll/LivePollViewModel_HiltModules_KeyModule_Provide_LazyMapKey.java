/*
 * Supplies the class name used as the lazy map key and keeps LivePollViewModel referenced through
 * a typed field.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll;

public final class LivePollViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LivePollViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.articleviews.livepoll.LivePollViewModel";
}
