package dk.tv2.android.core.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.player.data.network.api.BrightcovePlaybackApi;

/**
 * Exposes the module's Brightcove playback API; nothing is cached in this class.
 */
public final class MediaModule_ProvideBrightcovePlaybackApiFactory implements Factory<BrightcovePlaybackApi> {
  private final MediaModule module;

  private MediaModule_ProvideBrightcovePlaybackApiFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public BrightcovePlaybackApi get() {
    return provideBrightcovePlaybackApi(module);
  }

  public static MediaModule_ProvideBrightcovePlaybackApiFactory create(MediaModule module) {
    return new MediaModule_ProvideBrightcovePlaybackApiFactory(module);
  }

  public static BrightcovePlaybackApi provideBrightcovePlaybackApi(MediaModule instance) {
    // A null API fails at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideBrightcovePlaybackApi());
  }
}
