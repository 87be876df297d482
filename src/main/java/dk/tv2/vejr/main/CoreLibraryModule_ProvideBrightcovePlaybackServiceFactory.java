/*
 * Supplies a BrightcovePlaybackService to Dagger by calling
 * CoreLibraryModule.provideBrightcovePlaybackService, which takes no arguments. get() forwards to
 * the static helper, and the helper refuses a null result.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackService;

public final class CoreLibraryModule_ProvideBrightcovePlaybackServiceFactory implements Factory<BrightcovePlaybackService> {
  /**
   * The module whose provide method runs on every get(); this class keeps no result, so each call
   * runs that method again.
   */
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideBrightcovePlaybackServiceFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public BrightcovePlaybackService get() {
    return provideBrightcovePlaybackService(module);
  }

  public static CoreLibraryModule_ProvideBrightcovePlaybackServiceFactory create(
      CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideBrightcovePlaybackServiceFactory(module);
  }

  public static BrightcovePlaybackService provideBrightcovePlaybackService(CoreLibraryModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrightcovePlaybackService());
  }
}
