/*
 * Declares the method a Dagger component implements to inject a FreeAudioPlaybackService.
 */
package dk.tv2.android.core.ui.video.service.minifiedplayer;

public interface FreeAudioPlaybackService_GeneratedInjector {
  void injectFreeAudioPlaybackService(FreeAudioPlaybackService freeAudioPlaybackService);
}
