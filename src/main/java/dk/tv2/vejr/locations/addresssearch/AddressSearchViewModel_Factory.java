/*
 * Builds AddressSearchViewModel from a single WeatherRepository provider: get() resolves the
 * repository again on each call and passes it to a new view model, and newInstance does the same
 * for a repository already in hand.
 */
package dk.tv2.vejr.locations.addresssearch;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.core.usecase.WeatherRepository;

public final class AddressSearchViewModel_Factory implements Factory<AddressSearchViewModel> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private AddressSearchViewModel_Factory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public AddressSearchViewModel get() {
    return newInstance(weatherRepositoryProvider.get());
  }

  public static AddressSearchViewModel_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new AddressSearchViewModel_Factory(weatherRepositoryProvider);
  }

  public static AddressSearchViewModel newInstance(WeatherRepository weatherRepository) {
    return new AddressSearchViewModel(weatherRepository);
  }
}
