/*
 * Builds NewsViewModel for Dagger: create() keeps the analytics provider, and each get() fetches
 * one analytics value and passes it through newInstance() to the constructor, yielding a new view
 * model per call.
 */
package dk.tv2.vejr.news;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.analytics.AnalyticsUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private NewsViewModel_Factory(Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(analyticsUtilProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new NewsViewModel_Factory(analyticsUtilProvider);
  }

  public static NewsViewModel newInstance(AnalyticsUtil analyticsUtil) {
    return new NewsViewModel(analyticsUtil);
  }
}
