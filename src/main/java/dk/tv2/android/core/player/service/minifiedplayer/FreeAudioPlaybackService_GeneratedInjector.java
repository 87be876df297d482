/*
 * Declares the hook through which a FreeAudioPlaybackService has its injected fields filled in.
 */
package dk.tv2.android.core.player.service.minifiedplayer;

public interface FreeAudioPlaybackService_GeneratedInjector {
  void injectFreeAudioPlaybackService(FreeAudioPlaybackService freeAudioPlaybackService);
}
