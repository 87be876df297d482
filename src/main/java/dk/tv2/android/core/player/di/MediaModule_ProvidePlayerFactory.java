/*
 * Creates an ExoPlayer by feeding a Context and AudioAttributes, both taken from their providers,
 * into MediaModule.providePlayer. ExoPlayer is the type that the session, notification manager and
 * service handler factories in this package take as input.
 */
package dk.tv2.android.core.player.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvidePlayerFactory implements Factory<ExoPlayer> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the audio settings handed to the player; its get() runs once for each player
   * requested through this factory.
   */
  private final Provider<AudioAttributes> audioAttributesProvider;

  private MediaModule_ProvidePlayerFactory(MediaModule module, Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public ExoPlayer get() {
    // Both providers are resolved on each call, context before audio attributes, and the module
    // builds a player from them.
    return providePlayer(module, contextProvider.get(), audioAttributesProvider.get());
  }

  public static MediaModule_ProvidePlayerFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> audioAttributesProvider) {
    return new MediaModule_ProvidePlayerFactory(module, contextProvider, audioAttributesProvider);
  }

  public static ExoPlayer providePlayer(MediaModule instance, Context context,
      AudioAttributes audioAttributes) {
    // Throws NullPointerException if providePlayer returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayer(context, audioAttributes));
  }
}
