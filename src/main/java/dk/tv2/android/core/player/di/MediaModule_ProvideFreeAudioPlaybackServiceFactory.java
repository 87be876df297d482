/*
 * Exposes the FreeAudioPlaybackService built by MediaModule as a Dagger Factory; it has no
 * dependencies of its own, so each get() simply forwards to the module method.
 */
package dk.tv2.android.core.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackService;

public final class MediaModule_ProvideFreeAudioPlaybackServiceFactory implements Factory<FreeAudioPlaybackService> {
  private final MediaModule module;

  private MediaModule_ProvideFreeAudioPlaybackServiceFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public FreeAudioPlaybackService get() {
    // No instance is cached in this class, so every get() asks the module again.
    return provideFreeAudioPlaybackService(module);
  }

  public static MediaModule_ProvideFreeAudioPlaybackServiceFactory create(MediaModule module) {
    return new MediaModule_ProvideFreeAudioPlaybackServiceFactory(module);
  }

  public static FreeAudioPlaybackService provideFreeAudioPlaybackService(MediaModule instance) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeAudioPlaybackService());
  }
}
