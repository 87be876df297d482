/*
 * Builds a media3 MediaSession for injection by resolving a Context and an ExoPlayer from their
 * providers and passing both to MediaModule.provideMediaSession. create wires the factory once
 * with the module and the two providers. Each later get() pulls values from both providers again
 * and makes a fresh module call.
 */
package dk.tv2.android.core.player.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvideMediaSessionFactory implements Factory<MediaSession> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  private MediaModule_ProvideMediaSessionFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public MediaSession get() {
    // The context is resolved before the player, matching the parameter order of
    // provideMediaSession.
    return provideMediaSession(module, contextProvider.get(), playerProvider.get());
  }

  public static MediaModule_ProvideMediaSessionFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider) {
    return new MediaModule_ProvideMediaSessionFactory(module, contextProvider, playerProvider);
  }

  public static MediaSession provideMediaSession(MediaModule instance, Context context,
      ExoPlayer player) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // reaching the session's consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSession(context, player));
  }
}
