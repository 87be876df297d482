/*
 * Supplies the lazy map key string naming LiveBlogQuestionViewModel for the KeyModule key-set
 * binding, with a static field referencing that type.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question;

public final class LiveBlogQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionViewModel";

  static LiveBlogQuestionViewModel keepFieldType;
}
