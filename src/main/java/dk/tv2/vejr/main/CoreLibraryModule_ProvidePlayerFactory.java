/*
 * Builds an ExoPlayer on request by fetching a Context and AudioAttributes from their providers
 * and passing both to the module's providePlayer, refusing a null result. The static providePlayer
 * lets callers run the same module call without a factory instance.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidePlayerFactory implements Factory<ExoPlayer> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public CoreLibraryModule_ProvidePlayerFactory(CoreLibraryModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public ExoPlayer get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // AudioAttributes provider; each call repeats both lookups and the module call, keeping no
    // player here.
    return providePlayer(module, contextProvider.get(), audioAttributesProvider.get());
  }

  public static CoreLibraryModule_ProvidePlayerFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> audioAttributesProvider) {
    return new CoreLibraryModule_ProvidePlayerFactory(module, contextProvider, audioAttributesProvider);
  }

  public static ExoPlayer providePlayer(CoreLibraryModule instance, Context context,
      AudioAttributes audioAttributes) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayer(context, audioAttributes));
  }
}
