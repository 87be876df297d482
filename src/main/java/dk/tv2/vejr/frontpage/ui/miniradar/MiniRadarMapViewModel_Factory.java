/*
 * Supplies MiniRadarMapViewModel to the Dagger graph, built from a single MapOverlayUseCase
 * provider. get resolves that provider on each call and passes the value to newInstance, which
 * runs the constructor.
 */
package dk.tv2.vejr.frontpage.ui.miniradar;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.core.usecase.MapOverlayUseCase;

public final class MiniRadarMapViewModel_Factory implements Factory<MiniRadarMapViewModel> {
  private final Provider<MapOverlayUseCase> mapOverlayUseCaseProvider;

  private MiniRadarMapViewModel_Factory(
      Provider<MapOverlayUseCase> mapOverlayUseCaseProvider) {
    this.mapOverlayUseCaseProvider = mapOverlayUseCaseProvider;
  }

  @Override
  public MiniRadarMapViewModel get() {
    return newInstance(mapOverlayUseCaseProvider.get());
  }

  public static MiniRadarMapViewModel_Factory create(
      Provider<MapOverlayUseCase> mapOverlayUseCaseProvider) {
    return new MiniRadarMapViewModel_Factory(mapOverlayUseCaseProvider);
  }

  /**
   * Calls the constructor directly, so it also serves callers that already hold a
   * MapOverlayUseCase.
   */
  public static MiniRadarMapViewModel newInstance(MapOverlayUseCase mapOverlayUseCase) {
    return new MiniRadarMapViewModel(mapOverlayUseCase);
  }
}
