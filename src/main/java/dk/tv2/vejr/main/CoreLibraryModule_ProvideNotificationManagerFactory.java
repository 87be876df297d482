/*
 * Supplies a FreeAudioNotificationManager from a Context and an ExoPlayer via
 * CoreLibraryModule.provideNotificationManager. It takes the same two inputs as the MediaSession
 * factory, and the same pattern applies: resolve both providers inside get(), call the module,
 * then reject a null result.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.ui.video.service.minifiedplayer.notification.FreeAudioNotificationManager;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideNotificationManagerFactory implements Factory<FreeAudioNotificationManager> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  /**
   * ExoPlayer source for the notification manager; it is queried only when get() runs.
   */
  private final Provider<ExoPlayer> playerProvider;

  public CoreLibraryModule_ProvideNotificationManagerFactory(CoreLibraryModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioNotificationManager get() {
    // The Context is resolved first and the player second, following Java's left-to-right argument
    // order. An exception from the Context provider therefore means the player is never requested.
    return provideNotificationManager(module, contextProvider.get(), playerProvider.get());
  }

  public static CoreLibraryModule_ProvideNotificationManagerFactory create(
      CoreLibraryModule module, Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    return new CoreLibraryModule_ProvideNotificationManagerFactory(module, contextProvider, playerProvider);
  }

  public static FreeAudioNotificationManager provideNotificationManager(CoreLibraryModule instance,
      Context context, ExoPlayer player) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context, player));
  }
}
