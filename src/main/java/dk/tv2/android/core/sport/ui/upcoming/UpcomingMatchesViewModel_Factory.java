/*
 * Builds UpcomingMatchesViewModel instances from a urn passed at call time and an
 * UpcomingMatchesApi fetched from the provider. newInstance lets a caller that already has an api
 * skip the provider.
 */
package dk.tv2.android.core.sport.ui.upcoming;

import dagger.internal.Provider;

import dk.tv2.android.core.sport.domain.network.UpcomingMatchesApi;

public final class UpcomingMatchesViewModel_Factory {
  private final Provider<UpcomingMatchesApi> upcomingMatchesApiProvider;

  private UpcomingMatchesViewModel_Factory(
      Provider<UpcomingMatchesApi> upcomingMatchesApiProvider) {
    this.upcomingMatchesApiProvider = upcomingMatchesApiProvider;
  }

  /**
   * The api is pulled from the provider on every call, and the urn is passed through unchecked, so
   * each call gives a distinct view model.
   */
  public UpcomingMatchesViewModel get(String urn) {
    return newInstance(urn, upcomingMatchesApiProvider.get());
  }

  public static UpcomingMatchesViewModel_Factory create(
      Provider<UpcomingMatchesApi> upcomingMatchesApiProvider) {
    return new UpcomingMatchesViewModel_Factory(upcomingMatchesApiProvider);
  }

  public static UpcomingMatchesViewModel newInstance(String urn,
      UpcomingMatchesApi upcomingMatchesApi) {
    return new UpcomingMatchesViewModel(urn, upcomingMatchesApi);
  }
}
