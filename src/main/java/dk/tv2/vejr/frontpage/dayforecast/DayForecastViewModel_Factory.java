/*
 * Builds DayForecastViewModel instances for the Dagger graph from four providers: a day forecast
 * use case, a coroutine dispatcher, an analytics helper and a SavedStateHandle. create wraps the
 * providers once. get pulls one value from each provider on every call and hands them to
 * newInstance, which calls the constructor directly.
 */
package dk.tv2.vejr.frontpage.dayforecast;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.analytics.AnalyticsUtil;
import dk.tv2.vejr.core.usecase.DayForecastUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DayForecastViewModel_Factory implements Factory<DayForecastViewModel> {
  private final Provider<DayForecastUseCase> useCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create, and the providers are stored as given.
   */
  private DayForecastViewModel_Factory(Provider<DayForecastUseCase> useCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DayForecastViewModel get() {
    // Every call asks each provider again, so whether view models share dependencies depends on
    // how those providers are scoped.
    return newInstance(useCaseProvider.get(), dispatcherProvider.get(), analyticsUtilProvider.get(), savedStateHandleProvider.get());
  }

  public static DayForecastViewModel_Factory create(Provider<DayForecastUseCase> useCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DayForecastViewModel_Factory(useCaseProvider, dispatcherProvider, analyticsUtilProvider, savedStateHandleProvider);
  }

  /**
   * Arguments pass by position, so their order must match the DayForecastViewModel constructor.
   */
  public static DayForecastViewModel newInstance(DayForecastUseCase useCase,
      CoroutineDispatcher dispatcher, AnalyticsUtil analyticsUtil,
      SavedStateHandle savedStateHandle) {
    return new DayForecastViewModel(useCase, dispatcher, analyticsUtil, savedStateHandle);
  }
}
