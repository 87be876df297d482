/*
 * Builds WaterTemperatureViewModel from three dependencies: a water temperature use case, a login
 * use case and a location provider. The three Provider fields are fixed at construction. Each get
 * resolves all three and passes them to newInstance in constructor order. newInstance can also be
 * called directly when the dependencies are already resolved.
 */
package dk.tv2.vejr.locations.watertemperature.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.vejr.locations.watertemperature.data.WaterTempUseCase;
import dk.tv2.vejr.util.location.LocationProvider;

public final class WaterTemperatureViewModel_Factory implements Factory<WaterTemperatureViewModel> {
  private final Provider<WaterTempUseCase> waterTempUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Despite its name, this holds a Provider that yields a LocationProvider; get calls its get to
   * obtain the actual dependency.
   */
  private final Provider<LocationProvider> locationProvider;

  private WaterTemperatureViewModel_Factory(Provider<WaterTempUseCase> waterTempUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LocationProvider> locationProvider) {
    this.waterTempUseCaseProvider = waterTempUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public WaterTemperatureViewModel get() {
    // The arguments resolve left to right, in the order newInstance and the constructor expect.
    return newInstance(waterTempUseCaseProvider.get(), loginUseCaseProvider.get(), locationProvider.get());
  }

  public static WaterTemperatureViewModel_Factory create(
      Provider<WaterTempUseCase> waterTempUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LocationProvider> locationProvider) {
    return new WaterTemperatureViewModel_Factory(waterTempUseCaseProvider, loginUseCaseProvider, locationProvider);
  }

  public static WaterTemperatureViewModel newInstance(WaterTempUseCase waterTempUseCase,
      LoginUseCase loginUseCase, LocationProvider locationProvider) {
    return new WaterTemperatureViewModel(waterTempUseCase, loginUseCase, locationProvider);
  }
}
