/*
 * Supplies, as a string, the lazy map key naming LiveBlogQuestionViewModel for the BindsModule
 * assisted-factory binding; the static field references the same type.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question;

public final class LiveBlogQuestionViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionViewModel";

  static LiveBlogQuestionViewModel keepFieldType;
}
