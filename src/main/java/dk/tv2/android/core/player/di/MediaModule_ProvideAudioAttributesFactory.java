/*
 * Supplies AudioAttributes to Dagger's object graph by forwarding to
 * MediaModule.provideAudioAttributes on the module instance this factory was created with.
 */
package dk.tv2.android.core.player.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final MediaModule module;

  private MediaModule_ProvideAudioAttributesFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes(module);
  }

  public static MediaModule_ProvideAudioAttributesFactory create(MediaModule module) {
    return new MediaModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(MediaModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null AudioAttributes.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
