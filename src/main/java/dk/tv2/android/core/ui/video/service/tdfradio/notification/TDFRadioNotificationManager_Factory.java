/*
 * Supplies TDFRadioNotificationManager instances to the dependency graph. get pulls a Context and
 * an ExoPlayer from the two injected providers and passes them to newInstance. The static create
 * and newInstance helpers let callers build the factory, or the manager itself, directly.
 */
package dk.tv2.android.core.ui.video.service.tdfradio.notification;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TDFRadioNotificationManager_Factory implements Factory<TDFRadioNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  public TDFRadioNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public TDFRadioNotificationManager get() {
    // Both providers are read on every call, so each call constructs a new manager; whether the
    // context and player are shared between managers depends only on how those providers are
    // scoped.
    return newInstance(contextProvider.get(), playerProvider.get());
  }

  public static TDFRadioNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    return new TDFRadioNotificationManager_Factory(contextProvider, playerProvider);
  }

  public static TDFRadioNotificationManager newInstance(Context context, ExoPlayer player) {
    return new TDFRadioNotificationManager(context, player);
  }
}
