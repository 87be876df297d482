/*
 * Supplies BottomNavigationViewModel objects to Dagger by resolving a StatisticsHelper provider
 * and handing the result to the view model's constructor.
 */
package dk.tv2.vejr.main.navigation.bottomnavigation;

import dagger.internal.Factory;

import dk.tv2.statisticutil.StatisticsHelper;

import javax.inject.Provider;

public final class BottomNavigationViewModel_Factory implements Factory<BottomNavigationViewModel> {
  private final Provider<StatisticsHelper> statisticsHelperProvider;

  public BottomNavigationViewModel_Factory(Provider<StatisticsHelper> statisticsHelperProvider) {
    this.statisticsHelperProvider = statisticsHelperProvider;
  }

  @Override
  public BottomNavigationViewModel get() {
    // Resolves the provider on each call and builds a fresh view model, so nothing is cached here;
    // whether the helper is shared depends on the provider passed in.
    return newInstance(statisticsHelperProvider.get());
  }

  public static BottomNavigationViewModel_Factory create(
      Provider<StatisticsHelper> statisticsHelperProvider) {
    return new BottomNavigationViewModel_Factory(statisticsHelperProvider);
  }

  public static BottomNavigationViewModel newInstance(StatisticsHelper statisticsHelper) {
    return new BottomNavigationViewModel(statisticsHelper);
  }
}
