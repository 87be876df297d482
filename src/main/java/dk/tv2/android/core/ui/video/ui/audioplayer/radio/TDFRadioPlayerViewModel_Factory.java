/*
 * Builds TDFRadioPlayerViewModel from a TDFRadioPlaybackServiceHandler and a SavedStateHandle
 * obtained through providers. get resolves both providers at call time and delegates to
 * newInstance, which is the only place the view model constructor is invoked. create and
 * newInstance let callers build the factory, or the view model itself, without going through get.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.radio;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import dk.tv2.android.core.ui.video.service.tdfradio.TDFRadioPlaybackServiceHandler;

import javax.inject.Provider;

public final class TDFRadioPlayerViewModel_Factory implements Factory<TDFRadioPlayerViewModel> {
  private final Provider<TDFRadioPlaybackServiceHandler> serviceHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TDFRadioPlayerViewModel_Factory(
      Provider<TDFRadioPlaybackServiceHandler> serviceHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Values are not read here, so building the factory does not require the handler or state
    // handle to exist yet.
    this.serviceHandlerProvider = serviceHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TDFRadioPlayerViewModel get() {
    // Each call asks both providers again and constructs a new view model, passing the handler
    // first to match the constructor.
    return newInstance(serviceHandlerProvider.get(), savedStateHandleProvider.get());
  }

  public static TDFRadioPlayerViewModel_Factory create(
      Provider<TDFRadioPlaybackServiceHandler> serviceHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TDFRadioPlayerViewModel_Factory(serviceHandlerProvider, savedStateHandleProvider);
  }

  public static TDFRadioPlayerViewModel newInstance(TDFRadioPlaybackServiceHandler serviceHandler,
      SavedStateHandle savedStateHandle) {
    return new TDFRadioPlayerViewModel(serviceHandler, savedStateHandle);
  }
}
