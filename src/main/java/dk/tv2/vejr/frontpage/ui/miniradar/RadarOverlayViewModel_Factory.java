/*
 * Supplies RadarOverlayViewModel, which needs no dependencies, so one stateless factory instance
 * is shared while each get builds a new view model.
 */
package dk.tv2.vejr.frontpage.ui.miniradar;

import dagger.internal.Factory;

public final class RadarOverlayViewModel_Factory implements Factory<RadarOverlayViewModel> {
  @Override
  public RadarOverlayViewModel get() {
    return newInstance();
  }

  public static RadarOverlayViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RadarOverlayViewModel newInstance() {
    return new RadarOverlayViewModel();
  }

  private static final class InstanceHolder {
    static final RadarOverlayViewModel_Factory INSTANCE = new RadarOverlayViewModel_Factory();
  }
}
