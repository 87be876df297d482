/*
 * Hilt_TDFRadioPlaybackService casts its component to this interface and calls it once, from
 * onCreate.
 */
package dk.tv2.android.core.player.service.tdfradio;

/**
 * Entry point through which the component injects the service's fields.
 */
public interface TDFRadioPlaybackService_GeneratedInjector {
  void injectTDFRadioPlaybackService(TDFRadioPlaybackService tdfRadioPlaybackService);
}
