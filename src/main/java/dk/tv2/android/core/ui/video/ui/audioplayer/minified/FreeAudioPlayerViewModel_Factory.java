/*
 * Builds FreeAudioPlayerViewModel from a FreeAudioPlaybackServiceHandler and a SavedStateHandle
 * supplied through providers. The factory keeps only the two providers and resolves them on each
 * get. newInstance is the single place the view model constructor is called, so a change to that
 * constructor's parameters must be mirrored in get, create and newInstance.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.minified;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import dk.tv2.android.core.ui.video.service.minifiedplayer.FreeAudioPlaybackServiceHandler;

import javax.inject.Provider;

public final class FreeAudioPlayerViewModel_Factory implements Factory<FreeAudioPlayerViewModel> {
  private final Provider<FreeAudioPlaybackServiceHandler> serviceHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FreeAudioPlayerViewModel_Factory(
      Provider<FreeAudioPlaybackServiceHandler> serviceHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only the providers are stored here, not their values, so the factory can exist before a
    // handler or state handle is available.
    this.serviceHandlerProvider = serviceHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FreeAudioPlayerViewModel get() {
    // Arguments are resolved in constructor order, handler first and then the saved state, and
    // each call yields a fresh view model.
    return newInstance(serviceHandlerProvider.get(), savedStateHandleProvider.get());
  }

  public static FreeAudioPlayerViewModel_Factory create(
      Provider<FreeAudioPlaybackServiceHandler> serviceHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FreeAudioPlayerViewModel_Factory(serviceHandlerProvider, savedStateHandleProvider);
  }

  public static FreeAudioPlayerViewModel newInstance(FreeAudioPlaybackServiceHandler serviceHandler,
      SavedStateHandle savedStateHandle) {
    return new FreeAudioPlayerViewModel(serviceHandler, savedStateHandle);
  }
}
