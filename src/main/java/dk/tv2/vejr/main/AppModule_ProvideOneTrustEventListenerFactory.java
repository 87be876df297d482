/*
 * Creates the OneTrustEventListener from a StatisticsHelper via
 * AppModule.INSTANCE.provideOneTrustEventListener. get() resolves the helper from its provider at
 * call time. The static provide method can be called directly with a helper already in hand.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.statisticutil.StatisticsHelper;
import dk.tv2.vejr.util.onetrust.OneTrustEventListener;

import javax.inject.Provider;

public final class AppModule_ProvideOneTrustEventListenerFactory implements Factory<OneTrustEventListener> {
  /**
   * Held as a provider so the helper is looked up lazily, on each get().
   */
  private final Provider<StatisticsHelper> statisticsHelperProvider;

  public AppModule_ProvideOneTrustEventListenerFactory(
      Provider<StatisticsHelper> statisticsHelperProvider) {
    this.statisticsHelperProvider = statisticsHelperProvider;
  }

  @Override
  public OneTrustEventListener get() {
    return provideOneTrustEventListener(statisticsHelperProvider.get());
  }

  public static AppModule_ProvideOneTrustEventListenerFactory create(
      Provider<StatisticsHelper> statisticsHelperProvider) {
    return new AppModule_ProvideOneTrustEventListenerFactory(statisticsHelperProvider);
  }

  public static OneTrustEventListener provideOneTrustEventListener(
      StatisticsHelper statisticsHelper) {
    // A null listener from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOneTrustEventListener(statisticsHelper));
  }
}
