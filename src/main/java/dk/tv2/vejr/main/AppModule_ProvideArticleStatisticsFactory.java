/*
 * Builds ArticleStatistics for Dagger from a Context, a StatisticsHelper and a
 * StatisticsDataHolderHelper. Each get() pulls the three inputs from their providers and passes
 * them to AppModule.INSTANCE.provideArticleStatistics. The static method lets callers skip the
 * providers when they already hold the values.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.statisticutil.StatisticsHelper;
import dk.tv2.vejr.util.tracking.ArticleStatistics;
import dk.tv2.vejr.util.tracking.StatisticsDataHolderHelper;

import javax.inject.Provider;

public final class AppModule_ProvideArticleStatisticsFactory implements Factory<ArticleStatistics> {
  /**
   * Providers rather than values are kept, so each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StatisticsHelper> statisticsHelperProvider;

  private final Provider<StatisticsDataHolderHelper> statisticsDataHolderHelperProvider;

  public AppModule_ProvideArticleStatisticsFactory(Provider<Context> contextProvider,
      Provider<StatisticsHelper> statisticsHelperProvider,
      Provider<StatisticsDataHolderHelper> statisticsDataHolderHelperProvider) {
    this.contextProvider = contextProvider;
    this.statisticsHelperProvider = statisticsHelperProvider;
    this.statisticsDataHolderHelperProvider = statisticsDataHolderHelperProvider;
  }

  @Override
  public ArticleStatistics get() {
    // Java evaluates the arguments left to right, so the Context is resolved first; nothing is
    // stored, so every call asks the module anew.
    return provideArticleStatistics(contextProvider.get(), statisticsHelperProvider.get(), statisticsDataHolderHelperProvider.get());
  }

  public static AppModule_ProvideArticleStatisticsFactory create(
      Provider<Context> contextProvider, Provider<StatisticsHelper> statisticsHelperProvider,
      Provider<StatisticsDataHolderHelper> statisticsDataHolderHelperProvider) {
    return new AppModule_ProvideArticleStatisticsFactory(contextProvider, statisticsHelperProvider, statisticsDataHolderHelperProvider);
  }

  public static ArticleStatistics provideArticleStatistics(Context context,
      StatisticsHelper statisticsHelper, StatisticsDataHolderHelper statisticsDataHolderHelper) {
    // A null result from the module stops here with a NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideArticleStatistics(context, statisticsHelper, statisticsDataHolderHelper));
  }
}
