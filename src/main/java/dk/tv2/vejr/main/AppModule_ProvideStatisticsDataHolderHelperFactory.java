/*
 * Provides a StatisticsDataHolderHelper from AppModule.INSTANCE with no inputs; the
 * ArticleStatistics factory takes this type as one of its three inputs.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.vejr.util.tracking.StatisticsDataHolderHelper;

public final class AppModule_ProvideStatisticsDataHolderHelperFactory implements Factory<StatisticsDataHolderHelper> {
  @Override
  public StatisticsDataHolderHelper get() {
    // No copy is kept here, so every get() calls the module method again.
    return provideStatisticsDataHolderHelper();
  }

  public static AppModule_ProvideStatisticsDataHolderHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatisticsDataHolderHelper provideStatisticsDataHolderHelper() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStatisticsDataHolderHelper());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideStatisticsDataHolderHelperFactory INSTANCE = new AppModule_ProvideStatisticsDataHolderHelperFactory();
  }
}
