/*
 * Declares the method a Dagger component implements to inject a TDFRadioPlaybackService.
 */
package dk.tv2.android.core.ui.video.service.tdfradio;

public interface TDFRadioPlaybackService_GeneratedInjector {
  void injectTDFRadioPlaybackService(TDFRadioPlaybackService tdfRadioPlaybackService);
}
