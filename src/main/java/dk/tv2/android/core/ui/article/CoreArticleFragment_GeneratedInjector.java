/*
 * Hilt's component implements this method to fill a CoreArticleFragment's injected members.
 */
package dk.tv2.android.core.ui.article;

public interface CoreArticleFragment_GeneratedInjector {
  void injectCoreArticleFragment(CoreArticleFragment coreArticleFragment);
}
