/*
 * Supplies media3 AudioAttributes by calling provideAudioAttributes() on the CoreLibraryModule
 * instance given at creation; there are no other inputs.
 */
package dk.tv2.vejr.main;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreLibraryModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideAudioAttributesFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    // Nothing is cached here, so every call asks the module again.
    return provideAudioAttributes(module);
  }

  public static CoreLibraryModule_ProvideAudioAttributesFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(CoreLibraryModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
