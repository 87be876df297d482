/*
 * Each get() fetches the Application from its provider and calls the module method again. This
 * class caches nothing, so keeping a single AnalyticsUtil depends on the @Singleton scope that the
 * module declares.
 */
package dk.tv2.vejr.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.analytics.AnalyticsUtil;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsUtilFactory implements Factory<AnalyticsUtil> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAnalyticsUtilFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsUtil get() {
    return provideAnalyticsUtil(applicationProvider.get());
  }

  public static AppModule_ProvideAnalyticsUtilFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAnalyticsUtilFactory(applicationProvider);
  }

  public static AnalyticsUtil provideAnalyticsUtil(Application application) {
    // Throws if Analytics.init returns null, so null never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsUtil(application));
  }
}
