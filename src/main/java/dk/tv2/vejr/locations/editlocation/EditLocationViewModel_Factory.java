/*
 * Builds EditLocationViewModel instances for Dagger. The instance method get pulls a
 * SelectedLocationController from the stored provider and hands it to newInstance, which calls the
 * constructor.
 */
package dk.tv2.vejr.locations.editlocation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.util.location.SelectedLocationController;

public final class EditLocationViewModel_Factory implements Factory<EditLocationViewModel> {
  private final Provider<SelectedLocationController> locationControllerProvider;

  /**
   * Private, so instances come only through create.
   */
  private EditLocationViewModel_Factory(
      Provider<SelectedLocationController> locationControllerProvider) {
    this.locationControllerProvider = locationControllerProvider;
  }

  @Override
  public EditLocationViewModel get() {
    // The controller is resolved on every call, and each call returns a new view model; nothing is
    // cached here.
    return newInstance(locationControllerProvider.get());
  }

  public static EditLocationViewModel_Factory create(
      Provider<SelectedLocationController> locationControllerProvider) {
    return new EditLocationViewModel_Factory(locationControllerProvider);
  }

  public static EditLocationViewModel newInstance(
      SelectedLocationController locationController) {
    return new EditLocationViewModel(locationController);
  }
}
