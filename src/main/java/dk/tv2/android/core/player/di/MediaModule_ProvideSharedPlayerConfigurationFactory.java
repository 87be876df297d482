/*
 * Hands out the SharedPlayerConfiguration defined in MediaModule and needs no inputs beyond the
 * module itself. Both get() and the static provideSharedPlayerConfiguration end in the same
 * null-checked module call.
 */
package dk.tv2.android.core.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.player.entity.SharedPlayerConfiguration;

public final class MediaModule_ProvideSharedPlayerConfigurationFactory implements Factory<SharedPlayerConfiguration> {
  private final MediaModule module;

  private MediaModule_ProvideSharedPlayerConfigurationFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public SharedPlayerConfiguration get() {
    return provideSharedPlayerConfiguration(module);
  }

  public static MediaModule_ProvideSharedPlayerConfigurationFactory create(MediaModule module) {
    return new MediaModule_ProvideSharedPlayerConfigurationFactory(module);
  }

  public static SharedPlayerConfiguration provideSharedPlayerConfiguration(MediaModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPlayerConfiguration());
  }
}
