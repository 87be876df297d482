/*
 * Supplies a media3 MediaSession by resolving a Context and an ExoPlayer and passing both to
 * CoreLibraryModule.provideMediaSession. Both providers are asked inside get(), never in the
 * constructor. The module's result is null-checked before it reaches the caller.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideMediaSessionFactory implements Factory<MediaSession> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Player the session is built around; it is fetched on each get() together with the Context.
   */
  private final Provider<ExoPlayer> playerProvider;

  public CoreLibraryModule_ProvideMediaSessionFactory(CoreLibraryModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public MediaSession get() {
    // Arguments are evaluated left to right, so the Context is resolved before the ExoPlayer. If
    // the Context provider throws, no player is requested.
    return provideMediaSession(module, contextProvider.get(), playerProvider.get());
  }

  public static CoreLibraryModule_ProvideMediaSessionFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider) {
    return new CoreLibraryModule_ProvideMediaSessionFactory(module, contextProvider, playerProvider);
  }

  public static MediaSession provideMediaSession(CoreLibraryModule instance, Context context,
      ExoPlayer player) {
    // A null session from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSession(context, player));
  }
}
